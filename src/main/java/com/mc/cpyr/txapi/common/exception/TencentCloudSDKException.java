/*
 * Checked exception for cloud API failures that carries an optional request id and error code
 * besides the message.
 */
package com.mc.cpyr.txapi.common.exception;

import app.strings.StringDecoderA;
import app.strings.StringDecoderB;

public class TencentCloudSDKException extends Exception {
    private static final long serialVersionUID = 1;
    private String errorCode;
    private String requestId;

    /**
     * The shorter constructors chain down, setting a missing request id and error code to empty
     * strings rather than null.
     */
    public TencentCloudSDKException(String message) {
        this(message, "");
    }

    public TencentCloudSDKException(String message, String requestId) {
        this(message, requestId, "");
    }

    public TencentCloudSDKException(String message, String requestId, String errorCode) {
        super(message);
        this.requestId = requestId;
        this.errorCode = errorCode;
    }

    public String getErrorCode() {
        return this.errorCode;
    }

    public String getRequestId() {
        return this.requestId;
    }

    @Override
    public String toString() {
        // Joins decoded labels with the error code, message and request id, in that order.
        return StringDecoderA.decryptString(new byte[]{}, 46) + getErrorCode() + StringDecoderB.decryptString(new byte[]{}, 219) + getMessage() + StringDecoderB.decryptString(new byte[]{}, 4) + getRequestId();
    }
}
