/*
 * Contract for downloading a url to a path; View gets a start signal, int progress updates, the
 * finished File, or a failure message, with nothing wrapped in BaseBean.
 */
package com.selrifen.musicapp.contract;

import com.selrifen.musicapp.base.BaseView;

import java.io.File;

public interface MediaContract {
    interface Model {
        void download(String url, String path);
    }

    interface View extends BaseView {
        void onDownLoadStart();

        void onProgress(int progress);

        void onFinish(File file);

        void onFail(String msg);
    }

    interface Presenter {
        void download(String url, String path);
    }
}
