/*
 * Loads, caches, shows and destroys banner, full-screen interstitial, reward video and template
 * ads through the mediation SDK, as one lazily created singleton driven by MiAdMgr. init adds the
 * banner and template containers to the activity's content view, builds the loaders and preloads
 * one ad of each kind. Each show method uses the cached ad if there is one; otherwise it starts a
 * load with a show-on-load flag. For interstitial, reward and template ads, that flag makes the
 * load callback show the ad. Closing, dismissing or destroying an ad clears its cache and preloads
 * the next one, and events go back to JavaScript through MiAdMgr.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.arch.lifecycle.MutableLiveData;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.xiaomi.ad.common.util.MLog;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.bannermimo.MMAdBanner;
import com.xiaomi.ad.mediation.bannermimo.MMBannerAd;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMAdFullScreenInterstitial;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMFullScreenInterstitialAd;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdReward;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdRewardVideo;
import com.xiaomi.ad.mediation.rewardvideoad.MMRewardVideoAd;
import com.xiaomi.ad.mediation.template.MMAdTemplate;
import com.xiaomi.ad.mediation.template.MMTemplateAd;

import java.util.Arrays;
import java.util.List;

public class MiAds {
    /**
     * Created on the first getInstance call and then reused, so every MiAdMgr forward reaches this
     * same object and its cached ads.
     */
    private static MiAds _instance = null;
    public String TAG = "MiAds";
    /**
     * Set in init. Every load and every runOnUiThread call dereferences it, so no other method may
     * run before init.
     */
    private Activity _app = null;

    // 横幅
    private MMAdBanner mAdBanner = null; //banner用来加载广告
    private MMBannerAd mBannerAd = null; //最终show的广告实体

    /**
     * Bottom-aligned, wrap-content container created in init. Each banner load empties it first,
     * so a new banner never stacks on an old one.
     */
    private ViewGroup bannerLayout = null;
    private boolean bannerShowOnLoad = false;


    // 插屏
    private MutableLiveData<MMFullScreenInterstitialAd> mInterstitialAd = new MutableLiveData<>();
    private MutableLiveData<MMAdError> mInterstitialAdError = new MutableLiveData<>();
    private MMAdFullScreenInterstitial mHorFullScreenInterstitialAd = null;
    private MMAdFullScreenInterstitial mVerFullScreenInterstitialAd = null;
    /**
     * Shared by every interstitial load. It stores the result in LiveData with setValue, which
     * LiveData only allows on the main thread, so these callbacks must arrive there.
     */
    private MMAdFullScreenInterstitial.FullScreenInterstitialAdListener mFullScreenInterstitialAdListener = new MMAdFullScreenInterstitial.FullScreenInterstitialAdListener() {
        @Override
        public void onFullScreenInterstitialAdLoaded(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
            // A null ad counts as a failed load and is stored as error -100. Nothing is shown even
            // if showing was requested, and MiAdMgr is not told.
            if (mmFullScreenInterstitialAd == null) {
                mInterstitialAdError.setValue(new MMAdError(-100));
            } else {
                mInterstitialAd.setValue(mmFullScreenInterstitialAd);
                MiAdMgr.onInterstitialLoad();
                // When the load was started by showInterstitial, this second call now finds the
                // cached ad and shows it on the UI thread.
                if (interstitialShowOnLoad) showInterstitial();
            }
        }

        @Override
        public void onFullScreenInterstitialAdLoadError(MMAdError mmAdError) {
            // Interstitial load errors are only stored. Unlike reward errors, they are not
            // reported to JavaScript.
            mInterstitialAdError.setValue(mmAdError);
        }
    };
    /**
     * True only while a load started from showInterstitial is pending. Every loadInterstitial call
     * overwrites it.
     */
    private boolean interstitialShowOnLoad = false;

    // 激励视频
    private MutableLiveData<MMRewardVideoAd> mRewardAd = new MutableLiveData<MMRewardVideoAd>();
    private MutableLiveData<MMAdError> mRewardAdError = new MutableLiveData<>();
    private MMAdRewardVideo mAdVRewardVideo = null;
    private MMAdRewardVideo mAdHorRewardVideo = null;
    /**
     * Reset at each showRewardVideo, set by onAdReward and read in onAdClosed, so it answers
     * whether the ad just closed earned its reward.
     */
    private boolean _rewardSuccess = false;
    /**
     * Read by the load listener to decide whether a load that finishes should be shown at once.
     */
    private boolean rewardShowOnLoad = false;
    private MMAdRewardVideo.RewardVideoAdListener mRewardVideoAdListener = new MMAdRewardVideo.RewardVideoAdListener() {
        @Override
        public void onRewardVideoAdLoaded(MMRewardVideoAd mmRewardVideoAd) {
            // A non-null ad is cached and reported; a null ad is handled like a load error, with
            // code -100.
            if (mmRewardVideoAd != null) {
                mRewardAd.setValue(mmRewardVideoAd);
                MiAdMgr.onRewardLoad();
                // Chains back into showRewardVideo, which now finds the cached ad and shows it
                // instead of loading again.
                if (rewardShowOnLoad) showRewardVideo();
            } else {
                mRewardAdError.setValue(new MMAdError(-100));
                MiAdMgr.onRewardLoadFail();
            }
        }

        @Override
        public void onRewardVideoAdLoadError(MMAdError mmAdError) {
            // Both load failures and null results end in MiAdMgr.onRewardLoadFail, so JavaScript
            // hears about either case.
            mRewardAdError.setValue(mmAdError);
            MiAdMgr.onRewardLoadFail();
        }
    };

    //自渲染
    private MMAdTemplate mAdTemplate;
    /**
     * Template ad container sized to the full screen and centred in init. loadNativeAd sets its
     * padding before every load.
     */
    private ViewGroup mNativeLayout;

    private int AD_PADDING_SIZE_BIG = 0;//自渲染模板大尺寸间距大小
    private int AD_PADDING_SIZE_MIDDLE = 50;//自渲染模板中尺寸间距大小
    private int AD_PADDING_SIZE_SMALL = 100;//自渲染模板小尺寸间距大小
    private List<Integer> adSizeList = Arrays.asList(AD_PADDING_SIZE_BIG, AD_PADDING_SIZE_MIDDLE, AD_PADDING_SIZE_SMALL);
    /**
     * Padding in pixels that loadNativeAd applies on all four sides of the native container. For
     * example, 100 on a 1080 px wide screen leaves 1080 − 2·100 = 880 px for the ad.
     */
    private int mSize = AD_PADDING_SIZE_SMALL;//尺寸设置
    private MutableLiveData<MMTemplateAd> mNativeAd = new MutableLiveData<>();
    private MutableLiveData<MMAdError> mNativeAdError = new MutableLiveData<>();
    private boolean nativeShowOnLoad = false;


    /**
     * Creates the instance only when none exists yet, then always returns that same instance.
     */
    public static MiAds getInstance() {
        if (_instance == null) {
            _instance = new MiAds();
        }
        return _instance;
    }

    /**
     * The order matters. Both containers and _app must exist before any loader is built or any
     * load starts, because the loads post through _app and render into these containers.
     */
    public void init(Activity act) {
        ViewGroup contentView = act.findViewById(android.R.id.content);
        FrameLayout.LayoutParams bannerLp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        bannerLp.gravity = Gravity.BOTTOM;

        bannerLayout = new FrameLayout(act);
        bannerLayout.setLayoutParams(bannerLp);
        contentView.addView(bannerLayout);


        // The native container takes the full screen size in pixels. For example, a 1080×1920
        // screen gives a 1080×1920 layout, centred in the content view.
        DisplayMetrics dm = act.getResources().getDisplayMetrics();
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        FrameLayout.LayoutParams nativeLp = new FrameLayout.LayoutParams(width, height);
        nativeLp.gravity = Gravity.CENTER;

        mNativeLayout = new FrameLayout(act);
        mNativeLayout.setLayoutParams(nativeLp);
        contentView.addView(mNativeLayout);

        _app = act;

        // The banner loader gets the activity itself, while the interstitial, reward and template
        // loaders below get the application context.
        mAdBanner = new MMAdBanner(act,Constant.bannerId);

        mHorFullScreenInterstitialAd = new MMAdFullScreenInterstitial(act.getApplication(), Constant.H_interstitialId);

        mAdHorRewardVideo = new MMAdRewardVideo(act.getApplication(), Constant.H_rewardId);
        // The reward loader is given onCreate before its first load. The template loader does the
        // same in initAdTemplate.
        mAdHorRewardVideo.onCreate();

        initAdTemplate(0);

        // Preloads one ad of each kind with show-on-load off, so the first show call can usually
        // use a cached ad.
        loadBanner(false);
        loadRewardVideo(false);
        loadNativeAd(false);
        loadInterstitial(false);
    }


    /**
     * Runs the actual load on the UI thread, because it clears and fills bannerLayout, which is a
     * view.
     */
    private void loadBanner(boolean showOnload) {
        bannerShowOnLoad = showOnload;
        _app.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                bannerLayout.removeAllViews();
                MMAdConfig adConfig = new MMAdConfig();
                adConfig.supportDeeplink = true;
                adConfig.imageWidth = 640;
                adConfig.imageHeight = 320;
                // The request asks for a 640×320 image inside a 600×90 view.
                adConfig.viewWidth = 600;
                adConfig.viewHeight = 90;

                adConfig.setBannerContainer(bannerLayout); //banner广告容器
                adConfig.setBannerActivity(_app);//banner所在activity
                mAdBanner.load(adConfig, new MMAdBanner.BannerAdListener() {
                    @Override
                    public void onBannerAdLoaded(List<MMBannerAd> ads) {
                        Log.d(TAG, "onbannerload: ");
                        // Only the first returned banner is kept. An empty or null list leaves
                        // mBannerAd unchanged and nothing is reported.
                        if (ads != null && ads.size() > 0) {
                            mBannerAd = ads.get(0);
                            MiAdMgr.onBannerLoad();
                        }
                    }

                    @Override
                    public void onBannerAdLoadError(MMAdError mmAdError) {
                        // Banner load failures are only logged; JavaScript gets no failure
                        // callback for them.
                        Log.d(TAG, "onBannerAdLoadError: " + mmAdError.toString());
                    }
                });
            }
        });
    }

    /**
     * With a cached banner it shows that one; otherwise it starts a load with the flag set. The
     * banner load callback itself only caches the ad and reports it, and does not show it.
     */
    public void showBanner() {
        if (mBannerAd != null) {
            mBannerAd.show(new MMBannerAd.AdBannerActionListener() {
                @Override
                public void onAdShow() {
                    Log.d(TAG, "onAdShow: ");
                }

                @Override
                public void onAdClicked() {
                    Log.d(TAG, "onAdClicked: bannerClick");
                }

                @Override
                public void onAdDismissed() {
                    Log.d(TAG, "onAdDismissed: bannerDismissed");
                    // Reports the close, then drops the dismissed banner and preloads a
                    // replacement, so the next showBanner has one ready.
                    MiAdMgr.onBannerClose();
                    mBannerAd = null;
                    loadBanner(false);
                }

                @Override
                public void onAdRenderFail(int code, String msg) {
                    Log.d(TAG, "onAdRenderFail: " + msg);
                }
            });

        } else {
            loadBanner(true);
        }
    }

    /**
     * On the UI thread, destroys the cached banner and preloads another. With nothing cached it
     * does nothing, and unlike a dismiss it does not call onBannerClose.
     */
    public void destroyBanner() {
        _app.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mBannerAd != null) {
                    Log.d(TAG, "banner:onDestroy");
                    mBannerAd.destroy();
                    mBannerAd = null;
                    loadBanner(false);
                }
            }
        });
    }

    /**
     * Unlike the banner and template loads, this one is not posted to the UI thread and runs on
     * the caller's thread. It requests a full-screen portrait ad of 1080×1920.
     */
    private void loadInterstitial(boolean showOnload) {
        interstitialShowOnLoad = showOnload;
        MMAdConfig adConfig = new MMAdConfig();
        adConfig.supportDeeplink = true;
        adConfig.imageHeight = 1920;
        adConfig.imageWidth = 1080;
        adConfig.viewWidth = 1080;
        adConfig.viewHeight = 1920;

        adConfig.setInsertActivity(_app);
        mHorFullScreenInterstitialAd.load(adConfig, mFullScreenInterstitialAdListener);
    }

    /**
     * Without a cached ad it starts a load that shows on arrival; otherwise it sets the listener
     * and shows the ad on the UI thread.
     */
    public void showInterstitial() {
        if (mInterstitialAd.getValue() == null) {
            loadInterstitial(true);
        } else {
            _app.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Checked again here, since an earlier show may have cleared the ad in between.
                    if (mInterstitialAd.getValue() == null) return;
                    mInterstitialAd.getValue().setInteractionListener(new MMFullScreenInterstitialAd.FullScreenInterstitialAdInteractionListener() {
                        @Override
                        public void onAdShown(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
                            // The cache is cleared as soon as the ad appears, so a show call made
                            // while it is on screen loads a new ad instead of reusing this one.
                            mInterstitialAd.setValue(null);
                            MLog.i(TAG, "intertitial onAdShown");
                        }

                        @Override
                        public void onAdClicked(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
                            MLog.i(TAG, "intertitial onAdClicked");
                        }

                        @Override
                        public void onAdVideoComplete(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
                            MLog.i(TAG, "onAdVideoComplete");
                        }

                        @Override
                        public void onAdClosed(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
                            MLog.i(TAG, "intertitial onAdClosed");
                            // Clears the cache again and preloads the next interstitial without
                            // showing it.
                            mInterstitialAd.setValue(null);
                            loadInterstitial(false);
                        }

                        @Override
                        public void onAdVideoSkipped(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
                            MLog.i(TAG, "intertitial onAdVideoSkipped");
                        }

                        @Override
                        public void onAdRenderFail(MMFullScreenInterstitialAd mmFullScreenInterstitialAd, int code, String msg) {
                            MLog.i(TAG, "intertitial onAdRenderFail:" + msg);
                        }
                    });
                    mInterstitialAd.getValue().showAd(_app);
                }
            });
        }
    }

    /**
     * Only acts when an ad is cached: it frees it, clears the cache and preloads a replacement.
     */
    public void destroyInterstitial() {
        _app.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mInterstitialAd.getValue() != null) {
                    mInterstitialAd.getValue().onDestroy();
                    mInterstitialAd.setValue(null);
                    loadInterstitial(false);
                }
            }
        });
    }


    /**
     * Like the interstitial load, it runs on the caller's thread with a 1080×1920 request.
     */
    private void loadRewardVideo(boolean showOnload) {
        rewardShowOnLoad = showOnload;
        MMAdConfig adConfig = new MMAdConfig();
        adConfig.supportDeeplink = true;
        adConfig.imageHeight = 1920;
        adConfig.imageWidth = 1080;
        adConfig.viewWidth = 1080;
        adConfig.viewHeight = 1920;
        // The reward count, reward name and user id are fixed values sent with every reward
        // request.
        adConfig.rewardCount = 5;
        adConfig.rewardName = "金币";
        adConfig.userId = "test1234";
        adConfig.setRewardVideoActivity(_app);
        mAdHorRewardVideo.load(adConfig, mRewardVideoAdListener);
    }

    public void showRewardVideo() {
        // Cleared before anything else, so a result from an earlier view can't leak into this one.
        _rewardSuccess = false;
        if (mRewardAd.getValue() == null) {
            Log.d(TAG, "showRewardVideo: 请先load");
            loadRewardVideo(true);
        } else {
            // The listener is attached before showAd so that no event of this showing is missed.
            mRewardAd.getValue().setInteractionListener(new MMRewardVideoAd.RewardVideoAdInteractionListener() {
                @Override
                public void onAdShown(MMRewardVideoAd mmRewardVideoAd) {
                    MLog.i(TAG, "reward onAdShown");
                    MiAdMgr.onRewardShow();
                }

                @Override
                public void onAdClicked(MMRewardVideoAd mmRewardVideoAd) {
                    MLog.i(TAG, "reward onAdClicked");
                }

                @Override
                public void onAdError(MMRewardVideoAd mmRewardVideoAd, MMAdError mmAdError) {
                    MLog.i(TAG, "reward onAdError");
                    // A show-time error is reported through the same load-fail callback. The
                    // cached ad is left in place.
                    MiAdMgr.onRewardLoadFail();
                }

                @Override
                public void onAdVideoComplete(MMRewardVideoAd mmRewardVideoAd) {
                    MLog.i(TAG, "reward onAdVideoComplete");
                }

                @Override
                public void onAdClosed(MMRewardVideoAd mmRewardVideoAd) {
                    MLog.i(TAG, "reward onAdClosed");
                    // Reports whether onAdReward fired. For example, closing before the reward
                    // point sends false. The ad is then dropped and the next one preloaded.
                    MiAdMgr.onRewardResult(_rewardSuccess);
                    mRewardAd.setValue(null);
                    loadRewardVideo(false);
                }

                @Override
                public void onAdReward(MMRewardVideoAd mmRewardVideoAd, MMAdReward mmAdReward) {
                    MLog.i(TAG, "reward onAdReward");
                    _rewardSuccess = true;
                }

                @Override
                public void onAdVideoSkipped(MMRewardVideoAd mmRewardVideoAd) {
                    MLog.i(TAG, "reward onAdVideoSkipped");
                }
            });
            mRewardAd.getValue().showAd(_app);
        }
    }


    /**
     * Builds the template ad loader for the native id and calls onCreate. It must run before
     * loadNativeAd, which dereferences mAdTemplate.
     */
    public void initAdTemplate(int padding) {
        mAdTemplate = new MMAdTemplate(_app.getApplication(), Constant.nativeId);
        mAdTemplate.onCreate();
    }

    /**
     * Posted to the UI thread because it changes the padding of mNativeLayout before handing that
     * view to the loader as the template container.
     */
    private void loadNativeAd(boolean showOnload) {
        this.nativeShowOnLoad = showOnload;
        _app.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                MMAdConfig mmAdConfig = new MMAdConfig();
                mmAdConfig.imageHeight=1920;
                mmAdConfig.imageWidth=1080;
                //原生广告离边框距离
                mNativeLayout.setPadding(mSize, mSize, mSize, mSize);
                mmAdConfig.setTemplateContainer(mNativeLayout);
                mAdTemplate.load(mmAdConfig, new MMAdTemplate.TemplateAdListener() {
                    @Override
                    public void onTemplateAdLoaded(List<MMTemplateAd> list) {
                        // Keeps only the first template ad and shows it right away when the load
                        // came from showNativeAd. An empty or null list is stored as error -100.
                        if (list != null && list.size() > 0) {
                            mNativeAd.setValue(list.get(0));
                            MiAdMgr.onNativeLoad();
                            if (nativeShowOnLoad) showNativeAd();
                        } else {
                            mNativeAdError.setValue(new MMAdError(-100));
                        }
                    }

                    @Override
                    public void onTemplateAdLoadError(MMAdError mmAdError) {
                        // Template load errors are only stored and never reported to JavaScript.
                        mNativeAdError.setValue(mmAdError);
                    }
                });
            }
        });
    }

    /**
     * With a cached ad it shows it into the container given at load time; otherwise it loads with
     * show-on-load set.
     */
    public void showNativeAd() {
        if (mNativeAd.getValue() == null) {
            loadNativeAd(true);
        } else {
            mNativeAd.getValue().showAd(new MMTemplateAd.TemplateAdInteractionListener() {
                @Override
                public void onAdLoaded() {

                }

                @Override
                public void onAdShow() {

                }

                @Override
                public void onAdClicked() {

                }

                @Override
                public void onAdDismissed() {
                    // A dismissed template ad is dropped and the next one preloaded, the same
                    // cycle the other ad types follow.
                    mNativeAd.setValue(null);
                    loadNativeAd(false);
                }

                @Override
                public void onAdRenderFailed() {

                }

                @Override
                public void onError(MMAdError mmAdError) {
                    // Show-time errors are only logged; the cached ad stays in place.
                    MLog.e("TemplateAdFragment", "code = " + mmAdError.errorCode + "msg = " + mmAdError.errorMessage);
                }
            });
        }
    }

    public void destroyNativeAd() {
        _app.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Runs on the UI thread and does nothing when no template ad is cached; a destroyed
                // ad is dropped from the cache and the next one preloaded.
                MMTemplateAd ad = mNativeAd.getValue();
                if (ad != null) {
                    ad.destroy();
                    mNativeAd.setValue(null);
                    loadNativeAd(false);
                }
            }
        });
    }
}
