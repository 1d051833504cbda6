/*
 * Binds the views of the activity_signin layout to typed fields. Both inflate methods build the
 * tree and hand its root to bind. bind checks two required children in order: the toolbar, which
 * is wrapped in a nested ToolbarActionbarBinding, and the frame meant to hold sign-in content. It
 * then keeps them with the RelativeLayout root in an immutable instance.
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

public final class ActivitySigninBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ToolbarActionbarBinding mainToolbar;

  @NonNull
  public final FrameLayout signinFragmentLayout;

  private ActivitySigninBinding(@NonNull RelativeLayout rootView,
      @NonNull ToolbarActionbarBinding mainToolbar,
      @NonNull FrameLayout signinFragmentLayout) {
    this.rootView = rootView;
    this.mainToolbar = mainToolbar;
    this.signinFragmentLayout = signinFragmentLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySigninBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySigninBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the parent only shapes the root's layout params, and addView below
    // does any attaching. A true attachToParent with a null parent fails there.
    View root = inflater.inflate(R.layout.activity_signin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySigninBinding bind(@NonNull View rootView) {
    // The ID being looked up is kept so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.mainToolbar;
      View mainToolbar = rootView.findViewById(id);
      if (mainToolbar == null) {
        break missingId;
      }
      // The nested bind runs before signinFragmentLayout is checked, so anything it throws
      // surfaces before a missing frame is reported.
      ToolbarActionbarBinding binding_mainToolbar = ToolbarActionbarBinding.bind(mainToolbar);

      id = R.id.signinFragmentLayout;
      FrameLayout signinFragmentLayout = rootView.findViewById(id);
      if (signinFragmentLayout == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ActivitySigninBinding((RelativeLayout) rootView, binding_mainToolbar,
          signinFragmentLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
