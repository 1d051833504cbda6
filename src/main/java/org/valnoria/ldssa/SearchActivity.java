/*
 * Runs a search described by the "queryBundle" intent extra and shows the results as a list that
 * can be drilled into level by level. A SearchHandler computes the results for each level and also
 * serves as the list adapter. executeAsyncQuery runs its query in the background, then
 * configureViews redraws the title and restores the scroll position saved for that level. Tapping
 * a book, or calling startBookNodeQuery, moves down a level; Back moves up one level or closes the
 * activity at level 0. The options menu opens other screens, and intents returned by the recent
 * and bookmark dialogs are started directly.
 */
package org.valnoria.ldssa;

import android.app.ListActivity;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.valnoria.ldssa.content.QueryBundle;
import org.valnoria.ldssa.search.SearchHandler;
import org.valnoria.ldssa.search.SearchResult;
import org.valnoria.ldssa.util.ActivityDisplayUtil;

/**
 * The search activity displays results based on a search query.
 */
public class SearchActivity extends ListActivity {

    /**
     * Sets the size of the per-level scroll arrays below, so each valid level is 0 up to this
     * value minus one.
     */
    public static int MAX_SEARCH_DEPTH = 3;

    private TextView mTitleBar;

    private Handler mHandler;

    private final static String TAG = "ldssa.SearchActivity";

    /**
     * First visible list position saved for each level; -1 means there is nothing to restore. The
     * array starts with zeros, so the first configureViews at a level scrolls to the top and then
     * resets the entry to -1.
     */
    private int[] mSavedPosition = new int[MAX_SEARCH_DEPTH];
    /**
     * Pixel top of the first visible row at save time; it is negative when that row is partly
     * scrolled off.
     */
    private int[] mSavedScrollOffset = new int[MAX_SEARCH_DEPTH];

    private QueryBundle queryBundle;

    /**
     * Current drill-down depth, 0 being the top result list. It changes only on the UI thread
     * here, and it indexes the saved-position arrays.
     */
    private volatile int currentLevel = 0;

    private SearchHandler searchHandler;

    private static final int RECENT_REQUEST = 2;
    private static final int BOOKMARK_REQUEST = 1;
    private static final int PREFS_REQUEST = 3;
    private static final int DOWNLOAD_STATUS_REQUEST = 4;

    private static final int MENU_HOME = Menu.FIRST + 4;
    private static final int MENU_RECENT = Menu.FIRST;
    private static final int MENU_BOOKMARK = Menu.FIRST + 1;
    private static final int MENU_PREFS = Menu.FIRST + 2;
    private static final int MENU_SEARCH = Menu.FIRST + 3;
    private static final int MENU_DOWNLOAD_STATUS = Menu.FIRST + 5;

    /**
     * Orientation state passed to ActivityDisplayUtil.updateOrientation on each resume and
     * replaced by its return value; it starts at -1.
     */
    private int mLockOrientation = -1;

    private void startSearchForBundle() {
        searchHandler = new SearchHandler(this, queryBundle);
        // Level 0 is queried with no parent result.
        executeAsyncQuery(0, null);
    }

    // Must be run from the main thread
    private void executeAsyncQuery(final int level, final SearchResult result) {
        final TextView emptyView = (TextView) getListView().getEmptyView();
        if (mTitleBar != null)
            mTitleBar.setText(getResources().getString(R.string.search_searching, queryBundle.getQueryPhrase()));
        if (emptyView != null)
            emptyView.setText(R.string.search_please_wait);
        // The adapter is removed while the query runs, so the empty view shows the "please wait"
        // text until onPostExecute sets the adapter again.
        setListAdapter(null);

        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... nothing) {
                // Runs off the UI thread; the adapter is notified only afterwards, in
                // onPostExecute on the UI thread.
                searchHandler.getResultsForLevel(level, result);
                return null;
            }
            @Override
            protected void onPostExecute(Void nothing) {
                searchHandler.notifyDataSetChanged();
                configureViews();
                super.onPostExecute(nothing);
            }
        }.execute();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled = false;
        // Back is always consumed here, so leaving the activity happens only through popLevel at
        // level 0.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            popLevel();
            handled = true;
        } else {
            handled = super.onKeyDown(keyCode, event);
        }
        return handled;
    }

    private void popLevel() {
        if (currentLevel > 0) {
            --currentLevel;
            // Moving up passes no result, so the handler is asked for the level alone.
            executeAsyncQuery(currentLevel, null);
        } else {
            finish();
        }
    }

    private void pushLevel(final SearchResult result) {
        // The position is saved under the current level before the level is incremented, so
        // popping back to it later restores the same scroll place.
        savePosition();
        if (searchHandler != null) {
            ++currentLevel;
            executeAsyncQuery(currentLevel, result);
        }
    }

    private void goHome() {
        Intent mainIntent = new Intent(getApplicationContext(), Main.class);
        startActivity(mainIntent);
    }

    private String getSearchString() {
        return (queryBundle != null ? queryBundle.getQueryPhrase() : "");
    }

    /** for instructing the main thread to refresh the view */
    public void refreshView() {
        if (mHandler != null) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    configureViews();
                }
            });
        }
    }

    // Run from UI thread, details depend on level and search status
    private void configureViews() {
        // This sets a null adapter while searchHandler is still null, which is the case during the
        // first call from onCreate.
        setListAdapter(searchHandler);
        if (searchHandler != null) {

            String resultsTitle;
            String queryString = getSearchString();
            int totalCount = searchHandler.getTotalCountReturned();
            int totalCountAvailable = searchHandler.getTotalDocumentsAvailable();
            if (mTitleBar != null) {
                // When 20000 or more documents are available, a fixed "maximum results" title is
                // used instead of a plural. Otherwise level 0 counts books and deeper levels count
                // results; for example, 3 results at level 0 use the books plural with the
                // arguments (3, query).
                if (totalCountAvailable >= 20000) {
                    resultsTitle = getString(R.string.search_results_max_title, totalCount, queryString);;
                } else {
                    int resId = currentLevel == 0 ? R.plurals.search_results_title_books : R.plurals.search_results_title;
                    resultsTitle = getResources().getQuantityString(resId, totalCount, totalCount, queryString);
                }
                mTitleBar.setText(resultsTitle);
            }

            final TextView emptyView = (TextView) getListView().getEmptyView();
            if (emptyView != null)
                emptyView.setText(R.string.search_empty);

            // Restore saved scroll offset when applicable
            if (mSavedPosition[currentLevel] > -1) {
                try {
                    getListView().setSelectionFromTop(mSavedPosition[currentLevel], mSavedScrollOffset[currentLevel]);
                } catch (Exception e) {
                    Log.e(TAG, "Unable to resume scroll offset: " + mSavedPosition[currentLevel] + ":" + mSavedScrollOffset[currentLevel]);
                }
                // Each saved position is used only once, so later refreshes at the same level
                // leave the user's scrolling alone.
                mSavedPosition[currentLevel] = -1;
                mSavedScrollOffset[currentLevel] = 0;
            }
        }
    }

    @Override
    protected void onCreate(Bundle icicle) {
        super.onCreate(icicle);

        mHandler = new Handler();

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.search_activity);

        findViewById(R.id.minus).setVisibility(View.GONE);
        findViewById(R.id.plus).setVisibility(View.GONE);

        // Search Mode Title
        mTitleBar = (TextView) findViewById(R.id.breadcrumbBar);

        final TextView emptyView = (TextView) getListView().getEmptyView();
        if (emptyView != null)
            emptyView.setText(R.string.search_empty);

        // Set Scripture Icon listener
        ImageView icon = (ImageView) findViewById(R.id.scriptureIcon);
        icon
                .setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        goHome();
                    }
                });
        // Set Scripture Title listener
        TextView title = (TextView) findViewById(R.id.scripturesTitle);
        title
                .setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        goHome();
                    }
                });


        // Must be read before configureViews and startSearchForBundle, because both use the query
        // phrase.
        queryBundle = (QueryBundle)this.getIntent().getSerializableExtra("queryBundle");

        configureViews();
        startSearchForBundle();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Check if we're in night mode.
        boolean mIsNightMode = PreferenceManager.getDefaultSharedPreferences(this).getBoolean("night_mode", false);

        View contentGroup = findViewById(R.id.searchRoot);
        if (mIsNightMode) {
            // Will be black when in night mode
            contentGroup.setBackgroundColor(Color.BLACK);
        } else {
            // White when not in night mode
            contentGroup.setBackgroundColor(Color.WHITE);
        }
        // Refresh the list since the colors may have changed
        searchHandler.notifyDataSetChanged();

        mLockOrientation = ActivityDisplayUtil.updateOrientation(this, mLockOrientation);
    }

    @Override protected void onPause()
    {
        savePosition();
        super.onPause();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    private void savePosition() {
        ListView lv = getListView();
        if (lv != null) {
            // Stored under the current level; the offset keeps its previous value when the first
            // child is missing or reading it fails.
            mSavedPosition[currentLevel] = lv.getFirstVisiblePosition();
            try {
                View cv = lv.getChildAt(0);
                if (cv != null)
                    mSavedScrollOffset[currentLevel] = cv.getTop();
            } catch (Exception e) {
                // Unable to retrieve scroll offset, keep the previous one
                Log.e(TAG, "Unable to retrieve scroll offset");
            }

        }
    }

    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {

        final SearchResult result = (SearchResult) getListView().getItemAtPosition(position);
        // Both node result types open the content viewer at the first matching offset when one
        // exists, or else at the node itself. BOOK results drill down one level, and any other
        // type is ignored.
        if (result.getType() == SearchResult.SearchResultType.BOOK_NODE_DETAIL || result.getType() == SearchResult.SearchResultType.BOOK_NODE_SUMMARY) {
            startActivity(new Intent(getApplicationContext(), ContentViewActivity.class)
                .putExtra("bookNodeUri", result.getFirstOffsetUri() != null ? result.getFirstOffsetUri() : result.getUri())
                .putExtra("bookNodeLanguageId", result.getLanguageId())
                .putExtra("bookNodeKeywords", result.getQueryTerms())
                .putExtra("bookNodeNodeUri", result.getUri())
            );
        } else if (result.getType() == SearchResult.SearchResultType.BOOK) {
            pushLevel(result);
        }

    }

    /**
     * Accepts only summary results and throws IllegalStateException for any other type.
     */
    public void startBookNodeQuery(final SearchResult result) {
        if (result.getType() == SearchResult.SearchResultType.BOOK_NODE_SUMMARY) {
            pushLevel(result);
        } else {
            throw new IllegalStateException();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        menu.add(Menu.NONE, MENU_HOME, Menu.NONE, R.string.menu_home).setIcon(R.drawable.menu_home);
        menu.add(Menu.NONE, MENU_RECENT, Menu.NONE, R.string.menu_recent).setIcon(android.R.drawable.ic_menu_recent_history);
        menu.add(Menu.NONE, MENU_BOOKMARK, Menu.NONE, R.string.menu_bookmark).setIcon(android.R.drawable.ic_input_get);
        menu.add(Menu.NONE, MENU_PREFS, Menu.NONE, R.string.menu_prefs).setIcon(android.R.drawable.ic_menu_preferences);
        menu.add(Menu.NONE, MENU_SEARCH, Menu.NONE, R.string.menu_search).setIcon(android.R.drawable.ic_menu_search);
        menu.add(Menu.NONE, MENU_DOWNLOAD_STATUS, Menu.NONE, R.string.menu_download_status).setIcon(R.drawable.ic_menu_refresh);
        return true;
    }

    @Override
    public boolean onMenuItemSelected(int featureId, MenuItem item) {
        switch (item.getItemId()) {
            case MENU_DOWNLOAD_STATUS:
                startActivityForResult(new Intent(this, DownloadStatusDialog.class), DOWNLOAD_STATUS_REQUEST);
                return true;
            case MENU_HOME:
                goHome();
                return true;
            case MENU_PREFS:
                Intent intentPrefs = new Intent(this, Preferences.class);
                startActivityForResult(intentPrefs, PREFS_REQUEST);
                return true;
            case MENU_RECENT:
                Intent intentRecent = new Intent(this, RecentDialog.class);
                startActivityForResult(intentRecent, RECENT_REQUEST);
                return true;
            case MENU_BOOKMARK:
                Intent intentBookmark = new Intent(this, BookmarkDialog.class);
                intentBookmark.putExtra("bookNodeId", -1); // show all bookmarks
                startActivityForResult(intentBookmark, BOOKMARK_REQUEST);
                return true;
            case MENU_SEARCH:
                onSearchRequested();
                return true;
        }
        return super.onMenuItemSelected(featureId, item);
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        switch (requestCode) {
            case PREFS_REQUEST:
                break;
            case RECENT_REQUEST:
                // The recent and bookmark dialogs return a ready-made intent for the chosen item,
                // which is launched as is.
                if (resultCode == RESULT_OK) {
                    startActivity(data);
                }
                break;
            case BOOKMARK_REQUEST:
                if (resultCode == RESULT_OK) {
                    startActivity(data);
                }
                break;
            // Download status results and unknown request codes go to the default handling.
            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    @Override
    public boolean onSearchRequested() {
        Intent intentSearchForm = new Intent(this, SearchFormActivity.class);
        // The two flags bring an existing search form to the front instead of stacking a new one;
        // returning true marks the request as handled.
        intentSearchForm.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intentSearchForm);

        return true;
    }

}
