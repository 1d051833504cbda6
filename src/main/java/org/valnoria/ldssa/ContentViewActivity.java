/*
 * Shows book chapters as HTML pages in a ring of three web views inside a ViewFlipper, holding the
 * current chapter and its previous and next neighbours. A mark (uri, offset ratio, language id)
 * from the intent, the saved state, a clicked link or a returning dialog goes through goToMark,
 * which resolves a BookNode and calls configureChapters. configureChapters rotates the web view,
 * uri-offset and height slots together, then starts a ChapterLoader that builds HTML on a
 * background thread and loads it into the views on the UI thread. When a page finishes, any scroll
 * request recorded for that view is replayed through JavaScript, and the page reports its element
 * offsets and height back through the "ldssa" interface. Flings and the arrow buttons call flip,
 * whose slide-out animation listeners call configureChapters once the animation ends.
 */
package org.valnoria.ldssa;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.ContextMenu;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;
import android.widget.ViewFlipper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ExecutionException;

import org.valnoria.ldssa.service.MLDatabase;
import org.valnoria.ldssa.service.data.BookData;
import org.valnoria.ldssa.service.data.BookNode;
import org.valnoria.ldssa.service.data.LanguageData;
import org.valnoria.ldssa.service.utils.DownloadManager;
import org.valnoria.ldssa.service.utils.DownloadRequest;
import org.valnoria.ldssa.util.ActivityDisplayUtil;
import org.valnoria.ldssa.util.ActivityParameter;
import org.valnoria.ldssa.util.DensityHandler;
import org.valnoria.ldssa.util.LanguageUtil;
import org.valnoria.ldssa.widgets.FastScrollWebView;

/**
 * State is split between instance fields and two static fields, mIsFlipping and mChapterLoader,
 * which flip reads to refuse a new flip while an animation or a chapter load is still in progress.
 */
public class ContentViewActivity extends Activity {

      /*
        Activity class for viewing content chapters.
        Each chapter is an HTML page that is scrolled to a mark item based on uri 
        or offset from the intent or the saved state.  Previous and next 
        chapters are flipped into view.
      */

    private static final String TAG = "ContentViewActivity";

    /**
     * Intent and saved-state extra keys shared with the dialogs this activity starts; goToMark
     * requires BOOK_NODE_URI and BOOK_NODE_LANGUAGE_ID, BOOK_NODE_OFFSET carries an offset ratio
     * in units of OFFSET_SCALE, and BOOK_NODE_NODE_URI is a fallback uri for the node lookup.
     */
    public static final String BOOK_NODE_ID = "bookNodeId";
    public static final String BOOK_NODE_URI = "bookNodeUri";
    public static final String BOOK_NODE_LINK = "bookNodeLink";
    public static final String BOOK_NODE_NODE_URI = "bookNodeNodeUri";
    public static final String BOOK_NODE_NOTE = "bookNodeNote";
    public static final String BOOK_NODE_OFFSET = "bookNodeFieldOffset";
    public static final String BOOK_NODE_OFFSET_END = "bookNodeFieldOffsetEnd";
    public static final String BOOK_NODE_LANGUAGE_ID = "bookNodeLanguageId";
    public static final String BOOK_NODE_COLOR = "bookNodeColor";
    public static final String BOOK_NODE_KEY_WORDS = "bookNodeKeywords";

    /**
     * Base url given to loadDataWithBaseURL so that the relative ldssa.css and ldssa.js references
     * resolve to app assets; handleUrlLoading strips this prefix, and then FILE_SCHEME, from
     * clicked links before classifying them.
     */
    private static final String BASE_URL = "file:///android_asset/";
    private static final String FILE_SCHEME = "file://";

    private static final String PAGE_ENCODING = "utf-8";
    private static final String PAGE_MIME_TYPE = "text/html";

   /*
    * Menu item identifiers.
    */
    private static final int MENU_RECENT = Menu.FIRST;
    private static final int MENU_PREFS = Menu.FIRST + 1;
    private static final int MENU_HOME = Menu.FIRST + 2;
    private static final int MENU_SEARCH = Menu.FIRST + 3;
    private static final int MENU_BOOKMARK = Menu.FIRST + 4;
    private static final int MENU_TILT_TOGGLE = Menu.FIRST + 5;

    /**
     * Request codes for startActivityForResult; onActivityResult treats study note, recent and
     * bookmark results as marks to go to, an annotation result as a highlight to apply in place,
     * and a prefs result as a signal to re-read preferences.
     */
    private static final int REQUEST_ANNOTATION = 0;
    private static final int REQUEST_BOOKMARK = 1;
    private static final int REQUEST_RECENT = 2;
    private static final int REQUEST_STUDY_NOTE = 3;
    private static final int REQUEST_PREFS = 4;
    /**
     * saveRecent returns early for a null id or one below 1, so nothing is recorded before a
     * chapter is known.
     */
    private static final int MIN_VALID_BOOK_NODE_ID = 1;
    private static final int MIN_PROGRESS = 1;

   /*
    * True if ViewFlipper or an animation is active.
    */
    private static boolean mIsFlipping = false;
    /**
     * Direction codes shared by flip, configureChapters and ChapterLoader: FLIP_RIGHT advances to
     * the next chapter, FLIP_LEFT goes back to the previous one, and FLIP_INIT reloads all three
     * slots around the current node without rotating them.
     */
    private static final int FLIP_INIT = 0;
    private static final int FLIP_RIGHT = 1;
    private static final int FLIP_LEFT = -1;
    /*
     * Number of web views present in the ViewFlipper.
     * Must match number of children in the ViewFlipper.
     */
    private static final int WEB_VIEW_COUNT = 3;

    /**
     * Slot indices into mWebViews, mUriOffsets and mWebViewOffHeights; the three arrays are
     * rotated together, so an index always names a role (current, next, previous) rather than a
     * fixed view.
     */
    private static final int WEB_VIEW_CURRENT = 0;
    private static final int WEB_VIEW_NEXT = 1;
    private static final int WEB_VIEW_PREV = 2;

    /**
     * Layout ids in starting slot order: configureAllWebViews makes wtext0 the current view,
     * wtext1 the next and wtext2 the previous.
     */
    private static final int[] WEB_VIEW_IDS = {
           R.id.wtext0, R.id.wtext1, R.id.wtext2 
    };

    /**
     * The most recently started loader; flip only starts when it is null or FINISHED, and
     * updatePreferences waits on it with get().
     */
    private static AsyncTask<Object, Object, Void> mChapterLoader = null;

    /*
     * Velocity threshold needed to perform a fling.
     */
    private static final float FLING_SENSITIVY = 1000f;

   /*
    * Used to adjust orientation of screen.
    */
    private int mLockOrientation = -1;

   /*
    * Member vars relating to contents of this activity
    */
    private MLDatabase mlDatabase;
    /**
     * Cached node for mBookNodeId; getBookNode re-queries whenever the two ids differ, so changing
     * mBookNodeId alone is enough to switch chapters.
     */
    private BookNode mBookNode;
    private Integer mBookNodeId;
    /**
     * Offset ratio restored by loadRequestInfo and passed to configureChapters at the end of
     * onCreate.
     */
    private int mInitialOffset;
    /**
     * Handed from onPageFinished to the delayed scroll runnables; -1 and null mean no pending
     * request.
     */
    private int mScrollToOffset = -1;
    private String mScrollToUri = null; 
    private GestureDetector mGestureDetector;
    private ViewFlipper mFlipper;
    /**
     * Default font size applied to all three web views; the minus and plus buttons keep it between
     * 8 and 30.
     */
    private int mTextSize = 15;

   /*
    * Animations to be used transitioning between chapters.
    */
    private Animation mSlideLeftIn;
    private Animation mSlideLeftOut;
    private Animation mSlideRightIn;
    private Animation mSlideRightOut;
    private Animation mSnapLeft;
    private Animation mSnapRight;

   /*
    * Local chapter history used for the back key.
    */
    private List<Intent> mLocalHistory;

    /*
     * Breadcrumb trail for tapping up through levels.
     */
    private BreadcrumbManager mBreadcrumbManager;

   /*
    * Preference values which determine view modes.
    */
    private SharedPreferences mPreferences;
    /**
     * Created by updatePreferences only when the don't-dim preference is on; onResume acquires and
     * onPause releases it under the same mIsDontDim check.
     */
    private PowerManager.WakeLock wakeLock;
    /**
     * Bound to the web view that was current when it was created, so flip discards it through
     * stopTilt and configureChapters calls startTilt to build a new one for the new current view.
     */
    private TiltScrollListener mTiltListener;
    /*
     * A handler for Activity-related events, since this task runs in a different thread.
     */
    private Handler mHandler = new Handler();

    /*
     * Member variables for preferences selections
     */
    private boolean mIsNightMode;
    /**
     * updatePreferences compares these cached values with the stored preferences to decide what
     * must be re-applied.
     */
    private boolean mIsJustify;
    private boolean mIsFontStyle;
    private boolean mIsTiltScrollAuto;
    private boolean mIsFastscrollEnabled;
    private int mFastscrollThreshold;
    private boolean mIsShowChapterZoomControls = false;
    private boolean mIsFullscreenEnabled = true;
    private boolean mIsDontDim = true;
    /**
     * Converts the web view's content height into the scale used with getScrollY when computing
     * the offset ratio.
     */
    private DensityHandler mDensityHandler;

   /*
    * PendingScroll collection for webview pageLoaded checkback scrolling.
    */
    private final Map<FastScrollWebView, Object>  mPendingScroll = Collections.synchronizedMap(new HashMap<FastScrollWebView, Object>());

    /**
     * Filled by configureAllWebViews in onCreate; slot order changes on every flip.
     */
    private FastScrollWebView[] mWebViews = new FastScrollWebView[WEB_VIEW_COUNT];
    /**
     * Per slot, maps the vertical offset of each uri element reported by the page to that
     * element's uri; reportUriOffsets writes it from the JavaScript bridge thread while
     * getUriOfFirstVisibleSection and configureChapters use it on other threads, so each access
     * locks the map itself.
     */
    private final TreeMap<?, ?>[] mUriOffsets = { new TreeMap<Integer, String>(), new TreeMap<Integer, String>(), new TreeMap<Integer, String>() };
    /**
     * Per slot document height reported by the page through reportDocumentHeight; a slot that
     * receives a new chapter is reset to -1 until its page reports.
     */
    private final int[] mWebViewOffHeights = { -1, -1, -1};

    /**
     * Offsets are ratios of scroll position to content height in ten-thousandths, so 5000 means
     * halfway down and 10000 the end.
     */
    private static final int OFFSET_SCALE = 10000;
    private static final int SCROLL_ORIGIN = 0;

    /**
     * Posted 400 ms after a page finishes when an Integer scroll request was pending; it scrolls
     * the current view with scrollToPercent, then clears the uri and sets the offset to 0, so a
     * repeated run passes the test but requestScrollToOffset ignores 0.
     */
    private Runnable scrollToOffsetRunnable = new Runnable() {
        public void run() {
            if (mScrollToOffset >= 0) {
                requestScrollToOffset(mScrollToOffset);
                mScrollToUri = null;
                mScrollToOffset = SCROLL_ORIGIN;
            }
        }
    };

    /**
     * Counterpart for String scroll requests; it resets the offset to -1 so the offset runnable's
     * test fails and only one kind of scroll is applied.
     */
    private Runnable scrollToUriRunnable = new Runnable() {
        public void run() {
            if (mScrollToUri != null && mScrollToUri.length() != 0) {
                requestScrollToUri(mScrollToUri);
                mScrollToUri = null;
                mScrollToOffset = -1;
            } 
        }
    };

   /*
    * Seek to the identified section node id and/or offset.
    */
    private synchronized void configureChapters(int which, int offset, String scrollToUri) {
        Log.d(TAG, "configureChapters " + which + ", " + offset + ", " + scrollToUri);

        // Read before mBookNodeId changes, so bookNode still describes the chapter being left and
        // its next or previous id becomes the new current id.
        BookNode bookNode = getBookNode();

        switch (which) {
        case FLIP_RIGHT:
                // The flipper has already shown the next view; rotating makes the old current view
                // the previous one, the old next view current, and recycles the old previous view
                // as the new next view, which the loader then fills.
                if (!hasNextChapter()) {
                    Log.d(TAG, "Ignoring FLIP_RIGHT");
                    return;
                }

                Log.d(TAG, "FLIP_RIGHT");
                mBookNodeId = bookNode.getNextId();

                /*
                 * Rotate previous view to next position for memory
                 * efficiency.
                 */
                FastScrollWebView nextTemp = mWebViews[WEB_VIEW_PREV];
                mWebViews[WEB_VIEW_PREV] = mWebViews[WEB_VIEW_CURRENT];
                mWebViews[WEB_VIEW_CURRENT] = mWebViews[WEB_VIEW_NEXT];
                mWebViews[WEB_VIEW_NEXT] = nextTemp;

                // Offset maps and heights rotate in step with the views; the recycled map is
                // cleared under its own lock because reportUriOffsets may be writing it, and its
                // height goes back to -1 until the new page reports.
                TreeMap<?, ?> prevTempMap = mUriOffsets[WEB_VIEW_PREV];
                mUriOffsets[WEB_VIEW_PREV] = mUriOffsets[WEB_VIEW_CURRENT];
                mUriOffsets[WEB_VIEW_CURRENT] = mUriOffsets[WEB_VIEW_NEXT];
                synchronized (prevTempMap) { 
                    prevTempMap.clear();
                }
                mUriOffsets[WEB_VIEW_NEXT] = prevTempMap;
                mWebViewOffHeights[WEB_VIEW_PREV] = mWebViewOffHeights[WEB_VIEW_CURRENT];
                mWebViewOffHeights[WEB_VIEW_CURRENT] = mWebViewOffHeights[WEB_VIEW_NEXT];
                mWebViewOffHeights[WEB_VIEW_NEXT] = -1;

                // flip discarded the old tilt listener with stopTilt, so this creates one bound to
                // the new current view when tilt scrolling is on.
                startTilt();
                break;
        // FLIP_INIT keeps the slots as they are; goToMark or onCreate has already set mBookNodeId.
        case FLIP_INIT:
                Log.d(TAG, "FLIP_INIT");
                break;
        case FLIP_LEFT:
                // Mirror of FLIP_RIGHT: the old current view becomes next, the old previous view
                // becomes current, and the old next view is recycled into the previous slot.
                if (!hasPreviousChapter()) {
                    Log.d(TAG, "Ignoring FLIP_LEFT");
                    return;
                }

                Log.d(TAG, "FLIP_LEFT");
                mBookNodeId = bookNode.getPreviousId();

                /*
                 * Rotate next view to previous position for memory
                 * efficiency.
                 */
                FastScrollWebView nextTemp2 = mWebViews[WEB_VIEW_NEXT];
                mWebViews[WEB_VIEW_NEXT] = mWebViews[WEB_VIEW_CURRENT];
                mWebViews[WEB_VIEW_CURRENT] = mWebViews[WEB_VIEW_PREV];
                mWebViews[WEB_VIEW_PREV] = nextTemp2;

                TreeMap<?, ?> tempNextMap = mUriOffsets[WEB_VIEW_NEXT]; 
                mUriOffsets[WEB_VIEW_NEXT] = mUriOffsets[WEB_VIEW_CURRENT];
                mUriOffsets[WEB_VIEW_CURRENT] = mUriOffsets[WEB_VIEW_PREV];
                synchronized (tempNextMap) { 
                    tempNextMap.clear();
                }
                mUriOffsets[WEB_VIEW_PREV] = tempNextMap;
                mWebViewOffHeights[WEB_VIEW_NEXT] = mWebViewOffHeights[WEB_VIEW_CURRENT];
                mWebViewOffHeights[WEB_VIEW_CURRENT] = mWebViewOffHeights[WEB_VIEW_PREV];
                mWebViewOffHeights[WEB_VIEW_PREV] = -1;

                startTilt();
                break;
        }

       /* 
        * Ensure focus doesn't shift to previous webview and scroll.
        */
        mWebViews[WEB_VIEW_CURRENT].clearFocus();  

        // Breadcrumbs follow the node that is now current.
        mBreadcrumbManager.update(getBookNode());

	/*
	 * Package and execute the task that will load the requested chapters
	 * in a background process
	 */
        Log.d(TAG, "Executing chapter loader thread (" + which + ", " + offset + ", " + scrollToUri + ")");
        // ChapterLoader.doInBackground reads these by position as which, offset and uri; the task
        // is stored in the static field so flip can check whether it has finished.
        mChapterLoader = new ChapterLoader().execute(new Integer(which), new Integer(offset), scrollToUri);
    }

    /**
     * Registered as "ldssa" on every web view so page scripts can call back; these methods run on
     * the WebView's JavaScript bridge thread, not the UI thread.
     */
    final class JavascriptInterface {

        /**
         * Shows the given HTML text in a dialog that can only be closed with its OK button.
         */
        @android.webkit.JavascriptInterface
        public void showHtml(String html) {

            new AlertDialog.Builder(ContentViewActivity.this)
                .setTitle("HTML")
                .setMessage(html)
                .setPositiveButton(android.R.string.ok, null)
                .setCancelable(false)
                .create()
                .show();
        }

        /**
         * reportHtml and reportOffset only log what the page sends, alongside the current view's
         * scroll position.
         */
        @android.webkit.JavascriptInterface
        public void reportHtml(String html) {
        	Log.d(TAG, "HTML: [" + html + "]");
        }

        @android.webkit.JavascriptInterface
        public void reportOffset(int x, int y) {
        	Log.d(TAG, "report offset " + x + ", " + y);
        	Log.d(TAG, "WebView offset " + mWebViews[WEB_VIEW_CURRENT].getScrollX() + ", " + mWebViews[WEB_VIEW_CURRENT].getScrollY());
        }

        /**
         * which is the slot index that requestUriOffsets passed to getOffsetsForUris; uriOffsets
         * is space-separated offset and uri pairs, so "0 a.1 340 a.2" yields {0 to a.1, 340 to
         * a.2}. The map is cleared first so it reflects only the latest report; a malformed pair
         * is logged and the pairs parsed before it are kept.
         */
        @android.webkit.JavascriptInterface
        public void reportUriOffsets(int which, String uriOffsets) {
            TreeMap<Integer, String> offsetMap = (TreeMap<Integer, String>) mUriOffsets[which];
            synchronized(offsetMap) {
                offsetMap.clear();
	        try{
	            String[] offsets = uriOffsets.split(" ");
	            for (int i = 0; i < offsets.length; i+= 2) {
                        Integer offset=new Integer(offsets[i]);
                        String uri = offsets[i+1];
	        		offsetMap.put(offset, uri);
	            }
	        } catch (Exception e) {
	        	Log.e(TAG, "Unable to parse results of reportUriOffsets:" + uriOffsets, e);
	        }
            }
        }

        /**
         * Stores the page's document height for the given slot; getUriOfFirstVisibleSection uses
         * it to turn an offset ratio into a position on the page.
         */
        @android.webkit.JavascriptInterface
        public void reportDocumentHeight(int which, int height) {
            mWebViewOffHeights[which] = height;
        }
    }

    /**
     * Captures the offset ratio before the font changes and writes it, with the chapter uri and
     * language, into the activity's own intent; since the node does not change, goToMark then
     * scrolls in place to that ratio (or to the uri when the ratio is 0) without reloading and
     * without adding history.
     */
    private void adjustTextSize() {
        int offset = getOffsetRatioOfCurrentWebView();
        Log.d(TAG, "current offset: " + offset);

        BookNode bookNode = getBookNode();
        getIntent().putExtra(BOOK_NODE_OFFSET, offset)
                    .putExtra(BOOK_NODE_URI, bookNode.getUri())
                    .putExtra(BOOK_NODE_LANGUAGE_ID, bookNode.getLanguageId());
        commitTextSize();
        goToMark(getIntent(), false);
    }

    /**
     * Applies the size to all three views so neighbouring chapters match when flipped in, and
     * stores it as a string under "font_size" because updatePreferences parses that key as a
     * string.
     */
    private void commitTextSize() {
        for (WebView webview: mWebViews) {
            WebSettings settings = webview.getSettings();
            settings.setDefaultFontSize(mTextSize);
        }

        SharedPreferences.Editor editor = mPreferences.edit();
        editor.putString("font_size", String.valueOf(mTextSize));
        editor.commit();
    }

    /**
     * JavaScript is enabled because the onload handler and the scroll and offset requests are
     * JavaScript calls; network images are blocked and the cache-only mode keeps pages from
     * fetching over the network. The chrome client drives the progress bar and the view client
     * handles page completion and link clicks.
     */
    private void configureWebView(WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setSavePassword(false);
        settings.setSaveFormData(false);
        settings.setJavaScriptEnabled(true);
        //Disable plugins
        settings.setPluginsEnabled(false);
        settings.setBlockNetworkImage(true);
        settings.setCacheMode(WebSettings.LOAD_CACHE_ONLY);
        settings.setLightTouchEnabled(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        settings.setLoadsImagesAutomatically(true);

       //Disable the built-in zoom controls
        settings.setBuiltInZoomControls(false);

        webView.setWebChromeClient(new LdssaWebChromeClient());
        webView.addJavascriptInterface(new JavascriptInterface(), "ldssa");
        webView.setWebViewClient(new LdssaWebViewClient());
    }

    /**
     * The gesture detector sees every touch first so a fling anywhere, including over a web view,
     * can flip chapters; the event goes on to the child views only when the detector does not
     * consume it.
     */
    @Override 
    public boolean dispatchTouchEvent(final MotionEvent ev) {
        /*
         * Enable full width fling to advance to next or previous chapter. 
         */
        boolean result = mGestureDetector.onTouchEvent(ev); 

        if (!result) {
            result = super.dispatchTouchEvent(ev);
        }

        return result;
    }

    private Button findDecreaseButton() {
        return (Button) findViewById(R.id.minus);
    }

    private Button findIncreaseButton() {
        return (Button) findViewById(R.id.plus);
    }

    private View findNextButton() {
        return findViewById(R.id.nextButton);
    }

    private View findPreviousButton() {
        return findViewById(R.id.prevButton);
    }

    private View findBottomBar() {
        return findViewById(R.id.bottomBar);
    }

    /**
     * Merges highlights and notes into one entry per verse uri holding {color, hasNote}, and
     * returns space-separated triples "uri color note"; a highlight of color 2 and a note on a.3
     * give "a.3 2 1", and a note alone gives color 0. HashMap iteration means the triples come out
     * in no set order. The result is passed to highlightVerses in the page's onload.
     */
    private String findVerseHighlightsAndNotes(String uri, Integer languageId) {
        HashMap<String, int[]> uriMap = new HashMap<String, int[]>();
        Cursor cursor = mlDatabase.queryHighlightsByBookNodeUri(languageId, uri, null);

        if (cursor != null) {
            do {
                String currUri = cursor.getString(cursor.getColumnIndex("uri"));
                int[] values;
                if (uriMap.containsKey(currUri)) {
                    values = uriMap.get(currUri);
                } else {
                    values = new int[] {0, 0};
                    uriMap.put(currUri, values);
                }
                // Each later highlight row for the same uri overwrites the color, so the last row
                // read wins.
                values[0] = cursor.getInt(cursor.getColumnIndex("color"));
            } while (cursor.moveToNext());
            cursor.close();
        }

        cursor = mlDatabase.queryNotesByBookNodeUri(languageId, uri, null);

        if (cursor != null) {
            do {
                String currUri = cursor.getString(cursor.getColumnIndex("uri"));
                int[] values;
                if (uriMap.containsKey(currUri)) {
                    values = uriMap.get(currUri);
                } else {
                    values = new int[] {0, 0};
                    uriMap.put(currUri, values);
                }
                // The note flag is 1 however many notes a uri has.
                values[1] = 1;
            } while (cursor.moveToNext());
            cursor.close();
        }

        StringBuilder builder = new StringBuilder();

        for (String currUri : uriMap.keySet()) {
            if (builder.length() > 0) {
                builder.append(" ");
            }
            builder.append(currUri);
            builder.append(" ");
            builder.append(uriMap.get(currUri)[0]);
            builder.append(" ");
            builder.append(uriMap.get(currUri)[1]);
        }

        return builder.toString();
    }

    /**
     * Only starts when no flip is active and the last loader has finished, so fast repeated flings
     * are dropped. The position is saved as recent before leaving; the slide-out animation's
     * listener calls configureChapters when it ends, and mIsFlipping stays true until the loader's
     * onPostExecute. At the first or last chapter a snap animation plays instead and the flag
     * clears at once.
     */
    private synchronized void flip(int direction) {
        Log.d(TAG, "flip " + direction);

        if (!mIsFlipping && (mChapterLoader == null || AsyncTask.Status.FINISHED.equals(mChapterLoader.getStatus()))) {
            mIsFlipping = true;

            if (direction == FLIP_RIGHT) {
                if (hasNextChapter()) {
                    stopTilt();
                    saveRecent(false);

                    mFlipper.setInAnimation(mSlideLeftIn);
                    mFlipper.setOutAnimation(mSlideLeftOut);
                    mFlipper.showNext();
                } else {
                    // No next chapter: the current view bounces and the flag is released here
                    // because no loader will run.
                    mWebViews[WEB_VIEW_CURRENT].startAnimation(mSnapLeft);
                    mIsFlipping = false;
                }
            } else if (direction == FLIP_LEFT) {
                if (hasPreviousChapter()) {
                    stopTilt();
                    saveRecent(false);

                    mFlipper.setInAnimation(mSlideRightIn);
                    mFlipper.setOutAnimation(mSlideRightOut);
                    mFlipper.showPrevious();
                } else {
                    mWebViews[WEB_VIEW_CURRENT].startAnimation(mSnapRight);
                    mIsFlipping = false;
                }
            }
        } else {
            Log.d(TAG, "Ignoring flip");
        }
    }

    /**
     * Ratio = scrollY * 10000 / scaled content height; scrollY 600 with a scaled height of 2400
     * gives 2500, a quarter of the way down. A content height of 0, before the page has laid out,
     * yields 0 and avoids dividing by zero. Values above OFFSET_SCALE are only logged, not
     * clamped.
     */
    private int getOffsetRatioOfCurrentWebView() {
        int offset = 0;

        if (mWebViews[WEB_VIEW_CURRENT].getContentHeight() <= 0) {
            Log.w(TAG, "Web view content height is 0");
            offset = 0;
        } else {
            /* 
             * Scroll position relative to the scaled content height,
             * expressed in units of OFFSET_SCALE.
             */
            offset = (mWebViews[WEB_VIEW_CURRENT].getScrollY() * OFFSET_SCALE) / mDensityHandler.scaleMetric(mWebViews[WEB_VIEW_CURRENT].getContentHeight());
            Log.d(TAG, "ratio: " + offset);

            if (offset > OFFSET_SCALE) {
                Log.d(TAG, ">>>>>>>>>>>>>> abnormal ratio: " + offset + " <<<<<<<<<<<<<<<");
            }
        }

        return offset;
    }

    /*
     * Locate from the uriOffset map the uri of the first visible section 
     * of the current webview.
     */
    private String getUriOfFirstVisibleSection() {
    	// The chapter uri is the result when the map is empty or no section qualifies.
    	String firstUri = getBookNode().getUri();
        // Turns the ratio into page coordinates with the reported document height: a height of
        // 8000 and a ratio of 2500 give 2000.
        int offset = mWebViewOffHeights[WEB_VIEW_CURRENT] * getOffsetRatioOfCurrentWebView() / OFFSET_SCALE;
        TreeMap<Integer, String> uriMap = (TreeMap<Integer, String>) mUriOffsets[WEB_VIEW_CURRENT];
        // Tolerance of half the font size: at size 16 the bias is 8, so a section starting up to 7
        // units above the visible top still counts as the first visible one.
        int bias = mTextSize / 2;

        synchronized(uriMap) {
	        for (Map.Entry<Integer, String> entry : uriMap.entrySet()) {
	        	Integer offsetEntry = entry.getKey();
	            String uri = entry.getValue();

	            // When even the first section starts more than twice the visible offset down the
	            // page (first key 300, offset 100 gives 150 > 100), the view is still above all
	            // sections and the chapter uri is kept.
	            if (offsetEntry == uriMap.firstKey() && offsetEntry.intValue() / 2 > offset) {
	                break;
	            } 
	            // Otherwise the first section starting after offset minus bias is chosen, or the
	            // last section when every section lies above that point.
	            if (offsetEntry.intValue() > offset - bias || offsetEntry == uriMap.lastKey()) {
                    firstUri = uri;
                    break;
	            }
        	}

	        return firstUri;
	    }
    }

    /**
     * Builds the HTML page for the given book node, including the
     * preference styles, highlights, notes and keyword highlighting.
     */
    private synchronized String getHtmlText(Integer bookNodeId, int offset, String scrollToUri, String[] keywords) {

        // Runs on the loader thread as well as the UI thread, and throws when the id has no node.
        BookNode bookNode = mlDatabase.queryBookNode(bookNodeId);
        if (bookNode == null) {
            throw new IllegalStateException("No content was found for book node id: " + bookNodeId);
        }

        String uri = bookNode.getUri();
        Integer languageId = bookNode.getLanguageId(); 
        // The highlight and note triples are embedded in the body's onload handler.
        String highlightsAndNotes = findVerseHighlightsAndNotes(uri, languageId);

        StringBuilder buffer = new StringBuilder();
        // The relative stylesheet and script references resolve against BASE_URL given to
        // loadDataWithBaseURL.
        buffer.append("<html><head><title>LDSSA</title>");
        buffer.append("<link rel=\"stylesheet\" type=\"text/css\" href=\"ldssa.css\" />");
        buffer.append("<script type=\"text/javascript\" src=\"ldssa.js\" ></script>");

        // Night mode overrides text, link and highlight colours; onProgressUpdate sets a matching
        // black background on the view.
        if(mIsNightMode) {
            buffer.append("<style type=\"text/css\">");
            buffer.append("body { color: #DEDEDE; background-color: #000000; } ");
            buffer.append(".highlight { color: #101010; background-color: #EEEE11 } ");
            buffer.append("a.vn, span.sm, sup { color: #EEEE11; } a, a.sn, a.sr { color: #EEEECC; } ");
            buffer.append(".hl1 { background-color: #664444; } .hl2 { background-color: #444466; } .hl3 { background-color: #446644; } .hl4 { background-color: #666633; } ");
            buffer.append("</style>");
        }

        if(mIsJustify) {
            buffer.append("<style type=\"text/css\">.v, .ss, .si, p, div { text-align: justify; }</style>");
        }

        if(!mIsFontStyle) {
            buffer.append("<style type=\"text/css\">body { font-family: sans-serif; }</style>");
        }

        buffer.append("</head><body");

        // The onload attribute is written between "<body" and ">", so the tag is only closed after
        // it.
        insertOnload(buffer, highlightsAndNotes, offset, scrollToUri);

        buffer.append(">");

        Log.d(TAG, buffer.toString());

        // Empty or missing content falls back to the node title so the page is not blank.
        String html = mlDatabase.queryContent(bookNode.getId());
        if (html == null || html.length() == 0) {
            html = bookNode.getTitle();
        }

        // Only the current chapter is given keywords; ChapterLoader passes null for the
        // neighbours, which returns the HTML unchanged.
        html = highlightHtml(keywords, html);
        buffer.append(html);
        buffer.append("</body></html>");

        return buffer.toString();
    }

    /** 
     * Wraps the keywords found outside of markup in highlight spans.
     */
    private String highlightHtml(String[] keywords, String html) {

        // Tracks the depth of < and > so only text outside tags is matched; matching compares a
        // lowercased copy with each keyword as given while copying the original casing into the
        // span. With keyword "faith", "<p>Faith</p>" becomes "<p><span
        // class="highlight">Faith</span></p>". Any exception returns the HTML unchanged.
        try {

            if (keywords == null || keywords.length == 0) {
                return html;
            }

            StringBuilder buffer = new StringBuilder();
            // The locale comes from the preferred language's code, so lowercasing follows that
            // language's case rules.
            LanguageData languageData = mlDatabase.queryLanguage(LanguageUtil.getPreferredLanguageId(this));
            Locale locale = new Locale(languageData.getCode());
            String lowerCaseHtml = html.toLowerCase(locale);

            int inMarkup = 0;

            // i advances by the keyword length after a match and by one character otherwise.
            for (int i = 0, len = lowerCaseHtml.length(); i < len;) {
                char c = html.charAt(i);

                if (c == '<')
                    inMarkup++;

                if (c == '>')
                    inMarkup--;

                boolean matchFound = false;

                if (inMarkup <= 0) {
                    // Depth is clamped to 0 so a stray '>' in text cannot make it negative.
                    inMarkup = 0;

                    // After a match i has moved, so later keywords in the same pass are tested at
                    // the new position.
                    for (String keyword : keywords) {

                        int keywordLength = keyword.length();

                        if ( i + keywordLength < len
                          && lowerCaseHtml.substring(i, i + keywordLength).equals(keyword)) {

                            buffer.append("<span class=\"highlight\">")
                                  .append(html.substring(i, i + keywordLength))
                                  .append("</span>");

                            i += keywordLength;
                            matchFound = true;
                        }

                    }

                }

                if (!matchFound) {
                    buffer.append(c);
                    i++;
                }
            }

            return buffer.toString();

        } catch (Exception exception) {
            Log.e(TAG, "Highlight Exception:", exception );

            return html;
        }

    }

   /*
    * Return an object representing the current book node.
    * This method must be used to access the current section
    * for thread synchronization and to minimize database
    * calls and memory allocation.
    */
    private BookNode getBookNode() {
        // Ids are compared with equals; a failed query throws rather than returning null, so
        // callers get either a node or an exception. Called from both the UI thread and the loader
        // thread.
        if (mBookNode == null || !mBookNode.getId().equals(mBookNodeId)) {
            mBookNode = mlDatabase.queryBookNode(mBookNodeId);

            if (mBookNode == null) {
                throw new IllegalStateException("Unable to query BookNode for ID:" + mBookNodeId);
            }
        }

        return mBookNode;
    }

   /*
    * Go to the specified uri.
    */
    private boolean goToMark(Intent mark, boolean updateBackHistory) {
        // offset is a ratio in OFFSET_SCALE units; 0 means scroll to the uri instead.
        String uri = mark.getStringExtra(BOOK_NODE_URI);
        int offset = mark.getIntExtra(BOOK_NODE_OFFSET, 0);
        Integer languageId = mark.getIntExtra(BOOK_NODE_LANGUAGE_ID, -1);

        // A mark must carry both a uri and a language id.
        if (uri == null || languageId == -1) {
            throw new IllegalStateException("no language id and/or url found in intent for going to mark");
        }

        // Up to three lookups run in turn: the exact uri, its root from getContentUri, then the
        // BOOK_NODE_NODE_URI extra.
        BookNode node = mlDatabase.queryBookNodeByUri(uri, languageId);

        if (node == null) {
           /*
            * Bookmark key uri may contain paragraph labels so
            * substitute the uri root for query of book node.
            */
            String contentUri = getContentUri(uri);
            node = mlDatabase.queryBookNodeByUri(contentUri, languageId);
        }

        if (node == null) {
           /*
            * Stored bookmark may not have paragraph label and
            * may match the node uri.
            */
            String nodeUri = mark.getStringExtra(BOOK_NODE_NODE_URI);
            if (nodeUri != null) {
                node = mlDatabase.queryBookNodeByUri(nodeUri, languageId);
            }
        }

        // With no node a dialog or toast is shown and false is returned; onCreate then falls
        // through to configureChapters with the state it already has.
        if (node == null) {
            showUriNotFoundDialog(uri, languageId);
            return false;
        }

        /*
         * Seek the given mark.
         */
        if (!node.getId().equals(mBookNodeId)) {
            saveRecent(updateBackHistory);

            mBookNode = node;
            mBookNodeId = node.getId();

            configureChapters(FLIP_INIT, offset, uri); 
        } else {
            // Same node: scroll within the loaded page without reloading.
            if (offset != 0) {
                requestScrollToOffset(offset);
            } else {
                requestScrollToUri(uri);
            }
        }

        return true;
    }

   /*
    * The uri root is the 1st dot delimited element.
    */
    private String getContentUri(String uri) {
        // A null uri gives an empty root.
        if (uri == null) {
            return "";
        }

        // Keeps the path up to its first dot, so "/b/c/1.2" gives "/b/c/1"; a path with no dot is
        // returned whole.
        Uri uriObject = Uri.parse(uri);
        String[] elements = uriObject.getPath().split("\\.", 2);
        return elements[0];
    }

    /*
     * When the content for a uri isn't available locally but its book
     * is known, give the user the option to download it.
     */
    private void showUriNotFoundDialog(String uri, Integer languageId) {
        // A known book offers to download it; otherwise only a toast says the content is
        // unavailable.
        final BookData bookData = mlDatabase.findBookDataByUri(uri, languageId);

        if (bookData != null) {
            Resources resources = getResources();
            String message = String.format(resources.getString(R.string.content_not_downloaded_dialog_message), bookData.getName());

            AlertDialog.Builder dialog = new AlertDialog.Builder(this);
            dialog.setMessage(message);
            dialog.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    requestDownload(bookData);
                }
            });
            dialog.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) { }
            });
            dialog.show();

        } else {
            Toast.makeText(
                this, 
                R.string.content_not_available_dialog_message,
                Toast.LENGTH_LONG
            ).show();
        }
    }

    private void requestDownload(BookData bookData) {
        // Queues a full download with notifications at start and finish through the
        // application-wide download manager.
        GospelLibraryApplication application = (GospelLibraryApplication)getApplication();

        DownloadRequest request = new DownloadRequest(
            application, 
            bookData, 
            DownloadRequest.Type.DOWNLOAD
        );

        request.setNotifyOnComplete(DownloadRequest.Notification.START_FINISH);
        DownloadManager.getInstance(application).queueRequest(request);
    }


    /*
     * Handles clicks on links within the content: reference links open the
     * references dialog, annotation links open the annotation dialog and
     * any other link goes to the linked content.
     */
    private boolean handleUrlLoading(String url) {
        if (url.startsWith(BASE_URL)) {
            url = url.substring(BASE_URL.length());
        }
        if (url.startsWith(FILE_SCHEME)) {
            url = url.substring(FILE_SCHEME.length());
        }

        Log.d(TAG, "Clicked on URL " + url);

        // "fn_" links open the references dialog with the link and the current node id.
        if (url.startsWith("fn_")) {
            Log.d("handling refs link", "URL: " + url + " [" + url + "]");
            startActivityForResult(new Intent(this, RefsDialog.class)
                .putExtra(BOOK_NODE_LINK, url)
                .putExtra(BOOK_NODE_ID, mBookNodeId),
            REQUEST_STUDY_NOTE);
        } else if (url.startsWith("an_")) {
            // The text after "an_" is a verse label joined to the chapter uri, so "an_5" in
            // chapter "/b/c" gives "/b/c.5"; the dialog is started later through mHandler.
            final String requestedVerse = url.substring(3);
            mHandler.post(new Runnable() {
                public void run() {
                    String uri = getBookNode().getUri() + "." + requestedVerse;
                    startActivityForResult(new Intent(ContentViewActivity.this, AnnotationDialog.class)
                        .putExtra(BOOK_NODE_URI, uri)
                        .putExtra(BOOK_NODE_NODE_URI, getBookNode().getUri())
                        .putExtra(BOOK_NODE_LANGUAGE_ID, getBookNode().getLanguageId())
                        .putExtra(BOOK_NODE_OFFSET, MLDatabase.OFFSET_BEGIN)
                        .putExtra(BOOK_NODE_OFFSET_END, MLDatabase.OFFSET_END),
                    REQUEST_ANNOTATION);
                }
            });
        } else {
            // Any other link is treated as a content uri in the current language and visited with
            // a back-history entry.
            Integer languageId = mBookNode.getLanguageId();
            Intent intent = new Intent();
            intent.putExtra(BOOK_NODE_URI, url)
                  .putExtra(BOOK_NODE_LANGUAGE_ID, languageId);

            goToMark(intent, true);
        } 

        // Always true, so the WebView never loads the url itself.
        return true;
    }

    /**
     * False until the first history entry is recorded, since the list is created lazily in
     * saveRecent.
     */
    private boolean hasLocalHistory() {
        return (mLocalHistory != null && !mLocalHistory.isEmpty());
    }

    private boolean hasNextChapter() {
        // hasNextChapter and hasPreviousChapter are called on both the UI thread and the loader
        // thread.
        Log.d(TAG, "hasNextChapter");

        BookNode bookNode = getBookNode();
        return (bookNode != null && bookNode.hasNext());
    }

    private boolean hasPreviousChapter() {
        Log.d(TAG, "hasPreviousChapter");

        BookNode bookNode = getBookNode();
        return (bookNode != null && bookNode.hasPrevious());
    }

    private void updateNextPrevButtonVisibility() {
        // Arrows are hidden, not removed, at the first and last chapter so the layout keeps its
        // place; the bottom bar is always hidden.
        findNextButton().setVisibility(hasNextChapter() ? View.VISIBLE : View.INVISIBLE);
        findPreviousButton().setVisibility(hasPreviousChapter() ? View.VISIBLE : View.INVISIBLE);
        findBottomBar().setVisibility(View.GONE);
    }

    /**
     * getHtmlText always passes a non-null string. With highlights "a.3 2 1", offset 2500 and uri
     * "/b/c.3" this writes onload="javascript:highlightVerses('a.3 2
     * 1',2500);scrollToElementUri('/b/c.3')"; a null uri is passed as the text null.
     */
    private void insertOnload(StringBuilder sb, String highlightsAndNotes, int offset, String scrollToUri) {
        if (highlightsAndNotes != null) {
            /*
             * Run the highlight and scroll scripts when the page has loaded.
             */
            sb.append(" onload=\"")
                    .append("javascript:highlightVerses('")
                    .append(escapeJavaScript(highlightsAndNotes)).append("',")
                    .append(offset).append(");")
                    .append("scrollToElementUri('" + escapeJavaScript(scrollToUri) + "')\"");
        }
    }

    /*
     * Encodes a value for use inside a single-quoted JavaScript string literal,
     * including one placed in an HTML attribute or a javascript: url.
     */
    private static String escapeJavaScript(String value) {
        // A null value becomes the bare text null.
        if (value == null) {
            return "null";
        }

        StringBuilder sb = new StringBuilder(value.length());
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9')
                    || c == '/' || c == '.' || c == '-' || c == '_' || c == ' ' || c == ':' || c == ',') {
                sb.append(c);
            } else {
                sb.append(String.format("\\u%04x", (int) c));
            }
        }
        return sb.toString();
    }

    /*
     * Restore the book node id and offset from the saved state.
     */
    private void loadRequestInfo(Bundle savedInstanceState) {
        // Both values are read through ActivityParameter with the given bundle.
        mBookNodeId = ActivityParameter.getInt(this, savedInstanceState, BOOK_NODE_ID);
        mInitialOffset = ActivityParameter.getInt(this, savedInstanceState, BOOK_NODE_OFFSET);
        Log.d(TAG, "Restoring instance state - sectionId/offset: " + mBookNodeId + "/" + mInitialOffset);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
             // Study note, recent and bookmark results carry a mark that goToMark visits with a
             // history entry; an annotation result is applied in place without a reload.
             switch (requestCode) {
             case REQUEST_STUDY_NOTE:
             case REQUEST_ANNOTATION:
             case REQUEST_RECENT:
             case REQUEST_BOOKMARK:
                     if (resultCode == RESULT_OK) {
                            if (requestCode == REQUEST_ANNOTATION) {
                                // An annotation result without data is ignored.
                                if(data == null) {
                                    Log.d(TAG, "Intent is null");
                                    return;
                                } 

                                String eventAnnotationUri = data.getStringExtra(BOOK_NODE_URI);
                                String eventSelNote = data.getStringExtra(BOOK_NODE_NOTE);
                                Integer eventAnnotationColor = data.getIntExtra(BOOK_NODE_COLOR, 0);

                                if (eventAnnotationUri != null && eventAnnotationUri.length() > 0) {
                                    boolean eventIsNote = (eventSelNote != null && eventSelNote.length() > 0);

                                    // Applies one triple to the current page, so uri "/b/c.5",
                                    // color 3 and a note give highlightVerses('/b/c.5 3 1',0).
                                    mWebViews[WEB_VIEW_CURRENT].loadUrl("javascript:highlightVerses('" + escapeJavaScript(eventAnnotationUri + " " + eventAnnotationColor + " " + (eventIsNote?1:0)) + "',0)");
                                }
                            } else {
                                goToMark(data, true);
                            }
                     } 
                     break;
             case REQUEST_PREFS:
                     // false re-reads the preferences and re-applies only what changed.
                     updatePreferences(false);
                     break;
             }
    }

    /**
     * Order matters: preferences are read before configureAllWebViews and commitTextSize so the
     * stored text size reaches every view, the flipper and animations exist before any flip, and
     * loading only starts at the end through goToMark or configureChapters.
     */
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        GospelLibraryApplication application = (GospelLibraryApplication) getApplicationContext();
        mlDatabase = application.getMlDatabase();
        // Its listener turns horizontal flings into flips and long presses into the context menu.
        mGestureDetector = new GestureDetector(new LdssaGestureDetector());

       /*
        * Disable the title to save screen space.
        * Note: this request must be made before setContentView.
        */
        requestWindowFeature(Window.FEATURE_NO_TITLE);

       /*
        * Inflate the content view.
        */
        setContentView(R.layout.scriptureview);

        mDensityHandler = DensityHandler.getDensityHandler(this);
        // true loads every cached preference value before comparisons begin.
        updatePreferences(true);
        Log.d(TAG, "Settings: " + mPreferences.getAll().toString());

        configureAllWebViews();
        commitTextSize();

        /*
         * Obtain a reference to the ViewFlipper that contains chapter views.
         */
        mFlipper = ((ViewFlipper) findViewById(R.id.flipper));
        /*
         * Work-around for SDK 7 to properly layout the Flipper: re-add it after layout.
         */
        if (Integer.parseInt(Build.VERSION.SDK) == 7) {
            final RelativeLayout rootLayout = (RelativeLayout)findViewById(R.id.flingArea);
            rootLayout.removeView(mFlipper);

            rootLayout.post(new Runnable() {
                public void run() {
                    ((RelativeLayout)ContentViewActivity.this.findViewById(R.id.flingArea)).addView(mFlipper);
                }
            });
        }

        /*
         * Create slide-in-left animation for moving to next chapter
         */
        mSlideLeftIn = AnimationUtils.loadAnimation(this, R.anim.slide_left_in);
        mSlideLeftOut = AnimationUtils.loadAnimation(this, R.anim.slide_left_out);
        // Attached to the animation used for the next chapter; when the old view has slid out,
        // configureChapters(FLIP_RIGHT) rotates the slots.
        mSlideLeftOut.setAnimationListener(new FlipLeft());

        /*
         * Create slide-in-right animation for moving to previous chapter
         */
        mSlideRightIn = AnimationUtils.loadAnimation(this, R.anim.slide_right_in);
        mSlideRightOut = AnimationUtils.loadAnimation(this, R.anim.slide_right_out);
        // Attached to the animation used for the previous chapter; it calls
        // configureChapters(FLIP_LEFT).
        mSlideRightOut.setAnimationListener(new FlipRight());

         /*
          * Create snap-left animation for bounce effect at right-most chapter
          */
         mSnapLeft = AnimationUtils.loadAnimation(this, R.anim.snap_left);

         /*
          * Create snap-right animation for bounce effect at left-most chapter
          */
         mSnapRight = AnimationUtils.loadAnimation(this, R.anim.snap_right);

        mBreadcrumbManager = new BreadcrumbManager(this, true); 

        findDecreaseButton().setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Lower bound of 8.
                if(mTextSize > 8) {
                    mTextSize--;
                    adjustTextSize();
                }
            }
        });

        findIncreaseButton().setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Upper bound of 30.
                if(mTextSize < 30) {
                    mTextSize++;
                    adjustTextSize();
                }
            }
        });

        findNextButton().setOnClickListener(new View.OnClickListener() {
	    public void onClick(View view) {
                flip(FLIP_RIGHT);
            }
        });

        findPreviousButton().setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                flip(FLIP_LEFT);
            }
        });

        ProgressBar loadProgress = (ProgressBar)findViewById(R.id.loadProgress);
        // Shown until the current page finishes; LdssaWebChromeClient advances it as the page
        // loads.
        loadProgress.setProgress(MIN_PROGRESS);
        loadProgress.setVisibility(View.VISIBLE);

        /*
         * Restore from the saved state if there is one, otherwise go to
         * the mark given in the intent.
         */
        if (shouldLoadFromSavedState(savedInstanceState)) {
            Log.d(TAG, "Loading from saved instance state.");
            loadRequestInfo(savedInstanceState);
        } else if (getIntent() != null && getIntent().hasExtra(BOOK_NODE_URI)) {
            Log.d(TAG, "Loading from intent.");
            // A successful goToMark has already started loading, so onCreate stops here; on
            // failure it falls through to configureChapters.
            boolean result = goToMark(getIntent(), true);
            if (result) return;
        }
        // Reached from the saved state, from an intent without a uri, or after a failed goToMark.
        configureChapters(FLIP_INIT, mInitialOffset, null);
    }

    private boolean shouldLoadFromSavedState(Bundle savedInstanceState) {
        // True when the bundle holds both a node id and an offset, or when the intent carries no
        // uri extra.
        return (savedInstanceState != null 
                    && ActivityParameter.getInt(this, savedInstanceState, ContentViewActivity.BOOK_NODE_ID) != null
                    && ActivityParameter.getInt(this, savedInstanceState, ContentViewActivity.BOOK_NODE_OFFSET) != null)
            || (getIntent() != null && !getIntent().hasExtra(BOOK_NODE_URI));
    }

    private void configureAllWebViews() {
        for (int i = 0; i < WEB_VIEW_COUNT; i++) {
            mWebViews[i] = (FastScrollWebView) findViewById(WEB_VIEW_IDS[i]);
            configureWebView(mWebViews[i]);
        }
    }

    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        // Items appear in the order added; onMenuItemSelected handles each id.
        menu.add(0, MENU_HOME, 0, R.string.menu_home).setIcon(R.drawable.menu_home);
        menu.add(0, MENU_RECENT, 0, R.string.menu_recent).setIcon(android.R.drawable.ic_menu_recent_history);
        menu.add(0, MENU_BOOKMARK, 0, R.string.menu_bookmark).setIcon(android.R.drawable.ic_input_get);
        menu.add(0, MENU_PREFS, 0, R.string.menu_prefs).setIcon(android.R.drawable.ic_menu_preferences);
        menu.add(0, MENU_SEARCH, 0, R.string.menu_search).setIcon(android.R.drawable.ic_menu_search);
        menu.add(0, MENU_TILT_TOGGLE, 0, R.string.toggle_tilt_scrolling).setIcon(R.drawable.ic_menu_tiltscroll);
        return true;
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);  
        MenuInflater inflater = getMenuInflater();  
        // Shown on long press through LdssaGestureDetector.onLongPress.
        inflater.inflate(R.xml.scriptureview_context_menu, menu);    
        menu.setHeaderIcon(R.drawable.menu_submenu_background);
        menu.setHeaderTitle(R.string.contentview_context_menu_title);
    }          

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        boolean result;

        switch (item.getItemId()) {
            case R.id.text_selection_menu:
                // Enters selection mode by sending a shift key event to the current view.
                startTextSelection();
                result = true;
                break;
            case R.id.scripture_help_menu:
                Intent helpIntent = new Intent(this, HelpView.class);
                startActivity(helpIntent);
                result = true;
                break;
            default:
                result = super.onContextItemSelected(item);
                break;
        }

        return result;
    }

    public boolean onSearchRequested() {
        Intent intentSearchForm = new Intent(this, SearchFormActivity.class);
        // Opens the search form with type 3 and the current chapter uri.
        intentSearchForm.putExtra("type", 3);
        intentSearchForm.putExtra("uri", mBookNode.getUri());
        startActivity(intentSearchForm);
        return true;
    }

    protected void onDestroy() {
        // Records the current position as recent without adding back history.
        saveRecent(false);
        super.onDestroy();
    }

    public boolean onKeyDown(int keyCode, KeyEvent msg) {
        boolean result;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back walks the local history first and only finishes the activity when it is empty.
            popLevel();
            result = true;
        } else { 
            result = super.onKeyDown(keyCode, msg);  
        }

        return result;
    }

    public boolean onMenuItemSelected(int featureId, MenuItem item) {
        switch (item.getItemId()) {
           case MENU_BOOKMARK:
                   startActivityForResult(
                            new Intent(this, BookmarkDialog.class)
                                   .putExtra(BOOK_NODE_ID, mBookNodeId)
                                   .putExtra(BOOK_NODE_URI, getUriOfFirstVisibleSection())
                                   .putExtra(BOOK_NODE_OFFSET, MLDatabase.OFFSET_BEGIN),
                            REQUEST_BOOKMARK);
                   break;
           case MENU_HOME:
                   // Returns to the existing home activity and closes this one.
                   startActivity(new Intent(this, Main.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
                   finish();
                   break;
           case MENU_RECENT:
                   startActivityForResult(
                           new Intent(this, RecentDialog.class),
                           REQUEST_RECENT);
                   break;
           case MENU_PREFS:
                   Intent intentPrefs = new Intent(this, Preferences.class);
                   startActivityForResult(intentPrefs, REQUEST_PREFS);
                   break;
           case MENU_TILT_TOGGLE:
                   // Toggles the stored tilt setting and reports the new state.
                   if(mIsTiltScrollAuto) {
                       updateTiltScroll(false);
                       Toast.makeText(this, getText(R.string.tilt_scroll_is_off), 5000).show();
                   } else {
                       updateTiltScroll(true);
                       Toast.makeText(this, getText(R.string.tilt_scroll_is_on), 5000).show();
                   }
                   break;
           case MENU_SEARCH:
                   Log.d(TAG, "Search requested");

                   onSearchRequested();

                   break;
           default:
                   return super.onMenuItemSelected(featureId, item);
        }
        return true;
    }

    private void updateTiltScroll(boolean tiltScrollState) {
        // Persisted at once so updatePreferences sees the same value later and does not toggle it
        // back.
        mIsTiltScrollAuto = tiltScrollState;
        SharedPreferences.Editor editor = mPreferences.edit();
        editor.putBoolean("tilt_scroll", tiltScrollState);
        editor.commit();

        if(mIsTiltScrollAuto) {
            startTilt();
        } else {
            stopTilt();
        }
    }

    protected void onPause() {
        /*
         * Stop tilt scrolling while paused.
         */
        pauseTilt();

        /*
         * Persist recent text size so it is not lost on rotate.
         */
        SharedPreferences.Editor editor = mPreferences.edit();
        // Persisted as a string to match how updatePreferences reads "font_size".
        editor.putString("font_size", String.valueOf(mTextSize));
        editor.commit();

        super.onPause();

        // Released under the same condition onResume acquires it.
        if (wakeLock != null && mIsDontDim) {
            wakeLock.release();
        }
    }

    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);

        return true;
    }

    protected void onResume() {
        super.onResume();

        /* 
         * Keep focus from drifting to another web view.
         */
        mWebViews[WEB_VIEW_CURRENT].clearFocus();

        // Re-registers the existing tilt listener, or creates one if flip or stopTilt discarded
        // it.
        startTilt();

        if (wakeLock != null && mIsDontDim) {
            wakeLock.acquire();
        }
    }

    public void onSaveInstanceState(Bundle outState) {
        // Saves the node id and the offset ratio so a restored activity reopens the same chapter
        // at the same proportion.
        outState.putInt(BOOK_NODE_ID, mBookNodeId);
        outState.putInt(BOOK_NODE_OFFSET, getOffsetRatioOfCurrentWebView());
        Log.d(TAG, "Saving instance state - bookNodeId/offset:" + mBookNodeId + "/" + getOffsetRatioOfCurrentWebView());
        super.onSaveInstanceState(outState);
    }

   /*
    * Pass on-touch event to the gesture detector and return its result.
    */
    public boolean onTouchEvent(final MotionEvent ev) {
        // Touches reaching the activity itself also feed the gesture detector.
        return mGestureDetector.onTouchEvent(ev);
    }

   /*
    * Unregister the tilt scroll scroll listener.
    */
    private void pauseTilt() {
        // Unregisters but keeps the listener, so startTilt can register it again.
        if (mTiltListener != null) {
            mTiltListener.unregister();
        }
    }

   /*
    * Seek to the previous uri in the chapter
    * history (stack).
    */
    private void popLevel() {
        if (hasLocalHistory()) {
            // Takes the newest entry; goToMark is told not to record history so going back does
            // not push the page being left.
            Intent previousLocation = mLocalHistory.remove(mLocalHistory.size() - 1);
            goToMark(previousLocation, false);
        } else {
            finish();
        }
    }

    /*
     * Request that the current web view scroll to the given offset ratio.
     */
    private void requestScrollToOffset(int offset) {
        // A ratio of 0 is ignored; scrollToPercent receives the ratio as a string.
        if (offset != 0) {
            mWebViews[WEB_VIEW_CURRENT].loadUrl("javascript:scrollToPercent('" + offset + "')");
        }
    }

    /*
     * Requests that the current web view scroll to the uri fragment element with the given id.
     */
    private void requestScrollToUri(String uri) {
        // Keeps the root and only the first paragraph label: "/b/c.5-7" gives "/b/c.5" and
        // "/b/c.3,9" gives "/b/c.3".
        String[] uriGroups = uri.split("\\.", 2);

        if (uriGroups.length > 1) {
            String paragraphLabels = uriGroups[1];
            String[] labels = paragraphLabels.split("\\.|-|,");
            uri = uriGroups[0] + "." + labels[0];
        } 

        mWebViews[WEB_VIEW_CURRENT].loadUrl("javascript:scrollToElementUri('" + escapeJavaScript(uri) + "')");
    }

    private void requestUriOffsets(WebView webView) {
        // Finds the view's current slot index and passes it to getOffsetsForUris, so
        // reportUriOffsets fills the matching map.
        for (int i = 0; i < mWebViews.length; i++) {
            if (mWebViews[i] == webView) {
                webView.loadUrl("javascript:getOffsetsForUris(" + i + ")");
            }
        }
    }

    /*
     * Store the first visible uri and the current offset to the
     * section as the last view.
     */
    private void saveRecent(boolean updateBackHistory) {
        if (mBookNodeId == null || mBookNodeId < MIN_VALID_BOOK_NODE_ID) {
            return;
        }

        // goToMark calls this before switching mBookNodeId, so the node here is still the one
        // being left.
        BookNode bookNode = getBookNode();

      /**
       * Update or insert the recent info.
       */
        Cursor cursor = mlDatabase.queryRecentByNodeUri(
            bookNode.getLanguageId(),
            bookNode.getUri(),
            new String[] { "_id" }
        );
        // A non-null cursor is taken as an existing recent row for this chapter and updated by its
        // _id; otherwise a new row is inserted with the first visible section uri and the node's
        // display name.
        try {
            String uri = getUriOfFirstVisibleSection();
            int webViewOffset = getOffsetRatioOfCurrentWebView();
            if (cursor != null) {
                mlDatabase.updateRecent(
                    cursor.getInt(cursor.getColumnIndex("_id")),
                    bookNode.getLanguageId(),
                    bookNode.getUri(),
                    uri,
                    bookNode.suggestDisplayName()
                );
            } else {
                mlDatabase.insertRecent(
                    bookNode.getLanguageId(),
                    bookNode.getUri(),
                    uri,
                    bookNode.suggestDisplayName()
                );
            }

            // History holds the position being left as a mark goToMark can revisit; at most 50
            // entries are kept, oldest dropped first.
            if (updateBackHistory) {
                if (mLocalHistory == null) {
                    mLocalHistory = new ArrayList<Intent>();
                }

                mLocalHistory.add(new Intent()
                        .putExtra(BOOK_NODE_URI, uri)
                        .putExtra(BOOK_NODE_NODE_URI, bookNode.getUri())
                        .putExtra(BOOK_NODE_OFFSET, webViewOffset)
                        .putExtra(BOOK_NODE_LANGUAGE_ID, bookNode.getLanguageId()));

                while (mLocalHistory.size() > 50) {
                    mLocalHistory.remove(0);
                }
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    private void startTextSelection() {
        /*
         * Enter text selection mode in the current web view.
         */
        try {
            // A shift key-down event sent to the current view starts its text selection.
            KeyEvent event = new KeyEvent(0, 0, 0, KeyEvent.KEYCODE_SHIFT_LEFT, 0, 0);
            event.dispatch(mWebViews[WEB_VIEW_CURRENT]);
        } catch (Exception exception) {
            Log.d(TAG, "Error initializing selection mode - KeyEvent Dispatch Exception");
        }
    }

    private void startTilt() {
        if(mIsTiltScrollAuto) {
            // A listener is created once for the current view; later calls only re-register it
            // until stopTilt discards it.
            if(mTiltListener == null) {
                Log.d(TAG, "Starting tilt scroll listener for current web view " + mWebViews[WEB_VIEW_CURRENT]);
                mTiltListener = new TiltScrollListener(getApplicationContext(), mWebViews[WEB_VIEW_CURRENT]);
                mTiltListener.register();
                mTiltListener.startListening(true);
            } else {
                mTiltListener.register();
            }
        }
    }

   /*
    * Stop and release the tilt listener.
    */
    private void stopTilt() {
        // Clearing the field makes the next startTilt build a listener for whichever view is then
        // current.
        pauseTilt();
        mTiltListener = null;
    }

   /*
    * Synch preference values for ease of reference and
    * apply the ones that have changed.
    */
    private void updatePreferences(boolean gettingActivity) {

        // true loads every cached value from storage; false keeps the cached values so the checks
        // below detect what the preferences screen changed.
        mPreferences = PreferenceManager.getDefaultSharedPreferences(this);

        if(gettingActivity) {
            mTextSize = Integer.parseInt(mPreferences.getString("font_size", String.valueOf(15)));
            mIsNightMode = mPreferences.getBoolean("night_mode", false);
            mIsJustify = mPreferences.getBoolean("justify_text", false);
            mIsFontStyle = mPreferences.getBoolean("font_style", true);
            mIsTiltScrollAuto = mPreferences.getBoolean("tilt_scroll", false);
            mIsFastscrollEnabled = mPreferences.getBoolean("use_fastscroll", true);
            mFastscrollThreshold = Integer.parseInt(mPreferences.getString("fastscroll_threshold", String.valueOf(8)));
            mIsShowChapterZoomControls =  mPreferences.getBoolean("zoom_controls", false);
            mIsFullscreenEnabled = mPreferences.getBoolean("fullscreen_mode", true);
        }

        // Font size is re-read and applied to all views only when it changed.
        int fontSize = Integer.parseInt(mPreferences.getString("font_size", String.valueOf(15)));
        
        if(mTextSize != fontSize) {
            mTextSize = fontSize;
            commitTextSize();
        }

        boolean tiltScroll = mPreferences.getBoolean("tilt_scroll", false);

        // Goes through updateTiltScroll so the listener starts or stops to match.
        if(mIsTiltScrollAuto != tiltScroll) {
            updateTiltScroll(tiltScroll);
        }

        int fastScrollThreshold = Integer.parseInt(mPreferences.getString("fastscroll_threshold", String.valueOf(8)));

        // These settings are written into the page HTML, so a change reloads all three chapters at
        // the current offset ratio; get() blocks until the loader's background work ends.
        if( mIsNightMode != mPreferences.getBoolean("night_mode", false) ||
            mIsJustify != mPreferences.getBoolean("justify_text", false) ||
            mIsFontStyle != mPreferences.getBoolean("font_style", true)  ||
            mIsShowChapterZoomControls != mPreferences.getBoolean("zoom_controls", false)) {

            mIsNightMode = mPreferences.getBoolean("night_mode", false);
            mIsJustify = mPreferences.getBoolean("justify_text", false);
            mIsFontStyle = mPreferences.getBoolean("font_style", true);
            mIsShowChapterZoomControls = mPreferences.getBoolean("zoom_controls", false);

            /*
             * Since html page and styles were updated with new preferences, 
             * reload the chapters and flip back to the previous offset.
             */
            mChapterLoader = new ChapterLoader().execute(new Integer(FLIP_INIT), new Integer(getOffsetRatioOfCurrentWebView()), (String) null);

            try {
                mChapterLoader.get();
            } catch (InterruptedException exception) {
                Log.d(TAG, "Error reinitializing after preferences updated - Interrupted"); 
            } catch (ExecutionException e) {
                Log.d(TAG, "Error reinitializing after preferences updated - Execution Exception"); 
            }
        }

        // Fast scroll settings are pushed to all three views when either value changed.
        if(mIsFastscrollEnabled != mPreferences.getBoolean("use_fastscroll", true) ||
           mFastscrollThreshold != fastScrollThreshold) {

            mIsFastscrollEnabled = mPreferences.getBoolean("use_fastscroll", true);
            mFastscrollThreshold = fastScrollThreshold;

            for(FastScrollWebView webView: mWebViews) {
                webView.setFastscrollState(mIsFastscrollEnabled, mFastscrollThreshold);
            }
        }

        mIsFullscreenEnabled = mPreferences.getBoolean("fullscreen_mode", true);

        // Fullscreen and force-not-fullscreen flags are kept mutually exclusive.
        if(mIsFullscreenEnabled) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        // A new full wake lock is created on each call while don't-dim is on; onResume and onPause
        // acquire and release it.
        mIsDontDim = mPreferences.getBoolean("dontdim_mode", true);
        if(mIsDontDim) {
            PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
            wakeLock = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK, "DoNotDimScreen");
        }

        // The returned value is kept and passed back on the next call.
        mLockOrientation = ActivityDisplayUtil.updateOrientation(this, mLockOrientation);
    }

    final class LdssaWebViewClient extends WebViewClient {
        /**
         * One client per web view, so this start time is per view.
         */
        private long beginTime = 0;

        public void onReceivedError(WebView view, int errorCode,
                String description, String failingUrl) {
            Log.e(TAG, "ERROR" + errorCode + ": WebView " + view + " " + description + " (" + failingUrl + ")");
        }

        public void onPageFinished(WebView view, String url) {
            Log.d(TAG, "WebView " + view + " finished loading");
            // Replays the scroll the loader registered for this view: an Integer scrolls by ratio
            // and a String by uri, each 400 ms later; both runnables act on the current view.
            Object scrollParam = mPendingScroll.remove(view);
            if (scrollParam instanceof Integer) {
                Log.d(TAG, "scrollParam = " + scrollParam + " for " + view);
                mScrollToOffset = ((Integer)scrollParam).intValue();
                mHandler.postDelayed(scrollToOffsetRunnable, 400);
            } else if (scrollParam instanceof String) {
                mScrollToUri = (String)scrollParam;
                mHandler.postDelayed(scrollToUriRunnable, 400);
            }

            /*
             * Ask the page for the offsets of its uri elements.
             */
            requestUriOffsets(view);

            // Only the current view hides the progress bar and starts tilt scrolling.
            if (mWebViews[WEB_VIEW_CURRENT] == view) {
                findViewById(R.id.loadProgress).setVisibility(View.GONE);

                startTilt();
            }

            Log.d(TAG, "Time to load content in ms " + Long.toString(System.currentTimeMillis() - beginTime) );
        }

        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);

            beginTime = System.currentTimeMillis();
        }

        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            boolean result;

            // Non-file links open in other apps through ACTION_VIEW, with a toast if none can
            // handle them; the scheme check ignores case.
            if (!url.toLowerCase().startsWith(FILE_SCHEME)) {
                /*
                 * Open other activities for links other than file:// origin.
                 */
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (Exception ex) {
                    Toast.makeText(ContentViewActivity.this, R.string.navigate_uri_failed, Toast.LENGTH_SHORT).show();
                }

                result = true;
            } else {
                result = handleUrlLoading(url);
            }

            return result;
        }
    }

   /*
    * LdssaWebChromeClient
    */
    final class LdssaWebChromeClient extends WebChromeClient {
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            Log.d(TAG, message);
            // Returns false after logging, so the WebView's default alert handling still runs.
            return false;
        }

        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);

            // Only the current view drives the bar; progress 50 is shown as 150.
            if (view == mWebViews[WEB_VIEW_CURRENT]) {
                ProgressBar progress = ((ProgressBar)findViewById(R.id.loadProgress));

                /*
                 * Scale up WebChromeClient's progress notification to match the ProgressBar's extent.
                 */
                progress.setProgress(newProgress * 3);
            }
        }
    }

    final class LdssaGestureDetector extends GestureDetector.SimpleOnGestureListener {
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            // Ignored while the flipper is animating; the fling must be mostly horizontal and
            // faster than 1000 px/s, so vx -1500 with vy 400 goes to the next chapter and a
            // positive vx goes to the previous one. Returns false so the event is not consumed.
            if (!mFlipper.isFlipping()) {
                /*
                 * Ensure that a fling gesture is dominantly horizontal in nature
                 * and greater than the sensitivity value.
                 */
                float absvelX = Math.abs(velocityX);
                if (Float.compare(absvelX, Math.abs(velocityY)) > 0 
                        && Float.compare(absvelX, FLING_SENSITIVY) > 0) {
                    if (velocityX > 0) {
                        ContentViewActivity.this.flip(FLIP_LEFT);
                    } else {
                        ContentViewActivity.this.flip(FLIP_RIGHT);
                    }
                }
           } 

           return false;
        }

        public void onLongPress(MotionEvent e) {
            /*
             * Show the context menu of the current web view.
             */
            mWebViews[WEB_VIEW_CURRENT].showContextMenu();
        }

    }

    class FlipRight implements Animation.AnimationListener {
        public void onAnimationEnd(Animation animation) {
            // Posted so configureChapters runs after the animation callback returns; this listener
            // is on the previous-chapter animation, hence FLIP_LEFT.
            mFlipper.post(new Runnable() {
                public void run() {
                    Log.d(TAG, "FlipRight.run");
                    configureChapters(FLIP_LEFT, 0, null);
                }
            });
        }

        public void onAnimationRepeat(Animation animation) { }

        public void onAnimationStart(Animation animation) { }
    }

    class FlipLeft implements Animation.AnimationListener {
        public void onAnimationEnd(Animation animation) {
            // Listener on the next-chapter animation; it calls configureChapters(FLIP_RIGHT) once
            // the slide ends.
            mFlipper.post(new Runnable() {
                public void run() {
                    Log.d(TAG, "FlipLeft.run");
                    configureChapters(FLIP_RIGHT, 0, null);
                }
            });
        }

        public void onAnimationRepeat(Animation animation) { }

        public void onAnimationStart(Animation animation) { }
    }

    /*
     * Helper class to load html in a background process.
     */
    private class ChapterLoader extends AsyncTask<Object, Object, Void> {

        @Override
        protected Void doInBackground(Object... params) {

            // params are which, offset and uri; FLIP_LEFT and FLIP_RIGHT only fill the recycled
            // slot, while FLIP_INIT fills all three, current first.
            int which = ((Integer) params[0]).intValue();
            BookNode bookNode = getBookNode();

            switch (which) {
            case FLIP_LEFT:
                    if (hasPreviousChapter()) {
                        // publishProgress hands the HTML and its target view to onProgressUpdate
                        // on the UI thread.
                        publishProgress(getHtmlText(bookNode.getPreviousId(), 0, null, null), mWebViews[WEB_VIEW_PREV]);
                    }
                    break;

            case FLIP_INIT:
                // The current chapter is built at a raised priority, which is lowered afterwards
                // for the neighbours.
                android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_MORE_FAVORABLE);
                int offset;

                if(params.length > 1) {
                    offset = ((Integer) params[1]).intValue();
                } else {
                    offset = 0;
                }

                String scrollToUri = null;

                if(params.length > 2) {
                    scrollToUri = (String) params[2];
                }

                // Cancels scrolls still queued from an earlier load so they cannot act on the new
                // page.
                mHandler.removeCallbacks(scrollToOffsetRunnable);
                mHandler.removeCallbacks(scrollToUriRunnable);

                // An offset above 0 wins over a uri; the request is stored before the HTML is
                // published so onPageFinished finds it.
                if (offset > 0) {
                    mPendingScroll.put(mWebViews[WEB_VIEW_CURRENT], offset);
                    Log.d(TAG, "Remembering scroll request: " + offset + " for " + mWebViews[WEB_VIEW_CURRENT]);
                } else if (scrollToUri != null && scrollToUri.length() > 0) {
                    mPendingScroll.put(mWebViews[WEB_VIEW_CURRENT], scrollToUri);
                }

                // Keywords are read once and removed from the intent.
                String[] keywords = getKeywordsFromIntent();

                publishProgress(getHtmlText(bookNode.getId(), offset, scrollToUri, keywords), mWebViews[WEB_VIEW_CURRENT]);

                /**
                 * Load the preceding and following chapters at a lower priority.
                 */
                android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_LESS_FAVORABLE);

                if (hasPreviousChapter()) {
                    publishProgress(getHtmlText(bookNode.getPreviousId(), 0, null, null), mWebViews[WEB_VIEW_PREV]);
                }
                if (hasNextChapter()) {
                    publishProgress(getHtmlText(bookNode.getNextId(), 0, null, null), mWebViews[WEB_VIEW_NEXT]);
                }

                break;

            case FLIP_RIGHT:
                if (hasNextChapter()) {
                    publishProgress(getHtmlText(bookNode.getNextId(), 0, null, null), mWebViews[WEB_VIEW_NEXT]);
                }
                break;
            }

            return null;
        }

        /**
         * Highlight the search keywords if sent them from search results
         */
        private String[] getKeywordsFromIntent () {

            String[] keywords = getIntent().getStringArrayExtra(BOOK_NODE_KEY_WORDS);

            // Removed so later reloads from flips or preference changes do not highlight the
            // search keywords again.
            getIntent().removeExtra(BOOK_NODE_KEY_WORDS);

            return keywords;

        }

        @Override 
        protected void onProgressUpdate(Object... params) {
            super.onProgressUpdate(params);

            String html = (String) params[0];
            WebView webView = (WebView) params[1];

            if (html != null) {
                // Background matches the night mode styles written into the page.
                if(mIsNightMode) {
                    webView.setBackgroundColor(0xFF000000);
                } else {
                    webView.setBackgroundColor(0xFFFFFFFF);
                }

                /*
                 * Use a single-column layout if the page contains an image whose source begins with "fac". 
                 */
                WebSettings settings = webView.getSettings();
                // Pages with an image whose source starts with "fac" use a single-column layout;
                // other pages are set back to normal because views are reused across chapters.
                if (html.contains("<img src=\"fac")) {
                    settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
                    Log.d(TAG, "Changing layout algorithm to single-column");
                } else if (settings.getLayoutAlgorithm() != WebSettings.LayoutAlgorithm.NORMAL) {
                    settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
                    Log.d(TAG, "Setting layout algorithm to normal");
                }

                // The base url makes the page's relative stylesheet, script and link references
                // resolve under the app assets.
                webView.loadDataWithBaseURL(BASE_URL, html, PAGE_MIME_TYPE, PAGE_ENCODING, null);
            }
        }

        @Override
        protected void onPostExecute(Void result) {
            // Ends the flip guard started in flip, so a new flip may begin, and refreshes the
            // arrow buttons for the new chapter.
            mIsFlipping = false;

            updateNextPrevButtonVisibility();
        }
    }

}
