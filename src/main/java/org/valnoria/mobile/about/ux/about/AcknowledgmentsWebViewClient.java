/*
 * Stops the web view from following links itself and hands each intercepted address to the system
 * as an ACTION_VIEW intent, so another app opens it. Two overrides cover this: one reads the
 * address from a WebResourceRequest, the other takes the older plain string.
 */
package org.valnoria.mobile.about.ux.about;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class AcknowledgmentsWebViewClient extends WebViewClient {

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        if (view != null) {
            Context context = view.getContext();
            // Returning false lets the WebView load the page itself when there is no context or
            // request to work with.
            if(context == null || request == null) return false;
            Uri uri = request.getUrl();
            if (uri != null) {
                context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
                return true;
            }
        }
        return false;
    }

    @Override
    @SuppressWarnings("deprecation")
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (view != null && url != null) {
            Context context = view.getContext();
            if (context == null) return false;
            // The address has already been checked for null above, so it goes straight to
            // Uri.parse.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            return true;
        }
        return false;
    }
}
