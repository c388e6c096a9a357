/*
 * Loads one page of SubjectBean data for an id through a SubjectModelImpl. Its success bean and
 * failure message are forwarded unchanged to the view, as are the requestStart, requestEnd and
 * tokenFail signals. The presenter holds no list or page position, so the view must pass the next
 * page number on each call.
 */
package com.selrifen.musicapp.presenter;

import com.selrifen.musicapp.base.BaseBean;
import com.selrifen.musicapp.bean.SubjectBean;
import com.selrifen.musicapp.contract.SubjectContract;
import com.selrifen.musicapp.model.SubjectModelImpl;

public class SubjectPresenter implements SubjectContract.Presenter {
    private SubjectContract.View view;
    private SubjectContract.Model model;

    public SubjectPresenter(SubjectContract.View view) {
        this.view = view;
        model = new SubjectModelImpl(new SubjectModelImpl.OnReturnListener() {

            @Override
            public void getSubjectListDone(BaseBean<SubjectBean> bean) {
                view.getSubjectListDone(bean);
            }

            @Override
            public void getSubjectListFail(String msg) {
                view.getSubjectListFail(msg);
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
    public void getSubject(String id, int pageNumber, int pageSize) {
        // The id, page number and page size all reach the model unchecked, so a null id or a page
        // of size 0 is passed through as given.
        model.getSubject(id, pageNumber, pageSize);
    }
}
