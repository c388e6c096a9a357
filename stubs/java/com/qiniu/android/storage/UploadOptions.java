package com.qiniu.android.storage;

/**
 * Stand-in for Qiniu's UploadOptions, written from the app's calls (always passed null).
 */
public class UploadOptions {
}
