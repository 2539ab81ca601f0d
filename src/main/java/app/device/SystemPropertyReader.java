/*
 * Reads an Android system property through a reflected static method of Build and uses it to
 * produce a device identifier. lookupMethod resolves that method once and keeps it in
 * cachedMethod, getSystemProperty invokes it with a key, and getDeviceId picks the key from
 * RomDetector's checks before calling getSystemProperty.
 */
package app.device;

import android.os.Build;
import android.text.TextUtils;

import app.rom.RomDetector;
import app.strings.SecondaryStringDecoder;
import app.strings.StringDecoder;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class SystemPropertyReader {
    private Method cachedMethod;

    static {
        StringDecoder.decryptString(new byte[]{}, 252);
        StringDecoder.decryptString(new byte[]{}, 254);
        StringDecoder.decryptString(new byte[]{}, 141);
        StringDecoder.decryptString(new byte[]{}, 146);
    }

    /**
     * Double-checked lookup: the second null test inside the lock keeps concurrent callers from
     * resolving the method twice. If the lookup fails, cachedMethod stays null, so every later
     * call tries again.
     */
    private void lookupMethod() {
        if (cachedMethod == null) {
            synchronized (this) {
                if (cachedMethod != null) return;

                Method method = null;
                try {
                    method = Build.class.getDeclaredMethod(StringDecoder.decryptString(new byte[]{}, 110), String.class);
                } catch (NoSuchMethodException e) {
                    e.printStackTrace();
                }

                if (method != null) {
                    // The method is not public, so it must be made accessible before invoke can
                    // call it.
                    method.setAccessible(true);
                    this.cachedMethod = method;
                }

            }
        }
    }

    public String getDeviceId() {
        // Stays empty when no RomDetector check matches, so the property read below gets an empty
        // key.
        String mDevicePropertyId = "";
        // Each later matching check overwrites the key chosen by an earlier one, so the last true
        // check among these three decides.
        if (RomDetector.isLowestPriorityRom()) {
            mDevicePropertyId = SecondaryStringDecoder.decryptString(new byte[]{}, 34);
        }
        if (RomDetector.isLowPriorityRom()) {
            mDevicePropertyId = SecondaryStringDecoder.decryptString(new byte[]{}, 95);
        }
        if (RomDetector.isHighPriorityRom()) {
            mDevicePropertyId = SecondaryStringDecoder.decryptString(new byte[]{}, 158);
        }
        String mProperty;
        // A highest-priority ROM ignores all three keys chosen above.
        String valueOf = RomDetector.isHighestPriorityRom() ? StringDecoder.decryptString(new byte[]{}, 224) : mDevicePropertyId;
        mProperty = getSystemProperty(valueOf);
        // An empty value, or one equal to this decoded marker string, counts as no id and is
        // returned as "".
        if (TextUtils.isEmpty(mProperty) || StringDecoder.decryptString(new byte[]{}, 48).equals(mProperty)) {
            return "";
        }
        return mProperty;
    }

    /**
     * Returns "" when the method can't be found, when the call throws, or when it returns null, so
     * callers never get null. The null first argument to invoke marks the call as static.
     */
    public String getSystemProperty(String resourceId) {
        String source = "";
        lookupMethod();
        if (cachedMethod != null) {
            String res = null;
            try {
                res = (String) cachedMethod.invoke(null, resourceId);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
            source = res != null ? res : "";
        }

        return source;
    }
}
