/*
 * Holds the views of a formatting control strip as final fields, set once by the constructor:
 * alignment, bold, italic, underline and list image views, plus a separator view and an inner
 * LinearLayout. Callers reach each view through its public field, and getRoot returns the outer
 * LinearLayout.
 */
package org.valnoria.documenteditor.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class DocumentEditorControlsBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageView alignCenterImageView;
    public final ImageView alignFullImageView;
    public final ImageView alignLeftImageView;
    public final ImageView alignRightImageView;
    public final ImageView boldImageView;
    public final LinearLayout controlsLayout;
    public final ImageView italicImageView;
    public final ImageView orderedListImageView;
    public final View topHorizontalSeparator;
    public final ImageView underlineImageView;
    public final ImageView unorderedListImageView;

    // The extra image views are accepted but not kept.
    public DocumentEditorControlsBinding(LinearLayout rootView, ImageView alignCenterImageView, ImageView alignFullImageView, ImageView alignLeftImageView, ImageView alignRightImageView, ImageView boldImageView, ImageView extraImageView1, LinearLayout controlsLayout, ImageView extraImageView2, ImageView extraImageView3, ImageView extraImageView4, ImageView italicImageView, ImageView extraImageView5, ImageView orderedListImageView, ImageView extraImageView6, View topHorizontalSeparator, ImageView underlineImageView, ImageView unorderedListImageView) {
        // Parameters do not follow field order, because the six unkept views sit between the kept
        // ones. A caller passing arguments by position must match this exact sequence: for
        // example, controlsLayout is the eighth argument and italicImageView the twelfth.
        this.rootView = rootView;
        this.alignCenterImageView = alignCenterImageView;
        this.alignFullImageView = alignFullImageView;
        this.alignLeftImageView = alignLeftImageView;
        this.alignRightImageView = alignRightImageView;
        this.boldImageView = boldImageView;
        this.controlsLayout = controlsLayout;
        this.italicImageView = italicImageView;
        this.orderedListImageView = orderedListImageView;
        this.topHorizontalSeparator = topHorizontalSeparator;
        this.underlineImageView = underlineImageView;
        this.unorderedListImageView = unorderedListImageView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        // Returns the outermost layout given first to the constructor, not controlsLayout, which
        // is held in its own field.
        return this.rootView;
    }
}
