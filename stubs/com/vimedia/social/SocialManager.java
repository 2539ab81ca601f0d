// Stand-in for com.vimedia.social.SocialManager (vimedia social SDK over WeChat sign-in and share, not served).
// There is no WeChat app here: no agent is supported, sign-in answers "not installed" (retCode 0), the user
// info answers no values, and a share goes nowhere.
package com.vimedia.social;

import java.util.HashMap;
import java.util.Map;

public class SocialManager {
    private static final SocialManager INSTANCE = new SocialManager();

    public static SocialManager getInstance() {
        return INSTANCE;
    }

    public boolean isSupportSocialAgent(int type) {
        return false;
    }

    public void login(int type, SocialResultCallback callback) {
        callback.onResult(new SocialResult(0, "WeChat is not installed", new HashMap<>()));
    }

    public void updateUserInfo(int type, SocialResultCallback callback) {
        callback.onResult(new SocialResult(0, "WeChat is not installed", new HashMap<>()));
    }

    public void share(Map<String, String> params) {
    }
}
