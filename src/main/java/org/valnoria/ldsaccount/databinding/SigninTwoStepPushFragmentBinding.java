/*
 * Binds the signin_two_step_push_fragment layout to typed view fields. Either inflate overload
 * builds the view tree and passes its root to bind, which finds the twelve required child views by
 * ID and hands them to the private constructor. Every instance therefore comes from a lookup in
 * which all twelve views were found. getRoot exposes the LinearLayout at the top of the layout,
 * and the final fields keep pointing at the same views for the life of the binding.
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

import org.valnoria.ldsaccount.R;

/**
 * Only holds references, so reading a field after bind costs no further findViewById search.
 */
public final class SigninTwoStepPushFragmentBinding implements ViewBinding {
  /**
   * The layout's top-level view, reached through getRoot so callers see it as the ViewBinding
   * root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView aboutLogo;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final MaterialButton factorOptionsButton;

  @NonNull
  public final TextView legalDatesTextView;

  @NonNull
  public final Guideline logoGuideline;

  @NonNull
  public final TextView pushMessageTextView;

  @NonNull
  public final ProgressBar signInProgressBar;

  @NonNull
  public final TextView step1InfoTextView;

  @NonNull
  public final TextView step1NumberTextView;

  @NonNull
  public final TextView step2InfoTextView;

  @NonNull
  public final TextView step2NumberTextView;

  @NonNull
  public final TextView titleTextView;

  /**
   * Private, so bind is the only path that creates an instance, and it calls this only after
   * checking every view for null.
   */
  private SigninTwoStepPushFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView aboutLogo, @NonNull MaterialButton cancelButton,
      @NonNull MaterialButton factorOptionsButton, @NonNull TextView legalDatesTextView,
      @NonNull Guideline logoGuideline, @NonNull TextView pushMessageTextView,
      @NonNull ProgressBar signInProgressBar, @NonNull TextView step1InfoTextView,
      @NonNull TextView step1NumberTextView, @NonNull TextView step2InfoTextView,
      @NonNull TextView step2NumberTextView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.aboutLogo = aboutLogo;
    this.cancelButton = cancelButton;
    this.factorOptionsButton = factorOptionsButton;
    this.legalDatesTextView = legalDatesTextView;
    this.logoGuideline = logoGuideline;
    this.pushMessageTextView = pushMessageTextView;
    this.signInProgressBar = signInProgressBar;
    this.step1InfoTextView = step1InfoTextView;
    this.step1NumberTextView = step1NumberTextView;
    this.step2InfoTextView = step2InfoTextView;
    this.step2NumberTextView = step2NumberTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the layout_ attributes on the layout's root are not turned into layout params.
   */
  @NonNull
  public static SigninTwoStepPushFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SigninTwoStepPushFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the parent only supplies layout params, and inflate returns the inflated view
    // rather than the parent.
    View root = inflater.inflate(R.layout.signin_two_step_push_fragment, parent, false);
    // Adding the view here, instead of letting inflate attach it, keeps root as the layout's own
    // view for bind to search.
    if (attachToParent) {
      parent.addView(root);
    }
    // A layout lacking any of the twelve IDs makes bind throw, so the failure shows up at
    // inflation rather than at first use of a field.
    return bind(root);
  }

  /**
   * Works on any view already inflated from this layout. findViewById searches rootView and its
   * descendants, and the checks run in field order.
   */
  @NonNull
  public static SigninTwoStepPushFragmentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // A break from any check skips the return and lands after this block, with id still holding
    // the ID that failed. For example, if cancelButton and titleTextView were both absent, the
    // search stops at cancelButton and only that ID is reported.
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

      id = R.id.factorOptionsButton;
      MaterialButton factorOptionsButton = rootView.findViewById(id);
      if (factorOptionsButton == null) {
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

      id = R.id.pushMessageTextView;
      TextView pushMessageTextView = rootView.findViewById(id);
      if (pushMessageTextView == null) {
        break missingId;
      }

      id = R.id.signInProgressBar;
      ProgressBar signInProgressBar = rootView.findViewById(id);
      if (signInProgressBar == null) {
        break missingId;
      }

      id = R.id.step1InfoTextView;
      TextView step1InfoTextView = rootView.findViewById(id);
      if (step1InfoTextView == null) {
        break missingId;
      }

      id = R.id.step1NumberTextView;
      TextView step1NumberTextView = rootView.findViewById(id);
      if (step1NumberTextView == null) {
        break missingId;
      }

      id = R.id.step2InfoTextView;
      TextView step2InfoTextView = rootView.findViewById(id);
      if (step2InfoTextView == null) {
        break missingId;
      }

      id = R.id.step2NumberTextView;
      TextView step2NumberTextView = rootView.findViewById(id);
      if (step2NumberTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = rootView.findViewById(id);
      if (titleTextView == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type throws ClassCastException here, even
      // when every child was found.
      return new SigninTwoStepPushFragmentBinding((LinearLayout) rootView, aboutLogo, cancelButton,
          factorOptionsButton, legalDatesTextView, logoGuideline, pushMessageTextView,
          signInProgressBar, step1InfoTextView, step1NumberTextView, step2InfoTextView,
          step2NumberTextView, titleTextView);
    }
    // getResourceName gives the full package:type/entry name, so the message names the view
    // instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // The error is reported as NullPointerException, so any caller handling a missing view must
    // catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
