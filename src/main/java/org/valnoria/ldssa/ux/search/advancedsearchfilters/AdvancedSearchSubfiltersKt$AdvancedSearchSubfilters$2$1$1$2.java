/*
 * Draws one piece of content for a captured SearchSubcategory inside a Compose composition. The
 * $r8$classId set at construction picks what is drawn: 0 emits the item's title as a Text, and any
 * other value emits the item's image through URLUtilsKt.SubcategoryImage. Each call receives the
 * ComposerImpl and an int of change flags, then draws or skips, and returns Unit.
 */
package org.valnoria.ldssa.ux.search.advancedsearchfilters;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.ComposerImpl;

import io.ktor.http.URLUtilsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.valnoria.ldssa.search.SearchSubcategory;

public final class AdvancedSearchSubfiltersKt$AdvancedSearchSubfilters$2$1$1$2 implements Function2 {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ SearchSubcategory $item;

    public /* synthetic */ AdvancedSearchSubfiltersKt$AdvancedSearchSubfilters$2$1$1$2(SearchSubcategory searchSubcategory, int i) {
        this.$r8$classId = i;
        this.$item = searchSubcategory;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$r8$classId) {
            case 0: {
                ComposerImpl composerImpl = (ComposerImpl) obj;
                int changed = ((Number) obj2).intValue();
                // For changed = 2, (2 & 3) != 2 is false and the low bit is 0, so the composer may
                // skip. For changed = 0 the first argument is true.
                if (composerImpl.shouldExecute((changed & 3) != 2, changed & 1)) {
                    TextKt.Text_Nvy7gAk(this.$item.title, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composerImpl, 0, 0, 262142);
                } else {
                    // Skipping keeps what this group emitted last time instead of drawing it
                    // again.
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                ComposerImpl composerImpl2 = (ComposerImpl) obj;
                int changed2 = ((Number) obj2).intValue();
                if (composerImpl2.shouldExecute((changed2 & 3) != 2, changed2 & 1)) {
                    URLUtilsKt.SubcategoryImage(this.$item, composerImpl2, 0);
                } else {
                    composerImpl2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
