// Stand-in for Huawei Mobile Services push (HMS Core), a device service this machine lacks.
// It records what it is asked (auto-init, subscribed topics, push on/off) and does nothing else.
package com.huawei.hms.push;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

public class HmsMessaging {
    // One instance per application, so each run (and each test's application) starts clean.
    private static final WeakHashMap<Context, HmsMessaging> INSTANCES = new WeakHashMap<>();

    private boolean autoInitEnabled = false;
    private boolean pushOn = true;
    private final List<String> subscribedTopics = new ArrayList<>();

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
        if (!subscribedTopics.contains(topic)) {
            subscribedTopics.add(topic);
        }
    }

    public void turnOffPush() {
        pushOn = false;
    }

    public void turnOnPush() {
        pushOn = true;
    }

    // Read by tests.
    public List<String> getSubscribedTopics() {
        return new ArrayList<>(subscribedTopics);
    }

    // Read by tests.
    public boolean isPushOn() {
        return pushOn;
    }
}
