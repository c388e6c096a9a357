/*
 * Downloads a URL into a file in the background through one shared OkHttpClient and reports the
 * outcome to a listener. download enqueues the request. The response callback creates the
 * directory, then copies the body in 8192-byte chunks and calls onDownloading with whole
 * percentages. It ends with onDownloadSuccess, or with onDownloadFailed for a network error, a
 * status outside 200 to 299, or any exception thrown while copying.
 */
package com.selrifen.musicapp.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * @desc 文件下载
 */
public class DownloadUtil {

    private static DownloadUtil downloadUtil;
    private final OkHttpClient okHttpClient = new OkHttpClient();

    public static DownloadUtil get() {
        if (downloadUtil == null) {
            downloadUtil = new DownloadUtil();
        }
        return downloadUtil;
    }

    /**
     * Saves url to saveDir/fileName. Every callback runs on OkHttp's thread, not the main thread.
     */
    public void download(String url, String saveDir, String fileName, OnDownloadListener listener) {
        Request request = new Request.Builder().url(url).build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                listener.onDownloadFailed(e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                new File(saveDir).mkdirs();
                File file = new File(saveDir, fileName);
                // The response, its body stream and the file stream are all closed when this block
                // ends, whether the copy succeeds or throws.
                try (Response r = response;
                     InputStream is = r.body().byteStream();
                     FileOutputStream fos = new FileOutputStream(file)) {
                    if (!r.isSuccessful()) {
                        throw new IOException("HTTP " + r.code());
                    }
                    long total = r.body().contentLength();
                    long sum = 0;
                    int last = -1;
                    byte[] buf = new byte[8192];
                    int len;
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        sum += len;
                        // Reported only when the percentage changes; unknown length reports none.
                        int progress = total > 0 ? (int) (sum * 100 / total) : -1;
                        // last starts at -1, so the first chunk of a known length always reports,
                        // even at 0%. With total 1000 and chunks of 300 bytes, the reports are 30,
                        // 60, 90 and then 100.
                        if (progress > last) {
                            last = progress;
                            listener.onDownloading(progress);
                        }
                    }
                    fos.flush();
                } catch (Exception e) {
                    listener.onDownloadFailed(e);
                    return;
                }
                // Reached only when the copy finished without an exception, because the failure
                // branch returns first.
                listener.onDownloadSuccess(file);
            }
        });
    }

    public interface OnDownloadListener {
        void onDownloadSuccess(File file);

        void onDownloading(int progress);

        void onDownloadFailed(Exception e);
    }
}
