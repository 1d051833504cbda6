/*
 * Binds the text_input layout, whose root TextInputLayout wraps one TextInputEditText. inflate
 * builds the layout and passes its root to bind, which finds the edit text by id and either
 * returns a binding or throws an exception naming the missing id.
 */
package org.valnoria.documenteditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import org.valnoria.ldssa.R;

/**
 * View binding for the text_input layout: one text field in its input layout.
 */
public final class TextInputBinding implements ViewBinding {
    public final TextInputLayout rootView;
    public final TextInputEditText textEditText;
    public final TextInputLayout textLayout;

    private TextInputBinding(TextInputLayout rootView, TextInputEditText textEditText, TextInputLayout textLayout) {
        this.rootView = rootView;
        this.textEditText = textEditText;
        this.textLayout = textLayout;
    }

    @Override
    public TextInputLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching, so the root gets no layout params from a
     * parent.
     */
    public static TextInputBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TextInputBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.text_input, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TextInputBinding bind(View rootView) {
        int id = R.id.textEditText;
        TextInputEditText textEditText = ViewBindings.findChildViewById(rootView, id);
        if (textEditText != null) {
            // The root is also the text layout, so rootView and textLayout are the same view; the
            // cast fails if the layout's root is of another type.
            TextInputLayout textLayout = (TextInputLayout) rootView;
            return new TextInputBinding(textLayout, textEditText, textLayout);
        }
        // Reached only when the edit text is absent from the layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
