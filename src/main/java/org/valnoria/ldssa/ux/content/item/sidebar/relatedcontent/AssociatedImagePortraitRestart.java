/*
 * Restarts the portrait associated-image composable when Compose recomposes its scope. invoke
 * casts the composer to ComposerImpl and calls AssociatedImagePortrait again with the stored
 * image, click handler and changed bits. Variant 0 routes to the related content screen's version;
 * any other value routes to the associated image screen's version.
 */
package org.valnoria.ldssa.ux.content.item.sidebar.relatedcontent;

import androidx.compose.runtime.AnchoredGroupPath;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.valnoria.ldssa.shared.model.domain.content.sidebar.RelatedContent;
import org.valnoria.ldssa.ux.content.item.sidebar.associatedimage.SidebarAssociatedImageScreenKt;

// Recomposes the portrait associated image; variant 0 uses the related content screen, any other the associated image screen
public final class AssociatedImagePortraitRestart implements Function2 {
    public final int variant;
    public final RelatedContent.AssociatedImage associatedImage;
    public final Function1 onClick;
    /**
     * Holds the changed bits passed to the original call. invoke ORs in 1 to set the force bit
     * while keeping the rest. For example, a stored 4 becomes 5 before updateChangedFlags, so the
     * restarted call runs even if its arguments compare equal.
     */
    public final int changed;

    public AssociatedImagePortraitRestart(RelatedContent.AssociatedImage associatedImage, Function1 onClick, int changed, int variant) {
        this.variant = variant;
        this.associatedImage = associatedImage;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        ComposerImpl impl = (ComposerImpl) composer;
        switch (this.variant) {
            case 0: {
                int updateChangedFlags = AnchoredGroupPath.updateChangedFlags(this.changed | 1);
                SidebarRelatedContentScreenKt.AssociatedImagePortrait(this.associatedImage, this.onClick, impl, updateChangedFlags);
                break;
            }
            default: {
                int updateChangedFlags = AnchoredGroupPath.updateChangedFlags(this.changed | 1);
                SidebarAssociatedImageScreenKt.AssociatedImagePortrait(this.associatedImage, this.onClick, impl, updateChangedFlags);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
