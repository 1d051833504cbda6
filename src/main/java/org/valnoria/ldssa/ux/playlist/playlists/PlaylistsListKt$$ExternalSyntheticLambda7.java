/*
 * Captures a title, a subtitle, a selection flag, an action list and eight no-argument callbacks.
 * On invoke it calls PlaylistsGridKt.PlaylistsListItem with them, in the same order, together with
 * the supplied composer. The Integer argument must be non-null, but its value is never read. The
 * changed mask is derived from 1, the force bit, so each replay asks for a forced recomposition
 * instead of comparing arguments.
 */
package org.valnoria.ldssa.ux.playlist.playlists;

import androidx.compose.runtime.AnchoredGroupPath;
import androidx.compose.runtime.ComposerImpl;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final /* synthetic */ class PlaylistsListKt$$ExternalSyntheticLambda7 implements Function2 {
    public final /* synthetic */ String f$0;
    public final /* synthetic */ String f$1;
    public final /* synthetic */ boolean f$2;
    public final /* synthetic */ List f$3;
    public final /* synthetic */ Function0 f$4;
    public final /* synthetic */ Function0 f$5;
    public final /* synthetic */ Function0 f$6;
    public final /* synthetic */ Function0 f$7;
    public final /* synthetic */ Function0 f$8;
    public final /* synthetic */ Function0 f$9;
    public final /* synthetic */ Function0 f$10;
    public final /* synthetic */ Function0 f$11;

    /**
     * action1 to action8 fill the eight Function0 slots in order, so swapping arguments here swaps
     * which callback PlaylistsListItem sees in each position.
     */
    public /* synthetic */ PlaylistsListKt$$ExternalSyntheticLambda7(
            String title,
            String subtitle,
            boolean isMyPlaylistsSelected,
            List actions,
            Function0 action1,
            Function0 action2,
            Function0 action3,
            Function0 action4,
            Function0 action5,
            Function0 action6,
            Function0 action7,
            Function0 action8,
            int variant
    ) {
        this.f$0 = title;
        this.f$1 = subtitle;
        this.f$2 = isMyPlaylistsSelected;
        this.f$3 = actions;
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
        // The cast throws ClassCastException for any Composer that is not a ComposerImpl.
        ComposerImpl composer = (ComposerImpl) obj;
        ((Integer) obj2).getClass();
        PlaylistsGridKt.PlaylistsListItem(
                this.f$0,
                this.f$1,
                this.f$2,
                this.f$3,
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
