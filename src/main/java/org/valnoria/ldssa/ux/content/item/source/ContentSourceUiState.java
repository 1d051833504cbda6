/*
 * Immutable holder for an item id, a subitem id, a content flow and a no-argument copy callback,
 * with value-style equals, hashCode and toString over all four fields. The flow is a
 * MutableStateFlow in a public field, so any code holding this object can change what its
 * collectors receive.
 */
package org.valnoria.ldssa.ux.content.item.source;

import kotlin.jvm.functions.Function0;
import androidx.compose.animation.core.Animation;
import androidx.compose.foundation.layout.ColumnScope$_CC;

import kotlinx.coroutines.flow.MutableStateFlow;

import org.valnoria.ldssa.shared.model.domain.ItemId;
import org.valnoria.ldssa.shared.model.domain.SubitemId;

public final class ContentSourceUiState {
    public final MutableStateFlow contentFlow;
    public final ItemId itemId;
    public final Function0 onCopyClick;
    public final SubitemId subitemId;

    public ContentSourceUiState(ItemId itemId, SubitemId subitemId, MutableStateFlow contentFlow, Function0 onCopyClick) {
        this.itemId = itemId;
        this.subitemId = subitemId;
        this.contentFlow = contentFlow;
        this.onCopyClick = onCopyClick;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ContentSourceUiState)) {
            return false;
        }
        ContentSourceUiState contentSourceUiState = (ContentSourceUiState) obj;
        // Every field is dereferenced, so none may be null.
        return this.itemId.equals(contentSourceUiState.itemId) && this.subitemId.equals(contentSourceUiState.subitemId) && this.contentFlow.equals(contentSourceUiState.contentFlow) && this.onCopyClick.equals(contentSourceUiState.onCopyClick);
    }

    public final int hashCode() {
        // Hashes the ids through getValue() rather than the id objects, so it stays consistent
        // with equals only while equal ids carry equal values.
        return this.onCopyClick.hashCode() + Animation.m(this.contentFlow, ColumnScope$_CC.m(this.itemId.getValue().hashCode() * 31, 31, this.subitemId.getValue()), 31);
    }

    public final String toString() {
        return "ContentSourceUiState(itemId=" + this.itemId + ", subitemId=" + this.subitemId + ", contentFlow=" + this.contentFlow + ", onCopyClick=" + this.onCopyClick + ")";
    }
}
