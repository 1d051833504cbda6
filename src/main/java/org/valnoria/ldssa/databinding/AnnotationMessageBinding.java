package org.valnoria.ldssa.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class AnnotationMessageBinding implements ViewBinding {
    public final CardView rootView;

    public final TextView messageTextView;

    public final TextView titleTextView;

    public AnnotationMessageBinding(CardView rootView, TextView messageTextView,
                                    TextView titleTextView) {
        this.rootView = rootView;
        this.messageTextView = messageTextView;
        this.titleTextView = titleTextView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

}
