/*
 * Binds one associated image to a one-argument click handler so it can be passed where a
 * no-argument callback is needed. invoke calls onClick with the stored image and returns Unit.
 */
package org.valnoria.ldssa.ux.content.item.sidebar.relatedcontent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.valnoria.ldssa.shared.model.domain.content.sidebar.RelatedContent;

// Passes the associated image to its click handler
public final class AssociatedImageClickAction implements Function0 {
    public final int variant;
    public final Function1 onClick;
    public final RelatedContent.AssociatedImage associatedImage;

    public AssociatedImageClickAction(Function1 onClick, RelatedContent.AssociatedImage associatedImage, int variant) {
        this.variant = variant;
        this.onClick = onClick;
        this.associatedImage = associatedImage;
    }

    @Override
    public final Object invoke() {
        // Every case, default included, makes the same call, so the variant value never changes
        // what happens. onClick runs exactly once per invoke, always with the image captured at
        // construction.
        switch (this.variant) {
            case 0:
                this.onClick.invoke(this.associatedImage);
                break;
            case 1:
                this.onClick.invoke(this.associatedImage);
                break;
            case 2:
                this.onClick.invoke(this.associatedImage);
                break;
            default:
                this.onClick.invoke(this.associatedImage);
                break;
        }
        return Unit.INSTANCE;
    }
}
