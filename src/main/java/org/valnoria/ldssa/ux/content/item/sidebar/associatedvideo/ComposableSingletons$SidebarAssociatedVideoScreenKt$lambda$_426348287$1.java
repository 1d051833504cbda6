/*
 * Holds four composable bodies for the associated-video sidebar in one Function2 class, chosen by
 * the constructor id. Id 0 draws the related-content heading. Id 1 renders
 * UserAgentUtil.SidebarAssociatedVideo with a fixed RelatedContent$AssociatedVideo and a
 * remembered callback. Id 2 draws a close icon, and any higher id draws a half-transparent play
 * icon. Each instance is created once in the static block. Every branch first checks the changed
 * flags and returns Unit whether it draws or skips.
 */
package org.valnoria.ldssa.ux.content.item.sidebar.associatedvideo;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer$Companion;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.Modifier$Companion;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.Color;
import androidx.glance.ImageKt;
import androidx.media3.ui.HtmlUtils;
import androidx.work.WorkContinuation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.valnoria.ldssa.R;
import org.valnoria.ldssa.model.domain.content.RelatedContent$AssociatedVideo;
import org.valnoria.ldssa.util.ContentRenderer$$ExternalSyntheticLambda1;
import org.valnoria.mobile.image.ImageRenditions;
import org.valnoria.mobile.network.UserAgentUtil;

public final class ComposableSingletons$SidebarAssociatedVideoScreenKt$lambda$_426348287$1 implements Function2 {
    public static final ComposableSingletons$SidebarAssociatedVideoScreenKt$lambda$_426348287$1 INSTANCE;
    public static final ComposableSingletons$SidebarAssociatedVideoScreenKt$lambda$_426348287$1 INSTANCE$1;
    public static final ComposableSingletons$SidebarAssociatedVideoScreenKt$lambda$_426348287$1 INSTANCE$2;
    /**
     * INSTANCE$3 has id 3. That id falls to the default branch, so this instance draws the play
     * icon.
     */
    public static final ComposableSingletons$SidebarAssociatedVideoScreenKt$lambda$_426348287$1 INSTANCE$3;
    public final int $r8$classId;

    public ComposableSingletons$SidebarAssociatedVideoScreenKt$lambda$_426348287$1(int classId) {
        $r8$classId = classId;
    }

    static {
        INSTANCE = new ComposableSingletons$SidebarAssociatedVideoScreenKt$lambda$_426348287$1(0);
        INSTANCE$1 = new ComposableSingletons$SidebarAssociatedVideoScreenKt$lambda$_426348287$1(1);
        INSTANCE$2 = new ComposableSingletons$SidebarAssociatedVideoScreenKt$lambda$_426348287$1(2);
        INSTANCE$3 = new ComposableSingletons$SidebarAssociatedVideoScreenKt$lambda$_426348287$1(3);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object changed) {
        // The class id selects which composable body this instance renders
        switch (this.$r8$classId) {
            case 0:
                ComposerImpl composer = (ComposerImpl) composerObj;
                // As in every branch, changed & 3 == 2 with a skipping composer means nothing
                // changed since the last pass, so the group is skipped instead of redrawn.
                if ((((Number) changed).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    TextKt.Text__4IGK_g(WorkContinuation.stringResource(R.string.related_content, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            case 1:
                ComposerImpl composer2 = (ComposerImpl) composerObj;
                if ((((Number) changed).intValue() & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    // Builds the video model only from literals. Its ImageRenditions string holds
                    // newline-separated entries, each pairing a size such as 60x91 with an image
                    // address, and the last argument is 0L.
                    RelatedContent$AssociatedVideo video = new RelatedContent$AssociatedVideo("424dc983fcd09ca127eb6c17324ef3cfea67d905", "128401319", "p18", new ImageRenditions("60x91,https://media.example/images/sample_60x91.jpeg\n100x152,https://media.example/images/sample_100x152.jpeg\n200x304,https://media.example/images/sample_200x304.jpeg\n250x380,https://media.example/images/sample_250x380.jpeg\n320x487,https://media.example/images/sample_320x487.jpeg\n500x760,https://media.example/images/sample_500x760.jpeg\n640x973,https://media.example/images/sample_640x973.jpeg\n800x1216,https://media.example/images/sample_800x1216.jpeg\n1280x1946,https://media.example/images/sample_1280x1946.jpeg\n1600x2433,https://media.example/images/sample_1600x2433.jpeg\n1920x2919,https://media.example/images/sample_1920x2919.jpeg\n2477x3766,https://media.example/images/sample_2477x3766.jpeg"), "d622993e8c1cbeb95b237e0d9773988e65edf12b", "Jesus Blessing Johns Daughter (Christ Raising the Daughter of John)", "", "", "3", 0L);
                    // Remember the callback so it survives recomposition
                    composer2.startReplaceGroup(1849434622);
                    // On the first composition the slot holds Composer$Companion.Empty, so a new
                    // ContentRenderer$$ExternalSyntheticLambda1(27) is created and stored. Later
                    // passes read back that same object, so the callback passed on keeps its
                    // identity across recompositions.
                    Object remembered = composer2.rememberedValue();
                    if (remembered == Composer$Companion.Empty) {
                        remembered = new ContentRenderer$$ExternalSyntheticLambda1(27);
                        composer2.updateRememberedValue(remembered);
                    }
                    Function1 callback = (Function1) remembered;
                    // Closes the replace group opened with key 1849434622. It must run before the
                    // next composable call, or that call's slots would be recorded inside this
                    // group.
                    composer2.end(false);
                    // Passes the model, the remembered callback and the composer, with 48 as the
                    // flags integer.
                    UserAgentUtil.SidebarAssociatedVideo(video, callback, composer2, 48);
                }
                return Unit.INSTANCE;
            case 2:
                ComposerImpl composer3 = (ComposerImpl) composerObj;
                if ((((Number) changed).intValue() & 3) == 2 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    // Same close icon as in the image sidebar: the icon comes from
                    // HtmlUtils.getClose(), the label is the close string, and the trailing 12
                    // leaves modifier and tint at their defaults.
                    IconKt.Icon_ww6aTOc(HtmlUtils.getClose(), WorkContinuation.stringResource(R.string.close, composer3), null, 0L, composer3, 0, 12);
                }
                return Unit.INSTANCE;
            default:
                ComposerImpl composer4 = (ComposerImpl) composerObj;
                if ((((Number) changed).intValue() & 3) == 2 && composer4.getSkipping()) {
                    composer4.skipToGroupEnd();
                } else {
                    // Alpha 0.5 is chained before size 72, so the icon is drawn at half opacity
                    // within a square of size 72.
                    Modifier modifier = SizeKt.size_3ABfNKs(ClipKt.alpha(Modifier$Companion.$$INSTANCE, 0.5f), 72);
                    // Color.White is given as the tint and 3456 as the flags integer. The last
                    // integer is 0 because modifier and tint are both supplied here, whereas the
                    // close icon passes 12 with a null modifier and a 0L tint.
                    IconKt.Icon_ww6aTOc(ImageKt.getPlayCircleFilled(), WorkContinuation.stringResource(R.string.accessibility_play_video, composer4), modifier, Color.White, composer4, 3456, 0);
                }
                return Unit.INSTANCE;
        }
    }
}
