package org.valnoria.ldssa.ux.imageoftheweek.shareimage;

import androidx.compose.animation.core.Animation;

import kotlinx.coroutines.flow.ReadonlyStateFlow;

import org.valnoria.ldssa.ux.home.GetHomeUiStateUseCase$$ExternalSyntheticLambda10;
import org.valnoria.ldssa.ux.home.GetHomeUiStateUseCase$onSignInClick$1$$ExternalSyntheticLambda3;
import org.valnoria.ldssa.ux.image.ImageViewerFragment$$ExternalSyntheticLambda0;

/**
 * State and callbacks for the share-image screen: nine read-only flows, seven change handlers, two
 * color-click handlers, a share handler and a bottom-sheet reset. All twenty fields must be
 * non-null, because equals and hashCode dereference each one.
 */
public final class ShareImageUiState {
    /**
     * The nine flows share one type. Swapping two of them in the constructor still compiles, so
     * the argument order must follow the field order.
     */
    public final ReadonlyStateFlow imageOfTheWeekUiDataFlow;
    public final ReadonlyStateFlow layoutTypeFlow;

    public final ReadonlyStateFlow quoteTypeFlow;

    public final ReadonlyStateFlow quotePositionTypeFlow;

    public final ReadonlyStateFlow selectedBackgroundColorFlow;

    public final ReadonlyStateFlow selectedFontColorFlow;

    public final ReadonlyStateFlow fontSizeTypeFlow;
    public final ReadonlyStateFlow exportSizeTypeFlow;

    public final ReadonlyStateFlow bottomSheetUiDataFlow;

    /**
     * These seven handlers also share one type, so the compiler cannot catch two of them passed in
     * the wrong order.
     */
    public final GetHomeUiStateUseCase$$ExternalSyntheticLambda10 onLayoutTypeChange;
    public final GetHomeUiStateUseCase$$ExternalSyntheticLambda10 onQuoteTypeChange;
    public final GetHomeUiStateUseCase$$ExternalSyntheticLambda10 onQuotePositionChange;
    public final GetHomeUiStateUseCase$$ExternalSyntheticLambda10 onBackgroundColorChange;
    public final GetHomeUiStateUseCase$$ExternalSyntheticLambda10 onFontColorChange;
    public final GetHomeUiStateUseCase$$ExternalSyntheticLambda10 onFontSizeChange;
    public final GetHomeUiStateUseCase$$ExternalSyntheticLambda10 onExportSizeChange;

    /**
     * Color-click handlers, kept apart from the change handlers above and typed separately.
     */
    public final GetShareImageUiStateUseCase$$ExternalSyntheticLambda10 onBackgroundColorClick;

    public final GetShareImageUiStateUseCase$$ExternalSyntheticLambda10 onFontColorClick;
    public final ImageViewerFragment$$ExternalSyntheticLambda0 onShareClick;
    public final GetHomeUiStateUseCase$onSignInClick$1$$ExternalSyntheticLambda3 resetBottomSheetUiData;

    /**
     * Arguments map one-to-one to fields, in declaration order. The references are stored as
     * given.
     */
    public ShareImageUiState(ReadonlyStateFlow imageOfTheWeekUiDataFlow, ReadonlyStateFlow layoutTypeFlow, ReadonlyStateFlow quoteTypeFlow, ReadonlyStateFlow quotePositionTypeFlow, ReadonlyStateFlow selectedBackgroundColorFlow, ReadonlyStateFlow selectedFontColorFlow, ReadonlyStateFlow fontSizeTypeFlow, ReadonlyStateFlow exportSizeTypeFlow, ReadonlyStateFlow bottomSheetUiDataFlow, GetHomeUiStateUseCase$$ExternalSyntheticLambda10 onLayoutTypeChange, GetHomeUiStateUseCase$$ExternalSyntheticLambda10 onQuoteTypeChange, GetHomeUiStateUseCase$$ExternalSyntheticLambda10 onQuotePositionChange, GetHomeUiStateUseCase$$ExternalSyntheticLambda10 onBackgroundColorChange, GetHomeUiStateUseCase$$ExternalSyntheticLambda10 onFontColorChange, GetHomeUiStateUseCase$$ExternalSyntheticLambda10 onFontSizeChange, GetHomeUiStateUseCase$$ExternalSyntheticLambda10 onExportSizeChange, GetShareImageUiStateUseCase$$ExternalSyntheticLambda10 onBackgroundColorClick, GetShareImageUiStateUseCase$$ExternalSyntheticLambda10 onFontColorClick, ImageViewerFragment$$ExternalSyntheticLambda0 onShareClick, GetHomeUiStateUseCase$onSignInClick$1$$ExternalSyntheticLambda3 resetBottomSheetUiData) {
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
        // Compares all twenty fields in declaration order and stops at the first mismatch. A field
        // added to the class must be added here, in hashCode and in toString.
        return this.imageOfTheWeekUiDataFlow.equals(that.imageOfTheWeekUiDataFlow) && this.layoutTypeFlow.equals(that.layoutTypeFlow) && this.quoteTypeFlow.equals(that.quoteTypeFlow) && this.quotePositionTypeFlow.equals(that.quotePositionTypeFlow) && this.selectedBackgroundColorFlow.equals(that.selectedBackgroundColorFlow) && this.selectedFontColorFlow.equals(that.selectedFontColorFlow) && this.fontSizeTypeFlow.equals(that.fontSizeTypeFlow) && this.exportSizeTypeFlow.equals(that.exportSizeTypeFlow) && this.bottomSheetUiDataFlow.equals(that.bottomSheetUiDataFlow) && this.onLayoutTypeChange.equals(that.onLayoutTypeChange) && this.onQuoteTypeChange.equals(that.onQuoteTypeChange) && this.onQuotePositionChange.equals(that.onQuotePositionChange) && this.onBackgroundColorChange.equals(that.onBackgroundColorChange) && this.onFontColorChange.equals(that.onFontColorChange) && this.onFontSizeChange.equals(that.onFontSizeChange) && this.onExportSizeChange.equals(that.onExportSizeChange) && this.onBackgroundColorClick.equals(that.onBackgroundColorClick) && this.onFontColorClick.equals(that.onFontColorClick) && this.onShareClick.equals(that.onShareClick) && this.resetBottomSheetUiData.equals(that.resetBottomSheetUiData);
    }

    @Override
    public final int hashCode() {
        // Starts from imageOfTheWeekUiDataFlow and folds every other field in declaration order,
        // multiplying by 31 at each step. Reordering fields changes the hash values, and any field
        // left out of the hash must also be left out of equals to keep the two consistent.
        return this.resetBottomSheetUiData.hashCode() + ((this.onShareClick.hashCode() + ((this.onFontColorClick.hashCode() + ((this.onBackgroundColorClick.hashCode() + ((this.onExportSizeChange.hashCode() + ((this.onFontSizeChange.hashCode() + ((this.onFontColorChange.hashCode() + ((this.onBackgroundColorChange.hashCode() + ((this.onQuotePositionChange.hashCode() + ((this.onQuoteTypeChange.hashCode() + ((this.onLayoutTypeChange.hashCode() + Animation.m(this.bottomSheetUiDataFlow, Animation.m(this.exportSizeTypeFlow, Animation.m(this.fontSizeTypeFlow, Animation.m(this.selectedFontColorFlow, Animation.m(this.selectedBackgroundColorFlow, Animation.m(this.quotePositionTypeFlow, Animation.m(this.quoteTypeFlow, Animation.m(this.layoutTypeFlow, this.imageOfTheWeekUiDataFlow.hashCode() * 31, 31), 31), 31), 31), 31), 31), 31), 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        // Lists the fields in declaration order, with the same names as in the constructor.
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
        sb.append(")");
        return sb.toString();
    }
}
