/*
 * Immutable bundle that the home-edit screen reads. It holds two StateFlows of observable lists,
 * one with the enabled HomeScreenListItem entries and one with the disabled ones. It also holds
 * three callbacks: one asks whether the item at an index can be dragged, one persists a reordered
 * list, and one handles an item's switch being toggled to a new Boolean value. The holder contains
 * no logic of its own.
 */
package org.valnoria.ldssa.ux.home.homeedit;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import androidx.compose.animation.core.Animation;

import kotlinx.coroutines.flow.StateFlow;
import java.util.List;
import kotlin.Unit;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import org.valnoria.ldssa.shared.model.db.userdata.homescreenItem.HomeScreenListItem;


public final class HomeEditUiState {

    public final StateFlow<SnapshotStateList<HomeScreenListItem>> homeScreenEnabledItemsFlow;
    public final StateFlow<SnapshotStateList<HomeScreenListItem>> homeScreenDisabledItemsFlow;
    /**
     * Takes an Integer position and returns whether the item at that position may be dragged.
     */
    public final Function1<Integer, Boolean> isItemDraggable;
    public final Function1<List<HomeScreenListItem>, Unit> saveHomeScreenItemsOrder;
    public final Function2<HomeScreenListItem, Boolean, Unit> onSwitchToggled;

    /**
     * Stores each reference as given. All five must be non-null, because equals and hashCode
     * dereference every field.
     */
    public HomeEditUiState(StateFlow<SnapshotStateList<HomeScreenListItem>> homeScreenEnabledItemsFlow, StateFlow<SnapshotStateList<HomeScreenListItem>> homeScreenDisabledItemsFlow, Function1<Integer, Boolean> isItemDraggable, Function1<List<HomeScreenListItem>, Unit> saveHomeScreenItemsOrder, Function2<HomeScreenListItem, Boolean, Unit> onSwitchToggled) {
        this.homeScreenEnabledItemsFlow = homeScreenEnabledItemsFlow;
        this.homeScreenDisabledItemsFlow = homeScreenDisabledItemsFlow;
        this.isItemDraggable = isItemDraggable;
        this.saveHomeScreenItemsOrder = saveHomeScreenItemsOrder;
        this.onSwitchToggled = onSwitchToggled;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HomeEditUiState)) {
            return false;
        }
        HomeEditUiState homeEditUiState = (HomeEditUiState) obj;
        // Equal only when both list flows and all three callbacks are equal by their own equals.
        // The checks run in declaration order and stop at the first mismatch.
        return this.homeScreenEnabledItemsFlow.equals(homeEditUiState.homeScreenEnabledItemsFlow) && this.homeScreenDisabledItemsFlow.equals(homeEditUiState.homeScreenDisabledItemsFlow) && this.isItemDraggable.equals(homeEditUiState.isItemDraggable) && this.saveHomeScreenItemsOrder.equals(homeEditUiState.saveHomeScreenItemsOrder) && this.onSwitchToggled.equals(homeEditUiState.onSwitchToggled);
    }

    public final int hashCode() {
        // Passes the enabled flow's hash times 31, together with the disabled flow, to
        // Animation.m. Then, for each callback in order, it multiplies the running value by 31 and
        // adds that callback's hash.
        return this.onSwitchToggled.hashCode() + ((this.saveHomeScreenItemsOrder.hashCode() + ((this.isItemDraggable.hashCode() + Animation.m(this.homeScreenDisabledItemsFlow, this.homeScreenEnabledItemsFlow.hashCode() * 31, 31)) * 31)) * 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("HomeEditUiState(homeScreenEnabledItemsFlow=");
        sb.append(this.homeScreenEnabledItemsFlow);
        sb.append(", homeScreenDisabledItemsFlow=");
        sb.append(this.homeScreenDisabledItemsFlow);
        sb.append(", isItemDraggable=");
        sb.append(this.isItemDraggable);
        sb.append(", saveHomeScreenItemsOrder=");
        sb.append(this.saveHomeScreenItemsOrder);
        sb.append(", onSwitchToggled=");
        sb.append(this.onSwitchToggled);
        sb.append(")");
        return sb.toString();
    }
}
