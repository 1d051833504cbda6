/*
 * Abstract Function0 with no members of its own, so subclasses provide invoke.
 */
package org.valnoria.ldsaccount.ui.compose.shared;

import kotlin.jvm.functions.Function0;

public abstract class AccountDialogUiStateKt$$ExternalSyntheticLambda5 implements Function0 {
}
