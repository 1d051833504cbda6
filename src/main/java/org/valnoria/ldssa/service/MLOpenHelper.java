/*
 * Opens and prepares two SQLite files located through SdCardUtil. The manage file holds folders,
 * books, languages, notes, highlights, bookmarks and recent entries, and the content file holds
 * nodes and nodes_view. The first getDatabase or getContentDatabase call opens both files and
 * keeps the connections in static fields shared by every instance. For each file it either builds
 * the schema, when the file is missing, or runs the upgrade path, when the stored version is
 * lower. It then attaches the content file to the manage connection as SearchDB. Each DDL
 * statement runs in its own try block, so one failure is logged and the remaining statements still
 * run.
 */
package org.valnoria.ldssa.service;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.io.File;

import org.valnoria.ldssa.search.SearchIndex;
import org.valnoria.ldssa.service.utils.ApplicationUpdate;
import org.valnoria.ldssa.util.SdCardUtil;

/**
 * 
 * This class provides access to the database.  It keeps track of the database version and will upgrade the
 * database as needed.
 *
 */
public class MLOpenHelper  {

	private static final String TAG = "ldssa.MLOpenHelper";

	/**
	 * Used to save what version the catalog is for the particular language.
	 */
	private static final String LANGUAGE_CREATE = "create table language (" +
			"language_id integer, " +
			"language_code text, " +
			"name text, " +
			"visible integer default 1," +
			"catalog_modified text " +
			")";

	/**
	 * Contains the download and installation information for each book.
	 */
	private static final String LIBRARY_BOOK_CREATE = 
			"create table book  (" +
					"_id integer primary key autoincrement, " +
					"folder_id integer references folder(_id)," +
					"root_folder_id integer," +
					"catalog_id integer unique, " +
					"language_id integer, " +
					"uri text, " +
					"_url text, " +
					"_file text," +
					"name text, " +
					"full_name text," +
					"description text, " +
					"version integer, " +
					"display_order integer, " +
					"size integer, " +
					"installed_version integer default 0, " +
					"removed_from_server integer default 0" +
					")";
	/**
	 * Index on the installed version of a book.
	 */
	private static final String BOOK_INSTALLED_VERSION_INDEX_CREATE = "create index if not exists book_on_device_index on book (installed_version)";
	/**
	 * These indexes use "if not exists", so running them again against an existing schema succeeds
	 * without error.
	 */
	private static final String BOOK_URI_INDEX_CREATE = "create index if not exists book_uri_index on book (uri)";
	private static final String BOOK_FOLDER_INDEX_CREATE = "create index if not exists book_folder_index on book (folder_id)";
	private static final String BOOK_CATALOG_INDEX_CREATE = "create index if not exists book_catalog_index on book (catalog_id)";

	/**
	 * parent_id points back into folder, which lets rows form a tree. The unique catalog_id means
	 * each catalog id can appear in at most one row.
	 */
	private static final String LIBRARY_FOLDERS_CREATE = 
			"create table folder (" +
					"_id integer primary key autoincrement," +
					"name text," +
					"parent_id integer references folder(_id)," +
					"language_id integer, " +
					"display_order integer," +
					"type integer," +
					"catalog_id integer unique, " +
					"num_available integer, " +
					"num_installed integer, " +
					"ready integer" +
					")";
	
	private static final String FOLDER_PARENT_INDEX_CREATE = "create index if not exists folder_parent_index on folder (parent_id)";
	private static final String FOLDER_CATALOG_INDEX_CREATE = "create index if not exists folder_catalog_index on folder (catalog_id)";
	
	/**
	 * _id is a plain integer primary key without autoincrement, so an id supplied on insert is
	 * stored as given. indexed starts at 0 for every new row.
	 */
	private static final String BOOK_NODES_CREATE = 
			"create table node (" +
					"_id integer primary key, " +
					"parent_id integer references node(_id), " +
					"book_id integer references book(_id)," +
					"display_order integer, " +
					"language_id integer, " +
					"title text, " +
					"subtitle text, " +
					"short_title text, " +
					"uri text, " +
					"content text, " +
					"content_id integer, " +
					"refs text, " +
					"indexed integer default 0" +
					")";

	private static final String NODE_PARENT_INDEX_CREATE = "create index if not exists node_parent_index on node (parent_id)";
	
	private static final String NODE_BOOK_INDEX_CREATE = "create index if not exists node_book_index on node (book_id)";
	
	private static final String NODE_URI_INDEX_CREATE = "create index if not exists node_uri_index on node (uri)";
	
	private static final String NODE_INDEXED_INDEX_CREATE = "create index if not exists node_indexed_index on node (indexed)";
	
	/**
	 * Gives each node the ids of its neighbours in the same book: previous_id has display_order
	 * one lower and next_id one higher. For example, a node at display_order 5 gets the node at 4
	 * as previous and the node at 6 as next. A node at display_order 1 gets a null previous_id,
	 * because p.display_order>0 excludes order 0.
	 */
	private static final String NODES_VIEW_CREATE = 
			"CREATE VIEW nodes_view AS \n" +
					"SELECT x._id _id,\n" +
					"(SELECT _id FROM node p WHERE (p.book_id=x.book_id AND p.display_order>0 AND p.display_order=x.display_order-1)) previous_id,\n" +
					"(SELECT _id FROM node n WHERE (n.book_id=x.book_id AND n.display_order>0 AND n.display_order=x.display_order+1)) next_id\n" +
					"FROM node x"
					;

	/**
	 * Unlike the text last_update columns in bookmark, note and highlight, last_update here is
	 * stored as a real.
	 */
	private static final String RECENT_CREATE = "create table recent (" +
			"_id integer primary key autoincrement, " +
			"language_id integer not null, " +
			"book_node_uri text not null, " +
			"uri text not null, " +
			"name text not null, " +
			"last_update real not null" +
			")";

	/**
	 * offset defaults to -1 when an insert gives no position.
	 */
	private static final String BOOKMARK_CREATE = 
			"create table bookmark (" +
					"_id integer primary key autoincrement, " +
					"language_id integer not null, " +
					"book_node_uri text not null, " +
					"uri text, " +
					"offset integer default -1, " +
					"name text not null, " +
					"last_update text not null" +
					")";

	private static final String NOTE_CREATE = "create table note (" +
			"_id integer primary key autoincrement, " +
			"language_id integer not null, " +
			"book_node_uri text not null, " +
			"uri text, " +
			"title text, " +
			"note text, " +
			"last_update text not null" +
			")";
	private static final String NOTE_URI_INDEX_CREATE = "create index if not exists note_uri_index on note (uri)";
	private static final String NOTE_BOOK_NODE_URI_INDEX_CREATE = "create index if not exists note_book_node_uri_index on note (book_node_uri)";

	/**
	 * Both offsets default to -1 when an insert gives no range.
	 */
	private static final String HIGHLIGHT_CREATE = "create table highlight (" +
			"_id integer primary key autoincrement, " +
			"language_id integer not null, " +
			"book_node_uri text not null, " +
			"uri text, " +
			"offsetStart integer default -1, " +
			"offsetEnd integer default -1, " +
			"color integer, " +
			"style text, " +
			"last_update text not null" +
			")";
	private static final String HIGHLIGHT_URI_INDEX_CREATE = "create index if not exists highlight_uri_index on highlight (uri)";
	private static final String HIGHLIGHT_BOOK_NODE_URI_INDEX_CREATE = "create index if not exists highlight_book_node_uri_index on highlight (book_node_uri)";
	

	private static final int DATABASE_VERSION_1 = 1;
	/**
	 * open() compares this value with the version stored in each file. Raising it makes existing
	 * files with a lower stored version go through onUpgrade or onUpgradeContent on their next
	 * open.
	 */
	private static final int DATABASE_VERSION_CURRENT = DATABASE_VERSION_1;

	public static final String DATABASE_NAME = "MANAGE_LIBRARY";
	public static final String CONTENT_DATABASE_NAME = "CONTENT_LIBRARY";

	/**
	 * Static, so every MLOpenHelper shares the same two connections, and open() runs only while
	 * the manage connection is still null.
	 */
	private static SQLiteDatabase mDatabase;
	private static SQLiteDatabase mContentDatabase;

	private final Context mHelperContext;
	/**
	 * Created per instance in the constructors and returned by getIndexer; open() does not use it.
	 */
	private final SearchIndex mIndexer;



	/**
	 * Constructor
	 * Keeps a reference to the passed context.
	 */
	public MLOpenHelper(Context context) {
		mHelperContext = context;
		mIndexer = new SearchIndex(context);
	}


	/**
	 * The name, factory and version arguments are ignored; this behaves like the one-argument
	 * constructor.
	 */
	public MLOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
		mHelperContext = context;

		mIndexer = new SearchIndex(context);

	}


	/**
	 * The class lock guards the static connections across all instances, not only this one.
	 * Because open() opens both files, this call also fills mContentDatabase.
	 */
	public synchronized SQLiteDatabase getDatabase() {
		synchronized (MLOpenHelper.class) {
			if (mDatabase == null) {
				open();
			}
			return mDatabase;
		}
	}
	

	/**
	 * Shares open() with getDatabase, so whichever getter runs first prepares both databases.
	 */
	public synchronized SQLiteDatabase getContentDatabase() {
		synchronized (MLOpenHelper.class) {
			if (mContentDatabase == null) {
				open();
			}
			return mContentDatabase;
		}
	}

	public SearchIndex getIndexer() {
		return mIndexer;
	}

	private void open()
	{
		//Check for the existence of the database file.  If it does not exist, create it in
		//the location mentioned below.

		File checkFile = SdCardUtil.getFile(DATABASE_NAME, mHelperContext);

		// Both branches open the file with openOrCreateDatabase; the existence check only decides
		// between building the schema and upgrading it.
		if (checkFile.exists())
		{
			Log.i("SQLiteHelper", "Opening database at " + checkFile);
			mDatabase = SQLiteDatabase.openOrCreateDatabase(checkFile, null);

			// A freshly created SQLite file reports version 0. For example, a stored version of 0
			// is below 1, so onUpgrade(0, 1) runs onCreate and the file is then stamped 1.
			if (DATABASE_VERSION_CURRENT > mDatabase.getVersion())
			{
				onUpgrade(mDatabase.getVersion(), DATABASE_VERSION_CURRENT);
				mDatabase.setVersion(DATABASE_VERSION_CURRENT);
			}
		}
		else {
			Log.i("SQLiteHelper", "Creating database at " + checkFile);
			mDatabase = SQLiteDatabase.openOrCreateDatabase(checkFile, null);
			// The version is stamped after onCreate even if some statements failed, because
			// onCreate logs and swallows each failure.
			onCreate();
			mDatabase.setVersion(DATABASE_VERSION_CURRENT);
		}
		
		//Content Database// 
		checkFile = SdCardUtil.getFile(CONTENT_DATABASE_NAME, mHelperContext);

		if (checkFile.exists())
		{
			Log.i("SQLiteHelper", "Opening database at " + checkFile);
			mContentDatabase = SQLiteDatabase.openOrCreateDatabase(checkFile, null);

			if (DATABASE_VERSION_CURRENT > mContentDatabase.getVersion())
			{
				onUpgradeContent(mContentDatabase.getVersion(), DATABASE_VERSION_CURRENT);
				mContentDatabase.setVersion(DATABASE_VERSION_CURRENT);
			}
		}
		else {
			Log.i("SQLiteHelper", "Creating database at " + checkFile);
			
			mContentDatabase = SQLiteDatabase.openOrCreateDatabase(checkFile, null);
			onCreateContent();
			mContentDatabase.setVersion(DATABASE_VERSION_CURRENT);
		}		
	
		// Attach the Content Database to the Manage Database
		mDatabase.execSQL("ATTACH DATABASE '" + checkFile.getPath() + "' as SearchDB");
		
	}

	/**
	 * The table is created before the view and the indexes because they all reference node. Each
	 * statement has its own try block, so an existing object does not stop the remaining ones.
	 */
	private void onCreateContent(){
		try {
			mContentDatabase.execSQL(BOOK_NODES_CREATE );
		}catch (RuntimeException e){
			Log.i(TAG,"Not able to create node.  This may be an update and it may still exist.");
		}
		try {
			mContentDatabase.execSQL(NODES_VIEW_CREATE);
		}catch (RuntimeException e){
			Log.i(TAG,"Not able to create nodes_view.  This may be an update and it may still exist.");
		}		
		try{
			mContentDatabase.execSQL(NODE_PARENT_INDEX_CREATE);
			Log.i(TAG,"NODE_PARENT_INDEX_CREATE created");
		}catch (RuntimeException e){
			Log.i(TAG,"Not able to create NODE_PARENT_INDEX_CREATE.  This may be an update and it may still exist.");
		}
		try{
			mContentDatabase.execSQL(NODE_BOOK_INDEX_CREATE);
			Log.i(TAG,"NODE_BOOK_INDEX_CREATE created");
		}catch (RuntimeException e){
			Log.i(TAG,"Not able to create NODE_BOOK_INDEX_CREATE.  This may be an update and it may still exist.");
		}
		try{
			mContentDatabase.execSQL(NODE_URI_INDEX_CREATE);
			Log.i(TAG,"NODE_URI_INDEX_CREATE created");
		}catch (RuntimeException e){
			Log.i(TAG,"Not able to create NODE_URI_INDEX_CREATE.  This may be an update and it may still exist.");
		}
		try{
			mContentDatabase.execSQL(NODE_INDEXED_INDEX_CREATE);
			Log.i(TAG,"NODE_URI_INDEX_CREATE created");
		}catch (RuntimeException e){
			Log.i(TAG,"Not able to create NODE_URI_INDEX_CREATE.  This may be an update and it may still exist.");
		}
	}
	
	/**
	 * Reruns the full content creation whatever the versions are. Table and view statements that
	 * hit existing objects are logged and skipped, while the index statements are no-ops because
	 * of "if not exists".
	 */
	private void onUpgradeContent(int oldVersion, int newVersion){
		Log.w(TAG, "Upgrading content database from version " + oldVersion + " to " + newVersion + ", which may destroy all old data");
		
		onCreateContent();
	}
	
	/**
	 * Tables are created before the indexes that refer to them. The default English row
	 * (language_id 1) shares a try block with the language table, so it is inserted only when that
	 * table was just created and is not duplicated on a rerun.
	 */
	private void onCreate() {
		try{
			mDatabase.execSQL(LIBRARY_FOLDERS_CREATE);
			Log.i(TAG,"folder created");
		}catch (RuntimeException e){
			Log.i(TAG,"Not able to create folder.  This may be an update and it may still exist.");
		}
		
		try{		
			mDatabase.execSQL(LIBRARY_BOOK_CREATE);
			Log.i(TAG,"book created");
		}catch (RuntimeException e){
			Log.i(TAG,"Not able to create book.  This may be an update and it may still exist.");
		}
		
		try {
			mDatabase.execSQL(LANGUAGE_CREATE);
			String sql = "insert into language (language_id, language_code, name) values (1, 'en', 'English')";
			mDatabase.execSQL(sql);
			Log.i(TAG,"language created and Default English inserted.");
		}catch (RuntimeException e){
			Log.i(TAG,"Not able to create language.  This may be an update and it may still exist.");
		}
		try {
			mDatabase.execSQL(NOTE_CREATE);
			Log.i(TAG,"note created");
		}catch (RuntimeException e){
			Log.i(TAG,"Not able to create note.  This may be an update and it may still exist.");
		}
		try {		
			mDatabase.execSQL(HIGHLIGHT_CREATE);
			Log.i(TAG,"highlight created");
		}catch (RuntimeException e){
			Log.i(TAG,"Not able to create highlight.  This may be an update and it may still exist.");
		}
		// Bookmark //
		try {
			mDatabase.execSQL(BOOKMARK_CREATE);
			Log.i(TAG,"bookmark created");
		}catch (RuntimeException e){
			Log.i(TAG,"Not able to create bookmark.  This may be an update and it may still exist.");
		}
		// Recent //
		try {
			mDatabase.execSQL(RECENT_CREATE);
			Log.i(TAG,"recent created");
		}catch (RuntimeException e){
			Log.i(TAG,"Not able to create recent.  This may be an update and it may still exist.");
		}

		try{
			mDatabase.execSQL(BOOK_URI_INDEX_CREATE);
			Log.i(TAG,"Book URI index created");
		}catch (RuntimeException e){
			Log.i(TAG,"Not able to create BOOK_URI_INDEX_CREATE.  This may be an update and it may still exist.");
		}
		
		try{
			mDatabase.execSQL(BOOK_FOLDER_INDEX_CREATE);
			Log.i(TAG,"BOOK_FOLDER_INDEX_CREATE created");
		}catch (RuntimeException e){
			Log.i(TAG,"Not able to create BOOK_FOLDER_INDEX_CREATE.  This may be an update and it may still exist.");
		}
		
		try{
			mDatabase.execSQL(BOOK_CATALOG_INDEX_CREATE);
			Log.i(TAG,"BOOK_CATALOG_INDEX_CREATE created");
		}catch (RuntimeException e){
			Log.i(TAG,"Not able to create BOOK_CATALOG_INDEX_CREATE.  This may be an update and it may still exist.");
		}
		
		try{
			mDatabase.execSQL(BOOK_INSTALLED_VERSION_INDEX_CREATE);
			Log.i(TAG,"BOOK_CATALOG_INDEX_CREATE created");
		}catch (RuntimeException e){
			Log.i(TAG,"Not able to create BOOK_INSTALLED_VERSION_INDEX_CREATE.  This may be an update and it may still exist.");
		}		
		
		try{
			mDatabase.execSQL(FOLDER_PARENT_INDEX_CREATE);
			Log.i(TAG,"FOLDER_PARENT_INDEX_CREATE created");
		}catch (RuntimeException e){
			Log.i(TAG,"Not able to create FOLDER_PARENT_INDEX_CREATE.  This may be an update and it may still exist.");
		}
		
		try{
			mDatabase.execSQL(FOLDER_CATALOG_INDEX_CREATE);
			Log.i(TAG,"FOLDER_CATALOG_INDEX_CREATE created");
		}catch (RuntimeException e){
			Log.i(TAG,"Not able to create FOLDER_CATALOG_INDEX_CREATE.  This may be an update and it may still exist.");
		}
		try{
			mDatabase.execSQL(HIGHLIGHT_URI_INDEX_CREATE);
			Log.i(TAG,"HIGHLIGHT_URI_INDEX_CREATE created");
		}catch (RuntimeException e){
			Log.i(TAG,"Not able to create HIGHLIGHT_URI_INDEX_CREATE.  This may be an update and it may still exist.");
		}
		try{
			mDatabase.execSQL(HIGHLIGHT_BOOK_NODE_URI_INDEX_CREATE);
			Log.i(TAG,"HIGHLIGHT_BOOK_NODE_URI_INDEX_CREATE created");
		}catch (RuntimeException e){
			Log.i(TAG,"Not able to create HIGHLIGHT_BOOK_NODE_URI_INDEX_CREATE.  This may be an update and it may still exist.");
		}
		
		try{
			mDatabase.execSQL(NOTE_URI_INDEX_CREATE);
			Log.i(TAG,"NOTE_URI_INDEX_CREATE created");
		}catch (RuntimeException e){
			Log.i(TAG,"Not able to create NOTE_URI_INDEX_CREATE.  This may be an update and it may still exist.");
		}
		try{
			mDatabase.execSQL(NOTE_BOOK_NODE_URI_INDEX_CREATE);
			Log.i(TAG,"NOTE_BOOK_NODE_URI_INDEX_CREATE created");
		}catch (RuntimeException e){
			Log.i(TAG,"Not able to create NOTE_BOOK_NODE_URI_INDEX_CREATE.  This may be an update and it may still exist.");
		}


		// Runs last, after every table and index statement has been tried, and receives the manage
		// database connection.
		ApplicationUpdate.update(mHelperContext, mDatabase);

	}

	/**
	 * Only a starting version below 1 triggers work, and that work is running onCreate; with the
	 * current version at 1 there is no other upgrade step.
	 */
	private void onUpgrade(int oldVersion, int newVersion)
	{
		Log.w(TAG, "Upgrading database from version " + oldVersion + " to "
				+ newVersion + ", which may destroy all old data");

		if (oldVersion < 1) onCreate();
	}


}
