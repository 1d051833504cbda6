/*
 * Holds everything the music directory screen reads and every action it can trigger. It stores
 * read-only state flows for list mode, scroll position and section, filter text, grouped results,
 * screen type, image asset and renditions, and installed items. It also holds a writable bottom
 * sheet flow, one plain flag for the music content type, and callbacks for filtering, scrolling,
 * the keyboard button, play, shuffle, item taps and resetting the bottom sheet. The object does no
 * work of its own. Equality, hashing and printing all walk the fields in constructor order.
 */
package org.valnoria.ldssa.ux.content.directory.music;

import androidx.compose.animation.core.Animation;
import androidx.glance.GlanceModifier$_CC;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.MutableStateFlow;

import org.valdaza.mobile.commons.data.ImageAssetId;
import org.valdaza.mobile.commons.image.ImageRenditions;
import org.valnoria.ldssa.shared.model.db.content.navcollection.ContentDirectoryItem;
import org.valnoria.ldssa.shared.model.domain.ItemId;
import org.valnoria.ldssa.util.ScrollPosition;
import org.valnoria.ldssa.ux.content.ContentDirectoryMusicScreenType;
import org.valnoria.ldssa.ux.search.BottomSheetUiData;

public final class ContentDirectoryMusicUiState {
    /**
     * Current filter text; the screen changes it through setFilterText rather than writing this
     * flow.
     */
    public final StateFlow<String> filterTextFlow;
    /**
     * The only field typed as MutableStateFlow, so holders of this state can write bottom sheet
     * data directly. resetBottomSheetUiData is the matching callback.
     */
    public final MutableStateFlow<BottomSheetUiData> bottomSheetUiDataFlow;
    /**
     * Ids of installed items; the screen can check an item's id against this list to decide how to
     * show it.
     */
    public final StateFlow<List<ItemId>> itemInstalledFlow;
    /**
     * The only plain value here. equals compares it with ==, and hashCode folds it in as 1231 for
     * true or 1237 for false.
     */
    public final boolean isMusicContentType;
    public final StateFlow<Boolean> listModeFlow;
    public final Function0<Unit> onKeyboardFabClick;
    public final Function1<ContentDirectoryItem, Unit> onItemClick;
    /**
     * Results grouped by a String key, each key mapping to its list of directory items.
     */
    public final StateFlow<Map<String, List<ContentDirectoryItem>>> resultDataFlow;
    /**
     * Last reported scroll position. The screen reports changes through onScrollPositionChanged
     * and does not write this flow.
     */
    public final StateFlow<ScrollPosition> scrollPositionFlow;
    public final Function0<Unit> onShuffleClick;
    public final StateFlow<ContentDirectoryMusicScreenType> screenTypeFlow;
    public final Function0<Unit> onPlayClick;
    public final Function0<Unit> resetBottomSheetUiData;
    /** The section to scroll to, or null for none. */
    public final StateFlow<Integer> scrollSectionFlow;
    public final Function1<String, Unit> setFilterText;
    public final StateFlow<ImageRenditions> imageRenditionsFlow;
    public final StateFlow<ImageAssetId> imageAssetIdFlow;
    public final Function1<ScrollPosition, Unit> onScrollPositionChanged;

    /**
     * The parameters follow a different order from the field declarations, and equals, hashCode
     * and toString use this parameter order. Several neighbouring callbacks share the type
     * Function0 (onKeyboardFabClick, onPlayClick, onShuffleClick). Passing them in the wrong
     * position still compiles but wires the wrong action. None of the arguments is checked for
     * null.
     */
    public ContentDirectoryMusicUiState(MutableStateFlow<BottomSheetUiData> bottomSheetUiDataFlow, StateFlow<Boolean> listModeFlow, StateFlow<ScrollPosition> scrollPositionFlow, StateFlow<Integer> scrollSectionFlow, StateFlow<String> filterTextFlow, StateFlow<Map<String, List<ContentDirectoryItem>>> resultDataFlow, StateFlow<ContentDirectoryMusicScreenType> screenTypeFlow, StateFlow<ImageAssetId> imageAssetIdFlow, StateFlow<ImageRenditions> imageRenditionsFlow, StateFlow<List<ItemId>> itemInstalledFlow, boolean isMusicContentType, Function1<String, Unit> setFilterText, Function1<ScrollPosition, Unit> onScrollPositionChanged, Function0<Unit> onKeyboardFabClick, Function0<Unit> onPlayClick, Function0<Unit> onShuffleClick, Function1<ContentDirectoryItem, Unit> onItemClick, Function0<Unit> resetBottomSheetUiData) {
        this.bottomSheetUiDataFlow = bottomSheetUiDataFlow;
        this.listModeFlow = listModeFlow;
        this.scrollPositionFlow = scrollPositionFlow;
        this.scrollSectionFlow = scrollSectionFlow;
        this.filterTextFlow = filterTextFlow;
        this.resultDataFlow = resultDataFlow;
        this.screenTypeFlow = screenTypeFlow;
        this.imageAssetIdFlow = imageAssetIdFlow;
        this.imageRenditionsFlow = imageRenditionsFlow;
        this.itemInstalledFlow = itemInstalledFlow;
        // The flag is copied by value, while each other argument is kept as the same object
        // reference.
        this.isMusicContentType = isMusicContentType;
        this.setFilterText = setFilterText;
        this.onScrollPositionChanged = onScrollPositionChanged;
        this.onKeyboardFabClick = onKeyboardFabClick;
        this.onPlayClick = onPlayClick;
        this.onShuffleClick = onShuffleClick;
        this.onItemClick = onItemClick;
        this.resetBottomSheetUiData = resetBottomSheetUiData;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ContentDirectoryMusicUiState)) {
            return false;
        }
        ContentDirectoryMusicUiState contentDirectoryMusicUiState = (ContentDirectoryMusicUiState) obj;
        return this.bottomSheetUiDataFlow.equals(contentDirectoryMusicUiState.bottomSheetUiDataFlow) && this.listModeFlow.equals(contentDirectoryMusicUiState.listModeFlow) && this.scrollPositionFlow.equals(contentDirectoryMusicUiState.scrollPositionFlow) && this.scrollSectionFlow.equals(contentDirectoryMusicUiState.scrollSectionFlow) && this.filterTextFlow.equals(contentDirectoryMusicUiState.filterTextFlow) && this.resultDataFlow.equals(contentDirectoryMusicUiState.resultDataFlow) && this.screenTypeFlow.equals(contentDirectoryMusicUiState.screenTypeFlow) && this.imageAssetIdFlow.equals(contentDirectoryMusicUiState.imageAssetIdFlow) && this.imageRenditionsFlow.equals(contentDirectoryMusicUiState.imageRenditionsFlow) && this.itemInstalledFlow.equals(contentDirectoryMusicUiState.itemInstalledFlow) && this.isMusicContentType == contentDirectoryMusicUiState.isMusicContentType && this.setFilterText.equals(contentDirectoryMusicUiState.setFilterText) && this.onScrollPositionChanged.equals(contentDirectoryMusicUiState.onScrollPositionChanged) && this.onKeyboardFabClick.equals(contentDirectoryMusicUiState.onKeyboardFabClick) && this.onPlayClick.equals(contentDirectoryMusicUiState.onPlayClick) && this.onShuffleClick.equals(contentDirectoryMusicUiState.onShuffleClick) && this.onItemClick.equals(contentDirectoryMusicUiState.onItemClick) && this.resetBottomSheetUiData.equals(contentDirectoryMusicUiState.resetBottomSheetUiData);
    }

    @Override
    public final int hashCode() {
        // Starts from bottomSheetUiDataFlow.hashCode() times 31 and folds in each later field in
        // constructor order, multiplying the running value by 31 again after the boolean's 1231 or
        // 1237. It ends by adding resetBottomSheetUiData.hashCode(). It reads every field that
        // equals compares, so a field added to one method must be added to the other.
        return this.resetBottomSheetUiData.hashCode() + Animation.m(Animation.m(Animation.m(Animation.m(Animation.m(Animation.m((Animation.m(this.itemInstalledFlow, Animation.m(this.imageRenditionsFlow, Animation.m(this.imageAssetIdFlow, Animation.m(this.screenTypeFlow, Animation.m(this.resultDataFlow, Animation.m(this.filterTextFlow, GlanceModifier$_CC.m(Animation.m(this.scrollPositionFlow, Animation.m(this.listModeFlow, this.bottomSheetUiDataFlow.hashCode() * 31, 31), 31), 31, this.scrollSectionFlow), 31), 31), 31), 31), 31), 31) + (this.isMusicContentType ? 1231 : 1237)) * 31, 31, this.setFilterText), 31, this.onScrollPositionChanged), 31, this.onKeyboardFabClick), 31, this.onPlayClick), 31, this.onShuffleClick), 31, this.onItemClick);
    }

    @Override
    public final String toString() {
        return "ContentDirectoryMusicUiState(bottomSheetUiDataFlow=" + this.bottomSheetUiDataFlow + ", listModeFlow=" + this.listModeFlow + ", scrollPositionFlow=" + this.scrollPositionFlow + ", scrollSectionFlow=" + this.scrollSectionFlow + ", filterTextFlow=" + this.filterTextFlow + ", resultDataFlow=" + this.resultDataFlow + ", screenTypeFlow=" + this.screenTypeFlow + ", imageAssetIdFlow=" + this.imageAssetIdFlow + ", imageRenditionsFlow=" + this.imageRenditionsFlow + ", itemInstalledFlow=" + this.itemInstalledFlow + ", isMusicContentType=" + this.isMusicContentType + ", setFilterText=" + this.setFilterText + ", onScrollPositionChanged=" + this.onScrollPositionChanged + ", onKeyboardFabClick=" + this.onKeyboardFabClick + ", onPlayClick=" + this.onPlayClick + ", onShuffleClick=" + this.onShuffleClick + ", onItemClick=" + this.onItemClick + ", resetBottomSheetUiData=" + this.resetBottomSheetUiData + ")";
    }
}
