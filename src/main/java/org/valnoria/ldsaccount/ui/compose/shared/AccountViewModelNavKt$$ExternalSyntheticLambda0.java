/*
 * Function2 that, given a composer and changed flags, calls SignInHandleNavigation with the
 * captured navigation source and NavController. Both branches of the switch do the same work, so
 * the $r8$classId passed to the constructor does not change the result.
 */
package org.valnoria.ldsaccount.ui.compose.shared;

import androidx.compose.runtime.AnchoredGroupPath;
import androidx.compose.runtime.ComposerImpl;
import androidx.navigation.NavController;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AccountViewModelNavKt$$ExternalSyntheticLambda0 implements Function2 {
    public final int $r8$classId;
    public final SignInViewModelNavigation f$0;
    public final NavController f$1;
    public final int f$2;

    /**
     * The changed value is stored as f$2, and the class id comes in as a parameter rather than
     * being fixed.
     */
    public AccountViewModelNavKt$$ExternalSyntheticLambda0(SignInViewModelNavigation signInViewModelNavigation, NavController navController, int changed, int classId) {
        this.$r8$classId = classId;
        this.f$0 = signInViewModelNavigation;
        this.f$1 = navController;
        this.f$2 = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        switch (this.$r8$classId) {
            case 0: {
                ((Integer) changedFlags).intValue();
                // Sets bit 0 of the stored flags before updateChangedFlags, so stored flags of 0
                // become 1; the incoming changedFlags is only cast and never used.
                int updateChangedFlags = AnchoredGroupPath.updateChangedFlags(this.f$2 | 1);
                AccountFocusUtilKt.SignInHandleNavigation(this.f$0, this.f$1, (ComposerImpl) composer, updateChangedFlags);
                break;
            }
            default: {
                ((Integer) changedFlags).intValue();
                int updateChangedFlags = AnchoredGroupPath.updateChangedFlags(this.f$2 | 1);
                AccountFocusUtilKt.SignInHandleNavigation(this.f$0, this.f$1, (ComposerImpl) composer, updateChangedFlags);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
