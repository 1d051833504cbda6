/*
 * Holds what a colour-picking bottom sheet needs: a title, flows of the selected colour group and
 * sub-colour, and callbacks for picking either. Instances are immutable and compare, hash and
 * print by all five fields.
 */
package org.valnoria.ldssa.ux.imageoftheweek.shareimage;

import androidx.compose.animation.core.Animation;

import kotlinx.coroutines.flow.StateFlow;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import org.valnoria.ldssa.shared.model.domain.type.color.ChurchColorsType;
import org.valnoria.ldssa.shared.model.domain.type.imageoftheweek.ImageOfTheWeekColorGroupType;

public final class ShareImageBottomSheetUiData {
    public final String titleText;

    public final StateFlow<ImageOfTheWeekColorGroupType> selectedColorFlow;

    public final StateFlow<ChurchColorsType> selectedSubColorFlow;

    /**
     * Called with the colour group the user picks; its type matches selectedColorFlow.
     */
    public final Function1<ImageOfTheWeekColorGroupType, Unit> onColorClick;

    public final Function1<ChurchColorsType, Unit> onSubColorClick;

    /**
     * Stores arguments without checks, but equals and hashCode dereference every field, so a null
     * argument makes them throw NullPointerException; toString prints such a field as null.
     */
    public ShareImageBottomSheetUiData(String titleText, StateFlow<ImageOfTheWeekColorGroupType> selectedColorFlow, StateFlow<ChurchColorsType> selectedSubColorFlow, Function1<ImageOfTheWeekColorGroupType, Unit> onColorClick, Function1<ChurchColorsType, Unit> onSubColorClick) {
        this.titleText = titleText;
        this.selectedColorFlow = selectedColorFlow;
        this.selectedSubColorFlow = selectedSubColorFlow;
        this.onColorClick = onColorClick;
        this.onSubColorClick = onSubColorClick;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ShareImageBottomSheetUiData)) return false;
        ShareImageBottomSheetUiData that = (ShareImageBottomSheetUiData) other;
        // Fields are compared in declaration order and the first mismatch ends the check. Because
        // callbacks use their own equals, two instances with equal flows but different callback
        // objects are not equal.
        return this.titleText.equals(that.titleText) && this.selectedColorFlow.equals(that.selectedColorFlow) && this.selectedSubColorFlow.equals(that.selectedSubColorFlow) && this.onColorClick.equals(that.onColorClick) && this.onSubColorClick.equals(that.onSubColorClick);
    }

    @Override
    public final int hashCode() {
        int result = titleText.hashCode();
        // Starts from titleText's hash times 31 and folds in both flows through Animation.m. It
        // then adds onColorClick's hash, multiplies by 31 and adds onSubColorClick's hash last.
        return onSubColorClick.hashCode() + ((onColorClick.hashCode() + Animation.m(selectedSubColorFlow, Animation.m(selectedColorFlow, result * 31, 31), 31)) * 31);
    }

    @Override
    public final String toString() {
        return "ShareImageBottomSheetUiData(titleText=" + titleText + ", selectedColorFlow=" + selectedColorFlow + ", selectedSubColorFlow=" + selectedSubColorFlow + ", onColorClick=" + onColorClick + ", onSubColorClick=" + onSubColorClick + ")";
    }
}
