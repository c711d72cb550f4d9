/*
 * The contract an ad-network plugin meets so that the ad manager can start it, ask what it can
 * show and at what priority, show or hide ads, route its callbacks to listeners and follow the
 * activity lifecycle.
 */
package com.brineria.gameworks_adsdk.gwadsdkcore;

import android.app.Activity;

/**
 * What the ad manager drives an ad-network plugin through.
 */
public interface IGameworksADTemplate {
    void enableTestMode();

    void initComponents(Activity context);

    boolean isInstAdAvaliable();

    boolean isVideoAdAvaliable();

    boolean isBannerAdAvaliable();

    /**
     * The tests expect 0 for a type a plugin has no setting for, such as splash.
     */
    int getPriority(String adType);

    String getPluginName();

    String getVersionCode();

    void preloadAd(Activity context, IGameworksADPreloadListener listener);

    void reloadAd(Activity context);

    void reloadBanner(Activity context);

    /**
     * In the tests, sigmob plays its video for any type except inst, while toutiao takes inst and
     * video.
     */
    void showAd(Activity context, String type);

    void hideBanner(Activity context);

    void showBanner(Activity context);

    void showInstAd(Activity context);

    void showVideoAd(Activity context);

    void setAdListener(IGameworksADShowListener listener);

    void setBannerListener(IGameworksADBannerListener listener);

    void setAdRewardListener(IGameworksADRewardListener listener);

    void setAdEventTrackListener(IGameworksAdEventTrackListener listener);

    void setBannerLayoutGravity(int gravity);

    void onActivityStart(Activity activity);

    void onActivityResume(Activity activity);

    void onActivityPause(Activity activity);

    void onActivityStop(Activity activity);

    void onActivityDestroy(Activity activity);
}
