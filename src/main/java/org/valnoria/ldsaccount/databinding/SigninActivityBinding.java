/*
 * Holds typed references to the views of the signin_activity layout. inflate builds the layout and
 * hands it to bind, which looks up the one required child by ID and wraps it together with the
 * root; a missing child makes bind throw.
 */
package org.valnoria.ldsaccount.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import org.valnoria.ldsaccount.R;

public final class SigninActivityBinding implements ViewBinding {
    public final FragmentContainerView mainNavHostFragment;
    private final ConstraintLayout rootView;

    private SigninActivityBinding(ConstraintLayout constraintLayout, FragmentContainerView fragmentContainerView) {
        rootView = constraintLayout;
        mainNavHostFragment = fragmentContainerView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static SigninActivityBinding inflate(LayoutInflater layoutInflater) {
        // With no parent, nothing is attached and no container supplies layout params for the
        // root.
        return inflate(layoutInflater, null, false);
    }

    public static SigninActivityBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The parent is used here only to build layout params; attaching is done separately, so
        // attachToParent true needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.signin_activity, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static SigninActivityBinding bind(View view) {
        int id = R.id.mainNavHostFragment;
        FragmentContainerView fragmentContainerView = (FragmentContainerView) view.findViewById(id);
        if (fragmentContainerView != null) {
            // The root must be a ConstraintLayout, or this cast throws.
            return new SigninActivityBinding((ConstraintLayout) view, fragmentContainerView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
