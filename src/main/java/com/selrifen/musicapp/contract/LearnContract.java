/*
 * Contract for a paged LearnBean list: Model and Presenter both take a page index and page size,
 * and View receives a BaseBean of LearnBean or a failure message.
 */
package com.selrifen.musicapp.contract;

import com.selrifen.musicapp.base.BaseBean;
import com.selrifen.musicapp.base.BaseView;
import com.selrifen.musicapp.bean.LearnBean;

public interface LearnContract {
    interface Model {
        void getLearnList(int pageIndex, int pageSize);
    }

    interface View extends BaseView {
        void getLearnListDone(BaseBean<LearnBean> result);

        void getLearnListFail(String msg);
    }

    interface Presenter {
        void getLearnList(int pageIndex, int pageSize);
    }
}
