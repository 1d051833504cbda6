/*
 * Immutable state for an account menu dialog: a title as a two-argument function, a list of
 * options and two dismiss callbacks. It meets AccountDialogUiState through getOnDismissRequest.
 * equals, hashCode and toString use all four fields, so two states are equal only when each field
 * is equal.
 */
package org.valnoria.ldsaccount.ui.compose.shared;

import androidx.compose.ui.Modifier$_CC;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import org.valnoria.ldsaccount.ux.okta.SignInViewModel$$ExternalSyntheticLambda3;
import org.valnoria.ldssa.auth.AccountUtil$$ExternalSyntheticLambda0;

public final class AccountMenuOptionsDialogUiState implements AccountDialogUiState {
    public final Function2 title;
    public final List options;
    public final SignInViewModel$$ExternalSyntheticLambda3 onDismiss;
    public final Function0 onDismissRequest;

    /**
     * The constructor takes narrower types than the fields store; all four must be non-null, since
     * equals and hashCode call methods on each.
     */
    public AccountMenuOptionsDialogUiState(AccountUtil$$ExternalSyntheticLambda0 title, List options, SignInViewModel$$ExternalSyntheticLambda3 onDismiss, SignInViewModel$$ExternalSyntheticLambda3 onDismissRequest) {
        this.title = title;
        this.options = options;
        this.onDismiss = onDismiss;
        this.onDismissRequest = onDismissRequest;
    }

    @Override
    public final Function0 getOnDismissRequest() {
        return this.onDismissRequest;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AccountMenuOptionsDialogUiState)) {
            return false;
        }
        AccountMenuOptionsDialogUiState accountMenuOptionsDialogUiState = (AccountMenuOptionsDialogUiState) other;
        return this.title.equals(accountMenuOptionsDialogUiState.title) && this.options.equals(accountMenuOptionsDialogUiState.options) && this.onDismiss.equals(accountMenuOptionsDialogUiState.onDismiss) && this.onDismissRequest.equals(accountMenuOptionsDialogUiState.onDismissRequest);
    }

    @Override
    public final int hashCode() {
        // Returns onDismissRequest's hash plus 31 times the sum of onDismiss's hash and helper m,
        // which is applied to 31 times the title hash, the constant 961 and the options list.
        return this.onDismissRequest.hashCode() + ((this.onDismiss.hashCode() + Modifier$_CC.m(this.title.hashCode() * 31, 961, this.options)) * 31);
    }

    @Override
    public final String toString() {
        // onConfirm=null is literal text with no field behind it.
        return "AccountMenuOptionsDialogUiState(title=" + this.title + ", options=" + this.options + ", onConfirm=null, onDismiss=" + this.onDismiss + ", onDismissRequest=" + this.onDismissRequest + ")";
    }
}
