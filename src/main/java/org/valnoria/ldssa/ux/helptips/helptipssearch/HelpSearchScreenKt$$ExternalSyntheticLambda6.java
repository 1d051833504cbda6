/*
 * Function2 that Compose calls with a composer and an Integer flag to render HelpTipSearchContent
 * for the stored HelpSearchUiState. classId picks a switch branch, and both branches do the same
 * work.
 */
package org.valnoria.ldssa.ux.helptips.helptipssearch;

import androidx.compose.runtime.AnchoredGroupPath;
import androidx.compose.runtime.ComposerImpl;

import io.ktor.util.AttributesJvmKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class HelpSearchScreenKt$$ExternalSyntheticLambda6 implements Function2 {
    /**
     * Selects the switch branch: 0 takes the first case and any other value takes the default.
     */
    public final int classId;
    public final HelpSearchUiState helpSearchUiState;

    public HelpSearchScreenKt$$ExternalSyntheticLambda6(HelpSearchUiState helpSearchUiState, int i, int classId) {
        this.classId = classId;
        this.helpSearchUiState = helpSearchUiState;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                ComposerImpl composer = (ComposerImpl) obj;
                ((Integer) obj2).getClass();
                HelpSearchUiState helpSearchUiState = this.helpSearchUiState;
                // Passes a changed mask built from 1 instead of the incoming Integer.
                int $changed = AnchoredGroupPath.updateChangedFlags(1);
                AttributesJvmKt.HelpTipSearchContent(helpSearchUiState, composer, $changed);
                break;
            default:
                ComposerImpl composer2 = (ComposerImpl) obj;
                ((Integer) obj2).getClass();
                HelpSearchUiState helpSearchUiState2 = this.helpSearchUiState;
                int $changed2 = AnchoredGroupPath.updateChangedFlags(1);
                AttributesJvmKt.HelpTipSearchContent(helpSearchUiState2, composer2, $changed2);
                break;
        }
        return Unit.INSTANCE;
    }
}
