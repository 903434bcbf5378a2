/*
 * Drives HelloSDL2Activity under Robolectric and checks its behaviour through the log lines that
 * the ad SDK classes write under the tags Vungle, RevMob and Ads, and through the intents it
 * starts. The SDK classes post their listener callbacks to the main looper, so tests idle that
 * looper before asserting on what those callbacks log. launched() clears the log, so a test sees
 * only the lines from its own calls.
 */
package com.DalraRel.Game;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.stream.Collectors;

// No test destroys the activity: onDestroy ends the process.
@RunWith(RobolectricTestRunner.class)
public class HelloSDL2ActivityTest {
    /**
     * Matches the line that RevMob.showBanner logs when given a gravity, here Gravity.TOP.
     */
    private static final String TOP = "banner shown, gravity " + Gravity.TOP;
    /**
     * The store link that the share text expects to end with.
     */
    private static final String LINK = "http://play.google.com/store/apps/details?id=com.DalraRel.Game";

    /**
     * Messages come back in the order they were logged, so each assertion checks order as well as
     * content.
     */
    private static List<String> logged(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(log -> log.msg).collect(Collectors.toList());
    }

    // the launched game, its ads' listeners answered and what the launch logged forgotten
    private static HelloSDL2Activity launched() {
        HelloSDL2Activity activity = Robolectric.buildActivity(HelloSDL2Activity.class).setup().get();
        // Runs the callbacks that the launch posted, so their lines are logged before the clear
        // and not inside a test.
        ShadowLooper.idleMainLooper();
        ShadowLog.clear();
        return activity;
    }

    /**
     * Each call takes one intent off the activity's started queue and returns null if the job
     * started none.
     */
    private static Intent started(HelloSDL2Activity activity, Runnable job) {
        job.run();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void launchStartsVungleRevMobAndTappx() {
        Robolectric.buildActivity(HelloSDL2Activity.class).setup();
        ShadowLooper.idleMainLooper();
        // Launch initializes Vungle with the app id and then forwards onResume.
        assertEquals(List.of("init YOUR_VUNGLE_APP_ID", "resume"), logged("Vungle"));
        // This order only holds after idling, because callbacks posted during launch add RevMob
        // lines.
        assertEquals(List.of(TOP, "popup shown", TOP), logged("RevMob"));
        assertEquals(List.of("interstitial shown"), logged("Ads"));
    }

    @Test
    public void pauseAndResumeReachVungleAndBackIsIgnored() {
        ActivityController<HelloSDL2Activity> controller = Robolectric.buildActivity(HelloSDL2Activity.class).setup();
        // The pause and the resume each reach VunglePub, so two lines follow the launch's two.
        controller.pause().resume();
        assertEquals(List.of("init YOUR_VUNGLE_APP_ID", "resume", "pause", "resume"), logged("Vungle"));
        controller.get().onBackPressed();
        // A back press must not finish the activity.
        assertFalse(controller.get().isFinishing());
    }

    @Test
    public void interstitialShowsTheFullscreenOnceAndATappxAd() {
        HelloSDL2Activity activity = launched();
        activity.ShowCBInterstitial();
        // Lets the fullscreen's onRevMobAdReceived run and show it, so exactly one fullscreen line
        // is logged.
        ShadowLooper.idleMainLooper();
        // Shows the Tappx interstitial, which logs synchronously under Ads.
        activity.AdvertLoaded();
        assertEquals(List.of("fullscreen shown"), logged("RevMob"));
        assertEquals(List.of("interstitial shown"), logged("Ads"));
    }

    @Test
    public void bannersAreShownAtTheTopAndHidden() {
        HelloSDL2Activity activity = launched();
        activity.showTopBanner();
        activity.showBottomBanner();
        activity.showAbsoluteBannerOnTop();
        // Runs the callbacks posted by the banner requests before hideBanner, so the hidden line
        // comes last.
        ShadowLooper.idleMainLooper();
        activity.hideBanner();
        // top and bottom each show a second banner through the session listener
        assertEquals(List.of(TOP, TOP, TOP, TOP, TOP, "banner shown", "banner hidden"), logged("RevMob"));
    }

    @Test
    public void moreLinkOpensARevMobLink() {
        launched().moreLink();
        assertEquals(List.of("link opened"), logged("RevMob"));
    }

    @Test
    public void videosPlayThroughVungleAndLoadThroughRevMob() throws Exception {
        HelloSDL2Activity activity = launched();
        activity.showVideo();
        // playAd logs at once, so no idling is needed.
        assertEquals(List.of("ad played"), logged("Vungle"));
        activity.loadVideo();
        // onRevMobVideoLoaded is posted, so the flag is set only after the looper runs.
        ShadowLooper.idleMainLooper();
        // The field is private and is read by reflection, so renaming it breaks this test.
        Field loaded = HelloSDL2Activity.class.getDeclaredField("videoIsLoaded");
        loaded.setAccessible(true);
        assertTrue(loaded.getBoolean(activity));
    }

    @Test
    public void shareSendsTheScoreWithTheImageItsProviderServes() throws Exception {
        HelloSDL2Activity activity = launched();
        // The message brings its own trailing newline, so the expected text is the title, "High
        // Score!", the message and the link joined by newlines.
        Intent chooser = started(activity, () -> activity.ShareFB("Score: 42\n"));
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Basketball Rebound!", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/jpg", send.getType());
        assertEquals("Basketball Rebound!\nHigh Score!\nScore: 42\n" + LINK, send.getStringExtra(Intent.EXTRA_TEXT));
        // Without this grant the receiving app could not open the content URI.
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content://com.DalraRel.Game/TreeSky.jpg", stream.toString());
        // Reading through the resolver goes through AssetProvider.openAssetFile, and the bytes are
        // compared with the asset file relative to the module directory.
        try (InputStream image = activity.getContentResolver().openInputStream(stream)) {
            assertArrayEquals(Files.readAllBytes(Paths.get("src/main/assets/TreeSky.jpg")), image.readAllBytes());
        }
    }

    @Test
    public void shareWithoutAMessageSendsTheSubjectAndLinkAlone() {
        HelloSDL2Activity activity = launched();
        // Both null and "" drop the "High Score!" line along with the message.
        for (String message : new String[] {null, ""}) {
            Intent send = started(activity, () -> activity.ShareFB(message)).getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals("Basketball Rebound!\n" + LINK, send.getStringExtra(Intent.EXTRA_TEXT));
        }
    }

    @Test
    public void rateUsOpensTheStorePage() {
        HelloSDL2Activity activity = launched();
        Intent view = started(activity, activity::RateUs);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("market://details?id=com.DalraRel.Game", view.getDataString());
    }
}
