/*
 * Migrates user data from an older install and removes its leftover files, with update as the
 * single public entry point that runs the database migration first and the external-storage
 * cleanup second. Migration reads the old bookmarks and notes tables, rewrites each stored book
 * path into the new "/scriptures/..." form through fixupUri, and writes rows into the new
 * bookmark, note and highlight tables through the insert helpers. Each target table is filled only
 * while it is still empty, so a second update after a successful run adds no duplicates. Cleanup
 * deletes one directory tree, depth first.
 */
package org.valnoria.ldssa.service.utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.graphics.Color;
import android.os.Environment;
import android.util.Log;

import java.io.File;

import org.valnoria.ldssa.service.MLDatabase;
import org.valnoria.ldssa.util.DateUtil;

public class ApplicationUpdate {

    private static final String TAG = "ldssa.ApplicationUpdate";

    private ApplicationUpdate() {
        // Static only class
    }

    /**
     * Cleanup and migrate legacy data.
     */
    public static void update(Context context, SQLiteDatabase newDatabase) {

        // Migrate data from the old database schema to new database schema.
        migrateLegacyDatabase(context, newDatabase);

        // Cleanup old app content files.
        cleanupFileSystem();

    }

    /**
     * Migrate bookmarks and notes from the legacy database.
     */
    private static void migrateLegacyDatabase(Context context, SQLiteDatabase newDatabase) {
        // The migration runs only if this absolute path exists; the database is then opened by
        // name, which resolves inside the app's own databases directory.
        File legacyDatabaseFile = new File("/data/data/org.valnoria.ldssa/databases/ldssa.db");

        if (legacyDatabaseFile.exists()) {

            // Open the old database file.
            SQLiteDatabase oldDatabase = context.openOrCreateDatabase("ldssa.db", Context.MODE_PRIVATE, null);

        	try {
                // Every migrated bookmark, note and highlight is stored with language id 1.
                Integer languageId = 1;
                // Table and column names of the old schema, used only to read from the old
                // database.
                String TABLE_BOOKMARKS="bookmarks";
                String TABLE_NOTES="notes";
                String FIELD_VERSE="verse";
                String FIELD_URL="url";
                String FIELD_NAME="name";
                String FIELD_COLOR="color";
                String FIELD_NOTE="note";

            	// Migrate bookmarks to the new database impl.
            	SQLiteStatement statement = newDatabase.compileStatement("select count(*) from bookmark");
            	long count  = statement.simpleQueryForLong();
            	statement.close();
            	// Bookmarks are copied only when the new bookmark table has no rows, which keeps a
            	// repeated update from inserting the same bookmarks twice.
            	if(count == 0 ) {
                    // Query all records in the old database.
            		Cursor cursor = oldDatabase.query(TABLE_BOOKMARKS, null, null, null, null, null, null);
            		try {
	            		while (cursor.moveToNext()) {
	            			String book_node_uri = cursor.getString(cursor.getColumnIndex(FIELD_URL));
	            			// The per-row try means a row that throws is logged and skipped while
	            			// the loop goes on with the next row.
	            			try {
                                book_node_uri = fixupUri(book_node_uri);

                                // Don't migrate if we don't have a new bookmark uri for the existing book node.
	            				if(book_node_uri.length() != 0) {
		            				String name = cursor.getString(cursor.getColumnIndex(FIELD_NAME));
		            				String uri = book_node_uri;
		            				int verse_num = cursor.getInt(cursor.getColumnIndex(FIELD_VERSE));
		            				// A positive verse number is appended after a dot, so
		            				// "/scriptures/ot/gen/1" with verse 5 becomes
		            				// "/scriptures/ot/gen/1.5"; verse 0 or less keeps the bare
		            				// book node path.
		            				if(verse_num > 0) {
		            					uri = book_node_uri + "." + verse_num;
		            				}
                                    Log.i(TAG, "Migrating bookmark - uri:" + uri + " verse:" + verse_num + " TO uri:" + uri);
                                    insertBookmark(newDatabase, languageId, book_node_uri, uri, MLDatabase.OFFSET_BEGIN, name);
	            				}
	            			}
	            			catch(Exception e) {
                                Log.e(TAG, "failed to migrate bookmark with uri:" + book_node_uri);
	            			}
	            		}
            		}
                    finally {
                        if (cursor != null) {
                            cursor.close();
                        }
                    }
            	}


                // Migrate notes and colored verses to the new database impl.
            	statement = newDatabase.compileStatement("select count(*) from note");
            	count  = statement.simpleQueryForLong();
            	statement.close();
            	// Same empty-table guard as for bookmarks, applied to notes; the highlight table
            	// is not checked, so highlights are written whenever the note table is empty.
            	if(count == 0 ) {
                    // Query all records in the old database
            		Cursor cursor = oldDatabase.query(TABLE_NOTES, null, null, null, null, null, null);
            		try {
	                    // Replacement colours for migrated highlights; old colour values are
	                    // mapped onto these four below.
	                    int RED = Color.parseColor("#FFC2E9");
	                    int BLUE = Color.parseColor("#AAF6FF");
	                    int GREEN = Color.parseColor("#D6FFAA");
	                    int YELLOW = Color.parseColor("#FFF8AA");
	                    
	            		// Unlike the bookmark loop there is no per-row try here, so an exception
	            		// on one row ends the notes loop and falls through to the outer catch,
	            		// keeping the rows already inserted.
	            		while (cursor.moveToNext()) {

		            		String book_node_uri = cursor.getString(cursor.getColumnIndex(FIELD_URL));
                            book_node_uri = fixupUri(book_node_uri);

                            // Don't migrate if we don't have a new uri for the existing book node.
                            if(book_node_uri.length() != 0) {
		            				String uri = book_node_uri;
		            				int verse_num = cursor.getInt(cursor.getColumnIndex(FIELD_VERSE));
		            				if(verse_num > 0) {
		            					uri = book_node_uri + "." + verse_num;
		            				}
		            				int color = cursor.getInt(cursor.getColumnIndex(FIELD_COLOR));
		                    		String note = cursor.getString(cursor.getColumnIndex(FIELD_NOTE));
		                    		// One old row can yield both a note and a highlight; null or
		                    		// empty note text produces no note row.
		                    		if(note != null && note.length() > 0 ) {
                                        Log.i(TAG, "Migrating Note - uri:" + uri + " verse:" + verse_num +
	                                    		" TO " + " uri:" + uri +
	                                    		" note:" + note);
                                        insertNote(newDatabase, languageId, book_node_uri, uri, "", note);
		                    		}
		                    		// A colour of 0 means the row had no highlight.
		                    		if(color != 0) {
			                    		switch(color) {
			                    		case -3355393:
			                    			color = BLUE;
			                    			break;
			                    		case -3342388:
			                    			color = GREEN;
			                    			break;
			                    		case -52:
			                    			color = YELLOW;
			                    			break;
			                    		// Any non-zero colour not matched above becomes RED.
			                    		default:
			                    			color = RED;
			                                break;                    			
			                    		}
                                        Log.i(TAG, "Migrating Highlight - uri:" + uri + " verse:" + verse_num +
	                                    		" TO " + " uri:" + uri +
	                                    		" color:" + color);
                                        // Offsets of -1 and -1 are passed for every migrated
                                        // highlight, and the style is empty.
                                        insertHighlight(newDatabase, languageId, book_node_uri, uri, -1, -1, color, "");
		                    		}
		                    	}
            				}
            		}
            		finally {
                        if (cursor != null) {
                            cursor.close();
                        }
                    }
            	}
        	}
        	catch(Exception e) {
                Log.e(TAG, "Exception migrating oldDb to newDb");
        	}

            finally {
                // Closed in finally so the old database handle is released even when migration
                // throws.
                if (oldDatabase != null) {
                    oldDatabase.close();
                }
            }
        }
    }

    /**
     * Builds one highlight row and inserts it; SQLiteDatabase.insert returns the new row id, or -1
     * on error, which the migration ignores.
     */
    private static long insertHighlight(SQLiteDatabase db, Integer languageId, String bookNodeUri, String uri,
            int offsetStart, int offsetEnd, int color, String style)
    {
        ContentValues contentValues = new ContentValues();
        contentValues.put("language_id", languageId);
        contentValues.put("book_node_uri", bookNodeUri);
        contentValues.put("uri", uri);
        contentValues.put("offsetStart", offsetStart);
        contentValues.put("offsetEnd", offsetEnd);
        contentValues.put("color", color);
        contentValues.put("style", style);
        // Each inserted row is stamped with the current time as an ISO 8601 string.
        contentValues.put("last_update", DateUtil.getCurrentDateAsIso8601());

        return db.insert("highlight", null, contentValues);
    }

    /**
     * Inserts one note row with the given title and text and returns the row id from insert, or -1
     * on error.
     */
    public static long insertNote(SQLiteDatabase db, Integer languageId, String bookNodeUri, String uri, String title, String note) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("language_id", languageId);
        contentValues.put("book_node_uri", bookNodeUri);
        contentValues.put("uri", uri);
        contentValues.put("title", title);
        contentValues.put("note", note);
        contentValues.put("last_update", DateUtil.getCurrentDateAsIso8601());

        return db.insert("note", null, contentValues);
    }

    /**
     * Inserts one bookmark row with the given offset and name and returns the row id from insert,
     * or -1 on error.
     */
    public static long insertBookmark(SQLiteDatabase db, Integer languageId, String bookNodeUri, String uri, Integer offset, String name) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("language_id", languageId);
        contentValues.put("book_node_uri", bookNodeUri);
        contentValues.put("uri", uri);
        contentValues.put("offset", offset);
        contentValues.put("name", name);
        contentValues.put("last_update", DateUtil.getCurrentDateAsIso8601());

        return db.insert("bookmark", null, contentValues);
    }

    /**
     * Maps an old relative path such as "en/bofm/1-ne/3" to "/scriptures/bofm/1-ne/3" by swapping
     * the leading language segment for "/scriptures/". Only the eight prefixes below are known;
     * anything else, and null, yields an empty string, which callers treat as "do not migrate".
     */
    private static String fixupUri(String uri) {
        String path = "";

        if(uri == null) {
            return path;
        }

        if(uri.startsWith("en/ot/")) {
            path = uri.replaceAll("en/ot/", "/scriptures/ot/");
        }
        else if(uri.startsWith("en/nt/")) {
            path = uri.replaceAll("en/nt/", "/scriptures/nt/");
        }
        else if(uri.startsWith("en/bofm/")) {
            path = uri.replaceAll("en/bofm/", "/scriptures/bofm/");
        }
        else if(uri.startsWith("en/dc-testament/")) {
            path = uri.replaceAll("en/dc-testament/", "/scriptures/dc-testament/");
        }
        else if(uri.startsWith("en/pgp/")) {
            path = uri.replaceAll("en/pgp/", "/scriptures/pgp/");
        }
        else if(uri.startsWith("en/jst/")) {
            path = uri.replaceAll("en/jst/", "/scriptures/jst/");
        }
        else if(uri.startsWith("en/tg/")) {
            path = uri.replaceAll("en/tg/", "/scriptures/tg/");
        }
        else if(uri.startsWith("en/bd/")) {
            path = uri.replaceAll("en/bd/", "/scriptures/bd/");
        }
        return path;
    }

    /**
     * Deletes the old app content directory on external storage.
     */
    private static void cleanupFileSystem() {
        // Fallback path, used only if the call below throws.
        String filePath = "/sdcard/ldssa";
        try {
            filePath = Environment.getExternalStorageDirectory().getPath() + "/ldssa";
        }
        catch (Exception ex) { // don't care.
        }
        File unzipDir = new File(filePath);
        deleteDirectoryAndContents(unzipDir);
    }

    private static void deleteDirectoryAndContents(File aDirectory) {
        // A missing path is a no-op, so cleanup can run on devices that never had the old content.
        if (aDirectory.exists()) {
            File[] listFiles = aDirectory.listFiles();
            // listFiles returns null when the path is a plain file or cannot be read; the loop is
            // then skipped and only the delete below runs.
            if (listFiles != null) {
                for (File file : listFiles) {
                    if (file.isDirectory()) {
                        // Subdirectories are emptied first because File.delete removes a directory
                        // only when it is empty.
                        deleteDirectoryAndContents(file);
                    } else {
                        boolean deleted = file.delete();
                        Log.d(TAG, file + " deleted " + (deleted ? "true" : "false"));
                    }
                }
            }
            // The directory itself is removed last; if any child could not be deleted this call
            // fails and leaves it in place.
            aDirectory.delete();
        }
    }
}
