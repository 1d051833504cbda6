/*
 * Inflates a row made of a switch and two text lines and exposes those three views under a
 * ConstraintLayout root. Both inflate overloads end in bind, after an optional attach to the
 * parent. bind verifies the views in order and names the first missing one in the exception it
 * throws.
 */
package org.valnoria.ldssa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import org.valnoria.ldssa.R;

public final class WidgetTwoLineSwitchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Switch mainSwitch;

  @NonNull
  public final TextView primaryTextView;

  @NonNull
  public final TextView secondaryTextView;

  private WidgetTwoLineSwitchBinding(@NonNull ConstraintLayout rootView,
      @NonNull Switch mainSwitch, @NonNull TextView primaryTextView,
      @NonNull TextView secondaryTextView) {
    this.rootView = rootView;
    this.mainSwitch = mainSwitch;
    this.primaryTextView = primaryTextView;
    this.secondaryTextView = secondaryTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetTwoLineSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetTwoLineSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so the returned view is the ConstraintLayout root, and it is
    // added to the parent only when attachToParent is true.
    View root = inflater.inflate(R.layout.widget_two_line_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetTwoLineSwitchBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set for the error message.
    int id;
    missingId: {
      // id tracks the lookup in progress. If mainSwitch is found but primaryTextView is null, the
      // break leaves id at R.id.primaryTextView, and secondaryTextView is never checked.
      id = R.id.mainSwitch;
      Switch mainSwitch = rootView.findViewById(id);
      if (mainSwitch == null) {
        break missingId;
      }

      id = R.id.primaryTextView;
      TextView primaryTextView = rootView.findViewById(id);
      if (primaryTextView == null) {
        break missingId;
      }

      id = R.id.secondaryTextView;
      TextView secondaryTextView = rootView.findViewById(id);
      if (secondaryTextView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a different root type throws ClassCastException.
      return new WidgetTwoLineSwitchBinding((ConstraintLayout) rootView, mainSwitch, primaryTextView,
          secondaryTextView);
    }
    // Only reached after a break, so id always names a view that findViewById returned as null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
