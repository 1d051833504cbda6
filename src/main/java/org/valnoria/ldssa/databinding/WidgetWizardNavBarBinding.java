/*
 * Inflates a wizard navigation bar with an icon button and a text button on each side, under a
 * ConstraintLayout root. The inflate overloads inflate detached, attach on request and then call
 * bind. bind fetches the four required children left to right and throws a NullPointerException
 * naming the first one it cannot find.
 */
package org.valnoria.ldssa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import org.valnoria.ldssa.R;

public final class WidgetWizardNavBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView leftIconButton;

  @NonNull
  public final MaterialButton leftTextButton;

  @NonNull
  public final ImageView rightIconButton;

  @NonNull
  public final MaterialButton rightTextButton;

  private WidgetWizardNavBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView leftIconButton, @NonNull MaterialButton leftTextButton,
      @NonNull ImageView rightIconButton, @NonNull MaterialButton rightTextButton) {
    this.rootView = rootView;
    this.leftIconButton = leftIconButton;
    this.leftTextButton = leftTextButton;
    this.rightIconButton = rightIconButton;
    this.rightTextButton = rightTextButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetWizardNavBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetWizardNavBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.widget_wizard_nav_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetWizardNavBarBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set for the error message.
    int id;
    missingId: {
      // id is updated before every lookup, so the error names the exact missing view. For example,
      // a missing rightIconButton stops here with id R.id.rightIconButton after both left views
      // were found.
      id = R.id.leftIconButton;
      ImageView leftIconButton = rootView.findViewById(id);
      if (leftIconButton == null) {
        break missingId;
      }

      id = R.id.leftTextButton;
      // findViewById is generic, so the MaterialButton type is checked when the result is
      // assigned, and a view of another class there throws ClassCastException.
      MaterialButton leftTextButton = rootView.findViewById(id);
      if (leftTextButton == null) {
        break missingId;
      }

      id = R.id.rightIconButton;
      ImageView rightIconButton = rootView.findViewById(id);
      if (rightIconButton == null) {
        break missingId;
      }

      id = R.id.rightTextButton;
      MaterialButton rightTextButton = rootView.findViewById(id);
      if (rightTextButton == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, matching the type getRoot returns.
      return new WidgetWizardNavBarBinding((ConstraintLayout) rootView, leftIconButton,
          leftTextButton, rightIconButton, rightTextButton);
    }
    // Only a break reaches this line, so id holds the resource whose view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
