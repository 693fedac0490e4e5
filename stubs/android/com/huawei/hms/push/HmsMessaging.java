// Stand-in for Huawei Mobile Services push (HMS Core), a device service this machine lacks.
// It keeps auto-init and push on/off as asked and does nothing else.
package com.huawei.hms.push;

import android.content.Context;

import java.util.WeakHashMap;

public class HmsMessaging {
    // One instance per application, so each run (and each test's application) starts clean.
    private static final WeakHashMap<Context, HmsMessaging> INSTANCES = new WeakHashMap<>();

    private boolean autoInitEnabled = false;
    private boolean pushOn = true;

    public static synchronized HmsMessaging getInstance(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        HmsMessaging instance = INSTANCES.get(app);
        if (instance == null) {
            instance = new HmsMessaging();
            INSTANCES.put(app, instance);
        }
        return instance;
    }

    public boolean isAutoInitEnabled() {
        return autoInitEnabled;
    }

    public void setAutoInitEnabled(boolean enabled) {
        autoInitEnabled = enabled;
    }

    public void subscribe(String topic) {
    }

    public void turnOffPush() {
        pushOn = false;
    }

    public void turnOnPush() {
        pushOn = true;
    }

    // Read by tests.
    public boolean isPushOn() {
        return pushOn;
    }
}
