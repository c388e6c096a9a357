/*
 * Loads lessons for the lesson view. The constructor creates the model with a listener that
 * forwards the lesson list result, its failure message, and the request start, end and
 * token-failure events to the view unchanged.
 */
package com.selrifen.musicapp.presenter;

import com.selrifen.musicapp.base.BaseBean;
import com.selrifen.musicapp.bean.SubjectBean;
import com.selrifen.musicapp.bean.local.LessonParam;
import com.selrifen.musicapp.contract.LessonContract;
import com.selrifen.musicapp.model.LessonModelImpl;

/**
 * Relays getLesson to the model, and every callback back to the view.
 */
public class LessonPresenter implements LessonContract.Presenter {
    private LessonContract.View view;
    private LessonContract.Model model;

    public LessonPresenter(LessonContract.View view) {
        this.view = view;
        model = new LessonModelImpl(new LessonModelImpl.OnReturnListener() {

            @Override
            public void getLessonListDone(BaseBean<SubjectBean> bean) {
                view.getLessonListDone(bean);
            }

            @Override
            public void getLessonListFail(String msg) {
                view.getLessonListFail(msg);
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
     * The LessonParam goes to the model as it is. The result comes back as a SubjectBean through
     * getLessonListDone, not from this call.
     */
    @Override
    public void getLesson(LessonParam param) {
        model.getLesson(param);
    }
}
