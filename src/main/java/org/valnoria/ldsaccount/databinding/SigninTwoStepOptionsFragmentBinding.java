/*
 * Binds the signin_two_step_options_fragment layout: a LinearLayout root with six required
 * children, among them the factorItemsLayout container. inflate creates the tree and passes it to
 * bind, which checks each child by ID in turn and builds the binding only when none is missing.
 */
package org.valnoria.ldsaccount.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import org.valnoria.ldsaccount.R;

public final class SigninTwoStepOptionsFragmentBinding implements ViewBinding {
    public final ImageView aboutLogo;
    public final MaterialButton backButton;
    public final TextView descriptionTextView;
    /**
     * A separate LinearLayout found by ID inside the root, not the root itself.
     */
    public final LinearLayout factorItemsLayout;
    public final Guideline logoGuideline;
    public final TextView titleTextView;
    private final LinearLayout rootView;

    /**
     * The root is the first parameter and is stored in rootView; linearLayout2 is the child found
     * by ID.
     */
    private SigninTwoStepOptionsFragmentBinding(LinearLayout linearLayout, ImageView imageView, MaterialButton materialButton, TextView textView, LinearLayout linearLayout2, Guideline guideline, TextView textView2) {
        this.rootView = linearLayout;
        this.aboutLogo = imageView;
        this.backButton = materialButton;
        this.descriptionTextView = textView;
        this.factorItemsLayout = linearLayout2;
        this.logoGuideline = guideline;
        this.titleTextView = textView2;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static SigninTwoStepOptionsFragmentBinding inflate(LayoutInflater layoutInflater) {
        // Inflates detached, with no parent to supply layout params.
        return inflate(layoutInflater, null, false);
    }

    public static SigninTwoStepOptionsFragmentBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // viewGroup only supplies layout params here; addView runs only when attachToParent is
        // true and then needs viewGroup to be non-null.
        View inflate = layoutInflater.inflate(R.layout.signin_two_step_options_fragment, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static SigninTwoStepOptionsFragmentBinding bind(View view) {
        // id is overwritten before every lookup, keeping the latest tried ID for the error
        // message.
        int id = R.id.aboutLogo;
        ImageView imageView = (ImageView) view.findViewById(id);
        if (imageView != null) {
            id = R.id.backButton;
            MaterialButton materialButton = (MaterialButton) view.findViewById(id);
            if (materialButton != null) {
                id = R.id.descriptionTextView;
                TextView textView = (TextView) view.findViewById(id);
                if (textView != null) {
                    id = R.id.factorItemsLayout;
                    LinearLayout linearLayout = (LinearLayout) view.findViewById(id);
                    if (linearLayout != null) {
                        id = R.id.logoGuideline;
                        Guideline guideline = (Guideline) view.findViewById(id);
                        if (guideline != null) {
                            id = R.id.titleTextView;
                            TextView textView2 = (TextView) view.findViewById(id);
                            if (textView2 != null) {
                                // The root must be a LinearLayout; any other type makes this cast
                                // throw.
                                return new SigninTwoStepOptionsFragmentBinding((LinearLayout) view, imageView, materialButton, textView, linearLayout, guideline, textView2);
                            }
                        }
                    }
                }
            }
        }
        // If, say, factorItemsLayout is missing, id still holds R.id.factorItemsLayout and the
        // guideline and title lookups never run. The message then names that ID's resource.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
