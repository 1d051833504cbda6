package org.valnoria.ldssa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import org.valnoria.ldssa.R;
import org.valnoria.mobile.ui.recyclerview.AutoFitRecyclerView;
import org.valnoria.mobile.ui.widget.EmptyStateIndicator;
import org.valnoria.mobile.ui.widget.input.ListFilterEditText;

/**
 * Binds the content-directory fragment layout: a filter text field, an auto-fitting recycler view,
 * an empty-state indicator, and a keyboard button group made of a layout, a label and a floating
 * action button. inflate creates the view tree and passes its root to bind. bind resolves every
 * child by id in a fixed order and stops at the first one that is absent. contentView is not
 * looked up, because it is the root itself, so it and getRoot return the same object.
 */
public final class ContentDirectoryFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ListFilterEditText contentDirectoryFragmentListFilterEditText;

  @NonNull
  public final AutoFitRecyclerView contentDirectoryFragmentRecyclerView;

  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final EmptyStateIndicator emptyStateIndicator;

  @NonNull
  public final ConstraintLayout keyboardFabLayout;

  @NonNull
  public final TextView keyboardFabTextView;

  @NonNull
  public final FloatingActionButton keyboardFloatingActionButton;

  private ContentDirectoryFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ListFilterEditText contentDirectoryFragmentListFilterEditText,
      @NonNull AutoFitRecyclerView contentDirectoryFragmentRecyclerView,
      @NonNull ConstraintLayout contentView, @NonNull EmptyStateIndicator emptyStateIndicator,
      @NonNull ConstraintLayout keyboardFabLayout, @NonNull TextView keyboardFabTextView,
      @NonNull FloatingActionButton keyboardFloatingActionButton) {
    this.rootView = rootView;
    this.contentDirectoryFragmentListFilterEditText = contentDirectoryFragmentListFilterEditText;
    this.contentDirectoryFragmentRecyclerView = contentDirectoryFragmentRecyclerView;
    this.contentView = contentView;
    this.emptyStateIndicator = emptyStateIndicator;
    this.keyboardFabLayout = keyboardFabLayout;
    this.keyboardFabTextView = keyboardFabTextView;
    this.keyboardFloatingActionButton = keyboardFloatingActionButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentDirectoryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentDirectoryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params. The view is added by hand below, so bind receives
    // the inflated root rather than the parent. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.content_directory_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentDirectoryFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in declaration order, so if several views are missing, only the first one in
      // this order is reported.
      id = R.id.contentDirectoryFragmentListFilterEditText;
      ListFilterEditText contentDirectoryFragmentListFilterEditText = rootView.findViewById(id);
      if (contentDirectoryFragmentListFilterEditText == null) {
        break missingId;
      }

      id = R.id.contentDirectoryFragmentRecyclerView;
      AutoFitRecyclerView contentDirectoryFragmentRecyclerView = rootView.findViewById(id);
      if (contentDirectoryFragmentRecyclerView == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a ConstraintLayout. It never takes
      // the missing-id exit, so id still names the last child tried.
      ConstraintLayout contentView = (ConstraintLayout) rootView;

      id = R.id.emptyStateIndicator;
      EmptyStateIndicator emptyStateIndicator = rootView.findViewById(id);
      if (emptyStateIndicator == null) {
        break missingId;
      }

      id = R.id.keyboardFabLayout;
      ConstraintLayout keyboardFabLayout = rootView.findViewById(id);
      if (keyboardFabLayout == null) {
        break missingId;
      }

      id = R.id.keyboardFabTextView;
      TextView keyboardFabTextView = rootView.findViewById(id);
      if (keyboardFabTextView == null) {
        break missingId;
      }

      id = R.id.keyboardFloatingActionButton;
      FloatingActionButton keyboardFloatingActionButton = rootView.findViewById(id);
      if (keyboardFloatingActionButton == null) {
        break missingId;
      }

      // rootView is cast again here, although contentView already holds the same reference.
      return new ContentDirectoryFragmentBinding((ConstraintLayout) rootView,
          contentDirectoryFragmentListFilterEditText, contentDirectoryFragmentRecyclerView,
          contentView, emptyStateIndicator, keyboardFabLayout, keyboardFabTextView,
          keyboardFloatingActionButton);
    }
    // Example: with the recycler view absent, id equals R.id.contentDirectoryFragmentRecyclerView
    // here and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
