// Stand-in for Tencent Cloud's body-analysis client (com.tencentcloudapi.bda.v20200324.BdaClient, SDK not served):
// portrait segmentation. No cloud here: without a SecretId the call is refused (AuthFailure), otherwise it
// is answered with no picture.
package com.tencentcloudapi.bda.v20200324;

import com.mc.cpyr.txapi.common.exception.TencentCloudSDKException;
import com.tencentcloudapi.common.Credential;

public class BdaClient {
    private final Credential credential;
    private final String region;

    public BdaClient(Credential credential, String region) {
        this.credential = credential;
        this.region = region;
    }

    public static class SegmentPortraitPicRequest {
        public String Image;
    }

    public static class SegmentPortraitPicResponse {
        public String ResultImage;
        public String ResultMask;
        public String RequestId;
    }

    public SegmentPortraitPicResponse SegmentPortraitPic(SegmentPortraitPicRequest req) throws TencentCloudSDKException {
        if (credential.getSecretId() == null || credential.getSecretId().isEmpty()) {
            throw new TencentCloudSDKException("SecretId is not found", "", "AuthFailure.SecretIdNotFound");
        }
        return new SegmentPortraitPicResponse();
    }
}
