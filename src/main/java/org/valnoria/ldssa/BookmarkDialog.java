package org.valnoria.ldssa;

import android.app.AlertDialog;
import android.app.ListActivity;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;
import android.widget.Toast;

import org.valnoria.ldssa.service.data.BookNode;

/**
 * List of stored bookmarks for picking, adding, renaming or deleting. Picking one returns
 * RESULT_OK with an Intent that carries the bookmark's stored location.
 */
public class BookmarkDialog extends ListActivity {

	private final String TAG = "ldssa.BookmarkDialog";

	/**
	 * The icon for bookmarks
	 */
	public static final int BOOKMARK_ICON = android.R.drawable.ic_input_get;

	/**
	 * "_id" is required by SimpleCursorAdapter. The other columns are read by name in
	 * returnSelectedBookmark, which throws if one is dropped.
	 */
	private static final String[] BOOKMARK_COLUMNS = new String[]{
		"_id",
		"name",
		"language_id",
		"book_node_uri",
		"uri",
		"offset"
	};

	/**
	 * The bookmark menu options
	 */
	private static final int
		GOTO_BOOKMARK_ID = Menu.FIRST,
		UPDATE_BOOKMARK_ID = Menu.FIRST+1,
		DELETE_BOOKMARK_ID = Menu.FIRST+2;

	/**
	 * The bookmark action names
	 */
	public static final String
		ADD_BOOKMARK = "add_bookmark",
		UPDATE_BOOKMARK = "update_bookmark",
		DELETE_BOOKMARK = "delete_bookmark";
	
	// =========================================================================
	// Instance variables
	// =========================================================================

	/**
	 * The node for the currently open page
	 */
	private BookNode mCurrentNode;
	private int mCurrentNodeId;
	private String mCurrentUri;

	/**
	 * The offset in the node for the currently open page
	 */
	private int mCurrentOffset;
	
	private GospelLibraryApplication app;
	
	private String originalBookmarkName;

	// =========================================================================
	// Methods
	// =========================================================================

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try {
			// Window features must be requested before setContentView, or the platform throws.
			requestWindowFeature(Window.FEATURE_LEFT_ICON);

			setContentView(R.layout.dialog_bookmark);
			getWindow().setLayout(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);

			setFeatureDrawableResource(Window.FEATURE_LEFT_ICON, BOOKMARK_ICON);
			setFeatureDrawableAlpha(Window.FEATURE_LEFT_ICON, 255);

			// make my list have context menus
			registerForContextMenu(getListView());

			// application
			app = (GospelLibraryApplication)getApplication();

			// get the node for the currently open page
			mCurrentNodeId = getIntent().getIntExtra("bookNodeId", -1);
			mCurrentUri = getIntent().getStringExtra("bookNodeUri");
			// Missing extras leave the node id at -1 and the offset at 0.
			mCurrentOffset = getIntent().getIntExtra("bookNodeFieldOffset", 0);
			
			// get the node data
			if (mCurrentNodeId > 0) {
				// Only positive ids are looked up. Otherwise mCurrentNode stays null, which hides
				// the add button and so keeps askBookmarkName from running.
				mCurrentNode = app.getMlDatabase().queryBookNode(mCurrentNodeId);
			}

			// if there is no node yet, then don't show the bookmark button
			findAddButton().setVisibility(mCurrentNode == null ? View.GONE : View.VISIBLE);

			// listen for add bookmark button
			findAddButton().setOnClickListener(
				new View.OnClickListener() {
					public void onClick(View v) {
						askBookmarkName();
					}
				}
			);
			
			// listen for close button
			findCloseButton().setOnClickListener(
				new View.OnClickListener() {
					public void onClick(View v) {
						finish();
					}
				}
			);

			// load the view
			loadView();

		} catch (RuntimeException e) {
			// Errors are caught as well as runtime exceptions, so a load failure shows a message
			// instead of ending the activity.
			Util.displayError(this, e, R.string.error_bookmark_load);
		} catch (Error e) {
			Util.displayError(this, e, R.string.error_bookmark_load);
		}
	}

	private void loadView() {

		// load the database and build the interface
		Cursor cur = app.getMlDatabase().queryBookmarks(BOOKMARK_COLUMNS);
		if (cur != null) {
			// The activity now manages this cursor's lifecycle. If the query returns null, the
			// previous adapter stays in place.
			startManagingCursor(cur);
			setListAdapter(new SimpleCursorAdapter(this, 
				R.layout.dlglist_item, 
				cur, 
				new String[]{"name"}, 
				new int[]{android.R.id.text1}));
		}
	}

	private Button findAddButton() {
		return (Button)findViewById(R.id.addBMButton);
	}

	private Button findCloseButton() {
		return (Button)findViewById(R.id.closeButton);
	}

	/**
	 * Called when the user selects a list item
	 */
	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		returnSelectedBookmark(position);
	}

	/**
	 * Return the result
	 * 
	 * @param position
	 */
	private void returnSelectedBookmark(int position) {
		
		// The adapter item is its cursor, already moved to this row.
		Cursor cur = (Cursor)getListView().getItemAtPosition(position);

		// The bookmark's book_node_uri goes out as "bookNodeNodeUri" and its page uri as
		// "bookNodeUri".
		Intent i = new Intent(getApplicationContext(), ContentViewActivity.class)
			.putExtra("bookNodeNodeUri", cur.getString(cur.getColumnIndexOrThrow("book_node_uri")))
			.putExtra("bookNodeUri", cur.getString(cur.getColumnIndexOrThrow("uri")))
			.putExtra("bookNodeLanguageId", cur.getInt(cur.getColumnIndexOrThrow("language_id")))
			.putExtra("bookNodeFieldOffset", cur.getInt(cur.getColumnIndexOrThrow("offset")))
			;

		// return the selected bookmark
		setResult(RESULT_OK, i);
		finish();

	}

	/**
	 * Called when the user invokes a context menu
	 */
	@Override
	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
		super.onCreateContextMenu(menu, v, menuInfo);

		menu.add(0, GOTO_BOOKMARK_ID, 0, R.string.goto_bookmark);
		// Updating stores the currently open page's location, so it is offered only when the open
		// page's node was found.
		if (mCurrentNode != null) {
			menu.add(0, UPDATE_BOOKMARK_ID, 0, R.string.update_bookmark);
		}
		menu.add(0, DELETE_BOOKMARK_ID, 0, R.string.delete_bookmark);
	}

	/**
	 * Called when a context menu item is selected
	 */
	@Override
	public boolean onContextItemSelected(MenuItem item) {
		AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo)item.getMenuInfo();
		// The list item id is the "_id" column, narrowed to int.
		Integer bookmarkId = (int)getListView().getItemIdAtPosition(info.position);

		switch (item.getItemId()) {
			case GOTO_BOOKMARK_ID:
				returnSelectedBookmark(info.position);
				return true ;
			case UPDATE_BOOKMARK_ID:
				updateBookmarkName(bookmarkId);
				return true ;
			case DELETE_BOOKMARK_ID:
				long ret = app.getMlDatabase().deleteBookmark(bookmarkId);
				// The list is reloaded only when a row was actually removed.
				if (ret > 0) {
					Toast.makeText(this, R.string.deleted_bookmark, Toast.LENGTH_SHORT).show();
					loadView();
				}
				return true ;
		}
		return super.onContextItemSelected(item);
	}

	/**
	 * @param bookmarkId
	 */
	private void updateBookmarkName(final Integer bookmarkId) {
		
		LayoutInflater factory = LayoutInflater.from(this);
		// 'final' because it's used in an anonymous inner class
		final CharSequence suggestedText = getText(R.string.bookmark_suggest_text);
		final CharSequence originalText = getText(R.string.bookmark_original_text);
		
		final View textEntryView = factory.inflate(R.layout.view_ask_bm, null);
        // set the EditText according to editEntryView
		final EditText et = (EditText)textEntryView.findViewById(R.id.ask_bm_name);
		
		final Integer finalBookmarkId = bookmarkId;
		// If the query returns null, originalBookmarkName keeps whatever value it last held. If no
		// row is found, the name is "Unknown".
		Cursor cur = app.getMlDatabase().queryBookMark(bookmarkId, null);
		
		if (cur != null) {
			if (cur.moveToFirst()) {
				originalBookmarkName = cur.getString(cur.getColumnIndex("name"));
			} else {
				originalBookmarkName = "Unknown";
			}
			cur.close();
		}
		
		Button bt = (Button)textEntryView.findViewById(R.id.ask_bm_toggle_button);
		bt.setVisibility(Button.VISIBLE);
		
		// toggle between the suggested name and the original name
		bt.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Button b = (Button)v;
				// The button label names the choice it will apply next. After setting the text,
				// the label flips to the other choice.
				if (b.getText().equals(suggestedText)) {
					et.setText(mCurrentNode.suggestDisplayName());
					b.setText(originalText);
				} else {
					et.setText(originalBookmarkName);
					b.setText(suggestedText);
				}
			}
		});

        // set the current name in the edit field
        et.setText(originalBookmarkName);

        // present the alert dialog
		AlertDialog dialog = new AlertDialog.Builder(this)
		.setIcon(android.R.drawable.ic_input_get)
		.setTitle(R.string.dialog_title_add_bookmark)
		.setView(textEntryView)
		.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
				// An empty name closes the prompt without saving anything.
				if (et.length() > 0) {
					// Besides the name, the bookmark's location is overwritten with the currently
					// open page and offset.
					long ret = app.getMlDatabase().updateBookmark(finalBookmarkId,
						mCurrentNode.getLanguageId(),mCurrentNode.getUri(), mCurrentUri, mCurrentOffset, et.getText().toString());
					if (ret > 0) {
						Toast.makeText(BookmarkDialog.this, R.string.updated_bookmark, Toast.LENGTH_SHORT).show();
						loadView();
					}
					// The activity finishes after OK whether or not a row was updated.
					finish();
				} else {
					dialog.dismiss();
				}
			}
		})
		.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
				dialog.dismiss();
			}
		})
		.create();
		
		dialog.show();

	}

	private void askBookmarkName() {

		LayoutInflater factory = LayoutInflater.from(this);
		final View textEntryView = factory.inflate(R.layout.view_ask_bm, null);
        // set the EditText according to editEntryView
		final EditText et = (EditText)textEntryView.findViewById(R.id.ask_bm_name);
		
		// hide the toggle button
		Button btnSugg = (Button)textEntryView.findViewById(R.id.ask_bm_toggle_button);
		// When adding, only the suggested name exists, so there is nothing to toggle to.
		btnSugg.setVisibility(Button.GONE);

        // suggest a name in the edit field		
		String suggestedName = mCurrentNode.suggestDisplayName();
        et.setText(suggestedName);
			
        // present the alert dialog
		AlertDialog dialog = new AlertDialog.Builder(this)
		.setIcon(android.R.drawable.ic_input_get)
		.setTitle(R.string.dialog_title_add_bookmark)
		.setView(textEntryView)
		.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
				String s = et.getText().toString();
				if (et.length() > 0) {
					long ret = app.getMlDatabase().insertBookmark(
						mCurrentNode.getLanguageId(),
						mCurrentNode.getUri(),
						mCurrentUri,
						mCurrentOffset,
						s);
					if (ret > 0) {
						Toast.makeText(BookmarkDialog.this, R.string.added_bookmark, Toast.LENGTH_SHORT).show();
					}
					finish();
				} else {
					dialog.dismiss();
				}
			}
		})
		.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
				dialog.dismiss();
			}
		})
		.create();
		
		dialog.show();

	}

}
