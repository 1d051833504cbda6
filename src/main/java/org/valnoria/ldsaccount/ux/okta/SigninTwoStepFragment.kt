/*
 * Runs the screen where the user enters a two-step verification code, with all sign-in state kept
 * in the activity-scoped SignInViewModel. Once the activity is created, setupViewModel registers
 * LiveData observers for legal text, progress, the more-options button, helper text and errors. It
 * then asks the view model to send the challenge for the factor type and provider from the
 * navigation arguments. setupUi then installs key, text and click listeners. Submitting, by Enter
 * or the next button, passes the typed code and factor type to signInTwoStep.
 */
package org.valnoria.ldsaccount.ux.okta

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.navigation.navArgs
import org.valnoria.ldsaccount.databinding.SigninTwoStepFragmentBinding
import timber.log.Timber

class SigninTwoStepFragment : BaseSignInFragment() {
    /**
     * Set in onCreateView; any access before that throws because the property is lateinit.
     */
    private lateinit var binding: SigninTwoStepFragmentBinding
    /**
     * Scoped to the activity, so this fragment shares one instance and its state with the other
     * sign-in screens.
     */
    private val viewModel: SignInViewModel by activityViewModels()

    private val args: SigninTwoStepFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SigninTwoStepFragmentBinding.inflate(inflater)
        return binding.root
    }

    /**
     * Runs after onCreateView, so the binding and viewLifecycleOwner exist. Observers are
     * registered before the UI listeners are installed.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupViewModel()
        setupUi()
    }

    private fun setupViewModel() {
        // Observers are bound to the view lifecycle, so they stop when the view is destroyed.
        // LinkMovementMethod makes the links in the HTML tappable.
        viewModel.getLegalTextLiveData().observe(viewLifecycleOwner, Observer { legalDatesHtml ->
            if (legalDatesHtml != null) {
                binding.legalDatesTextView.text =
                    HtmlCompat.fromHtml(legalDatesHtml, HtmlCompat.FROM_HTML_MODE_LEGACY)
                binding.legalDatesTextView.isClickable = true
                binding.legalDatesTextView.movementMethod = LinkMovementMethod.getInstance()
            } else {
                Timber.w("Cannot post null value to a non-null LiveData")
            }
        })
        // While a two-step request is in progress, the inputs are disabled and the spinner is
        // shown.
        viewModel.getTwoStepInProgress()
            .observe(viewLifecycleOwner, Observer { twoStepInProgress ->
                if (twoStepInProgress != null) {
                    enableControls(!twoStepInProgress)
                } else {
                    Timber.w("Cannot post null value to a non-null LiveData")
                }
            })
        viewModel.getTwoStepMoreOptionsVisible()
            .observe(viewLifecycleOwner, Observer { twoStepMoreOptionsVisible ->
                if (twoStepMoreOptionsVisible != null) {
                    binding.factorOptionsButton.visibility =
                        if (twoStepMoreOptionsVisible) View.VISIBLE else View.GONE
                } else {
                    Timber.w("Cannot post null value to a non-null LiveData")
                }
            })
        viewModel.getTwoStepHelperText().observe(viewLifecycleOwner, Observer { helperText ->
            if (helperText != null) {
                binding.signInEditFieldayout.helperText = helperText
            } else {
                Timber.w("Cannot post null value to a non-null LiveData")
            }
        })
        viewModel.getTwoStepErrorResults().observe(viewLifecycleOwner, Observer { errorMessage ->
            if (errorMessage != null) {
                binding.signInEditFieldayout.error = errorMessage
            } else {
                Timber.w("Cannot post null value to a non-null LiveData")
            }
        })
        // The challenge is requested only after every observer is registered, so its progress,
        // helper text and errors have a place to appear.
        viewModel.sendFactorChallenge(args.type, args.provider)
    }

    private fun setupUi() {
        // Enter is consumed on both key-down and key-up but submits only on ACTION_UP, so one
        // press submits once. Other keys return false and keep their default handling.
        binding.codeEditText.setOnKeyListener { v, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                if (event.action == KeyEvent.ACTION_UP) {
                    onNext()
                }
                true
            } else false
        }

        binding.codeEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            // Any edit to the code clears a shown error, so a stale message doesn't stay while the
            // user retypes.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (binding.signInEditFieldayout.isErrorEnabled) {
                    binding.signInEditFieldayout.isErrorEnabled = false
                }
            }
        })

        binding.factorOptionsButton.setOnClickListener {
            viewModel.twoStepTryAnotherWay()
        }

        binding.nextButton.setOnClickListener {
            onNext()
        }
        binding.cancelButton.setOnClickListener {
            onCancel()
        }

        showKeyboardAndRequestFocus(binding.codeEditText)
    }

    private fun onNext() {
        val twoStepType = args.type
        // The code is sent exactly as typed, with no trimming or empty check here.
        viewModel.signInTwoStep(twoStepType, binding.codeEditText.text.toString())
    }

    private fun onCancel() {
        viewModel.cancel()
    }

    private fun enableControls(enable: Boolean) {
        // The spinner is visible exactly when the controls are disabled.
        binding.signInProgressBar.visibility = if (!enable) View.VISIBLE else View.GONE
        binding.codeEditText.isEnabled = enable
        binding.signInEditFieldayout.isEnabled = enable
        binding.nextButton.isEnabled = enable
        binding.cancelButton.isEnabled = enable
    }
}
