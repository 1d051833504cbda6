/*
 * Compose screens for the sign-in steps: username, password, a passcode factor, a push factor and
 * the list of other factors. Each screen reads its own in-progress flow and the view model's
 * current username or sign-in result, and keeps what the user types in saveable state. Each wraps
 * its form in SignInScreenScaffold, which hooks up dialog and navigation handling before drawing
 * the header. Taps go back to the view model either as direct calls with the typed text or through
 * SignInViewModelAction with a numeric action code. factorTitle and factorDescription choose a
 * factor's wording from its type, falling back to its provider.
 */
package org.valnoria.ldsaccount.ux.okta.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import org.valnoria.ldsaccount.okta.dto.OktaAuthNFactor
import org.valnoria.ldsaccount.okta.dto.type.OktaAuthNFactorType
import org.valnoria.ldsaccount.ui.compose.shared.SignInHandleDialogUiState
import org.valnoria.ldsaccount.ui.compose.shared.SignInHandleNavigation
import org.valnoria.ldsaccount.ux.okta.SignInViewModel
import org.valnoria.ldsaccount.ux.okta.SignInViewModelAction
import org.valnoria.ldssa.R

// The sign-in steps of the sign-in graph (SignInRouteContent). Each shows the wordmark header, its
// form, the Cancel and Next buttons and the legal line, and carries out the view model's dialogs
// and navigation actions.

@Composable
private fun SignInScreenScaffold(
    navController: NavHostController,
    viewModel: SignInViewModel,
    showProgress: Boolean,
    content: @Composable () -> Unit,
) {
    // Each step composes the view model's dialog state and navigation handling here, before its
    // own content, so a screen built on this scaffold does not repeat them.
    SignInHandleDialogUiState(viewModel.dialogUiStateFlow)
    SignInHandleNavigation(viewModel, navController)
    // The column scrolls vertically, so long forms and the legal text can still be reached on
    // small screens or with the keyboard open; the 24 dp inset applies to the header and the
    // content alike.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 24.dp),
    ) {
        // showProgress is the step's in-progress flag, or false for the options list.
        SignInTopHeader(showProgress)
        content()
    }
}

/**
 * Headline with an optional body line. A null description drops both the text and its 8 dp gap,
 * and a 16 dp gap always follows before the form.
 */
@Composable
private fun SignInTitle(text: String, description: String? = null) {
    Text(text = text, style = MaterialTheme.typography.headlineSmall)
    if (description != null) {
        Spacer(modifier = Modifier.height(8.dp))
        Text(text = description, style = MaterialTheme.typography.bodyMedium)
    }
    Spacer(modifier = Modifier.height(16.dp))
}

/**
 * Username step. The field starts from the view model's current username, or empty, so returning
 * to this step shows the name entered before; rememberSaveable keeps later edits across
 * recreation.
 */
@Composable
fun SignInUsernameScreen(navController: NavHostController, viewModel: SignInViewModel) {
    // While a request runs, the field and the forgot button are disabled and the bottom buttons
    // receive isLoading.
    val inProgress by viewModel.usernameInProgressFlow.collectAsState()
    var username by rememberSaveable { mutableStateOf(viewModel.currentUsername.orEmpty()) }
    // The keyboard's Next key and the Next button share this lambda, so both submit the same
    // current text.
    val onNext = { viewModel.signInUsernameAsync(username) }

    SignInScreenScaffold(navController, viewModel, inProgress) {
        SignInTitle(stringResource(R.string.signin_church_account))
        OutlinedTextField(
            value = username,
            onValueChange = { username = it },
            label = { Text(stringResource(R.string.signin_username)) },
            singleLine = true,
            enabled = !inProgress,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email, imeAction = ImeAction.Next),
            keyboardActions = KeyboardActions(onNext = { onNext() }),
            modifier = Modifier.fillMaxWidth().testTag("UsernameField"),
        )
        // The account recovery page
        TextButton(onClick = SignInViewModelAction(viewModel, 15), enabled = !inProgress) {
            Text(stringResource(R.string.signin_forgot_username))
        }
        Spacer(modifier = Modifier.height(16.dp))
        // The legal and cancel actions here use codes that differ from those on the other steps.
        SigninBottomButtons(
            legalTextFlow = viewModel.legalAnnotatedTextFlow,
            onLegalClick = SignInViewModelAction(viewModel, 16),
            onNextClick = onNext,
            onCancelClick = SignInViewModelAction(viewModel, 17),
            isLoading = inProgress,
        )
    }
}

/**
 * Password step. The title shows the current username with the password hint under it. The
 * password starts empty and is kept only by rememberSaveable; it is never read from the view
 * model.
 */
@Composable
fun SignInPasswordScreen(navController: NavHostController, viewModel: SignInViewModel) {
    val inProgress by viewModel.passwordInProgressFlow.collectAsState()
    var password by rememberSaveable { mutableStateOf("") }
    // The keyboard's Done key and the Next button both call this.
    val onNext = { viewModel.signInPassword(password) }

    SignInScreenScaffold(navController, viewModel, inProgress) {
        SignInTitle(viewModel.currentUsername.orEmpty(), stringResource(R.string.signin_password_description))
        // PasswordVisualTransformation masks only what is drawn; the state still holds the plain
        // password that onNext sends.
        OutlinedTextField(
            value = password,
            onValueChange = { password = it },
            label = { Text(stringResource(R.string.signin_password)) },
            singleLine = true,
            enabled = !inProgress,
            visualTransformation = PasswordVisualTransformation(),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password, imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(onDone = { onNext() }),
            modifier = Modifier.fillMaxWidth().testTag("PasswordField"),
        )
        // Uses the same action code, 15, as the username step's forgot button.
        TextButton(onClick = SignInViewModelAction(viewModel, 15), enabled = !inProgress) {
            Text(stringResource(R.string.signin_forgot_password))
        }
        Spacer(modifier = Modifier.height(16.dp))
        SigninBottomButtons(
            legalTextFlow = viewModel.legalAnnotatedTextFlow,
            onLegalClick = SignInViewModelAction(viewModel, 5),
            onNextClick = onNext,
            onCancelClick = SignInViewModelAction(viewModel, 6),
            isLoading = inProgress,
        )
    }
}

/**
 * Passcode step for the given factor type. The type is passed in rather than read from the result,
 * so one screen serves any code-based factor.
 */
@Composable
fun SignInMfaTotpScreen(navController: NavHostController, viewModel: SignInViewModel, factorType: OktaAuthNFactorType) {
    val inProgress by viewModel.twoStepInProgressFlow.collectAsState()
    var code by rememberSaveable { mutableStateOf("") }
    val onNext = { viewModel.verifyPasscode(factorType, code) }
    // Null when there is no current sign-in result or it has no factor of this type; factorTitle
    // and factorDescription then fall back to generic wording and empty profile values.
    val factor = viewModel.currentSignInResult?.getFactor(factorType)

    SignInScreenScaffold(navController, viewModel, inProgress) {
        SignInTitle(factorTitle(factor, factorType), factorDescription(factor, factorType))
        OutlinedTextField(
            value = code,
            onValueChange = { code = it },
            label = { Text(stringResource(R.string.signin_enter_code)) },
            singleLine = true,
            enabled = !inProgress,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword, imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(onDone = { onNext() }),
            modifier = Modifier.fillMaxWidth().testTag("CodeField"),
        )
        // A null value counts as hidden, so the link appears only when the flag is exactly true.
        if (viewModel.twoStepMoreOptionsVisible.value == true) {
            TextButton(onClick = SignInViewModelAction(viewModel, 9)) {
                Text(stringResource(R.string.more_options))
            }
        }
        Spacer(modifier = Modifier.height(16.dp))
        SigninBottomButtons(
            legalTextFlow = viewModel.legalAnnotatedTextFlow,
            onLegalClick = SignInViewModelAction(viewModel, 10),
            onNextClick = onNext,
            onCancelClick = SignInViewModelAction(viewModel, 11),
            isLoading = inProgress,
        )
    }
}

/**
 * Push step. It has no input: it describes the push and offers more options and cancel.
 */
@Composable
fun SignInMfaPushScreen(navController: NavHostController, viewModel: SignInViewModel) {
    val inProgress by viewModel.twoStepInProgressFlow.collectAsState()
    // Null here gives the same fallback as on the passcode step.
    val factor = viewModel.currentSignInResult?.getFactor(OktaAuthNFactorType.PUSH)

    SignInScreenScaffold(navController, viewModel, inProgress) {
        SignInTitle(factorTitle(factor, OktaAuthNFactorType.PUSH), factorDescription(factor, OktaAuthNFactorType.PUSH))
        if (viewModel.twoStepMoreOptionsVisible.value == true) {
            TextButton(onClick = SignInViewModelAction(viewModel, 12)) {
                Text(stringResource(R.string.more_options))
            }
        }
        // The bottom buttons below are never shown as loading on this step, though the header
        // still gets the in-progress flag.
        Spacer(modifier = Modifier.height(16.dp))
        // The push is answered on the other device, so there is no Next.
        SigninBottomButtons(
            legalTextFlow = viewModel.legalAnnotatedTextFlow,
            onLegalClick = SignInViewModelAction(viewModel, 13),
            onNextClick = null,
            onCancelClick = SignInViewModelAction(viewModel, 14),
            isLoading = false,
        )
    }
}

/**
 * Options step. It lists the current result's factors other than the password; with no result the
 * list is empty and only the back button shows.
 */
@Composable
fun SignInMfaOptionsScreen(navController: NavHostController, viewModel: SignInViewModel) {
    // The password is not a second step, so it is not offered here.
    val factors = viewModel.currentSignInResult?.factors.orEmpty().filter { it.factorType != OktaAuthNFactorType.PASSWORD }

    SignInScreenScaffold(navController, viewModel, false) {
        SignInTitle(stringResource(R.string.more_options))
        // Each factor becomes a full-width clickable row, and a tap hands that factor to
        // onFactorSelected.
        for (factor in factors) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { viewModel.onFactorSelected(factor) }
                    .padding(vertical = 12.dp),
            ) {
                Text(text = factorTitle(factor, factor.factorType), style = MaterialTheme.typography.titleMedium)
                // factorDescription's declared type allows null, so the body line is drawn only
                // when a description comes back.
                factorDescription(factor, factor.factorType)?.let {
                    Text(text = it, style = MaterialTheme.typography.bodyMedium)
                }
            }
        }
        Spacer(modifier = Modifier.height(16.dp))
        TextButton(onClick = SignInViewModelAction(viewModel, 4)) {
            Text(stringResource(R.string.back))
        }
    }
}

/**
 * Push, text message and password have fixed names. Every other type, email included, is named by
 * its factor's provider, or by UNKNOWN when the factor or its provider is null. For example, a
 * TOTP factor shows its provider's name resource.
 */
@Composable
private fun factorTitle(factor: OktaAuthNFactor?, factorType: OktaAuthNFactorType): String = when (factorType) {
    OktaAuthNFactorType.PUSH -> stringResource(R.string.signin_push_app)
    OktaAuthNFactorType.SMS -> stringResource(R.string.signin_text_message)
    OktaAuthNFactorType.PASSWORD -> stringResource(R.string.signin_password)
    else -> stringResource((factor?.provider ?: org.valnoria.ldsaccount.okta.dto.type.OktaAuthNFactorProviderType.UNKNOWN).nameResId)
}

/**
 * Push fills in the profile name. SMS and email fill one template with the phone number or the
 * address. Password reuses the password hint, and all other types get the passcode hint. Missing
 * profile values become empty strings.
 */
@Composable
private fun factorDescription(factor: OktaAuthNFactor?, factorType: OktaAuthNFactorType): String? = when (factorType) {
    OktaAuthNFactorType.PUSH -> stringResource(R.string.signin_push_app_description, factor?.profile?.name.orEmpty())
    OktaAuthNFactorType.SMS -> stringResource(R.string.signin_text_message_description, factor?.profile?.phoneNumber.orEmpty())
    OktaAuthNFactorType.EMAIL -> stringResource(R.string.signin_text_message_description, factor?.profile?.email.orEmpty())
    OktaAuthNFactorType.PASSWORD -> stringResource(R.string.signin_password_description)
    else -> stringResource(R.string.signin_totp_description)
}
