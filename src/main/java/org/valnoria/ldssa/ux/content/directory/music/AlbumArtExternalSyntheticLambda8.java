/*
 * One Function3 class supplies two Compose column-content bodies, chosen by classId: 0 fills a
 * card with a rounded, square composite of the list's images, and any other value fills a dropdown
 * menu with the list's overflow items. Both branches share the list and mutable state given at
 * construction. Each branch runs its body only when the composer's execute check passes, and
 * otherwise skips to the group end.
 */
package org.valnoria.ldssa.ux.content.directory.music;

import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.OffsetKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import org.valnoria.ldssa.ui.compose.HtmlTextKt;
import org.valnoria.ldssa.ux.image.ImageViewerScreenExternalSyntheticLambda1;
import org.valnoria.mobile.ui.compose.material3.menu.OverflowMenuKt;

/**
 * Column content lambdas: id 0 draws the album art card images, any other id draws the dropdown menu items.
 */
public final class AlbumArtExternalSyntheticLambda8 implements Function3 {
    /**
     * Picks the branch in invoke; only 0 has its own case, so every other value draws the menu.
     */
    public final int classId;
    public final List list;
    public final MutableState mutableState;

    public AlbumArtExternalSyntheticLambda8(List list, MutableState mutableState, int classId) {
        this.classId = classId;
        this.list = list;
        this.mutableState = mutableState;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ColumnScopeInstance columnScope = (ColumnScopeInstance) obj;
        ComposerImpl composer = (ComposerImpl) obj2;
        // The third argument arrives boxed as an Integer and is unboxed here to hold the change
        // flags used in the execute check.
        int iIntValue = (Integer) obj3;
        switch (classId) {
            case 0: {
                Intrinsics.checkNotNullParameter(columnScope, "$this$Card");
                // With flags 17 the first argument is true; with flags 16 it is false, which lets
                // the composer skip this group.
                if (composer.shouldExecute((iIntValue & 17) != 16, iIntValue & 1)) {
                    float spacing = 4;
                    // Full width with an aspect ratio of 1 gives a square, clipped to corners of
                    // radius 20.
                    Modifier modifierClip = ClipKt.clip(OffsetKt.aspectRatio(SizeKt.fillMaxWidth(Modifier.Companion, 1.0f), 1.0f, false), RoundedCornerShapeKt.RoundedCornerShape_0680j_4(20));
                    // The image callback is rebuilt only when mutableState has changed or nothing
                    // is remembered yet, so later recompositions reuse the same instance.
                    boolean zChanged = composer.changed(this.mutableState);
                    Object objRememberedValue = composer.rememberedValue();
                    if (zChanged || objRememberedValue == Composer.Companion.getEmpty()) {
                        objRememberedValue = new ImageViewerScreenExternalSyntheticLambda1(this.mutableState, 2);
                        composer.updateRememberedValue(objRememberedValue);
                    }
                    HtmlTextKt.CompositeImages_942rkJo(this.list, modifierClip, spacing, (Function1) objRememberedValue, composer, 384, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Intrinsics.checkNotNullParameter(columnScope, "$this$DropdownMenu");
                if (composer.shouldExecute((iIntValue & 17) != 16, iIntValue & 1)) {
                    OverflowMenuKt.OverflowMenuItemsContent(this.list, this.mutableState, composer, 48);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
