/*
 * Loads one page of the learn list from the server and passes it to a listener set at
 * construction. The request runs on an io thread, and its callbacks come on the main thread:
 * requestStart, then getLearnListDone or getLearnListFail, then requestEnd.
 */
package com.selrifen.musicapp.model;

import com.selrifen.musicapp.base.BaseBean;
import com.selrifen.musicapp.base.BaseReturnListener;
import com.selrifen.musicapp.bean.LearnBean;
import com.selrifen.musicapp.contract.LearnContract;
import com.selrifen.musicapp.net.Exception.ApiException;
import com.selrifen.musicapp.net.RetrofitHelper;
import com.selrifen.musicapp.net.RxHolder;
import com.selrifen.musicapp.net.RxSubscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LearnModelImpl implements LearnContract.Model {

    /**
     * The only consumer of results. A null value here fails once the first callback runs.
     */
    private OnReturnListener onReturnListener;

    public LearnModelImpl(OnReturnListener listener) {
        this.onReturnListener = listener;
    }

    @Override
    public void getLearnList(int page, int pageSize) {
        // page and pageSize are passed through unchanged, with no range check here.
        RxHolder.addSubscription(RetrofitHelper.getInstance().getLearnList(page,pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<BaseBean<LearnBean>>() {
                    @Override
                    public void onStart() {
                        // super.onStart runs before the listener is told, which is the reverse of
                        // the order in the info and main models.
                        super.onStart();
                        onReturnListener.requestStart();
                    }

                    @Override
                    protected void onError(ApiException e) {
                        // No isTokenFail check here, so an expired token reaches the listener only
                        // as getLearnListFail with its display message.
                        onReturnListener.getLearnListFail(e.getDisplayMessage());
                    }

                    @Override
                    protected void onOk(BaseBean<LearnBean> learnBeanBaseBean) {
                        onReturnListener.getLearnListDone(learnBeanBaseBean);
                    }

                    @Override
                    protected void requestEnd() {
                        onReturnListener.requestEnd();
                    }
                }));

    }

    /**
     * One Done and Fail pair for getLearnList; requestStart and requestEnd are inherited from
     * BaseReturnListener.
     */
    public interface OnReturnListener extends BaseReturnListener{
        void getLearnListFail(String message);
        void getLearnListDone(BaseBean<LearnBean> result);
    }


}
