// Stand-in for the Huawei Mobile Services result codes (HMS Core), a device service this machine lacks.
package com.huawei.hms.api;

public class ConnectionResult {
    public static final int SUCCESS = 0;
    public static final int SERVICE_MISSING = 1;
}
