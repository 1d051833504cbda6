/*
 * Binds the signin_two_step_fragment layout, a LinearLayout root with ten required children, among
 * them codeEditText, factorOptionsButton and signInProgressBar. inflate always hands the new tree
 * to bind, which returns a binding only after finding every child by ID. The first missing child
 * ends the search with an exception that names it. Fields are final and public, so callers read
 * views directly and never see a half-filled binding.
 */
package org.valnoria.ldsaccount.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import org.valnoria.ldsaccount.R;

public final class SigninTwoStepFragmentBinding implements ViewBinding {
    public final ImageView aboutLogo;
    public final MaterialButton cancelButton;
    public final TextInputEditText codeEditText;
    public final MaterialButton factorOptionsButton;
    public final TextView legalDatesTextView;
    public final Guideline logoGuideline;
    public final MaterialButton nextButton;
    public final TextInputLayout signInEditFieldayout;
    public final ProgressBar signInProgressBar;
    public final TextView titleTextView;
    private final LinearLayout rootView;

    /**
     * Children arrive after the root, in the same order bind finds them. The three MaterialButtons
     * and the two TextViews share types, so a misordered call would still compile and swap views.
     */
    private SigninTwoStepFragmentBinding(LinearLayout linearLayout, ImageView imageView, MaterialButton materialButton, TextInputEditText textInputEditText, MaterialButton materialButton2, TextView textView, Guideline guideline, MaterialButton materialButton3, TextInputLayout textInputLayout, ProgressBar progressBar, TextView textView2) {
        this.rootView = linearLayout;
        this.aboutLogo = imageView;
        this.cancelButton = materialButton;
        this.codeEditText = textInputEditText;
        this.factorOptionsButton = materialButton2;
        this.legalDatesTextView = textView;
        this.logoGuideline = guideline;
        this.nextButton = materialButton3;
        this.signInEditFieldayout = textInputLayout;
        this.signInProgressBar = progressBar;
        this.titleTextView = textView2;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static SigninTwoStepFragmentBinding inflate(LayoutInflater layoutInflater) {
        // With a null parent, nothing is attached and no container shapes the root's layout
        // params.
        return inflate(layoutInflater, null, false);
    }

    public static SigninTwoStepFragmentBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Passing false here and calling addView afterwards keeps the parent's layout params while
        // leaving attachment to attachToParent; a true flag with a null viewGroup fails at
        // addView.
        View inflate = layoutInflater.inflate(R.layout.signin_two_step_fragment, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static SigninTwoStepFragmentBinding bind(View view) {
        // Each lookup first stores its ID in id, so the value left there after a failed check
        // identifies the missing view.
        int id = R.id.aboutLogo;
        ImageView imageView = (ImageView) view.findViewById(id);
        if (imageView != null) {
            id = R.id.cancelButton;
            MaterialButton materialButton = (MaterialButton) view.findViewById(id);
            if (materialButton != null) {
                id = R.id.codeEditText;
                // findViewById searches view and all its descendants, so these children may sit at
                // any depth in the layout.
                TextInputEditText textInputEditText = (TextInputEditText) view.findViewById(id);
                if (textInputEditText != null) {
                    id = R.id.factorOptionsButton;
                    MaterialButton materialButton2 = (MaterialButton) view.findViewById(id);
                    if (materialButton2 != null) {
                        id = R.id.legalDatesTextView;
                        TextView textView = (TextView) view.findViewById(id);
                        if (textView != null) {
                            id = R.id.logoGuideline;
                            Guideline guideline = (Guideline) view.findViewById(id);
                            if (guideline != null) {
                                id = R.id.nextButton;
                                MaterialButton materialButton3 = (MaterialButton) view.findViewById(id);
                                if (materialButton3 != null) {
                                    id = R.id.signInEditFieldayout;
                                    TextInputLayout textInputLayout = (TextInputLayout) view.findViewById(id);
                                    if (textInputLayout != null) {
                                        id = R.id.signInProgressBar;
                                        ProgressBar progressBar = (ProgressBar) view.findViewById(id);
                                        if (progressBar != null) {
                                            id = R.id.titleTextView;
                                            TextView textView2 = (TextView) view.findViewById(id);
                                            if (textView2 != null) {
                                                // The cast requires the layout's root to be a
                                                // LinearLayout; otherwise ClassCastException is
                                                // thrown.
                                                return new SigninTwoStepFragmentBinding((LinearLayout) view, imageView, materialButton, textInputEditText, materialButton2, textView, guideline, materialButton3, textInputLayout, progressBar, textView2);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if codeEditText is absent, id equals R.id.codeEditText and the seven later
        // lookups are skipped; getResourceName then turns that ID into the name shown in the
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
