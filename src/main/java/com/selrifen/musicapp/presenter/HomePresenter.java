/*
 * Connects the home screen view to its model. The constructor creates the model with a listener
 * that forwards the home data result or failure to the view unchanged, along with request start,
 * end and token-failure events.
 */
package com.selrifen.musicapp.presenter;

import com.selrifen.musicapp.base.BaseBean;
import com.selrifen.musicapp.bean.HomeBean;
import com.selrifen.musicapp.contract.HomeContract;
import com.selrifen.musicapp.model.HomeModelImpl;

/**
 * Relays getHomeData to the model, and every callback back to the view.
 */
public class HomePresenter implements HomeContract.Presenter {
    private HomeContract.View view;
    private HomeContract.Model model;

    public HomePresenter(HomeContract.View view) {
        this.view = view;
        model = new HomeModelImpl(new HomeModelImpl.OnReturnListener() {

            @Override
            public void getHomeDataDone(BaseBean<HomeBean> bean) {
                view.getHomeDataDone(bean);
            }

            @Override
            public void getHomeDataFail(String msg) {
                view.getHomeDataFail(msg);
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
    public void getHomeData() {
        // The outcome reaches the view only through the listener set up in the constructor, never
        // through a return value.
        model.getHomeData();
    }
}
