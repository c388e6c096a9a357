/*
 * Contract with one parameterless getHomeData request on Model and Presenter; View receives a
 * BaseBean of HomeBean or a String failure message.
 */
package com.selrifen.musicapp.contract;

import com.selrifen.musicapp.base.BaseBean;
import com.selrifen.musicapp.base.BaseView;
import com.selrifen.musicapp.bean.HomeBean;

public interface HomeContract {
    interface Model {
        void getHomeData();
    }

    interface View extends BaseView {
        void getHomeDataDone(BaseBean<HomeBean> result);

        void getHomeDataFail(String msg);
    }

    interface Presenter {
        void getHomeData();
    }
}
