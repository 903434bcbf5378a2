// Stand-in for Vungle's SDK (an ad service, not rebuilt): each call is one log line under "Vungle".
package com.vungle.publisher;

import android.content.Context;
import android.util.Log;

public class VunglePub {
    private static final VunglePub INSTANCE = new VunglePub();

    public static VunglePub getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String appId) {
        Log.i("Vungle", "init " + appId);
    }

    public void onResume() {
        Log.i("Vungle", "resume");
    }

    public void onPause() {
        Log.i("Vungle", "pause");
    }

    public void playAd() {
        Log.i("Vungle", "ad played");
    }
}
