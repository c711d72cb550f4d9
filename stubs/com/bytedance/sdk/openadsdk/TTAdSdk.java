// Stand-in for the Pangle ad SDK: its entry point. No ad service is reached: loads fill locally.
// What the network and the user do is set by a test or the example through noFill and userSkips;
// by default a load fills and a video is watched to the end.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdSdk {
    /** The network has nothing to fill: every load answers an error. */
    public static boolean noFill = false;
    /** The user skips the next videos shown. */
    public static boolean userSkips = false;

    private static TTAdConfig config;

    public static TTAdManager init(Context context, TTAdConfig config) {
        TTAdSdk.config = config;
        return new TTAdManager();
    }

    /** What the SDK was last started with. */
    public static TTAdConfig getConfig() {
        return config;
    }
}
