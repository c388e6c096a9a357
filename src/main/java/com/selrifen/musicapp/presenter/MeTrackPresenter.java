/*
 * Fetches the student track list for its view. The constructor creates the model with a listener
 * that forwards the result, the failure message and the request start, end and token-failure
 * events to the view unchanged.
 */
package com.selrifen.musicapp.presenter;

import com.selrifen.musicapp.base.BaseBean;
import com.selrifen.musicapp.bean.SubjectBean;
import com.selrifen.musicapp.contract.MeTrackContract;
import com.selrifen.musicapp.model.MeTrackModelImpl;

/**
 * Relays getStudentTrack to the model, and every callback back to the view.
 */
public class MeTrackPresenter implements MeTrackContract.Presenter {
    private MeTrackContract.View view;
    private MeTrackContract.Model model;

    public MeTrackPresenter(MeTrackContract.View view) {
        this.view = view;
        model = new MeTrackModelImpl(new MeTrackModelImpl.OnReturnListener() {

            @Override
            public void getStudentTrackDone(BaseBean<SubjectBean> bean) {
                view.getStudentTrackDone(bean);
            }

            @Override
            public void getStudentTrackFail(String msg) {
                view.getStudentTrackFail(msg);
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
     * pageIndex and pageSize go to the model as given. The presenter holds no page counter, so the
     * caller decides which page to ask for next.
     */
    @Override
    public void getStudentTrack(int pageIndex, int pageSize) {
        model.getStudentTrack(pageIndex, pageSize);
    }
}
