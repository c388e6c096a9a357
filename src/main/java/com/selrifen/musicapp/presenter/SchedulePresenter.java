/*
 * Loads the user config for the schedule view. The constructor creates the model with a listener
 * that forwards the config result or failure, and the request start, end and token-failure events,
 * to the view.
 */
package com.selrifen.musicapp.presenter;

import com.selrifen.musicapp.base.BaseBean;
import com.selrifen.musicapp.bean.UserConfig;
import com.selrifen.musicapp.contract.SchduleContract;
import com.selrifen.musicapp.model.SchduleModelImpl;

/**
 * Relays getConfig to the model, and every callback back to the view.
 */
public class SchedulePresenter implements SchduleContract.Presenter {
    private SchduleContract.View view;
    private SchduleContract.Model model;

    public SchedulePresenter(SchduleContract.View view) {
        this.view = view;
        model = new SchduleModelImpl(new SchduleModelImpl.OnReturnListener() {

            @Override
            public void getConfigDone(BaseBean<UserConfig> bean) {
                view.getConfigDone(bean);
            }

            @Override
            public void getConfigFail(String msg) {
                view.getConfigFail(msg);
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
    public void getConfig() {
        // Only starts the request. The UserConfig comes back through getConfigDone on the listener
        // built in the constructor, whose model lives as long as the presenter.
        model.getConfig();
    }
}
