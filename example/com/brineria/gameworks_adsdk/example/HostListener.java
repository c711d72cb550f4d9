/*
 * Serves in one object as the show, reward and banner listener, and also as the preload listener
 * when it is passed to preloadAd. Every callback from one adapter therefore reaches a single
 * consumer, in the order the callbacks arrive. The example prints these lines, and the tests
 * collect them in a list and compare them with exact expected strings.
 */
package com.brineria.gameworks_adsdk.example;

import com.brineria.gameworks_adsdk.gwadsdkcore.IGameworksADBannerListener;
import com.brineria.gameworks_adsdk.gwadsdkcore.IGameworksADPreloadListener;
import com.brineria.gameworks_adsdk.gwadsdkcore.IGameworksADRewardListener;
import com.brineria.gameworks_adsdk.gwadsdkcore.IGameworksADShowListener;
import com.brineria.gameworks_adsdk.gwadsdkcore.IGameworksADTemplate;

import java.util.function.Consumer;

/**
 * The ad manager's listeners: hands each callback, as "name(arguments)", to a consumer.
 */
public class HostListener implements IGameworksADPreloadListener, IGameworksADShowListener,
        IGameworksADRewardListener, IGameworksADBannerListener {
    /**
     * The listener keeps no state besides this consumer, so what happens to each line is up to
     * whoever created it.
     */
    private final Consumer<String> out;

    public HostListener(Consumer<String> out) {
        this.out = out;
    }

    /** Hands this listener to the adapter, as the ad manager does before it starts it. */
    public void attachTo(IGameworksADTemplate adapter) {
        adapter.setAdListener(this);
        adapter.setAdRewardListener(this);
        adapter.setBannerListener(this);
    }

    private void hear(String callback, String... args) {
        // Arguments are joined with a comma and a space, so onPreloadFailed("toutiao", "no ad to
        // fill") becomes "onPreloadFailed(toutiao, no ad to fill)". With no arguments, the line
        // would end in "()".
        out.accept(callback + "(" + String.join(", ", args) + ")");
    }

    /**
     * The callback names are literal strings that the tests match exactly, so renaming one here
     * breaks them.
     */
    @Override
    public void onPreloadSuccess(String pluginName) {
        hear("onPreloadSuccess", pluginName);
    }

    @Override
    public void onVideoADLoaded(String pluginName) {
        hear("onVideoADLoaded", pluginName);
    }

    @Override
    public void onPreloadFailed(String code, String message) {
        hear("onPreloadFailed", code, message);
    }

    @Override
    public void onShowSuccess(String pluginName) {
        hear("onShowSuccess", pluginName);
    }

    @Override
    public void onShowFailed(String code, String message) {
        hear("onShowFailed", code, message);
    }

    @Override
    public void onADClick(String message) {
        hear("onADClick", message);
    }

    @Override
    public void onADClose(String message) {
        hear("onADClose", message);
    }

    @Override
    public void onADComplete(String pluginName) {
        hear("onADComplete", pluginName);
    }

    @Override
    public void onADRewardSuccess(String pluginName) {
        hear("onADRewardSuccess", pluginName);
    }

    @Override
    public void onADRewardFailed(String code, String message) {
        hear("onADRewardFailed", code, message);
    }

    @Override
    public void onBannerError(String message) {
        hear("onBannerError", message);
    }

    @Override
    public void onBannerClose(String pluginName) {
        hear("onBannerClose", pluginName);
    }
}
