/*
 * Rebuilds a call to HtmlTextKt.SortByPlaylistButton as a function that takes a ComposerImpl and a
 * boxed Integer and returns Unit. It holds the items list, the sort-type callback and the current
 * sort type. Each invoke passes those values and the supplied composer straight through.
 */
package org.valnoria.ldssa.ui.compose;

import androidx.compose.runtime.AnchoredGroupPath;
import androidx.compose.runtime.ComposerImpl;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.valnoria.ldssa.shared.model.domain.type.PlaylistsSortType;

public final class SortByPlaylistButtonLambda0 implements Function2 {
    // Selects the branch taken in invoke
    public final int classId;
    public final List items;
    public final Function1 onSortTypeChange;
    public final PlaylistsSortType sortType;

    public SortByPlaylistButtonLambda0(List items, Function1 onSortTypeChange, PlaylistsSortType sortType, int i, int classId) {
        this.classId = classId;
        this.items = items;
        this.onSortTypeChange = onSortTypeChange;
        this.sortType = sortType;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        int i = this.classId;
        ComposerImpl composer = (ComposerImpl) composerObject;
        ((Integer) changedObject).intValue();
        // Either value of classId leads to the same call, and the flags are always
        // updateChangedFlags(1), so no caller flags carry over. The Integer argument is unboxed
        // but its value is not used.
        switch (i) {
            case 0:
                HtmlTextKt.SortByPlaylistButton(this.items, this.onSortTypeChange, this.sortType, composer, AnchoredGroupPath.updateChangedFlags(1));
                break;
            default:
                HtmlTextKt.SortByPlaylistButton(this.items, this.onSortTypeChange, this.sortType, composer, AnchoredGroupPath.updateChangedFlags(1));
                break;
        }
        return Unit.INSTANCE;
    }
}
