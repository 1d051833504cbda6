/*
 * Supplies fixed pieces of content for the lesson selection screen from one Function2 class whose
 * instances differ only in $r8$classId. Each invoke call takes the composer and the changed flags
 * and picks its branch by that id. The branch then emits an icon, a placeholder or a Text of a
 * string resource, or skips to the group end when nothing changed and the composer is skipping.
 * Ids 0 to 3 return Unit, and any other id returns whatever Logger$_CC.m returns.
 */
package org.valnoria.ldssa.ux.unitprogram.eldersquorumandreliefsocietylessonselection;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.ComposerImpl;
import androidx.work.WorkContinuation;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.valnoria.ldssa.R;
import org.valnoria.mobile.ext.OkioExtKt;
import org.slf4j.Logger$_CC;

public final class ComposableSingletons$EldersQuorumAndReliefSocietyLessonSelectionScreenKt$lambda$_298209542$1 implements Function2 {
    /**
     * Five shared instances with ids 0 to 4: ids 0 to 3 match the switch cases and id 4 reaches
     * the default branch.
     */
    public static final ComposableSingletons$EldersQuorumAndReliefSocietyLessonSelectionScreenKt$lambda$_298209542$1 INSTANCE = new ComposableSingletons$EldersQuorumAndReliefSocietyLessonSelectionScreenKt$lambda$_298209542$1(0);
    public static final ComposableSingletons$EldersQuorumAndReliefSocietyLessonSelectionScreenKt$lambda$_298209542$1 INSTANCE$1 = new ComposableSingletons$EldersQuorumAndReliefSocietyLessonSelectionScreenKt$lambda$_298209542$1(1);
    public static final ComposableSingletons$EldersQuorumAndReliefSocietyLessonSelectionScreenKt$lambda$_298209542$1 INSTANCE$2 = new ComposableSingletons$EldersQuorumAndReliefSocietyLessonSelectionScreenKt$lambda$_298209542$1(2);
    public static final ComposableSingletons$EldersQuorumAndReliefSocietyLessonSelectionScreenKt$lambda$_298209542$1 INSTANCE$3 = new ComposableSingletons$EldersQuorumAndReliefSocietyLessonSelectionScreenKt$lambda$_298209542$1(3);
    public static final ComposableSingletons$EldersQuorumAndReliefSocietyLessonSelectionScreenKt$lambda$_298209542$1 INSTANCE$4 = new ComposableSingletons$EldersQuorumAndReliefSocietyLessonSelectionScreenKt$lambda$_298209542$1(4);
    public final int $r8$classId;

    public ComposableSingletons$EldersQuorumAndReliefSocietyLessonSelectionScreenKt$lambda$_298209542$1(int i) {
        this.$r8$classId = i;
    }

    // $r8$classId selects which composable content this instance renders
    @Override
    public final Object invoke(Object composerObject, Object changed) {
        // The casts throw ClassCastException unless the arguments are a ComposerImpl and a Number.
        ComposerImpl composer = (ComposerImpl) composerObject;
        switch (this.$r8$classId) {
            case 0:
                // Content is emitted unless the low two bits of changed equal 2 and the composer
                // is skipping. For example, changed 2 while skipping goes to skipToGroupEnd, but
                // changed 0, 1 or 3, or a composer that is not skipping, renders the content.
                // Cases 1 to 3 repeat this test.
                if ((((Number) changed).intValue() & 3) != 2 || !composer.getSkipping()) {
                    OkioExtKt.AddUnselectedLessonIcon(0, composer);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            case 1:
                if ((((Number) changed).intValue() & 3) != 2 || !composer.getSkipping()) {
                    // The text is R.string.add_talk, resolved through
                    // WorkContinuation.stringResource with the same composer. Every other argument
                    // is given as null, zero or false.
                    TextKt.Text__4IGK_g(WorkContinuation.stringResource(R.string.add_talk, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            case 2:
                if ((((Number) changed).intValue() & 3) != 2 || !composer.getSkipping()) {
                    OkioExtKt.SelectEldersQuorumAndReliefSocietyLessonTopicPlaceholder(0, composer);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            case 3:
                if ((((Number) changed).intValue() & 3) != 2 || !composer.getSkipping()) {
                    TextKt.Text__4IGK_g(WorkContinuation.stringResource(R.string.select_sunday_lesson_talk, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            // Reached by INSTANCE$4 or any id outside 0 to 3. changed is still unboxed here, so a
            // non-Number throws, and the result of Logger$_CC.m is returned in place of Unit.
            default:
                ((Number) changed).intValue();
                return Logger$_CC.m(composer, -829826518, R.string.scroll_to_today, composer, false);
        }
        return Unit.INSTANCE;
    }
}
