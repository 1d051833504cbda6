/*
 * Binds the signin_username_fragment layout to typed fields for its ten required views, among them
 * the username field, its TextInputLayout, and the next and forgot buttons. Each inflate overload
 * builds the view tree and passes its root to bind. bind looks up every view by ID, stops at the
 * first missing one, and otherwise calls the private constructor. The fields are final and set
 * once, so a binding always refers to the tree it was built from.
 */
package org.valnoria.ldsaccount.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import org.valnoria.ldsaccount.R;

public final class SigninUsernameFragmentBinding implements ViewBinding {
  /**
   * Top-level LinearLayout of the layout, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView aboutLogo;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final MaterialButton forgotButton;

  @NonNull
  public final TextView legalDatesTextView;

  @NonNull
  public final Guideline logoGuideline;

  @NonNull
  public final MaterialButton nextButton;

  /**
   * The field name matches R.id.signInEditFieldayout, which bind uses for the lookup, so renaming
   * the ID in the layout means renaming it here as well.
   */
  @NonNull
  public final TextInputLayout signInEditFieldayout;

  @NonNull
  public final ProgressBar signInProgressBar;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextInputEditText usernameEditText;

  /**
   * Reached only from bind, after all ten lookups have returned non-null views.
   */
  private SigninUsernameFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView aboutLogo, @NonNull MaterialButton cancelButton,
      @NonNull MaterialButton forgotButton, @NonNull TextView legalDatesTextView,
      @NonNull Guideline logoGuideline, @NonNull MaterialButton nextButton,
      @NonNull TextInputLayout signInEditFieldayout, @NonNull ProgressBar signInProgressBar,
      @NonNull TextView titleTextView, @NonNull TextInputEditText usernameEditText) {
    this.rootView = rootView;
    this.aboutLogo = aboutLogo;
    this.cancelButton = cancelButton;
    this.forgotButton = forgotButton;
    this.legalDatesTextView = legalDatesTextView;
    this.logoGuideline = logoGuideline;
    this.nextButton = nextButton;
    this.signInEditFieldayout = signInEditFieldayout;
    this.signInProgressBar = signInProgressBar;
    this.titleTextView = titleTextView;
    this.usernameEditText = usernameEditText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Gives a detached tree with no parent layout params; whoever adds getRoot to a container
   * decides how it is sized.
   */
  @NonNull
  public static SigninUsernameFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SigninUsernameFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets it shape the root's layout params without attaching it. The
    // return value is then the new view, which is what bind must search.
    View root = inflater.inflate(R.layout.signin_username_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Throws if the layout lost any required ID, so a broken layout fails as soon as it is
    // inflated.
    return bind(root);
  }

  /**
   * Can also wrap a view tree inflated elsewhere, as long as it came from this layout.
   */
  @NonNull
  public static SigninUsernameFragmentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Each failed check breaks to the code after this block, leaving id at the view that was
    // missing. For example, if nextButton is absent, the lookups for the four views after it never
    // run.
    missingId: {
      id = R.id.aboutLogo;
      ImageView aboutLogo = rootView.findViewById(id);
      if (aboutLogo == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      MaterialButton cancelButton = rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.forgotButton;
      MaterialButton forgotButton = rootView.findViewById(id);
      if (forgotButton == null) {
        break missingId;
      }

      id = R.id.legalDatesTextView;
      TextView legalDatesTextView = rootView.findViewById(id);
      if (legalDatesTextView == null) {
        break missingId;
      }

      id = R.id.logoGuideline;
      Guideline logoGuideline = rootView.findViewById(id);
      if (logoGuideline == null) {
        break missingId;
      }

      id = R.id.nextButton;
      MaterialButton nextButton = rootView.findViewById(id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.signInEditFieldayout;
      TextInputLayout signInEditFieldayout = rootView.findViewById(id);
      if (signInEditFieldayout == null) {
        break missingId;
      }

      id = R.id.signInProgressBar;
      ProgressBar signInProgressBar = rootView.findViewById(id);
      if (signInProgressBar == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = rootView.findViewById(id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.usernameEditText;
      TextInputEditText usernameEditText = rootView.findViewById(id);
      if (usernameEditText == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; a different root type throws
      // ClassCastException.
      return new SigninUsernameFragmentBinding((LinearLayout) rootView, aboutLogo, cancelButton,
          forgotButton, legalDatesTextView, logoGuideline, nextButton, signInEditFieldayout,
          signInProgressBar, titleTextView, usernameEditText);
    }
    // Turns the numeric ID into its resource name so the message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
