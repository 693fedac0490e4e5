// Stand-in for Huawei Mobile Services instance id (HMS Core), a device service this machine lacks:
// asking it for a token fails as it does on a device without HMS Core.
package com.huawei.hms.aaid;

import android.content.Context;

public class HmsInstanceId {
    private HmsInstanceId() {
    }

    public static HmsInstanceId getInstance(Context context) {
        return new HmsInstanceId();
    }

    public String getToken(String appId, String scope) {
        throw new IllegalStateException("HMS Core is not available on this device");
    }
}
