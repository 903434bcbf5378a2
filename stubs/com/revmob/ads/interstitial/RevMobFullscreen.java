// Stand-in for RevMob's fullscreen ad (an ad service, not rebuilt): showing it is a log line.
package com.revmob.ads.interstitial;

import android.util.Log;

public class RevMobFullscreen {
    public void show() {
        Log.i("RevMob", "fullscreen shown");
    }
}
