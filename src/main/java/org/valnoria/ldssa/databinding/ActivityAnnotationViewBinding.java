/*
 * Gives typed access to the annotation viewing screen: an AnnotationView inside a scroll view, an
 * edit-note floating button, a nested toolbar binding and an expandable top layout. Both inflate
 * overloads build the layout from resources and hand it to bind. bind resolves the five children
 * in a fixed order and throws at the first one that is absent.
 */
package org.valnoria.ldssa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import org.valnoria.ldssa.R;
import org.valnoria.ldssa.ui.widget.AnnotationView;
import org.valnoria.mobile.ui.widget.toolbar.ToolbarExpandLayout;

public final class ActivityAnnotationViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AnnotationView annotationView;

  @NonNull
  public final ScrollView annotationViewScrollView;

  @NonNull
  public final FloatingActionButton editNoteFab;

  /**
   * A nested binding rather than a View, so the toolbar's own child views are reached through this
   * object.
   */
  @NonNull
  public final ToolbarActionbarBinding mainToolbar;

  @NonNull
  public final ToolbarExpandLayout topLayout;

  private ActivityAnnotationViewBinding(@NonNull RelativeLayout rootView,
      @NonNull AnnotationView annotationView, @NonNull ScrollView annotationViewScrollView,
      @NonNull FloatingActionButton editNoteFab, @NonNull ToolbarActionbarBinding mainToolbar,
      @NonNull ToolbarExpandLayout topLayout) {
    this.rootView = rootView;
    this.annotationView = annotationView;
    this.annotationViewScrollView = annotationViewScrollView;
    this.editNoteFab = editNoteFab;
    this.mainToolbar = mainToolbar;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAnnotationViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment. The caller must add the returned
    // root to a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAnnotationViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false at this point. Attachment happens only through the explicit addView,
    // which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_annotation_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAnnotationViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before it searches, and any null result breaks out of this block to the
    // throw below. Reaching the return therefore means all five views were found.
    missingId: {
      id = R.id.annotationView;
      AnnotationView annotationView = rootView.findViewById(id);
      if (annotationView == null) {
        break missingId;
      }

      id = R.id.annotationViewScrollView;
      ScrollView annotationViewScrollView = rootView.findViewById(id);
      if (annotationViewScrollView == null) {
        break missingId;
      }

      id = R.id.editNoteFab;
      FloatingActionButton editNoteFab = rootView.findViewById(id);
      if (editNoteFab == null) {
        break missingId;
      }

      id = R.id.mainToolbar;
      // The toolbar is looked up as a plain View and then passed to ToolbarActionbarBinding.bind,
      // which resolves the toolbar's own children.
      View mainToolbar = rootView.findViewById(id);
      if (mainToolbar == null) {
        break missingId;
      }
      ToolbarActionbarBinding binding_mainToolbar = ToolbarActionbarBinding.bind(mainToolbar);

      id = R.id.topLayout;
      ToolbarExpandLayout topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      // Even when all five children are found, this cast throws ClassCastException if the layout's
      // root is not a RelativeLayout.
      return new ActivityAnnotationViewBinding((RelativeLayout) rootView, annotationView,
          annotationViewScrollView, editNoteFab, binding_mainToolbar, topLayout);
    }
    // Only the first missing view is reported. For example, if both editNoteFab and topLayout are
    // absent, the message names editNoteFab, because the lookup stops there.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
