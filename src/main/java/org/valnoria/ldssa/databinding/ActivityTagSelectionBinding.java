/*
 * Binds the views of the activity_tag_selection layout to typed fields. The fields cover an app
 * bar, an empty-state indicator, a toolbar, a text field for a tag name, a chip group and a list.
 * Both inflate methods build the tree and pass its root to bind. bind checks six IDs in order and
 * wraps the toolbar in a nested ToolbarDimBinding rather than the ToolbarActionbarBinding used by
 * several sibling bindings. It then keeps everything with the LinearLayout root in an immutable
 * instance.
 */
package org.valnoria.ldssa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.chip.ChipGroup;

import org.valnoria.ldssa.R;
import org.valnoria.mobile.ui.widget.EmptyStateIndicator;

public final class ActivityTagSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final EmptyStateIndicator emptyStateIndicator;

  /**
   * This holds the nested ToolbarDimBinding built from the view with ID mainToolbar, not that view
   * itself.
   */
  @NonNull
  public final ToolbarDimBinding mainToolbar;

  @NonNull
  public final EditText tagNameEditText;

  @NonNull
  public final ChipGroup tagsLayout;

  @NonNull
  public final RecyclerView tagsRecyclerView;

  private ActivityTagSelectionBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull EmptyStateIndicator emptyStateIndicator,
      @NonNull ToolbarDimBinding mainToolbar, @NonNull EditText tagNameEditText,
      @NonNull ChipGroup tagsLayout, @NonNull RecyclerView tagsRecyclerView) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.emptyStateIndicator = emptyStateIndicator;
    this.mainToolbar = mainToolbar;
    this.tagNameEditText = tagNameEditText;
    this.tagsLayout = tagsLayout;
    this.tagsRecyclerView = tagsRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTagSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTagSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the parent only supplies layout params, and addView below attaches
    // the root. That call needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_tag_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTagSelectionBinding bind(@NonNull View rootView) {
    // The ID being looked up is kept so a missing view can be named in the exception.
    int id;
    // The first null lookup breaks out with id still set to that view's ID. For example, if
    // emptyStateIndicator and tagsLayout are both absent, only emptyStateIndicator is reported.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.emptyStateIndicator;
      EmptyStateIndicator emptyStateIndicator = rootView.findViewById(id);
      if (emptyStateIndicator == null) {
        break missingId;
      }

      id = R.id.mainToolbar;
      View mainToolbar = rootView.findViewById(id);
      if (mainToolbar == null) {
        break missingId;
      }
      // The nested bind runs before tagNameEditText is looked up, so any exception it throws comes
      // ahead of a later missing view.
      ToolbarDimBinding binding_mainToolbar = ToolbarDimBinding.bind(mainToolbar);

      id = R.id.tagNameEditText;
      EditText tagNameEditText = rootView.findViewById(id);
      if (tagNameEditText == null) {
        break missingId;
      }

      id = R.id.tagsLayout;
      ChipGroup tagsLayout = rootView.findViewById(id);
      if (tagsLayout == null) {
        break missingId;
      }

      id = R.id.tagsRecyclerView;
      RecyclerView tagsRecyclerView = rootView.findViewById(id);
      if (tagsRecyclerView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityTagSelectionBinding((LinearLayout) rootView, appBarLayout,
          emptyStateIndicator, binding_mainToolbar, tagNameEditText, tagsLayout, tagsRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
