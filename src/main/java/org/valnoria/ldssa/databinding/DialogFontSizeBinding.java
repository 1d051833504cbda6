package org.valnoria.ldssa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.valnoria.ldssa.R;

/**
 * Binds the font-size dialog layout: a LinearLayout root, a sample text view and a text-size seek
 * bar. bind resolves the two children by id and exposes the root twice, as rootView and as
 * readingOptionsDialog.
 */
public final class DialogFontSizeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout readingOptionsDialog;

  @NonNull
  public final TextView sampleTextView;

  @NonNull
  public final SeekBar textSizeSeekbar;

  private DialogFontSizeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout readingOptionsDialog, @NonNull TextView sampleTextView,
      @NonNull SeekBar textSizeSeekbar) {
    this.rootView = rootView;
    this.readingOptionsDialog = readingOptionsDialog;
    this.sampleTextView = sampleTextView;
    this.textSizeSeekbar = textSizeSeekbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFontSizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFontSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching keeps its layout params while returning the
    // root itself. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_font_size, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFontSizeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The root itself is the reading-options container, so this cast needs no lookup and cannot
      // take the missing-id exit. A root of another type throws ClassCastException instead.
      LinearLayout readingOptionsDialog = (LinearLayout) rootView;

      id = R.id.sampleTextView;
      TextView sampleTextView = rootView.findViewById(id);
      if (sampleTextView == null) {
        break missingId;
      }

      id = R.id.textSizeSeekbar;
      SeekBar textSizeSeekbar = rootView.findViewById(id);
      if (textSizeSeekbar == null) {
        break missingId;
      }

      return new DialogFontSizeBinding((LinearLayout) rootView, readingOptionsDialog, sampleTextView,
          textSizeSeekbar);
    }
    // Only sampleTextView or textSizeSeekbar can be reported here, whichever missing view was
    // checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
