/*
 * A no-argument callback holding a NavController and an integer id; when invoked, it pops the
 * controller's back stack and returns Unit. The id, fixed at construction, selects a switch
 * branch. Every branch, including default, makes the same single popBackStack call, so the effect
 * does not depend on the id. The callback keeps no other state, so it can be invoked any number of
 * times, and each call pops once more.
 */
package org.valnoria.ldssa.ux.language;

import androidx.navigation.NavController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LanguageSelectionScreenKt$$ExternalSyntheticLambda0 implements Function0 {
    /**
     * Set once in the constructor and only read by invoke; values 0 through 28 have their own
     * cases and any other value, negative or larger, goes to default.
     */
    public final int $r8$classId;
    /**
     * invoke dereferences this in every branch, so a null controller is not caught at construction
     * and throws NullPointerException on the first call.
     */
    public final NavController controller;

    public LanguageSelectionScreenKt$$ExternalSyntheticLambda0(NavController navController, int i) {
        this.$r8$classId = i;
        this.controller = navController;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Example: an instance built with id 3 and one built with id 42 each pop once per call,
        // the second through default; the boolean that popBackStack returns is discarded.
        switch (this.$r8$classId) {
            case 0:
                this.controller.popBackStack();
                break;
            case 1:
                this.controller.popBackStack();
                break;
            case 2:
                this.controller.popBackStack();
                break;
            case 3:
                this.controller.popBackStack();
                break;
            case 4:
                this.controller.popBackStack();
                break;
            case 5:
                this.controller.popBackStack();
                break;
            case 6:
                this.controller.popBackStack();
                break;
            case 7:
                this.controller.popBackStack();
                break;
            case 8:
                this.controller.popBackStack();
                break;
            case 9:
                this.controller.popBackStack();
                break;
            case 10:
                this.controller.popBackStack();
                break;
            case 11:
                this.controller.popBackStack();
                break;
            case 12:
                this.controller.popBackStack();
                break;
            case 13:
                this.controller.popBackStack();
                break;
            case 14:
                this.controller.popBackStack();
                break;
            case 15:
                this.controller.popBackStack();
                break;
            case 16:
                this.controller.popBackStack();
                break;
            case 17:
                this.controller.popBackStack();
                break;
            case 18:
                this.controller.popBackStack();
                break;
            case 19:
                this.controller.popBackStack();
                break;
            case 20:
                this.controller.popBackStack();
                break;
            case 21:
                this.controller.popBackStack();
                break;
            case 22:
                this.controller.popBackStack();
                break;
            case 23:
                this.controller.popBackStack();
                break;
            case 24:
                this.controller.popBackStack();
                break;
            case 25:
                this.controller.popBackStack();
                break;
            case 26:
                this.controller.popBackStack();
                break;
            case 27:
                this.controller.popBackStack();
                break;
            case 28:
                this.controller.popBackStack();
                break;
            default:
                this.controller.popBackStack();
                break;
        }
        // Function0 must return an Object, so Unit.INSTANCE is returned and callers learn nothing
        // about whether anything was popped.
        return Unit.INSTANCE;
    }
}
