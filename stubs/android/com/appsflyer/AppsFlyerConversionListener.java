// Stand-in for the AppsFlyer attribution SDK's conversion listener (an ad-attribution service; the served
// SDK needs companion libraries at run time that no registry here serves). The stand-in never calls it.
package com.appsflyer;

import java.util.Map;

public interface AppsFlyerConversionListener {
    void onConversionDataSuccess(Map<String, Object> conversionData);

    void onConversionDataFail(String errorMessage);

    void onAppOpenAttribution(Map<String, String> attributionData);

    void onAttributionFailure(String errorMessage);
}
