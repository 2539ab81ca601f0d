package com.mc.cpyr.txapi.config

import com.tencentcloudapi.common.Credential

/** The Tencent Cloud key pair the face services sign with. */
class ApiConfig(val secretId: String, val secretKey: String) {

    val credential: Credential
        get() = Credential(secretId, secretKey)
}
