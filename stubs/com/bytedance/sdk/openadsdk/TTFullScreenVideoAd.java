// Stand-in for the Pangle ad SDK: a loaded full-screen video. A show plays it through on the main
// thread: shown, completed (or skipped when TTAdSdk.userSkips), closed.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class TTFullScreenVideoAd {
    private FullScreenVideoAdInteractionListener listener;

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener l) {
        listener = l;
    }

    public void showFullScreenVideoAd(Activity activity, TTAdConstant.RitScenes scene, String sceneName) {
        final boolean skips = TTAdSdk.userSkips;
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onAdShow();
            if (skips) {
                listener.onSkippedVideo();
            } else {
                listener.onVideoComplete();
            }
            listener.onAdClose();
        });
    }

    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();
    }
}
