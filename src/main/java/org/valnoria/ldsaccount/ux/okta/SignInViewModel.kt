/*
 * Drives sign-in as a series of steps: a username step, then a password step, then a second factor
 * (a code or a push) until a session token completes the sign-in. The activity must set
 * authenticationManager right after construction, because the work started in init waits on a
 * deferred that only the setter completes. Each signIn call stores its OktaSignInResult in
 * currentSignInResult, and the later challenge and verify calls read their state token and factor
 * list from it. Screen changes go through navigationDelegate and dialogs through
 * _dialogUiStateFlow. The final outcome is sent on a rendezvous event channel, whose send suspends
 * until the screen receives it.
 */
package org.valnoria.ldsaccount.ux.okta

import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Bundle
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import co.touchlab.kermit.Logger
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.fromHtml
import org.valnoria.ldsaccount.okta.OktaRequestResult
import org.valnoria.ldsaccount.okta.dto.type.OktaAuthNFactorResultType
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import org.valdaza.mobile.commons.log.CrashLogException
import org.valdaza.mobile.commons.network.NetworkUtil
import org.valnoria.ldsaccount.R
import org.valnoria.ldsaccount.okta.AuthenticationManager
import org.valnoria.ldsaccount.model.domain.OktaFactorId
import org.valnoria.ldsaccount.okta.OktaSignInResult
import org.valnoria.ldsaccount.okta.dto.OktaAuthNFactor
import org.valnoria.ldsaccount.okta.dto.type.OktaAuthNFactorProviderType
import org.valnoria.ldsaccount.okta.dto.type.OktaAuthNFactorType
import org.valnoria.ldsaccount.ui.compose.shared.AccountMenuOptionsDialogItem
import org.valnoria.ldsaccount.ui.compose.shared.AccountDialogUiState
import org.valnoria.ldsaccount.ui.compose.shared.AccountMenuOptionsDialogUiState
import org.valnoria.ldsaccount.ui.compose.shared.SignInNavigationAction
import org.valnoria.ldsaccount.ui.compose.shared.SignInNavigationRoute
import org.valnoria.ldsaccount.ui.compose.shared.SignInViewModelNavigation
import org.valnoria.ldsaccount.ui.compose.shared.SignInViewModelNavigationImpl
import org.valnoria.ldsaccount.ui.compose.shared.showMessageDialog
import org.valnoria.ldsaccount.ux.okta.screens.SignInMfaOptionsRoute
import org.valnoria.ldsaccount.ux.okta.screens.SignInMfaPushRoute
import org.valnoria.ldsaccount.ux.okta.screens.SignInMfaTotpRoute
import org.valnoria.ldsaccount.ux.okta.screens.SignInPasswordRoute

class SignInViewModel(application: Application, savedStateHandle: SavedStateHandle) : AndroidViewModel(application), SignInViewModelNavigation {

    /**
     * One-shot outcomes for the screen: Close ends the flow and SignInSuccess reports a completed
     * sign-in; both travel through the event channel.
     */
    sealed class Event {
        data object Close : Event()
        data object SignInSuccess : Event()
    }

    /**
     * Set by the activity just after the view model is made; the work started in init waits for
     * it, as it runs on another thread.
     */
    private val authenticationManagerReady = CompletableDeferred<AuthenticationManager>()
    /**
     * Null until the activity assigns authenticationManager; until then the getter throws
     * IllegalStateException with the message shown.
     */
    private var _authenticationManager: AuthenticationManager? = null
    var authenticationManager: AuthenticationManager
        get() = checkNotNull(_authenticationManager) { "authenticationManager is not set" }
        set(value) {
            _authenticationManager = value
            // complete only takes effect the first time, so a second assignment changes what the
            // getter returns, while coroutines that already awaited keep the first manager.
            authenticationManagerReady.complete(value)
        }
    /**
     * The latest signIn result. sendFactorChallenge and verifyPasscode return early without a
     * request when it, its state token or the matching factor is null.
     */
    internal var currentSignInResult: OktaSignInResult? = null
    /**
     * Set by twoStepTryAnotherWay to stop the push poll loop, which checks it before and after
     * each delay; awaitPushResponse clears it when a new wait starts.
     */
    private var verifyCancelRequested = false

    internal val navigationDelegate = SignInViewModelNavigationImpl()
    override fun getNavigationActionFlow() = navigationDelegate.getNavigationActionFlow()
    override fun navigate(intent: Intent, options: Bundle?, popBackStack: Boolean) {
        navigationDelegate.navigate(intent, options, popBackStack)
    }
    override fun resetNavigate(navigationAction: SignInNavigationAction) {
        navigationDelegate.resetNavigate(navigationAction)
    }

    fun navigate(route: SignInNavigationRoute) {
        // compareAndSet against null queues the route only when no navigation action is pending;
        // while an earlier action is still set, this request is dropped.
        navigationDelegate._navigatorFlow.compareAndSet(null, SignInNavigationAction.Navigate(route))
    }

    /**
     * Read from the saved state under EXTRA_USERNAME; currentUsername starts from it and is
     * replaced when a username sign-in takes the ordinal 0 branch.
     */
    private val initUsername: String?
    var currentUsername: String?

    internal val _dialogUiStateFlow = MutableStateFlow<AccountDialogUiState?>(null)
    val dialogUiStateFlow: StateFlow<AccountDialogUiState?> = _dialogUiStateFlow

    /**
     * A rendezvous channel has no buffer, so every send here is launched in viewModelScope instead
     * of blocking the caller until the screen collects it.
     */
    internal val _eventChannel = Channel<Event>(Channel.RENDEZVOUS)
    val eventChannel: Channel<Event> = _eventChannel

    private val networkUtil: NetworkUtil = NetworkUtil(application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)

    /**
     * The HTML legal line, fetched once in init; it stays null until that fetch returns.
     */
    private val _legalTextFlow = MutableStateFlow<String?>(null)
    val legalTextFlow = _legalTextFlow.asStateFlow()

    /**
     * The legal line as the Compose screens show it, built from the HTML text.
     */
    val legalAnnotatedTextFlow: StateFlow<AnnotatedString?> = _legalTextFlow
        .map { html -> html?.let { AnnotatedString.fromHtml(it) } }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * Lets only one push poll loop run at a time; pushWaitJob keeps that loop's job so that a
     * later wait can cancel it.
     */
    private val awaitingPush = AtomicBoolean(false)
    @Volatile
    private var pushWaitJob: Job? = null

    init {
        initUsername = savedStateHandle["EXTRA_USERNAME"]
        currentUsername = initUsername

        (viewModelScope + Dispatchers.IO).launch {
            // Awaits the deferred rather than reading the property, so the fetch works no matter
            // when the activity assigns the manager.
            _legalTextFlow.value = authenticationManagerReady.await().getLegalTextAsync().await()
        }

        // A non-blank initial username skips the username screen; its sign-in starts as soon as
        // the manager is set.
        if (!savedStateHandle.get<CharSequence>("EXTRA_USERNAME").isNullOrBlank()) {
            val loginTargetValue = currentUsername
            if (loginTargetValue != null) {
                (viewModelScope + Dispatchers.IO).launch {
                    authenticationManagerReady.await()
                    signInUsername(loginTargetValue)
                }
            }
        }
    }

    private val _usernameInProgressFlow = MutableStateFlow(false)
    val usernameInProgressFlow = _usernameInProgressFlow.asStateFlow()

    private val _passwordInProgressFlow = MutableStateFlow(false)
    val passwordInProgressFlow = _passwordInProgressFlow.asStateFlow()

    private val _twoStepInProgressFlow = MutableStateFlow(false)
    val twoStepInProgressFlow: StateFlow<Boolean> = _twoStepInProgressFlow

    private val _twoStepSupportingTextFlow = MutableStateFlow("")
    val twoStepSupportingTextFlow: StateFlow<String> = _twoStepSupportingTextFlow

    /**
     * LiveData written with postValue from IO threads. It is true when the result lists more than
     * one factor; for example, password plus push gives 2 and shows the option.
     */
    val twoStepMoreOptionsVisible = MutableLiveData(false)

    private suspend fun signInUsername(username: String) {
        if (username.isBlank()) {
            Logger.w { "username is blank" }
            return
        }
        // Without a connection a dialog is shown, no request is made and the progress flag is
        // never raised.
        if (!networkUtil.isConnected(true)) {
            showMessageDialog(_dialogUiStateFlow, { stringResource(R.string.ldsaccount_no_network) })
            return
        }

        _usernameInProgressFlow.value = true
        try {
            // The username step calls signIn with an empty password; the factors in the result
            // then decide whether a password or another factor comes next.
            val result = authenticationManager.signIn(username, "")
            twoStepMoreOptionsVisible.postValue((result.factors?.size ?: 0) > 1)
            currentSignInResult = result
            // Matching on ordinal ties these branches to the declaration order of
            // OktaRequestResult: 0 goes on to goToNextScreen, 3 shows invalid credentials and any
            // other value shows the generic error.
            when (result.requestResult.ordinal) {
                0 -> {
                    currentUsername = username
                    goToNextScreen(result)
                }
                3 -> showMessageDialog(_dialogUiStateFlow, { stringResource(R.string.ldsaccount_invalid_credentials) })
                else -> showMessageDialog(_dialogUiStateFlow, { stringResource(R.string.ldsaccount_sign_in_error) })
            }
        } finally {
            // Reset in finally so that the progress indicator clears even when signIn throws.
            _usernameInProgressFlow.value = false
        }
    }

    fun signInPassword(password: String) {
        viewModelScope.launch(Dispatchers.IO) {
            if (password.isBlank()) {
                return@launch
            }
            if (!networkUtil.isConnected(true)) {
                showMessageDialog(_dialogUiStateFlow, { stringResource(R.string.ldsaccount_no_network) })
                return@launch
            }

            _passwordInProgressFlow.value = true
            try {
                // With no known username, error throws IllegalStateException inside this
                // coroutine; the finally below still clears the progress flag.
                val username = currentUsername ?: error("Username cannot be null when calling signInPassword(...)")
                val result = authenticationManager.signIn(username, password)
                twoStepMoreOptionsVisible.postValue((result.factors?.size ?: 0) > 1)
                currentSignInResult = result
                when (result.requestResult.ordinal) {
                    0 -> goToNextScreen(result)
                    3 -> showMessageDialog(_dialogUiStateFlow, { stringResource(R.string.ldsaccount_invalid_credentials) })
                    else -> showMessageDialog(_dialogUiStateFlow, { stringResource(R.string.ldsaccount_sign_in_error) })
                }
            } finally {
                _passwordInProgressFlow.value = false
            }
        }
    }

    // A leading password factor is skipped when further factors follow it
    internal suspend fun goToNextScreen(result: OktaSignInResult) {
        Logger.d { "goToNextScreen: [$result]" }

        // For example, factors [PASSWORD, PUSH] pick PUSH, [PASSWORD] alone picks PASSWORD, [SMS,
        // PUSH] pick SMS, and a null or empty list gives null.
        val nextFactor: OktaAuthNFactor? = if (result.factors?.firstOrNull()?.factorType == OktaAuthNFactorType.PASSWORD && (result.factors?.size ?: 0) > 1) {
            result.factors?.get(1)
        } else {
            result.factors?.firstOrNull()
        }
        Logger.d { "nextFactor: factortype = [${nextFactor?.factorType}], provider = [${nextFactor?.provider}]" }

        val factorType = nextFactor?.factorType
        // With no factor left to use, a session token in the result finishes the sign-in; without
        // one, the user is sent to the options screen.
        if (nextFactor == null || factorType == null) {
            val sessionToken = result.resultData?.sessionToken
            if (sessionToken != null) {
                signInSessionToken(sessionToken)
            } else {
                Logger.e { "Session Token null... try a different factor option" }
                navigate(SignInMfaOptionsRoute)
            }
            return
        }

        when (factorType) {
            OktaAuthNFactorType.PASSWORD -> navigate(SignInPasswordRoute)
            OktaAuthNFactorType.TOKEN_SOFTWARE_TOTP,
            OktaAuthNFactorType.SMS,
            OktaAuthNFactorType.EMAIL -> {
                // The screen is queued before the challenge. sendFactorChallenge launches its own
                // coroutine, so this branch returns at once, and a missing provider becomes
                // UNKNOWN only for the challenge.
                navigate(SignInMfaTotpRoute(nextFactor.factorType, nextFactor.provider))
                sendFactorChallenge(nextFactor.factorType, nextFactor.provider ?: OktaAuthNFactorProviderType.UNKNOWN)
            }
            OktaAuthNFactorType.PUSH -> {
                navigate(SignInMfaPushRoute)
                // A push factor always uses UNKNOWN as its provider; the launched job goes on to
                // poll for the answer after the first send.
                sendFactorChallenge(nextFactor.factorType, OktaAuthNFactorProviderType.UNKNOWN)
            }
            else -> {
                // Any other factor type is logged together with a CrashLogException and falls back
                // to the options screen.
                Logger.e(CrashLogException()) { "Unsupported factortype = [${nextFactor.factorType}]" }
                navigate(SignInMfaOptionsRoute)
            }
        }
    }

    suspend fun signInSessionToken(sessionToken: String) {
        // A null username is passed as an empty string. A false result shows the generic sign-in
        // error.
        if (authenticationManager.signInSessionToken(currentUsername.orEmpty(), sessionToken)) {
            // Launched so that the caller, often an IO coroutine, is not held until the screen
            // receives the event.
            viewModelScope.launch {
                _eventChannel.send(Event.SignInSuccess)
            }
        } else {
            showMessageDialog(_dialogUiStateFlow, { stringResource(R.string.ldsaccount_sign_in_error) })
        }
    }

    /**
     * Looks up the factor id by type in the current result and sends it with a null passcode,
     * unlike verifyPasscode. The returned Job lets a caller wait for or cancel the send.
     */
    fun sendFactorChallenge(factorType: OktaAuthNFactorType, provider: OktaAuthNFactorProviderType): Job {
        return viewModelScope.launch(Dispatchers.IO) {
            // The challenge is sent for the factor of the current AuthN transaction.
            val stateToken = currentSignInResult?.resultData?.stateToken ?: return@launch
            val factorId = currentSignInResult?.getFactor(factorType)?.id ?: return@launch
            val result = authenticationManager.sendOrVerifyFactor(OktaFactorId(factorId), stateToken, null)
            if (factorType == OktaAuthNFactorType.PUSH) {
                // For push, the first response seeds the poll loop, which then runs inside this
                // same launched job.
                awaitPushResponse(OktaFactorId(factorId), stateToken, result)
            }
        }
    }

    /**
     * The username step's Next: signs in with the username on the IO dispatcher.
     */
    fun signInUsernameAsync(username: String) {
        viewModelScope.launch(Dispatchers.IO) {
            signInUsername(username)
        }
    }

    /**
     * A factor picked on the options screen: shows its screen and sends its challenge.
     */
    fun onFactorSelected(factor: OktaAuthNFactor) {
        // Unlike goToNextScreen, every type other than PASSWORD and PUSH is treated as a code
        // factor here; there is no branch for unsupported types.
        when (factor.factorType) {
            OktaAuthNFactorType.PASSWORD -> navigate(SignInPasswordRoute)
            OktaAuthNFactorType.PUSH -> {
                navigate(SignInMfaPushRoute)
                sendFactorChallenge(factor.factorType, OktaAuthNFactorProviderType.UNKNOWN)
            }
            else -> {
                navigate(SignInMfaTotpRoute(factor.factorType, factor.provider))
                sendFactorChallenge(factor.factorType, factor.provider ?: OktaAuthNFactorProviderType.UNKNOWN)
            }
        }
    }

    /**
     * Verifies the code of a code factor (authenticator app, text message or email); a verified
     * code completes the sign-in with the session token it returns.
     */
    fun verifyPasscode(factorType: OktaAuthNFactorType, passcode: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // A blank passcode, a missing state token or a missing factor return silently; only a
            // missing network shows a dialog.
            if (passcode.isBlank()) {
                return@launch
            }
            if (!networkUtil.isConnected(true)) {
                showMessageDialog(_dialogUiStateFlow, { stringResource(R.string.ldsaccount_no_network) })
                return@launch
            }
            val stateToken = currentSignInResult?.resultData?.stateToken ?: return@launch
            val factorId = currentSignInResult?.getFactor(factorType)?.id ?: return@launch

            _twoStepInProgressFlow.value = true
            try {
                val result = authenticationManager.sendOrVerifyFactor(OktaFactorId(factorId), stateToken, passcode)
                val sessionToken = result.resultData?.sessionToken
                // Success needs both OK and a session token; for example, OK without a token shows
                // the two-step error.
                if (result.requestResult == OktaRequestResult.OK && sessionToken != null) {
                    signInSessionToken(sessionToken)
                } else {
                    showMessageDialog(_dialogUiStateFlow, { stringResource(R.string.signin_two_step_verification_error) })
                }
            } finally {
                _twoStepInProgressFlow.value = false
            }
        }
    }

    /**
     * Polls a push factor until the user answers it on their device, it times out, or
     * twoStepTryAnotherWay cancels the wait.
     */
    private suspend fun awaitPushResponse(factorId: OktaFactorId, stateToken: String, firstResult: OktaSignInResult) {
        // One wait at a time.
        if (!awaitingPush.compareAndSet(false, true)) {
            // If a wait is already running and was not cancelled, this call returns and the
            // running loop keeps polling.
            if (!verifyCancelRequested) {
                return
            }
            // A cancelled wait still in its poll delay is ended before this one starts.
            pushWaitJob?.cancelAndJoin()
            // After cancelAndJoin, the old loop's finally has reset awaitingPush. This second
            // claim fails only if another caller took the flag first, and then this call gives up.
            if (!awaitingPush.compareAndSet(false, true)) {
                return
            }
        }
        // Records this coroutine's job so that a later call can cancel it.
        pushWaitJob = currentCoroutineContext()[Job]
        // Cleared only after the flag is claimed, so a cancel aimed at the earlier wait does not
        // stop this loop.
        verifyCancelRequested = false
        _twoStepInProgressFlow.value = true
        try {
            var result = firstResult
            // Example: the first response is WAITING, so the loop waits 4000 ms and polls again;
            // if that poll returns OK with a session token, the sign-in completes and the loop
            // returns.
            while (!verifyCancelRequested) {
                val sessionToken = result.resultData?.sessionToken
                if (result.requestResult == OktaRequestResult.OK && sessionToken != null) {
                    signInSessionToken(sessionToken)
                    return
                }
                val factorResult = result.resultData?.factorResult
                when {
                    // WAITING or AUTH_SERVICE_RETRY keep the loop polling, TIMEOUT shows the
                    // timeout dialog, and any other outcome shows the two-step error and ends the
                    // wait.
                    factorResult == OktaAuthNFactorResultType.WAITING || result.requestResult == OktaRequestResult.AUTH_SERVICE_RETRY -> Unit
                    factorResult == OktaAuthNFactorResultType.TIMEOUT -> {
                        showMessageDialog(_dialogUiStateFlow, { stringResource(R.string.signin_push_timeout) })
                        return
                    }
                    else -> {
                        showMessageDialog(_dialogUiStateFlow, { stringResource(R.string.signin_two_step_verification_error) })
                        return
                    }
                }
                // delay can be cancelled, which is how cancelAndJoin ends a wait that is idling
                // here.
                delay(PUSH_POLL_INTERVAL_MS)
                // Checked again after the delay, so a cancel during the wait makes no further
                // request.
                if (verifyCancelRequested) {
                    return
                }
                result = authenticationManager.sendOrVerifyFactor(factorId, stateToken, null)
            }
        } finally {
            // Runs on return, on an exception and on cancellation, so a later wait can always
            // claim the flag again.
            _twoStepInProgressFlow.value = false
            awaitingPush.set(false)
        }
    }

    /**
     * Only raises the flag; a running loop stops at its next check, not at once, and no request is
     * cancelled.
     */
    fun twoStepTryAnotherWay() {
        Logger.i { "Canceling awaitPushResponse..." }
        verifyCancelRequested = true
        navigate(SignInMfaOptionsRoute)
    }

    fun onLegalClick() {
        // Legal dialog: items 0 and 1 open the terms and privacy pages, 2 and 3 only dismiss it.
        _dialogUiStateFlow.value = AccountMenuOptionsDialogUiState(
            { stringResource(R.string.ldsaccount_legal) },
            listOf(
                AccountMenuOptionsDialogItem({ stringResource(R.string.ldsaccount_terms_of_use) }, SignInViewModelAction(this, 0)),
                AccountMenuOptionsDialogItem({ stringResource(R.string.ldsaccount_privacy_policy) }, SignInViewModelAction(this, 1)),
            ),
            SignInViewModelAction(this, 2),
            SignInViewModelAction(this, 3),
        )
    }

    companion object {
        /**
         * Pause between push polls, in milliseconds.
         */
        private const val PUSH_POLL_INTERVAL_MS = 4000L
    }

    override fun onCleared() {
        // viewModelScope is cancelled on clearing as well, so any event send that is still waiting
        // ends with it; a send after this point fails.
        _eventChannel.close()
    }

}
