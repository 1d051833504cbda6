/*
 * Compose content callback that renders one of four sign-in screens for a shared NavController and
 * SignInViewModel. Compose calls it with the composer and a changed-flags integer. The switch on
 * classId hands the navigation controller, the view model and the composer to the chosen
 * AutofillKt screen function.
 */
package org.valnoria.ldsaccount.ux.okta.screens;

import androidx.compose.runtime.AnchoredGroupPath;
import androidx.compose.runtime.ComposerImpl;
import androidx.navigation.NavController;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.valnoria.ldsaccount.ux.okta.SignInViewModel;

public final class SignInScreenContentLambda implements Function2 {
    public final int classId;
    public final NavController navController;
    public final SignInViewModel viewModel;

    /**
     * The third argument is ignored; only the fourth becomes classId.
     */
    public SignInScreenContentLambda(NavController navController, SignInViewModel viewModel, int i, int i2) {
        this.classId = i2;
        this.navController = navController;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.classId;
        ComposerImpl composerImpl = (ComposerImpl) obj;
        ((Integer) obj2).getClass();
        // 0 shows MFA push, 1 MFA options and 2 username; any other value, for example 3, shows
        // the password screen.
        switch (i) {
            case 0:
                // Every branch passes updateChangedFlags(1) as the screen's flags, not the
                // incoming integer.
                AutofillKt.SignInMfaPushScreen(this.navController, this.viewModel, composerImpl, AnchoredGroupPath.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 1:
                AutofillKt.SignInMfaOptionsScreen(this.navController, this.viewModel, composerImpl, AnchoredGroupPath.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 2:
                AutofillKt.SignInUsernameScreen(this.navController, this.viewModel, composerImpl, AnchoredGroupPath.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                AutofillKt.SignInPasswordScreen(this.navController, this.viewModel, composerImpl, AnchoredGroupPath.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
