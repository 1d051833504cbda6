/*
 * Builds the content search form: it reads a target type and id from the launching intent and
 * fills a checkable filter list with an all-content entry, the top-level folders for the preferred
 * language, and possibly the requested item. When the user searches, each checked entry becomes a
 * QueryInput; these are bundled with the typed phrase and passed to SearchActivity. The same items
 * list is filled by loadFilterList, shown through the adapter and read by searchContent, so it
 * must be filled before the adapter is attached. On every resume a background task checks for
 * pending downloads or indexing and shows a toast or an enable-indexing dialog.
 */
package org.valnoria.ldssa;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import org.valnoria.ldssa.content.QueryBundle;
import org.valnoria.ldssa.content.QueryInput;
import org.valnoria.ldssa.search.SearchFilterAdapter;
import org.valnoria.ldssa.search.SearchFilterData;
import org.valnoria.ldssa.service.MLDatabase;
import org.valnoria.ldssa.service.data.BaseElementData;
import org.valnoria.ldssa.service.data.BookData;
import org.valnoria.ldssa.service.data.BookNode;
import org.valnoria.ldssa.service.data.FolderData;
import org.valnoria.ldssa.service.utils.DownloadManager;
import org.valnoria.ldssa.util.LanguageUtil;

/**
 * Activity for the content search form page. Populates the filter list.
 */
public class SearchFormActivity extends Activity {

    private static final String TAG = "ldssa.SearchFormActivity";

    private MLDatabase mlDatabase;
    /**
     * Values 1, 2 and 3 select folder, book and book-node lookups in loadFilterList; with mId,
     * they decide which filter starts checked.
     */
    private int mType;
    private int mId;

    /**
     * The adapter receives this same list object, so searchContent reads whatever checked state
     * the entries hold when the search is triggered.
     */
    private List<SearchFilterData> items = new ArrayList<SearchFilterData>();

    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.search_form);

        // When the extras are absent, the defaults from Main are used.
        mType = getIntent().getIntExtra("type", Main.DEFAULT_TYPE);
        mId = getIntent().getIntExtra("id", Main.DEFAULT_ID);

        GospelLibraryApplication app = (GospelLibraryApplication) getApplicationContext();
        mlDatabase = app.getMlDatabase();

        configureListeners();
        loadFilters();
    }

    @Override
    public void onResume() {
        super.onResume();
        notifyOfIndexing();
    }

    @Override
    public boolean onSearchRequested() {
        // Returning true marks the search key as handled without opening the system search UI.
        return true;
    }

    /**
     * Sets up the clickable elements on the form.
     */
    private void configureListeners() {
        ImageView homeBtn = (ImageView) findViewById(R.id.search_form_icon);
        homeBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                goHome();
            }
        });

        ImageButton searchBtn = (ImageButton) findViewById(R.id.search_form_button);
        searchBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                searchContent();
            }
        });

        EditText queryEdit = (EditText) findViewById(R.id.search_form_edit);
        queryEdit.setOnKeyListener(new View.OnKeyListener() {
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down of Enter triggers a search, so one press does not search
                // twice. Returning false still lets the EditText process the key.
                if (keyCode == KeyEvent.KEYCODE_ENTER
                        && event.getAction() == KeyEvent.ACTION_DOWN) {
                    searchContent();
                }
                return false;
            }
        });
    }

    /**
     * Populates the filter list from the database.
     */
    private void loadFilters() {
        Log.d(TAG, "Querying catalog from database with folderId : 0");

        ListView lView = (ListView) findViewById(R.id.search_form_category_filter);
        loadFilterList();
        lView.setAdapter(new SearchFilterAdapter(this, items));
    }

    /**
     * Loads the search filter options.
     */
    private void loadFilterList() {
        boolean defaultFound = false;
        items.clear();

        SearchFilterData allData = new SearchFilterData(
                getString(R.string.search_all_content));
        // An id of 0 selects the all-content entry whatever the type is.
        if (mId == 0) {
            allData.setChecked(true);
            defaultFound = true;
        }
        items.add(allData);

        int languageId = LanguageUtil.getPreferredLanguageId(this);
        // Folder id 0 asks for top-level folders. The do-while reads a row before calling
        // moveToNext, so a non-null cursor is expected to already sit on its first row.
        Cursor cursor = mlDatabase
                .queryFolders(0, languageId, null, false);
        if (cursor != null) {
            do {
                FolderData fd = new FolderData(cursor);
                SearchFilterData sfd = new SearchFilterData(fd, false);

                // Only a folder request (type 1) can match one of the top-level entries.
                if (mType == 1 && mId == fd.getId()) {
                    // Check the top-level folder that was requested as the default
                    sfd.setChecked(true);
                    defaultFound = true;
                }

                items.add(sfd);
            } while (cursor.moveToNext());
            cursor.close();
        }

        // Add any non-top-level document to the list and initialize it checked if necessary
        if (!defaultFound) {
            BaseElementData data = null;
            if (mType == 1) {
                data = mlDatabase.queryFolder(mId);
            } else if (mType == 2) {
                data = mlDatabase.queryBook(mId);
            } else if (mType == 3) {
                data = mlDatabase.queryBookNode(mId);
            }

            if (data != null) {
                SearchFilterData sfd = new SearchFilterData(data, true);
                items.add(1, sfd);
            }
        }
    }

    /**
     * Sends an intent to return to the main activity.
     */
    private void goHome() {
        Intent intent = new Intent(getApplicationContext(), Main.class);
        startActivity(intent);
    }

    /**
     * Handles a content search request.
     */
    private void searchContent() {
        Intent intent = new Intent(this, SearchActivity.class);

        // Build up instructions for the different searches we need to conduct
        List<QueryInput> inputs = new ArrayList<QueryInput>();
        // All-content sits at index 0. If it is checked, the loop breaks before any other entry is
        // seen, and the search gets an empty input list.
        for (SearchFilterData sf : items) {
            if (!sf.isChecked()) {
                continue;
            }
            if (sf.isAllContentSearch()) {
                // Searching all content needs no further filters
                break;
            }

            BaseElementData data = sf.getData();
            // Type 1 is a folder, 2 a book and 3 a book node. Any other type adds no input.
            switch (data.getType()) {
            case 1:
                // Example: folder F whose parent P has parentId 0 gets a root-folder query on F.
                // Deeper folders, or a null parent lookup, fall back to a book query built from
                // the on-device books beneath F.
                FolderData parentData = mlDatabase.queryFolder(data.getParentId());
                if (parentData != null
                        && parentData.getParentId() == 0) {
                    // This is a top-level search
                    inputs.add(QueryInput.createRootFolderQuery(data.getId()));
                } else {
                    List<Integer> books = new ArrayList<Integer>();
                    appendBooksToList(data.getId(), books);
                    inputs.add(QueryInput.createBookQuery(books));
                }
                break;
            case 2:
                List<Integer> books = new ArrayList<Integer>(1);
                books.add(data.getId());
                inputs.add(QueryInput.createBookQuery(books));
                break;
            case 3:
                // Type 3 data is cast to BookNode to obtain its URI.
                inputs.add(QueryInput.createUriQuery(((BookNode) data).getUri()));
                break;
            }
        }

        CharSequence queryPhrase = ((TextView) findViewById(R.id.search_form_edit))
                .getText();
        // The phrase is copied to a String and travels with the inputs as the "queryBundle" extra.
        QueryBundle qBundle = new QueryBundle(queryPhrase.toString(), inputs);
        intent.putExtra("queryBundle", qBundle);
        startActivity(intent);
    }

    /**
     * Recursively appends the ids of books in the given folder to the given list.
     * 
     * @param folderId The folder id to use to search
     * @param books The list to append downloaded books to
     */
    private void appendBooksToList(Integer folderId, List<Integer> books) {
        // Depth-first walk: each subfolder is fully recursed before this folder's own books are
        // listed, so ids from deeper folders come first. Only books marked on device are added, so
        // the list can stay empty.
        int languageId = LanguageUtil.getPreferredLanguageId(this);
        Cursor cursor = mlDatabase.queryFolders(folderId, languageId, null, false);
        if (cursor != null) {
            do {
                FolderData fd = new FolderData(cursor);
                // Search sub folders as well
                appendBooksToList(fd.getId(), books);
            } while (cursor.moveToNext());
            cursor.close();
        }

        // This uses the same first-row cursor convention as the folder query above.
        cursor = mlDatabase.queryBooksByFolder(folderId, null, false);
        if (cursor != null) {
            do {
                BookData bd = new BookData(cursor);
                if (bd.isOnDevice()) {
                    books.add(bd.getId());
                }
            } while (cursor.moveToNext());
            cursor.close();
        }
    }

    /**
     * The positive button only stores indexing_enabled as true and does not start indexing itself.
     * The negative button just cancels the dialog.
     */
    private void showIndexingDisabledDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(R.string.search_notify_indexing_disabled);
        builder.setTitle(R.string.search_notify_indexing_disabled_title);
        builder.setPositiveButton(R.string.search_notify_indexing_enable_button,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(
                                SearchFormActivity.this).edit();
                        editor.putBoolean("indexing_enabled", true);
                        // commit writes the preference synchronously on the UI thread before the
                        // dialog is dismissed.
                        editor.commit();
                        dialog.dismiss();
                    }
                });
        builder.setNegativeButton(R.string.close, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Notifies the user if indexing is in progress or disabled.
     */
    private void notifyOfIndexing() {
        // The download-manager and database checks run off the UI thread. The integer result is
        // acted on in onPostExecute on the UI thread.
        new AsyncTask<Void, Void, Integer>() {

            @Override
            protected Integer doInBackground(Void... params) {
                try {
                    // A busy download takes priority and returns 1 (toast) even when indexing is
                    // disabled.
                    if (DownloadManager.getInstance(SearchFormActivity.this).isBusy()) {
                        return 1; // Downloading
                    }
                    // With pending nodes, the preference decides the outcome: absent or false
                    // gives 2 (dialog), true gives 1 (toast).
                    if (mlDatabase.hasNodesToIndex()) {
                        if (!PreferenceManager.getDefaultSharedPreferences(
                                SearchFormActivity.this).getBoolean(
                                "indexing_enabled", false)) {
                            return 2; // Disabled
                        } else {
                            return 1; // Will be indexing
                        }
                    }
                } catch (Exception e) {
                    // Any failure is logged and falls through to 0, so the user sees no notice.
                    Log.e(TAG, "Exception querying instance count. Eating it ", e);
                }
                return 0; // No reason to notify
            }

            @Override
            protected void onPostExecute(Integer result) {
                // A result of 0 shows nothing. Case 2 is last, so it needs no break.
                switch (result) {
                case 1:
                    Toast.makeText(SearchFormActivity.this,
                            getString(R.string.search_notify_indexing_detail),
                            Toast.LENGTH_LONG).show();
                    break;
                case 2:
                    showIndexingDisabledDialog();
                }
            }
        }.execute();
    }

}
