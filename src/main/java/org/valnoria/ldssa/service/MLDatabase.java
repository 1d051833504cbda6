/*
 * Gives the rest of the service one object for reading and writing the library's SQLite data
 * through two handles from MLOpenHelper. The main database is used for folders, books, languages,
 * recents, bookmarks, notes and highlights; a separate content database is used by most book-node
 * reads and writes. Writers fill ContentValues from the data objects or arguments and call insert,
 * update or delete directly. Most readers go through the private query helper, which applies a
 * projection map, picks the handle and returns either null for an empty result or a cursor already
 * on its first row that the caller must close. Folder available and installed counts follow book
 * inserts, deletes and content removal by walking up the folder parent chain, while callers that
 * batch writes open and close transactions themselves, separately for each database.
 */
package org.valnoria.ldssa.service;

import android.app.SearchManager;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDoneException;
import android.database.sqlite.SQLiteQueryBuilder;
import android.database.sqlite.SQLiteStatement;
import android.os.Build;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.valnoria.ldssa.service.data.BaseElementData;
import org.valnoria.ldssa.service.data.BookData;
import org.valnoria.ldssa.service.data.BookNode;
import org.valnoria.ldssa.service.data.FolderData;
import org.valnoria.ldssa.service.data.LanguageData;
import org.valnoria.ldssa.service.utils.DownloadManager;
import org.valnoria.ldssa.util.BusyChecker;
import org.valnoria.ldssa.util.DateUtil;

/*
 * Stores the library information in various tables
 */
public class MLDatabase {
	private static final String TAG = "ldssa.MLDatabase";
	
	/**
	 * Table names are concatenated straight into SQL text throughout the class, so they must match
	 * the tables that exist in the databases.
	 */
	public static final String TB_FOLDER = "folder";
	public static final String TB_BOOK = "book";
	public static final String TB_NODE = "node";
	public static final String TB_BOOKMARK = "bookmark";
	public static final String TB_NOTE = "note";
	public static final String TB_HIGHLIGHT = "highlight";
	public static final String TB_RECENT = "recent";
	public static final String TB_LANGUAGE = "language";

	/**
	 * View read by populateBookNodeNextAndPrevious for a node's next_id and previous_id columns.
	 */
	public static final String VW_NODE_VIEW = "nodes_view";
	public static final String CL_FOLDER_ID = "folder_id";
	public static final String CL_BOOK_ID = "book_id";
	public static final String CL_ID = "_id";
	public static final String CL_NAME = "name";
	public static final String CL_INSTALLED_VERSION = "installed_version";
	public static final String CL_REMOVED_FROM_SERVER = "removed_from_server";
	public static final String CL_CATALOG_ID = "catalog_id";
	public static final String CL_TYPE = "type";
	public static final String CL_TITLE = "title";
	public static final String CL_SUB_TITLE = "subtitle";
	public static final String CL_URI = "uri";
	public static final String CL_LANG_ID = "language_id";
	public static final String CL_NOTE = "note";
	public static final String CL_LAST_UPDATE = "last_update";
	public static final String CL_OFFSET = "offset";
	public static final String CL_OFFSET_START = "offsetStart";
	public static final String CL_OFFSET_END = "offsetEnd";
	public static final String CL_COLOR = "color";
	public static final String CL_STYLE = "style";

	public static final String CL_DESCRIPTION = "description";
	public static final String CL_FULL_NAME = "full_name";
	public static final String CL_DISPLAY_ORDER = "display_order";
	public static final String CL_PARENT_ID = "parent_id";
    public static final String CL_ROOT_FOLDER_ID = "root_folder_id";
	public static final String CL_URL = "_url";

	public static final String CL_FILE = "_file";
	public static final String CL_VERSION = "version";
	public static final String CL_SIZE = "size";
	public static final String CL_NUM_AVAILABLE = "num_available";
	public static final String CL_NUM_INSTALLED = "num_installed";
	public static final String CL_CATALOG_MODIFIED = "catalog_modified";
	public static final String CL_SHORT_TITLE = "short_title";
	public static final String CL_BOOK_URI = "book_uri";
	public static final String CL_BOOK_NODE_URI = "book_node_uri";
	public static final String CL_REFS = "refs";
	public static final String CL_CONTENT = "content";
	public static final String CL_CONTENT_ID = "content_id";
	/**
	 * Both downloaded-book column names share their values with other constants: this one is "id"
	 * without the underscore, and the next one equals CL_URI.
	 */
	public static final String CL_DOWNLOADED_BOOK_ID =	"id";
	public static final String CL_DOWNLOADED_BOOK_URI= "uri";
    public static final String CL_INDEXED = "indexed";

	public static final String CL_READY = "ready";
	public static final String CL_VISIBLE = "visible";
    public static final String CL_JOURNAL = "journal";
    public static final String CL_NEXT_ID = "next_id";
	public static final String CL_PREVIOUS_ID = "previous_id";
	public static final String CL_LANG_CODE = "language_code";
	public static final String CL_TOTAL = "total";

	// Custom column names used for showing what a folder, book, or book node
	// query matched on.
	public static final String CL_FTS_MATCHINFO = "fts_matchinfo";
	public static final String CL_FTS_OFFSETS = "fts_offsets";
	public static final String CL_FTS_SNIPPET = "fts_snippet";

	public static final Integer OFFSET_BEGIN = -1;
	public static final Integer OFFSET_END = -1;
	
	/**
	 * Upper bound on rows in the recents table; insertRecent trims to one less than this before
	 * adding its row.
	 */
	public static final int MAX_RECENTS = 50;
	public static final int MAX_SEARCH_RESULTS = 20000;

	/**
	 * Supplies the main and content database handles; every method fetches the handle on each call
	 * instead of keeping it in a field.
	 */
	private MLOpenHelper mlOpenHelper;
	/**
	 * Projection maps given to SQLiteQueryBuilder: each key is a column name callers may request
	 * and each value is the SQL text selected for it. Requesting a name missing from the map makes
	 * the builder reject the query, and passing null columns selects every value in the map.
	 */
	private static final HashMap<String, String> mFolderColumnMap = buildFolderColumnMap();
	private static final HashMap<String, String> mBookColumnMap = buildBookColumnMap();
	private static final HashMap<String, String> mBookNodeColumnMap =buildNodeColumnMap();
	
	private BusyChecker busyChecker;
	/**
	 * Needed to build BookNode objects and to look up the DownloadManager instance.
	 */
	private Context context;
	/**
	 * Tracks only transactions on the main database; the content-database transaction methods
	 * leave it untouched.
	 */
	private boolean inTransaction;

	/**
	 * getDatabase is called once here so the main database is opened at construction rather than
	 * on the first query.
	 */
	public MLDatabase(Context context) {
		mlOpenHelper = new MLOpenHelper(context);
		mlOpenHelper.getDatabase();
		this.context = context;
		this.busyChecker = new BusyChecker();
	}

	/**
	 * Build column map from the Catalog folder table columns
	 *
	 * @return Hash map of folder table columns
	 */
	private static HashMap<String, String> buildFolderColumnMap() {
		// Folder columns map to themselves, so requested names pass through unchanged; only these
		// names may be requested.
		HashMap<String, String> map = new HashMap<String, String>();
		map.put(CL_ID, CL_ID);
		map.put(CL_NAME, CL_NAME);
		map.put(CL_PARENT_ID, CL_PARENT_ID);
		map.put(CL_LANG_ID, CL_LANG_ID);
		map.put(CL_DISPLAY_ORDER, CL_DISPLAY_ORDER);
		map.put(CL_CATALOG_ID, CL_CATALOG_ID);
		map.put(CL_TYPE, CL_TYPE);
		map.put(CL_NUM_AVAILABLE, CL_NUM_AVAILABLE);
		map.put(CL_NUM_INSTALLED, CL_NUM_INSTALLED);
		map.put(CL_READY, CL_READY);
		return map;
	}

	/**
	 * Build column map from the Catalog book table columns
	 * 
	 * @return Hash map of book table columns
	 */
	private static HashMap<String, String> buildBookColumnMap() {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put(CL_FOLDER_ID, CL_FOLDER_ID);
        map.put(CL_ROOT_FOLDER_ID, CL_ROOT_FOLDER_ID);

        map.put(CL_CATALOG_ID, CL_CATALOG_ID);
		map.put(CL_URL, CL_URL);
		map.put(CL_URI, CL_URI);
		map.put(CL_LANG_ID, CL_LANG_ID);
		map.put(CL_FILE, CL_FILE);
		map.put(CL_FULL_NAME, CL_FULL_NAME);
		map.put(CL_DISPLAY_ORDER, CL_DISPLAY_ORDER);
		map.put(CL_NAME, CL_NAME);
		map.put(CL_DESCRIPTION, CL_DESCRIPTION);
		map.put(CL_VERSION, CL_VERSION);
		map.put(CL_DISPLAY_ORDER, CL_DISPLAY_ORDER);
		map.put(CL_SIZE, CL_SIZE);
		map.put(CL_INSTALLED_VERSION, CL_INSTALLED_VERSION);
		map.put(CL_REMOVED_FROM_SERVER, CL_REMOVED_FROM_SERVER);

		// The book map has no other _id entry, so _id is served from the table's rowid, giving
		// cursor adapters the _id column they need.
		map.put(CL_ID, "rowid AS " + CL_ID);

		// If SDK version >= 4 add support for search using intents
		if (Integer.parseInt(Build.VERSION.SDK) >= 4) {
			map.put(SearchManager.SUGGEST_COLUMN_INTENT_DATA_ID, "rowid"
					+ " AS " + SearchManager.SUGGEST_COLUMN_INTENT_DATA_ID);
			map.put(SearchManager.SUGGEST_COLUMN_SHORTCUT_ID, "rowid"
					+ " AS " + SearchManager.SUGGEST_COLUMN_SHORTCUT_ID);
		}

		return map;
	}

	/**
	 * Build column map from the node table columns
	 * 
	 * @return Hash map of node table columns
	 */
	private static HashMap<String, String> buildNodeColumnMap() {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put(CL_ID, CL_ID);
		map.put(CL_PARENT_ID, CL_PARENT_ID);
		map.put(CL_BOOK_ID, CL_BOOK_ID);
		map.put(CL_TITLE, CL_TITLE);
		map.put(CL_SUB_TITLE, CL_SUB_TITLE);
		map.put(CL_SHORT_TITLE, CL_SHORT_TITLE);
		map.put(CL_URI, CL_URI);
		map.put(CL_LANG_ID, CL_LANG_ID);
		map.put(CL_DISPLAY_ORDER, CL_DISPLAY_ORDER);
		map.put(CL_CONTENT, CL_CONTENT);
		map.put(CL_REFS, CL_REFS);
		map.put(CL_CONTENT_ID, CL_CONTENT_ID);
		map.put(CL_INDEXED, CL_INDEXED);

		// This second put for _id overwrites the identity entry added at the top, so node queries
		// read _id from rowid.
		map.put(CL_ID, "rowid AS " + CL_ID);

		// If SDK version >= 4 add support for search using intents
		if (Integer.parseInt(Build.VERSION.SDK) >= 4) {
			map.put(SearchManager.SUGGEST_COLUMN_INTENT_DATA_ID, "rowid"
					+ " AS " + SearchManager.SUGGEST_COLUMN_INTENT_DATA_ID);
			map.put(SearchManager.SUGGEST_COLUMN_SHORTCUT_ID, "rowid"
					+ " AS " + SearchManager.SUGGEST_COLUMN_SHORTCUT_ID);
		}

		return map;
	}

	/**
	 * The flag is set before the transaction opens. Each begin must be paired with endTransaction,
	 * and only a call to setTransactionSuccessful in between makes the work commit.
	 */
	public void beginTransaction()
	{
		this.inTransaction = true;
		mlOpenHelper.getDatabase().beginTransaction();
	}
	
	public void setTransactionSuccessful()
	{
		mlOpenHelper.getDatabase().setTransactionSuccessful();
	}
	
	/**
	 * Commits if setTransactionSuccessful was called since beginTransaction, otherwise rolls back;
	 * in both cases the flag is cleared.
	 */
	public void endTransaction()
	{
		this.inTransaction = false;
		mlOpenHelper.getDatabase().endTransaction();
	}
	
	public boolean isInTransaction()
	{
		return this.inTransaction;
	}
	
	/**
	 * Content-database transactions follow the same begin, mark successful, end pattern but are
	 * independent of the main-database one, so a caller writing to both must manage both.
	 */
	public void beginContentTransaction()
	{
		mlOpenHelper.getContentDatabase().beginTransaction();
	}
	
	public void setContentTransactionSuccessful()
	{
		mlOpenHelper.getContentDatabase().setTransactionSuccessful();
	}
	
	public void endContentTransaction()
	{
		mlOpenHelper.getContentDatabase().endTransaction();
	}

	public boolean isBusy()
	{
		return this.busyChecker.isBusy();
	}	
	
	/**
	 * Uses SQLite's full-text-search command form, an insert into a column named after the table
	 * itself with the value 'optimize', which merges the table's index segments instead of adding
	 * a book row.
	 */
	public void optimizeDatabase() {
		mlOpenHelper.getDatabase().execSQL("INSERT INTO " + TB_BOOK + "(" + TB_BOOK + ") VALUES('optimize')");
	}
	
	// ////////////////////////
	// Book
	// ////////////////////////

	public long insertBook(BookData val) {
		// Writes every BookData field except the full name. The new row id is written back to val
		// even when the insert fails and returns -1. Only a positive row id bumps num_available,
		// on the book's folder and, through changeFolderCount, on each ancestor folder.
		long rowId = -1;
		SQLiteDatabase mDatabase = mlOpenHelper.getDatabase();
		ContentValues initialValues = new ContentValues();
		initialValues.put(CL_FOLDER_ID, val.getFolderId());
        initialValues.put(CL_ROOT_FOLDER_ID, val.getRootFolderId());
        initialValues.put(CL_CATALOG_ID, val.getCatalogId());
		initialValues.put(CL_URL, val.getUrl());
		initialValues.put(CL_URI, val.getUri());
		initialValues.put(CL_LANG_ID, val.getLanguageId());
		initialValues.put(CL_FILE, val.getFile());
		initialValues.put(CL_NAME, val.getName());
		initialValues.put(CL_DESCRIPTION, val.getDescription());
		initialValues.put(CL_VERSION, val.getVersion());
		initialValues.put(CL_DISPLAY_ORDER, val.getDisplayOrder());
		initialValues.put(CL_SIZE, val.getSize());
		initialValues.put(CL_INSTALLED_VERSION, val.getInstalledVersion());
		initialValues.put(CL_REMOVED_FROM_SERVER, val.isRemovedFromServer() ? 1 : 0);
        
        rowId = mDatabase.insert(TB_BOOK, null, initialValues);

        // Set the id on our original object
        val.setId((int)rowId);
        
		if (rowId > 0)
			changeFolderCount(val.getFolderId(), "+", CL_NUM_AVAILABLE);

		return rowId;
	}

	/**
	 * Rewrites every column of the row whose _id equals val's id and returns the number of rows
	 * changed, 0 when no such row exists, not a row id. A null or zero-length full name is
	 * replaced by the name, e.g. full name "" and name "Vol 1" store "Vol 1", while a full name of
	 * spaces is kept. Folder counts are not touched here.
	 */
	public long updateBook(BookData val) {
		long rowId = -1;
		SQLiteDatabase mDatabase = mlOpenHelper.getDatabase();
		ContentValues initialValues = new ContentValues();
		initialValues.put(CL_FOLDER_ID, val.getFolderId());
        initialValues.put(CL_ROOT_FOLDER_ID, val.getRootFolderId());
		initialValues.put(CL_CATALOG_ID, val.getCatalogId());

		initialValues.put(CL_URL, val.getUrl());
		initialValues.put(CL_URI, val.getUri());
		initialValues.put(CL_LANG_ID, val.getLanguageId());
		initialValues.put(CL_FILE, val.getFile());

		
		// If an empty full name, just use the name.
		initialValues.put(CL_FULL_NAME, val.getFullName() != null
				&& val.getFullName().length() > 0 ? val.getFullName() : val
				.getName());

		initialValues.put(CL_NAME, val.getName());
		initialValues.put(CL_DESCRIPTION, val.getDescription());
		initialValues.put(CL_VERSION, val.getVersion());
		initialValues.put(CL_DISPLAY_ORDER, val.getDisplayOrder());
		initialValues.put(CL_SIZE, val.getSize());
		initialValues.put(CL_INSTALLED_VERSION, val.getInstalledVersion());
		initialValues.put(CL_REMOVED_FROM_SERVER, val.isRemovedFromServer() ? 1 : 0);

		rowId = mDatabase.update(TB_BOOK, initialValues, "_id = " + val.getId(), null);

		return rowId;
	}

	/**
	 * Sets the removed flag on every book in the folder in one statement. folderId is concatenated
	 * into the SQL, so a null id gives "folder_id = null", which matches no rows.
	 */
	public void markBooksRemovedFromServerByFolder(Integer folderId) {
		SQLiteDatabase mDatabase = mlOpenHelper.getDatabase();
		String query = "update " + TB_BOOK + " set " + CL_REMOVED_FROM_SERVER
				+ " = 1 where folder_id = " + folderId;
		mDatabase.execSQL(query);
	}

	/**
	 * Delete book and update the book count for all applicable folders.
	 * 
	 * @param book
	 */
	public void deleteBook(BookData book) {
		// Deletes by _id, then decrements num_available for the book's folder and its ancestors.
		// The decrement runs whether or not a row was deleted, so the book must exist for the
		// counts to stay right.
		SQLiteDatabase mDatabase = mlOpenHelper.getDatabase();
		mDatabase.delete(TB_BOOK, CL_ID + " =  ?",
				new String[] { book.getId().toString() });

		changeFolderCount(book.getFolderId(), "-", CL_NUM_AVAILABLE);
	}

	// ////////////////////////
	// Folder
	// ////////////////////////
	/**
	 * Inserts a folder into the database
	 * 
	 * @param val
	 *            FolderData object containing the information to save to Folder
	 * @param parentFolderId
	 *            ID of the parent folder
	 * @return ID of the processed record
	 */
	public long insertFolder(FolderData val, Integer parentFolderId) {
		// New folders start with zero available and installed books and ready set to 0; insertBook
		// and deleteBook adjust the counts afterwards. The row id, or -1 on failure, is written
		// back into val.
		long rowId = -1;
		SQLiteDatabase mDatabase = mlOpenHelper.getDatabase();
		ContentValues initialValues = new ContentValues();
		initialValues.put(CL_NAME, val.getName());
		initialValues.put(CL_PARENT_ID, parentFolderId);
		initialValues.put(CL_LANG_ID, val.getLanguageId());
		initialValues.put(CL_DISPLAY_ORDER, val.getDisplayOrder());
		initialValues.put(CL_CATALOG_ID, val.getCatalogId());
		initialValues.put(CL_NUM_AVAILABLE, 0);
		initialValues.put(CL_NUM_INSTALLED, 0);
		initialValues.put(CL_READY, 0);

		rowId = mDatabase.insert(TB_FOLDER, null, initialValues);
		
		// Set the id on the original object
		val.setId((int)rowId);

		return rowId;
	}

	/**
	 * Update the folder record
	 * 
	 * @param val
	 *            FolderData object containing the information to save to Folder
	 * @param includeCounts
	 *            Whether to include the {@link #CL_NUM_AVAILABLE} &
	 *            {@link #CL_NUM_INSTALLED} fields.
	 * @return Number of rows updated
	 */
	public long updateFolder(FolderData val, boolean includeCounts) {
		// Always resets ready to 0. When includeCounts is false the stored counts stay as they
		// are, so names and order can be rewritten without overwriting the counts kept by
		// changeFolderCount.
		long rowId = -1;
		SQLiteDatabase mDatabase = mlOpenHelper.getDatabase();
		ContentValues initialValues = new ContentValues();
		initialValues.put(CL_NAME, val.getName());
		initialValues.put(CL_PARENT_ID, val.getParentId());
		initialValues.put(CL_LANG_ID, val.getLanguageId());
		initialValues.put(CL_DISPLAY_ORDER, val.getDisplayOrder());
		initialValues.put(CL_CATALOG_ID, val.getCatalogId());
		initialValues.put(CL_READY, 0);

		if (includeCounts) {
			initialValues.put(CL_NUM_AVAILABLE, val.getNumAvailable());
			initialValues.put(CL_NUM_INSTALLED, val.getNumInstalled());
		}

		rowId = mDatabase.update(TB_FOLDER, initialValues, CL_ID + " = ?",
				new String[] { val.getId().toString() });

		return rowId;
	}

	/**
	 * Builds "column = column<direction> 1" as SQL text, e.g. direction "-" with num_installed
	 * gives "num_installed = num_installed- 1". Direction and column are not bound parameters, so
	 * they must be "+" or "-" and a real column name.
	 */
	public void updateFolderNum(Integer folderId, String direction,
			String column) {
		SQLiteDatabase mDatabase = mlOpenHelper.getDatabase();
		mDatabase.execSQL("update " + TB_FOLDER + " set " + column + " = "
				+ column + direction + " 1 where _id = ?",
				new String[] { folderId.toString() });
	}

	/**
	 * Deletes folder and all related book and sub-folders
	 * 
	 * @param folderId
	 *            ID of the folder to delete
	 */
	public void deleteFolder(Integer folderId) {
		// Depth first: child folders are removed recursively before this folder's books and its
		// own row. queryFoldersByParent returns null when there are no children and otherwise a
		// cursor already on its first row, which is why the do-while reads before moving. Ancestor
		// folder counts are not adjusted here.
		SQLiteDatabase mDatabase = mlOpenHelper.getDatabase();
		String[] whereArgs = { folderId.toString() };

		Cursor folderCur = queryFoldersByParent(folderId, null);
		if (folderCur != null) {
			do {
				int fId = folderCur.getInt(folderCur
						.getColumnIndex(MLDatabase.CL_ID));
				deleteFolder(fId);
			} while (folderCur.moveToNext());
			folderCur.close();

		}

		// Delete books in this folder
		mDatabase.delete(TB_BOOK, CL_FOLDER_ID + " = ?", whereArgs);
		mDatabase.delete(TB_FOLDER, CL_ID + " = ?", whereArgs);
	}

	// ////////////////////////
	// Generic Queries
	// ////////////////////////

	// type: 1 = folder, 2 = book, 3 = book node
	public BaseElementData queryBaseElementData(Integer id, Integer type) {
		// Type codes are 1 folder, 2 book, 3 book node; any other code returns null, and a null
		// type throws when the switch unboxes it.
		BaseElementData retVal = null;
		switch (type) {
		case 1:
			retVal = queryFolder(id);
			break;
		case 2:
			retVal = queryBook(id);
			break;
		case 3:
			retVal = queryBookNode(id);
			break;
		}
		return retVal;

	}

	// ////////////////////////////
	// Download Specific
	// ////////////////////////////

	/**
	 * The user has deleted this book from the device, remove any DB references
	 * 
	 * @param bookData
	 *            the book to delete
	 */
	public void deleteBookContents(BookData bookData) {

		// Removes the book's nodes and their search-index entries, decrements num_installed up the
		// folder chain if the book is on the device, then clears the installed version and saves
		// the book row. The on-device check is made before the installed version is set to null.
		deleteBookNodes(bookData.getLanguageId(), bookData.getId());

		Integer folderId = bookData.getFolderId();
		if (bookData.isOnDevice())
			changeFolderCount(folderId, "-", CL_NUM_INSTALLED);

		bookData.setInstalledVersion(null);
		updateBook(bookData);
	}

	/**
	 * 
	 * @param folderId
	 *            - is an "_id" value of a particular folder
	 * @param direction
	 *            - is either "+" or "-"
	 * @param column
	 *            - the count column to change
	 */
	public void changeFolderCount(Integer folderId, String direction,
			String column) {
		// Walks up the tree: updates this folder, then recurses on its parent until the parent id
		// is null or not positive, or a folder is not found. Example: a book in folder 12 whose
		// parent is 5, whose parent is 0, updates 12 and 5 only, since root folders store parent
		// 0. Each level costs one folder query and one update.
		FolderData fData = queryFolder(folderId);
		if (fData != null) {
			updateFolderNum(folderId, direction, column);

			Integer parentId = fData.getParentId();
			if (parentId != null && parentId > 0)
				changeFolderCount(parentId, direction, column);
		}
	}

	// /////////////////////////////////
	// Book Node
	// /////////////////////////////////

	public long insertBookNode(Integer parentId, Integer bookId,
			Integer displayOrder, Integer languageId, String title,
			String subTitle, String shortTitle, String uri, String content,
			String refs) {

		// Node rows go to the content database. A non-null parent id is stored in string form, and
		// queryBookNodesByBookId finds top-level nodes by comparing parent_id with the text '0'.
		// content_id is a flag, not a reference: 0 for null or whitespace-only content, 1
		// otherwise. queryNextNodesToIndex picks only nodes with content_id > 0 and indexed = 0,
		// and each new node starts unindexed.
		SQLiteDatabase database = mlOpenHelper.getContentDatabase();
		ContentValues initialValues = new ContentValues();
		// There are instances where the parent id might be null. In those
		// cases, we don't add the parent id which will default to null.
		if (parentId != null)
			initialValues.put(CL_PARENT_ID, parentId.toString());

		initialValues.put(CL_BOOK_ID, bookId);
		initialValues.put(CL_DISPLAY_ORDER, displayOrder);

		initialValues.put(CL_LANG_ID, languageId);
		initialValues.put(CL_TITLE, title);
		initialValues.put(CL_SUB_TITLE, subTitle);
		initialValues.put(CL_SHORT_TITLE, shortTitle);
		initialValues.put(CL_URI, uri);
		initialValues.put(CL_REFS, refs);
		initialValues.put(CL_CONTENT, content);
		initialValues.put(CL_CONTENT_ID, (content == null || content.trim()
				.length() == 0) ? 0 : 1);

		initialValues.put(CL_INDEXED, 0);

		long nodeId = database.insert(TB_NODE, null, initialValues);

		return nodeId;
	}
	
	/**
	 * Sets the indexed flag on one node in the content database and returns the number of rows
	 * changed, not a node id.
	 */
	public long updateBookNodeIndex(Integer bookNodeId, boolean isIndexed) {

		SQLiteDatabase database = mlOpenHelper.getContentDatabase();
		ContentValues initialValues = new ContentValues();
		initialValues.put(CL_INDEXED, isIndexed ? 1 : 0);
		long nodeId = database.update(TB_NODE, initialValues, CL_ID + "="+bookNodeId, null);

		return nodeId;
	}
	
	/**
	 * The book's search-index entries are removed first, then all of its node rows in the content
	 * database.
	 */
	private void deleteBookNodes(Integer languageId, Integer bookId) {
		SQLiteDatabase mDatabase = mlOpenHelper.getContentDatabase();
		String[] whereArgs = { bookId.toString() };
		this.mlOpenHelper.getIndexer().deleteContentByBookId(languageId, bookId);
		mDatabase.delete(TB_NODE, CL_BOOK_ID + " = ?", whereArgs);
	}

	/**
	 * Returns null when no node has this id. Otherwise the node is built from the first row and
	 * given next and previous ids from the node view.
	 */
	public BookNode queryBookNode(Integer id) {
		checkContentInstalling();
		BookNode returnValue = null;
		Cursor cursor = queryBookNode(id, null);
		if(cursor!=null)
		{
			returnValue = new BookNode(context, cursor);
			populateBookNodeNextAndPrevious(returnValue);
			cursor.close();
		}
		return returnValue;
	}

	/**
	 * The uri is a bound argument while languageId is concatenated into the selection; if several
	 * rows match, only the first is used.
	 */
	public BookNode queryBookNodeByUri(String uri,Integer languageId) {
		checkContentInstalling();
		BookNode returnValue = null;
		
		String selection = CL_URI+"=? and "+CL_LANG_ID+"="+languageId;
		String[] selectionArgs = {uri};
		
		Cursor cursor = query(TB_NODE, mBookNodeColumnMap, selection, selectionArgs,null,true);
		if(cursor!=null)
		{
			returnValue = new BookNode(context, cursor);
			populateBookNodeNextAndPrevious(returnValue);
			cursor.close();
		}
		return returnValue;
	}
	
	/**
	 * Looks the node up in nodes_view by id; when the view has no row for it, the next and
	 * previous ids are left unchanged.
	 */
	public void populateBookNodeNextAndPrevious(BookNode bookNode) {
		String selection = CL_ID + "=" + bookNode.getId();
		Cursor cursor = query(MLDatabase.VW_NODE_VIEW, null, selection, null, null,true);
		if(cursor!=null)
		{
			bookNode.setNextId(cursor.getInt(cursor.getColumnIndex(MLDatabase.CL_NEXT_ID)));
			bookNode.setPreviousId(cursor.getInt(cursor.getColumnIndex(MLDatabase.CL_PREVIOUS_ID)));
			cursor.close();
		}
	}

	/**
	 * Returns the raw cursor, on its first row, or null if nothing matches; the caller must close
	 * it.
	 */
	public Cursor queryBookNode(Integer id, String[] columns) {
		checkContentInstalling();
		String selection = CL_ID + "=" + id;
		Cursor returnValue = query(TB_NODE, mBookNodeColumnMap, selection,	null, columns,true);
		return returnValue;
	}

	/**
	 * parentId is bound through toString, so a null parentId throws here.
	 */
	public Cursor queryBookNodesByParentId(Integer parentId, String[] columns) {
		checkContentInstalling();
		String selection = CL_PARENT_ID + "=?";
		String[] selectionArgs ={parentId.toString()};
		Cursor returnValue = query(TB_NODE, mBookNodeColumnMap, selection,
				selectionArgs, columns,true);
		return returnValue;
	}

	/**
	 * Returns only the book's top-level nodes, those whose parent_id equals the text '0'.
	 */
	public Cursor queryBookNodesByBookId(Integer bookId, String[] columns) {

		checkContentInstalling();
		String selection = CL_BOOK_ID + "=" + bookId + " AND " + CL_PARENT_ID + "='0'";
		Cursor returnValue = query(TB_NODE, mBookNodeColumnMap, selection,
				null, columns,true);
		return returnValue;
	}

	/**
	 * Returns null when the node does not exist, since simpleQueryForString turns the no-row
	 * exception into null; stored NULL content also comes back as null.
	 */
	public String queryContent(Integer nodeId) {

		checkContentInstalling();
		String sql = "SELECT " + CL_CONTENT + " FROM " + TB_NODE + " WHERE "+CL_ID+"="+nodeId;
		String returnValue = simpleQueryForString(sql,true);
		return returnValue;
	}
	
	/**
	 * Fetches up to limit nodes awaiting indexing, joined with their book for names, display
	 * orders and root folder, each column aliased for the reader. No projection map is passed, so
	 * the aliased strings are used as written. It runs on the main database handle, unlike the
	 * other node reads, and limit must be non-null.
	 */
	public Cursor queryNextNodesToIndex(Integer limit) {

		String selection = CL_INDEXED+"=0 AND "+CL_CONTENT_ID+">0";
		String[] columns = {"n."+CL_ID+" AS bookNodeId ", "n."+CL_DISPLAY_ORDER+" AS bookNodeDisplayOrder ", "n."+CL_TITLE+" AS bookNodeName ", "n."+CL_URI+" AS bookNodeUri ", "b."+CL_ID+" AS bookId ", "b."+CL_DISPLAY_ORDER+" AS bookDisplayOrder ", "b."+CL_FULL_NAME+" AS bookName ","b."+CL_ROOT_FOLDER_ID+" AS rootFolderId ", "n."+CL_LANG_ID+" AS languageId ", CL_CONTENT+" AS "+CL_CONTENT+" "};
		Cursor returnValue = query(TB_NODE+" n JOIN "+TB_BOOK +" b ON n."+CL_BOOK_ID+"=b."+CL_ID, null, selection, null, columns ,null,limit.toString(),null,null,false);
		return returnValue;
	}

	/**
	 * Same pattern as queryContent, for the refs column.
	 */
	public String queryRefs(Integer nodeId) {

		checkContentInstalling();
		String sql = "SELECT " + CL_REFS + " FROM " + TB_NODE + " WHERE "+CL_ID+"="+nodeId;
		String returnValue = simpleQueryForString(sql,true);
		return returnValue;
	}
	
	private void checkContentInstalling()
	{
		DownloadManager downloadManager = DownloadManager.getInstance(context);
		if(downloadManager.isBusy()){
		}
	}

	// /////////////////////////////////
	// Recents
	// /////////////////////////////////

	public long insertRecent(Integer languageId, String bookNodeUri, String uri,
			String name) {
		// Trims before inserting: only rows whose last_update is among the MAX_RECENTS - 1 newest
		// values are kept, so after the insert at most MAX_RECENTS remain. Example: with 50 rows
		// the subquery keeps the 49 newest timestamps, one row is deleted and the new row makes 50
		// again. Rows sharing a kept timestamp all survive, so ties can leave more. last_update
		// here is epoch milliseconds, unlike the ISO 8601 text used for bookmarks, notes and
		// highlights.
		SQLiteDatabase database = mlOpenHelper.getDatabase();

        int deleteCount = database.delete(TB_RECENT, CL_LAST_UPDATE + " NOT IN " +
                "(SELECT " + CL_LAST_UPDATE + " FROM " + TB_RECENT + " ORDER BY " +
                CL_LAST_UPDATE + " DESC LIMIT ?)",
                new String[] { String.valueOf(MAX_RECENTS -1) });

        if(deleteCount>0)
            Log.d(TAG, "Deleted oldest "+ deleteCount +" from recents table.");

		ContentValues values = new ContentValues();
		values.put(CL_LANG_ID, languageId);
		values.put(CL_BOOK_NODE_URI, bookNodeUri);
		values.put(CL_URI, uri);
		values.put(CL_NAME, name);
		values.put(CL_LAST_UPDATE, System.currentTimeMillis());

		return database.insert(TB_RECENT, null, values);

	}

	/**
	 * Also refreshes last_update, so an updated recent sorts first in queryRecents.
	 */
	public long updateRecent(Integer id, Integer languageId,
			String bookNodeUri, String uri, String name) {
		SQLiteDatabase database = mlOpenHelper.getDatabase();

		ContentValues values = new ContentValues();
		values.put(CL_LANG_ID, languageId);
		values.put(CL_BOOK_NODE_URI, bookNodeUri);
		values.put(CL_URI, uri);
		values.put(CL_NAME, name);
		values.put(CL_LAST_UPDATE, System.currentTimeMillis());

		return database.update(TB_RECENT, values, CL_ID + "=" + id, null);
	}

	/**
	 * Newest first by last_update; null when the table is empty.
	 */
	public Cursor queryRecents(String[] columns) {
		Cursor returnValue = query(TB_RECENT, null, null, null, columns,
				CL_LAST_UPDATE + " DESC", null, null, null, false);

		return returnValue;
	}

	public Cursor queryRecent(Integer id, String[] columns) {
		Cursor returnValue = query(TB_RECENT, null, CL_ID + "=" + id, null,
				columns, false);
		return returnValue;
	}

	/**
	 * Both the language id and the node uri are bound; the language id must be non-null.
	 */
	public Cursor queryRecentByNodeUri(Integer languageId, String nodeUri,
			String[] columns) {
		String selection = CL_LANG_ID + "=? AND " + CL_BOOK_NODE_URI + "=?";
		String[] args = { languageId.toString(), nodeUri };
		Cursor returnValue = query(TB_RECENT, null, selection, args, columns,
				false);
		return returnValue;
	}

	// /////////////////////////////////
	// Bookmarks
	// /////////////////////////////////

	public long insertBookmark(Integer languageId, String bookNodeUri,
			String uri, Integer offset, String name) {
		SQLiteDatabase database = mlOpenHelper.getDatabase();
		
		 int deleteCount = database.delete(TB_RECENT, CL_LAST_UPDATE + " NOT IN " +
	                "(SELECT " + CL_LAST_UPDATE + " FROM " + TB_RECENT + " ORDER BY " +
	                CL_LAST_UPDATE + " DESC LIMIT ?)",
	                new String[] { String.valueOf(MAX_RECENTS) });

	        if(deleteCount>0)
	            Log.d(TAG, "Deleted oldest "+ deleteCount +" from recents table.");
		

		// Bookmarks store an offset into the node and an ISO 8601 last_update string from
		// DateUtil.
		ContentValues values = new ContentValues();
		values.put(CL_LANG_ID, languageId);
		values.put(CL_BOOK_NODE_URI, bookNodeUri);
		values.put(CL_URI, uri);
		values.put(CL_OFFSET, offset);
		values.put(CL_NAME, name);
		values.put(CL_LAST_UPDATE, DateUtil.getCurrentDateAsIso8601());

		return database.insert(TB_BOOKMARK, null, values);

	}

	/**
	 * Overwrites every field and refreshes last_update; returns the number of rows changed.
	 */
	public long updateBookmark(Integer id, Integer languageId,
			String bookNodeUri, String uri, Integer offset, String name) {
		SQLiteDatabase database = mlOpenHelper.getDatabase();

		ContentValues values = new ContentValues();
		values.put(CL_LANG_ID, languageId);
		values.put(CL_BOOK_NODE_URI, bookNodeUri);
		values.put(CL_URI, uri);
		values.put(CL_OFFSET, offset);
		values.put(CL_NAME, name);
		values.put(CL_LAST_UPDATE, DateUtil.getCurrentDateAsIso8601());

		return database.update(TB_BOOKMARK, values, CL_ID + "=" + id, null);
	}

	/**
	 * Returns the number of rows deleted, 0 if the id is unknown.
	 */
	public long deleteBookmark(Integer id) {
		SQLiteDatabase database = mlOpenHelper.getDatabase();
		return database.delete(TB_BOOKMARK, CL_ID + "=" + id, null);
	}

	/**
	 * Sorted alphabetically by name rather than by date.
	 */
	public Cursor queryBookmarks(String[] columns) {

		Cursor returnValue = query(TB_BOOKMARK, null, null, null, columns,
				CL_NAME + " ASC", null, null, null, false);

		return returnValue;
	}

	public Cursor queryBookMark(Integer id, String[] columns) {
		Cursor returnValue = query(TB_BOOKMARK, null, CL_ID + "=" + id, null,
				columns, false);
		return returnValue;
	}

	/**
	 * Matches the bookmark's own uri, not its node uri.
	 */
	public Cursor queryBookMarkByUri(Integer languageId, String uri,
			String[] columns) {
		String selection = CL_LANG_ID + "=? AND " + CL_URI + "=?";
		String[] args = { languageId.toString(), uri };
		Cursor returnValue = query(TB_BOOKMARK, null, selection, args, columns,
				false);
		return returnValue;
	}

	// /////////////////////////////////
	// Notes
	// /////////////////////////////////

	public long insertNote(Integer languageId, String bookNodeUri, String uri,
			String title, String note) {
		// Notes store a title and text keyed by uri and node uri, with an ISO 8601 last_update.
		SQLiteDatabase database = mlOpenHelper.getDatabase();

		ContentValues values = new ContentValues();
		values.put(CL_LANG_ID, languageId);
		values.put(CL_BOOK_NODE_URI, bookNodeUri);
		values.put(CL_URI, uri);
		values.put(CL_TITLE, title);
		values.put(CL_NOTE, note);
		values.put(CL_LAST_UPDATE, DateUtil.getCurrentDateAsIso8601());

		return database.insert(TB_NOTE, null, values);
	}

	public long updateNote(Integer id, Integer languageId, String bookNodeUri,
			String uri, String title, String note) {
		SQLiteDatabase database = mlOpenHelper.getDatabase();

		ContentValues values = new ContentValues();
		values.put(CL_LANG_ID, languageId);
		values.put(CL_BOOK_NODE_URI, bookNodeUri);
		values.put(CL_URI, uri);
		values.put(CL_TITLE, title);
		values.put(CL_NOTE, note);
		values.put(CL_LAST_UPDATE, DateUtil.getCurrentDateAsIso8601());

		return database.update(TB_NOTE, values, CL_ID + "=" + id, null);
	}

	public long deleteNote(Integer id) {
		SQLiteDatabase database = mlOpenHelper.getDatabase();
		return database.delete(TB_NOTE, CL_ID + "=" + id, null);
	}

	public Cursor queryNote(Integer id, String[] columns) {
		return query(TB_NOTE, null, CL_ID + "=" + id, null, columns, false);
	}

	/**
	 * languageId is concatenated while the uri is bound; a null languageId gives
	 * "language_id=null", which matches no rows.
	 */
	public Cursor queryNoteByUri(Integer languageId, String uri,
			String[] columns) {
		String selection = CL_LANG_ID + "=" + languageId + " AND " + CL_URI
				+ "=?";
		String[] args = { uri };
		return query(TB_NOTE, null, selection, args, columns, false);
	}

	/**
	 * Returns every note on one node for the language, or null when there are none.
	 */
	public Cursor queryNotesByBookNodeUri(Integer languageId,
			String bookNodeUri, String[] columns) {
		String selection = CL_LANG_ID + "=" + languageId + " AND "
				+ CL_BOOK_NODE_URI + "=?";
		String[] args = { bookNodeUri };
		return query(TB_NOTE, null, selection, args, columns, false);
	}

	// /////////////////////////////////
	// Highlights
	// /////////////////////////////////

	public long insertHighlight(Integer languageId, String bookNodeUri,
			String uri, int offsetStart, int offsetEnd, int color, String style) {
		// Stores a highlight's start and end offsets, color and style exactly as given.
		SQLiteDatabase database = mlOpenHelper.getDatabase();

		ContentValues values = new ContentValues();
		values.put(CL_LANG_ID, languageId);
		values.put(CL_BOOK_NODE_URI, bookNodeUri);
		values.put(CL_URI, uri);
		values.put(CL_OFFSET_START, offsetStart);
		values.put(CL_OFFSET_END, offsetEnd);
		values.put(CL_COLOR, color);
		values.put(CL_STYLE, style);
		values.put(CL_LAST_UPDATE, DateUtil.getCurrentDateAsIso8601());

		return database.insert(TB_HIGHLIGHT, null, values);
	}

	public long updateHighlight(Integer id, Integer languageId,
			String bookNodeUri, String uri, int offsetStart, int offsetEnd,
			int color, String style) {
		SQLiteDatabase database = mlOpenHelper.getDatabase();

		ContentValues values = new ContentValues();
		values.put(CL_LANG_ID, languageId);
		values.put(CL_BOOK_NODE_URI, bookNodeUri);
		values.put(CL_URI, uri);
		values.put(CL_OFFSET_START, offsetStart);
		values.put(CL_OFFSET_END, offsetEnd);
		values.put(CL_COLOR, color);
		values.put(CL_STYLE, style);
		values.put(CL_LAST_UPDATE, DateUtil.getCurrentDateAsIso8601());

		return database.update(TB_HIGHLIGHT, values, CL_ID + "=" + id, null);
	}

	public long deleteHighlight(Integer id) {
		SQLiteDatabase database = mlOpenHelper.getDatabase();
		return database.delete(TB_HIGHLIGHT, CL_ID + "=" + id, null);

	}

	public Cursor queryHighlight(Integer id, String[] columns) {
		return query(TB_HIGHLIGHT, null, CL_ID + "=" + id, null, columns, false);
	}

	/**
	 * Highlight lookups follow the same patterns as the note lookups: concatenated language id,
	 * bound uri or node uri.
	 */
	public Cursor queryHighlightByUri(Integer languageId, String uri,
			String[] columns) {
		String selection = CL_LANG_ID + "=" + languageId + " AND " + CL_URI
				+ "=?";
		String[] args = { uri };
		return query(TB_HIGHLIGHT, null, selection, args, columns, false);
	}

	public Cursor queryHighlightsByBookNodeUri(Integer languageId,
			String bookNodeUri, String[] columns) {
		String selection = CL_LANG_ID + "=" + languageId + " AND "
				+ CL_BOOK_NODE_URI + "=?";
		String[] args = { bookNodeUri };
		return query(TB_HIGHLIGHT, null, selection, args, columns, false);
	}

	// /////////////////////////////////
	// /////////////////////////////////
	// Folder
	// /////////////////////////////////
	// /////////////////////////////////

	/**
	 * @param folderId
	 *            Database folder id
	 * @return Folder data object
	 */
	public FolderData queryFolder(Integer folderId) {
		// Returns null for an unknown id; otherwise a FolderData built from the matching row,
		// after which the cursor is closed.
		FolderData retFolder = null;
		String selection = CL_ID + " = ?";
		String[] selectionArgs = { folderId.toString() };
		Cursor folderCur = query(TB_FOLDER, mFolderColumnMap, selection,
				selectionArgs, null, false);
		if (folderCur != null) {
			retFolder = new FolderData(folderCur);
			// Make sure we close the cursor.
			folderCur.close();
		}
		return retFolder;
	}


    /**
     * The catalog id is matched as bound text; when several folders share it, the first returned
     * row wins. columns must be names from the folder map, or null for all of them.
     */
    public FolderData queryFolderByCatalogId(Integer folderCatalogId, String[] columns)
    {
		String selection = CL_CATALOG_ID + " = ?";
		String[] selectionArgs = { folderCatalogId.toString() };
		Cursor folderCur = query(TB_FOLDER, mFolderColumnMap, selection, selectionArgs, columns, false);				
		FolderData retFolder = null;
		if (folderCur != null) {
			retFolder = new FolderData(folderCur);
			folderCur.close();
		}
		return retFolder;
    }
    
    /**
     * A language's root folder is the one whose parent_id is 0; null when the language has none.
     */
    public FolderData queryRootFolderByLanguageId(Integer languageId, String[] columns)
    {
		String selection = CL_LANG_ID + " = "+languageId+" AND "+CL_PARENT_ID+" = 0";		
		Cursor folderCur = query(TB_FOLDER, mFolderColumnMap, selection, null, columns, false);					
		FolderData retFolder = null;
		if (folderCur != null) {
			retFolder = new FolderData(folderCur);
			folderCur.close();
		}
		return retFolder;
    }
	

	/**
	 * 
	 * @param parentId
	 * @return cursor of the child folders, or null if there are none
	 */
	public Cursor queryFoldersByParent(Integer parentId, String[] columns) {

		// Returns the raw cursor, already on its first row, or null when the folder has no
		// children.
		String selection = CL_PARENT_ID + " = ?";

		String[] selectionArgs = { parentId.toString() };
		return query(TB_FOLDER, mFolderColumnMap, selection, selectionArgs,
				columns, false);

	}

	/**
	 * With parentId 0, returns the children of the language's root folder, found through a
	 * subquery on parent_id = 0; otherwise the children of parentId within that language.
	 * installedOnly adds num_installed > 0, and rows are ordered by display_order. parentId must
	 * be non-null, since it is unboxed for the comparison with 0.
	 */
	public Cursor queryFolders(Integer parentId, Integer languageId,
			String[] columns, boolean installedOnly) {

		String selection;
		String[] selectionArgs;

		if (parentId == 0) {
			selection = CL_PARENT_ID + "=(SELECT _id from " + TB_FOLDER
					+ " WHERE " + CL_PARENT_ID + "=0 AND " + CL_LANG_ID
					+ "= ?) ";

			selectionArgs = new String[] { languageId.toString() };
		} else {
			selection = CL_PARENT_ID + "= ? and " + CL_LANG_ID + "= ?";
			selectionArgs = new String[] { parentId.toString(),
					languageId.toString() };
		}

		if (installedOnly)
			selection += " and " + CL_NUM_INSTALLED + " > 0";

		return query(TB_FOLDER, mFolderColumnMap, selection, selectionArgs,
				columns, CL_DISPLAY_ORDER, null, null, null, false);
	}

	/**
	 * Unlike the overload above, this ignores language for non-root parents and always limits the
	 * result to folders with installed books. With parentId 0 it returns the children of the root
	 * folders of every language marked visible; no order is set.
	 */
	public Cursor queryFolders(Integer parentId, String[] columns) {
		// Build our query string

		String selection;

		if (parentId == 0) {
			selection = CL_PARENT_ID
					+ " in (SELECT _id from "
					+ TB_FOLDER
					+ " WHERE "
					+ CL_PARENT_ID
					+ "=0 AND "
					+ CL_LANG_ID
					+ 
					" in ( SELECT " + CL_LANG_ID + " from " + TB_LANGUAGE + 
					" where " + CL_VISIBLE + " = 1 )) ";
		} else {
			selection = CL_PARENT_ID + "=" + parentId;
		}

		selection += " and " + CL_NUM_INSTALLED + " > 0";

		return query(TB_FOLDER, mFolderColumnMap, selection, null, columns,
				false);
	}

	/**
	 * Returns books with relevant summary data. Used for lists.
	 */
	public Cursor queryBooksByFolder(Integer folderId, String[] columns,
			boolean onDeviceOnly) {
		// A null folder id returns null without querying. onDeviceOnly keeps books with
		// installed_version > 0; rows are ordered by display_order.
		Cursor retCursor = null;

		if (folderId == null) {
			retCursor = null;
		} else {
			String selection = CL_FOLDER_ID + " = ?";
			String[] selectionArgs = { folderId.toString() };

			if (onDeviceOnly)
				selection += " and " + CL_INSTALLED_VERSION + " > 0";

			retCursor = query(TB_BOOK, mBookColumnMap, selection, selectionArgs,
					columns, CL_DISPLAY_ORDER, null, null, null, false);
		}

		return retCursor;
	}

	/**
	 * Returns books flagged by markBooksRemovedFromServerByFolder or saved with the removed flag
	 * set.
	 */
	public Cursor queryBooksRemovedFromServer() {
		String selection = CL_REMOVED_FROM_SERVER + " = 1";

		return query(TB_BOOK, mBookColumnMap, selection, null, null, false);
	}

	/**
	 * Returns a BookData for the first matching book, or null.
	 */
	public BookData queryBookByCatalogId(Integer bookCatalogId) {
		BookData retBook = null;
		String selection = CL_CATALOG_ID + " = " + bookCatalogId;
		String[] selectionArgs = null;

		Cursor bookCur = query(TB_BOOK, mBookColumnMap, selection, selectionArgs, null, false);
		if (bookCur != null) {
			retBook = new BookData(bookCur);
			bookCur.close();
		}
		return retBook;
	}

	public BookData queryBookByUri(String uri, Integer languageId) {
		BookData returnValue = null;
		String selection = CL_URI+"=? and "+CL_LANG_ID+"="+languageId;
		String[] selectionArgs = {uri};
		Cursor bookCur = query(TB_BOOK, mBookColumnMap, selection, selectionArgs, null,false);	
		if (bookCur != null) {
			returnValue = new BookData(bookCur);
			bookCur.close();
		}
		return returnValue;
	}

	public BookData queryBook(Integer bookId) {
		BookData retBook = null;
		String selection = CL_ID + " = " + bookId;
		String[] selectionArgs = null;
		Cursor bookCur = query(TB_BOOK, mBookColumnMap, selection, selectionArgs, null, false);
		if (bookCur != null) {
			retBook = new BookData(bookCur);
			bookCur.close();
		}
		return retBook;
	}

	/**
	 * count(*) always yields one row, so simpleQueryForLong never meets the no-row case here.
	 */
	public long queryBooksOnDeviceCount()
	{
	  String query = " select count(*) from "+TB_BOOK+" "+
	    		" where "+CL_INSTALLED_VERSION +" > 0";
		return simpleQueryForLong(query,false);
	}

	/**
	 * exists(...) returns 1 or 0, so the database can stop at the first installed book instead of
	 * counting them all.
	 */
	public boolean hasInstalledBooks()
	{
	  String query = " select exists("
	    		+ "select * " 
				+ " from "+TB_BOOK+" "
	    		+ " where "+CL_INSTALLED_VERSION +" > 0)";
	    		
		return simpleQueryForLong(query,false)>0;
	}

	/**
	 * Counts content-database nodes whose indexed flag is anything but 1, including nodes without
	 * content, which queryNextNodesToIndex skips.
	 */
	public long queryNodesToIndex()
	{
		String query = "select count(*) from " + TB_NODE + 
						" where "+CL_INDEXED+" <> 1";
		return simpleQueryForLong(query,true);
	}

	/**
	 * Same exists pattern as hasInstalledBooks, over the content database's node table.
	 */
	public boolean hasNodesToIndex()
	{
		String query = "select exists("
					 + "select * "
					 + "from " + TB_NODE 
					 + " where "+CL_INDEXED+" <> 1)";
		return simpleQueryForLong(query,true)>0;
	}
	
	/**
	 * Checks the main database for any folder in the language.
	 */
	public boolean queryLanguageHasFolders(Integer languageId)
	{
	  String query = "select exists(select * from folder where language_id="+languageId+")";		
		return simpleQueryForLong(query,false)>0;
	}
	
	/*
	 * Gets the installed books with new version available
	 */
	public Cursor queryBooksWithNewVersion() {
		// Installed books whose catalog version differs from the installed one; the test is
		// inequality, so an older catalog version also matches.
		String selection = CL_INSTALLED_VERSION + " > 0 AND "+CL_VERSION+"<>"+CL_INSTALLED_VERSION;
		String[] selectionArgs = null;
		Cursor cursor = query(TB_BOOK, mBookColumnMap, selection, selectionArgs, null,false);
		return cursor;
	}
	
	/**
	 * This function is useful if you have a contentUri, and want to figure out which 
	 * book it came from. The uri is shortened one path segment at a time until a
	 * book with a matching uri is found.
	 *  
	 * @param contentUri
	 * @return the matching book, or null if none was found
	 */
	public BookData findBookDataByUri(String contentUri, Integer languageId) {
		
		// Each pass tries the whole remaining uri, then cuts off its last path segment. Example:
		// "/lib/vol/ch" tries "/lib/vol/ch", "/lib/vol", "/lib", then the string is empty and the
		// loop ends with null. A uri with no slash is tried once; an empty contentUri returns null
		// without querying, and a null one throws.
		String uri = contentUri;
		BookData returnValue = null;
		while(uri.length()>0){
			
			returnValue = queryBookByUri(uri, languageId);
			
			if(returnValue!=null)
				break;
			
			int lastIndex = uri.lastIndexOf("/");
			
			if(lastIndex==-1)
				break;
			
		
			uri = uri.substring(0,lastIndex);
		}
		return returnValue;
	}
	

	// /////////////////////////////////
	// /////////////////////////////////
	// Language
	// /////////////////////////////////
	// /////////////////////////////////

	public long insertLanguage(LanguageData data) {
		// Inserts the language id, code and name; catalog_modified is only written by
		// updateLanguage.
		long rowId = -1;
		SQLiteDatabase database = mlOpenHelper.getDatabase();

		ContentValues initialValues = new ContentValues();

		initialValues.put(CL_LANG_ID, data.getLanguageId());
		initialValues.put(CL_LANG_CODE, data.getCode());
		initialValues.put(CL_NAME, data.getName());

		rowId = database.insert(TB_LANGUAGE, null, initialValues);

		return rowId;
	}

	/**
	 * Matches on language_id, not _id, and returns the number of rows updated; null data returns 0
	 * without touching the database.
	 */
	public long updateLanguage(LanguageData data) {
		long rowId = 0;

		if (data != null) {
			SQLiteDatabase database = mlOpenHelper.getDatabase();

			ContentValues initialValues = new ContentValues();

			initialValues.put(CL_LANG_ID, data.getLanguageId());
			initialValues.put(CL_LANG_CODE, data.getCode());
			initialValues.put(CL_NAME, data.getName());
			initialValues.put(CL_CATALOG_MODIFIED, data.getCatalogModified());

			rowId = database.update(TB_LANGUAGE, initialValues, CL_LANG_ID
					+ " = ?", new String[] { data.getLanguageId().toString() });

			Log.d(TAG, "Update of Language effected " + rowId + " rows.");
		}

		return rowId;
	}

	/**
	 * Delete the language record
	 * 
	 * @param data
	 * @return number of rows deleted
	 */
	public long deleteLanguage(LanguageData data) {

		// Deletes every row with the language id; null data returns 0.
		long result = 0;

		if (data != null) {
			SQLiteDatabase mDatabase = mlOpenHelper.getDatabase();
			String[] whereArgs = { data.getLanguageId().toString() };
			result = mDatabase.delete(TB_LANGUAGE, CL_LANG_ID + " = ?",
					whereArgs);
		}

		return result;

	}

	/**
	 * With hasInstalledContent, keeps only languages whose root folder reports installed books;
	 * otherwise all languages. Always returns a list, empty when nothing matches: a null cursor
	 * skips the loop, and the do-while relies on the cursor already being on its first row.
	 */
	public List<LanguageData> queryLanguages(boolean hasInstalledContent) {

		List<LanguageData> returnValue = new ArrayList<LanguageData>();
		
		String selection = null;
		
		if(hasInstalledContent)
			selection =  CL_LANG_ID + " in (select "+CL_LANG_ID+" from "+TB_FOLDER+" where parent_id = 0 AND num_installed>0)";
		
		Cursor cursor = query(TB_LANGUAGE, null, selection, null, null,false);
		if (cursor != null) {
			do
			{
				LanguageData language = new LanguageData(cursor);		
				returnValue.add(language);
				
			}while(cursor.moveToNext());
			cursor.close();
		}
		
		return returnValue;

	}
	
	/**
	 * The helper has already moved the cursor to the first row, so the extra moveToFirst changes
	 * nothing. Null when the language is unknown.
	 */
	public LanguageData queryLanguage(Integer languageId) {

		LanguageData language = null;

		String selection = CL_LANG_ID + " = ?";
		String[] args = { languageId.toString() };

		Cursor cursor = query(TB_LANGUAGE, null, selection, args, null, false);

		if (cursor != null) {
			cursor.moveToFirst();
			language = new LanguageData(cursor);
			cursor.close();
		}

		return language;
	}

	/**
	 * True when the language's root folder has at least one child folder.
	 */
	public boolean doesLanguageHaveCatalogData(Integer languageId) {
		String sql = "select count(*) from " + TB_FOLDER + " where ";

		sql += CL_PARENT_ID + "=(SELECT _id from " + TB_FOLDER + " WHERE "
				+ CL_PARENT_ID + "=0 AND " + CL_LANG_ID + "=" + languageId
				+ ") ";

		return simpleQueryForLong(sql,false) > 0;
	}

	// ////////////////////////////
	// Query Helpers
	// ////////////////////////////

	private long simpleQueryForLong(String sql, boolean useContentDB) {
		// Compiles sql against the chosen handle, reads the first column of the first row and
		// closes the statement. A query with no rows throws SQLiteDoneException, which is not
		// caught here; the callers use count(*) or exists so a row is always returned.
		long result = 0; 
	
		SQLiteDatabase db = mlOpenHelper.getDatabase();
		if(useContentDB)
			db=mlOpenHelper.getContentDatabase();
		
		SQLiteStatement pstmt = db.compileStatement(sql);

		result = pstmt.simpleQueryForLong();
		pstmt.close();

		return result;
	}

	/**
	 * Unlike simpleQueryForLong, a query with no rows is caught and yields null, and the statement
	 * is closed in finally even when another exception propagates.
	 */
	private String simpleQueryForString(String sql,boolean useContentDB) {
		String result = null;
		SQLiteStatement pstmt = null;
		try {
		
			SQLiteDatabase db = mlOpenHelper.getDatabase();
			if(useContentDB)
				db=mlOpenHelper.getContentDatabase();
			
			pstmt = db.compileStatement(sql);
	
			result = pstmt.simpleQueryForString();
		} catch (SQLiteDoneException dEx) {
			Log.d(TAG, "Simple Query exception ", dEx);

		} finally {
			if (pstmt != null)
				pstmt.close();
		}
		return result;
	}

	/**
	 * Shorthand with no ordering, limit, grouping or having.
	 */
	private Cursor query(String table, HashMap<String, String> columnMap,
			String selection, String[] selectionArgs, String[] columns,boolean useContentDB) {
		return query(table, columnMap, selection, selectionArgs, columns, null,
				null, null, null,useContentDB);
	}

	/**
	 * columnMap may be null, in which case columns are used as written. The handle is the main
	 * database unless useContentDB is true.
	 */
	private Cursor query(String table, HashMap<String, String> columnMap,
			String selection, String[] selectionArgs, String[] columns,
			String orderBy, String limit, String groupBy, String having, boolean useContentDB) {

		this.checkForBusy();
		
		SQLiteQueryBuilder builder = new SQLiteQueryBuilder();

		builder.setTables(table);
		builder.setProjectionMap(columnMap);

		SQLiteDatabase db = mlOpenHelper.getDatabase();
		if(useContentDB)
			db=mlOpenHelper.getContentDatabase();

		Cursor cursor = builder.query(db, columns, selection, selectionArgs,
				groupBy, having, orderBy, limit);

		// An empty result is returned as null
		if (cursor == null || cursor.moveToFirst() == false) {
			// The empty cursor is closed before it is dropped. Callers test for null instead of
			// checking getCount, and a non-null result is already on its first row, which is why
			// readers build objects from it without moving first.
			if(cursor!=null)
				cursor.close();
			cursor = null;
		}
		return cursor;
	}
	
	private void checkForBusy() {
		
	}
}
