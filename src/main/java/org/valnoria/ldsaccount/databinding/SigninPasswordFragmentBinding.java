/*
 * Gives typed access to the ten required child views of the signin_password_fragment layout, whose
 * root is a LinearLayout. Both inflate overloads end in bind, which looks the children up by ID
 * one after another and stops at the first missing one. It builds the binding only when all ten
 * are found. Every field is final and set once in the private constructor, so a binding either has
 * every view or is never created.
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

public final class SigninPasswordFragmentBinding implements ViewBinding {
    public final ImageView aboutLogo;
    public final MaterialButton cancelButton;
    public final MaterialButton forgotButton;
    public final TextView legalDatesTextView;
    public final Guideline logoGuideline;
    public final MaterialButton nextButton;
    public final TextInputEditText passwordEditText;
    public final TextInputLayout signInEditFieldayout;
    public final ProgressBar signInProgressBar;
    public final TextView titleTextView;
    private final LinearLayout rootView;

    /**
     * The root comes first, then the children in the same order bind finds them; swapping two
     * parameters of the same type, such as the three MaterialButtons, would still compile but bind
     * the wrong views.
     */
    private SigninPasswordFragmentBinding(LinearLayout linearLayout, ImageView imageView, MaterialButton materialButton, MaterialButton materialButton2, TextView textView, Guideline guideline, MaterialButton materialButton3, TextInputEditText textInputEditText, TextInputLayout textInputLayout, ProgressBar progressBar, TextView textView2) {
        this.rootView = linearLayout;
        this.aboutLogo = imageView;
        this.cancelButton = materialButton;
        this.forgotButton = materialButton2;
        this.legalDatesTextView = textView;
        this.logoGuideline = guideline;
        this.nextButton = materialButton3;
        this.passwordEditText = textInputEditText;
        this.signInEditFieldayout = textInputLayout;
        this.signInProgressBar = progressBar;
        this.titleTextView = textView2;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static SigninPasswordFragmentBinding inflate(LayoutInflater layoutInflater) {
        // With a null parent, the inflated tree stays detached and no container supplies layout
        // params for its root.
        return inflate(layoutInflater, null, false);
    }

    public static SigninPasswordFragmentBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // viewGroup is used here only to build layout params; attaching is done by hand below, so
        // attachToParent true with a null viewGroup fails at addView.
        View inflate = layoutInflater.inflate(R.layout.signin_password_fragment, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static SigninPasswordFragmentBinding bind(View view) {
        // id always holds the ID of the most recent lookup, which is what the exception message
        // reports.
        int id = R.id.aboutLogo;
        ImageView imageView = (ImageView) view.findViewById(id);
        if (imageView != null) {
            id = R.id.cancelButton;
            MaterialButton materialButton = (MaterialButton) view.findViewById(id);
            if (materialButton != null) {
                id = R.id.forgotButton;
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
                                id = R.id.passwordEditText;
                                TextInputEditText textInputEditText = (TextInputEditText) view.findViewById(id);
                                if (textInputEditText != null) {
                                    id = R.id.signInEditFieldayout;
                                    TextInputLayout textInputLayout = (TextInputLayout) view.findViewById(id);
                                    if (textInputLayout != null) {
                                        id = R.id.signInProgressBar;
                                        ProgressBar progressBar = (ProgressBar) view.findViewById(id);
                                        if (progressBar != null) {
                                            id = R.id.titleTextView;
                                            TextView textView2 = (TextView) view.findViewById(id);
                                            if (textView2 != null) {
                                                // Reached only when all ten lookups succeeded; the
                                                // root is cast to LinearLayout, so a layout with
                                                // another root type throws ClassCastException here.
                                                return new SigninPasswordFragmentBinding((LinearLayout) view, imageView, materialButton, materialButton2, textView, guideline, materialButton3, textInputEditText, textInputLayout, progressBar, textView2);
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
        // Reached on the first null lookup. For example, if forgotButton is missing, id still
        // holds R.id.forgotButton, the later lookups are never made, and the message ends with
        // that resource's name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
