package com.qiniu.android.storage;

import org.json.JSONObject;

/**
 * Stand-in for Qiniu's UpCompletionHandler, written from the app's calls.
 */
public interface UpCompletionHandler {
    void complete(String key, ResponseInfo info, JSONObject response);
}
