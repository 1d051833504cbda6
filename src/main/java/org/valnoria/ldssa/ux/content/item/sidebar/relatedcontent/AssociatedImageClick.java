/*
 * Adapts a one-argument Kotlin function call into a click on an associated image. invoke casts its
 * single argument to RelatedContent.AssociatedImage and passes it to the onAssociatedImageClick
 * callback held by the given ContentSidebarUiState. It returns Unit, so it fits a Kotlin (T) ->
 * Unit slot.
 */
package org.valnoria.ldssa.ux.content.item.sidebar.relatedcontent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.valnoria.ldssa.shared.model.domain.content.sidebar.RelatedContent;
import org.valnoria.ldssa.ux.content.item.ContentSidebarUiState;

// Forwards a clicked associated image to the content sidebar
public final class AssociatedImageClick implements Function1 {
    public final int variant;
    public final ContentSidebarUiState contentSidebarUiState;

    public AssociatedImageClick(ContentSidebarUiState contentSidebarUiState, int variant) {
        this.variant = variant;
        this.contentSidebarUiState = contentSidebarUiState;
    }

    @Override
    public final Object invoke(Object obj) {
        // Both branches cast and forward the same way, so every variant value gives the same
        // result. An argument of any other type fails the cast with a ClassCastException before
        // the callback runs.
        switch (this.variant) {
            case 0: {
                RelatedContent.AssociatedImage associatedImage = (RelatedContent.AssociatedImage) obj;
                this.contentSidebarUiState.onAssociatedImageClick.invoke(associatedImage);
                return Unit.INSTANCE;
            }
            default: {
                RelatedContent.AssociatedImage associatedImage = (RelatedContent.AssociatedImage) obj;
                this.contentSidebarUiState.onAssociatedImageClick.invoke(associatedImage);
                return Unit.INSTANCE;
            }
        }
    }
}
