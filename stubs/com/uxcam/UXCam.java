// Stand-in for the UXCam analytics SDK: keeps and logs the user identity and properties; nothing is sent.
package com.uxcam;

import android.util.Log;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class UXCam {
    public static volatile String userIdentity;
    public static final Map<String, String> userProperties = new ConcurrentHashMap<>();

    public static void setUserIdentity(String identity) {
        userIdentity = identity;
        Log.d("UXCam", "identity: " + identity);
    }

    public static void setUserProperty(String key, String value) {
        userProperties.put(key, String.valueOf(value));
        Log.d("UXCam", key + ": " + value);
    }
}
