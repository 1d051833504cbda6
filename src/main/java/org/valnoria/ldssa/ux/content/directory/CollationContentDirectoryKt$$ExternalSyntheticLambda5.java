/*
 * Adapts one of three collation composables to a function of composer and changed flags. It holds
 * the ContentDirectoryItem and click callback captured at construction. invoke picks the
 * composable by $r8$classId and ignores the changed value it receives.
 */
package org.valnoria.ldssa.ux.content.directory;

import androidx.compose.runtime.AnchoredGroupPath;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.valnoria.ldssa.shared.model.db.content.navcollection.ContentDirectoryItem;

public final /* synthetic */ class CollationContentDirectoryKt$$ExternalSyntheticLambda5
        implements Function2 {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ ContentDirectoryItem f$0;
    public final /* synthetic */ Function1 f$1;

    public /* synthetic */ CollationContentDirectoryKt$$ExternalSyntheticLambda5(
            ContentDirectoryItem contentDirectoryItem, Function1 function1, int unused, int classId) {
        this.$r8$classId = classId;
        this.f$0 = contentDirectoryItem;
        this.f$1 = function1;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        // Every branch gets flags computed from 1, not from the incoming changed value.
        int $changed$iv = AnchoredGroupPath.updateChangedFlags(1);
        ContentDirectoryItem item = this.f$0;
        Function1 onItemClick = this.f$1;
        // The composer must be a ComposerImpl, or this cast throws.
        ComposerImpl composer = (ComposerImpl) composerObject;
        ((Integer) changedObject).intValue();
        switch (this.$r8$classId) {
            case 0:
                ContentDirectoryKt.CollationContentDirectoryItems(item, onItemClick, composer, $changed$iv);
                break;
            case 1:
                ContentDirectoryKt.CollationContentDirectoryCollectionCard(item, onItemClick, composer, $changed$iv);
                break;
            // Any id other than 0 or 1 lands here, so those ids render the item card.
            default:
                ContentDirectoryKt.CollationContentDirectoryItemCard(item, onItemClick, composer, $changed$iv);
                break;
        }
        return Unit.INSTANCE;
    }
}
