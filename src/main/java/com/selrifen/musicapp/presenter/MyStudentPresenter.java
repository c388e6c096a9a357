/*
 * Loads the student list for its view. The constructor creates the model with a listener that
 * forwards the result, the failure and the request start, end and token-failure events to the
 * view.
 */
package com.selrifen.musicapp.presenter;

import com.selrifen.musicapp.base.BaseBean;
import com.selrifen.musicapp.bean.UserInfoBean;
import com.selrifen.musicapp.contract.MyStudentContract;
import com.selrifen.musicapp.model.MyStudentModelImpl;

import java.util.List;

/**
 * Relays getStudentList to the model, and every callback back to the view.
 * The model's getStudents* results go to the view's getStudentList*.
 */
public class MyStudentPresenter implements MyStudentContract.Presenter {
    private MyStudentContract.View view;
    private MyStudentContract.Model model;

    public MyStudentPresenter(MyStudentContract.View view) {
        this.view = view;
        model = new MyStudentModelImpl(new MyStudentModelImpl.OnReturnListener() {

            @Override
            public void getStudentsDone(BaseBean<List<UserInfoBean>> bean) {
                // The whole list arrives at once as a BaseBean wrapping a List, unlike the paged
                // presenters. It is handed over without being filtered or copied.
                view.getStudentListDone(bean);
            }

            @Override
            public void getStudentsFail(String msg) {
                view.getStudentListFail(msg);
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
    public void getStudentList() {
        // No paging arguments are taken or passed here, unlike the learn and track presenters.
        model.getStudentList();
    }
}
