package com.brineria.gameworks_adsdk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.brineria.gameworks_adsdk.data.GWADLocalData;
import com.brineria.gameworks_adsdk.example.HostListener;
import com.brineria.gameworks_adsdk.gwadsdkcore.IGameworksADTemplate;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.sigmob.windad.WindAds;
import com.sigmob.windad.rewardedVideo.WindRewardedVideoAd;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

/**
 * Plays the ad manager: one activity, one listener that records what it hears, the shipped
 * settings read afresh and the ad SDK stand-ins started afresh for each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AdapterTestBase {
    protected final List<String> heard = new ArrayList<>();
    protected final HostListener listener = new HostListener(heard::add);
    protected Activity activity;

    @Before
    public void startHost() throws Exception {
        // Reset so each test rereads the shipped settings and restarts the SDKs; these field names
        // must match those classes.
        setStatic(GWADLocalData.class, "instance", null);
        setStatic(WindAds.class, "instance", null);
        setStatic(WindRewardedVideoAd.class, "instance", null);
        setStatic(TTAdSdk.class, "config", null);
        // The behaviour switches that the tests flip are put back to plain success.
        WindRewardedVideoAd.userClicks = false;
        WindRewardedVideoAd.userSkips = false;
        TTAdSdk.noFill = false;
        TTAdSdk.userSkips = false;
        // Built after the resets, so nothing created earlier refers to it.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    /** Changes one setting, as if the shipped settings file said so. */
    protected static void setting(String key, String value) throws Exception {
        Field field = GWADLocalData.class.getDeclaredField("properties");
        field.setAccessible(true);
        ((Properties) field.get(GWADLocalData.GetInstance())).setProperty(key, value);
    }

    /** Starts the adapter and preloads, as the ad manager does. */
    protected <T extends IGameworksADTemplate> T started(T adapter) {
        // Attached before initComponents so that callbacks raised during the preload reach the
        // listener.
        listener.attachTo(adapter);
        adapter.initComponents(activity);
        adapter.preloadAd(activity, listener);
        // Runs callbacks that are due now; delayed retries need runLooperFor.
        runLooper();
        return adapter;
    }

    protected static void runLooper() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void runLooperFor(long millis) {
        // Advances the looper clock, firing delayed actions whose time has come, such as 5000 ms
        // retries.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** How many times the adapters have logged a message holding the text. */
    protected static long logged(String text) {
        return ShadowLog.getLogs().stream().filter(l -> l.msg.contains(text)).count();
    }

    /** Takes what the listener has heard so far, and forgets it. */
    protected List<String> heardSoFar() {
        // Copied before clearing, so the returned list stays intact as later callbacks arrive.
        List<String> taken = new ArrayList<>(heard);
        heard.clear();
        return taken;
    }
}
