/*
 * Runs the native game library inside a Cocos2d-x activity and layers Android views over it: a
 * full-screen RelativeLayout that can hold an in-app web page, a bottom banner ad, and a localized
 * exit dialog. onCreate stores the activity in the static fields instance and popup, and the
 * static methods getInstance, getAd and onKeyDown read those fields, so none of them may run
 * before onCreate. Each view change is posted with runOnUiThread, so the public methods can be
 * called from any thread. openWebview and removeWebView share the m_webcheck flag, and adup and
 * addown switch the banner between visible and invisible.
 */
package com.obnerix.UltimateCricketTournament;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import org.cocos2dx.lib.Cocos2dxActivity;

import java.util.Locale;

public class UltimateCricketTournament extends Cocos2dxActivity{

	/**
	 * These four views are created inside openWebview's UI runnable and stay null until it has
	 * run.
	 */
	WebView m_webView;
	Button m_backButton;
	RelativeLayout m_topLayout,m_webLayout;
	ImageView m_imageView;
    /**
     * Assigned in onCreate; the static methods dereference it without a null check.
     */
    static UltimateCricketTournament instance=null;
    /**
     * The dialog texts are rewritten every time onKeyDown's runnable runs, so they always match
     * the current locale.
     */
    static String message,ok,cancel,alert;
    static public Activity popup;
    /**
     * Holds only the most recently created dialog, which is the one hide_alertbox dismisses.
     */
    static AlertDialog alertbox;
    private AdView adView;
    private static final String AD_UNIT_ID = "YOUR_AD_UNIT_ID";
	/**
	 * True from an accepted openWebview call until removeWebView, so a second call cannot stack
	 * another overlay.
	 */
	boolean m_webcheck = false;
	boolean m_exitpopup=false;
	static {
        // Runs when the class loads, so the native code is present before any instance method can
        // call into it.
        System.loadLibrary("game");
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
        // Both static references are set first, so static calls that arrive during or after the
        // rest of onCreate find the activity.
        popup = this;
        instance=this;
		m_topLayout = new RelativeLayout(this);
		RelativeLayout.LayoutParams lytp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT);
		// This layout covers the whole screen above the game view, and the web overlay is later
		// added into it.
		addContentView(m_topLayout,lytp);
		//Ads
		try
		{
	     // Create an ad.
		 adView = new AdView(this);
		 adView.setAdSize(AdSize.BANNER);
		 adView.setAdUnitId(AD_UNIT_ID);

		 // The wrapper centres the banner horizontally, and the shared params keep both the banner
		 // and its wrapper at the bottom.
		 RelativeLayout adLayout = new RelativeLayout(this);
		 adLayout.setGravity(Gravity.CENTER_HORIZONTAL);
		 // The same params object is used for the banner inside adLayout and for adLayout in the
		 // content view. Both are full width, wrapped height, and pinned to the bottom.
		 lay = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		 lay.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		 // The emulator is registered as a test device, so it receives test ads.
		 AdRequest adRequest = new AdRequest.Builder()
		            .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
		            .addTestDevice("INSERT_YOUR_HASHED_DEVICE_ID_HERE")
		            .build();

		  adLayout.addView(adView, lay);
		  adView.loadAd(adRequest);
          // If anything in the try block throws, the exception is caught and onCreate still
          // completes without a banner.
          addContentView(adLayout, lay);
		}catch(Exception e){}
	}
    // Shows the exit confirmation dialog and returns the running activity.
    static public UltimateCricketTournament getInstance()
    {
    	Log.e("Arjun","getInstance");
    	// onKeyDown only posts the dialog, so this returns before the dialog is actually on
    	// screen.
    	onKeyDown();
    	return instance;
    }
    /**
     * Returns the same activity as getInstance but does not post the exit dialog.
     */
    static public UltimateCricketTournament getAd()
    {
    	Log.e("Meera","getad");
    	return instance;
    }
    public void openWebview()
    {
    	 if(m_webcheck==false)
    	 {
    		 // The flag is set on the calling thread before posting, so a repeat call made before
    		 // the runnable executes is also ignored.
    		 m_webcheck=true;
    		 Log.e("cocos2dx", "openWebView");
    		 runOnUiThread(new Runnable() {
				
				@Override
				public void run() {
					// Runs on the UI thread, where Android requires views to be created.
					m_webView = new WebView(instance);
			    	m_webView.getSettings().setJavaScriptEnabled(true);
			    	m_webView.getSettings().setSupportZoom(true);
			    	m_webView.getSettings().setBuiltInZoomControls(true);
			    	m_webView.getSettings().setAppCacheEnabled(true);
			    	// Allows up to 99999999 bytes of app cache, and LOAD_CACHE_ELSE_NETWORK serves
			    	// a cached copy, even a stale one, before going to the network.
			    	m_webView.getSettings().setAppCacheMaxSize(99999999L);
			    	m_webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
			    	m_webView.loadUrl("https://games.example/AndroidApps.aspx");
			    	m_webView.requestFocus();
			         
			    	// The image is added to the layout before the web view, so it is drawn beneath
			    	// it as a black backdrop.
			    	m_imageView = new ImageView(instance);
			    	m_imageView.setImageResource(R.drawable.black_bg);
			    	m_imageView.setScaleType(ImageView.ScaleType.FIT_XY);
			    	
			        m_backButton = new Button(instance);
			    	m_backButton.setBackgroundResource(R.drawable.btn_close);

			    	// These zero-size params are replaced when the button is added to m_webLayout
			    	// with lypt2.
			    	RelativeLayout.LayoutParams lypt = new RelativeLayout.LayoutParams(0, 0);
			    	m_backButton.setLayoutParams(lypt);
			    	
			    	m_backButton.setOnClickListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View v) {
							Log.e("onClick", "Remove Web View");
							removeWebView();
						}
					});
			    	
			    	m_webLayout = new RelativeLayout(UltimateCricketTournament.this);
			    	RelativeLayout.LayoutParams lypt1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT);
			    	// The image and the web view share one params object, and both fill the
			    	// layout.
			    	m_webLayout.addView(m_imageView,lypt1);
			    	m_webLayout.addView(m_webView, lypt1);
			    	RelativeLayout.LayoutParams lypt2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			    	// No horizontal rule is set, so the close button sits at the bottom left,
			    	// drawn above the web view because it is added last.
			    	lypt2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			    	m_webLayout.addView(m_backButton, lypt2);
			    	
			    	m_topLayout.addView(m_webLayout);
				}
			});
    	 }
    }
    /**
     * Called from the close button, so it runs on the UI thread and must only run after
     * openWebview's runnable has built the views it dereferences. Clearing m_webcheck lets
     * openWebview build a fresh overlay next time.
     */
    public  void removeWebView()
    {
    	Log.e("removeWebView", "Remove Web View");
    	m_webcheck=false;
    	m_topLayout.removeAllViews();
    	m_webView.destroy();
    	m_webLayout.removeView(m_imageView);
    	m_webLayout.removeView(m_topLayout);
    	m_topLayout.destroyDrawingCache();
    }
      
    // Shows a localized exit confirmation dialog on the UI thread.
    public static boolean onKeyDown()
    {
        Log.e("KeyEvent", "KEYCODE_BACK");
            Log.e("Exit PopUp", "Display");
		  			// Uses the static popup reference, so the dialog can be requested from a
		  			// thread that has no activity reference.
		  			popup.runOnUiThread(new Runnable(){ 
		 			@Override
		 			public void run() 
		 			{ 
		 				Log.e("message",Locale.getDefault().getDisplayLanguage());
		 				// The display language is compared as text: English and any unmatched
		 				// language get the built-in English strings, while each other branch
		 				// depends on its resource holding the language name as the locale displays
		 				// it.
		 				if(Locale.getDefault().getDisplayLanguage().equals("English"))
		 				{
		 					ok="Yes";
		 					cancel="No";
		 					alert="Alert";
		 					message="Are you sure you want to exit?";	
		 				}
		 				else if (Locale.getDefault().getDisplayLanguage().equals(instance.getString(R.string.Russian))) 
		 				{
		 					Log.e("messge rusia", "in russian");
		 					ok=instance.getString(R.string.Russianok);
		 	 				cancel=instance.getString(R.string.Russiancancel);
		 	 				alert=instance.getString(R.string.Russianalert);
		 	 				message=instance.getString(R.string.Russianmessage);
		 				}
		 				else if (Locale.getDefault().getDisplayLanguage().equals(instance.getString(R.string.chinese)))
		 				{
		 					ok=instance.getString(R.string.chineseok);
		 					cancel=instance.getString(R.string.chinesecanel);
		 					alert=instance.getString(R.string.chinesealert);
		 					message=instance.getString(R.string.chinesemessage);	
		 				}
		 				else if (Locale.getDefault().getDisplayLanguage().equals(instance.getString(R.string.japanese)))
		 				{
		 					ok=instance.getString(R.string.japaneseok);
		 					cancel=instance.getString(R.string.japanesecancel);
		 					alert=instance.getString(R.string.japanesealert);
		 					message=instance.getString(R.string.japanesemessage);
		 				}
		 				else if (Locale.getDefault().getDisplayLanguage().equals(instance.getString(R.string.spanish)))
		 				{
		 					ok=instance.getString(R.string.spanishok);
		 					cancel=instance.getString(R.string.spanishcancel);
		 					alert=instance.getString(R.string.spanishalert);
		 					message=instance.getString(R.string.spanishmessage);
		 				}
		 				else
		 				{
		 					ok="Yes";
		 					cancel="No";
		 					alert="Alert";
		 					message="Are you sure you want to exit?";	
		 				}
		 				// With setCancelable(false), back or an outside tap cannot dismiss the
		 				// dialog; only its two buttons or hide_alertbox close it.
		 				alertbox = new AlertDialog.Builder(popup)
		 			        .setTitle(alert) 
		 			        .setMessage(message)
		 			        .setPositiveButton(ok,  
		 			        new DialogInterface.OnClickListener() {
		 					@Override
		 					public void onClick(DialogInterface dialog, int which) {
		 						 // Choosing Yes terminates the process with status 0.
		 						 System.exit(0);
		 			             instance.finish(); 
		 					}
		 				})
		 					
		 					.setNegativeButton(cancel, 
		 						
		 			       new DialogInterface.OnClickListener() {
		 			    	   
									@Override
									public void onClick(DialogInterface dialog, int which) {
										// Choosing No only closes the dialog, and the game keeps
										// running.
										dialog.dismiss();	
									}
		 			        }).setCancelable(false)
		 			        
		 			        .create();
		 				alertbox.show();
		 			}
					});
  			
   			   // Always returns false, regardless of what the user chooses, because the dialog is
   			   // shown asynchronously after this returns.
   			   return false;
    }
    public void hide_alertbox()
    {
    	runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// The null check covers a call made before any exit dialog has been created.
				if(alertbox!=null)
					alertbox.dismiss();
			}
		});
    }
	/**
	 * Created in onCreate and replaced on each adup or addown call.
	 */
	RelativeLayout.LayoutParams lay;
    @Override
    protected void onStart()
    {
    	super.onStart();
    	Log.e("hello", "in start");
    	
    }
    @Override
    public void onStop() {
    	super.onStop();
	}
    
    @Override
     protected void onPause() {
     super.onPause();

   }
    /**
     * Each call builds new bottom-aligned params and makes the banner visible. The rule is added
     * after setLayoutParams, but the view holds this same object and the change happens within one
     * UI task, so the rule is in place before the next layout pass.
     */
    public void adup() {
        // Ad visibility is set on the UI thread
    	Log.e("aaaaa", "adup");
    runOnUiThread(new Runnable() {
    @Override
    public void run()
    {
    	lay = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
	  adView.setLayoutParams(lay);
      adView.setVisibility(View.VISIBLE);
      lay.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
    }
    });
}
    /**
     * INVISIBLE hides the banner but still reserves its space in the layout, unlike GONE.
     */
    public void addown()
    {
    	Log.e("bbbbb", "addown");
    	runOnUiThread(new Runnable() {
            @Override
            public void run()
            {
            	lay = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);
        	   adView.setLayoutParams(lay);
               adView.setVisibility(View.INVISIBLE);
               lay.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            }
            });
   }
}
