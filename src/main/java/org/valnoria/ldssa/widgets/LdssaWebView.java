/*
 * WebView subclass that applies fixed settings in both constructors and loads HTML strings against
 * the app's asset folder. Text size, night mode, justification and font style are held as plain
 * fields. loadPreferences fills them from default shared preferences, and the getters and setters
 * only read or write them.
 */
package org.valnoria.ldssa.widgets;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class LdssaWebView extends FastScrollWebView {
	/**
	 * Lets relative links and images in the loaded HTML resolve to files under the app's assets.
	 */
	private static final String BASE_URL = "file:///android_asset/";
	private static final String PAGE_MIME_TYPE = "text/html";
	private static final String PAGE_ENCODING = "utf-8";

    public boolean isNightMode()
    {
        return isNightMode;
    }

    public void setNightMode(boolean isNightMode)
    {
        this.isNightMode = isNightMode;
    }

    public boolean isJustify()
    {
        return isJustify;
    }

    public void setJustify(boolean isJustify)
    {
        this.isJustify = isJustify;
    }

    public boolean isFontStyle() {
		return isFontStyle;
	}

	public void setFontStyle(boolean isFontStyle) {
		this.isFontStyle = isFontStyle;
	}

	private boolean isJustify;
	private boolean isFontStyle;
    private boolean isNightMode;

    private int textSize = 15;
    
    public LdssaWebView(Context context) {
        super(context);
        configureWebView(this);
    }

    public LdssaWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        configureWebView(this);
    }
    
    public void loadDataWithBaseURL(String html) {
        loadDataWithBaseURL(BASE_URL, html, PAGE_MIME_TYPE, PAGE_ENCODING, null);
    }

    @SuppressWarnings("deprecation")
	private static void configureWebView(WebView webView) {
    	
        WebSettings webSettings = webView.getSettings();

        // Disable saving passwords and form data
        webSettings.setSavePassword(false);
        webSettings.setSaveFormData(false);

        webSettings.setJavaScriptEnabled(true);
        webSettings.setPluginsEnabled(false);
        // Network images are blocked and the cache mode reads only from the cache, so pages rely
        // on local content.
        webSettings.setBlockNetworkImage(true);
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ONLY);
         
        webSettings.setLightTouchEnabled(true);
        
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);

        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setBuiltInZoomControls(false);
    }

    private void loadPreferences() {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getContext());
    	// font_size is stored as a string, so "18" becomes 18, while a non-numeric value throws
    	// NumberFormatException. The default of 15 matches the field's initial value.
    	textSize = Integer.parseInt(preferences.getString("font_size", String.valueOf(15)));
    	isNightMode = preferences.getBoolean("night_mode", false);
    	isJustify = preferences.getBoolean("justify_text", false);
    	// font_style defaults to true, unlike the other flags.
    	isFontStyle = preferences.getBoolean("font_style", true);
    }

	public int getTextSize() {
		return textSize;
	}

	public void setTextSize(int textSize) {
		this.textSize = textSize;
	}
}
