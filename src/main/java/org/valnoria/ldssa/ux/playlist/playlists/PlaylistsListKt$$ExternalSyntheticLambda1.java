/*
 * Holds a list, a dp value, a LazyListState and eight callbacks, and when invoked with a composer
 * calls PlaylistsGridKt.PlaylistsList_26cPPc4 again with exactly those captured values. The second
 * argument must be a non-null Integer, but its value is ignored. The changed mask is always
 * derived from 1, the low bit that Compose reads as a forced recomposition, the same bit the
 * fragments set with $changed | 1.
 */
package org.valnoria.ldssa.ux.playlist.playlists;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.AnchoredGroupPath;
import androidx.compose.runtime.ComposerImpl;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final /* synthetic */ class PlaylistsListKt$$ExternalSyntheticLambda1 implements Function2 {
    public final /* synthetic */ List f$0;
    public final /* synthetic */ float f$1;
    public final /* synthetic */ LazyListState f$2;
    public final /* synthetic */ Function1 f$4;
    public final /* synthetic */ Function1 f$5;
    public final /* synthetic */ Function1 f$6;
    public final /* synthetic */ Function1 f$7;
    public final /* synthetic */ Function1 f$8;
    public final /* synthetic */ Function1 f$9;
    public final /* synthetic */ Function1 f$10;
    public final /* synthetic */ Function1 f$11;

    /**
     * The captured values keep their order in the call, so reordering these constructor parameters
     * changes which callback PlaylistsList_26cPPc4 receives in each slot.
     */
    public /* synthetic */ PlaylistsListKt$$ExternalSyntheticLambda1(
            List list,
            float dp,
            LazyListState listState,
            Function1 action1,
            Function1 action2,
            Function1 action3,
            Function1 action4,
            Function1 action5,
            Function1 action6,
            Function1 action7,
            Function1 action8,
            int variant
    ) {
        this.f$0 = list;
        this.f$1 = dp;
        this.f$2 = listState;
        this.f$4 = action1;
        this.f$5 = action2;
        this.f$6 = action3;
        this.f$7 = action4;
        this.f$8 = action5;
        this.f$9 = action6;
        this.f$10 = action7;
        this.f$11 = action8;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The cast throws ClassCastException unless the caller passes a ComposerImpl rather than
        // some other Composer.
        ComposerImpl composer = (ComposerImpl) obj;
        ((Integer) obj2).getClass();
        PlaylistsGridKt.PlaylistsList_26cPPc4(
                this.f$0,
                this.f$1,
                this.f$2,
                this.f$4,
                this.f$5,
                this.f$6,
                this.f$7,
                this.f$8,
                this.f$9,
                this.f$10,
                this.f$11,
                composer,
                AnchoredGroupPath.updateChangedFlags(1)
        );
        return Unit.INSTANCE;
    }
}
