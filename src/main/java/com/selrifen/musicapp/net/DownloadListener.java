/*
 * Callbacks for a download's start, progress, failure and finished file path.
 */
package com.selrifen.musicapp.net;

public interface DownloadListener {
    void onFinish(String path);
    void onProgress(int progress);
    void onStart();
    void onFail(String error);
}
