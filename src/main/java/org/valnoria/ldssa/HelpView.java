/*
 * Shows the bundled ldssa_help.html asset in the WebView of the view_help layout.
 */
package org.valnoria.ldssa;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

public class HelpView extends Activity {
	WebView webview;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.view_help);

        webview = (WebView) findViewById(R.id.helpView);
        webview.loadUrl("file:///android_asset/ldssa_help.html");
	}
}
