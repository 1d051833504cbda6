/*
 * List dialog that reads recent entries from MLDatabase. When one is tapped, it returns that
 * entry's language id and URIs to the caller in a result Intent aimed at ContentViewActivity.
 * Setup failures of type RuntimeException or Error are caught and reported through
 * Util.displayError instead of crashing the activity.
 */
package org.valnoria.ldssa;

import android.app.ListActivity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.BaseColumns;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;

import org.valnoria.ldssa.service.MLDatabase;

public class RecentDialog extends ListActivity {
	private final String TAG = "ldssa.RecentDialog";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		try {
			// Requested before setContentView, as window features require; the icon drawable and
			// alpha are set afterwards.
			requestWindowFeature(Window.FEATURE_LEFT_ICON);
			setContentView(R.layout.dialog_list);
			
			getWindow().setLayout(ViewGroup.LayoutParams.FILL_PARENT, 
								  ViewGroup.LayoutParams.FILL_PARENT);
			
			setFeatureDrawableResource(Window.FEATURE_LEFT_ICON,
	                android.R.drawable.ic_menu_recent_history);
			setFeatureDrawableAlpha(Window.FEATURE_LEFT_ICON, 255);
	        
			GospelLibraryApplication app = ((GospelLibraryApplication) getApplicationContext());
			MLDatabase database = app.getMlDatabase();
			
			// If the query returns null, no adapter is set and the list stays empty; a managed
			// cursor follows the activity's lifecycle.
			Cursor recentsCursor = database.queryRecents(RECENT_FIELDS);
	        
			if (recentsCursor != null) {
				startManagingCursor(recentsCursor);
	
				// Only the name column is displayed; SimpleCursorAdapter also needs the _id
				// column, which is why RECENT_FIELDS includes it.
				ListAdapter adapter = new SimpleCursorAdapter(this,
	                    R.layout.dlglist_item,
	                    recentsCursor,
	                    new String[] {"name"},
	                    new int[] {android.R.id.text1});
	            setListAdapter(adapter);
			}
			
			Button closeButton = (Button)findViewById(R.id.closeButton);
			
			closeButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					finish();
				}
			});
		} catch (RuntimeException ex) {
			Util.displayError(this, ex, R.string.error_recent_load);
		} catch (Error err) {
			Util.displayError(this, err, R.string.error_recent_load);
		}
	}

    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
    	returnSelectedRecent(position);
    }
    
    /**
     * Projection for queryRecents. returnSelectedRecent reads language_id, uri and book_node_uri
     * by name, so removing any of them makes getColumnIndexOrThrow throw.
     */
    private static final String[] RECENT_FIELDS = {
		BaseColumns._ID,
		"name",
		"language_id",
		"book_node_uri",
		"uri"
	};
	private void returnSelectedRecent(int selectionRowId) {
		// With a cursor adapter, the item at a position is the shared cursor moved to that row, so
		// its values are read immediately.
		Cursor recentCursor = (Cursor)getListView().getItemAtPosition(selectionRowId);
        // The row's uri becomes bookNodeUri and book_node_uri becomes bookNodeNodeUri; the Intent
        // is not started here but handed back through setResult.
        Intent bookNodeIntent = new Intent(getApplicationContext(), 
        								   ContentViewActivity.class)
        					   .putExtra("bookNodeLanguageId", 
								  recentCursor.getInt(recentCursor.getColumnIndexOrThrow(
										  "language_id")))
							   .putExtra("bookNodeUri", 
								  recentCursor.getString(recentCursor.getColumnIndexOrThrow(
										  "uri")))
							   .putExtra("bookNodeNodeUri", 
								  recentCursor.getString(recentCursor.getColumnIndexOrThrow(
										  "book_node_uri")));
        this.setResult(RESULT_OK, bookNodeIntent);
        finish();
	}
}
