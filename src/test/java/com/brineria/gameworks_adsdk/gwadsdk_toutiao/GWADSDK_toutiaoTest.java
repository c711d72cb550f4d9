/*
 * Checks the toutiao adapter against the shipped settings and the static TTAdSdk switches noFill
 * and userSkips. It covers SDK start-up, the loads that follow preloads and shows, and the
 * banner's placement, size, hiding and removal. It also checks error retries and how low
 * priorities or an empty appid switch the plugin off. The banner checks read the content root
 * directly.
 */
package com.brineria.gameworks_adsdk.gwadsdk_toutiao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.brineria.gameworks_adsdk.AdapterTestBase;
import com.bytedance.sdk.openadsdk.TTAdSdk;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class GWADSDK_toutiaoTest extends AdapterTestBase {
    /**
     * Successful interstitial and video loads are both reported with this one line, so the tests
     * can only count them.
     */
    private static final String LOADED = "onPreloadSuccess(toutiao)";

    private ViewGroup contentRoot() {
        return activity.findViewById(android.R.id.content);
    }

    /** The banner container on the content root, or null when there is none. */
    private FrameLayout banner() {
        // The cast assumes the banner container, a FrameLayout, is the root's first child.
        return contentRoot().getChildCount() == 0 ? null : (FrameLayout) contentRoot().getChildAt(0);
    }

    @Test
    public void initComponentsStartsTheSdkWithAppIdAndLabel() {
        GWADSDK_toutiao toutiao = new GWADSDK_toutiao();
        toutiao.enableTestMode();
        toutiao.initComponents(activity);
        // The appid comes from the shipped settings file, and the app name from the channel's
        // app_name string resource.
        assertEquals("YOUR_TOUTIAO_APP_ID", TTAdSdk.getConfig().getAppId());
        assertEquals(activity.getString(com.brineria.channel_pujia8.R.string.app_name),
                TTAdSdk.getConfig().getAppName());
        // Calling enableTestMode before initComponents shows up as exactly one isDebugMode:true
        // log line.
        assertEquals(1, logged("isDebugMode:true"));
    }

    @Test
    public void preloadLoadsInterstitialAndRewardedVideo() throws Exception {
        GWADSDK_toutiao toutiao = started(new GWADSDK_toutiao());
        // A full preload reports four loads, and reloadAd reports two more.
        assertEquals(Collections.nCopies(4, LOADED), heardSoFar());
        assertTrue(toutiao.isInstAdAvaliable());
        assertTrue(toutiao.isVideoAdAvaliable());

        toutiao.reloadAd(activity);
        runLooper();
        assertEquals(Collections.nCopies(2, LOADED), heard);
    }

    @Test
    public void interstitialLoadsOnlyWhenItIsAFullScreenVideo() throws Exception {
        // With is_inst_ad_video set to false, the count drops to two and isInstAdAvaliable stays
        // false.
        setting("toutiao.inst.is_inst_ad_video", "false");
        GWADSDK_toutiao toutiao = started(new GWADSDK_toutiao());
        assertEquals(Collections.nCopies(2, LOADED), heard);
        assertFalse(toutiao.isInstAdAvaliable());
    }

    @Test
    public void rewardedVideoPlaysRewardsAndLoadsTheNext() {
        GWADSDK_toutiao toutiao = started(new GWADSDK_toutiao());
        heard.clear();
        toutiao.showAd(activity, "video");
        runLooper();
        // After a finished video, the order is show, reward, close, then two fresh loads.
        assertEquals(Arrays.asList("onShowSuccess(toutiao)", "onADRewardSuccess(toutiao)",
                "onADClose(ok)", LOADED, LOADED), heardSoFar());

        TTAdSdk.userSkips = true;
        toutiao.showVideoAd(activity);
        runLooper();
        // A skipped video reports onShowFailed, with the adapter's failure text where the reward
        // was, not onADRewardFailed as sigmob does.
        assertEquals(Arrays.asList("onShowSuccess(toutiao)", "onShowFailed(toutiao, 跳过了广告)",
                "onADClose(ok)", LOADED, LOADED), heard);
    }

    @Test
    public void interstitialPlaysAndLoadsTheNext() {
        GWADSDK_toutiao toutiao = started(new GWADSDK_toutiao());
        heard.clear();
        toutiao.showAd(activity, "inst");
        runLooper();
        // An interstitial reports completion and a close that carries the plugin name rather than
        // ok, then two loads.
        assertEquals(Arrays.asList("onShowSuccess(toutiao)", "onADComplete(toutiao)",
                "onADClose(toutiao)", LOADED, LOADED), heard);
    }

    @Test
    public void showsBeforeALoadAnswerNotReady() throws Exception {
        TTAdSdk.noFill = true;
        GWADSDK_toutiao toutiao = started(new GWADSDK_toutiao());
        heard.clear();
        toutiao.showAd(activity, "video");
        toutiao.showAd(activity, "inst");
        // With noFill nothing loads, so both shows fail at once, without the looper, each naming
        // its ad type.
        assertEquals(Arrays.asList("onShowFailed(toutiao, toutiao reward video ad not ready)",
                "onShowFailed(toutiao, toutiao inst ad not ready)"), heard);
    }

    @Test
    public void bannerShowsHidesReloadsHiddenAndUnhides() {
        GWADSDK_toutiao toutiao = started(new GWADSDK_toutiao());
        toutiao.setBannerLayoutGravity(Gravity.TOP);
        toutiao.showBanner(activity);
        runLooper();
        FrameLayout banner = banner();
        assertEquals(Gravity.TOP | Gravity.CENTER_HORIZONTAL,
                ((FrameLayout.LayoutParams) banner.getLayoutParams()).gravity);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals(1, banner.getChildCount());

        toutiao.hideBanner(activity);
        // hideBanner removes the container from the root at once rather than hiding it.
        assertNull(banner());

        toutiao.reloadBanner(activity);
        runLooper();
        // reloadBanner after a hide puts the container back but GONE; showBanner then makes it
        // visible without the looper.
        assertEquals(View.GONE, banner().getVisibility());
        toutiao.showBanner(activity);
        assertEquals(View.VISIBLE, banner().getVisibility());
    }

    @Test
    public void bannerSizeAndEdgeFollowTheScreen() {
        // Each screen rebuilds the activity with new qualifiers. Portrait 1080x1920 dp expects
        // 972x151 px, and landscape 1920x1080 dp expects 1081x169 px, both at mdpi, where one dp
        // is one pixel.
        String[][] screens = {{"w1080dp-h1920dp-mdpi", "972x151"}, {"w1920dp-h1080dp-mdpi", "1081x169"}};
        for (String[] screen : screens) {
            RuntimeEnvironment.setQualifiers(screen[0]);
            activity = Robolectric.buildActivity(android.app.Activity.class).setup().get();
            GWADSDK_toutiao toutiao = started(new GWADSDK_toutiao());
            // LEFT is not honoured: the banner still goes to the bottom centre.
            toutiao.setBannerLayoutGravity(Gravity.LEFT);
            toutiao.showBanner(activity);
            runLooper();
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) banner().getLayoutParams();
            assertEquals(screen[1], params.width + "x" + params.height);
            assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, params.gravity);
        }
    }

    @Test
    public void dislikedBannerIsTakenDown() {
        GWADSDK_toutiao toutiao = started(new GWADSDK_toutiao());
        heard.clear();
        toutiao.showBanner(activity);
        runLooper();
        // A click on the ad view inside the container takes the container down and reports one
        // onBannerClose.
        banner().getChildAt(0).performClick();
        runLooper();
        assertNull(banner());
        assertEquals(List.of("onBannerClose(toutiao)"), heard);
    }

    @Test
    public void bannerLoadErrorIsReportedAndRetried() {
        GWADSDK_toutiao toutiao = started(new GWADSDK_toutiao());
        heard.clear();
        TTAdSdk.noFill = true;
        toutiao.showBanner(activity);
        runLooper();
        // All six errors arrive within one runLooper, which moves no time, so these banner retries
        // are not delayed.
        assertEquals(Collections.nCopies(6, "onBannerError(no ad to fill)"), heard);
    }

    @Test
    public void preloadErrorsRetrySixTimesInAllSlots() throws Exception {
        setting("toutiao.inst.scene_id", "");
        TTAdSdk.noFill = true;
        GWADSDK_toutiao toutiao = started(new GWADSDK_toutiao());
        // Six preload failures in all, then a single banner error: once the preload has used up
        // the retries, the banner load gets none, unlike the six banner errors in the test above.
        assertEquals(Collections.nCopies(6, "onPreloadFailed(toutiao, no ad to fill)"), heardSoFar());
        toutiao.showBanner(activity);
        runLooper();
        assertEquals(List.of("onBannerError(no ad to fill)"), heard);
    }

    @Test
    public void reportsNameVersionPrioritiesAndAvailability() throws Exception {
        GWADSDK_toutiao toutiao = new GWADSDK_toutiao();
        assertEquals("toutiao", toutiao.getPluginName());
        assertEquals("2.1.0.3", toutiao.getVersionCode());
        for (String type : new String[] {"inst", "video", "banner"}) {
            // Each of the three types has priority 10 here; an unknown type gets 0.
            assertEquals(10, toutiao.getPriority(type));
        }
        assertEquals(0, toutiao.getPriority("splash"));
        assertFalse(toutiao.isInstAdAvaliable());
        assertFalse(toutiao.isVideoAdAvaliable());
        // The banner counts as available without any load; a priority of 1 or an empty scene id,
        // both read on each call, makes it unavailable.
        assertTrue(toutiao.isBannerAdAvaliable());
        setting("toutiao.banner.priority", "1");
        assertFalse(toutiao.isBannerAdAvaliable());
        setting("toutiao.banner.priority", "5");
        setting("toutiao.banner.scene_id", "");
        assertFalse(toutiao.isBannerAdAvaliable());
    }

    @Test
    public void activityDestroyTakesTheBannerDownAndStopsLoads() {
        GWADSDK_toutiao toutiao = started(new GWADSDK_toutiao());
        toutiao.showBanner(activity);
        runLooper();
        View ad = banner().getChildAt(0);
        heard.clear();
        toutiao.onActivityDestroy(activity);
        assertNull(banner());
        // performClick returns false because the ad view has no click listener left after destroy.
        assertFalse(ad.performClick());
        toutiao.preloadAd(activity, listener);
        runLooper();
        assertEquals(List.of(), heard);
    }

    @Test
    public void bannerShowsAgainAfterARewardedVideo() {
        GWADSDK_toutiao toutiao = started(new GWADSDK_toutiao());
        toutiao.showVideoAd(activity);
        runLooper();
        toutiao.hideBanner(activity);
        toutiao.showBanner(activity);
        runLooper();
        assertEquals(View.VISIBLE, banner().getVisibility());
    }

    private void assertSwitchedOff() {
        GWADSDK_toutiao toutiao = started(new GWADSDK_toutiao());
        assertNull(TTAdSdk.getConfig());
        toutiao.showAd(activity, "video");
        toutiao.showBanner(activity);
        runLooper();
        assertEquals(List.of(), heard);
        assertNull(banner());
    }

    @Test
    public void switchedOffWithLowPrioritiesOrNoAppId() throws Exception {
        String[] priorities = {"toutiao.inst.priority", "toutiao.video.priority", "toutiao.banner.priority"};
        for (String key : priorities) {
            // Priority 1 for every type switches the plugin off; the second run restores 10 and
            // empties the appid instead.
            setting(key, "1");
        }
        assertSwitchedOff();
        for (String key : priorities) {
            setting(key, "10");
        }
        setting("toutiao.appid", "");
        assertSwitchedOff();
    }
}
