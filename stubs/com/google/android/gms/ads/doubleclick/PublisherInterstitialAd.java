// Stand-in for Google's interstitial ad (an ad service, not rebuilt): a load answers its listener
// on the main looper, and showing the ad is one log line under "Ads".
package com.google.android.gms.ads.doubleclick;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.ads.AdListener;

public class PublisherInterstitialAd {
    public void loadAd(AdListener listener) {
        new Handler(Looper.getMainLooper()).post(listener::onAdLoaded);
    }

    public void show() {
        Log.i("Ads", "interstitial shown");
    }
}
