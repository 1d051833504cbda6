/*
 * Wraps a NavHostController in a no-argument callback whose action depends on a case number chosen
 * at construction. Every case except 23, the default included, calls popBackStack on the
 * controller and drops its boolean result. Case 23 instead writes null under the "returnResultUri"
 * key of the current back-stack entry's saved state and does not navigate. Each call returns
 * Unit.INSTANCE. WorkManagerFragment builds case 0 and remembers it as the back action it hands to
 * its status screen.
 */
package org.valnoria.ldssa.ux.settings.work;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The callback can be invoked any number of times, and each call acts on whatever the controller's
 * back stack holds at that moment.
 */
public final /* synthetic */ class WorkManagerFragment$$ExternalSyntheticLambda0 implements Function0 {

    /**
     * Fixed for the life of the instance; any value outside 0 to 28, negative ones included, takes
     * the default branch, which also pops.
     */
    public final /* synthetic */ int classId;
    /**
     * The callback stays tied to the controller it was built with, so WorkManagerFragment builds a
     * new callback whenever its controller instance changes.
     */
    public final /* synthetic */ NavHostController controller;

    /**
     * The controller comes first and the case number second, which is the reverse of the order the
     * fields are assigned in.
     */
    public /* synthetic */ WorkManagerFragment$$ExternalSyntheticLambda0(NavHostController navHostController, int i) {
        this.classId = i;
        this.controller = navHostController;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                // When only the start destination is left, popBackStack has nothing to pop and
                // returns false, and that result is dropped here.
                this.controller.popBackStack();
                return Unit.INSTANCE;
            case 1:
                this.controller.popBackStack();
                return Unit.INSTANCE;
            case 2:
                this.controller.popBackStack();
                return Unit.INSTANCE;
            case 3:
                this.controller.popBackStack();
                return Unit.INSTANCE;
            case 4:
                this.controller.popBackStack();
                return Unit.INSTANCE;
            case 5:
                this.controller.popBackStack();
                return Unit.INSTANCE;
            case 6:
                this.controller.popBackStack();
                return Unit.INSTANCE;
            case 7:
                this.controller.popBackStack();
                return Unit.INSTANCE;
            case 8:
                this.controller.popBackStack();
                return Unit.INSTANCE;
            case 9:
                this.controller.popBackStack();
                return Unit.INSTANCE;
            case 10:
                this.controller.popBackStack();
                return Unit.INSTANCE;
            case 11:
                this.controller.popBackStack();
                return Unit.INSTANCE;
            case 12:
                this.controller.popBackStack();
                return Unit.INSTANCE;
            case 13:
                this.controller.popBackStack();
                return Unit.INSTANCE;
            case 14:
                this.controller.popBackStack();
                return Unit.INSTANCE;
            case 15:
                this.controller.popBackStack();
                return Unit.INSTANCE;
            case 16:
                this.controller.popBackStack();
                return Unit.INSTANCE;
            case 17:
                this.controller.popBackStack();
                return Unit.INSTANCE;
            case 18:
                this.controller.popBackStack();
                return Unit.INSTANCE;
            case 19:
                this.controller.popBackStack();
                return Unit.INSTANCE;
            case 20:
                this.controller.popBackStack();
                return Unit.INSTANCE;
            case 21:
                this.controller.popBackStack();
                return Unit.INSTANCE;
            case 22:
                this.controller.popBackStack();
                return Unit.INSTANCE;
            case 23:
                // Reads the entry on top at call time; with an empty back stack this is null and
                // the case does nothing.
                NavBackStackEntry backStackEntry = this.controller.getCurrentBackStackEntry();
                if (backStackEntry != null) {
                    SavedStateHandle savedStateHandle = backStackEntry.getSavedStateHandle();
                    if (savedStateHandle != null) {
                        // Stores a null value under the key on this entry, so code that later
                        // reads that key from the same entry gets null.
                        savedStateHandle.set("returnResultUri", null);
                    }
                }
                return Unit.INSTANCE;
            case 24:
                this.controller.popBackStack();
                return Unit.INSTANCE;
            case 25:
                this.controller.popBackStack();
                return Unit.INSTANCE;
            case 26:
                this.controller.popBackStack();
                return Unit.INSTANCE;
            case 27:
                this.controller.popBackStack();
                return Unit.INSTANCE;
            case 28:
                this.controller.popBackStack();
                return Unit.INSTANCE;
            default:
                this.controller.popBackStack();
                return Unit.INSTANCE;
        }
    }
}
