/*
 * A single Function1 class serves several callbacks, chosen by $r8$classId, and all of them work
 * on a SnapshotStateList. Variant 0 toggles an item's membership in the list. The others look up
 * an element by index: variant 4 returns the element's homeScreenItemType and the rest return
 * null.
 */
package org.valnoria.mobile.ui.compose.material3.dialog;

import androidx.compose.runtime.snapshots.SnapshotStateList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.valnoria.ldssa.shared.model.db.userdata.homescreenItem.HomeScreenListItem;

public final class MultiSelectDialogKt$MultiSelectDialog$4$1$1$1$1$1$1$1 implements Function1 {
    public final int $r8$classId;
    public final SnapshotStateList savedSelectedItems;

    public MultiSelectDialogKt$MultiSelectDialog$4$1$1$1$1$1$1$1(SnapshotStateList snapshotStateList, int i) {
        this.$r8$classId = i;
        this.savedSelectedItems = snapshotStateList;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Object invoke;
        switch (this.$r8$classId) {
            case 0:
                // Toggles the selection of the given item
                SnapshotStateList snapshotStateList = this.savedSelectedItems;
                // The item is only added when it is absent, so this path never creates duplicates,
                // and toggling twice restores the list. Changes to the snapshot list are observed
                // by composables that read it.
                if (snapshotStateList.contains(obj)) {
                    snapshotStateList.remove(obj);
                } else {
                    snapshotStateList.add(obj);
                }
                invoke = Unit.INSTANCE;
                break;
            case 1:
                // The lookup result is discarded, but an index outside 0 to size - 1 still throws
                // IndexOutOfBoundsException.
                this.savedSelectedItems.get(((Number) obj).intValue());
                return null;
            case 2:
                this.savedSelectedItems.get(((Number) obj).intValue());
                return null;
            case 3:
                this.savedSelectedItems.get(((Number) obj).intValue());
                return null;
            case 4:
                // The cast expects this variant's list to hold HomeScreenListItem elements; any
                // other element type throws ClassCastException.
                return ((HomeScreenListItem) this.savedSelectedItems.get(((Number) obj).intValue())).homeScreenItemType;
            case 5:
                this.savedSelectedItems.get(((Number) obj).intValue());
                return null;
            case 6:
                this.savedSelectedItems.get(((Number) obj).intValue());
                return null;
            default:
                this.savedSelectedItems.get(((Number) obj).intValue());
                return null;
        }
        return invoke;
    }
}
