/*
 * Holds a UI state and a saved changed mask. When invoked as a two-argument function with a
 * composer, it re-runs ContentTypesKt.ContentDirectoryTopicCategoryContent for that state and
 * returns Unit.
 */
package org.valnoria.ldssa.ux.content.directory.topiccategory;

import androidx.compose.runtime.AnchoredGroupPath;
import androidx.compose.runtime.ComposerImpl;

import io.ktor.http.ContentTypesKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentDirectoryTopicCategoryScreenKt$$ExternalSyntheticLambda1 implements Function2 {
    public final int $r8$classId;
    public final int $changed;
    public final ContentDirectoryTopicCategoryUiState $state;

    public ContentDirectoryTopicCategoryScreenKt$$ExternalSyntheticLambda1(ContentDirectoryTopicCategoryUiState contentDirectoryTopicCategoryUiState, int i, int i2) {
        this.$r8$classId = i2;
        this.$state = contentDirectoryTopicCategoryUiState;
        this.$changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.$r8$classId;
        ComposerImpl composerImpl = (ComposerImpl) obj;
        ((Integer) obj2).intValue();
        // Both branches make the same call, so the $r8$classId passed to the constructor does not
        // change the result.
        switch (i) {
            case 0:
                // Sets the low bit of the stored mask before updateChangedFlags, as the fragment's
                // restart lambda does with its own mask; the integer argument is unboxed but
                // otherwise unused.
                int updateChangedFlags = AnchoredGroupPath.updateChangedFlags(this.$changed | 1);
                ContentTypesKt.ContentDirectoryTopicCategoryContent(this.$state, composerImpl, updateChangedFlags);
                break;
            default:
                int updateChangedFlags2 = AnchoredGroupPath.updateChangedFlags(this.$changed | 1);
                ContentTypesKt.ContentDirectoryTopicCategoryContent(this.$state, composerImpl, updateChangedFlags2);
                break;
        }
        return Unit.INSTANCE;
    }
}
