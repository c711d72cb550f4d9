// Stand-in for the Sigmob ad SDK: its entry point. Starts a local session that the stand-in
// rewarded video serves from; no ad service is reached.
package com.sigmob.windad;

import android.content.Context;
import android.text.TextUtils;

public class WindAds {
    private static WindAds instance;

    private boolean started = false;

    public static synchronized WindAds sharedAds() {
        if (instance == null) {
            instance = new WindAds();
        }
        return instance;
    }

    /**
     * Ignored here; Sigmob turns on its debug logs.
     */
    public void setDebugEnable(boolean debug) {
    }

    public void setUserGDPRConsentStatus(WindConsentStatus status) {
    }

    /** Starts the SDK; a start without an app id fails and leaves it off. */
    public boolean startWithOptions(Context context, WindAdOptions options) {
        started = context != null && !TextUtils.isEmpty(options.getAppId());
        return started;
    }

    public boolean isStarted() {
        return started;
    }
}
