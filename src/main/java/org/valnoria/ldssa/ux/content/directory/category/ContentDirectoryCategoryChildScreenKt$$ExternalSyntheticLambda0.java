/*
 * Adapts the category tab composables to a function of composer and changed flags, holding a tab
 * list, a tab index and a tab-selection callback. Three constructors set $r8$classId by argument
 * shape. Id 0 runs ContentCategoryTabs only when the composer says to execute. Id 1 runs
 * ContentCategoryTabRow. Id 2 runs ContentCategoryTabs every time, with flags computed from 1.
 */
package org.valnoria.ldssa.ux.content.directory.category;

import androidx.compose.runtime.AnchoredGroupPath;
import androidx.compose.runtime.ComposerImpl;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.text.RegexKt;

import org.valnoria.ldssa.ux.home.HomeScreenKt$$ExternalSyntheticLambda12;

public final /* synthetic */ class ContentDirectoryCategoryChildScreenKt$$ExternalSyntheticLambda0
        implements Function2 {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ int f$1;
    public final /* synthetic */ List f$0;
    public final /* synthetic */ HomeScreenKt$$ExternalSyntheticLambda12 f$2;

    /**
     * With the index first and a trailing int, the id is 1; the trailing int is not stored.
     */
    public /* synthetic */ ContentDirectoryCategoryChildScreenKt$$ExternalSyntheticLambda0(
            int index, List list, HomeScreenKt$$ExternalSyntheticLambda12 onTabSelected, int unused) {
        this.$r8$classId = 1;
        this.f$1 = index;
        this.f$0 = list;
        this.f$2 = onTabSelected;
    }

    /**
     * With the list first and no trailing int, the id is 0.
     */
    public /* synthetic */ ContentDirectoryCategoryChildScreenKt$$ExternalSyntheticLambda0(
            List list, int index, HomeScreenKt$$ExternalSyntheticLambda12 onTabSelected) {
        this.$r8$classId = 0;
        this.f$0 = list;
        this.f$1 = index;
        this.f$2 = onTabSelected;
    }

    /**
     * With the list first and a trailing int, the id is 2; the trailing int is not stored.
     */
    public /* synthetic */ ContentDirectoryCategoryChildScreenKt$$ExternalSyntheticLambda0(
            List list, int index, HomeScreenKt$$ExternalSyntheticLambda12 onTabSelected, int unused) {
        this.$r8$classId = 2;
        this.f$0 = list;
        this.f$1 = index;
        this.f$2 = onTabSelected;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        int classId = this.$r8$classId;
        List list = this.f$0;
        int index = this.f$1;
        HomeScreenKt$$ExternalSyntheticLambda12 onTabSelected = this.f$2;
        ComposerImpl composer = (ComposerImpl) composerObject;
        switch (classId) {
            case 0:
                int flags = ((Integer) changedObject).intValue();
                // Flags 2 (unchanged, not forced) let the group be skipped; flags 0, or any value
                // with bit 0 set, run the tabs and pass 0 as their flags.
                if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    RegexKt.ContentCategoryTabs(index, 0, composer, list, onTabSelected);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                ((Integer) changedObject).intValue();
                int $changed = AnchoredGroupPath.updateChangedFlags(1);
                RegexKt.ContentCategoryTabRow(index, $changed, composer, list, onTabSelected);
                return Unit.INSTANCE;
            default:
                ((Integer) changedObject).intValue();
                int $changed$iv = AnchoredGroupPath.updateChangedFlags(1);
                RegexKt.ContentCategoryTabs(index, $changed$iv, composer, list, onTabSelected);
                return Unit.INSTANCE;
        }
    }
}
