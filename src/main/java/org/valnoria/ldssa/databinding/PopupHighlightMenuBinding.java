/*
 * Holds the LinearLayout root of the highlight popup menu and three of its TextViews, for the
 * define, mark and remove entries. The constructor only stores views it is given, and getRoot
 * returns the root.
 */
package org.valnoria.ldssa.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class PopupHighlightMenuBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final TextView defineHighlightMenuTextView;

    public final TextView markHighlightMenuTextView;

    public final TextView removeHighlightMenuTextView;

    /**
     * Counting the root as argument one, define is argument four, mark argument six and remove
     * argument eight, so callers must place those three TextViews at exactly those positions among
     * the ten.
     */
    public PopupHighlightMenuBinding(LinearLayout rootView,
                                     TextView unusedTextView1,
                                     TextView unusedTextView2,
                                     TextView defineHighlightMenuTextView,
                                     TextView unusedTextView3,
                                     TextView markHighlightMenuTextView,
                                     TextView unusedTextView4,
                                     TextView removeHighlightMenuTextView,
                                     TextView unusedTextView5,
                                     TextView unusedTextView6,
                                     TextView unusedTextView7) {
        this.rootView = rootView;
        this.defineHighlightMenuTextView = defineHighlightMenuTextView;
        this.markHighlightMenuTextView = markHighlightMenuTextView;
        this.removeHighlightMenuTextView = removeHighlightMenuTextView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

}
