/*
 * Shows the cross references of one book node in a dialog-style activity. onCreate reads the node
 * id and an optional link anchor from the launching intent, fetches the node's language and
 * reference HTML from MLDatabase, and loads a page built by getHtmlText into the WebView. The page
 * highlights and scrolls to the anchor on load, and onPageFinished repeats the scroll after a
 * delay. Tapping a link returns its path and the node's language id to the caller and closes the
 * dialog; the close button closes it with no result.
 */
package org.valnoria.ldssa;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import org.valnoria.ldssa.service.MLDatabase;
import org.valnoria.ldssa.service.data.BookNode;
import org.valnoria.ldssa.widgets.LdssaWebView;

public class RefsDialog extends Activity implements View.OnClickListener {

    private LdssaWebView webView;
    /**
     * Required extra "bookNodeId"; -1 marks it as missing.
     */
    private Integer mId;

    /**
     * Element id to highlight and scroll to; may be null when the caller passes no "bookNodeLink"
     * extra.
     */
    private String mLink;
    private Handler mHandler;
    /**
     * Taken from the queried book node and stays null when the node is not found; it is returned
     * with any tapped link.
     */
    private Integer languageId;

    private final String TAG = "ldssa.RefsDialog";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            mHandler = new Handler();

            requestWindowFeature(Window.FEATURE_NO_TITLE);
            setContentView(R.layout.refsview);

            // Fix the height to the display height minus a margin
            View topView = findViewById(R.id.refsview);
            Display display = getWindowManager().getDefaultDisplay();
            // The dialog's height is the display height in pixels less 60, e.g. 800 gives 740; the
            // width wraps the content.
            int height = display.getHeight() - 60;
            topView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, height));

            // Get the book node id and link
            mId = getIntent().getIntExtra("bookNodeId", -1);
            if (mId == -1)
                throw new IllegalArgumentException("Bad or missing id.");
            mLink = getIntent().getStringExtra("bookNodeLink");

            View closeButton = findViewById(R.id.refsCloseButton);
            closeButton.setOnClickListener(this);

            // Initialize the WebView
            webView = (LdssaWebView) findViewById(R.id.refsWebView);
            // The client must be set before the page is loaded so that link taps go to handleUrl
            // instead of navigating inside the WebView.
            webView.setWebViewClient(createWebViewClient());

            MLDatabase mlDatabase = ((GospelLibraryApplication) getApplication()).getMlDatabase();

            // Stays empty when no book node matches the id, so the page then renders with an empty
            // body.
            String refs = "";
            BookNode bookNode = mlDatabase.queryBookNode(mId);
            if (bookNode != null) {
                languageId = bookNode.getLanguageId();
                refs = mlDatabase.queryRefs(bookNode.getId());
            }
            webView.loadDataWithBaseURL(getHtmlText(refs));

        } catch (RuntimeException e) {
            // Any runtime failure while setting up, including a bad font size preference parsed in
            // getHtmlText, is reported with the bookmark-load error message.
            Util.displayError(this, e, R.string.error_bookmark_load);
        } catch (Error e) {
            Util.displayError(this, e, R.string.error_bookmark_load);
        }
    }

    private synchronized String getHtmlText(String doc) {
        SharedPreferences mPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        // Apply the font size preference
        int textSize = Integer.parseInt(mPreferences.getString("font_size", String.valueOf(15)));
        webView.getSettings().setDefaultFontSize(textSize);
        boolean mIsNightMode = mPreferences.getBoolean("night_mode", false);
        boolean mIsJustify = mPreferences.getBoolean("justify_text", false);
        // True keeps the stylesheet's font; false adds a sans-serif override further down.
        boolean mIsFontStyle = mPreferences.getBoolean("font_style", true); // default to serif

        final StringBuilder sb= new StringBuilder();
        sb.append("<html><head><title>LDSSA</title>");
        // Append link to ldssa.css
        sb.append("<link rel=\"stylesheet\" type=\"text/css\" href=\"ldssa.css\" />");
        // Append link to ldssa.js
        sb.append("<script type=\"text/javascript\" src=\"ldssa.js\" ></script>");

        // Append the following stylesheet information for night mode.
        if (mIsNightMode) {
            sb.append("<style type=\"text/css\">");
            // General body text
            sb.append("body { color: #DEDEDE; background-color: #000000; } ");
            // Background color of highlighted text
            sb.append(".highlight { color: #101010; background-color: #EEEE11 } ");
            // Scripture cross references and various superscripts
            sb.append("a.vn, span.sm, sup { color: #EEEE11; } a, a.sn, a.sr { color: #EEEECC; } ");
            // Highlight annotation color
            sb.append(".hl1 { background-color: #662222; } .hl2 { background-color: #444466; } .hl3 { background-color: #446644; } .hl4 { background-color: #666633; } ");
            sb.append("</style>");
        }

        if (mIsJustify) {
            sb.append("<style type=\"text/css\">" +
                    ".v, .ss, .si, p { text-align: justify; }" +
                    "</style>");
        }

        if (!mIsFontStyle) {
            sb.append("<style type=\"text/css\">" +
                    "body { font-family: sans-serif; }" +
                    "</style>");
        }

        // On load the page calls the script functions from ldssa.js to mark the linked element
        // with the "highlight" class and scroll to it.
        sb.append("</head><body onload=\"javascript:addClassNameByElementId('" + mLink + "', 'highlight');" +
                "javascript:scrollToElement('" + mLink + "')\"");
        // Logged before the reference HTML is appended, so only the page header is written to the
        // log.
        Log.d(TAG, sb.toString());
        sb.append(doc);
        sb.append("</body></html>");
        return sb.toString();
    }

    /**
     * Any non-empty URL produces a RESULT_OK intent carrying only the URL's path and the language
     * id; a null or empty URL finishes with no result set. It returns true so the WebView never
     * loads the URL itself.
     */
    private boolean handleUrl(String url) {
        if (url != null && url.length() > 0) {
            Uri uri = Uri.parse(url);

            String path = uri.getPath();
            // Send data back to calling activity
            Intent data = new Intent();
            data.putExtra("bookNodeLanguageId", languageId);
            data.putExtra("bookNodeUri", path);
            setResult(RESULT_OK, data);

        }
        finish();
        return true;
    }

    private WebViewClient createWebViewClient() {
        WebViewClient client = new WebViewClient() {

            @Override
            public void onReceivedError(WebView view, int errorCode, String description,
                                        String failingUrl) {
                Log.e(TAG, "ERROR" + errorCode + ": WebView " + view +  " " + description +  " (" + failingUrl + ")");
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return handleUrl(url);

            }

            @Override
            public void onPageFinished(WebView view, String url) {
                Log.d(TAG, "WebView " + view + " finished loading");

                // Scroll to the linked element after a short delay
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mLink != null && mLink.length() != 0) {
                            webView.loadUrl("javascript:scrollToElement('" + mLink + "')");
                        }
                    }
                }, 400);
            }

        };
        return client;
    }

    @Override
    public void onClick(View v) {
        finish();
    }
}
