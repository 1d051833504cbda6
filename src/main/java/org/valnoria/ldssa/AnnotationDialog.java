/*
 * Activity that edits one verse's highlight and note. onCreate reads the verse uri, its node uri,
 * the language and the offsets from the intent. loadAnnotation fills the colour buttons and the
 * note field from MLDatabase and remembers the ids of existing rows. saveAnnotation then updates,
 * inserts or deletes each of the two rows before returning. Cancel returns RESULT_CANCELED without
 * touching the database.
 */
package org.valnoria.ldssa;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;

import org.valnoria.ldssa.service.MLDatabase;

/**
 * Highlight colour and note for one verse. Saving stores both and returns RESULT_OK with the
 * verse uri, the note and the colour, so the reader repaints the verse.
 */
public class AnnotationDialog extends Activity {

	private MLDatabase mlDatabase;

	private String mUri;
	private String mBookNodeUri;
	private int mLanguageId;
	private int mOffsetStart;
	private int mOffsetEnd;

	// ids of the stored rows, null when there is none
	private Integer mNoteId;
	private Integer mHighlightId;

	private RadioGroup mColorGroup;
	private EditText mNoteEdit;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_annotation);

		mlDatabase = ((GospelLibraryApplication) getApplication()).getMlDatabase();

		Intent intent = getIntent();
		mUri = intent.getStringExtra(ContentViewActivity.BOOK_NODE_URI);
		mBookNodeUri = intent.getStringExtra(ContentViewActivity.BOOK_NODE_NODE_URI);
		// A missing language id reads as 0, and missing offsets default to MLDatabase's begin and
		// end markers.
		mLanguageId = intent.getIntExtra(ContentViewActivity.BOOK_NODE_LANGUAGE_ID, 0);
		mOffsetStart = intent.getIntExtra(ContentViewActivity.BOOK_NODE_OFFSET, MLDatabase.OFFSET_BEGIN);
		mOffsetEnd = intent.getIntExtra(ContentViewActivity.BOOK_NODE_OFFSET_END, MLDatabase.OFFSET_END);

		setTitle(mUri);

		mColorGroup = (RadioGroup) findViewById(R.id.annotation_color_group);
		mNoteEdit = (EditText) findViewById(R.id.annotation_note);

		loadAnnotation();

		((Button) findViewById(R.id.annotation_save_button)).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				saveAnnotation();
			}
		});
		((Button) findViewById(R.id.annotation_cancel_button)).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				setResult(RESULT_CANCELED);
				finish();
			}
		});
	}

	/**
	 * Shows the stored colour and note of the verse
	 */
	private void loadAnnotation() {
		int color = 0;
		// A null cursor means no stored highlight; the id then stays null, so saving inserts a row
		// instead of updating one.
		Cursor cursor = mlDatabase.queryHighlightByUri(mLanguageId, mUri, null);
		if (cursor != null) {
			mHighlightId = cursor.getInt(cursor.getColumnIndex(MLDatabase.CL_ID));
			color = cursor.getInt(cursor.getColumnIndex(MLDatabase.CL_COLOR));
			cursor.close();
		}
		// A key of 0 from the lookup falls back to the white button.
		int colorKey = Highlight.getColorKeyByValue(color);
		mColorGroup.check(colorKey != 0 ? colorKey : R.id.radioButtonWhite);

		cursor = mlDatabase.queryNoteByUri(mLanguageId, mUri, null);
		if (cursor != null) {
			mNoteId = cursor.getInt(cursor.getColumnIndex(MLDatabase.CL_ID));
			mNoteEdit.setText(cursor.getString(cursor.getColumnIndex(MLDatabase.CL_NOTE)));
			cursor.close();
		}
	}

	/**
	 * Stores the colour and the note; white removes the highlight and an empty text the note
	 */
	private void saveAnnotation() {
		// A checked button that is not in COLOR_MAP, or no checked button at all, gives null and
		// is treated as colour 0.
		Integer color = Highlight.COLOR_MAP.get(mColorGroup.getCheckedRadioButtonId());
		if (color == null)
			color = 0;
		// The note is trimmed, so one made only of spaces counts as empty and deletes the stored
		// note.
		String note = mNoteEdit.getText().toString().trim();

		// Colour 0 means no highlight: an existing row is deleted and no new one is created.
		if (color != 0) {
			if (mHighlightId != null)
				mlDatabase.updateHighlight(mHighlightId, mLanguageId, mBookNodeUri, mUri, mOffsetStart, mOffsetEnd, color, null);
			else
				mlDatabase.insertHighlight(mLanguageId, mBookNodeUri, mUri, mOffsetStart, mOffsetEnd, color, null);
		} else if (mHighlightId != null) {
			mlDatabase.deleteHighlight(mHighlightId);
		}

		if (note.length() > 0) {
			if (mNoteId != null)
				mlDatabase.updateNote(mNoteId, mLanguageId, mBookNodeUri, mUri, mUri, note);
			else
				mlDatabase.insertNote(mLanguageId, mBookNodeUri, mUri, mUri, note);
		} else if (mNoteId != null) {
			mlDatabase.deleteNote(mNoteId);
		}

		// The result carries the trimmed note and the colour even when they are empty or 0, so the
		// caller can also clear what it shows.
		setResult(RESULT_OK, new Intent()
			.putExtra(ContentViewActivity.BOOK_NODE_URI, mUri)
			.putExtra(ContentViewActivity.BOOK_NODE_NOTE, note)
			.putExtra(ContentViewActivity.BOOK_NODE_COLOR, color.intValue()));
		finish();
	}
}
