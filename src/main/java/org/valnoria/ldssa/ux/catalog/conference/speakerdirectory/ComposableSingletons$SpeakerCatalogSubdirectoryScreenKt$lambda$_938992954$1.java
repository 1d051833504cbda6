/*
 * Composable body that shows the localized find_by_name string as a Text, or skips its group when
 * Compose reports that nothing has changed. A single INSTANCE is shared by every caller.
 */
package org.valnoria.ldssa.ux.catalog.conference.speakerdirectory;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.ComposerImpl;
import androidx.work.WorkContinuation;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.valnoria.ldssa.R;

public final class ComposableSingletons$SpeakerCatalogSubdirectoryScreenKt$lambda$_938992954$1 implements Function2 {
    public static final ComposableSingletons$SpeakerCatalogSubdirectoryScreenKt$lambda$_938992954$1 INSTANCE = new ComposableSingletons$SpeakerCatalogSubdirectoryScreenKt$lambda$_938992954$1();

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ComposerImpl composerImpl = (ComposerImpl) obj;
        // obj2 carries the changed flags. When their low two bits equal 2 (for example 6 & 3 = 2)
        // and the composer is skipping, the previous output is kept by jumping to the group end.
        // Any other flag value, or a composer that is not skipping, emits the Text again.
        if ((((Number) obj2).intValue() & 3) == 2 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            TextKt.Text__4IGK_g(WorkContinuation.stringResource(R.string.find_by_name, composerImpl), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composerImpl, 0, 0, 131070);
        }
        return Unit.INSTANCE;
    }
}
