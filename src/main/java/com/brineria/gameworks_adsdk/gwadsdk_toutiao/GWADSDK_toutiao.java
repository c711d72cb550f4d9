/*
 * Adapts a third-party ad SDK to the core ad-template interface, serving full-screen interstitial
 * video, rewarded video and banner ads. initComponents must run first: it stores the activity,
 * initializes the SDK and sets isInitialized, which the preload, banner and show paths check
 * before acting. preloadAd hops to the UI thread, where preload_internal requests the interstitial
 * and reward slots. Their load callbacks set the availability flags and keep the ad objects, which
 * showInstAd and showVideoAd use once and then clear. Banners load separately into a FrameLayout
 * attached through GWADBannerManager, and one shared retryTimes counter limits automatic retries
 * after load errors for all three ad kinds.
 */
package com.brineria.gameworks_adsdk.gwadsdk_toutiao;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.brineria.gameworks_adsdk.data.GWADLocalData;
import com.brineria.gameworks_adsdk.gwadsdkcore.BaseGameworksAdTemplate;
import com.brineria.gameworks_adsdk.gwadsdkcore.GWADBannerManager;
import com.brineria.gameworks_adsdk.gwadsdkcore.IGameworksADBannerListener;
import com.brineria.gameworks_adsdk.gwadsdkcore.IGameworksADPreloadListener;
import com.brineria.gameworks_adsdk.gwadsdkcore.IGameworksADRewardListener;
import com.brineria.gameworks_adsdk.gwadsdkcore.IGameworksADShowListener;
import com.brineria.gameworks_adsdk.gwadsdkcore.IGameworksADTemplate;
import com.brineria.gameworks_adsdk.gwadsdkcore.IGameworksAdEventTrackListener;
import com.brineria.gameworks_adsdk.utils.GLog;
import com.brineria.gwjniutils.gwcoreutils.GWCoreUtils;

import java.util.List;

public class GWADSDK_toutiao extends BaseGameworksAdTemplate implements IGameworksADTemplate {

	/**
	 * Set true when a full-screen ad loads or caches, and false on a load error or once it has
	 * been shown; isInstAdAvaliable returns it as is.
	 */
	private boolean instAdAvaliable = false;

	/**
	 * Set true when a reward ad loads or caches, and false on a load error or once it has been
	 * shown.
	 */
	private boolean videoAdAvaliable = false;

	/**
	 * The interstitial and reward request objects are created on first use and then reused; the
	 * banner one is recreated on every banner load and nulled by hideBanner.
	 */
	private TTAdNative mTTAdInterstitialVideoReq;
	private TTNativeExpressAd mTTBannerAd;
	private TTFullScreenVideoAd mTTFullVideoAd;
	private TTRewardVideoAd mTTRewardVideoAd;
	private TTAdNative mTTAdInterstitialAdReq;
	private TTAdNative mTTAdRewardAdReq;
	private TTAdNative mTTAdBannerAdReq;


	public static final String ADSRV_MARK = "toutiao";

	public static final String ADSRV_VERSION = "2.1.0.3";


	TTAdManager ttAdManager;

	/**
	 * Must be set by initComponents before any load method runs, because each load posts its work
	 * to this activity's UI thread.
	 */
	Activity currentActivity;

	private IGameworksADBannerListener bannerListener;
	private IGameworksADPreloadListener preloadListener;
	private IGameworksADShowListener videoListener;
	private IGameworksADRewardListener rewardListener;

	/**
	 * True only after the priority and app-id checks in initComponents pass; onActivityDestroy
	 * clears it again.
	 */
	private boolean isInitialized = false;

	/**
	 * Every load error decrements this one budget and retries only while it stays above zero. For
	 * example, starting from 6, six straight errors give five retries. A cached interstitial or
	 * reward resets it to 6, and a loaded banner resets it to 3.
	 */
	private int retryTimes = 6;

	/**
	 * Holds only TOP or BOTTOM; loadBannerAdSlot treats any value other than TOP as bottom
	 * placement.
	 */
	private int view_gravity = Gravity.BOTTOM;

	/**
	 * showBanner returns early while this is true; banner load errors and dislike selection clear
	 * it.
	 */
	private boolean isBannerShowing = false;
	private boolean isInterstitialShowing = false;
	private boolean isRewardAdShowing = false;
	private FrameLayout mBannerContainer;


	private boolean isDebugMode = false;

	private boolean mBannerDownloadStarted = false;

	/**
	 * Shared by the banner and reward ads. Only the idle and active callbacks change state, and
	 * they toggle mHasShowDownloadActive.
	 */
	TTAppDownloadListener mTTAppDownloadListener = new TTAppDownloadListener() {
		@Override
		public void onIdle() {
			mHasShowDownloadActive = false;
		}


		@Override
		public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
			if (!mHasShowDownloadActive) {
				mHasShowDownloadActive = true;
			}
		}

		@Override
		public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
		}

		@Override
		public void onDownloadFinished(long totalBytes, String fileName, String appName) {

		}

		@Override
		public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
		}

		@Override
		public void onInstalled(String fileName, String appName) {

		}

	};


	//======================

	@Override
	public synchronized void initComponents(Activity context) {

		// Stored before the early returns, so currentActivity is non-null even when the SDK is not
		// initialized, while isInitialized stays false.
		currentActivity = context ;
		String app_id = getAppid(getPluginName()) ;
		GLog.Log(String.format("[GWADSDK_toutiao]initComponents: Init toutiao using appid:%s",app_id));
		GLog.Log(String.format("[GWADSDK_toutiao]当前头条穿山甲广告版本号:%s", ADSRV_VERSION));

		//有一个开了就行了！
		if (getPriority("inst") <= 1 && getPriority("banner") <= 1 && getPriority("video") <= 1)
			return;

		// A type is enabled only when its priority is above 1, so initialization is skipped when
		// none is enabled or when the app id is empty; both exits leave isInitialized false.
		if (TextUtils.isEmpty(app_id))
			return;

		String name = getAppName(context);
		isInitialized = true;


		if (isDebugMode) {
			GLog.LogError("[GWADSDK_toutiao]当前处于调试模式，LOG会记录详细的日志情况，在上线后一定要关闭：isDebugMode:" + isDebugMode);
		}

		// Debug logging follows isDebugMode as it stands now, so enableTestMode changes SDK
		// logging only if it is called before this method.
		ttAdManager = TTAdSdk.init(currentActivity, new TTAdConfig.Builder()
				.appId(app_id)
				.useTextureView(false) //使用TextureView控件播放视频,默认为SurfaceView,当有SurfaceView冲突的场景，可以使用TextureView
				.appName(name)
				.titleBarTheme(-1)
				.allowShowNotify(false) //是否允许sdk展示通知栏提示
				.allowShowPageWhenScreenLock(true) //是否在锁屏场景支持展示广告落地页
				.debug(isDebugMode) //测试阶段打开，可以通过日志排查问题
				.directDownloadNetworkType(4) //允许直接下载的网络状态
				.supportMultiProcess(true)//是否支持多进程
				.build());
	}


	/**
	 * 获取App名称
	 */
	private static synchronized String getAppName(Context context) {

		// Reads the label through its resource id. If the label is not a resource, labelRes is 0
		// and getString throws, so the method returns an empty string.
		try {
			PackageManager packageManager = context.getPackageManager();
			PackageInfo packageInfo = packageManager.getPackageInfo(
					context.getPackageName(), 0);
			int labelRes = packageInfo.applicationInfo.labelRes;
			return context.getResources().getString(labelRes);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "";
	}



	@Override
	public boolean isInstAdAvaliable() {
		return instAdAvaliable;
	}

	@Override
	public boolean isVideoAdAvaliable() {
		return videoAdAvaliable ;
	}

	@Override
	public boolean isBannerAdAvaliable() {
		// Depends only on configuration, a priority above 1 plus a non-empty scene id, and not on
		// whether a banner has actually loaded.
		if (getPriority("banner") > 1 && !TextUtils.isEmpty(getBannerSceneID(getPluginName())))
			return true ;
		return false ;
	}

	private boolean isInstFullscreenVideo(){
		// Defaults to "true", so full-screen video interstitials stay enabled unless configured
		// otherwise; the match is exact, so "TRUE" counts as disabled.
		String v = GWADLocalData.GetInstance().readProperty(ADSRV_MARK + ".inst.is_inst_ad_video", "true");
		return v.equals("true") ;
	}

	@Override
	public int getPriority(String type) {
		// Each known type reads its configured priority with a default of 10. Any other type
		// returns 0, which every "> 1" check treats as disabled.
		if (type.equals("inst"))
			return getInstAdPriority(getPluginName(), 10);
		else if (type.equals("video"))
			return getVideoAdPriority(getPluginName(), 10);
		else if (type.equals("banner"))
			return getBannerAdPriority(getPluginName(), 10);
		else
			return 0;
	}

	@Override
	public void enableTestMode() {
		// Only sets the flag; it is read at the next initComponents call.
		isDebugMode = true;
		if (currentActivity == null)
			return;
	}

	@Override
	public void setBannerListener(IGameworksADBannerListener listener) {
		bannerListener = listener;
	}

	@Override
	public void setAdListener(IGameworksADShowListener listener) {
		videoListener = listener;
	}

	@Override
	public void setAdRewardListener(IGameworksADRewardListener listener) {
		rewardListener = listener;
	}

	@Override
	public void preloadAd(final Activity activity,final IGameworksADPreloadListener listener) {
		// The listener is stored even when every type is disabled, because reloadAd later reuses
		// it for reward reloads.
		preloadListener = listener ;
		if (getPriority("inst") <= 1 && getPriority("video") <=1 && getPriority("banner")<=1)
			return;
		//只加载视频和插页广告，条幅广告是单独加载的
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				preload_internal(activity,listener);
			}
		});
	}

	/**
	 * Requests both slots again every time it is called. An error in either slot calls it back, so
	 * an interstitial error also re-requests the reward ad, and the reverse.
	 */
	private void preload_internal(final Activity activity,final IGameworksADPreloadListener listener) {
		if (!isInitialized)
			return;

		GLog.LogWarning("GWADSDK_toutiao::preloadAd");

		//load inst ad
		if (!TextUtils.isEmpty(getInstSceneID(getPluginName())) && (getPriority("inst") > 1) && isInstFullscreenVideo()) {
			// The interstitial is requested only when the property from isInstFullscreenVideo is
			// true, and there is no other interstitial path.
			loadFullScreenAdSlot(listener);
		}

		//load reward video ad
		if (!TextUtils.isEmpty(getVideoSceneID(getPluginName())) && (getPriority("video") > 1)) {
			loadRewardVideoAdSlot(listener);
		}
	}


	/**
	 * showDefault decides whether the rendered banner becomes visible: showBanner passes true,
	 * while reloadBanner and error retries pass false, leaving the container GONE.
	 */
	private void loadBannerAdSlot(final boolean showDefault)
	{
		if (!isInitialized)
			return;
		final String SceneID = getBannerSceneID(getPluginName());

		if (TextUtils.isEmpty(SceneID) || (getPriority("banner") <=1 ) )
			return;

		currentActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {

				// Any previous container is emptied and taken down with its ad, through hideBanner,
				// before a new one replaces it in the field.
				if (mBannerContainer != null) {
					mBannerContainer.removeAllViews();
					hideBanner(currentActivity);
				}

				//根据non FullScreen模式和gravity自动计算BannerView的位置，并摆放好.
				int grav = Gravity.BOTTOM;
				if (view_gravity == Gravity.TOP)
					grav = Gravity.TOP;
				else
					grav = Gravity.BOTTOM;

				DisplayMetrics metrics = currentActivity.getResources().getDisplayMetrics();
				int    windowWidth = metrics.widthPixels;
				int windowHeight = metrics.heightPixels;

				int W = 640 ;
				int H = 100 ;

				int adViewWidth ;
				int adViewHeight ;

				int MarginX ;
				// Portrait 1080x1920 gives a width of 972 and a height of (int)(972*100/640) =
				// 151. Landscape 1920x1080 gives a height of (int)(100/1136*1920) = 169 and a
				// width of (int)(169*640/100) = 1081, keeping the 640:100 ratio.
				if (windowWidth <= windowHeight) //portrait
				{
					adViewWidth  = (int)(windowWidth * 0.9f) ;
					adViewHeight= (int)((float) adViewWidth * H / W) ; //保持比例 宽 比 高
					MarginX = (windowWidth - adViewWidth) / 2 ;
				}
				else
				{
					adViewHeight = (int)(H / 1136.0f * windowWidth) ; //保持比例
					adViewWidth  = (int)((float) adViewHeight * W / H) ;
					MarginX = (windowWidth - adViewWidth) / 2 ;
				}

				// The container is attached before the request is made, so onRenderSuccess always
				// has a view to fill; it is centred horizontally at the chosen edge.
				mBannerContainer = new FrameLayout(currentActivity);
				FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(adViewWidth, adViewHeight);

				params.width  = adViewWidth ;
				params.height = adViewHeight ;
				params.gravity = grav | Gravity.CENTER_HORIZONTAL;
				GWADBannerManager.GetInstance().addViewToRoot(currentActivity,mBannerContainer,params) ;



				//创建TTAdNative对象,注意该对象要用activity的context，否则dislike弹窗会出不来，样式错乱
				mTTAdBannerAdReq = ttAdManager.createAdNative(currentActivity);

				// Up to three ads are requested, but onNativeExpressAdLoad keeps only the first.
				AdSlot adSlot = new AdSlot.Builder()
						.setCodeId(SceneID) //广告位id
						.setSupportDeepLink(true) //支持DeepLink
						//模板广告需要设置期望个性化模板广告的大小,单位dp,代码位是否属于个性化模板广告，请在穿山甲平台查看,只要代码位是个性化模板广告的,就必须设置expressViewAcceptedSize
						.setAdCount(3) //请求广告数量为1到3条
						.setExpressViewAcceptedSize(600,90) //期望模板广告view的size,单位dp
						.setImageAcceptedSize(600,90)  //这个参数设置即可
						.build();

				//请求广告，adSlot,请求结果回调
				mTTAdBannerAdReq.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
					@Override
					public void onError(int code, String message) {
						// Reports the error, empties the container, and retries hidden while the
						// shared budget lasts.
						isBannerShowing = false ;
						if (bannerListener != null)
							bannerListener.onBannerError(message);
						mBannerContainer.removeAllViews();

						//当前还剩次数，如果>0就自动继续尝试加载
						retryTimes--;
						if (retryTimes > 0)
							loadBannerAdSlot(false);
					}

					@Override
					public void onNativeExpressAdLoad(List<TTNativeExpressAd> tNativeExpressAds) {
						//请求成功，设置需要渲染的广告
						if (tNativeExpressAds == null || tNativeExpressAds.size() == 0)
							return;

						// The retry budget resets only after a non-empty result; an empty list
						// returns without touching it.
						retryTimes = 3;
						mTTBannerAd = tNativeExpressAds.get(0);
						// The SDK takes the rotation interval in milliseconds, so 15 * 1000 means
						// 15 seconds.
						mTTBannerAd.setSlideIntervalTime(15 * 1000); //设置轮播频率
						mTTBannerAd.render();

						mTTBannerAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
							@Override
							public void onAdClicked(View view, int type) {
								GLog.LogWarning("[GWADSDK_toutiao]BANNER广告被点击");
							}

							@Override
							public void onAdShow(View view, int type) {
								GLog.LogWarning("[GWADSDK_toutiao]BANNER广告展示");
							}

							@Override
							public void onRenderFail(View view, String msg, int code) {
								GLog.LogError("[GWADSDK_toutiao]BANNER广告展示渲染失败: " + msg + "code:" + code);
							}

							@Override
							public void onRenderSuccess(View view, float width, float height) {
								//don't care about width and height
								mBannerContainer.removeAllViews();
								mBannerContainer.addView(view);
								//如果是自动加载完毕后显示，则先不显示
								if (!showDefault)
									mBannerContainer.setVisibility(View.GONE);
								else {
									mBannerContainer.setVisibility(View.VISIBLE);
									mBannerContainer.bringToFront();
								}
							}

						});

						// Choosing a dislike reason tears the banner down through hideBanner and
						// reports the close with the plugin mark.
						mTTBannerAd.setDislikeCallback(currentActivity, new TTAdDislike.DislikeInteractionCallback() {
							@Override
							public void onSelected(int position, String value) {
								isBannerShowing = false ;
								hideBanner(currentActivity);
								if (bannerListener != null)
									bannerListener.onBannerClose(GWADSDK_toutiao.ADSRV_MARK);
							}

							@Override
							public void onCancel() {

							}
						});

						mTTBannerAd.setDownloadListener(mTTAppDownloadListener);
					}
				});

			}
		});
	}

	/**
	 * Only the four portrait request values map to 1. Every other value, including unspecified or
	 * sensor, maps to 2, and the value goes straight into AdSlot.setOrientation.
	 */
	private int getCurrentOrientation() {
		int orientation;
		int ori = currentActivity.getRequestedOrientation() ;
		if(ori == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
				||ori == ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
				||ori == ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT
				||ori == ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT ){
			orientation = 1 ; //竖屏
		} else {
			orientation = 2 ; //横屏
		}
		return orientation ;
	}


	private void loadFullScreenAdSlot(final IGameworksADPreloadListener currentPreloadListener) {
		//插页广告位id
		String SceneID = getInstSceneID(getPluginName());

		currentActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {

				int orientation = getCurrentOrientation() ;

				//全屏视频广告位id,adSlot id出现错误时, load回调error信息Load ad error : ConstantsUtil.RequestParameterError, No mock ads to serve and filled ads empty.
				AdSlot adSlot = new AdSlot.Builder()
						.setCodeId(SceneID)
						.setSupportDeepLink(true)
						.setImageAcceptedSize(1080, 1920) //这个参数设置即可
						.setOrientation(orientation)
						.setAdCount(1)
						.build();

				// Created once with the activity context and reused for every later interstitial
				// load.
				if ( mTTAdInterstitialVideoReq == null)
					mTTAdInterstitialVideoReq = ttAdManager.createAdNative(currentActivity);


				mTTAdInterstitialVideoReq.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
					@Override
					public void onError(int code, String message) {
						GLog.LogError("[" + GWADSDK_toutiao.ADSRV_MARK + "]" + "loadFullScreenVideoAd-> onError, " + SceneID + " " + message);
						// The error marks the interstitial unavailable, notifies the listener,
						// then retries both slots through preload_internal.
						instAdAvaliable = false;
						if (currentPreloadListener != null)
							currentPreloadListener.onPreloadFailed(GWADSDK_toutiao.ADSRV_MARK, message);
						retryTimes--;
						if (retryTimes > 0)
							preload_internal(currentActivity, currentPreloadListener);
					}


					@Override
					public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ttFullScreenVideoAd) {
						//广告数据加载成功，但广告视频等多媒体文件尚未加载完成的时候会调用该方法
						//若要展示广告，则必须调用loadFullScreenVideoAd返回的广告对象的showFullScreenVideoAd（）方法。
						if (currentPreloadListener != null)
							currentPreloadListener.onPreloadSuccess(GWADSDK_toutiao.ADSRV_MARK);
						// Both this callback and onFullScreenVideoCached report success, so one
						// load can reach the listener twice.
						instAdAvaliable = true;
						mTTFullVideoAd = ttFullScreenVideoAd;
						mTTFullVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
							@Override
							public void onAdShow() {
								if (videoListener != null)
									videoListener.onShowSuccess(GWADSDK_toutiao.ADSRV_MARK);
							}

							@Override
							public void onAdVideoBarClick() {
								if (videoListener != null)
									videoListener.onADClick(GWADSDK_toutiao.ADSRV_MARK);
							}

							@Override
							public void onAdClose() {
								if (videoListener != null)
									videoListener.onADClose(GWADSDK_toutiao.ADSRV_MARK);
								// Closing a shown interstitial immediately requests the next one
								// with the same preload listener.
								loadFullScreenAdSlot(currentPreloadListener);
							}

							@Override
							public void onVideoComplete() {
								if (videoListener != null)
									videoListener.onADComplete(GWADSDK_toutiao.ADSRV_MARK);
							}

							@Override
							public void onSkippedVideo() {
								//Nothing to do
							}
						});
					}

					@Override
					public void onFullScreenVideoCached() {
						instAdAvaliable = true;
						retryTimes = 6;
						if (currentPreloadListener != null)
							currentPreloadListener.onPreloadSuccess(GWADSDK_toutiao.ADSRV_MARK);
					}
				});
			}
		});
	}


	/**
	 * Attached to each loaded reward ad and again just before showing, so these callbacks always
	 * reach the current listeners.
	 */
	TTRewardVideoAd.RewardAdInteractionListener rewardAdListener =  new TTRewardVideoAd.RewardAdInteractionListener() {
		@Override
		public void onAdShow() {
			isRewardAdShowing = true ;
			GLog.Log("GWADSDK_toutiao::onAdShow - onShowAd");
			if (videoListener != null) videoListener.onShowSuccess(ADSRV_MARK);
		}

		@Override
		public void onAdVideoBarClick() {
			// Click and close pass the literal "ok" to the listener, while show, error and skip
			// pass ADSRV_MARK.
			if (videoListener != null)
				videoListener.onADClick("ok");
		}

		@Override
		public void onAdClose() {
			if (videoListener != null)
				videoListener.onADClose("ok");
			//激励广告关闭后重新加载
			reloadAd(currentActivity);
		}

		@Override
		public void onVideoComplete() {
			// The reward is granted on video completion; onRewardVerify does nothing.
			if (rewardListener != null)
				rewardListener.onADRewardSuccess(ADSRV_MARK);
			GLog.LogError("GWADSDK_toutiao::onAdShow - onVideoComplete");
		}

		@Override
		public void onVideoError() {
			GLog.LogError("GWADSDK_toutiao::onAdShow - onVideoError");
			if (videoListener != null)
				videoListener.onShowFailed(ADSRV_MARK, "VIDEO ERROR");
		}

		@Override
		public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {

		}

		@Override
		public void onSkippedVideo() {
			// A skipped reward video is reported as a show failure, so no reward is granted.
			if (videoListener != null)
				videoListener.onShowFailed(ADSRV_MARK,"跳过了广告");
			GLog.LogError("GWADSDK_toutiao::onAdShow - onSkippedVideo");
		}
	} ;

	private void loadRewardVideoAdSlot(final IGameworksADPreloadListener currentPreloadListener)
	{
		String SceneID = getVideoSceneID(getPluginName());

		currentActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {

				int orientation = getCurrentOrientation() ;
				//创建广告请求参数AdSlot,具体参数含义参考文档
				AdSlot adSlot = new AdSlot.Builder()
						.setCodeId(SceneID) // 广告代码位ID

						.setSupportDeepLink(true)
						.setImageAcceptedSize(1080, 1920) //这个参数设置即可，不影响模板广告的Size
						.setRewardName("奖励") //奖励的名称
						.setUserID(GWCoreUtils.getDeviceCRC()) // 用户id,必传参数
						.setRewardAmount(1) //奖励的数量
						.setMediaExtra("media_extra") //用户的额外参数,可以为null


						.setOrientation(orientation) //按当前屏幕方向请求广告
						.build();


				// Unlike the interstitial and banner requests, this one is created from the
				// application context.
				if ( mTTAdRewardAdReq == null)
					mTTAdRewardAdReq = ttAdManager.createAdNative(currentActivity.getApplicationContext());


				mTTAdRewardAdReq.loadRewardVideoAd( adSlot, new TTAdNative.RewardVideoAdListener() {
					@Override
					public void onError(int code, String message) {
						GLog.LogError("[" + GWADSDK_toutiao.ADSRV_MARK + "]" + "loadRewardVideoAd-> onError, " + SceneID + " " + message);
						// Notifies, retries both slots while the budget lasts, then marks the
						// reward ad unavailable.
						if (currentPreloadListener != null)
							currentPreloadListener.onPreloadFailed(GWADSDK_toutiao.ADSRV_MARK, message);
						retryTimes--;
						if (retryTimes > 0)
							preload_internal(currentActivity,currentPreloadListener);
						videoAdAvaliable = false ;
					}

					@Override
					public void onRewardVideoAdLoad(TTRewardVideoAd rewardVideoAd) {
						//广告数据加载成功回调，在play等相关接口前，穿山甲SDK会确保一定调用过该回调，开发者可以在这里进行一些初始化准备操作

						videoAdAvaliable = true ;
						if (currentPreloadListener != null)
							currentPreloadListener.onPreloadSuccess(GWADSDK_toutiao.ADSRV_MARK);

						// The ad object is kept until showVideoAd consumes it.
						mTTRewardVideoAd = rewardVideoAd ;
						mTTRewardVideoAd.setRewardAdInteractionListener(rewardAdListener);
						mTTRewardVideoAd.setDownloadListener(mTTAppDownloadListener);
					}

					@Override
					public void onRewardVideoCached() {
						videoAdAvaliable = true;
						retryTimes = 6;
						if (currentPreloadListener != null)
							currentPreloadListener.onPreloadSuccess(GWADSDK_toutiao.ADSRV_MARK);
					}

				});

			} });
	}


	@Override
	public void reloadAd(Activity activity) {
		// Ignores the activity argument and reuses the listener stored by preloadAd.
		loadRewardVideoAdSlot(preloadListener);
	}

	@Override
	public void showAd(Activity activity,final String adType) {
		if (currentActivity == null || !isInitialized)
			return;

		// Only "inst" and "video" are handled; other types are ignored without any callback.
		if (adType.equals("inst")) {
			showInstAd(activity);
		} else if (adType.equals("video")) {
			showVideoAd(activity);
		}
	}

	@Override
	public void setBannerLayoutGravity(final int gravity){
		// Other gravity values are ignored; the stored value applies at the next banner load and
		// when showBanner re-shows an existing container.
		if (gravity == Gravity.BOTTOM || gravity == Gravity.TOP) {
			view_gravity = gravity;
		}
	}

	@Override
	public void showBanner(final Activity activity) {
		if (currentActivity == null || !isInitialized || isBannerShowing)
			return;


		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// With no container or ad, a fresh banner is loaded and shown on render; otherwise
				// the existing container is simply made visible again.
				if (mBannerContainer == null || mTTBannerAd == null) {
					GLog.Log("GWADSDK_toutiao::BannerView Reload and show");
					loadBannerAdSlot(true);
				}else{
					GLog.Log("GWADSDK_toutiao::BannerView SetVisible");
					mBannerContainer.setForegroundGravity(view_gravity) ;
					mBannerContainer.setVisibility(View.VISIBLE);
					mBannerContainer.bringToFront();
				}
			}
		});
	}



	@Override
	public void hideBanner(final Activity activity)
	{
		if (currentActivity == null || !isInitialized)
			return;

		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (mBannerContainer != null) {
					mBannerContainer.removeAllViews();
				}

				// The ad is destroyed and the container removed from the root, so the next
				// showBanner finds mBannerContainer null and loads a new banner.
				if (mTTBannerAd != null)
					mTTBannerAd.destroy(); //注意要销毁广告
				mTTAdBannerAdReq = null ;

				if (mBannerContainer != null)
				{
					GWADBannerManager.GetInstance().removeViewFromRoot(activity,mBannerContainer);
					mBannerContainer = null ;
				}

			}
		});
	}

	@Override
	public void reloadBanner(final Activity activity)
	{
		// Loads the banner hidden, so a later showBanner only has to make it visible.
		loadBannerAdSlot(false) ;
	}


	@Override
	public void showInstAd(Activity activity) {

		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// When the property is not "true", nothing is shown and no listener is called.
				if (isInstFullscreenVideo()) {
					if (mTTFullVideoAd != null) {
						mTTFullVideoAd.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);

						// Each loaded interstitial is shown only once; the next one is requested
						// from onAdClose.
						mTTFullVideoAd = null;
						instAdAvaliable = false;
					} else {
						videoListener.onShowFailed(GWADSDK_toutiao.ADSRV_MARK, "toutiao inst ad not ready");
					}
				}
			}
		});
	}

	@Override
	public void showVideoAd(Activity activity) {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (mTTRewardVideoAd != null) {

					mTTRewardVideoAd.setRewardAdInteractionListener(rewardAdListener);
					mTTRewardVideoAd.showRewardVideoAd(activity,TTAdConstant.RitScenes.CUSTOMIZE_SCENES ,"scene");

					// Each reward ad is shown only once; a new one is loaded when the
					// rewardAdListener close callback fires.
					mTTRewardVideoAd = null ;
					videoAdAvaliable = false ;
				} else {
					videoListener.onShowFailed(GWADSDK_toutiao.ADSRV_MARK, "toutiao reward video ad not ready");
				}
			}
		});
	}


	/**
	 * Written only by mTTAppDownloadListener.
	 */
	private boolean mHasShowDownloadActive = false;

	@Override
	public void onActivityStart(Activity activity) {

	}

	@Override
	public void onActivityStop(Activity activity) {

	}

	@Override
	public void onActivityResume(Activity activity) {

	}

	@Override
	public void onActivityPause(Activity activity) {

	}

	@Override
	public void onActivityDestroy(Activity activity) {
		// The banner is taken down first, while hideBanner still runs; clearing the flag then
		// stops the loads triggered by later callbacks.
		hideBanner(activity);
		isInitialized = false ;
	}


	@Override
	public String getPluginName() {
		// This mark also prefixes the property key read by isInstFullscreenVideo and names the
		// plugin in every listener callback.
		return ADSRV_MARK;
	}

	@Override
	public String getVersionCode() {
		return ADSRV_VERSION;
	}

	@Override
	public void setAdEventTrackListener(IGameworksAdEventTrackListener listener) {

	}

}
