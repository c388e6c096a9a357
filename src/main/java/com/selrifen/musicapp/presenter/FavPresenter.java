/*
 * Connects the favourites view to its model. The constructor builds the model with a listener that
 * passes each result, failure and request-state callback straight to the view. getFavList
 * therefore only has to start the request.
 */
package com.selrifen.musicapp.presenter;

import com.selrifen.musicapp.base.BaseBean;
import com.selrifen.musicapp.bean.FavBean;
import com.selrifen.musicapp.contract.FavContract;
import com.selrifen.musicapp.model.FavModelImpl;

/**
 * Relays getFavList to the model, and every callback back to the view.
 */
public class FavPresenter implements FavContract.Presenter {
    private FavContract.View view;
    private FavContract.Model model;

    public FavPresenter(FavContract.View view) {
        this.view = view;
        // The model exists once the constructor returns, so getFavList may be called right away.
        // The listener uses the constructor's view argument, the same object stored in the field.
        model = new FavModelImpl(new FavModelImpl.OnReturnListener() {

            @Override
            public void getFavListDone(BaseBean<FavBean> bean) {
                view.getFavListDone(bean);
            }

            @Override
            public void getFavListFail(String msg) {
                view.getFavListFail(msg);
            }

            @Override
            public void requestStart() {
                view.requestStart();
            }

            @Override
            public void requestEnd() {
                view.requestEnd();
            }

            @Override
            public void tokenFail() {
                view.tokenFail();
            }
        });
    }

    @Override
    public void getFavList(int pageIndex, int pageSize) {
        model.getFavList(pageIndex, pageSize);
    }
}
