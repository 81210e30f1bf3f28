/*
 * Displays the poem collection from a bundled HTML asset in a WebView, with a banner ad loaded
 * from the layout. onCreate picks the Indonesian asset in two cases: the "option" value saved in
 * the "RPREFF" preferences (written by Rsetting) equals INDO, or the device language is
 * Indonesian. Otherwise it loads the default asset. Page script reaches the activity through a
 * PoemJsInterface registered as JSInterface: hintit shows a dialog and shareit starts a plain-text
 * share.
 */
package com.galrania.rumismysteriousquotes;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.Locale;

public class DisplayPoem extends AppCompatActivity {
	public class PoemJsInterface {
        private Activity activity;
        
        public PoemJsInterface(Activity a) {
            this.activity = a;
        }
        
        /**
         * Shows message in a dialog with one button; passing a null listener just closes the
         * dialog when the button is tapped.
         */
        @JavascriptInterface
        public void hintit(String  message){
        	activity.runOnUiThread(new Runnable() { public void run() {
        	AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
            dialog.setTitle(R.string.mydialog);
            dialog.setIcon(android.R.drawable.star_on);
            dialog.setMessage(message.toString());
            dialog.setPositiveButton(getString(R.string.okay), null);
            dialog.show();
        	}});
        }
        
        /**
         * If no installed app accepts ACTION_SEND, startActivity throws ActivityNotFoundException
         * and a toast is shown on the UI thread instead.
         */
        @JavascriptInterface
        public void shareit(String  message){
        	Intent shareit = new Intent(android.content.Intent.ACTION_SEND);
            shareit.setType("text/plain");
            
            shareit.putExtra(android.content.Intent.EXTRA_TEXT, message);
            
            
            try {
    	        activity.startActivity(shareit);
    	    } catch (ActivityNotFoundException ex) {
    	        activity.runOnUiThread(new Runnable() { public void run() {
    	        Toast.makeText(getApplicationContext(), getString(R.string.noapp).toString(), Toast.LENGTH_LONG).show();
    	        }});
    	    }

        }

    }
	
	/**
	 * Delegates to the default, which returns false, so the WebView loads each URL itself.
	 */
	private class PoemWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return super.shouldOverrideUrlLoading(view, url);
        }
                    
    }

	/**
	 * Saved language choice. It is an empty string when the preference was never written, which
	 * falls through to the default asset unless the device language is Indonesian.
	 */
	String languageOption;
    
	private AdView adView;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_display_poem);
		adView = this.findViewById(R.id.adView);
	    AdRequest adRequest = new AdRequest.Builder().build();
	    adView.loadAd(adRequest);
        
	    // Same preferences file and key that Rsetting writes in its onStop.
	    SharedPreferences pref = getSharedPreferences("RPREFF", MODE_PRIVATE);
        languageOption = pref.getString("option", "");
		final String DEF_POEM_PATH = "file:///android_asset/index.html";
		final String INDO_POEM_PATH = "file:///android_asset/indexid.html";
		
		String deviceLanguage = Locale.getDefault().getLanguage().toString();
		
		// Indonesian poems when chosen in settings or when the device language is Indonesian
		if(languageOption.equalsIgnoreCase("INDO") || deviceLanguage.equalsIgnoreCase("in") || deviceLanguage.equalsIgnoreCase("id")   || deviceLanguage.equalsIgnoreCase("id_ID")){
			        	
			final PoemJsInterface pi = new PoemJsInterface(this);
	        WebView wv = findViewById(R.id.webviewpoem);
	        wv.getSettings().setJavaScriptEnabled(true);
	        // Exposes pi to page script as the global object JSInterface; script must use that
	        // exact name to call hintit and shareit.
	        wv.addJavascriptInterface(pi, "JSInterface");
	        wv.setWebViewClient(new PoemWebViewClient());
	        wv.setWebChromeClient(new WebChromeClient());
	        wv.loadUrl(INDO_POEM_PATH);
		} else {
			 final PoemJsInterface pi = new PoemJsInterface(this);
		        WebView wv = findViewById(R.id.webviewpoem);
		        wv.getSettings().setJavaScriptEnabled(true);
		        wv.addJavascriptInterface(pi, "JSInterface");
		        wv.setWebViewClient(new PoemWebViewClient());
		        wv.setWebChromeClient(new WebChromeClient());
		        wv.loadUrl(DEF_POEM_PATH);
		}
	}

}
