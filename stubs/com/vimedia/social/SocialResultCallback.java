// Stand-in for com.vimedia.social.SocialResultCallback (vimedia social SDK, not served): the answer of a social call.
package com.vimedia.social;

public interface SocialResultCallback {
    void onResult(SocialResult result);
}
