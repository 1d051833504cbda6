/*
 * Bundles the views of a highlight palette dialog into one object, so callers reach each view
 * through a final field instead of looking it up. The constructor stores each argument in the
 * field of the same name without checking it. getRoot hands back the LinearLayout that holds them
 * all. Ten fields are HighlightColorIndicator, three are IndicatorImageSelection, five recent
 * slots are HighlightStyleIndicator, and one is a Toolbar.
 */
package org.valnoria.ldssa.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import org.valnoria.ldssa.ui.widget.HighlightColorIndicator;
import org.valnoria.ldssa.ui.widget.HighlightStyleIndicator;
import org.valnoria.ldssa.ui.widget.IndicatorImageSelection;

public final class HighlightPaletteDialogBinding implements ViewBinding {
    /**
     * This container is the only view getRoot exposes; every other field is a separate reference
     * stored next to it.
     */
    public final LinearLayout rootView;
    public final HighlightColorIndicator blueColorIndicator;
    public final HighlightColorIndicator brownColorIndicator;
    public final IndicatorImageSelection clearIndicator;
    public final HighlightColorIndicator darkBlueColorIndicator;
    public final IndicatorImageSelection fillIndicator;
    public final HighlightColorIndicator grayColorIndicator;
    public final HighlightColorIndicator greenColorIndicator;
    public final HighlightColorIndicator orangeColorIndicator;
    public final HighlightColorIndicator pinkColorIndicator;
    public final HighlightColorIndicator purpleColorIndicator;
    /**
     * The five recent slots are numbered 1 to 5 only by their field names; nothing in this class
     * fills, orders or rotates them.
     */
    public final HighlightStyleIndicator recent1ColorIndicator;
    public final HighlightStyleIndicator recent2ColorIndicator;
    public final HighlightStyleIndicator recent3ColorIndicator;
    public final HighlightStyleIndicator recent4ColorIndicator;
    public final HighlightStyleIndicator recent5ColorIndicator;
    public final HighlightColorIndicator redColorIndicator;
    public final Toolbar toolbar;
    public final IndicatorImageSelection underlineIndicator;
    public final HighlightColorIndicator yellowColorIndicator;

    /**
     * Arguments come rootView first, then in alphabetical order of field name, not grouped by
     * widget type. Many neighbouring parameters share a type, so swapping two of them still
     * compiles and wires the wrong view. Keep this order in step with the call site. No argument
     * is null-checked, so a null passed here shows up only when a caller uses that field.
     */
    public HighlightPaletteDialogBinding(LinearLayout rootView, HighlightColorIndicator blueColorIndicator, HighlightColorIndicator brownColorIndicator, IndicatorImageSelection clearIndicator, HighlightColorIndicator darkBlueColorIndicator, IndicatorImageSelection fillIndicator, HighlightColorIndicator grayColorIndicator, HighlightColorIndicator greenColorIndicator, HighlightColorIndicator orangeColorIndicator, HighlightColorIndicator pinkColorIndicator, HighlightColorIndicator purpleColorIndicator, HighlightStyleIndicator recent1ColorIndicator, HighlightStyleIndicator recent2ColorIndicator, HighlightStyleIndicator recent3ColorIndicator, HighlightStyleIndicator recent4ColorIndicator, HighlightStyleIndicator recent5ColorIndicator, HighlightColorIndicator redColorIndicator, Toolbar toolbar, IndicatorImageSelection underlineIndicator, HighlightColorIndicator yellowColorIndicator) {
        this.rootView = rootView;
        this.blueColorIndicator = blueColorIndicator;
        this.brownColorIndicator = brownColorIndicator;
        this.clearIndicator = clearIndicator;
        this.darkBlueColorIndicator = darkBlueColorIndicator;
        this.fillIndicator = fillIndicator;
        this.grayColorIndicator = grayColorIndicator;
        this.greenColorIndicator = greenColorIndicator;
        this.orangeColorIndicator = orangeColorIndicator;
        this.pinkColorIndicator = pinkColorIndicator;
        this.purpleColorIndicator = purpleColorIndicator;
        this.recent1ColorIndicator = recent1ColorIndicator;
        this.recent2ColorIndicator = recent2ColorIndicator;
        this.recent3ColorIndicator = recent3ColorIndicator;
        this.recent4ColorIndicator = recent4ColorIndicator;
        this.recent5ColorIndicator = recent5ColorIndicator;
        this.redColorIndicator = redColorIndicator;
        this.toolbar = toolbar;
        this.underlineIndicator = underlineIndicator;
        this.yellowColorIndicator = yellowColorIndicator;
    }

    /**
     * Satisfies ViewBinding by returning the stored root unchanged; it creates nothing and returns
     * null only if null was passed in.
     */
    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
