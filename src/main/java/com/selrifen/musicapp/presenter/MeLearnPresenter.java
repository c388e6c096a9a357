/*
 * Fetches the student learning list for its view. The constructor creates the model with a
 * listener that forwards the result, the failure message and the request start, end and
 * token-failure events to the view as they arrive.
 */
package com.selrifen.musicapp.presenter;

import com.selrifen.musicapp.base.BaseBean;
import com.selrifen.musicapp.bean.SubjectBean;
import com.selrifen.musicapp.contract.MeLearnContract;
import com.selrifen.musicapp.model.MeLearnModelImpl;

/**
 * Relays getStudentLearn to the model, and every callback back to the view.
 */
public class MeLearnPresenter implements MeLearnContract.Presenter {
    private MeLearnContract.View view;
    private MeLearnContract.Model model;

    public MeLearnPresenter(MeLearnContract.View view) {
        this.view = view;
        model = new MeLearnModelImpl(new MeLearnModelImpl.OnReturnListener() {

            @Override
            public void getStudentLearnDone(BaseBean<SubjectBean> bean) {
                view.getStudentLearnDone(bean);
            }

            @Override
            public void getStudentLearnFail(String msg) {
                view.getStudentLearnFail(msg);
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
     * Paging arguments pass straight through. Each page arrives in getStudentLearnDone as a
     * SubjectBean, the same bean type the lesson and track presenters receive.
     */
    @Override
    public void getStudentLearn(int pageIndex, int pageSize) {
        model.getStudentLearn(pageIndex, pageSize);
    }
}
