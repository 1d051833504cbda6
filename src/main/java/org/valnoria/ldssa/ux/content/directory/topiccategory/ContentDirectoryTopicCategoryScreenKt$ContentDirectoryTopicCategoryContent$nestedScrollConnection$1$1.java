/*
 * Lets a list scroll slide the filter text field out of view while the filter is empty. Only the
 * pre-scroll hook acts: it adds the vertical delta to a shared float state and clamps the result
 * between minus the field's height and zero. Every hook reports zero consumed, so the child still
 * receives the full scroll. The field height is read once, when the connection is built.
 */
package org.valnoria.ldssa.ux.content.directory.topiccategory;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ParcelableSnapshotMutableFloatState;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier$_CC;
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection;
import androidx.compose.ui.unit.IntSize;

import kotlin.coroutines.Continuation;
import kotlin.ranges.RangesKt;

public final class ContentDirectoryTopicCategoryScreenKt$ContentDirectoryTopicCategoryContent$nestedScrollConnection$1$1 implements NestedScrollConnection {
    public final ParcelableSnapshotMutableFloatState filterTextFieldOffsetHeightPx;
    /**
     * Fixed at construction, so a later resize of the field is not seen unless a new connection is
     * built.
     */
    public final float filterTextFieldHeightPx;
    public final State filterTextState;

    public ContentDirectoryTopicCategoryScreenKt$ContentDirectoryTopicCategoryContent$nestedScrollConnection$1$1(MutableState textFieldSize, MutableState mutableState2, ParcelableSnapshotMutableFloatState parcelableSnapshotMutableFloatState) {
        this.filterTextFieldOffsetHeightPx = parcelableSnapshotMutableFloatState;
        this.filterTextState = mutableState2;
        // height is the low 32 bits of the packed IntSize
        this.filterTextFieldHeightPx = (int) (((IntSize) textFieldSize.getValue()).packedValue & 4294967295L);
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
        // While any filter text is entered, the offset stays where it is, so the field is not
        // hidden during filtering.
        if (((String) this.filterTextState.getValue()).length() == 0) {
            // The low 32 bits of the packed Offset hold the y component as float bits.
            float intBitsToFloat = Float.intBitsToFloat((int) (j & 4294967295L));
            ParcelableSnapshotMutableFloatState parcelableSnapshotMutableFloatState = this.filterTextFieldOffsetHeightPx;
            float floatValue = parcelableSnapshotMutableFloatState.getFloatValue();
            float f = this.filterTextFieldHeightPx;
            // With height 120 and offset -100, a delta of -50 gives -150, which is clamped to
            // -120; a delta of +30 from there gives -90.
            parcelableSnapshotMutableFloatState.setFloatValue(RangesKt.coerceIn(floatValue + intBitsToFloat, -f, 0.0f));
        }
        return 0L;
    }
}
