package org.valnoria.ldssa.ux.home.cards.imageoftheweek;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.flow.StateFlow;

import org.valnoria.ldssa.ux.home.GetHomeUiStateUseCase$$ExternalSyntheticLambda6;

/**
 * Holds the image-of-the-week card's data flow and six callbacks; every field takes part in
 * equals, hashCode and toString.
 */
public final class ImageOfTheWeekCardUiState {
    public final StateFlow imageOfTheWeekCardUiDataFlow;
    public final Function1 onClick;
    public final Function0 onDevSettingsClick;
    public final Function0 onHideClick;
    public final GetImageOfTheWeekCardUiStateUseCase$$ExternalSyntheticLambda0 onSetWallpaperClick;
    public final Function2 onShareClick;
    public final GetHomeUiStateUseCase$$ExternalSyntheticLambda6 onViewRecentClick;

    /**
     * onClick, onShareClick and onSetWallpaperClick share one type, so positional arguments among
     * them can be mixed up without a compile error. None of the seven arguments is checked for
     * null.
     */
    public ImageOfTheWeekCardUiState(StateFlow imageOfTheWeekCardUiDataFlow, Function1 onClick, Function2 onShareClick, GetHomeUiStateUseCase$$ExternalSyntheticLambda6 onViewRecentClick, GetImageOfTheWeekCardUiStateUseCase$$ExternalSyntheticLambda0 onSetWallpaperClick, Function0 onHideClick, Function0 onDevSettingsClick) {
        this.imageOfTheWeekCardUiDataFlow = imageOfTheWeekCardUiDataFlow;
        this.onClick = onClick;
        this.onShareClick = onShareClick;
        this.onViewRecentClick = onViewRecentClick;
        this.onSetWallpaperClick = onSetWallpaperClick;
        this.onHideClick = onHideClick;
        this.onDevSettingsClick = onDevSettingsClick;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ImageOfTheWeekCardUiState)) {
            return false;
        }
        ImageOfTheWeekCardUiState imageOfTheWeekCardUiState = (ImageOfTheWeekCardUiState) obj;
        // Fields are compared in constructor order, and evaluation stops at the first mismatch. A
        // null field on this instance throws NullPointerException.
        return this.imageOfTheWeekCardUiDataFlow.equals(imageOfTheWeekCardUiState.imageOfTheWeekCardUiDataFlow) && this.onClick.equals(imageOfTheWeekCardUiState.onClick) && this.onShareClick.equals(imageOfTheWeekCardUiState.onShareClick) && this.onViewRecentClick.equals(imageOfTheWeekCardUiState.onViewRecentClick) && this.onSetWallpaperClick.equals(imageOfTheWeekCardUiState.onSetWallpaperClick) && this.onHideClick.equals(imageOfTheWeekCardUiState.onHideClick) && this.onDevSettingsClick.equals(imageOfTheWeekCardUiState.onDevSettingsClick);
    }

    public final int hashCode() {
        // Seven-step fold with multiplier 31 in constructor order, wrapping on overflow. If every
        // field hashed to 1, the result would be 1+31+961+29791+923521+28629151+887503681 =
        // 917087137.
        return this.onDevSettingsClick.hashCode() + ((this.onHideClick.hashCode() + ((this.onSetWallpaperClick.hashCode() + ((this.onViewRecentClick.hashCode() + ((this.onShareClick.hashCode() + ((this.onClick.hashCode() + (this.imageOfTheWeekCardUiDataFlow.hashCode() * 31)) * 31)) * 31)) * 31)) * 31)) * 31);
    }

    public final String toString() {
        return "ImageOfTheWeekCardUiState(imageOfTheWeekCardUiDataFlow=" + this.imageOfTheWeekCardUiDataFlow + ", onClick=" + this.onClick + ", onShareClick=" + this.onShareClick + ", onViewRecentClick=" + this.onViewRecentClick + ", onSetWallpaperClick=" + this.onSetWallpaperClick + ", onHideClick=" + this.onHideClick + ", onDevSettingsClick=" + this.onDevSettingsClick + ")";
    }
}
