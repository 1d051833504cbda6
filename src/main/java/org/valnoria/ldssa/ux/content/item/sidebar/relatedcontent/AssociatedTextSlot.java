/*
 * Supplies composable content lambdas for one associated text. Each invoke takes a composer and a
 * changed bitmask, decides whether it must run, then emits Material3 text or a cover-art image
 * read from the shared AssociatedText. The variant fixes which slot this instance fills for its
 * whole life, so one instance is made per slot.
 */
package org.valnoria.ldssa.ux.content.item.sidebar.relatedcontent;

import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.valnoria.ldssa.shared.model.domain.content.sidebar.RelatedContent;
import org.valnoria.ldssa.ui.compose.HtmlTextKt;

// Variant 0 shows the title, 1 the subtitle, any other the cover art image of an associated text
public final class AssociatedTextSlot implements Function2 {
    public final int variant;
    public final RelatedContent.AssociatedText associatedText;

    public AssociatedTextSlot(RelatedContent.AssociatedText associatedText, int variant) {
        this.variant = variant;
        this.associatedText = associatedText;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.variant) {
            case 0: {
                ComposerImpl impl = (ComposerImpl) composer;
                int intValue = (Integer) changed;
                // The first argument is true when the low two bits are anything but 2, the value
                // meaning the caller saw no change. The second passes bit 0, the force flag. For
                // example, changed 3 counts as changed and runs, while changed 2 lets the composer
                // skip and reach skipToGroupEnd, which keeps the earlier output.
                if (impl.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // The title is tinted with the primary color of the colour scheme currently
                    // provided through LocalColorScheme, so it follows theme changes on
                    // recomposition.
                    TextKt.Text_Nvy7gAk(this.associatedText.title, null,
                            ((ColorScheme) impl.consume(ColorSchemeKt.LocalColorScheme)).primary, 0L, null, null,
                            0L, null, 0L, 0, false, 0, 0, null, null, impl, 0, 0, 262138);
                } else {
                    impl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                ComposerImpl impl = (ComposerImpl) composer;
                int intValue = (Integer) changed;
                if (impl.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // The subtitle leaves color and style at Text's defaults, unlike the tinted
                    // title above.
                    TextKt.Text_Nvy7gAk(this.associatedText.subtitle, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                            null, impl, 0, 0, 262142);
                } else {
                    impl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                ComposerImpl impl = (ComposerImpl) composer;
                int intValue = (Integer) changed;
                // Same skip check as the text slots; only the emitted content differs.
                if (impl.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    RelatedContent.AssociatedText text = this.associatedText;
                    // The cover art is looked up from the text's image asset id together with its
                    // list of renditions.
                    HtmlTextKt.CoverArtImage_Fgv66IU(text.imageAssetId, text.imageRenditions, null, 40, 0.0F, 0.0F,
                            null, 0L, null, null, 0.0F, impl, 3456, 0, 4080);
                } else {
                    impl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
