// Stand-in for the Pangle ad SDK: loads ads. A load fills when its code id is set and the
// network fills (TTAdSdk.noFill), else it answers an error; callbacks come on the main thread.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.Collections;
import java.util.List;
import java.util.function.BiConsumer;

public class TTAdNative {
    private static final int NO_AD = 20001;

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    TTAdNative(Context context) {
        this.context = context;
    }

    /** Answers on the main thread: fills when the code id is set and the network fills. */
    private void load(AdSlot adSlot, BiConsumer<Integer, String> onError, Runnable onFill) {
        mainHandler.post(() -> {
            if (TTAdSdk.noFill || TextUtils.isEmpty(adSlot.getCodeId())) {
                onError.accept(NO_AD, "no ad to fill");
            } else {
                onFill.run();
            }
        });
    }

    public void loadFullScreenVideoAd(AdSlot adSlot, FullScreenVideoAdListener listener) {
        load(adSlot, listener::onError, () -> {
            listener.onFullScreenVideoAdLoad(new TTFullScreenVideoAd());
            listener.onFullScreenVideoCached();
        });
    }

    public void loadRewardVideoAd(AdSlot adSlot, RewardVideoAdListener listener) {
        load(adSlot, listener::onError, () -> {
            listener.onRewardVideoAdLoad(new TTRewardVideoAd());
            listener.onRewardVideoCached();
        });
    }

    public void loadBannerExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
        load(adSlot, listener::onError, () -> listener.onNativeExpressAdLoad(
                Collections.singletonList(new TTNativeExpressAd(context))));
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

        void onFullScreenVideoCached();
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();
    }

    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }
}
