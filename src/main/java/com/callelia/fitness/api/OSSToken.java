package com.callelia.fitness.api;

import com.alibaba.fastjson.JSON;

import java.io.Serializable;

/**
 * A short-lived upload permission for the picture storage: the STS keys, the bucket and its
 * endpoint, the address uploaded files are read back from, and when it runs out (ms).
 */
public class OSSToken implements Serializable {

    private String accessKeyId;
    private String accessKeySecret;
    private String securityToken;
    private String endPoint;
    private String bucketName;
    /** The address the bucket's files are read from, e.g. "https://pic.example". */
    private String host;
    private long timeOut;

    /** The token in a reply of the token request; null when the reply holds none. */
    public static OSSToken parse(String json) {
        Result result = Result.parse(json);
        if (!result.OK() || result.getData() == null) {
            return null;
        }
        return JSON.parseObject(result.getData(), OSSToken.class);
    }

    public String getAccessKeyId() {
        return accessKeyId;
    }

    public void setAccessKeyId(String accessKeyId) {
        this.accessKeyId = accessKeyId;
    }

    public String getAccessKeySecret() {
        return accessKeySecret;
    }

    public void setAccessKeySecret(String accessKeySecret) {
        this.accessKeySecret = accessKeySecret;
    }

    public String getSecurityToken() {
        return securityToken;
    }

    public void setSecurityToken(String securityToken) {
        this.securityToken = securityToken;
    }

    public String getEndPoint() {
        return endPoint;
    }

    public void setEndPoint(String endPoint) {
        this.endPoint = endPoint;
    }

    public String getBucketName() {
        return bucketName;
    }

    public void setBucketName(String bucketName) {
        this.bucketName = bucketName;
    }

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public long getTimeOut() {
        return timeOut;
    }

    public void setTimeOut(long timeOut) {
        this.timeOut = timeOut;
    }
}
