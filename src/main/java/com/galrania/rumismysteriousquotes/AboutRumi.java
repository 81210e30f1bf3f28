/*
 * Shows a page about Rumi in a WebView. It loads a bundled HTML asset in Indonesian when the
 * device language code is Indonesian, and the default asset otherwise. Both branches set up
 * JavaScript and the web and chrome clients the same way; only the asset path differs.
 */
package com.galrania.rumismysteriousquotes;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.Locale;

public class AboutRumi extends AppCompatActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about_rumi);
		
		WebView wvaboutrumi = findViewById(R.id.wvaboutRumi);
		
		String deviceLanguage = Locale.getDefault().getLanguage().toString();
		
		
		// Android reports Indonesian through Locale.getLanguage as the legacy code "in", so both
		// "in" and "id" are accepted.
		if(deviceLanguage.equalsIgnoreCase("in") || deviceLanguage.equalsIgnoreCase("id")   || deviceLanguage.equalsIgnoreCase("id_ID") || deviceLanguage.equalsIgnoreCase("in_ID")){
			wvaboutrumi = findViewById(R.id.wvaboutRumi);
		    wvaboutrumi.getSettings().setJavaScriptEnabled(true);
		    // A plain WebViewClient keeps link navigation inside this WebView instead of handing
		    // it to an external browser.
		    wvaboutrumi.setWebViewClient(new WebViewClient());
		    wvaboutrumi.setWebChromeClient(new WebChromeClient());
		    wvaboutrumi.loadUrl("file:///android_asset/rumidi.html");
		} else {
			wvaboutrumi = findViewById(R.id.wvaboutRumi);
		    wvaboutrumi.getSettings().setJavaScriptEnabled(true);
		    wvaboutrumi.setWebViewClient(new WebViewClient());
		    wvaboutrumi.setWebChromeClient(new WebChromeClient());
		    wvaboutrumi.loadUrl("file:///android_asset/rumi.html");
		}
		

	}

}
