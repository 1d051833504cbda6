package org.valnoria.mobile.about.ux.about;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * The client of the acknowledgements page from API 24 (N) on: a tapped link opens in the app the
 * system picks for it (a browser) instead of inside the page.
 */
public final class NewAcknowledgmentsWebViewClient extends WebViewClient {

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        if (view == null || request == null) return false;
        Context context = view.getContext();
        Uri uri = request.getUrl();
        if (context == null || uri == null) return false;
        context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        // Returning true tells the WebView not to load the URL itself.
        return true;
    }
}
