/*
 * Describes one stored file as returned in JSON: its key, hash, store id, size, MIME type, bucket,
 * width, height and duration values, plus a set of client fields. Gson fills every field through a
 * @SerializedName key equal to its name. Fields typed Object accept whatever JSON shape arrives,
 * so their runtime class depends on the payload, not on this class. The same client keys exist in
 * QiniuConfig's nested session with String and Integer types, so moving a value between the two
 * needs an explicit conversion.
 */
package com.selrifen.musicapp.bean.local;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class QiniuBean  implements Serializable {

    @SerializedName("key")
    private String key;
    @SerializedName("hash")
    private String hash;
    @SerializedName("storeId")
    private String storeId;
    /**
     * Integer, so a size above 2147483647 bytes cannot be held here, and Gson fails the parse
     * instead of wrapping the number.
     */
    @SerializedName("fileSize")
    private Integer fileSize;
    /**
     * Typed Object, so Gson stores a JSON string as String, a number as Double, an object as a
     * map, an array as a list and null as null. Callers must check the type before casting.
     */
    @SerializedName("fileName")
    private Object fileName;
    @SerializedName("fileExtName")
    private Object fileExtName;
    @SerializedName("mimeType")
    private String mimeType;
    @SerializedName("bucket")
    private String bucket;
    @SerializedName("avWidth")
    private Integer avWidth;
    @SerializedName("avHeight")
    private Integer avHeight;
    /**
     * A String, while the width and height beside it are Integer. A numeric duration such as 12.5
     * therefore arrives as the text "12.5", and any arithmetic needs parsing first.
     */
    @SerializedName("avDuration")
    private String avDuration;
    /**
     * Like the other Object fields, a JSON number here comes back as Double, so 90 arrives as 90.0
     * and a cast to Integer throws ClassCastException.
     */
    @SerializedName("avRotate")
    private Object avRotate;
    @SerializedName("imgOrientation")
    private Object imgOrientation;
    /**
     * Separate from avWidth and avHeight. Each pair is filled only from its own keys, and nothing
     * here copies one pair into the other.
     */
    @SerializedName("imgWidth")
    private Integer imgWidth;
    @SerializedName("imgHeight")
    private Integer imgHeight;
    /**
     * Plain string kept as received; its content is not parsed here.
     */
    @SerializedName("imgAve")
    private String imgAve;
    @SerializedName("providerNo")
    private Integer providerNo;
    @SerializedName("bucketNo")
    private Integer bucketNo;
    /**
     * All the client fields are Object, so with the default Gson setup a clientSite of 3 is stored
     * as the Double 3.0, unlike the Integer clientSite in QiniuConfig's session type.
     */
    @SerializedName("clientSite")
    private Object clientSite;
    @SerializedName("clientChannel")
    private Object clientChannel;
    @SerializedName("clientAppId")
    private Object clientAppId;
    @SerializedName("clientPartitionKey")
    private Object clientPartitionKey;
    @SerializedName("clientPartitionRelatedKey")
    private Object clientPartitionRelatedKey;
    @SerializedName("clientLandingDomain")
    private Object clientLandingDomain;
    @SerializedName("clientLandingId")
    private Object clientLandingId;
    @SerializedName("clientNamespaceId")
    private Object clientNamespaceId;
    /**
     * As an Object field, a numeric user id in the JSON becomes a Double, and any integer above
     * 9007199254740992 loses exactness. A user id sent as a JSON string stays exact.
     */
    @SerializedName("clientUserId")
    private Object clientUserId;
    @SerializedName("clientIp")
    private Object clientIp;
    @SerializedName("clientLocation")
    private Object clientLocation;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getHash() {
        return hash;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public Integer getFileSize() {
        return fileSize;
    }

    public void setFileSize(Integer fileSize) {
        this.fileSize = fileSize;
    }

    /**
     * Returns the raw Object, so casting it to String fails with ClassCastException when the JSON
     * carried a number or an object.
     */
    public Object getFileName() {
        return fileName;
    }

    public void setFileName(Object fileName) {
        this.fileName = fileName;
    }

    public Object getFileExtName() {
        return fileExtName;
    }

    public void setFileExtName(Object fileExtName) {
        this.fileExtName = fileExtName;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public String getBucket() {
        return bucket;
    }

    public void setBucket(String bucket) {
        this.bucket = bucket;
    }

    public Integer getAvWidth() {
        return avWidth;
    }

    public void setAvWidth(Integer avWidth) {
        this.avWidth = avWidth;
    }

    public Integer getAvHeight() {
        return avHeight;
    }

    public void setAvHeight(Integer avHeight) {
        this.avHeight = avHeight;
    }

    public String getAvDuration() {
        return avDuration;
    }

    public void setAvDuration(String avDuration) {
        this.avDuration = avDuration;
    }

    public Object getAvRotate() {
        return avRotate;
    }

    public void setAvRotate(Object avRotate) {
        this.avRotate = avRotate;
    }

    public Object getImgOrientation() {
        return imgOrientation;
    }

    public void setImgOrientation(Object imgOrientation) {
        this.imgOrientation = imgOrientation;
    }

    public Integer getImgWidth() {
        return imgWidth;
    }

    public void setImgWidth(Integer imgWidth) {
        this.imgWidth = imgWidth;
    }

    public Integer getImgHeight() {
        return imgHeight;
    }

    public void setImgHeight(Integer imgHeight) {
        this.imgHeight = imgHeight;
    }

    public String getImgAve() {
        return imgAve;
    }

    public void setImgAve(String imgAve) {
        this.imgAve = imgAve;
    }

    public Integer getProviderNo() {
        return providerNo;
    }

    public void setProviderNo(Integer providerNo) {
        this.providerNo = providerNo;
    }

    public Integer getBucketNo() {
        return bucketNo;
    }

    public void setBucketNo(Integer bucketNo) {
        this.bucketNo = bucketNo;
    }

    public Object getClientSite() {
        return clientSite;
    }

    public void setClientSite(Object clientSite) {
        this.clientSite = clientSite;
    }

    public Object getClientChannel() {
        return clientChannel;
    }

    public void setClientChannel(Object clientChannel) {
        this.clientChannel = clientChannel;
    }

    public Object getClientAppId() {
        return clientAppId;
    }

    public void setClientAppId(Object clientAppId) {
        this.clientAppId = clientAppId;
    }

    public Object getClientPartitionKey() {
        return clientPartitionKey;
    }

    public void setClientPartitionKey(Object clientPartitionKey) {
        this.clientPartitionKey = clientPartitionKey;
    }

    public Object getClientPartitionRelatedKey() {
        return clientPartitionRelatedKey;
    }

    public void setClientPartitionRelatedKey(Object clientPartitionRelatedKey) {
        this.clientPartitionRelatedKey = clientPartitionRelatedKey;
    }

    public Object getClientLandingDomain() {
        return clientLandingDomain;
    }

    public void setClientLandingDomain(Object clientLandingDomain) {
        this.clientLandingDomain = clientLandingDomain;
    }

    public Object getClientLandingId() {
        return clientLandingId;
    }

    public void setClientLandingId(Object clientLandingId) {
        this.clientLandingId = clientLandingId;
    }

    public Object getClientNamespaceId() {
        return clientNamespaceId;
    }

    public void setClientNamespaceId(Object clientNamespaceId) {
        this.clientNamespaceId = clientNamespaceId;
    }

    public Object getClientUserId() {
        return clientUserId;
    }

    public void setClientUserId(Object clientUserId) {
        this.clientUserId = clientUserId;
    }

    public Object getClientIp() {
        return clientIp;
    }

    public void setClientIp(Object clientIp) {
        this.clientIp = clientIp;
    }

    public Object getClientLocation() {
        return clientLocation;
    }

    public void setClientLocation(Object clientLocation) {
        this.clientLocation = clientLocation;
    }
}
