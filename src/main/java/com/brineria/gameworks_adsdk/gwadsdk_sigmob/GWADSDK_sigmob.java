/*
 * Adapts the Sigmob rewarded-video SDK to the Gameworks ad plugin interface and offers only
 * rewarded video, so interstitial and banner calls do nothing or report failure. initComponents
 * starts the SDK when the inst or video priority is above 1, and sets the flag that preloadAd,
 * isVideoReady and showVideoAd all check. preloadAd installs one listener on the shared
 * rewarded-video instance. That listener forwards load, play, click and close events to the
 * preload, show and reward listeners stored by the setters, and schedules delayed reloads after a
 * close or a load error. enableTestMode has to come before initComponents, and initComponents
 * before preloadAd.
 */
package com.brineria.gameworks_adsdk.gwadsdk_sigmob;

import android.app.Activity;
import android.text.TextUtils;

import com.brineria.gameworks_adsdk.data.GWADLocalData;
import com.brineria.gameworks_adsdk.gwadsdkcore.BaseGameworksAdTemplate;
import com.brineria.gameworks_adsdk.gwadsdkcore.IGameworksADBannerListener;
import com.brineria.gameworks_adsdk.gwadsdkcore.IGameworksADPreloadListener;
import com.brineria.gameworks_adsdk.gwadsdkcore.IGameworksADRewardListener;
import com.brineria.gameworks_adsdk.gwadsdkcore.IGameworksADShowListener;
import com.brineria.gameworks_adsdk.gwadsdkcore.IGameworksADTemplate;
import com.brineria.gameworks_adsdk.gwadsdkcore.IGameworksAdEventTrackListener;
import com.brineria.gameworks_adsdk.utils.GLog;
import com.brineria.gwjniutils.gwcoreutils.GWCoreUtils;
import com.sigmob.windad.WindAdError;
import com.sigmob.windad.WindAdOptions;
import com.sigmob.windad.WindAdRequest;
import com.sigmob.windad.WindAds;
import com.sigmob.windad.WindConsentStatus;
import com.sigmob.windad.rewardedVideo.WindRewardInfo;
import com.sigmob.windad.rewardedVideo.WindRewardedVideoAd;
import com.sigmob.windad.rewardedVideo.WindRewardedVideoAdListener;

public class GWADSDK_sigmob extends BaseGameworksAdTemplate implements
        IGameworksADTemplate {
    /**
     * Plugin identity returned by getPluginName, and used as the key for every appid, priority and
     * scene-id lookup.
     */
    public final static String ADSRV_MARK = "sigmob";
    public final static String ADSRV_VERSION = "2.9.3";

    /**
     * Property key for the app key; getAppKey passes its second argument to readProperty as the
     * fallback.
     */
    private final static String APPKEY_TAG = "sigmob.appkey";

    private String getAppKey() {
        return GWADLocalData.GetInstance().readProperty(APPKEY_TAG, "YOUR_SIGMOB_APP_KEY");
    }

    /**
     * Only initComponents reads this flag, so enableTestMode has an effect only if it is called
     * before initialization.
     */
    private boolean isDebugMode = false;

    @Override
    public void enableTestMode() {
        isDebugMode = true;
    }

    Activity currentActivity;
    private IGameworksADShowListener videoListener;
    private IGameworksADRewardListener rewardListener;
    private IGameworksADPreloadListener preloadListener;
    /**
     * Set true on preload success and false on preload failure.
     */
    private boolean videoAdAvaliable = false;
    /**
     * Set only at the end of an initComponents call that did not return early; it gates every SDK
     * call except the delayed reload.
     */
    private boolean isComponentsInitialized = false;

    /**
     * Budget for load-error retries, reset to 5 on each load success. Five failed loads in a row
     * each schedule a reload; the sixth finds the budget at 0 and stops.
     */
    private int retryCount = 5;

    @Override
    public synchronized void initComponents(Activity context) {
        // Stored for later use: shows and reloads go to this activity, whatever activity is passed
        // to those calls.
        currentActivity = context;
        String appid = getAppid(getPluginName());
        GLog.Log(String.format("GWADSDK_sigmob::initComponents: Init sigmob using appid:%s",
                appid));
        // Skips SDK start when neither inst nor video ranks above 1. With getPriority's default of
        // 10 it proceeds. With inst 1 and video 0 it returns, leaving isComponentsInitialized
        // false, so later preloads do nothing and showVideoAd reports "not ready".
        if (getPriority("inst") <= 1 && getPriority("video") <= 1) {
            return;
        }
        WindAds ad = WindAds.sharedAds();
        ad.setDebugEnable(isDebugMode);
        //搜索GDPR根据项目情况修改GDPR的值
        ad.setUserGDPRConsentStatus(WindConsentStatus.UNKNOW);
        // Starts the SDK on the application object with the configured appid and the app key from
        // getAppKey.
        ad.startWithOptions(currentActivity.getApplication(), new WindAdOptions(appid, getAppKey()));
        isComponentsInitialized = true;
    }

    @Override
    public boolean isInstAdAvaliable() {
        return false;
    }

    @Override
    public boolean isVideoAdAvaliable() {
        return isVideoReady();
    }

    @Override
    public boolean isBannerAdAvaliable() {
        return false;
    }

    @Override
    public int getPriority(String adType) {
        if (adType.equals("inst")) {
            return getInstAdPriority(getPluginName(), 10);
        } else if (adType.equals("video")) {
            return getVideoAdPriority(getPluginName(), 10);
        } else if (adType.equals("banner")) {
            return getBannerAdPriority(getPluginName(), 1);
        }
        return 0;
    }

    @Override
    public String getPluginName() {
        return ADSRV_MARK;
    }

    @Override
    public String getVersionCode() {

        return ADSRV_VERSION;
    }

    @Override
    public void preloadAd(final Activity context, final IGameworksADPreloadListener listener) {
        // The listener is replaced before the checks, so it changes even when preload exits early.
        // Early exits call no listener method.
        preloadListener = listener;
        String appid = getAppid(getPluginName());
        // Rejects both an empty appid and the literal text "null".
        if (TextUtils.isEmpty(appid) || TextUtils.equals(appid, "null")) {
            GLog.LogWarning(
                    "GWADSDK_sigmob::preloadAd: appid is null.Exit");
            return;
        }
        if (getPriority("inst") <= 1 && getPriority("video") <= 1) {
            return;
        }

        if (isComponentsInitialized) {
            WindRewardedVideoAd rewardedVideoAd = WindRewardedVideoAd.sharedInstance();
            // Each preloadAd call replaces the single listener on the shared instance; that
            // listener handles every placement.
            rewardedVideoAd.setWindRewardedVideoAdListener(new WindRewardedVideoAdListener() {
                @Override
                public void onVideoAdLoadSuccess(String placementId) {
                    // A completed load restores the full retry budget.
                    retryCount = 5;
                }

                @Override
                public void onVideoAdPreLoadSuccess(String placementId) {
                    GLog.LogWarning("GWADSDK_sigmob::缓存成功,有可播放的广告");
                    videoAdAvaliable = true;
                    if (preloadListener != null) {
                        preloadListener.onPreloadSuccess(GWADSDK_sigmob.this.getPluginName());
                        // A cached, playable ad is reported to the preload listener twice: as
                        // preload success and as a video load.
                        preloadListener.onVideoADLoaded(GWADSDK_sigmob.this.getPluginName());
                    }
                }

                @Override
                public void onVideoAdPreLoadFail(String placementId) {
                    videoAdAvaliable = false;
                    if (preloadListener != null) {
                        preloadListener.onPreloadFailed("fail", placementId);
                    }
                }

                @Override
                public void onVideoAdPlayStart(String placementId) {
                    if (videoListener != null) {
                        videoListener.onShowSuccess(GWADSDK_sigmob.this.getPluginName());
                    }
                }

                @Override
                public void onVideoAdPlayEnd(String placementId) {

                }

                @Override
                public void onVideoAdClicked(String placementId) {
                    if (videoListener != null) {
                        videoListener.onADClick("adClick");
                    }
                }

                @Override
                public void onVideoAdClosed(WindRewardInfo windRewardInfo, String placementId) {
                    if (videoListener != null) {
                        videoListener.onADClose("adClose");
                    }

                    // The reward outcome comes from isComplete, and is reported after the show
                    // listener's close event.
                    if (windRewardInfo.isComplete()) {
                        if (rewardListener != null) {
                            rewardListener.onADRewardSuccess(getPluginName());
                        }
                    } else {
                        if (rewardListener != null) {
                            rewardListener.onADRewardFailed("fail", "reward not complete");
                        }
                    }
                    // Queues the next load so another video can be cached after each close.
                    reloadAd(currentActivity);
                }

                @Override
                public void onVideoAdLoadError(WindAdError error, String placementId) {
                    GLog.Log("GWADSDK_sigmob::onVideoAdLoadError" + error.toString() + " 广告ID: "
                            + placementId);
                    // Each error spends one retry and schedules a reload; when the budget reaches
                    // 0, errors are only logged.
                    if (retryCount > 0) {
                        retryCount--;
                        reloadAd(currentActivity);
                    }
                }

                @Override
                public void onVideoAdPlayError(WindAdError error, String placementId) {
                    GLog.Log("GWADSDK_sigmob::onVideoAdPlayError" + error.toString() + " 广告ID: "
                            + placementId);
                }

            });

            // Requests an ad with the configured video scene id and the device CRC from
            // GWCoreUtils.
            rewardedVideoAd.loadAd(
                    new WindAdRequest(getVideoSceneID(getPluginName()), GWCoreUtils.getDeviceCRC(),
                            null));
        }
    }

    /**
     * Asks the SDK directly instead of reading videoAdAvaliable. An IllegalArgumentException from
     * isReady is printed and treated as not ready.
     */
    private boolean isVideoReady() {
        if (!isComponentsInitialized) {
            return false;
        }
        WindRewardedVideoAd rewardedVideoAd = WindRewardedVideoAd.sharedInstance();
        try {
            if (rewardedVideoAd.isReady(getVideoSceneID(getPluginName()))) {
                return true;
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public void reloadAd(final Activity context) {
        // Hands a runnable and 5 * 1000 to RunDelayAction. The runnable reads the appid again when
        // it runs and returns quietly if it is empty or "null". The context argument is not used.
        RunDelayAction(5 * 1000, new Runnable() {
            @Override
            public void run() {
                String appid = getAppid(getPluginName());
                if (TextUtils.isEmpty(appid) || TextUtils.equals(appid, "null")) {
                    return;
                }

                WindRewardedVideoAd rewardedVideoAd = WindRewardedVideoAd.sharedInstance();
                rewardedVideoAd.loadAd(new WindAdRequest(getVideoSceneID(getPluginName()),
                        GWCoreUtils.getDeviceCRC(), null));
            }
        });
    }

    @Override
    public void reloadBanner(final Activity context) {
    }


    @Override
    public void showAd(Activity context, String type) {
        // Any type other than "inst", including "banner" or an unknown string, goes to the video
        // path.
        if (type.equals("inst")) {
            // interstitial ads are not supported by this plugin
        } else {
            showVideoAd(context);
        }
    }

    @Override
    public void hideBanner(Activity context) {
    }

    @Override
    public void showBanner(Activity context) {
    }

    @Override
    public void showInstAd(Activity context) {
        // Interstitials are unsupported, so this only reports failure to the show listener.
        if (videoListener != null) {
            videoListener.onShowFailed("fail", "no ad");
        }
    }

    @Override
    public void showVideoAd(Activity context) {
        // Before initialization the show fails at once through the listener, without touching the
        // SDK.
        if (!isComponentsInitialized) {
            if (videoListener != null) {
                videoListener.onShowFailed("fail", "not ready");
            }
            return;
        }

        // The readiness check and the show run on the passed context's UI thread, but the ad is
        // shown on the activity stored by initComponents.
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                WindRewardedVideoAd rewardedVideoAd = WindRewardedVideoAd.sharedInstance();
                try {
                    if (rewardedVideoAd.isReady(getVideoSceneID(getPluginName()))) {
                        WindAdRequest request = new WindAdRequest(
                                getVideoSceneID(getPluginName()), GWCoreUtils.getDeviceCRC(),
                                null);
                        rewardedVideoAd.show(currentActivity, request);
                    }
                } catch (IllegalArgumentException e) {
                    // An IllegalArgumentException from isReady or show is printed and reported as
                    // a failed show.
                    e.printStackTrace();
                    if (videoListener != null) {
                        videoListener.onShowFailed("fail", "sigmob play failed.");
                    }
                }
            }
        });
    }

    @Override
    public void setAdListener(IGameworksADShowListener listener) {
        // This listener receives play start, click, close and show-failure events.
        videoListener = listener;
    }

    @Override
    public void setBannerListener(IGameworksADBannerListener listener) {
    }

    @Override
    public void setAdRewardListener(IGameworksADRewardListener listener) {
        // This listener receives the reward success or failure decided when the video closes.
        rewardListener = listener;
    }

    @Override
    public void setAdEventTrackListener(IGameworksAdEventTrackListener listener) {
    }

    @Override
    public void setBannerLayoutGravity(int gravity) {
    }

    @Override
    public void onActivityStart(Activity activity) {
    }

    @Override
    public void onActivityResume(Activity activity) {
    }

    @Override
    public void onActivityPause(Activity activity) {
    }

    @Override
    public void onActivityStop(Activity activity) {
    }

    @Override
    public void onActivityDestroy(Activity activity) {
    }

}
