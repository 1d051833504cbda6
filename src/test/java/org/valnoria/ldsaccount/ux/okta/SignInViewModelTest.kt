/*
 * Drives SignInViewModel under Robolectric with no authentication manager set. It feeds
 * goToNextScreen hand-made service answers and reads the route it navigates to, and checks that
 * blank or offline input stops before any call to the service. It also checks intent navigation,
 * message dismissal and the decoding of a verify error.
 */
package org.valnoria.ldsaccount.ux.okta

import android.app.Application
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.valnoria.ldsaccount.okta.OktaRequestResult
import org.valnoria.ldsaccount.okta.OktaSignInResult
import org.valnoria.ldsaccount.okta.dto.OktaAuthNEmbeddedDto
import org.valnoria.ldsaccount.okta.dto.OktaAuthNResponseDto
import org.valnoria.ldsaccount.okta.dto.OktaVerifyErrorDto
import org.valnoria.ldsaccount.okta.dto.type.OktaAuthNFactorType
import org.valnoria.ldsaccount.okta.dto.type.OktaAuthNStatusType
import org.valnoria.ldsaccount.ui.compose.shared.AccountDialogUiState
import org.valnoria.ldsaccount.ui.compose.shared.AccountMessageDialogUiState
import org.valnoria.ldsaccount.ui.compose.shared.SignInNavigationAction
import org.valnoria.ldsaccount.ui.compose.shared.showMessageDialog
import org.valnoria.ldsaccount.util.AccountJson
import org.valnoria.ldsaccount.ui.compose.shared.SignInNavigationRoute
import org.valnoria.ldsaccount.ux.okta.screens.SignInMfaOptionsRoute
import org.valnoria.ldsaccount.ux.okta.screens.SignInMfaPushRoute
import org.valnoria.ldsaccount.ux.okta.screens.SignInMfaTotpRoute
import org.valnoria.ldsaccount.ux.okta.screens.SignInPasswordRoute

/** Which sign-in step follows an answer of the sign-in service, and the input the steps refuse before asking it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SignInViewModelTest {

    /**
     * JUnit builds a new test instance for each test, so each test gets a new view model.
     */
    private val viewModel = SignInViewModel(RuntimeEnvironment.getApplication(), SavedStateHandle())

    /**
     * The answer is SUCCESS when a session token is given and MFA_REQUIRED otherwise. Factors get
     * ids by position; answer("password", "push") gives f0 password and f1 push.
     */
    private fun answer(vararg factorTypes: String, sessionToken: String? = null) = OktaSignInResult(
        OktaRequestResult.OK,
        OktaAuthNResponseDto(
            status = if (sessionToken != null) OktaAuthNStatusType.SUCCESS else OktaAuthNStatusType.MFA_REQUIRED,
            sessionToken = sessionToken,
            embedded = OktaAuthNEmbeddedDto(factors = factorTypes.mapIndexed { i, type -> buildJsonObject { put("id", "f$i"); put("factorType", type) } }),
        ),
    )

    /**
     * Returns the route of the navigation that goToNextScreen set, or null if it set none.
     */
    private fun nextStep(result: OktaSignInResult): SignInNavigationRoute? {
        // runBlocking lets goToNextScreen finish before the navigation flow is read.
        runBlocking { viewModel.goToNextScreen(result) }
        // The cast throws if the action is an intent navigation rather than a route.
        val action = viewModel.getNavigationActionFlow().value as SignInNavigationAction.Navigate?
        action?.let { viewModel.resetNavigate(it) }
        // The action was reset above so the next call does not read it again.
        return action?.route
    }

    @Test
    fun nextStepFollowsTheFactorsSkippingALeadingPassword() {
        // A lone password leads to the password step. Password then push skips the password and
        // goes to push. With email then sms, the first factor decides and the TOTP step gets type
        // EMAIL.
        assertEquals(SignInPasswordRoute, nextStep(answer("password")))
        assertEquals(SignInMfaPushRoute, nextStep(answer("password", "push")))
        assertEquals(OktaAuthNFactorType.EMAIL, (nextStep(answer("email", "sms")) as SignInMfaTotpRoute).type)
        // a factor the app has no step for, and no factor without a session token, offer the other ways
        assertEquals(SignInMfaOptionsRoute, nextStep(answer("question")))
        // answer() has no factors and no session token, so its status is MFA_REQUIRED.
        assertEquals(SignInMfaOptionsRoute, nextStep(answer()))
    }

    @Test
    fun blankOrOfflineInputNeverReachesTheService() {
        // no authentication manager is set: reaching the service would fail
        viewModel.signInUsernameAsync("   ")
        viewModel.signInPassword("")
        // The sleep lets any work launched by these calls run, and idling the main looper then
        // runs what they posted.
        Thread.sleep(200)
        ShadowLooper.idleMainLooper()
        assertNull("blank input shows nothing", viewModel.dialogUiStateFlow.value)

        // Robolectric's default network has no internet capability: the device is offline
        viewModel.signInUsernameAsync("test.member")
        // Polls up to 50 × 20 ms, about one second, for the dialog to appear.
        repeat(50) { if (viewModel.dialogUiStateFlow.value == null) Thread.sleep(20) }
        assertNotNull("offline shows the no-network message", viewModel.dialogUiStateFlow.value)
        // The username step ends its progress state and navigates nowhere.
        assertFalse(viewModel.usernameInProgressFlow.value)
        assertNull(viewModel.getNavigationActionFlow().value)
    }

    @Test
    fun anIntentIsLaunchedWithItsOptions() {
        val options = Bundle().apply { putString("animation", "fade") }
        viewModel.navigate(Intent(Intent.ACTION_VIEW), options, false)
        // Bundle equality is reference equality, so this checks that the same options object was
        // passed through.
        assertEquals(options, (viewModel.getNavigationActionFlow().value as SignInNavigationAction.NavigateIntent).options)
    }

    @Test
    fun dismissingAMessageClosesItAndRunsTheCallback() {
        val dialog = MutableStateFlow<AccountDialogUiState?>(null)
        var dismissed = false
        // showMessageDialog writes an AccountMessageDialogUiState into the given flow.
        viewModel.showMessageDialog(dialog, onDismiss = { dismissed = true })
        (dialog.value as AccountMessageDialogUiState).onDismiss!!()
        assertTrue(dismissed)
        // Dismissing both runs the callback and clears the flow.
        assertNull(dialog.value)
    }

    @Test
    fun aVerifyErrorKeepsTheSummaryOfEachCause() {
        val body = """{"errorSummary":"Invalid passcode","errorCauses":[{"errorSummary":"The passcode does not match"}]}"""
        val error = AccountJson.json.decodeFromString(OktaVerifyErrorDto.serializer(), body)
        // single() also requires that exactly one cause was decoded.
        assertEquals("The passcode does not match", error.errorCauses.single().errorSummary)
    }
}
