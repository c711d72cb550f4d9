/*
 * Checks the sigmob adapter against the shipped settings and the static userClicks and userSkips
 * flags. It covers the callbacks a preload and a show raise and their order, and confirms that
 * interstitials and banners are never offered. It also checks how priorities and the appid switch
 * the plugin off, and how failed loads are retried on a five-second clock.
 */
package com.brineria.gameworks_adsdk.gwadsdk_sigmob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.brineria.gameworks_adsdk.AdapterTestBase;
import com.sigmob.windad.WindAds;
import com.sigmob.windad.rewardedVideo.WindRewardedVideoAd;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

public class GWADSDK_sigmobTest extends AdapterTestBase {
    /**
     * The log text the adapter writes on each failed video load; counting it counts the failed
     * load attempts.
     */
    private static final String LOAD_ERROR = "GWADSDK_sigmob::onVideoAdLoadError";

    @Test
    public void initComponentsStartsTheSdk() {
        GWADSDK_sigmob sigmob = new GWADSDK_sigmob();
        sigmob.enableTestMode();
        sigmob.initComponents(activity);
        assertTrue(WindAds.sharedAds().isStarted());
    }

    @Test
    public void preloadTellsTheHostTheVideoLoaded() {
        GWADSDK_sigmob sigmob = started(new GWADSDK_sigmob());
        assertEquals(Arrays.asList("onPreloadSuccess(sigmob)", "onVideoADLoaded(sigmob)"), heard);
        assertTrue(sigmob.isVideoAdAvaliable());
    }

    @Test
    public void showPlaysTheVideoThenRewardsAndReloads() {
        GWADSDK_sigmob sigmob = started(new GWADSDK_sigmob());
        heard.clear();
        // With userClicks set, the played video also reports a click before its close.
        WindRewardedVideoAd.userClicks = true;
        sigmob.showAd(activity, "any type");
        runLooper();
        assertEquals(Arrays.asList("onShowSuccess(sigmob)", "onADClick(adClick)",
                "onADClose(adClose)", "onADRewardSuccess(sigmob)"), heardSoFar());
        // The shown video is used up until a reload, which has happened by the time 5000 ms have
        // passed.
        assertFalse(sigmob.isVideoAdAvaliable());
        runLooperFor(5000);
        assertTrue(sigmob.isVideoAdAvaliable());
    }

    @Test
    public void interstitialsAreNotOffered() {
        GWADSDK_sigmob sigmob = started(new GWADSDK_sigmob());
        heard.clear();
        sigmob.showAd(activity, "inst");
        runLooper();
        // showAd with inst raises nothing at all, while showInstAd below answers at once, without
        // the looper.
        assertEquals(List.of(), heard);
        sigmob.showInstAd(activity);
        assertEquals(List.of("onShowFailed(fail, no ad)"), heard);
    }

    @Test
    public void reportsNameVersionPrioritiesAndAvailability() throws Exception {
        GWADSDK_sigmob sigmob = started(new GWADSDK_sigmob());
        assertEquals("sigmob", sigmob.getPluginName());
        assertEquals("2.9.3", sigmob.getVersionCode());
        assertEquals(10, sigmob.getPriority("inst"));
        assertEquals(10, sigmob.getPriority("video"));
        assertEquals(1, sigmob.getPriority("banner"));
        assertEquals(0, sigmob.getPriority("splash"));
        setting("sigmob.video.priority", "7");
        // The new value shows straight away because priorities are read from the settings on each
        // call.
        assertEquals(7, sigmob.getPriority("video"));
        assertFalse(sigmob.isInstAdAvaliable());
        assertFalse(sigmob.isBannerAdAvaliable());
    }

    @Test
    public void lowPrioritiesLeaveTheSdkOff() throws Exception {
        setting("sigmob.inst.priority", "1");
        // An inst priority of 1 and a video priority of 0 are low enough that initComponents does
        // not start the SDK and the preload raises nothing.
        setting("sigmob.video.priority", "0");
        GWADSDK_sigmob sigmob = started(new GWADSDK_sigmob());
        assertFalse(WindAds.sharedAds().isStarted());
        assertEquals(List.of(), heard);
        sigmob.showVideoAd(activity);
        assertEquals(List.of("onShowFailed(fail, not ready)"), heard);
    }

    @Test
    public void emptyOrNullAppIdLoadsNothing() throws Exception {
        // The text "null" is treated like an empty appid: no load is even tried, so no load error
        // is logged.
        for (String appId : new String[] {"", "null"}) {
            setting("sigmob.appid", appId);
            started(new GWADSDK_sigmob());
            assertEquals(List.of(), heard);
            assertEquals(0, logged(LOAD_ERROR));
        }
    }

    @Test
    public void loadErrorsRetryFiveTimesFiveSecondsApartUntilALoadSucceeds() throws Exception {
        setting("sigmob.video.scene_id", "");
        GWADSDK_sigmob sigmob = started(new GWADSDK_sigmob());
        // Trace with an empty scene id: the load at 0 ms fails, the retries at 5000 ms and 10000
        // ms fail, and once the scene id is set the load at 15000 ms succeeds.
        assertEquals(1, logged(LOAD_ERROR));
        runLooperFor(4999);
        assertEquals(1, logged(LOAD_ERROR));
        runLooperFor(1);
        assertEquals(2, logged(LOAD_ERROR));
        runLooperFor(5000);
        setting("sigmob.video.scene_id", "scene");
        runLooperFor(5000);
        assertEquals(List.of("onPreloadSuccess(sigmob)", "onVideoADLoaded(sigmob)"), heard);

        setting("sigmob.video.scene_id", "");
        sigmob.reloadAd(activity);
        runLooperFor(60_000);
        // The 3 earlier failures plus 6 after reloadAd: one attempt and five retries, then nothing
        // more for the rest of the minute, so the retry count starts over for a new load.
        assertEquals(3 + 6, logged(LOAD_ERROR));
    }

    @Test
    public void aVideoClosedBeforeItsEndIsNotRewarded() {
        GWADSDK_sigmob sigmob = started(new GWADSDK_sigmob());
        heard.clear();
        WindRewardedVideoAd.userSkips = true;
        sigmob.showVideoAd(activity);
        runLooper();
        assertEquals(Arrays.asList("onShowSuccess(sigmob)", "onADClose(adClose)",
                "onADRewardFailed(fail, reward not complete)"), heard);
    }

    @Test
    public void showWithoutALoadedVideo() throws Exception {
        GWADSDK_sigmob sigmob = new GWADSDK_sigmob();
        listener.attachTo(sigmob);
        sigmob.initComponents(activity);
        sigmob.showVideoAd(activity);
        runLooper();
        // Before any preload, showVideoAd raises nothing; with an empty scene id it fails at once.
        assertEquals(List.of(), heard);
        setting("sigmob.video.scene_id", "");
        sigmob.showVideoAd(activity);
        assertEquals(List.of("onShowFailed(fail, sigmob play failed.)"), heard);
    }
}
