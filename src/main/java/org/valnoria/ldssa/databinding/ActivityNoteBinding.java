/*
 * Binds the activity_note layout: a DocumentEditor and an included dim toolbar under a
 * ConstraintLayout root. bind resolves the editor first, then the toolbar include, and throws a
 * NullPointerException with the resource name of the first one it cannot find.
 */
package org.valnoria.ldssa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import org.valnoria.documentedit.widget.DocumentEditor;
import org.valnoria.ldssa.R;

public final class ActivityNoteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DocumentEditor documentEditor;

  /**
   * Holds the binding of the included toolbar, built from the view under mainToolbar by
   * ToolbarDimBinding.bind.
   */
  @NonNull
  public final ToolbarDimBinding mainToolbar;

  private ActivityNoteBinding(@NonNull ConstraintLayout rootView,
      @NonNull DocumentEditor documentEditor, @NonNull ToolbarDimBinding mainToolbar) {
    this.rootView = rootView;
    this.documentEditor = documentEditor;
    this.mainToolbar = mainToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoteBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached tree, since no parent is given and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the return value is the new root, not the parent; attaching happens
    // separately on the next lines.
    View root = inflater.inflate(R.layout.activity_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoteBinding bind(@NonNull View rootView) {
    // Set before each lookup so that the error path knows which ID was being searched when the
    // break happened.
    int id;
    missingId: {
      id = R.id.documentEditor;
      DocumentEditor documentEditor = rootView.findViewById(id);
      if (documentEditor == null) {
        break missingId;
      }

      id = R.id.mainToolbar;
      View mainToolbar = rootView.findViewById(id);
      if (mainToolbar == null) {
        break missingId;
      }
      // The include is bound only after the editor was found, so a missing documentEditor is
      // reported first.
      ToolbarDimBinding binding_mainToolbar = ToolbarDimBinding.bind(mainToolbar);

      // The cast assumes the root element of activity_note is a ConstraintLayout.
      return new ActivityNoteBinding((ConstraintLayout) rootView, documentEditor,
          binding_mainToolbar);
    }
    // The resource name of the failed ID is appended to the fixed message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
