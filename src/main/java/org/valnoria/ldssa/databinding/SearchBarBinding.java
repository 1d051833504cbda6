/*
 * Gives typed access to the search_bar layout: a ConstraintLayout root holding a back ImageView, a
 * clear-text button and the search EditText. inflate builds the view and hands it to bind. bind
 * finds each child by id and reports the first missing one by its resource name.
 */
package org.valnoria.ldssa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import org.valnoria.ldssa.R;

public final class SearchBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backImageView;

  /**
   * Not a child: bind assigns the root view itself.
   */
  @NonNull
  public final ConstraintLayout relativeLayout;

  @NonNull
  public final AppCompatImageButton searchClearTextImageView;

  @NonNull
  public final EditText searchEditText;

  private SearchBarBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backImageView,
      @NonNull ConstraintLayout relativeLayout,
      @NonNull AppCompatImageButton searchClearTextImageView,
      @NonNull EditText searchEditText) {
    this.rootView = rootView;
    this.backImageView = backImageView;
    this.relativeLayout = relativeLayout;
    this.searchClearTextImageView = searchClearTextImageView;
    this.searchEditText = searchEditText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.search_bar, parent, false);
    // When attachToParent is true, parent must not be null. Because inflate was given attachToRoot
    // false, root is the layout's own root rather than the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchBarBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the missing view, and lookups stop
    // at the first failure.
    missingId: {
      id = R.id.backImageView;
      ImageView backImageView = rootView.findViewById(id);
      if (backImageView == null) {
        break missingId;
      }

      // Takes the root directly, with no lookup. This cast runs before the clear-text and
      // edit-text lookups, so a root of the wrong type fails with ClassCastException even if those
      // views are missing.
      ConstraintLayout relativeLayout = (ConstraintLayout) rootView;

      id = R.id.searchClearTextImageView;
      AppCompatImageButton searchClearTextImageView = rootView.findViewById(id);
      if (searchClearTextImageView == null) {
        break missingId;
      }

      id = R.id.searchEditText;
      EditText searchEditText = rootView.findViewById(id);
      if (searchEditText == null) {
        break missingId;
      }

      return new SearchBarBinding((ConstraintLayout) rootView, backImageView, relativeLayout,
          searchClearTextImageView, searchEditText);
    }
    // Reached only by a break. The resource name makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
