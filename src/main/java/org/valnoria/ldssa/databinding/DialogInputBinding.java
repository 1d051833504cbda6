/*
 * Pairs a dialog's FrameLayout root with the TextInputEditText inside it; getRoot returns the
 * stored FrameLayout.
 */
package org.valnoria.ldssa.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;

public final class DialogInputBinding implements ViewBinding {
    public final FrameLayout rootView;

    public final TextInputEditText inputEditText;

    public DialogInputBinding(FrameLayout rootView, TextInputEditText inputEditText, int i) {
        this.rootView = rootView;
        this.inputEditText = inputEditText;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

}
