// Stand-in for Tappx's interstitial helper (an ad service, not rebuilt), on Google's ad classes.
package com.tappx;

import android.app.Activity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;

public class TAPPXAdInterstitial {
    public static PublisherInterstitialAd Configure(Activity activity, String key, AdListener listener) {
        PublisherInterstitialAd ad = new PublisherInterstitialAd();
        ad.loadAd(listener);
        return ad;
    }

    public static void Show(PublisherInterstitialAd ad) {
        ad.show();
    }
}
