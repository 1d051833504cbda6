/*
 * Wraps nine captured values into a two-argument function that, when invoked with a composer,
 * calls ResultKt.PlaylistsGridItem_PfoAEA0 again with those same values. The flags held in f$7 are
 * adjusted on every call, while f$8 is passed through unchanged. The integer second argument is
 * read but not used.
 */
package org.valnoria.ldssa.ui.compose.draggable;

import androidx.compose.runtime.AnchoredGroupPath;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import org.valnoria.ldssa.shared.model.domain.type.media.ShareType;

public final class PlaylistsGridItemKt$$ExternalSyntheticLambda0 implements Function2 {
    public final Modifier f$0;
    public final List f$1;
    public final int f$2;
    public final String f$3;
    public final ShareType f$4;
    public final float f$5;
    public final Function0 f$6;
    public final int f$7;
    public final int f$8;

    public PlaylistsGridItemKt$$ExternalSyntheticLambda0(Modifier modifier, List list, int i, String str, ShareType shareType, float f, Function0 function0, int i2, int i3) {
        this.f$0 = modifier;
        this.f$1 = list;
        this.f$2 = i;
        this.f$3 = str;
        this.f$4 = shareType;
        this.f$5 = f;
        this.f$6 = function0;
        this.f$7 = i2;
        this.f$8 = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposerImpl composer = (ComposerImpl) obj;
        ((Number) obj2).intValue();
        // The lowest bit of the captured flags is set before updateChangedFlags runs, so the call
        // always carries that bit whatever f$7 held.
        int updateChangedFlags = AnchoredGroupPath.updateChangedFlags(this.f$7 | 1);
        ResultKt.PlaylistsGridItem_PfoAEA0(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, this.f$5, this.f$6, composer, updateChangedFlags, this.f$8);
        return Unit.INSTANCE;
    }
}
