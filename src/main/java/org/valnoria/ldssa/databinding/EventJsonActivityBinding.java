/*
 * Holds the event_json_activity layout: a ConstraintLayout root with a label, an on/off
 * SwitchMaterial and an EditText for JSON. bind resolves the three children by id in order and
 * throws a NullPointerException naming the first one that is missing. It also exposes the root a
 * second time as linearLayout5. Callers reach bind either through the two inflate overloads or by
 * passing a view inflated elsewhere.
 */
package org.valnoria.ldssa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;

import org.valnoria.ldssa.R;

public final class EventJsonActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView enableTextView;

  @NonNull
  public final SwitchMaterial enabledSwitch;

  @NonNull
  public final EditText jsonEditText;

  /**
   * This is the same object as the root and is not looked up by id.
   */
  @NonNull
  public final ConstraintLayout linearLayout5;

  private EventJsonActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView enableTextView, @NonNull SwitchMaterial enabledSwitch,
      @NonNull EditText jsonEditText, @NonNull ConstraintLayout linearLayout5) {
    this.rootView = rootView;
    this.enableTextView = enableTextView;
    this.enabledSwitch = enabledSwitch;
    this.jsonEditText = jsonEditText;
    this.linearLayout5 = linearLayout5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EventJsonActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventJsonActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params during inflation but is not attached here. The explicit
    // addView below is the only attach step.
    View root = inflater.inflate(R.layout.event_json_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventJsonActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.enableTextView;
      TextView enableTextView = rootView.findViewById(id);
      if (enableTextView == null) {
        break missingId;
      }

      id = R.id.enabledSwitch;
      SwitchMaterial enabledSwitch = rootView.findViewById(id);
      if (enabledSwitch == null) {
        break missingId;
      }

      id = R.id.jsonEditText;
      EditText jsonEditText = rootView.findViewById(id);
      if (jsonEditText == null) {
        break missingId;
      }

      // This view is taken from the root by cast rather than findViewById, so it cannot be
      // missing. The cast throws ClassCastException if the root isn't a ConstraintLayout.
      ConstraintLayout linearLayout5 = (ConstraintLayout) rootView;

      return new EventJsonActivityBinding((ConstraintLayout) rootView, enableTextView, enabledSwitch,
          jsonEditText, linearLayout5);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
