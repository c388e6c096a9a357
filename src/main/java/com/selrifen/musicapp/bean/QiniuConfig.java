/*
 * Carries a set of JSON values that Gson fills through @SerializedName keys equal to the field
 * names: a token, two URL strings, a file limit, an expiry and a nested client session. Nothing
 * here validates or converts the values. The expiry stays a raw string and every number is boxed,
 * so callers must handle null for any key the response left out. The outer class and
 * ClientSessionDTO both implement Serializable, so a filled instance can pass through Java
 * serialization as one graph.
 */
package com.selrifen.musicapp.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class QiniuConfig implements Serializable {

    @SerializedName("clientSession")
    private ClientSessionDTO clientSession;
    /**
     * Kept as the raw JSON string with no date parsing, so comparing it with the current time is
     * up to the caller.
     */
    @SerializedName("expireTime")
    private String expireTime;
    /**
     * Boxed, so it is null rather than 0 when the key is missing, and unboxing it into an int in
     * that case throws NullPointerException.
     */
    @SerializedName("fileLimit")
    private Integer fileLimit;
    @SerializedName("uploadToken")
    private String uploadToken;
    @SerializedName("uploadUrl")
    private String uploadUrl;
    /**
     * Stored as given. Nothing here joins it with a file key, so any separator between prefix and
     * key must come from the caller or from the value itself.
     */
    @SerializedName("viewUrlPrefix")
    private String viewUrlPrefix;

    public ClientSessionDTO getClientSession() {
        return clientSession;
    }

    public void setClientSession(ClientSessionDTO clientSession) {
        this.clientSession = clientSession;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }

    public Integer getFileLimit() {
        return fileLimit;
    }

    public void setFileLimit(Integer fileLimit) {
        this.fileLimit = fileLimit;
    }

    public String getUploadToken() {
        return uploadToken;
    }

    public void setUploadToken(String uploadToken) {
        this.uploadToken = uploadToken;
    }

    public String getUploadUrl() {
        return uploadUrl;
    }

    public void setUploadUrl(String uploadUrl) {
        this.uploadUrl = uploadUrl;
    }

    public String getViewUrlPrefix() {
        return viewUrlPrefix;
    }

    public void setViewUrlPrefix(String viewUrlPrefix) {
        this.viewUrlPrefix = viewUrlPrefix;
    }

    /**
     * Static nested, so Gson can create it on its own. The same key names appear in QiniuBean, but
     * there they are typed Object, while here two of them are Integer.
     */
    public static class ClientSessionDTO implements Serializable {

        @SerializedName("clientAppId")
        private String clientAppId;
        @SerializedName("clientChannel")
        private String clientChannel;
        @SerializedName("clientIp")
        private String clientIp;
        /**
         * Integer, so the JSON value must be a number or a numeric string such as "2". A
         * non-numeric value makes Gson fail the whole parse with JsonSyntaxException.
         */
        @SerializedName("clientLandingDomain")
        private Integer clientLandingDomain;
        @SerializedName("clientLandingId")
        private String clientLandingId;
        @SerializedName("clientLocation")
        private String clientLocation;
        @SerializedName("clientNamespaceId")
        private String clientNamespaceId;
        @SerializedName("clientPartitionKey")
        private String clientPartitionKey;
        @SerializedName("clientPartitionRelatedKey")
        private String clientPartitionRelatedKey;
        /**
         * Integer like clientLandingDomain, whereas the other session fields are strings and take
         * any JSON scalar as text.
         */
        @SerializedName("clientSite")
        private Integer clientSite;
        @SerializedName("clientUserId")
        private String clientUserId;

        public String getClientAppId() {
            return clientAppId;
        }

        public void setClientAppId(String clientAppId) {
            this.clientAppId = clientAppId;
        }

        public String getClientChannel() {
            return clientChannel;
        }

        public void setClientChannel(String clientChannel) {
            this.clientChannel = clientChannel;
        }

        public String getClientIp() {
            return clientIp;
        }

        public void setClientIp(String clientIp) {
            this.clientIp = clientIp;
        }

        public Integer getClientLandingDomain() {
            return clientLandingDomain;
        }

        public void setClientLandingDomain(Integer clientLandingDomain) {
            this.clientLandingDomain = clientLandingDomain;
        }

        public String getClientLandingId() {
            return clientLandingId;
        }

        public void setClientLandingId(String clientLandingId) {
            this.clientLandingId = clientLandingId;
        }

        public String getClientLocation() {
            return clientLocation;
        }

        public void setClientLocation(String clientLocation) {
            this.clientLocation = clientLocation;
        }

        public String getClientNamespaceId() {
            return clientNamespaceId;
        }

        public void setClientNamespaceId(String clientNamespaceId) {
            this.clientNamespaceId = clientNamespaceId;
        }

        public String getClientPartitionKey() {
            return clientPartitionKey;
        }

        public void setClientPartitionKey(String clientPartitionKey) {
            this.clientPartitionKey = clientPartitionKey;
        }

        public String getClientPartitionRelatedKey() {
            return clientPartitionRelatedKey;
        }

        public void setClientPartitionRelatedKey(String clientPartitionRelatedKey) {
            this.clientPartitionRelatedKey = clientPartitionRelatedKey;
        }

        public Integer getClientSite() {
            return clientSite;
        }

        public void setClientSite(Integer clientSite) {
            this.clientSite = clientSite;
        }

        public String getClientUserId() {
            return clientUserId;
        }

        public void setClientUserId(String clientUserId) {
            this.clientUserId = clientUserId;
        }
    }
}
