/*
 * Requests one page of results for an id through a StudentLearnModelImpl. The model's result, a
 * BaseBean of SubjectBean, or its failure message is forwarded unchanged to the view, along with
 * requestStart, requestEnd and tokenFail. No paging state is kept, so the caller tracks which page
 * comes next.
 */
package com.selrifen.musicapp.presenter;

import com.selrifen.musicapp.base.BaseBean;
import com.selrifen.musicapp.bean.SubjectBean;
import com.selrifen.musicapp.contract.StudentLearnContract;
import com.selrifen.musicapp.model.StudentLearnModelImpl;

public class StudentLearnPresenter implements StudentLearnContract.Presenter {

    private StudentLearnContract.View view;
    private StudentLearnContract.Model model;

    public StudentLearnPresenter(StudentLearnContract.View view) {
        this.view = view;
        model = new StudentLearnModelImpl(new StudentLearnModelImpl.OnReturnListener() {
            @Override
            public void getStudentAppliedDone(BaseBean<SubjectBean> bean) {
                view.getStudentAppliedDone(bean);
            }

            @Override
            public void getStudentAppliedFail(String msg) {
                view.getStudentAppliedFail(msg);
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
    public void getStudentApplied(String id, int pageNumber, int pageSize) {
        // pageNumber and pageSize are not checked here, so loading page 2 with size 20 sends
        // exactly 2 and 20, and whether counting starts at 0 or 1 is set beyond this class.
        model.getStudentApplied(id, pageNumber, pageSize);
    }

}
