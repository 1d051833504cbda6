/*
 * Binds the views of the activity_share_intent layout to typed fields so callers avoid repeated
 * lookups. Both inflate methods build the view tree and pass its root to bind. bind finds each
 * required view by ID, wraps the toolbar view in a nested ToolbarActionbarBinding and stores
 * everything in an immutable instance. getRoot returns the root LinearLayout for use as the
 * activity's content view.
 */
package org.valnoria.ldssa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.valnoria.ldssa.R;

public final class ActivityShareIntentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GridView bottomAppGridView;

  @NonNull
  public final View divider;

  /**
   * This holds the nested binding that bind builds from the view with ID mainToolbar, not the view
   * itself.
   */
  @NonNull
  public final ToolbarActionbarBinding mainToolbar;

  @NonNull
  public final GridView topAppGridView;

  private ActivityShareIntentBinding(@NonNull LinearLayout rootView,
      @NonNull GridView bottomAppGridView, @NonNull View divider,
      @NonNull ToolbarActionbarBinding mainToolbar, @NonNull GridView topAppGridView) {
    this.rootView = rootView;
    this.bottomAppGridView = bottomAppGridView;
    this.divider = divider;
    this.mainToolbar = mainToolbar;
    this.topAppGridView = topAppGridView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShareIntentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareIntentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false, so the inflater can give the root layout
    // params that suit the parent without adding it. Attaching happens just below. When
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_share_intent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShareIntentBinding bind(@NonNull View rootView) {
    // The ID being looked up is kept so a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks to the throw below with id still set, so the first missing view in
    // lookup order is the one reported.
    missingId: {
      id = R.id.bottomAppGridView;
      GridView bottomAppGridView = rootView.findViewById(id);
      if (bottomAppGridView == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.mainToolbar;
      View mainToolbar = rootView.findViewById(id);
      if (mainToolbar == null) {
        break missingId;
      }
      ToolbarActionbarBinding binding_mainToolbar = ToolbarActionbarBinding.bind(mainToolbar);

      id = R.id.topAppGridView;
      GridView topAppGridView = rootView.findViewById(id);
      if (topAppGridView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException even when every
      // child was found.
      return new ActivityShareIntentBinding((LinearLayout) rootView, bottomAppGridView, divider,
          binding_mainToolbar, topAppGridView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
