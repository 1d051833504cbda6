/*
 * One Function1 class serves as three different screen callbacks, and the int given to the
 * constructor picks which one invoke runs. Each branch casts its argument to the type it expects.
 * It then launches a coroutine on the shared view model's scope and returns Unit at once, without
 * waiting for the work to finish.
 */
package org.valnoria.ldsaccount.ux.okta.screens;

import androidx.lifecycle.ViewModelKt;

import coil.RealImageLoader$execute$3;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import org.valnoria.ldsaccount.okta.dto.OktaAuthNFactor;
import org.valnoria.ldsaccount.ux.okta.SignInViewModel;
import org.valnoria.ldsaccount.ux.okta.SignInViewModel$signInPassword$1;

/**
 * Screen callbacks that start work on the view model's scope; {@code classId} selects which one.
 */
public final class SignInUsernameScreenKtExternalSyntheticLambda1 implements Function1 {
    /**
     * Values 0 and 1 select their own cases, and every other value falls through to the default
     * branch.
     */
    public final int classId;
    public final SignInViewModel viewModel;

    public SignInUsernameScreenKtExternalSyntheticLambda1(SignInViewModel viewModel, int classId) {
        this.classId = classId;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object value) {
        // If the argument's type does not match the branch, the cast throws ClassCastException
        // before any coroutine starts.
        switch (classId) {
            case 0: {
                // Text entry handled on the IO dispatcher
                String text = (String) value;
                // The coroutine is bound to the view model's scope, so it is cancelled when that
                // scope is cancelled.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(),
                        CoroutineStart.DEFAULT, new SignInViewModel$signInPassword$1(text, viewModel, null, 1));
                return Unit.INSTANCE;
            }
            case 1: {
                // Selected verification factor
                OktaAuthNFactor factor = (OktaAuthNFactor) value;
                // EmptyCoroutineContext adds nothing, so the coroutine runs on the scope's own
                // dispatcher.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE,
                        CoroutineStart.DEFAULT, new RealImageLoader$execute$3(24, viewModel, factor, null));
                return Unit.INSTANCE;
            }
            default: {
                // Password sign-in
                String text = (String) value;
                // This branch uses the same coroutine class as case 0 but passes 0 instead of 1 as
                // the last argument, and it does not switch to the IO dispatcher.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE,
                        CoroutineStart.DEFAULT, new SignInViewModel$signInPassword$1(text, viewModel, null, 0));
                return Unit.INSTANCE;
            }
        }
    }
}
