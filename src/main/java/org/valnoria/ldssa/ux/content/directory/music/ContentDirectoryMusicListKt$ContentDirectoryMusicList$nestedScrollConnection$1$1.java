/*
 * Collapses the filter text field as the list scrolls. Before each scroll reaches the list, its
 * vertical delta moves a shared offset state between minus the field's height and zero, but only
 * while the filter text is empty. The connection never consumes any scroll or fling, so the list
 * still receives the full delta.
 */
package org.valnoria.ldssa.ux.content.directory.music;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ParcelableSnapshotMutableFloatState;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier$_CC;
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection;
import androidx.compose.ui.unit.IntSize;

import kotlin.coroutines.Continuation;
import kotlin.ranges.RangesKt;

public final class ContentDirectoryMusicListKt$ContentDirectoryMusicList$nestedScrollConnection$1$1 implements NestedScrollConnection {
    /**
     * Height read once from the low 32 bits of the packed IntSize when the connection is built, so
     * later size changes are not seen by this instance.
     */
    public final float filterTextFieldHeightPx;
    public final ParcelableSnapshotMutableFloatState $filterTextFieldOffsetHeightPx;
    public final State $filterText$delegate;

    public ContentDirectoryMusicListKt$ContentDirectoryMusicList$nestedScrollConnection$1$1(MutableState mutableState, MutableState mutableState2, ParcelableSnapshotMutableFloatState parcelableSnapshotMutableFloatState) {
        // The constructor receives the size state first, the filter text state second and the
        // offset state third.
        this.$filterTextFieldOffsetHeightPx = parcelableSnapshotMutableFloatState;
        this.$filterText$delegate = mutableState2;
        this.filterTextFieldHeightPx = (int) (((IntSize) mutableState.getValue()).packedValue & 4294967295L);
    }

    @Override // androidx.compose.ui.input.nestedscroll.NestedScrollConnection
    public final Object onPostFling_RZ2iAVY(long j, long j2, Continuation continuation) {
        return Modifier$_CC.$default$onPostFling_RZ2iAVY();
    }

    @Override // androidx.compose.ui.input.nestedscroll.NestedScrollConnection
    public final long onPostScroll_DzOQY0M(long j, int i, long j2) {
        return 0L;
    }

    @Override // androidx.compose.ui.input.nestedscroll.NestedScrollConnection
    public final Object onPreFling_QWom1Mo(long j, Continuation continuation) {
        return Modifier$_CC.$default$onPreFling_QWom1Mo();
    }

    @Override // androidx.compose.ui.input.nestedscroll.NestedScrollConnection
    public final long onPreScroll_OzD1aCk(int i, long j) {
        // Once the user has typed a filter, the offset stays where it is, so the field does not
        // collapse while filtering.
        if (((String) this.$filterText$delegate.getValue()).length() == 0) {
            // The low 32 bits of the packed offset hold the y component as float bits, so only
            // vertical scroll moves the field.
            float intBitsToFloat = Float.intBitsToFloat((int) (j & 4294967295L));
            ParcelableSnapshotMutableFloatState parcelableSnapshotMutableFloatState = this.$filterTextFieldOffsetHeightPx;
            // With a height of 120, an offset of -100 and a delta of -50, the sum is -150 and is
            // clamped to -120. A later delta of +30 then gives -90.
            parcelableSnapshotMutableFloatState.setFloatValue(RangesKt.coerceIn(parcelableSnapshotMutableFloatState.getFloatValue() + intBitsToFloat, -this.filterTextFieldHeightPx, 0.0f));
        }
        // Returns zero consumed, so the list still scrolls by the full delta while the field
        // moves.
        return 0L;
    }
}
