// Stand-in for the Huawei Mobile Services availability check (HMS Core), a device service this
// machine lacks: it reports the service missing.
package com.huawei.hms.api;

import android.content.Context;

public class HuaweiApiAvailability {
    private static final HuaweiApiAvailability INSTANCE = new HuaweiApiAvailability();

    private HuaweiApiAvailability() {
    }

    public static HuaweiApiAvailability getInstance() {
        return INSTANCE;
    }

    public int isHuaweiMobileServicesAvailable(Context context) {
        return ConnectionResult.SERVICE_MISSING;
    }
}
