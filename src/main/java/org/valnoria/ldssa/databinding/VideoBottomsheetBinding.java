/*
 * Binds video_bottomsheet: a ConstraintLayout root, exposed also as itemLayout, with an options
 * LinearLayout and a Space. bind takes the root first, then looks up optionsLayout and spacer in
 * turn. It returns the binding only when both are found, and otherwise throws with the resource
 * name of the first one missing.
 */
package org.valnoria.ldssa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import org.valnoria.ldssa.R;

public final class VideoBottomsheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as the private root; it is set by casting, never by findViewById.
   */
  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final LinearLayout optionsLayout;

  @NonNull
  public final Space spacer;

  private VideoBottomsheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemLayout, @NonNull LinearLayout optionsLayout,
      @NonNull Space spacer) {
    this.rootView = rootView;
    this.itemLayout = itemLayout;
    this.optionsLayout = optionsLayout;
    this.spacer = spacer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.video_bottomsheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoBottomsheetBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported.
    int id;
    missingId: {
      // Done before id is first set, which works because only the lookups below can break out of
      // the block. A wrong root type throws ClassCastException instead.
      ConstraintLayout itemLayout = (ConstraintLayout) rootView;

      id = R.id.optionsLayout;
      LinearLayout optionsLayout = rootView.findViewById(id);
      if (optionsLayout == null) {
        break missingId;
      }

      // Reached only after optionsLayout was found, so if both views are absent the exception
      // names optionsLayout, not spacer.
      id = R.id.spacer;
      Space spacer = rootView.findViewById(id);
      if (spacer == null) {
        break missingId;
      }

      return new VideoBottomsheetBinding((ConstraintLayout) rootView, itemLayout, optionsLayout,
          spacer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
