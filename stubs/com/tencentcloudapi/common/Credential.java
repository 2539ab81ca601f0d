// Stand-in for com.tencentcloudapi.common.Credential (Tencent Cloud SDK, not served): the key pair a client signs with.
package com.tencentcloudapi.common;

public class Credential {
    private final String secretId;
    private final String secretKey;

    public Credential(String secretId, String secretKey) {
        this.secretId = secretId;
        this.secretKey = secretKey;
    }

    public String getSecretId() {
        return secretId;
    }

    public String getSecretKey() {
        return secretKey;
    }
}
