/*
 * Downloads a URL to a local file path with OkHttpUtils and relays the download's start, progress,
 * result, errors and end to an OnReturnListener. download splits the target path into its parent
 * directory and file name for FileCallBack, and each callback override forwards to the listener
 * held in the field. The listener can be replaced through setOnReturnListener, and callbacks read
 * the field when they fire, so a swap during a download redirects the remaining events.
 */
package com.selrifen.musicapp.model;

import com.selrifen.musicapp.base.BaseReturnListener;
import com.selrifen.musicapp.contract.MediaContract;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;

import okhttp3.Call;
import okhttp3.Request;

public class MediaModelImpl implements MediaContract.Model {
    private OnReturnListener onReturnListener;

    public MediaModelImpl(OnReturnListener onReturnListener) {
        this.onReturnListener = onReturnListener;
    }

    public void setOnReturnListener(OnReturnListener onReturnListener) {
        this.onReturnListener = onReturnListener;
    }

    @Override
    public void download(String url, String toFile) {
        File saveFile = new File(toFile);
        // toFile must include a directory part: File.getParentFile returns null for a bare file
        // name, and calling getAbsolutePath on that would throw.
        OkHttpUtils.get().url(url).build().execute(new FileCallBack(saveFile.getParentFile().getAbsolutePath(), saveFile.getName()) {
            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                onReturnListener.onDownLoadStart();
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                onReturnListener.onFail(e.getMessage());
            }

            @Override
            public void onResponse(File response, int id) {
                onReturnListener.onFinish(response);
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                onReturnListener.requestEnd();
            }

            @Override
            public void inProgress(float progress, long total, int id) {
                super.inProgress(progress, total, id);
                // The fractional progress is scaled to a percentage and truncated by the int cast,
                // so 0.456 becomes 45.6 and then 45.
                onReturnListener.onProgress((int) (progress * 100));
            }
        });
    }

    public interface OnReturnListener extends BaseReturnListener {
        void onDownLoadStart();

        void onProgress(int progress);

        void onFail(String err);

        void onFinish(File file);
    }
}
