// Stand-in for com.vimedia.social.SocialResult (vimedia social SDK, not served): a call's code, reason and values.
package com.vimedia.social;

import java.util.HashMap;
import java.util.Map;

public class SocialResult {
    public final int retCode;
    public final String reason;
    private final Map<String, String> values;

    public SocialResult(int retCode, String reason, Map<String, String> values) {
        this.retCode = retCode;
        this.reason = reason;
        this.values = values;
    }

    /** Copies the call's values (the signed-in user's fields) into [out]. */
    public void getHashMap(HashMap<String, String> out) {
        out.putAll(values);
    }

    @Override
    public String toString() {
        return "SocialResult{retCode=" + retCode + ", reason=" + reason + "}";
    }
}
