/*
 * Binds activity_notes under a RelativeLayout root, exposing the included action bar toolbar, a
 * floating action button, a tab layout, a ViewPager2 and an expandable top layout. The toolbar
 * include is the first ID checked and bound, so a missing toolbar is reported before any other
 * view. bind returns only when every lookup succeeds; otherwise it throws a NullPointerException
 * with the resource name of the failing ID.
 */
package org.valnoria.ldssa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import org.valnoria.ldssa.R;
import org.valnoria.mobile.ui.widget.toolbar.ToolbarExpandLayout;

public final class ActivityNotesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Nested binding for the included toolbar, created by ToolbarActionbarBinding.bind from the view
   * under mainToolbar.
   */
  @NonNull
  public final ToolbarActionbarBinding mainToolbar;

  @NonNull
  public final FloatingActionButton notesFloatingActionButton;

  @NonNull
  public final TabLayout notesTabLayout;

  /**
   * Found by findViewById like any other view. The generic lookup takes its type from the
   * assignment, so a different class under this ID would throw ClassCastException in bind.
   */
  @NonNull
  public final ViewPager2 notesViewPager;

  @NonNull
  public final ToolbarExpandLayout topLayout;

  private ActivityNotesBinding(@NonNull RelativeLayout rootView,
      @NonNull ToolbarActionbarBinding mainToolbar,
      @NonNull FloatingActionButton notesFloatingActionButton,
      @NonNull TabLayout notesTabLayout, @NonNull ViewPager2 notesViewPager,
      @NonNull ToolbarExpandLayout topLayout) {
    this.rootView = rootView;
    this.mainToolbar = mainToolbar;
    this.notesFloatingActionButton = notesFloatingActionButton;
    this.notesTabLayout = notesTabLayout;
    this.notesViewPager = notesViewPager;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and returns the tree detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the new root; attaching is done by addView
    // when requested.
    View root = inflater.inflate(R.layout.activity_notes, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotesBinding bind(@NonNull View rootView) {
    int id;
    // Each failed check breaks here with id still naming the lookup that returned null.
    missingId: {
      id = R.id.mainToolbar;
      View mainToolbar = rootView.findViewById(id);
      if (mainToolbar == null) {
        break missingId;
      }
      // Bound right after the lookup, so an error from a missing view inside the toolbar include
      // comes before any check of the views below.
      ToolbarActionbarBinding binding_mainToolbar = ToolbarActionbarBinding.bind(mainToolbar);

      id = R.id.notesFloatingActionButton;
      FloatingActionButton notesFloatingActionButton = rootView.findViewById(id);
      if (notesFloatingActionButton == null) {
        break missingId;
      }

      id = R.id.notesTabLayout;
      TabLayout notesTabLayout = rootView.findViewById(id);
      if (notesTabLayout == null) {
        break missingId;
      }

      id = R.id.notesViewPager;
      ViewPager2 notesViewPager = rootView.findViewById(id);
      if (notesViewPager == null) {
        break missingId;
      }

      id = R.id.topLayout;
      ToolbarExpandLayout topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      // The cast assumes the root element of activity_notes is a RelativeLayout.
      return new ActivityNotesBinding((RelativeLayout) rootView, binding_mainToolbar,
          notesFloatingActionButton, notesTabLayout, notesViewPager, topLayout);
    }
    // The failing ID is resolved to its resource name and appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
