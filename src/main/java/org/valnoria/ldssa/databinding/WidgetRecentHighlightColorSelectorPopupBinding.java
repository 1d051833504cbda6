/*
 * Inflates the recent highlight color popup and holds its root LinearLayout and the RecyclerView
 * that lists its items. Both inflate overloads inflate detached, attach afterwards only if asked,
 * and then go through bind. bind looks up the single required view and throws if it is absent.
 */
package org.valnoria.ldssa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import org.valnoria.ldssa.R;

public final class WidgetRecentHighlightColorSelectorPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView itemsRecyclerView;

  private WidgetRecentHighlightColorSelectorPopupBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView itemsRecyclerView) {
    this.rootView = rootView;
    this.itemsRecyclerView = itemsRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetRecentHighlightColorSelectorPopupBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters have no container to be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetRecentHighlightColorSelectorPopupBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent, which bind
    // needs. attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.widget_recent_highlight_color_selector_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetRecentHighlightColorSelectorPopupBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource name.
    String missingId;
    missingId: {
      RecyclerView itemsRecyclerView = rootView.findViewById(R.id.itemsRecyclerView);
      if (itemsRecyclerView == null) {
        missingId = rootView.getResources().getResourceName(R.id.itemsRecyclerView);
        break missingId;
      }
      // The cast requires the layout root to be a LinearLayout, and any other type throws
      // ClassCastException.
      return new WidgetRecentHighlightColorSelectorPopupBinding((LinearLayout) rootView,
          itemsRecyclerView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
