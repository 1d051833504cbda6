/*
 * Shows a numeric PIN pad whose every tap or hardware key is forwarded to PinViewModel, then
 * redraws itself from the view model's LiveData streams: the masked PIN, lock state, countdown,
 * hint and validation message. One-off outcomes such as success, sign-out, PIN removal or a
 * request for biometrics arrive through the view model's event channel and are handed to the
 * abstract callbacks that subclasses implement. A biometric prompt is built from the subclass's
 * prompt texts, and its result goes straight to the view model's callback rather than back to this
 * activity. Callers configure the flow by passing the bundle built in the companion.
 */
package org.valnoria.ldsaccount.ux.pin

import android.os.Bundle
import android.text.method.PasswordTransformationMethod
import android.view.KeyEvent
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.biometric.BiometricPrompt
import androidx.lifecycle.lifecycleScope
import java.util.concurrent.Executors
import org.valnoria.ldsaccount.R
import org.valnoria.ldsaccount.databinding.PinActivityBinding
import org.valnoria.mobile.util.LdsTimeUtil
import timber.log.Timber

@Suppress("LeakingThis")
abstract class PinActivity : AppCompatActivity() {

    /**
     * Assigned in onCreate before setupView and the observers run, since both dereference it;
     * touching it earlier throws.
     */
    private lateinit var binding: PinActivityBinding

    /**
     * Scoped to this activity, so the entered digits and lock state survive a configuration change
     * while the views are rebuilt.
     */
    private val viewModel by viewModels<PinViewModel>()

    private val timeUtil = LdsTimeUtil

    /**
     * Used as the biometric prompt title, which BiometricPrompt requires to be non-empty when the
     * prompt info is built.
     */
    abstract val promptTitle: String

    open val promptSubtitle: String
        get() = ""

    open val promptDescription: String
        get() = ""

    abstract fun onSuccess()

    abstract fun onSignOut()

    abstract fun onPinRemoved()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = PinActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupView()
        setupViewModelObservers()
    }

    private fun setupView() {
        binding.apply {
            // Masks the digits; the underlying text still holds the real PIN, which the observer
            // below compares against.
            pinTextView.transformationMethod = PasswordTransformationMethod()
            oneButton.setOnClickListener { viewModel.addDigit(1) }
            twoButton.setOnClickListener { viewModel.addDigit(2) }
            threeButton.setOnClickListener { viewModel.addDigit(3) }
            fourButton.setOnClickListener { viewModel.addDigit(4) }
            fiveButton.setOnClickListener { viewModel.addDigit(5) }
            sixButton.setOnClickListener { viewModel.addDigit(6) }
            sevenButton.setOnClickListener { viewModel.addDigit(7) }
            eightButton.setOnClickListener { viewModel.addDigit(8) }
            nineButton.setOnClickListener { viewModel.addDigit(9) }
            zeroButton.setOnClickListener { viewModel.addDigit(0) }
            deleteButton.setOnClickListener { viewModel.removeDigit() }
            enterButton.setOnClickListener { viewModel.validate() }
            signOutButton.setOnClickListener { viewModel.signOut() }
        }
    }

    private fun setupViewModelObservers() {
        // Touches the TextView only as far as needed: if the shown text is "12" and the new value
        // is "123", only "3" is appended; if the new value is "1", it is shorter, so the whole
        // text is replaced.
        viewModel.pinLiveData.observe(this@PinActivity) {
            it?.apply {
                with(binding.pinTextView) {
                    val currentPin = text
                    if (currentPin.length >= it.length) {
                        setText(it)
                    } else if (it.startsWith(currentPin)) {
                        // Only append the characters that were added to the shown pin
                        append(it.substring(currentPin.length))
                    } else {
                        // Reached when the new value is longer but does not extend what is shown,
                        // for example "19" after "12".
                        setText(it)
                    }
                }
            } ?: Timber.i("Cannot post null value to a non-null LiveData")
        }
        viewModel.lockLiveData.observe(this@PinActivity) {
            it?.apply {
                // A true value disables the keypad and shows the countdown; false restores input.
                lockPin(it)
            } ?: Timber.i("Cannot post null value to a non-null LiveData")
        }
        viewModel.lockTimerLiveData.observe(this@PinActivity) {
            it?.apply {
                binding.lockTimerTextView.text = timeUtil.formatMediaInterval(it)
            } ?: Timber.i("Cannot post null value to a non-null LiveData")
        }
        viewModel.pinStateLiveData.observe(this@PinActivity) {
            it?.apply {
                with(binding) {
                    // The state decides both the hint text and whether the whole PIN area is laid
                    // out at all.
                    pinHintTextView.setText(it.messageId)
                    setPinVisibility(it.showPinUI)
                }
            } ?: Timber.i("Cannot post null value to a non-null LiveData")
        }
        viewModel.pinValidationStatusLiveData.observe(this@PinActivity) {
            it?.apply {
                // InvalidSize carries the required size as a format argument for its string; every
                // other status is a plain string resource.
                val message = when (it) {
                    is PinViewModel.PinValidationStatus.InvalidSize -> {
                        getString(it.messageId, it.size)
                    }
                    else -> {
                        getString(it.messageId)
                    }
                }
                Timber.d("Status $message Visible ${binding.pinStatusTextView.visibility == View.VISIBLE}")
                with(binding) {
                    pinStatusTextView.text = message
                }
            } ?: Timber.i("Cannot post null value to a non-null LiveData")
        }
        // The loop suspends while the activity is below STARTED, so events wait in the channel
        // until it is visible again, and each event is received once.
        lifecycleScope.launchWhenStarted {
            for (event in viewModel.eventChannel) {
                handleEvent(event)
            }
        }
    }

    private fun handleEvent(event: PinViewModel.Event) {
        when (event) {
            is PinViewModel.Event.UseBiometric -> {
                showBiometricPrompt(event.confirmationRequired)
            }
            is PinViewModel.Event.Valid -> onSuccess()
            is PinViewModel.Event.PinCreated -> {
                Toast.makeText(this@PinActivity, event.messageId, Toast.LENGTH_SHORT).show()
                onSuccess()
            }
            is PinViewModel.Event.PinRemoved -> {
                Toast.makeText(this@PinActivity, R.string.pin_removed, Toast.LENGTH_SHORT).show()
                onPinRemoved()
            }
            is PinViewModel.Event.SignOut -> onSignOut()
        }
    }

    private fun showBiometricPrompt(confirmationRequired: Boolean) {
        // The biometric callback runs on this background thread, not the main thread. One
        // executor is shared by every prompt, as a prompt keeps it across a configuration change.
        val executor = biometricExecutor
        val biometricPrompt = BiometricPrompt(
            this@PinActivity,
            executor,
            viewModel.biometricAuthenticationCallback
        )

        // The result is delivered to the view model's callback on the executor thread, not to this
        // activity.
        biometricPrompt.authenticate(buildPromptInfo(confirmationRequired))
    }

    private fun buildPromptInfo(confirmationRequired: Boolean): BiometricPrompt.PromptInfo {
        val builder = BiometricPrompt.PromptInfo.Builder()
        builder.setTitle(promptTitle)
        builder.setSubtitle(promptSubtitle)
        builder.setDescription(promptDescription)
        builder.setConfirmationRequired(confirmationRequired)
        // With device credentials disallowed, the builder requires negative button text; tapping
        // it reports an error to the callback so the user can fall back to the pad.
        builder.setDeviceCredentialAllowed(false)
        builder.setNegativeButtonText(getString(R.string.use_pin))
        return builder.build()
    }

    /**
     * The sign-out button is left out, so signing out stays possible while the pad is locked.
     */
    private fun lockPin(lock: Boolean) {
        with(binding) {
            oneButton.isEnabled = !lock
            twoButton.isEnabled = !lock
            threeButton.isEnabled = !lock
            fourButton.isEnabled = !lock
            fiveButton.isEnabled = !lock
            sixButton.isEnabled = !lock
            sevenButton.isEnabled = !lock
            eightButton.isEnabled = !lock
            nineButton.isEnabled = !lock
            zeroButton.isEnabled = !lock
            enterButton.isEnabled = !lock
            deleteButton.isEnabled = !lock
            pinTextView.isEnabled = !lock
            lockTimerTextView.visibility = if (lock) View.VISIBLE else View.INVISIBLE
        }
    }

    private fun setPinVisibility(showPinUI: Boolean) {
        with(binding) {
            // GONE rather than INVISIBLE, so the hidden PIN area takes no space in the layout.
            pinConstraintLayout.visibility = if (showPinUI) View.VISIBLE else View.GONE
        }
    }

    override fun onBackPressed() {
        // When going back is not allowed, finishAffinity closes this activity and those below it
        // in the task with the same affinity, so back cannot reveal the screen behind the PIN.
        if (viewModel.canGoBack()) {
            super.onBackPressed()
        } else {
            finishAffinity()
        }
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            super.onKeyUp(keyCode, event)
        } else if (viewModel.lockLiveData.value != false) {
            // Key input is only handled once the pin is known to be unlocked
            false
        } else {
            // The when is the return value, so each view-model call's Boolean result becomes
            // whether the key was consumed; unmapped keys return false.
            when(keyCode) {
                KeyEvent.KEYCODE_0 -> viewModel.addDigit(0)
                KeyEvent.KEYCODE_1 -> viewModel.addDigit(1)
                KeyEvent.KEYCODE_2 -> viewModel.addDigit(2)
                KeyEvent.KEYCODE_3 -> viewModel.addDigit(3)
                KeyEvent.KEYCODE_4 -> viewModel.addDigit(4)
                KeyEvent.KEYCODE_5 -> viewModel.addDigit(5)
                KeyEvent.KEYCODE_6 -> viewModel.addDigit(6)
                KeyEvent.KEYCODE_7 -> viewModel.addDigit(7)
                KeyEvent.KEYCODE_8 -> viewModel.addDigit(8)
                KeyEvent.KEYCODE_9 -> viewModel.addDigit(9)
                KeyEvent.KEYCODE_ENTER -> viewModel.validate()
                KeyEvent.KEYCODE_DEL -> viewModel.removeDigit()
                else -> false
            }
        }
    }

    companion object {
        /**
         * A single shared thread, so callbacks from successive prompts, across activity instances,
         * run one at a time in order.
         */
        private val biometricExecutor = Executors.newSingleThreadExecutor()

        /**
         * Builds the arguments read under these exact string keys; the last parameter is stored
         * under a key whose name differs from the parameter's.
         */
        fun getArgsBundle(
            minPinLength: Int,
            pinLockCount: Int,
            lockTimeouts: List<Long>,
            isResetPin: Boolean = false,
            isRemovePin: Boolean = false,
            allowBiometric: Boolean = true,
            biometricConfirmationRequired: Boolean = true,
            allowSequentialAndRepetitive: Boolean = false
        ): Bundle {
            // Reset and remove are mutually exclusive; passing both fails at once instead of
            // producing an ambiguous bundle.
            if (isResetPin && isRemovePin) {
                throw IllegalStateException("You can't reset and remove a pin at the same time!")
            }
            return Bundle().apply {
                putInt("MIN_PIN_LENGTH", minPinLength)
                putInt("PIN_LOCK_COUNT", pinLockCount)
                // The list is copied to a primitive array, because a Bundle stores longs as a
                // LongArray.
                putLongArray("LOCK_TIMEOUTS", lockTimeouts.toLongArray())
                putBoolean("RESET_PIN", isResetPin)
                putBoolean("REMOVE_PIN", isRemovePin)
                putBoolean("ALLOW_BIOMETRIC", allowBiometric)
                putBoolean(
                    "BIOMETRIC_CONFIRMATION_REQUIRED",
                    biometricConfirmationRequired
                )
                putBoolean("ALLOW_CONSECUTIVE_AND_REPETITIVE", allowSequentialAndRepetitive)
            }
        }
    }
}
