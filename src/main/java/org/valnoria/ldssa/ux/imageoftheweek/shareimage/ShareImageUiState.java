/*
 * Bundles every input of the share-image screen. Read-only StateFlows carry the image data,
 * layout, quote, quote position, background and font colours, font size, export size and
 * bottom-sheet contents. Callbacks carry each setting change, the two colour-button clicks,
 * sharing and the bottom-sheet reset back to whoever built the instance. The class has no logic of
 * its own: it is immutable and compares, hashes and prints by all twenty fields in declaration
 * order.
 */
package org.valnoria.ldssa.ux.imageoftheweek.shareimage;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import androidx.compose.animation.core.Animation;

import kotlinx.coroutines.flow.StateFlow;

import android.app.Activity;
import androidx.compose.ui.graphics.ImageBitmap;
import kotlin.Unit;
import org.valnoria.ldssa.model.repository.ImageOfTheWeekUiData;
import org.valnoria.ldssa.shared.model.domain.type.color.ChurchColorsType;
import org.valnoria.ldssa.shared.model.domain.type.imageoftheweek.ImageOfTheWeekExportSizeType;
import org.valnoria.ldssa.shared.model.domain.type.imageoftheweek.ImageOfTheWeekFontSizeType;
import org.valnoria.ldssa.shared.model.domain.type.imageoftheweek.ImageOfTheWeekLayoutType;
import org.valnoria.ldssa.shared.model.domain.type.imageoftheweek.ImageOfTheWeekQuotePositionType;
import org.valnoria.ldssa.shared.model.domain.type.imageoftheweek.ImageOfTheWeekQuoteType;


public final class ShareImageUiState {
    /**
     * First field, so it seeds hashCode with its hash times 31 and leads both equals and toString.
     */
    public final StateFlow<ImageOfTheWeekUiData> imageOfTheWeekUiDataFlow;
    public final StateFlow<ImageOfTheWeekLayoutType> layoutTypeFlow;

    public final StateFlow<ImageOfTheWeekQuoteType> quoteTypeFlow;

    public final StateFlow<ImageOfTheWeekQuotePositionType> quotePositionTypeFlow;

    /**
     * Shares the type ChurchColorsType with selectedFontColorFlow, and the constructor takes the
     * two side by side, so swapped arguments still compile.
     */
    public final StateFlow<ChurchColorsType> selectedBackgroundColorFlow;

    public final StateFlow<ChurchColorsType> selectedFontColorFlow;

    public final StateFlow<ImageOfTheWeekFontSizeType> fontSizeTypeFlow;
    public final StateFlow<ImageOfTheWeekExportSizeType> exportSizeTypeFlow;

    /**
     * Carries ShareImageBottomSheetUiData, which holds its own title, selected-colour flows and
     * click callbacks for the colour sheet, apart from the colour flows above.
     */
    public final StateFlow<ShareImageBottomSheetUiData> bottomSheetUiDataFlow;

    /**
     * One Function1 per setting, each taking a value of the type that the matching flow emits.
     */
    public final Function1<ImageOfTheWeekLayoutType, Unit> onLayoutTypeChange;
    public final Function1<ImageOfTheWeekQuoteType, Unit> onQuoteTypeChange;
    public final Function1<ImageOfTheWeekQuotePositionType, Unit> onQuotePositionChange;
    /**
     * Same parameter type as onFontColorChange, so a mix-up between the two is not caught by the
     * compiler.
     */
    public final Function1<ChurchColorsType, Unit> onBackgroundColorChange;
    public final Function1<ChurchColorsType, Unit> onFontColorChange;
    public final Function1<ImageOfTheWeekFontSizeType, Unit> onFontSizeChange;
    public final Function1<ImageOfTheWeekExportSizeType, Unit> onExportSizeChange;

    /**
     * onBackgroundColorClick, onFontColorClick and resetBottomSheetUiData are all Function0<Unit>,
     * so the compiler treats their constructor positions as interchangeable and their order must
     * be kept by hand.
     */
    public final Function0<Unit> onBackgroundColorClick;

    public final Function0<Unit> onFontColorClick;
    /**
     * Receives an Activity and an ImageBitmap when invoked; the state itself holds neither.
     */
    public final Function2<Activity, ImageBitmap, Unit> onShareClick;
    public final Function0<Unit> resetBottomSheetUiData;

    /**
     * Takes all twenty values by position in declaration order and stores them without checks. A
     * null argument is kept as is and later makes equals and hashCode throw NullPointerException,
     * while toString prints it as null.
     */
    public ShareImageUiState(StateFlow<ImageOfTheWeekUiData> imageOfTheWeekUiDataFlow, StateFlow<ImageOfTheWeekLayoutType> layoutTypeFlow, StateFlow<ImageOfTheWeekQuoteType> quoteTypeFlow, StateFlow<ImageOfTheWeekQuotePositionType> quotePositionTypeFlow, StateFlow<ChurchColorsType> selectedBackgroundColorFlow, StateFlow<ChurchColorsType> selectedFontColorFlow, StateFlow<ImageOfTheWeekFontSizeType> fontSizeTypeFlow, StateFlow<ImageOfTheWeekExportSizeType> exportSizeTypeFlow, StateFlow<ShareImageBottomSheetUiData> bottomSheetUiDataFlow, Function1<ImageOfTheWeekLayoutType, Unit> onLayoutTypeChange, Function1<ImageOfTheWeekQuoteType, Unit> onQuoteTypeChange, Function1<ImageOfTheWeekQuotePositionType, Unit> onQuotePositionChange, Function1<ChurchColorsType, Unit> onBackgroundColorChange, Function1<ChurchColorsType, Unit> onFontColorChange, Function1<ImageOfTheWeekFontSizeType, Unit> onFontSizeChange, Function1<ImageOfTheWeekExportSizeType, Unit> onExportSizeChange, Function0<Unit> onBackgroundColorClick, Function0<Unit> onFontColorClick, Function2<Activity, ImageBitmap, Unit> onShareClick, Function0<Unit> resetBottomSheetUiData) {
        this.imageOfTheWeekUiDataFlow = imageOfTheWeekUiDataFlow;
        this.layoutTypeFlow = layoutTypeFlow;
        this.quoteTypeFlow = quoteTypeFlow;
        this.quotePositionTypeFlow = quotePositionTypeFlow;
        this.selectedBackgroundColorFlow = selectedBackgroundColorFlow;
        this.selectedFontColorFlow = selectedFontColorFlow;
        this.fontSizeTypeFlow = fontSizeTypeFlow;
        this.exportSizeTypeFlow = exportSizeTypeFlow;
        this.bottomSheetUiDataFlow = bottomSheetUiDataFlow;
        this.onLayoutTypeChange = onLayoutTypeChange;
        this.onQuoteTypeChange = onQuoteTypeChange;
        this.onQuotePositionChange = onQuotePositionChange;
        this.onBackgroundColorChange = onBackgroundColorChange;
        this.onFontColorChange = onFontColorChange;
        this.onFontSizeChange = onFontSizeChange;
        this.onExportSizeChange = onExportSizeChange;
        this.onBackgroundColorClick = onBackgroundColorClick;
        this.onFontColorClick = onFontColorClick;
        this.onShareClick = onShareClick;
        this.resetBottomSheetUiData = resetBottomSheetUiData;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ShareImageUiState)) return false;
        ShareImageUiState that = (ShareImageUiState) other;
        // Compares field by field in declaration order with &&, so the first unequal field ends
        // the check. Callbacks use their own equals, so states built with different callback
        // objects can differ even when every flow matches.
        return this.imageOfTheWeekUiDataFlow.equals(that.imageOfTheWeekUiDataFlow) && this.layoutTypeFlow.equals(that.layoutTypeFlow) && this.quoteTypeFlow.equals(that.quoteTypeFlow) && this.quotePositionTypeFlow.equals(that.quotePositionTypeFlow) && this.selectedBackgroundColorFlow.equals(that.selectedBackgroundColorFlow) && this.selectedFontColorFlow.equals(that.selectedFontColorFlow) && this.fontSizeTypeFlow.equals(that.fontSizeTypeFlow) && this.exportSizeTypeFlow.equals(that.exportSizeTypeFlow) && this.bottomSheetUiDataFlow.equals(that.bottomSheetUiDataFlow) && this.onLayoutTypeChange.equals(that.onLayoutTypeChange) && this.onQuoteTypeChange.equals(that.onQuoteTypeChange) && this.onQuotePositionChange.equals(that.onQuotePositionChange) && this.onBackgroundColorChange.equals(that.onBackgroundColorChange) && this.onFontColorChange.equals(that.onFontColorChange) && this.onFontSizeChange.equals(that.onFontSizeChange) && this.onExportSizeChange.equals(that.onExportSizeChange) && this.onBackgroundColorClick.equals(that.onBackgroundColorClick) && this.onFontColorClick.equals(that.onFontColorClick) && this.onShareClick.equals(that.onShareClick) && this.resetBottomSheetUiData.equals(that.resetBottomSheetUiData);
    }

    @Override
    public final int hashCode() {
        // Seeds with imageOfTheWeekUiDataFlow's hash times 31, then passes it through nested
        // Animation.m calls for the eight other flows, from layoutTypeFlow to
        // bottomSheetUiDataFlow. For each callback up to onShareClick it adds that hash and
        // multiplies by 31. resetBottomSheetUiData's hash is added last without a multiply. Equal
        // states hash alike as long as each field's hashCode agrees with its equals.
        return this.resetBottomSheetUiData.hashCode() + ((this.onShareClick.hashCode() + ((this.onFontColorClick.hashCode() + ((this.onBackgroundColorClick.hashCode() + ((this.onExportSizeChange.hashCode() + ((this.onFontSizeChange.hashCode() + ((this.onFontColorChange.hashCode() + ((this.onBackgroundColorChange.hashCode() + ((this.onQuotePositionChange.hashCode() + ((this.onQuoteTypeChange.hashCode() + ((this.onLayoutTypeChange.hashCode() + Animation.m(this.bottomSheetUiDataFlow, Animation.m(this.exportSizeTypeFlow, Animation.m(this.fontSizeTypeFlow, Animation.m(this.selectedFontColorFlow, Animation.m(this.selectedBackgroundColorFlow, Animation.m(this.quotePositionTypeFlow, Animation.m(this.quoteTypeFlow, Animation.m(this.layoutTypeFlow, this.imageOfTheWeekUiDataFlow.hashCode() * 31, 31), 31), 31), 31), 31), 31), 31), 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        // Labels are literal strings, so a renamed field keeps its old label here until this text
        // is edited as well.
        StringBuilder sb = new StringBuilder("ShareImageUiState(imageOfTheWeekUiDataFlow=");
        sb.append(this.imageOfTheWeekUiDataFlow);
        sb.append(", layoutTypeFlow=");
        sb.append(this.layoutTypeFlow);
        sb.append(", quoteTypeFlow=");
        sb.append(this.quoteTypeFlow);
        sb.append(", quotePositionTypeFlow=");
        sb.append(this.quotePositionTypeFlow);
        sb.append(", selectedBackgroundColorFlow=");
        sb.append(this.selectedBackgroundColorFlow);
        sb.append(", selectedFontColorFlow=");
        sb.append(this.selectedFontColorFlow);
        sb.append(", fontSizeTypeFlow=");
        sb.append(this.fontSizeTypeFlow);
        sb.append(", exportSizeTypeFlow=");
        sb.append(this.exportSizeTypeFlow);
        sb.append(", bottomSheetUiDataFlow=");
        sb.append(this.bottomSheetUiDataFlow);
        sb.append(", onLayoutTypeChange=");
        sb.append(this.onLayoutTypeChange);
        sb.append(", onQuoteTypeChange=");
        sb.append(this.onQuoteTypeChange);
        sb.append(", onQuotePositionChange=");
        sb.append(this.onQuotePositionChange);
        sb.append(", onBackgroundColorChange=");
        sb.append(this.onBackgroundColorChange);
        sb.append(", onFontColorChange=");
        sb.append(this.onFontColorChange);
        sb.append(", onFontSizeChange=");
        sb.append(this.onFontSizeChange);
        sb.append(", onExportSizeChange=");
        sb.append(this.onExportSizeChange);
        sb.append(", onBackgroundColorClick=");
        sb.append(this.onBackgroundColorClick);
        sb.append(", onFontColorClick=");
        sb.append(this.onFontColorClick);
        sb.append(", onShareClick=");
        sb.append(this.onShareClick);
        sb.append(", resetBottomSheetUiData=");
        sb.append(this.resetBottomSheetUiData);
        // Closes the parenthesis opened with the class name, giving ShareImageUiState(name=value,
        // ...) with all twenty pairs.
        sb.append(")");
        return sb.toString();
    }
}
