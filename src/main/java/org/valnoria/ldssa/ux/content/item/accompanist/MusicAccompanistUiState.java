/*
 * Bundles a music accompanist screen's state and callbacks into one immutable value. It holds ten
 * StateFlow fields that a reader collects for current values, and eleven Kotlin function fields
 * that the reader invokes to report user actions. The constructor only stores its arguments, and
 * every field is public and final, so a holder never changes after it is built. equals, hashCode
 * and toString each cover all twenty-one fields in declaration order. Two holders therefore match
 * only when every pair of fields compares equal.
 */
package org.valnoria.ldssa.ux.content.item.accompanist;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import androidx.compose.animation.core.Animation;

import kotlinx.coroutines.flow.StateFlow;
import kotlin.Unit;
import org.valnoria.ldssa.shared.model.domain.content.ContentMusicXmlDisplayOptionsData;
import org.valnoria.ldssa.shared.model.domain.content.ContentPdfDisplayOptionsData;
import org.valnoria.ldssa.shared.model.domain.type.media.SheetMusicDisplayType;
import org.valnoria.ldssa.ux.content.item.OpenDisplayOptionsData;
import org.valnoria.ldssa.ux.content.item.musicxml.SheetRenderingData;


/**
 * The class is final, so the instanceof test in equals admits only this exact class and equality
 * cannot be altered by a subclass.
 */
public final class MusicAccompanistUiState {
    /**
     * These flows are what the screen reads. A StateFlow always holds a current value, so a reader
     * can take its value at once without waiting for an emission.
     */
    public final StateFlow<AccompanistPageData> accompanistPageDataFlow;
    public final StateFlow<SheetMusicDisplayType> accompanistSheetMusicDisplayTypeFlow;
    /**
     * These are four separate Boolean flows. This holder does not tie their values together, so
     * any combination of true and false can be observed at once.
     */
    public final StateFlow<Boolean> showMusicDownloadPromptFlow;
    public final StateFlow<Boolean> showMusicRestrictedAndUnavailableFlow;
    public final StateFlow<Boolean> showMusicUnavailableFlow;
    public final StateFlow<Boolean> showMusicDownloadingFlow;
    /**
     * Display options come as one flow per format, matching the pair of change callbacks
     * onMusicXmlContentDisplayOptionChanged and onPdfContentDisplayOptionChanged below.
     */
    public final StateFlow<SheetRenderingData> sheetRenderingDataFlow;
    public final StateFlow<ContentMusicXmlDisplayOptionsData> contentMusicXmlDisplayOptionsFlow;
    public final StateFlow<ContentPdfDisplayOptionsData> contentPdfDisplayOptionsFlow;
    public final StateFlow<OpenDisplayOptionsData> openDisplayOptionsFlow;
    /**
     * From here on the fields are callbacks. A Function0 takes no argument, a Function1 takes one,
     * and the typed ones return Unit.
     */
    public final Function0<Unit> onGoToPreviousPage;
    public final Function0<Unit> onGoToNextPage;
    /**
     * Receives a SheetMusicDisplayType, the same type that accompanistSheetMusicDisplayTypeFlow
     * carries.
     */
    public final Function1<SheetMusicDisplayType, Unit> onSheetMusicDisplayTypeClick;
    /**
     * This field and the next are raw Function1, unlike onSheetMusicDisplayTypeClick, so the
     * compiler does not check the type of the argument passed to invoke.
     */
    public final Function1 onMusicXmlContentDisplayOptionChanged;
    public final Function1 onPdfContentDisplayOptionChanged;
    /**
     * openDisplayOptions and closeDisplayOptions are separate callbacks, and neither touches
     * openDisplayOptionsFlow from inside this class, which only stores them.
     */
    public final Function0<Unit> openDisplayOptions;
    public final Function0<Unit> closeDisplayOptions;
    /**
     * Download and cancel callbacks come as one pair per format, PDF and MusicXML.
     */
    public final Function0<Unit> onDownloadPdf;
    public final Function0<Unit> onDownloadMusicXml;
    public final Function0<Unit> onCancelMusicXmlDownload;
    public final Function0<Unit> onCancelPdfDownload;

    /**
     * Stores each argument in the field of the same name with no checks. The StateFlow and
     * function objects are shared by reference with the caller, not copied.
     */
    public MusicAccompanistUiState(StateFlow<AccompanistPageData> accompanistPageDataFlow, StateFlow<SheetMusicDisplayType> accompanistSheetMusicDisplayTypeFlow, StateFlow<Boolean> showMusicDownloadPromptFlow, StateFlow<Boolean> showMusicRestrictedAndUnavailableFlow, StateFlow<Boolean> showMusicUnavailableFlow, StateFlow<Boolean> showMusicDownloadingFlow, StateFlow<SheetRenderingData> sheetRenderingDataFlow, StateFlow<ContentMusicXmlDisplayOptionsData> contentMusicXmlDisplayOptionsFlow, StateFlow<ContentPdfDisplayOptionsData> contentPdfDisplayOptionsFlow, StateFlow<OpenDisplayOptionsData> openDisplayOptionsFlow, Function0<Unit> onGoToPreviousPage, Function0<Unit> onGoToNextPage, Function1<SheetMusicDisplayType, Unit> onSheetMusicDisplayTypeClick, Function1 onMusicXmlContentDisplayOptionChanged, Function1 onPdfContentDisplayOptionChanged, Function0<Unit> openDisplayOptions, Function0<Unit> closeDisplayOptions, Function0<Unit> onDownloadPdf, Function0<Unit> onDownloadMusicXml, Function0<Unit> onCancelMusicXmlDownload, Function0<Unit> onCancelPdfDownload) {
        this.accompanistPageDataFlow = accompanistPageDataFlow;
        this.accompanistSheetMusicDisplayTypeFlow = accompanistSheetMusicDisplayTypeFlow;
        this.showMusicDownloadPromptFlow = showMusicDownloadPromptFlow;
        this.showMusicRestrictedAndUnavailableFlow = showMusicRestrictedAndUnavailableFlow;
        this.showMusicUnavailableFlow = showMusicUnavailableFlow;
        this.showMusicDownloadingFlow = showMusicDownloadingFlow;
        this.sheetRenderingDataFlow = sheetRenderingDataFlow;
        this.contentMusicXmlDisplayOptionsFlow = contentMusicXmlDisplayOptionsFlow;
        this.contentPdfDisplayOptionsFlow = contentPdfDisplayOptionsFlow;
        this.openDisplayOptionsFlow = openDisplayOptionsFlow;
        this.onGoToPreviousPage = onGoToPreviousPage;
        this.onGoToNextPage = onGoToNextPage;
        this.onSheetMusicDisplayTypeClick = onSheetMusicDisplayTypeClick;
        this.onMusicXmlContentDisplayOptionChanged = onMusicXmlContentDisplayOptionChanged;
        this.onPdfContentDisplayOptionChanged = onPdfContentDisplayOptionChanged;
        this.openDisplayOptions = openDisplayOptions;
        this.closeDisplayOptions = closeDisplayOptions;
        this.onDownloadPdf = onDownloadPdf;
        this.onDownloadMusicXml = onDownloadMusicXml;
        this.onCancelMusicXmlDownload = onCancelMusicXmlDownload;
        this.onCancelPdfDownload = onCancelPdfDownload;
    }

    @Override
    public final boolean equals(Object other) {
        // The same-reference case returns before any field is compared.
        if (this == other) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false instead of throwing.
        if (!(other instanceof MusicAccompanistUiState)) {
            return false;
        }
        MusicAccompanistUiState musicAccompanistUiState = (MusicAccompanistUiState) other;
        // Compares all twenty-one fields with their own equals in declaration order and stops at
        // the first mismatch. A null field in this object makes the call throw
        // NullPointerException.
        return this.accompanistPageDataFlow.equals(musicAccompanistUiState.accompanistPageDataFlow) && this.accompanistSheetMusicDisplayTypeFlow.equals(musicAccompanistUiState.accompanistSheetMusicDisplayTypeFlow) && this.showMusicDownloadPromptFlow.equals(musicAccompanistUiState.showMusicDownloadPromptFlow) && this.showMusicRestrictedAndUnavailableFlow.equals(musicAccompanistUiState.showMusicRestrictedAndUnavailableFlow) && this.showMusicUnavailableFlow.equals(musicAccompanistUiState.showMusicUnavailableFlow) && this.showMusicDownloadingFlow.equals(musicAccompanistUiState.showMusicDownloadingFlow) && this.sheetRenderingDataFlow.equals(musicAccompanistUiState.sheetRenderingDataFlow) && this.contentMusicXmlDisplayOptionsFlow.equals(musicAccompanistUiState.contentMusicXmlDisplayOptionsFlow) && this.contentPdfDisplayOptionsFlow.equals(musicAccompanistUiState.contentPdfDisplayOptionsFlow) && this.openDisplayOptionsFlow.equals(musicAccompanistUiState.openDisplayOptionsFlow) && this.onGoToPreviousPage.equals(musicAccompanistUiState.onGoToPreviousPage) && this.onGoToNextPage.equals(musicAccompanistUiState.onGoToNextPage) && this.onSheetMusicDisplayTypeClick.equals(musicAccompanistUiState.onSheetMusicDisplayTypeClick) && this.onMusicXmlContentDisplayOptionChanged.equals(musicAccompanistUiState.onMusicXmlContentDisplayOptionChanged) && this.onPdfContentDisplayOptionChanged.equals(musicAccompanistUiState.onPdfContentDisplayOptionChanged) && this.openDisplayOptions.equals(musicAccompanistUiState.openDisplayOptions) && this.closeDisplayOptions.equals(musicAccompanistUiState.closeDisplayOptions) && this.onDownloadPdf.equals(musicAccompanistUiState.onDownloadPdf) && this.onDownloadMusicXml.equals(musicAccompanistUiState.onDownloadMusicXml) && this.onCancelMusicXmlDownload.equals(musicAccompanistUiState.onCancelMusicXmlDownload) && this.onCancelPdfDownload.equals(musicAccompanistUiState.onCancelPdfDownload);
    }

    @Override
    public final int hashCode() {
        // Uses the same twenty-one fields that equals compares, so equal holders get equal hashes.
        // Read from the innermost call outward: accompanistPageDataFlow's hash is multiplied by
        // 31, and the next nine flows pass through Animation.m with 31 as an argument. Then each
        // callback is folded in as h * 31 + field.hashCode(), ending with onCancelPdfDownload.
        // With a running value of 10 and two callbacks hashing to 2 and 5, that gives (10 * 31 +
        // 2) * 31 + 5 = 9677. Int overflow wraps silently, and a null field throws
        // NullPointerException.
        return this.onCancelPdfDownload.hashCode() + ((this.onCancelMusicXmlDownload.hashCode() + ((this.onDownloadMusicXml.hashCode() + ((this.onDownloadPdf.hashCode() + ((this.closeDisplayOptions.hashCode() + ((this.openDisplayOptions.hashCode() + ((this.onPdfContentDisplayOptionChanged.hashCode() + ((this.onMusicXmlContentDisplayOptionChanged.hashCode() + ((this.onSheetMusicDisplayTypeClick.hashCode() + ((this.onGoToNextPage.hashCode() + ((this.onGoToPreviousPage.hashCode() + Animation.m(this.openDisplayOptionsFlow, Animation.m(this.contentPdfDisplayOptionsFlow, Animation.m(this.contentMusicXmlDisplayOptionsFlow, Animation.m(this.sheetRenderingDataFlow, Animation.m(this.showMusicDownloadingFlow, Animation.m(this.showMusicUnavailableFlow, Animation.m(this.showMusicRestrictedAndUnavailableFlow, Animation.m(this.showMusicDownloadPromptFlow, Animation.m(this.accompanistSheetMusicDisplayTypeFlow, this.accompanistPageDataFlow.hashCode() * 31, 31), 31), 31), 31), 31), 31), 31), 31), 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        // Produces MusicAccompanistUiState(accompanistPageDataFlow=..., ...,
        // onCancelPdfDownload=...) with every field in declaration order.
        // StringBuilder.append(Object) goes through String.valueOf, so a null field prints as null
        // instead of throwing.
        StringBuilder sb = new StringBuilder("MusicAccompanistUiState(accompanistPageDataFlow=");
        sb.append(this.accompanistPageDataFlow);
        sb.append(", accompanistSheetMusicDisplayTypeFlow=");
        sb.append(this.accompanistSheetMusicDisplayTypeFlow);
        sb.append(", showMusicDownloadPromptFlow=");
        sb.append(this.showMusicDownloadPromptFlow);
        sb.append(", showMusicRestrictedAndUnavailableFlow=");
        sb.append(this.showMusicRestrictedAndUnavailableFlow);
        sb.append(", showMusicUnavailableFlow=");
        sb.append(this.showMusicUnavailableFlow);
        sb.append(", showMusicDownloadingFlow=");
        sb.append(this.showMusicDownloadingFlow);
        sb.append(", sheetRenderingDataFlow=");
        sb.append(this.sheetRenderingDataFlow);
        sb.append(", contentMusicXmlDisplayOptionsFlow=");
        sb.append(this.contentMusicXmlDisplayOptionsFlow);
        sb.append(", contentPdfDisplayOptionsFlow=");
        sb.append(this.contentPdfDisplayOptionsFlow);
        sb.append(", openDisplayOptionsFlow=");
        sb.append(this.openDisplayOptionsFlow);
        sb.append(", onGoToPreviousPage=");
        sb.append(this.onGoToPreviousPage);
        sb.append(", onGoToNextPage=");
        sb.append(this.onGoToNextPage);
        sb.append(", onSheetMusicDisplayTypeClick=");
        sb.append(this.onSheetMusicDisplayTypeClick);
        sb.append(", onMusicXmlContentDisplayOptionChanged=");
        sb.append(this.onMusicXmlContentDisplayOptionChanged);
        sb.append(", onPdfContentDisplayOptionChanged=");
        sb.append(this.onPdfContentDisplayOptionChanged);
        sb.append(", openDisplayOptions=");
        sb.append(this.openDisplayOptions);
        sb.append(", closeDisplayOptions=");
        sb.append(this.closeDisplayOptions);
        sb.append(", onDownloadPdf=");
        sb.append(this.onDownloadPdf);
        sb.append(", onDownloadMusicXml=");
        sb.append(this.onDownloadMusicXml);
        sb.append(", onCancelMusicXmlDownload=");
        sb.append(this.onCancelMusicXmlDownload);
        sb.append(", onCancelPdfDownload=");
        sb.append(this.onCancelPdfDownload);
        // The closing parenthesis ends the list opened right after the class name.
        sb.append(")");
        return sb.toString();
    }
}
