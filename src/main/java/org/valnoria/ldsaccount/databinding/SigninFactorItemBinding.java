/*
 * Gives typed access to the signin_factor_item layout: a ConstraintLayout root holding a title and
 * a subtitle TextView. inflate builds the layout and passes it to bind, which finds both text
 * views by ID and throws if either is absent.
 */
package org.valnoria.ldsaccount.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import org.valnoria.ldsaccount.R;

public final class SigninFactorItemBinding implements ViewBinding {
    /**
     * Same object as rootView; bind passes the root for both.
     */
    public final ConstraintLayout linearLayout;
    private final ConstraintLayout rootView;
    public final TextView subtitleTextView;
    public final TextView titleTextView;

    private SigninFactorItemBinding(ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, TextView textView, TextView textView2) {
        rootView = constraintLayout;
        linearLayout = constraintLayout2;
        subtitleTextView = textView;
        titleTextView = textView2;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static SigninFactorItemBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static SigninFactorItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflating against viewGroup lets it supply layout params; the view is added only when
        // attachToParent is true, which then needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.signin_factor_item, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static SigninFactorItemBinding bind(View view) {
        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        int id = R.id.subtitleTextView;
        TextView textView = (TextView) view.findViewById(id);
        if (textView != null) {
            // id is reassigned before each lookup so the exception below names the view that was
            // not found.
            id = R.id.titleTextView;
            TextView textView2 = (TextView) view.findViewById(id);
            if (textView2 != null) {
                return new SigninFactorItemBinding(constraintLayout, constraintLayout, textView, textView2);
            }
        }
        // Reached when either lookup returns null; the message holds the full resource name of the
        // last ID tried.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
