/*
 * Value holder for the topic subdirectory screen, with flows for dialog state, nav bar info, list
 * mode and the subdirectory item list, a plain list of app bar menu items, and an item-tap
 * handler. It stores what it is given and bases equals, hashCode and toString on all six fields in
 * declaration order.
 */
package org.valnoria.ldssa.ux.content.directory.topicsubdirectory;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.Modifier$_CC;

import io.ktor.events.Events$$ExternalSynthetic$IA0;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class ContentTopicSubdirectoryUiState {
    public final StateFlow dialogUiStateFlow;
    public final StateFlow navBarInfoFlow;
    public final List appBarMenuItems;
    public final StateFlow listModeFlow;
    public final StateFlow subdirectoryItemListFlow;
    public final Function1 onItemClicked;

    /**
     * appBarMenuItems is the only field that is not a flow or callback, and it is the only
     * argument checked for null. The dialog and nav bar flows must be passed as MutableStateFlow
     * but are held under the StateFlow type.
     */
    public ContentTopicSubdirectoryUiState(MutableStateFlow dialogUiStateFlow, MutableStateFlow navBarInfoFlow, List appBarMenuItems, StateFlow listModeFlow, StateFlow subdirectoryItemListFlow, Function1 onItemClicked) {
        Intrinsics.checkNotNullParameter(appBarMenuItems, "appBarMenuItems");
        this.dialogUiStateFlow = dialogUiStateFlow;
        this.navBarInfoFlow = navBarInfoFlow;
        this.appBarMenuItems = appBarMenuItems;
        this.listModeFlow = listModeFlow;
        this.subdirectoryItemListFlow = subdirectoryItemListFlow;
        this.onItemClicked = onItemClicked;
    }

    /**
     * Starts from dialogUiStateFlow.hashCode() * 31 and nests helper calls for navBarInfoFlow,
     * appBarMenuItems, listModeFlow and subdirectoryItemListFlow, each with 31. The list goes
     * through a different helper from the flows. The result then adds onItemClicked.hashCode(),
     * which must be non-null.
     */
    public final int hashCode() {
        return this.onItemClicked.hashCode() + Events$$ExternalSynthetic$IA0.m(this.subdirectoryItemListFlow, Events$$ExternalSynthetic$IA0.m(this.listModeFlow, Modifier$_CC.m(this.appBarMenuItems, Events$$ExternalSynthetic$IA0.m(this.navBarInfoFlow, this.dialogUiStateFlow.hashCode() * 31, 31), 31), 31), 31);
    }

    /**
     * Produces "ContentTopicSubdirectoryUiState(dialogUiStateFlow=..., ..., onItemClicked=...)",
     * with the menu list printed by its own toString.
     */
    public final String toString() {
        StringBuilder sb = new StringBuilder("ContentTopicSubdirectoryUiState(dialogUiStateFlow=");
        sb.append(this.dialogUiStateFlow);
        sb.append(", navBarInfoFlow=");
        sb.append(this.navBarInfoFlow);
        sb.append(", appBarMenuItems=");
        sb.append(this.appBarMenuItems);
        sb.append(", listModeFlow=");
        sb.append(this.listModeFlow);
        sb.append(", subdirectoryItemListFlow=");
        sb.append(this.subdirectoryItemListFlow);
        sb.append(", onItemClicked=");
        return Events$$ExternalSynthetic$IA0.m(sb, this.onItemClicked, ")");
    }

    /**
     * appBarMenuItems is compared through List.equals, which under the List contract matches equal
     * elements in the same order. Two states holding distinct but equal lists can therefore still
     * match, while the flows and the handler compare by their own equals.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ContentTopicSubdirectoryUiState)) {
            return false;
        }
        ContentTopicSubdirectoryUiState contentTopicSubdirectoryUiState = (ContentTopicSubdirectoryUiState) obj;
        if (!Intrinsics.areEqual(this.dialogUiStateFlow, contentTopicSubdirectoryUiState.dialogUiStateFlow)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.navBarInfoFlow, contentTopicSubdirectoryUiState.navBarInfoFlow)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.appBarMenuItems, contentTopicSubdirectoryUiState.appBarMenuItems)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.listModeFlow, contentTopicSubdirectoryUiState.listModeFlow)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.subdirectoryItemListFlow, contentTopicSubdirectoryUiState.subdirectoryItemListFlow)) {
            return false;
        }
        return Intrinsics.areEqual(this.onItemClicked, contentTopicSubdirectoryUiState.onItemClicked);
    }
}
