package com.qiniu.android.storage;

/**
 * Stand-in for Qiniu's Configuration, written from the app's calls. Only the timeouts (seconds)
 * are used; the upload address is the system property "qiniu.upload.url".
 */
public class Configuration {
    public final int connectTimeout;
    public final int responseTimeout;

    private Configuration(Builder builder) {
        connectTimeout = builder.connectTimeout;
        responseTimeout = builder.responseTimeout;
    }

    public static class Builder {
        private int connectTimeout = 10;
        private int responseTimeout = 60;

        public Builder connectTimeout(int timeout) {
            connectTimeout = timeout;
            return this;
        }

        /**
         * Returns the builder unchanged, while Qiniu's SDK uses this to choose HTTPS and the next
         * two to run resumable uploads concurrently with that many tasks.
         */
        public Builder useHttps(boolean useHttps) {
            return this;
        }

        public Builder useConcurrentResumeUpload(boolean use) {
            return this;
        }

        public Builder concurrentTaskCount(int count) {
            return this;
        }

        public Builder responseTimeout(int timeout) {
            responseTimeout = timeout;
            return this;
        }

        public Configuration build() {
            return new Configuration(this);
        }
    }
}
