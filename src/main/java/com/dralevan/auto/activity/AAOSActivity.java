/*
 * Loads the bundled index page under a splash image, then appends a braced value from a raw
 * properties resource to the web view's user agent. Back press hides the task rather than
 * finishing it.
 */
package com.dralevan.auto.activity;

import android.content.res.Resources;
import android.os.Bundle;
import android.webkit.WebSettings;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import org.apache.cordova.DroidGap;

public class AAOSActivity extends DroidGap {
	
	private static final String INDEX_PAGE = "file:///android_asset/index.html";
	private static final String USER_AGENT_KEY = "userAgent";
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // set the splash screen image
        super.setIntegerProperty("splashscreen", R.drawable.splash);
        // load your html page
        super.loadUrl(INDEX_PAGE, 5000);
        
        // This must follow loadUrl, which sets up appView.
        WebSettings settings = appView.getSettings();
		settings.setUserAgentString(getUserAgent(settings.getUserAgentString()));
    }
    	
	@Override
	public void onBackPressed() {
		// The activity stays alive, so the loaded page keeps its state.
		moveTaskToBack(true);
	}
	
	/**
	 * Builds default plus "{value}": "UA" with userAgent=x gives "UA{x}", and "UA{}" when the key
	 * is absent. Returns null if the resource is missing or unreadable.
	 */
	private String getUserAgent(String defaultUserAgent) {
		String finalUserAgent = null;
		try {
			Properties properties = new Properties();
			try (InputStream in = getResources().openRawResource(R.raw.aaos)) {
				properties.load(in);
			}

			String userAgent = properties.getProperty(USER_AGENT_KEY);
			
			StringBuilder strBuilder = new StringBuilder(defaultUserAgent);
			strBuilder.append("{");
			if(userAgent != null) {
				strBuilder.append(userAgent);
			}
			strBuilder.append("}");
			
			finalUserAgent = strBuilder.toString();
		} catch (Resources.NotFoundException e) {
		} catch (IOException e) {
		}
		return finalUserAgent;
	}
}
