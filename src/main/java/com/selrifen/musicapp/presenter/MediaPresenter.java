/*
 * Makes a media file available at a local path for a view. If a file already exists at that path,
 * the view gets onFinish at once. Otherwise a MediaModelImpl downloads the file, and its start,
 * progress, finish and failure callbacks are forwarded to the view.
 */
package com.selrifen.musicapp.presenter;

import com.blankj.utilcode.util.FileUtils;
import com.selrifen.musicapp.contract.MediaContract;
import com.selrifen.musicapp.model.MediaModelImpl;

import java.io.File;

public class MediaPresenter implements MediaContract.Presenter {
    private MediaContract.View view;
    private MediaContract.Model model;

    public MediaPresenter(MediaContract.View view) {
        this.view = view;
        model = new MediaModelImpl(new MediaModelImpl.OnReturnListener() {

            @Override
            public void onDownLoadStart() {
                view.onDownLoadStart();
            }

            @Override
            public void onProgress(int progress) {
                view.onProgress(progress);
            }

            @Override
            public void onFinish(File file) {
                view.onFinish(file);
            }

            @Override
            public void onFail(String msg) {
                view.onFail(msg);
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
    public void download(String url, String path) {
        File file = new File(path);
        // Only existence is checked, not size or content. In this branch the view receives none of
        // onDownLoadStart, onProgress, requestStart or requestEnd.
        if (FileUtils.isFileExists(file)) {
            view.onFinish(file);
        } else {
            model.download(url, path);
        }
    }
}
