package com.DalraRel.Game;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;
import com.revmob.RevMob;
import com.revmob.RevMobAdsListener;
import com.revmob.ads.interstitial.RevMobFullscreen;
import com.tappx.TAPPXAdInterstitial;
import com.vungle.publisher.VunglePub;

import org.libsdl.app.SDLActivity;

//This class is the JAVA Activity that runs when the java app is launched.
//basically this is an extension of SDLActivity in the SDL2 package which runs our C++
public class HelloSDL2Activity extends SDLActivity {

    ///MOBILE ADS///
    private boolean fullscreenIsLoaded;
    private RevMob revmob;
    private RevMobFullscreen video;
    private RevMobFullscreen fullscreen;
    RevMobAdsListener revmobListener;
    private boolean videoIsLoaded;
	private Activity currentActivity;
    ///TAPPX (GOOGLE) ADVERTS ///
    //Ad Tags
    private final String TAPPX_KEY = "YOUR_TAPPX_AD_UNIT_ID";
    private PublisherInterstitialAd adInterstitial = null;

    ///VUNGLE///
	final VunglePub vunglePub = VunglePub.getInstance();


    // Setup Native to run the game
    static {
		//Get the native libraries
        System.loadLibrary("SDL2");
		System.loadLibrary("SDL2_image");
		System.loadLibrary("SDL2_mixer");
		System.loadLibrary("SDL2_ttf");
		// Libraries are loaded in dependency order: SDL2 first, then its add-on libraries, and the
		// game library "main" last, once everything it links against is already loaded.
		System.loadLibrary("main");
    }

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		//currentActivity is passed to the ads to tell them where to appear
		currentActivity = this;

		// Vungle video - Start the VunglePub SDK with the App ID
		String vungleAppID = "YOUR_VUNGLE_APP_ID";
		vunglePub.init(this, vungleAppID);
		
		//REVMOB ADVERT CODE
		//set up listener 
		revmobListener = new RevMobAdsListener() {
		      @Override
		      public void onRevMobSessionIsStarted() {
		    	  	//once connected, show the top banner
		            showBottomBanner();

		            //then show the pop up
		            revmob.showPopup(currentActivity); //shows popup advert
		      }
		      
		      @Override
			public void onRevMobAdNotReceived(String arg0) {

			}
				
			@Override
			public void onRevMobAdReceived() {
		   	    // The null listener means this second banner does not call back into
		   	    // onRevMobAdReceived again.
		   	    revmob.showBanner(currentActivity, Gravity.TOP, null , null);
			}
		};

		//start the RevMob session
	    // Parameter #1: current activity
	    // Parameter #2: RevMobAdsListener for the session
		revmob = RevMob.startWithListener(currentActivity, revmobListener);

		//TAPPX ADD SETUP-----------------------------
		// Bind an interstitial ad, shown as soon as it has loaded
		AdListener mySetupAdListener = new AdListener() 
		{
			public void onAdLoaded() {
				// The field is read only when the ad loads, so it shows whichever interstitial
				// Configure assigned last.
				TAPPXAdInterstitial.Show(adInterstitial);
			}
		};
		adInterstitial = TAPPXAdInterstitial.Configure(this, TAPPX_KEY,  mySetupAdListener);
	}

	@Override
	public void onStart() {
		super.onStart();
	}
	
	 @Override
	public void onResume() {
	  super.onResume(); 

	  // Vungle is told about resume and pause right after the SDL activity handles them.
	  vunglePub.onResume();
	 }

	 @Override
	public void onPause() {
	  super.onPause();

	  vunglePub.onPause();
	 }

	 @Override
	public void onStop() {
	  super.onStop();
	 }

	 @Override
	public void onDestroy() {
	  super.onDestroy();

	  // Ends the whole process after the activity is destroyed, so the native libraries and their
	  // state are loaded fresh on the next launch.
	  System.exit(0);
	 }

	 //back button is ignored
	 @Override
	public void onBackPressed() {

		 }

	//This is do with ChartBoost, but now we use Mobile ads
	public void ShowCBInterstitial()
	{
		//each advert is shown as soon as it has loaded
		loadFullscreen();
		// Both adverts are requested together, and each one shows itself independently once it
		// loads.
		loadTappxAdvert();
	}

	//rewarded video is not used
	public void ShowCBRewardedVideo()
	{

	}

	//shares the score and the store link through the system share chooser
	public void ShareFB(String message)
	{
	  	Uri imageUri = Uri.parse("content://com.DalraRel.Game/TreeSky.jpg");
		String subject = "Basketball Rebound!\n";
		
		//this url tells players to come and visit our page
		String storeLink = "http://play.google.com/store/apps/details?id=com.DalraRel.Game";
		String textMessage = subject;

		// With a null or empty message the text is just the subject followed by the store link.
		// Otherwise it reads "Basketball Rebound!\nHigh Score!\n", then the message, then the
		// link, with nothing added between the message and the link.
		if (message != null && !message.isEmpty()) {
			textMessage = textMessage+"High Score!\n";
			textMessage = textMessage + message;
			textMessage = textMessage + storeLink;
		}
		else {
			textMessage = textMessage + storeLink;
		}

		//build intent
		Intent sendIntent = new Intent(Intent.ACTION_SEND);
		sendIntent.setType("image/jpg");
		sendIntent.putExtra(Intent.EXTRA_TEXT, textMessage);
		sendIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
		// This lets the receiving app read the content URI in EXTRA_STREAM.
		sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION); //required for sharing images
		startActivity(Intent.createChooser(sendIntent, "Basketball Rebound!"));
	}

	//Rate Us - opens this app's page in the Google Play store
	public void RateUs()
	{
		//package name of this application to open google play
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="+getApplicationContext().getPackageName()));
		startActivity(intent);
	}

	//the banner is shown at the top
	public void showBottomBanner()
	{
		showTopBanner();
	}
	
	public void moreLink()
	{
		//opens a RevMob link advert
		revmob.openLink(currentActivity, new RevMobAdsListener() {});
	}
	
	public void showTopBanner()
	{
		// Passing the session listener means its onRevMobAdReceived also fires for this banner and
		// shows a second top banner.
		revmob.showBanner(currentActivity, Gravity.TOP, null , revmobListener);
	}
	
	public void showAbsoluteBannerOnTop(){
		revmob.showBanner(currentActivity, Gravity.TOP, null, new RevMobAdsListener() {
            @Override
            public void onRevMobAdClicked() {
         
            }

            @Override
            public void onRevMobAdDismissed() {
            }

            @Override
            public void onRevMobAdDisplayed() {
            }

            @Override
            public void onRevMobAdNotReceived(String arg0) {
            }

            @Override
            public void onRevMobAdReceived() {
                revmob.showBanner(currentActivity);
            }

        });
	}
	
	public void hideBanner(){
		//hide banner ---
		revmob.hideBanner(currentActivity);
	}
	
	public void loadTappxAdvert()
	{
	    // Load an interstitial ad and show it once it has loaded
		adInterstitial = TAPPXAdInterstitial.Configure(this, TAPPX_KEY,  new AdListener() 
		{
		    @Override
		    public void onAdLoaded()
		    {
		        TAPPXAdInterstitial.Show(adInterstitial);
		    }
		});
	}

	//Fullscreen advert - shown as soon as it has loaded
	public void loadFullscreen() 
	{
	   fullscreen = revmob.createFullscreen(this, new RevMobAdsListener() { 

		   @Override
			public void onRevMobAdNotReceived(String arg0) {
			}
			
			@Override
			public void onRevMobAdReceived() {
			fullscreenIsLoaded=true;
			AdvertLoaded();
			}
			
			@Override
			public void onRevMobAdDismissed() {
			}

			@Override
			public void onRevMobAdClicked() {
			}

			@Override
			public void onRevMobAdDisplayed() {
			}

      });
	}
	
	public void AdvertLoaded()
	{
		if (fullscreenIsLoaded == true) 
		{
			//advert has loaded
			fullscreen.show();
			// Clearing the flag after showing stops a repeated AdvertLoaded call from showing the
			// same fullscreen twice.
			fullscreenIsLoaded=false;
		}		
	}

	//VUNGLE VIDEO
	private void onLevelComplete() {
		vunglePub.playAd();
	}

    public void showVideo() {
    	vunglePub.playAd();
    }
    

	//loads a RevMob video and loads the next one after it has finished
	public void loadVideo() 
	{
		// This stays false until onRevMobVideoLoaded fires for the newly created video.
		videoIsLoaded=false;
				
		video = revmob.createVideo(this, new RevMobAdsListener() { 

			   @Override
				public void onRevMobAdNotReceived(String arg0) {
				}
				
				@Override
				public void onRevMobAdDismissed() {
				}

				@Override
				public void onRevMobAdClicked() {
				}
				
				@Override
				public void onRevMobVideoLoaded() {
					System.out.println("**************video loaded**************");
					videoIsLoaded=true;
				}
				
				@Override
				public void onRevMobVideoNotCompletelyLoaded() {
				}
						
				@Override
				public void onRevMobVideoStarted() {
					
				}
				
				@Override
				public void onRevMobVideoFinished() {
					System.out.println("**************video finished playing**************");
					// Each finished video starts a new request, which replaces the video field and
					// resets videoIsLoaded, so the chain runs for as long as videos keep
					// finishing.
					loadVideo();
				}
				
	      });
	}

}
