// Stand-in for the Sigmob ad SDK: the rewarded video. A load fills its placement when the SDK is
// started and the placement id is set; a show plays the filled ad through. Callbacks come on the
// main thread. What the user does in the ad's own screen is set by a test or the example through
// userClicks and userSkips; by default the video is watched to the end without a click.
package com.sigmob.windad.rewardedVideo;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.sigmob.windad.WindAdError;
import com.sigmob.windad.WindAdRequest;
import com.sigmob.windad.WindAds;

import java.util.HashSet;
import java.util.Set;

public class WindRewardedVideoAd {
    private static WindRewardedVideoAd instance;

    /** The user clicks the next video shown. */
    public static boolean userClicks = false;
    /** The user closes the next video shown before its end. */
    public static boolean userSkips = false;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Set<String> filled = new HashSet<>();
    private WindRewardedVideoAdListener listener;

    public static synchronized WindRewardedVideoAd sharedInstance() {
        if (instance == null) {
            instance = new WindRewardedVideoAd();
        }
        return instance;
    }

    public void setWindRewardedVideoAdListener(WindRewardedVideoAdListener listener) {
        this.listener = listener;
    }

    public boolean loadAd(final WindAdRequest request) {
        final String placementId = request.getPlacementId();
        mainHandler.post(() -> {
            if (!WindAds.sharedAds().isStarted() || TextUtils.isEmpty(placementId)) {
                listener.onVideoAdLoadError(new WindAdError(500, "no ad to fill"), placementId);
                return;
            }
            filled.add(placementId);
            listener.onVideoAdLoadSuccess(placementId);
            listener.onVideoAdPreLoadSuccess(placementId);
        });
        return true;
    }

    public boolean isReady(String placementId) {
        if (TextUtils.isEmpty(placementId)) {
            throw new IllegalArgumentException("placementId is empty");
        }
        return filled.contains(placementId);
    }

    public boolean show(Activity activity, WindAdRequest request) {
        final String placementId = request.getPlacementId();
        if (!isReady(placementId)) {
            return false;
        }
        filled.remove(placementId);
        final boolean clicks = userClicks;
        final boolean skips = userSkips;
        mainHandler.post(() -> {
            listener.onVideoAdPlayStart(placementId);
            if (clicks) {
                listener.onVideoAdClicked(placementId);
            }
            if (!skips) {
                listener.onVideoAdPlayEnd(placementId);
            }
            listener.onVideoAdClosed(new WindRewardInfo(!skips), placementId);
        });
        return true;
    }
}
