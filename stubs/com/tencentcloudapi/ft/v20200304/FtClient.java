// Stand-in for Tencent Cloud's face-effect client (com.tencentcloudapi.ft.v20200304.FtClient, SDK not served):
// the three calls the camera makes. There is no cloud here: a call without a SecretId is refused the way the
// service refuses it (AuthFailure); any other call is answered with no picture.
package com.tencentcloudapi.ft.v20200304;

import com.mc.cpyr.txapi.common.exception.TencentCloudSDKException;
import com.tencentcloudapi.common.Credential;

public class FtClient {
    private final Credential credential;
    private final String region;

    public FtClient(Credential credential, String region) {
        this.credential = credential;
        this.region = region;
    }

    public static class AgeInfo {
        public Long Age;
    }

    public static class GenderInfo {
        public Long Gender;
    }

    public static class ChangeAgePicRequest {
        public String Image;
        public AgeInfo[] AgeInfos;
        public String RspImgType;
    }

    public static class FaceCartoonPicRequest {
        public String Image;
        public String RspImgType;
    }

    public static class SwapGenderPicRequest {
        public String Image;
        public GenderInfo[] GenderInfos;
        public String RspImgType;
    }

    /** The answer of each call: the picture as base64 or as a URL, as RspImgType asked. */
    public static class PicResponse {
        public String ResultImage;
        public String ResultUrl;
        public String RequestId;
    }

    public PicResponse ChangeAgePic(ChangeAgePicRequest req) throws TencentCloudSDKException {
        return answer();
    }

    public PicResponse FaceCartoonPic(FaceCartoonPicRequest req) throws TencentCloudSDKException {
        return answer();
    }

    public PicResponse SwapGenderPic(SwapGenderPicRequest req) throws TencentCloudSDKException {
        return answer();
    }

    static void checkCredential(Credential credential) throws TencentCloudSDKException {
        if (credential.getSecretId() == null || credential.getSecretId().isEmpty()) {
            throw new TencentCloudSDKException("SecretId is not found", "", "AuthFailure.SecretIdNotFound");
        }
    }

    private PicResponse answer() throws TencentCloudSDKException {
        checkCredential(credential);
        return new PicResponse();
    }
}
