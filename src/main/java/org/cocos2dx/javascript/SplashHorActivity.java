/*
 * Shows a full-screen splash ad and then opens AppActivity. onCreate creates the splash loader and
 * calls initMiMoNewSdk. If the shared MiAdMgr.isInitMiMo flag is already set, the ad is requested
 * at once; otherwise the SDK is initialized first and the ad is requested on success. Load errors,
 * init failure, skip or dismiss all lead to goHomePage. The canJump flag ties the ad callbacks to
 * the activity lifecycle so the screen switches only while this activity is in the foreground.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.brariNex.tyq.mi.R;
import com.xiaomi.ad.common.util.MLog;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.internal.config.IMediationConfigInitListener;
import com.xiaomi.ad.mediation.mimonew.MIMOAdSdkConfig;
import com.xiaomi.ad.mediation.mimonew.MiMoNewSdk;
import com.xiaomi.ad.mediation.splashad.MMAdSplash;

public class SplashHorActivity extends Activity {

    private static String TAG = "SplashHorActivity";
    private static String AD_TAG_ID = Constant.splashId;

    private MMAdSplash mAdSplash;
    /**
     * False while paused. A skip or dismiss that arrives while paused only sets it to true, so the
     * switch happens on the next onResume instead.
     */
    private boolean canJump = false;
    /**
     * Passed to the SDK as the splash load timeout.
     */
    private int timeout = 1000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        mAdSplash = new MMAdSplash(this, AD_TAG_ID);
        mAdSplash.onCreate();
        initMiMoNewSdk();
    }



    @Override
    protected void onPause() {
        super.onPause();
        canJump = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On the first resume after onCreate this is false, so it only arms the flag. On a later
        // resume it is true only if a skip or dismiss arrived while paused.
        if (canJump) {
            goHomePage();
        }
        canJump = true;
    }

    private void requestAd() {
        MMAdConfig adConfig = new MMAdConfig();
        adConfig.supportDeeplink = true;
        adConfig.imageHeight = 1920;
        adConfig.imageWidth = 1080;
        adConfig.splashAdTimeOut = timeout;
        adConfig.setSplashActivity(this);
        adConfig.setSplashContainer(findViewById(R.id.splash_container));
        Log.d(TAG,"requestAd: ");
        mAdSplash.load(adConfig, new MMAdSplash.SplashAdInteractionListener() {
            @Override
            public void onAdSkip() {
                if (canJump) {
                    goHomePage();
                } else {
                    canJump = true;
                }
            }

            @Override
            public void onError(MMAdError error) {
                Log.d(TAG,"onError: " + error);
                // An error goes home at once, whatever the lifecycle state.
                goHomePage();
            }

            @Override
            public void onAdShow() {
                Log.d(TAG,"onAdShow: ");
            }

            @Override
            public void onAdClicked() {
                Log.d(TAG,"onAdClicked: ");
            }

            @Override
            public void onAdDismissed() {
                if (canJump) {
                    goHomePage();
                } else {
                    canJump = true;
                }
            }
        });
    }

    /**
     * The empty override keeps Back from closing the splash screen.
     */
    @Override
    public void onBackPressed() {
        // Back is ignored while the splash is showing
    }

    private void goHomePage() {
        Log.d(TAG,"goHomePage: ");
        Intent intent = new Intent(SplashHorActivity.this, AppActivity.class);
        startActivity(intent);
        finish();
    }

    private void initMiMoNewSdk() {
        if (MiAdMgr.isInitMiMo) {
            requestAd();
            return;
        }
        MiMoNewSdk.init(getApplicationContext(), Constant.AppId, getString(R.string.app_name),
                new MIMOAdSdkConfig.Builder().setDebug(Constant.isDebug).setStaging(Constant.isDebug).build(),
                new IMediationConfigInitListener() {
                    @Override
                    public void onSuccess() {
                        MLog.d(TAG, "mediation config init success");
                        requestAd();
                        // Set after the ad request so later splash launches skip initialization.
                        MiAdMgr.isInitMiMo = true;
                    }

                    @Override
                    public void onFailed(int code) {
                        MLog.d(TAG, "mediation config init failed" + code);
                        // If initialization fails, no ad is shown and the app continues straight
                        // to AppActivity.
                        goHomePage();
                    }
                });
    }
}
