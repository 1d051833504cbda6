/*
 * Drives a pin keypad through four modes: checking the stored pin, creating one, confirming it and
 * removing it. The starting mode comes from the saved-state arguments and from whether a pin is
 * stored. Callers feed keys through addDigit, removeDigit and validate, observe the pin, state,
 * validation and lock LiveData, and receive one-off events from eventChannel. A correct pin or a
 * biometric success resets the try and fail counts in PinPrefs. Wrong pins count toward a timed
 * lock whose end time is stored in PinPrefs and read back through LockTimerLiveData.
 */
package org.valnoria.ldsaccount.ux.pin

import android.app.Application
import androidx.annotation.StringRes
import androidx.biometric.BiometricPrompt
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import java.time.Instant
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import org.valnoria.ldsaccount.R
import org.valnoria.ldsaccount.prefs.PinPrefs
import org.valnoria.ldsaccount.util.pin.PinValidationUtil

/**
 * The pin screen's state. The arguments come from PinActivity.getArgsBundle: the screen checks the
 * pin that is set, creates one (no pin set yet, or RESET_PIN), or removes it (REMOVE_PIN).
 */
class PinViewModel(application: Application, savedStateHandle: SavedStateHandle) : AndroidViewModel(application) {

    /**
     * UseBiometric asks for the prompt; Valid, PinCreated and PinRemoved report success; SignOut
     * passes the sign-out request on.
     */
    sealed class Event {
        data class UseBiometric(val confirmationRequired: Boolean) : Event()
        data object Valid : Event()
        data class PinCreated(@StringRes val messageId: Int) : Event()
        data object PinRemoved : Event()
        data object SignOut : Event()
    }

    data class PinState(@StringRes val messageId: Int, val showPinUI: Boolean)

    /**
     * Each status carries the message to show, and InvalidSize also carries the minimum length for
     * that message.
     */
    sealed class PinValidationStatus(@StringRes val messageId: Int) {
        data object None : PinValidationStatus(R.string.pin_status_none)
        data object Incorrect : PinValidationStatus(R.string.pin_incorrect)
        data object Mismatch : PinValidationStatus(R.string.pin_mismatch)
        data object Repeating : PinValidationStatus(R.string.pin_repeating)
        data object Sequential : PinValidationStatus(R.string.pin_sequential)
        data class InvalidSize(val size: Int) : PinValidationStatus(R.string.pin_invalid_size)
    }

    private enum class Mode { CHECK, CREATE, CONFIRM, REMOVE }

    private val pinPrefs = PinPrefs(application)

    private val minPinLength: Int = savedStateHandle["MIN_PIN_LENGTH"] ?: DEFAULT_MIN_PIN_LENGTH
    private val pinLockCount: Int = savedStateHandle["PIN_LOCK_COUNT"] ?: DEFAULT_PIN_LOCK_COUNT
    /**
     * An empty timeout list, the default, turns locking off: wrong pins are still counted but
     * never lock the keypad.
     */
    private val lockTimeouts: LongArray = savedStateHandle["LOCK_TIMEOUTS"] ?: LongArray(0)
    private val isResetPin: Boolean = savedStateHandle["RESET_PIN"] ?: false
    private val isRemovePin: Boolean = savedStateHandle["REMOVE_PIN"] ?: false
    private val allowBiometric: Boolean = savedStateHandle["ALLOW_BIOMETRIC"] ?: true
    private val biometricConfirmationRequired: Boolean = savedStateHandle["BIOMETRIC_CONFIRMATION_REQUIRED"] ?: true
    private val allowSequentialAndRepetitive: Boolean = savedStateHandle["ALLOW_CONSECUTIVE_AND_REPETITIVE"] ?: false

    /**
     * REMOVE wins over RESET_PIN, and with neither set a blank stored pin forces CREATE. For
     * example, RESET_PIN and REMOVE_PIN both true start in REMOVE.
     */
    private var mode: Mode = when {
        isRemovePin -> Mode.REMOVE
        isResetPin || pinPrefs.pin.isBlank() -> Mode.CREATE
        else -> Mode.CHECK
    }

    // The first entry of a new pin, kept until it is confirmed.
    private var newPin = ""

    /**
     * The digits typed so far, as text. It is cleared after every wrong check and after every
     * create or confirm attempt.
     */
    private val _pinLiveData = MutableLiveData("")
    val pinLiveData: LiveData<String> = _pinLiveData

    @Suppress("UNCHECKED_CAST")
    internal val lockTimerLiveData = LockTimerLiveData(pinPrefs.unlockTimeLiveData as LiveData<Instant?>, pinPrefs)

    /**
     * Locked while the lock timer counts down (-1 means no lock).
     */
    val lockLiveData: LiveData<Boolean> = lockTimerLiveData.map { it > 0 }

    private val _pinStateLiveData = MutableLiveData<PinState>()
    val pinStateLiveData: LiveData<PinState> = _pinStateLiveData

    private val _pinValidationStatusLiveData = MutableLiveData<PinValidationStatus>(PinValidationStatus.None)
    val pinValidationStatusLiveData: LiveData<PinValidationStatus> = _pinValidationStatusLiveData

    /**
     * Rendezvous, as the activity reads it while started; each event is sent from its own
     * coroutine.
     */
    val eventChannel = Channel<Event>(Channel.RENDEZVOUS)

    /**
     * A biometric success counts as the pin; an error (also the "Use PIN" button) shows the pin
     * keypad. Callbacks arrive on the prompt's executor thread.
     */
    val biometricAuthenticationCallback = object : BiometricPrompt.AuthenticationCallback() {
        override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
            pinPrefs.resetTryCount()
            pinPrefs.resetFailCount()
            sendEvent(Event.Valid)
        }

        override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
            _pinStateLiveData.postValue(PinState(R.string.pin_enter, true))
        }
    }

    /**
     * Biometrics are offered only when checking an existing pin, and the keypad stays hidden until
     * the prompt reports an error. Creating and removing always show the keypad.
     */
    init {
        val useBiometric = mode == Mode.CHECK && allowBiometric
        updatePinState(showPinUI = !useBiometric)
        if (useBiometric) {
            sendEvent(Event.UseBiometric(biometricConfirmationRequired))
        }
    }

    /**
     * Refuses while locked. Otherwise it clears the last validation message and appends the
     * digit's decimal text, so 1 then 2 gives "12".
     */
    fun addDigit(digit: Int): Boolean {
        if (lockLiveData.value == true) {
            return false
        }
        _pinValidationStatusLiveData.value = PinValidationStatus.None
        _pinLiveData.value = _pinLiveData.value.orEmpty() + digit
        return true
    }

    /**
     * Returns false on an empty entry so callers can tell nothing was removed; removing still
     * works while locked.
     */
    fun removeDigit(): Boolean {
        val pin = _pinLiveData.value.orEmpty()
        if (pin.isEmpty()) {
            return false
        }
        _pinLiveData.value = pin.dropLast(1)
        return true
    }

    /**
     * Returns false only when locked; true means the entry was processed, not that it was correct.
     */
    fun validate(): Boolean {
        if (lockLiveData.value == true) {
            return false
        }
        val pin = _pinLiveData.value.orEmpty()
        when (mode) {
            Mode.CHECK, Mode.REMOVE -> checkPin(pin)
            Mode.CREATE -> createPin(pin)
            Mode.CONFIRM -> confirmPin(pin)
        }
        return true
    }

    fun signOut() {
        sendEvent(Event.SignOut)
    }

    /**
     * Checking the pin that guards the app cannot be left with back; creating or removing one can.
     */
    fun canGoBack(): Boolean = mode != Mode.CHECK

    /**
     * In REMOVE mode a correct pin also deletes the stored pin.
     */
    private fun checkPin(pin: String) {
        if (pin == pinPrefs.pin) {
            pinPrefs.resetTryCount()
            pinPrefs.resetFailCount()
            if (mode == Mode.REMOVE) {
                pinPrefs.removePin()
                sendEvent(Event.PinRemoved)
            } else {
                sendEvent(Event.Valid)
            }
        } else {
            _pinLiveData.value = ""
            _pinValidationStatusLiveData.value = PinValidationStatus.Incorrect
            // Too many wrong tries lock the keypad; each further lock waits the next timeout.
            if (pinPrefs.incrementTryCount() >= pinLockCount && lockTimeouts.isNotEmpty()) {
                val failCount = pinPrefs.incrementFailCount()
                val timeout = lockTimeouts[minOf(failCount, lockTimeouts.size) - 1]
                pinPrefs.unlockTime = Instant.now().plusMillis(timeout)
            }
        }
    }

    /**
     * The rules run in order and the first failure is reported: length, then repeats, then
     * sequences. The last two are skipped when ALLOW_CONSECUTIVE_AND_REPETITIVE is set. For
     * example, with a minimum of 4, "12" gives InvalidSize(4) before any other rule is tried. The
     * entry is cleared in every case.
     */
    private fun createPin(pin: String) {
        val status = when {
            pin.length < minPinLength -> PinValidationStatus.InvalidSize(minPinLength)
            !allowSequentialAndRepetitive && !PinValidationUtil.validatePinIsNotRepeating(pin) -> PinValidationStatus.Repeating
            !allowSequentialAndRepetitive && !PinValidationUtil.validatePinIsNonSequential(pin) -> PinValidationStatus.Sequential
            else -> null
        }
        _pinLiveData.value = ""
        if (status != null) {
            _pinValidationStatusLiveData.value = status
            return
        }
        newPin = pin
        mode = Mode.CONFIRM
        updatePinState(showPinUI = true)
    }

    /**
     * A mismatch discards the first entry and returns to CREATE, so both entries must be typed
     * again.
     */
    private fun confirmPin(pin: String) {
        _pinLiveData.value = ""
        if (pin != newPin) {
            // Start again with a new first entry.
            newPin = ""
            mode = Mode.CREATE
            _pinValidationStatusLiveData.value = PinValidationStatus.Mismatch
            updatePinState(showPinUI = true)
            return
        }
        pinPrefs.setAppPin(pin)
        newPin = ""
        sendEvent(Event.PinCreated(R.string.pin_created))
    }

    /**
     * postValue lets this run from init and from any thread; observers get the new state later on
     * the main thread, not at once.
     */
    private fun updatePinState(showPinUI: Boolean) {
        val messageId = when (mode) {
            Mode.CHECK -> R.string.pin_enter
            Mode.CREATE -> R.string.pin_create
            Mode.CONFIRM -> R.string.pin_confirm
            Mode.REMOVE -> R.string.pin_enter_to_remove
        }
        _pinStateLiveData.postValue(PinState(messageId, showPinUI))
    }

    /**
     * Each event gets its own coroutine because a rendezvous send suspends until the screen
     * receives it. Callers therefore return at once, and sends still waiting when viewModelScope
     * is cancelled never complete.
     */
    private fun sendEvent(event: Event) {
        viewModelScope.launch {
            eventChannel.send(event)
        }
    }

    /**
     * Closing the channel lets a loop that iterates it finish once the view model is gone.
     */
    override fun onCleared() {
        eventChannel.close()
    }

    /**
     * Used when the arguments omit MIN_PIN_LENGTH or PIN_LOCK_COUNT.
     */
    companion object {
        private const val DEFAULT_MIN_PIN_LENGTH = 4
        private const val DEFAULT_PIN_LOCK_COUNT = 5
    }
}
