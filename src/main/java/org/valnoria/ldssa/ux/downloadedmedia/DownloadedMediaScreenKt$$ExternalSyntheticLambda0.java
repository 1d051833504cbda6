/*
 * Renders two pieces of text for one downloaded media collection as composable content, and invoke
 * picks between them by classId. Both bodies skip their work when the change bits show nothing new
 * and the composer allows skipping. Otherwise each emits a single Text.
 */
package org.valnoria.ldssa.ux.downloadedmedia;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.ComposerImpl;
import androidx.sqlite.SQLiteStatement$_CC;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.valdaza.mobile.commons.ext.LdsFileUtil;
import org.valnoria.ldssa.R;
import org.valnoria.ldssa.shared.model.db.gl.other.DownloadedMediaCollection;
import org.valnoria.ldssa.shared.model.domain.type.AudioPlaybackVoiceType;

import unnamed.StudyPlanCalloutKt;

public final class DownloadedMediaScreenKt$$ExternalSyntheticLambda0 implements Function2 {
    // Selects which composable body this lambda runs: 0 = title, otherwise size and item count.
    public final int classId;
    /**
     * Collection captured at construction. The two bodies read only its title, audioType,
     * itemCount and totalSize.
     */
    public final DownloadedMediaCollection collection;

    public DownloadedMediaScreenKt$$ExternalSyntheticLambda0(DownloadedMediaCollection downloadedMediaCollection, int i) {
        this.classId = i;
        this.collection = downloadedMediaCollection;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                return collectionTitle(this.collection, (ComposerImpl) obj, ((Integer) obj2).intValue());
            default:
                return collectionSummary(this.collection, (ComposerImpl) obj, ((Integer) obj2).intValue());
        }
    }

    private Unit collectionTitle(DownloadedMediaCollection downloadedMediaCollection, ComposerImpl composer, int i) {
        // Emitting is skipped when the change bits equal 2 and the composer allows skipping, and
        // skipToGroupEnd still closes the group.
        if (!composer.shouldExecute((i & 3) != 2, i & 1)) {
            composer.skipToGroupEnd();
        } else {
            String str2 = downloadedMediaCollection.title;
            AudioPlaybackVoiceType audioPlaybackVoiceType = downloadedMediaCollection.audioType;
            // Ordinal 0 keeps the raw title. Any other voice type formats the title together with
            // that type's label string.
            switch (audioPlaybackVoiceType.ordinal()) {
                case 0:
                    // Each branch has its own replace-group key, so the two branches keep separate
                    // composition slots when the audio type switches.
                    composer.startReplaceGroup(-607290349);
                    composer.end(false);
                    break;
                default:
                    composer.startReplaceGroup(-1646096944);
                    str2 = StudyPlanCalloutKt.stringResource(R.string.title_space_parentheses_text, new Object[]{str2, StudyPlanCalloutKt.stringResource(ResultKt.toStringResId(audioPlaybackVoiceType), composer)}, composer);
                    composer.end(false);
                    break;
            }
            TextKt.Text_Nvy7gAk(str2, null, 0, 0, null, null, 0, null, 0, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
        }
        return Unit.INSTANCE;
    }

    private Unit collectionSummary(DownloadedMediaCollection downloadedMediaCollection, ComposerImpl composer, int i) {
        if (!composer.shouldExecute((i & 3) != 2, i & 1)) {
            composer.skipToGroupEnd();
        } else {
            // The plural form is picked from the count narrowed to int, while the number shown is
            // the full long value.
            long j3 = downloadedMediaCollection.itemCount;
            String itemCountText = StudyPlanCalloutKt.pluralStringResource(R.plurals.num_items, (int) j3, new Object[]{Long.valueOf(j3)}, composer);
            // Builds the line from the readable byte size followed by the item-count text in
            // parentheses.
            TextKt.Text_Nvy7gAk(SQLiteStatement$_CC.m$1(LdsFileUtil.byteCountToDisplaySize(downloadedMediaCollection.totalSize), " (", itemCountText, ")"), null, 0, 0, null, null, 0, null, 0, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
        }
        return Unit.INSTANCE;
    }
}
