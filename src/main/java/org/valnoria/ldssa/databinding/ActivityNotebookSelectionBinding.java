/*
 * Binds activity_notebook_selection: a RelativeLayout holding an empty-state indicator, an
 * included dim toolbar, a floating action button, a ListFilterEditText and a RecyclerView. Both
 * inflate overloads end in bind, which checks each ID in declaration order and binds the toolbar
 * include through ToolbarDimBinding. It either returns a fully populated instance or throws with
 * the first missing ID. All fields are final and set once in the private constructor, so an
 * instance never changes after binding.
 */
package org.valnoria.ldssa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import org.valnoria.ldssa.R;
import org.valnoria.mobile.ui.widget.EmptyStateIndicator;
import org.valnoria.mobile.ui.widget.input.ListFilterEditText;

public final class ActivityNotebookSelectionBinding implements ViewBinding {
  /**
   * Private and returned by getRoot already typed as RelativeLayout, matching the cast in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EmptyStateIndicator emptyStateIndicator;

  /**
   * The included toolbar's binding rather than its root view; the root of that include is found
   * under R.id.mainToolbar.
   */
  @NonNull
  public final ToolbarDimBinding mainToolbar;

  @NonNull
  public final FloatingActionButton notebookSelectionFloatingActionButton;

  @NonNull
  public final ListFilterEditText notebookSelectionListFilterEditText;

  @NonNull
  public final RecyclerView notebookSelectionRecyclerView;

  /**
   * Private, so instances come only from bind, which guarantees every argument is non-null.
   */
  private ActivityNotebookSelectionBinding(@NonNull RelativeLayout rootView,
      @NonNull EmptyStateIndicator emptyStateIndicator, @NonNull ToolbarDimBinding mainToolbar,
      @NonNull FloatingActionButton notebookSelectionFloatingActionButton,
      @NonNull ListFilterEditText notebookSelectionListFilterEditText,
      @NonNull RecyclerView notebookSelectionRecyclerView) {
    this.rootView = rootView;
    this.emptyStateIndicator = emptyStateIndicator;
    this.mainToolbar = mainToolbar;
    this.notebookSelectionFloatingActionButton = notebookSelectionFloatingActionButton;
    this.notebookSelectionListFilterEditText = notebookSelectionListFilterEditText;
    this.notebookSelectionRecyclerView = notebookSelectionRecyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotebookSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment; the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotebookSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root that bind expects instead
    // of the parent.
    View root = inflater.inflate(R.layout.activity_notebook_selection, parent, false);
    // With attachToParent true, parent must not be null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotebookSelectionBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up; its value at the break decides the name shown in the error.
    int id;
    // IDs are checked top to bottom and the block exits at the first null. With both the floating
    // action button and the RecyclerView missing, only notebookSelectionFloatingActionButton
    // appears in the message.
    missingId: {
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
      // ToolbarDimBinding.bind runs before the remaining three lookups, so an error inside the
      // toolbar include takes precedence over later missing views.
      ToolbarDimBinding binding_mainToolbar = ToolbarDimBinding.bind(mainToolbar);

      id = R.id.notebookSelectionFloatingActionButton;
      FloatingActionButton notebookSelectionFloatingActionButton = rootView.findViewById(id);
      if (notebookSelectionFloatingActionButton == null) {
        break missingId;
      }

      id = R.id.notebookSelectionListFilterEditText;
      // The assignment fixes the expected class; a plain EditText under this ID would throw
      // ClassCastException instead of reaching the null check.
      ListFilterEditText notebookSelectionListFilterEditText = rootView.findViewById(id);
      if (notebookSelectionListFilterEditText == null) {
        break missingId;
      }

      id = R.id.notebookSelectionRecyclerView;
      RecyclerView notebookSelectionRecyclerView = rootView.findViewById(id);
      if (notebookSelectionRecyclerView == null) {
        break missingId;
      }

      // The cast holds only if the layout's root element is a RelativeLayout.
      return new ActivityNotebookSelectionBinding((RelativeLayout) rootView, emptyStateIndicator,
          binding_mainToolbar, notebookSelectionFloatingActionButton,
          notebookSelectionListFilterEditText, notebookSelectionRecyclerView);
    }
    // Only a break reaches this point; getResourceName converts the integer ID to a readable name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
