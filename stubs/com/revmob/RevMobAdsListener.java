// Stand-in for RevMob's ad listener (an ad service, not rebuilt): every callback does nothing
// unless the app overrides it.
package com.revmob;

public abstract class RevMobAdsListener {
    public void onRevMobSessionIsStarted() {}
    public void onRevMobAdReceived() {}
    public void onRevMobAdNotReceived(String message) {}
    public void onRevMobAdDisplayed() {}
    public void onRevMobAdClicked() {}
    public void onRevMobAdDismissed() {}
    public void onRevMobVideoLoaded() {}
    public void onRevMobVideoNotCompletelyLoaded() {}
    public void onRevMobVideoStarted() {}
    public void onRevMobVideoFinished() {}
}
