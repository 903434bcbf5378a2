// Stand-in for RevMob's SDK (an ad service, not rebuilt): what would go on screen or to the ad
// network is one log line under "RevMob"; each request answers its listener on the main looper,
// after the call has returned.
package com.revmob;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.revmob.ads.interstitial.RevMobFullscreen;

public class RevMob {
    static final String TAG = "RevMob";

    static void answer(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }

    public static RevMob startWithListener(Activity activity, RevMobAdsListener listener) {
        answer(listener::onRevMobSessionIsStarted);
        return new RevMob();
    }

    public void showBanner(Activity activity) {
        Log.i(TAG, "banner shown");
    }

    public void showBanner(Activity activity, int gravity, String placementId, RevMobAdsListener listener) {
        Log.i(TAG, "banner shown, gravity " + gravity);
        if (listener != null) {
            answer(listener::onRevMobAdReceived);
        }
    }

    public void hideBanner(Activity activity) {
        Log.i(TAG, "banner hidden");
    }

    public void showPopup(Activity activity) {
        Log.i(TAG, "popup shown");
    }

    public void openLink(Activity activity, RevMobAdsListener listener) {
        Log.i(TAG, "link opened");
    }

    public RevMobFullscreen createFullscreen(Activity activity, RevMobAdsListener listener) {
        answer(listener::onRevMobAdReceived);
        return new RevMobFullscreen();
    }

    public RevMobFullscreen createVideo(Activity activity, RevMobAdsListener listener) {
        answer(listener::onRevMobVideoLoaded);
        return new RevMobFullscreen();
    }
}
