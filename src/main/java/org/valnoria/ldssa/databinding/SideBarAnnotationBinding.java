/*
 * Holds typed references into the side_bar_annotation layout: its ConstraintLayout root, an
 * annotation view, and a nested binding for the included sidebar toolbar. inflate builds the view
 * tree and passes its root to bind. bind looks up each required child by id and throws a
 * NullPointerException naming the first id it cannot find.
 */
package org.valnoria.ldssa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import org.valnoria.ldssa.R;
import org.valnoria.ldssa.ui.widget.AnnotationView;

public final class SideBarAnnotationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AnnotationView annotationView;

  /**
   * Nested binding built from the include's root view, so the toolbar's children are reached
   * through it rather than looked up here.
   */
  @NonNull
  public final SidebarToolbarBinding sideBarToolbarInclude;

  private SideBarAnnotationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AnnotationView annotationView, @NonNull SidebarToolbarBinding sideBarToolbarInclude) {
    this.rootView = rootView;
    this.annotationView = annotationView;
    this.sideBarToolbarInclude = sideBarToolbarInclude;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SideBarAnnotationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root's layout params are not resolved against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SideBarAnnotationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view afterwards, so bind receives the layout's own
    // root rather than the parent; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.side_bar_annotation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SideBarAnnotationBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so the error names exactly the view that was missing.
    int id;
    missingId: {
      id = R.id.annotationView;
      AnnotationView annotationView = rootView.findViewById(id);
      if (annotationView == null) {
        break missingId;
      }

      // The include is found by its own id and then bound separately as a toolbar binding.
      id = R.id.sideBarToolbarInclude;
      View sideBarToolbarInclude = rootView.findViewById(id);
      if (sideBarToolbarInclude == null) {
        break missingId;
      }
      SidebarToolbarBinding binding_sideBarToolbarInclude = SidebarToolbarBinding.bind(sideBarToolbarInclude);

      // The cast assumes the root is a ConstraintLayout and throws ClassCastException otherwise.
      return new SideBarAnnotationBinding((ConstraintLayout) rootView, annotationView,
          binding_sideBarToolbarInclude);
    }
    // Reached only through a break; getResourceName turns the numeric id into its readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
