/*
 * Bundles everything the music admin screen reads and calls: state flows to observe and callbacks
 * that act on music selections by date, subitem id and subtype. Three of the flows are mutable, so
 * holders can write the dialog, filter and initial-scroll values directly as well as through the
 * setter callbacks. equals, hashCode and toString cover all twelve fields. Two states therefore
 * match only when each flow and callback matches by its own equals.
 */
package org.valnoria.ldssa.ux.unitprogram.sacramentmeetingmusicselection;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function1;
import androidx.compose.animation.core.Animation;

import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.datetime.LocalDate;
import org.valnoria.ldssa.shared.model.db.unitprogram.unitinfo.UnitInfo;
import org.valnoria.ldssa.shared.model.domain.LocaleIso3;
import org.valnoria.ldssa.shared.model.domain.UnitProgramSubitemId;
import org.valnoria.ldssa.shared.model.domain.type.unitprogram.UnitProgramSubitemSubType;
import org.valnoria.ldssa.shared.model.domain.unitprogram.SacramentMeetingMusicItem;
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState;

import java.util.List;


public final class SacramentMeetingMusicAdminUiState {
    /**
     * Mutable, so the current dialog can be replaced by assigning a new value; the wildcard lets
     * any DialogUiState type be held.
     */
    public final MutableStateFlow<DialogUiState<?>> dialogUiStateFlow;
    public final MutableStateFlow<String> filterTextFlow;
    public final MutableStateFlow<Boolean> initialScrollFlow;
    public final StateFlow<List<SacramentMeetingMusicItem>> selectedSacramentMeetingMusicFlow;
    /**
     * Takes the date, subitem id and subtype of the entry to delete.
     */
    public final Function3<LocalDate, UnitProgramSubitemId, UnitProgramSubitemSubType, Unit> onDeleteMusicSelection;
    /**
     * Unlike update and delete, takes no subitem id, only the date and subtype.
     */
    public final Function2<LocalDate, UnitProgramSubitemSubType, Unit> onSelectMusicSelection;
    /**
     * Takes the same key as delete, plus a String value for the update.
     */
    public final Function4<LocalDate, UnitProgramSubitemId, UnitProgramSubitemSubType, String, Unit> onUpdateMusicSelection;
    /**
     * Takes a locale code and a String, with no date or subitem key.
     */
    public final Function2<LocaleIso3, String, Unit> saveSelectedMusicSelection;
    /**
     * Callback counterparts of the filter and scroll flows; whether they write those same flows
     * depends on what the caller supplies.
     */
    public final Function1<String, Unit> setFilterText;
    public final Function1<Boolean, Unit> setInitialScroll;
    public final StateFlow<UnitInfo> unitInfoFlow;
    public final StateFlow<Boolean> userHasHymnWritePermissionsFlow;

    /**
     * Parameter order differs from field order, so arguments must be passed in this order. Types
     * catch most swaps, but a MutableStateFlow<Boolean> also fits userHasHymnWritePermissionsFlow,
     * so swapping it with initialScrollFlow still compiles. No argument is null-checked here.
     */
    public SacramentMeetingMusicAdminUiState(MutableStateFlow<DialogUiState<?>> dialogUiStateFlow, MutableStateFlow<Boolean> initialScrollFlow, MutableStateFlow<String> filterTextFlow, StateFlow<Boolean> userHasHymnWritePermissionsFlow, StateFlow<List<SacramentMeetingMusicItem>> selectedSacramentMeetingMusicFlow, StateFlow<UnitInfo> unitInfoFlow, Function2<LocalDate, UnitProgramSubitemSubType, Unit> onSelectMusicSelection, Function4<LocalDate, UnitProgramSubitemId, UnitProgramSubitemSubType, String, Unit> onUpdateMusicSelection, Function3<LocalDate, UnitProgramSubitemId, UnitProgramSubitemSubType, Unit> onDeleteMusicSelection, Function2<LocaleIso3, String, Unit> saveSelectedMusicSelection, Function1<Boolean, Unit> setInitialScroll, Function1<String, Unit> setFilterText) {
        this.dialogUiStateFlow = dialogUiStateFlow;
        this.initialScrollFlow = initialScrollFlow;
        this.filterTextFlow = filterTextFlow;
        this.userHasHymnWritePermissionsFlow = userHasHymnWritePermissionsFlow;
        this.selectedSacramentMeetingMusicFlow = selectedSacramentMeetingMusicFlow;
        this.unitInfoFlow = unitInfoFlow;
        this.onSelectMusicSelection = onSelectMusicSelection;
        this.onUpdateMusicSelection = onUpdateMusicSelection;
        this.onDeleteMusicSelection = onDeleteMusicSelection;
        this.saveSelectedMusicSelection = saveSelectedMusicSelection;
        this.setInitialScroll = setInitialScroll;
        this.setFilterText = setFilterText;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SacramentMeetingMusicAdminUiState)) {
            return false;
        }
        SacramentMeetingMusicAdminUiState sacramentMeetingMusicAdminUiState = (SacramentMeetingMusicAdminUiState) obj;
        // Compares fields in constructor order and stops at the first mismatch. A null field on
        // this object throws NullPointerException here, because equals is called on it.
        return this.dialogUiStateFlow.equals(sacramentMeetingMusicAdminUiState.dialogUiStateFlow) && this.initialScrollFlow.equals(sacramentMeetingMusicAdminUiState.initialScrollFlow) && this.filterTextFlow.equals(sacramentMeetingMusicAdminUiState.filterTextFlow) && this.userHasHymnWritePermissionsFlow.equals(sacramentMeetingMusicAdminUiState.userHasHymnWritePermissionsFlow) && this.selectedSacramentMeetingMusicFlow.equals(sacramentMeetingMusicAdminUiState.selectedSacramentMeetingMusicFlow) && this.unitInfoFlow.equals(sacramentMeetingMusicAdminUiState.unitInfoFlow) && this.onSelectMusicSelection.equals(sacramentMeetingMusicAdminUiState.onSelectMusicSelection) && this.onUpdateMusicSelection.equals(sacramentMeetingMusicAdminUiState.onUpdateMusicSelection) && this.onDeleteMusicSelection.equals(sacramentMeetingMusicAdminUiState.onDeleteMusicSelection) && this.saveSelectedMusicSelection.equals(sacramentMeetingMusicAdminUiState.saveSelectedMusicSelection) && this.setInitialScroll.equals(sacramentMeetingMusicAdminUiState.setInitialScroll) && this.setFilterText.equals(sacramentMeetingMusicAdminUiState.setFilterText);
    }

    @Override
    public final int hashCode() {
        // Folds the same twelve fields in the same order as equals, starting from
        // dialogUiStateFlow. Each of the six callbacks is added to the running value times 31. A
        // null field throws here as well.
        return this.setFilterText.hashCode() + ((this.setInitialScroll.hashCode() + ((this.saveSelectedMusicSelection.hashCode() + ((this.onDeleteMusicSelection.hashCode() + ((this.onUpdateMusicSelection.hashCode() + ((this.onSelectMusicSelection.hashCode() + Animation.m(this.unitInfoFlow, Animation.m(this.selectedSacramentMeetingMusicFlow, Animation.m(this.userHasHymnWritePermissionsFlow, Animation.m(this.filterTextFlow, Animation.m(this.initialScrollFlow, this.dialogUiStateFlow.hashCode() * 31, 31), 31), 31), 31), 31)) * 31)) * 31)) * 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        // Prints every field through its own toString, in constructor order.
        return "SacramentMeetingMusicAdminUiState(dialogUiStateFlow=" + this.dialogUiStateFlow + ", initialScrollFlow=" + this.initialScrollFlow + ", filterTextFlow=" + this.filterTextFlow + ", userHasHymnWritePermissionsFlow=" + this.userHasHymnWritePermissionsFlow + ", selectedSacramentMeetingMusicFlow=" + this.selectedSacramentMeetingMusicFlow + ", unitInfoFlow=" + this.unitInfoFlow + ", onSelectMusicSelection=" + this.onSelectMusicSelection + ", onUpdateMusicSelection=" + this.onUpdateMusicSelection + ", onDeleteMusicSelection=" + this.onDeleteMusicSelection + ", saveSelectedMusicSelection=" + this.saveSelectedMusicSelection + ", setInitialScroll=" + this.setInitialScroll + ", setFilterText=" + this.setFilterText + ")";
    }
}
