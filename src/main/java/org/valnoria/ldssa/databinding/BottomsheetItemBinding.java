/*
 * Wraps one inflated bottomsheet_item row and hands out its views as fields, so callers don't
 * repeat lookups. Both inflate overloads end in bind. It finds each child by id once, checks that
 * it exists and builds the immutable holder. getRoot returns the row itself.
 */
package org.valnoria.ldssa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.valnoria.ldssa.R;

/**
 * Typed handles to the views in bottomsheet_item: one row of a bottom sheet, an icon and a label.
 * The root is a LinearLayout.
 */
public final class BottomsheetItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomSheetItemLayout;

  @NonNull
  public final ImageView iconImageView;

  @NonNull
  public final TextView itemTextView;

  private BottomsheetItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomSheetItemLayout, @NonNull ImageView iconImageView,
      @NonNull TextView itemTextView) {
    this.rootView = rootView;
    this.bottomSheetItemLayout = bottomSheetItemLayout;
    this.iconImageView = iconImageView;
    this.itemTextView = itemTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params and attach stays false, so the inflater returns
    // the row rather than the parent; attaching happens below. With attachToParent true, parent
    // must be non-null.
    View root = inflater.inflate(R.layout.bottomsheet_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block exits early at the first missing child, leaving id set to that child so
    // the throw below can name it.
    missingId: {
      // bottomSheetItemLayout is the root itself, so it is not looked up.
      LinearLayout bottomSheetItemLayout = (LinearLayout) rootView;

      id = R.id.iconImageView;
      ImageView iconImageView = rootView.findViewById(id);
      if (iconImageView == null) {
        break missingId;
      }

      id = R.id.itemTextView;
      TextView itemTextView = rootView.findViewById(id);
      if (itemTextView == null) {
        break missingId;
      }

      // rootView and bottomSheetItemLayout end up as the same object, so either field reaches the
      // row.
      return new BottomsheetItemBinding((LinearLayout) rootView, bottomSheetItemLayout,
          iconImageView, itemTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
