/*
 * Fetches one page of data for an id through a StudentTrackModelImpl. Its result, a BaseBean of
 * SubjectBean, or its failure message goes straight to the view, as do requestStart, requestEnd
 * and tokenFail. The presenter keeps no page counter, so each call must carry the page wanted.
 */
package com.selrifen.musicapp.presenter;

import com.selrifen.musicapp.base.BaseBean;
import com.selrifen.musicapp.bean.SubjectBean;
import com.selrifen.musicapp.contract.StudentTrackContract;
import com.selrifen.musicapp.model.StudentTrackModelImpl;

public class StudentTrackPresenter implements StudentTrackContract.Presenter {

    private StudentTrackContract.View view;
    private StudentTrackContract.Model model;

    public StudentTrackPresenter(StudentTrackContract.View view) {
        this.view = view;
        model = new StudentTrackModelImpl(new StudentTrackModelImpl.OnReturnListener() {
            @Override
            public void getStudentPushedDone(BaseBean<SubjectBean> bean) {
                view.getStudentPushedDone(bean);
            }

            @Override
            public void getStudentPushedFail(String msg) {
                view.getStudentPushedFail(msg);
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
    public void getStudentPushed(String id, int pageNumber, int pageSize) {
        // The paging values are forwarded as given. A zero or negative pageSize is not rejected
        // here; it reaches the model unchanged.
        model.getStudentPushed(id, pageNumber, pageSize);
    }

}
