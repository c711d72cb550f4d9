/*
 * Plays the ad manager for the sigmob and toutiao adapters under Robolectric, and prints each step
 * and every callback instead of asserting. Both adapters are preloaded, listed by priority and
 * availability, and shown a video and an interstitial. Toutiao's banner is then shown, measured
 * and hidden, and both adapters are destroyed. The main looper is drained after each step so that
 * callbacks print under the step that caused them.
 */
package com.brineria.gameworks_adsdk.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.brineria.gameworks_adsdk.gwadsdk_sigmob.GWADSDK_sigmob;
import com.brineria.gameworks_adsdk.gwadsdk_toutiao.GWADSDK_toutiao;
import com.brineria.gameworks_adsdk.gwadsdkcore.IGameworksADTemplate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The ad manager's part, run under Robolectric: creates both adapters, hands them listeners that
 * print every callback, and drives them through a game's session. Settings come from the
 * gwadsdk.properties file that ships with the library.
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleHost {

    /**
     * Runs every task already due on the main looper without moving the clock, so work posted with
     * a delay, such as a RunDelayAction retry, stays queued.
     */
    private static void runLooper() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void say(String line) {
        System.out.println(line);
    }

    @Test
    public void run() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        GWADSDK_sigmob sigmob = new GWADSDK_sigmob();
        GWADSDK_toutiao toutiao = new GWADSDK_toutiao();
        IGameworksADTemplate[] adapters = {sigmob, toutiao};

        for (IGameworksADTemplate adapter : adapters) {
            String name = adapter.getPluginName();
            // The name is captured for each adapter, so a callback line such as
            // onPreloadSuccess(sigmob) prints as "[sigmob] onPreloadSuccess(sigmob)".
            HostListener listener = new HostListener(line -> say("[" + name + "] " + line));
            listener.attachTo(adapter);
            say("== " + name + " " + adapter.getVersionCode() + ": initComponents, preloadAd");
            adapter.initComponents(activity);
            adapter.preloadAd(activity, listener);
            // Draining here keeps this adapter's preload callbacks under its own heading, before
            // the next adapter starts.
            runLooper();
        }
        for (IGameworksADTemplate adapter : adapters) {
            for (String type : new String[] {"inst", "video", "banner"}) {
                boolean available = type.equals("inst") ? adapter.isInstAdAvaliable()
                        : type.equals("video") ? adapter.isVideoAdAvaliable()
                        : adapter.isBannerAdAvaliable();
                say("[" + adapter.getPluginName() + "] " + type + ": priority "
                        + adapter.getPriority(type) + ", available " + available);
            }
        }
        for (IGameworksADTemplate adapter : adapters) {
            say("== " + adapter.getPluginName() + ": showAd(video)");
            adapter.showAd(activity, "video");
            runLooper();
        }
        say("== toutiao: showAd(inst)");
        toutiao.showAd(activity, "inst");
        runLooper();
        say("== sigmob: showInstAd");
        // Sigmob's interstitial goes through showInstAd because, as its tests show, showAd with
        // inst reports nothing, while showInstAd answers with onShowFailed.
        sigmob.showInstAd(activity);
        runLooper();

        say("== toutiao: showBanner");
        ViewGroup root = activity.findViewById(android.R.id.content);
        toutiao.showBanner(activity);
        runLooper();
        for (int i = 0; i < root.getChildCount(); i++) {
            View banner = root.getChildAt(i);
            // The cast holds because the content root is a FrameLayout, which keeps
            // FrameLayout.LayoutParams on its children.
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) banner.getLayoutParams();
            // Only a gravity of exactly BOTTOM|CENTER_HORIZONTAL prints as bottom; anything else,
            // TOP|CENTER_HORIZONTAL included, prints as top. The screen size is printed beside the
            // banner size so the two can be compared.
            say("[toutiao] banner on the content root: " + params.width + "x" + params.height
                    + (params.gravity == (Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL)
                    ? ", bottom" : ", top") + " centre, visible "
                    + (banner.getVisibility() == View.VISIBLE) + ", screen "
                    + root.getResources().getDisplayMetrics().widthPixels + "x"
                    + root.getResources().getDisplayMetrics().heightPixels);
        }
        say("== toutiao: hideBanner");
        toutiao.hideBanner(activity);
        runLooper();
        say("[toutiao] views on the content root: " + root.getChildCount());

        for (IGameworksADTemplate adapter : adapters) {
            adapter.onActivityDestroy(activity);
        }
        say("== done");
    }
}
