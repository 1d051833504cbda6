/*
 * Calls LinkDialogKt.HandleGLDialogUiState again with a stored NavController, a StateFlow of
 * dialog state and the caller's changed flags. It does so as a function of a ComposerImpl and a
 * boxed Integer that returns Unit.
 */
package org.valnoria.ldssa.ui.compose.dialog;

import androidx.compose.runtime.AnchoredGroupPath;
import androidx.compose.runtime.ComposerImpl;
import androidx.navigation.NavController;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.StateFlow;

public final class HandleGLDialogUiStateLambda0 implements Function2 {
    // Selects the branch taken in invoke
    public final int classId;
    public final NavController navController;
    public final StateFlow dialogUiStateFlow;
    /**
     * Holds the caller's changed flags. Invoke ORs in 1 before updateChangedFlags, so 0 becomes 1
     * and 4 becomes 5.
     */
    public final int changed;

    public HandleGLDialogUiStateLambda0(NavController navController, StateFlow stateFlow, int changed, int classId) {
        this.classId = classId;
        this.navController = navController;
        this.dialogUiStateFlow = stateFlow;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        int i = this.classId;
        ComposerImpl composer = (ComposerImpl) composerObject;
        ((Integer) changedObject).intValue();
        // Both classId branches make the same call. The Integer argument is unboxed but its value
        // is not used.
        switch (i) {
            case 0:
                LinkDialogKt.HandleGLDialogUiState(this.navController, this.dialogUiStateFlow, composer, AnchoredGroupPath.updateChangedFlags(this.changed | 1));
                break;
            default:
                LinkDialogKt.HandleGLDialogUiState(this.navController, this.dialogUiStateFlow, composer, AnchoredGroupPath.updateChangedFlags(this.changed | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
