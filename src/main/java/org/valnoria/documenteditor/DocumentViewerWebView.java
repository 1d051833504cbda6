/*
 * WebView subclass of the document editor whose only change is that getHtmlPage returns the viewer
 * page from the app's bundled assets.
 */
package org.valnoria.documenteditor;

import android.content.Context;

public final class DocumentViewerWebView extends DocumentEditorWebView {
    @Override
    public String getHtmlPage() {
        return "file:///android_asset/editor/viewer.html";
    }

    public DocumentViewerWebView(Context context) {
        super(context);
    }
}
