/*
 * Lazily creates one instance whose constructor builds a Qiniu UploadManager with https,
 * concurrent resumable uploads over three tasks, and raised connect and response timeouts.
 */
package com.selrifen.musicapp.net;

import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UploadManager;

public class QiNiuHelper {
    private static QiNiuHelper instance;
    private static UploadManager uploadManager;
    private static Configuration config;

    private QiNiuHelper() {
        init();
    }

    public static QiNiuHelper getInstance() {
        if (instance == null)
            instance = new QiNiuHelper();
        return instance;
    }

    /**
     * Each call rebuilds the static config and manager and returns the new manager, overwriting
     * the previous ones instead of reusing them.
     */
    public UploadManager init() {
        config = new Configuration.Builder()
                .connectTimeout(90)           // 链接超时
                .useHttps(true)               // 是否使用https上传域名
                .useConcurrentResumeUpload(true) // 使用并发上传
                .concurrentTaskCount(3)       // 并发上传线程数量为3
                .responseTimeout(90)          // 服务器响应超时
                .build();
        return uploadManager = new UploadManager(config);

    }


}
