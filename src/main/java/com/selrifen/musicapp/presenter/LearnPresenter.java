/*
 * Drives the learning list view. The constructor creates the model with a listener that forwards
 * the list result or error message, and the request start, end and token-failure events, straight
 * to the view.
 */
package com.selrifen.musicapp.presenter;

import com.selrifen.musicapp.base.BaseBean;
import com.selrifen.musicapp.bean.LearnBean;
import com.selrifen.musicapp.contract.LearnContract;
import com.selrifen.musicapp.model.LearnModelImpl;

/**
 * Relays getLearnList to the model, and every callback back to the view.
 */
public class LearnPresenter implements LearnContract.Presenter {
    private LearnContract.View view;
    private LearnContract.Model model;

    public LearnPresenter(LearnContract.View view) {
        this.view = view;
        model = new LearnModelImpl(new LearnModelImpl.OnReturnListener() {

            @Override
            public void getLearnListDone(BaseBean<LearnBean> bean) {
                view.getLearnListDone(bean);
            }

            @Override
            public void getLearnListFail(String msg) {
                view.getLearnListFail(msg);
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

    /**
     * pageIndex and pageSize are passed through untouched, so any paging rule belongs to the
     * model. The page arrives later at the view's getLearnListDone.
     */
    @Override
    public void getLearnList(int pageIndex, int pageSize) {
        model.getLearnList(pageIndex, pageSize);
    }
}
