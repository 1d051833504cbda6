/*
 * No-argument callback that binds one OktaAuthNFactor to a one-argument handler, so a UI element
 * can later call the handler with its own factor.
 */
package org.valnoria.ldsaccount.ux.okta.screens;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.valnoria.ldsaccount.okta.dto.OktaAuthNFactor;

public final class SignInMfaOptionsFactorAction implements Function0 {
    /**
     * Only selects a branch in invoke, and every branch does the same thing.
     */
    public final int classId;
    public final Function1 function;
    public final OktaAuthNFactor factor;

    /**
     * The int is the last argument here but is stored as classId.
     */
    public SignInMfaOptionsFactorAction(Function1 function, OktaAuthNFactor factor, int i) {
        this.classId = i;
        this.function = function;
        this.factor = factor;
    }

    @Override
    public final Object invoke() {
        // Each case calls function with factor and returns Unit, so any classId, for example 7,
        // behaves exactly like 0.
        switch (this.classId) {
            case 0:
                this.function.invoke(this.factor);
                return Unit.INSTANCE;
            case 1:
                this.function.invoke(this.factor);
                return Unit.INSTANCE;
            case 2:
                this.function.invoke(this.factor);
                return Unit.INSTANCE;
            case 3:
                this.function.invoke(this.factor);
                return Unit.INSTANCE;
            default:
                this.function.invoke(this.factor);
                return Unit.INSTANCE;
        }
    }
}
