// Stand-in for the Pangle ad SDK: a loaded rewarded video. A show plays it through on the main
// thread: shown, completed and rewarded (or skipped when TTAdSdk.userSkips), closed.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class TTRewardVideoAd {
    private RewardAdInteractionListener listener;

    public void setRewardAdInteractionListener(RewardAdInteractionListener l) {
        listener = l;
    }

    /**
     * Ignored here, so no download callback ever comes, unlike the SDK.
     */
    public void setDownloadListener(TTAppDownloadListener l) {
    }

    public void showRewardVideoAd(Activity activity, TTAdConstant.RitScenes scene, String sceneName) {
        final boolean skips = TTAdSdk.userSkips;
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onAdShow();
            if (skips) {
                listener.onSkippedVideo();
            } else {
                listener.onVideoComplete();
                listener.onRewardVerify(true, 1, sceneName);
            }
            listener.onAdClose();
        });
    }

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName);

        void onSkippedVideo();
    }
}
