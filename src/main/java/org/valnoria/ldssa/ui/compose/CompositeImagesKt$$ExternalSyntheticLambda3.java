/*
 * One Function2 that replays one of three composable calls chosen by $r8$classId: 0 calls
 * HtmlTextKt.FourImageGrid_PfoAEA0 with four ImageAssetId values, 1 calls
 * FoldersScreenKt.FoldersList_jfnsLPA and any other value calls TagsScreenKt.TagsList_jfnsLPA, the
 * last two with a StateFlow, a list, a content function and three callbacks. The generic slots f$0
 * to f$4 hold different types per case, so each constructor fills them for its own cases and
 * invoke casts them back before calling.
 */
package org.valnoria.ldssa.ui.compose;

import androidx.compose.runtime.AnchoredGroupPath;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.StateFlow;

import org.valdaza.mobile.commons.data.ImageAssetId;
import org.valnoria.ldssa.ux.annotations.folders.FoldersScreenKt;
import org.valnoria.ldssa.ux.annotations.tags.TagsScreenKt;

public final class CompositeImagesKt$$ExternalSyntheticLambda3 implements Function2 {
    public final int $r8$classId;
    public final Object f$0;
    /**
     * f$5 and f$6 keep a fixed type in every case: the float and a Function1, passed in the same
     * position to all three calls.
     */
    public final float f$5;
    public final Object f$1;
    public final Object f$2;
    public final Function1 f$6;
    public final Object f$3;
    public final Object f$4;
    public final int f$7;

    /**
     * Used for the folder and tag lists. classId must be nonzero here, because case 0 would cast
     * the StateFlow in f$0 to ImageAssetId and throw ClassCastException. Arguments land in f$0,
     * f$5, f$1, f$2, f$6, f$3 and f$4 so invoke can hand them back in their original order.
     */
    public CompositeImagesKt$$ExternalSyntheticLambda3(StateFlow stateFlow, float f, List list, Function2 content, Function1 firstAction, Function1 secondAction, Function1 thirdAction, int changed, int classId) {
        this.$r8$classId = classId;
        this.f$0 = stateFlow;
        this.f$5 = f;
        this.f$1 = list;
        this.f$2 = content;
        this.f$6 = firstAction;
        this.f$3 = secondAction;
        this.f$4 = thirdAction;
        this.f$7 = changed;
    }

    public final Object invoke(Object composer, Object changed) {
        switch (this.$r8$classId) {
            case 0: {
                ImageAssetId imageAssetId = (ImageAssetId) this.f$0;
                ImageAssetId imageAssetId2 = (ImageAssetId) this.f$1;
                ImageAssetId imageAssetId3 = (ImageAssetId) this.f$2;
                ImageAssetId imageAssetId4 = (ImageAssetId) this.f$3;
                Modifier modifier = (Modifier) this.f$4;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                ((Integer) changed).intValue();
                // As in the other cases, the stored changed flags get their lowest bit set, so 4
                // becomes 5, before updateChangedFlags.
                int updateChangedFlags = AnchoredGroupPath.updateChangedFlags(this.f$7 | 1);
                HtmlTextKt.FourImageGrid_PfoAEA0(imageAssetId, imageAssetId2, imageAssetId3, imageAssetId4, modifier, this.f$5, this.f$6, composerImpl, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 1: {
                List list = (List) this.f$1;
                Function2 function2 = (Function2) this.f$2;
                Function1 function1 = (Function1) this.f$3;
                Function1 otherFunction1 = (Function1) this.f$4;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                ((Integer) changed).intValue();
                int updateChangedFlags = AnchoredGroupPath.updateChangedFlags(this.f$7 | 1);
                FoldersScreenKt.FoldersList_jfnsLPA((StateFlow) this.f$0, this.f$5, list, function2, this.f$6, function1, otherFunction1, composerImpl, updateChangedFlags);
                return Unit.INSTANCE;
            }
            // Every classId other than 0 and 1 reaches the tags list.
            default: {
                List list = (List) this.f$1;
                Function2 function2 = (Function2) this.f$2;
                Function1 function1 = (Function1) this.f$3;
                Function1 otherFunction1 = (Function1) this.f$4;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                ((Integer) changed).intValue();
                int updateChangedFlags = AnchoredGroupPath.updateChangedFlags(this.f$7 | 1);
                TagsScreenKt.TagsList_jfnsLPA((StateFlow) this.f$0, this.f$5, list, function2, this.f$6, function1, otherFunction1, composerImpl, updateChangedFlags);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Always selects case 0; the four images fill f$0 to f$3 and the modifier f$4, matching the
     * casts made in that case.
     */
    public CompositeImagesKt$$ExternalSyntheticLambda3(ImageAssetId first, ImageAssetId second, ImageAssetId third, ImageAssetId fourth, Modifier modifier, float f, Function1 function1, int changed) {
        this.$r8$classId = 0;
        this.f$0 = first;
        this.f$1 = second;
        this.f$2 = third;
        this.f$3 = fourth;
        this.f$4 = modifier;
        this.f$5 = f;
        this.f$6 = function1;
        this.f$7 = changed;
    }
}
