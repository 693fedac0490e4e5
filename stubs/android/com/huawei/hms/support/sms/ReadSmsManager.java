// Stand-in for Huawei Mobile Services SMS reading (HMS Core), a device service this machine lacks.
// It does nothing: no SMS ever arrives through it.
package com.huawei.hms.support.sms;

import android.app.Activity;

public final class ReadSmsManager {
    private ReadSmsManager() {
    }

    public static void start(Activity activity) {
    }

    public static void startConsent(Activity activity, String phoneNumber) {
    }
}
