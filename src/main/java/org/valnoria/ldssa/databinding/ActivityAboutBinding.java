/*
 * Inflates or binds the about screen's layout and returns typed references to its fragment
 * container, its root layout and its toolbar. Both inflate overloads end in bind. bind looks up
 * each required child by ID, wraps the toolbar view in its own binding, and throws with the name
 * of the first ID it cannot find.
 */
package org.valnoria.ldssa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.valnoria.ldssa.R;

public final class ActivityAboutBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot. It is typed RelativeLayout because bind casts the
   * inflated root to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout aboutFragmentLayout;

  @NonNull
  public final RelativeLayout aboutLayout;

  @NonNull
  public final ToolbarActionbarBinding mainToolbar;

  private ActivityAboutBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout aboutFragmentLayout, @NonNull RelativeLayout aboutLayout,
      @NonNull ToolbarActionbarBinding mainToolbar) {
    this.rootView = rootView;
    this.aboutFragmentLayout = aboutFragmentLayout;
    this.aboutLayout = aboutLayout;
    this.mainToolbar = mainToolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so the inflater can still build layout params
    // from it while addView below does the attaching. Calling with attachToParent true and a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up at each moment, so after a break it names exactly the view that
    // was not found.
    int id;
    missingId: {
      id = R.id.aboutFragmentLayout;
      FrameLayout aboutFragmentLayout = rootView.findViewById(id);
      if (aboutFragmentLayout == null) {
        break missingId;
      }

      // aboutLayout is the root view itself, so no lookup is done for it. The cast throws
      // ClassCastException if the layout's root is not a RelativeLayout.
      RelativeLayout aboutLayout = (RelativeLayout) rootView;

      id = R.id.mainToolbar;
      View mainToolbar = rootView.findViewById(id);
      if (mainToolbar == null) {
        break missingId;
      }
      ToolbarActionbarBinding binding_mainToolbar = ToolbarActionbarBinding.bind(mainToolbar);

      return new ActivityAboutBinding((RelativeLayout) rootView, aboutFragmentLayout, aboutLayout,
          binding_mainToolbar);
    }
    // Example: if mainToolbar is absent, id still holds R.id.mainToolbar here, and the message
    // ends with a resource name of the form package:id/mainToolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
