// Stand-in for Huawei Mobile Services SMS reading (HMS Core), a device service this machine lacks.
// It records that it was asked and does nothing else (no SMS ever arrives through it).
package com.huawei.hms.support.sms;

import android.app.Activity;

public final class ReadSmsManager {
    private static int startCalls = 0;
    private static int consentCalls = 0;

    private ReadSmsManager() {
    }

    public static void start(Activity activity) {
        startCalls++;
    }

    public static void startConsent(Activity activity, String phoneNumber) {
        consentCalls++;
    }

    // Read by tests.
    public static int getStartCalls() {
        return startCalls;
    }

    // Read by tests.
    public static int getConsentCalls() {
        return consentCalls;
    }
}
