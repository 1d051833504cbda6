// Stand-in for the Adobe Experience Platform SDK's services.Log (no registry serves the SDK): writes
// to android.util.Log under the SDK's tag.
package com.adobe.marketing.mobile.services;

public final class Log {
    private static final String TAG = "AdobeExperienceSDK";

    private Log() {
    }

    /**
     * This stub logs at every level, unlike the Adobe SDK, which drops messages below the level
     * set with MobileCore.setLogLevel.
     */
    public static void debug(String extension, String source, String format, Object... params) {
        android.util.Log.d(TAG, extension + "/" + source + " - " + format(format, params));
    }

    public static void warning(String extension, String source, String format, Object... params) {
        android.util.Log.w(TAG, extension + "/" + source + " - " + format(format, params));
    }

    public static void error(String extension, String source, String format, Object... params) {
        android.util.Log.e(TAG, extension + "/" + source + " - " + format(format, params));
    }

    private static String format(String format, Object... params) {
        if (params == null || params.length == 0) {
            return format;
        }
        try {
            return String.format(format, params);
        } catch (Exception e) {
            return format;
        }
    }
}
