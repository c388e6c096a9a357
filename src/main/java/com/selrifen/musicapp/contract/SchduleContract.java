/*
 * Contract with a single getConfig request on Model and Presenter; View gets a BaseBean of
 * UserConfig or a String failure message.
 */
package com.selrifen.musicapp.contract;

import com.selrifen.musicapp.base.BaseBean;
import com.selrifen.musicapp.base.BaseView;
import com.selrifen.musicapp.bean.UserConfig;

public interface SchduleContract {
    interface Model {
        void getConfig();
    }

    interface View extends BaseView {
        void getConfigDone(BaseBean<UserConfig> result);

        void getConfigFail(String msg);
    }

    interface Presenter {
        void getConfig();
    }
}
