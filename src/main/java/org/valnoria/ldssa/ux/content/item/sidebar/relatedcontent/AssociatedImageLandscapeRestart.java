/*
 * Restarts the landscape associated-image composable when Compose recomposes its scope. invoke
 * casts the composer to ComposerImpl and calls AssociatedImageLandscape again with the stored
 * image and click handler. The variant picks which of two screen files supplies that composable: 0
 * selects the related content screen, any other value the associated image screen.
 */
package org.valnoria.ldssa.ux.content.item.sidebar.relatedcontent;

import androidx.compose.runtime.AnchoredGroupPath;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.valnoria.ldssa.shared.model.domain.content.sidebar.RelatedContent;
import org.valnoria.ldssa.ux.content.item.sidebar.associatedimage.SidebarAssociatedImageScreenKt;

// Recomposes the landscape associated image; variant 0 uses the related content screen, any other the associated image screen
public final class AssociatedImageLandscapeRestart implements Function2 {
    public final int variant;
    public final RelatedContent.AssociatedImage associatedImage;
    public final Function1 onClick;

    public AssociatedImageLandscapeRestart(RelatedContent.AssociatedImage associatedImage, Function1 onClick, int changed, int variant) {
        this.variant = variant;
        this.associatedImage = associatedImage;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        ComposerImpl impl = (ComposerImpl) composer;
        switch (this.variant) {
            case 0: {
                // The flags come from the constant 1 alone, run through updateChangedFlags, so the
                // recomposed call starts from bit 0 set whatever changedArg holds. Compose reads
                // that bit as a request to force the call to run.
                int updateChangedFlags = AnchoredGroupPath.updateChangedFlags(1);
                SidebarRelatedContentScreenKt.AssociatedImageLandscape(this.associatedImage, this.onClick, impl, updateChangedFlags);
                break;
            }
            default: {
                // Same flag value as the other branch; only the target composable differs.
                int updateChangedFlags = AnchoredGroupPath.updateChangedFlags(1);
                SidebarAssociatedImageScreenKt.AssociatedImageLandscape(this.associatedImage, this.onClick, impl, updateChangedFlags);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
