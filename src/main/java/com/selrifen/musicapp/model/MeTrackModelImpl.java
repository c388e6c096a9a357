/*
 * Requests one page of track data through getMePush and forwards the outcome to the
 * OnReturnListener given at construction. The call is subscribed on the io scheduler and observed
 * on the Android main thread, and its subscription is handed to RxHolder.addSubscription. Each
 * RxSubscriber hook maps onto one listener call: start, success, failure and end.
 */
package com.selrifen.musicapp.model;

import com.selrifen.musicapp.base.BaseBean;
import com.selrifen.musicapp.base.BaseReturnListener;
import com.selrifen.musicapp.bean.SubjectBean;
import com.selrifen.musicapp.contract.MeTrackContract;
import com.selrifen.musicapp.net.Exception.ApiException;
import com.selrifen.musicapp.net.RetrofitHelper;
import com.selrifen.musicapp.net.RxHolder;
import com.selrifen.musicapp.net.RxSubscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MeTrackModelImpl implements MeTrackContract.Model {

    private OnReturnListener onReturnListener;

    public MeTrackModelImpl(OnReturnListener onReturnListener) {
        this.onReturnListener = onReturnListener;
    }

    @Override
    public void getStudentTrack(int page, int pageSize) {
        // page and pageSize are passed to getMePush unchanged, with no range check here. Results
        // arrive as SubjectBean on the main thread.
        RxHolder.addSubscription(RetrofitHelper.getInstance()
                .getMePush(
                        page,
                        pageSize
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<BaseBean<SubjectBean>>() {
                    @Override
                    public void onStart() {
                        // Here the base onStart runs before requestStart, the reverse of the order
                        // used by the user-info request.
                        super.onStart();
                        onReturnListener.requestStart();
                    }

                    @Override
                    protected void onError(ApiException e) {
                        // A token failure is not singled out: the listener gets only the display
                        // message, and this request never raises tokenFail.
                        onReturnListener.getStudentTrackFail(e.getDisplayMessage());
                    }

                    @Override
                    protected void onOk(BaseBean<SubjectBean> data) {
                        onReturnListener.getStudentTrackDone(data);
                    }

                    @Override
                    protected void requestEnd() {
                        onReturnListener.requestEnd();
                    }
                }));
    }

    /**
     * Callbacks the caller implements. requestStart and requestEnd, used above, are not declared
     * here and so come from BaseReturnListener.
     */
    public interface OnReturnListener extends BaseReturnListener {
        void getStudentTrackDone(BaseBean<SubjectBean> data);

        void getStudentTrackFail(String errMsg);
    }
}
