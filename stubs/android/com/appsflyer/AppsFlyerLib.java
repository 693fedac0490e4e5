// Stand-in for the AppsFlyer attribution SDK (an ad-attribution service that is not rebuilt here; the
// served SDK needs companion libraries at run time that no registry here serves). It sends nothing: it
// keeps the names of the events it is given, in order, and gives this install one id.
package com.appsflyer;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class AppsFlyerLib {
    private static final AppsFlyerLib INSTANCE = new AppsFlyerLib();

    private final String uid = UUID.randomUUID().toString();
    private final List<String> events = new ArrayList<>();

    public static AppsFlyerLib getInstance() {
        return INSTANCE;
    }

    public void setMinTimeBetweenSessions(int seconds) {
    }

    public AppsFlyerLib init(String devKey, AppsFlyerConversionListener listener, Context context) {
        return this;
    }

    public void start(Context context) {
    }

    public synchronized void logEvent(Context context, String eventName, Map<String, Object> eventValues) {
        events.add(eventName);
    }

    public void setCustomerUserId(String id) {
    }

    public String getAppsFlyerUID(Context context) {
        return uid;
    }

    /** The names of the events logged so far. */
    public synchronized List<String> getLoggedEvents() {
        return new ArrayList<>(events);
    }
}
