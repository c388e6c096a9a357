/*
 * Contract for a paged FavBean list: Model and Presenter both take a page index and page size, and
 * View receives a BaseBean of FavBean or a failure message.
 */
package com.selrifen.musicapp.contract;

import com.selrifen.musicapp.base.BaseBean;
import com.selrifen.musicapp.base.BaseView;
import com.selrifen.musicapp.bean.FavBean;

public interface FavContract {
    interface Model {
        void getFavList(int pageIndex, int pageSize);
    }

    interface View extends BaseView {
        void getFavListDone(BaseBean<FavBean> result);

        void getFavListFail(String msg);
    }

    interface Presenter {
        void getFavList(int pageIndex, int pageSize);
    }
}
