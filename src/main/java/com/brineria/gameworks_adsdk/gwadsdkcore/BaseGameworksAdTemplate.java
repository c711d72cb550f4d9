/*
 * Gives each plugin typed access to its settings by building keys from the plugin name and ad
 * type, and posts delayed work to the main thread.
 */
package com.brineria.gameworks_adsdk.gwadsdkcore;

import android.os.Handler;
import android.os.Looper;

import com.brineria.gameworks_adsdk.data.GWADLocalData;

/**
 * Settings and scheduling shared by the plugins. Settings are read from {@link GWADLocalData}
 * under the keys {@code <plugin>.appid}, {@code <plugin>.<type>.scene_id} and
 * {@code <plugin>.<type>.priority}.
 */
public abstract class BaseGameworksAdTemplate {

    /**
     * Goes through the singleton on every call with no caching, so a changed setting is seen on
     * the next read.
     */
    private static String read(String key, String defaultValue) {
        return GWADLocalData.GetInstance().readProperty(key, defaultValue);
    }

    private static int readPriority(String pluginName, String type, int defaultValue) {
        // The stored text is trimmed and then parsed. With no key, the default is turned into text
        // and parsed back, so a default of 10 gives "10" and then 10. A value that is not an
        // integer throws NumberFormatException.
        return Integer.parseInt(read(pluginName + "." + type + ".priority",
                String.valueOf(defaultValue)).trim());
    }

    protected String getAppid(String pluginName) {
        return read(pluginName + ".appid", "");
    }

    protected int getInstAdPriority(String pluginName, int defaultValue) {
        return readPriority(pluginName, "inst", defaultValue);
    }

    protected int getVideoAdPriority(String pluginName, int defaultValue) {
        return readPriority(pluginName, "video", defaultValue);
    }

    protected int getBannerAdPriority(String pluginName, int defaultValue) {
        return readPriority(pluginName, "banner", defaultValue);
    }

    protected String getInstSceneID(String pluginName) {
        return read(pluginName + ".inst.scene_id", "");
    }

    protected String getVideoSceneID(String pluginName) {
        return read(pluginName + ".video.scene_id", "");
    }

    protected String getBannerSceneID(String pluginName) {
        return read(pluginName + ".banner.scene_id", "");
    }

    /**
     * Runs the action on the main thread, delayMillis later.
     */
    protected void RunDelayAction(long delayMillis, Runnable action) {
        // Under Robolectric, the action waits until the test advances the clock by delayMillis.
        new Handler(Looper.getMainLooper()).postDelayed(action, delayMillis);
    }
}
