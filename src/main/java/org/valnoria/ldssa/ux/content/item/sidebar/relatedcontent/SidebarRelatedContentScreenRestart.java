/*
 * Restarts SidebarRelatedContentScreen on recomposition. It captures the two UI states, the two
 * boolean flags and the original changed bits from the first call. invoke then calls the screen
 * again with those values and the composer it is given.
 */
package org.valnoria.ldssa.ux.content.item.sidebar.relatedcontent;

import androidx.compose.runtime.AnchoredGroupPath;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.valnoria.ldssa.ux.content.item.ContentSidebarUiState;

// Recomposes the sidebar related content screen
public final class SidebarRelatedContentScreenRestart implements Function2 {
    public final SidebarRelatedContentUiState sidebarRelatedContentUiState;
    public final ContentSidebarUiState contentSidebarUiState;
    public final boolean z;
    public final boolean z2;
    public final int changed;

    public SidebarRelatedContentScreenRestart(SidebarRelatedContentUiState sidebarRelatedContentUiState, ContentSidebarUiState contentSidebarUiState, boolean z, boolean z2, int changed) {
        this.sidebarRelatedContentUiState = sidebarRelatedContentUiState;
        this.contentSidebarUiState = contentSidebarUiState;
        this.z = z;
        this.z2 = z2;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposerImpl composer = (ComposerImpl) obj;
        // ORing 1 into the stored changed bits sets the force bit, so the screen runs again even
        // when its arguments look unchanged. For example, 6 becomes 7 before updateChangedFlags.
        int updateChangedFlags = AnchoredGroupPath.updateChangedFlags(this.changed | 1);
        SidebarRelatedContentScreenKt.SidebarRelatedContentScreen(this.sidebarRelatedContentUiState, this.contentSidebarUiState, this.z, this.z2, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
