/*
 * Shows the password step of sign-in, forwarding input to a SignInViewModel shared with the host
 * activity and reflecting its progress, error and legal-text state. The binding is inflated in
 * onCreateView, and observers and listeners are wired afterwards in onActivityCreated. While a
 * request is in progress, input and buttons are disabled and a progress bar shows.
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
import org.valnoria.ldsaccount.databinding.SigninPasswordFragmentBinding

class SigninPasswordFragment : BaseSignInFragment() {

    private lateinit var binding: SigninPasswordFragmentBinding
    /**
     * Scoped to the activity, so other sign-in fragments of the same activity see the same
     * instance and state.
     */
    private val viewModel: SignInViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = SigninPasswordFragmentBinding.inflate(inflater)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs after onCreateView, so the binding and the viewLifecycleOwner used by observeKt
        // already exist.
        setupViewModel()
        setupUi()
    }

    private fun setupViewModel() {

        viewModel.legalTextLiveData.observeKt {
            // Flags 0 is the legacy HTML mode; the link movement method makes links in the text
            // respond to taps.
            binding.legalDatesTextView.text = HtmlCompat.fromHtml(it, 0, null, null)
            binding.legalDatesTextView.isClickable = true
            binding.legalDatesTextView.movementMethod = LinkMovementMethod.getInstance()
        }

        viewModel.passwordInProgress.observeKt {
            enableControls(!it)
        }

        viewModel.passwordErrorResults.observeKt {
            binding.signInEditFieldayout.error = it
        }
    }

    private fun setupUi() {
        // Enter is consumed on both key down and key up, but onNext runs only on up, so one press
        // submits once.
        binding.passwordEditText.setOnKeyListener { _, keyCode, event ->
            when (keyCode) {
                KeyEvent.KEYCODE_ENTER -> {
                    if (event.action == KeyEvent.ACTION_UP) onNext()
                    true
                }
                else -> false
            }
        }

        binding.passwordEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // clear error text when user enters any input
                if (binding.signInEditFieldayout.isErrorEnabled) binding.signInEditFieldayout.isErrorEnabled = false
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        binding.forgotButton.setOnClickListener {
            viewModel.forgotPassword()
        }

        binding.nextButton.setOnClickListener {
            onNext()
        }

        binding.cancelButton.setOnClickListener {
            onCancel()
        }

        showKeyboardAndRequestFocus(binding.passwordEditText)
    }

    /**
     * Called when next button is pressed or the enter key is pressed
     */
    private fun onNext() {
        // The field's current text is sent as is, with no local check, so an empty field is also
        // submitted.
        viewModel.signInPassword(binding.passwordEditText.text.toString())
    }

    /**
     * Called when cancel button is pressed
     */
    private fun onCancel() {
        viewModel.cancel()
    }

    private fun enableControls(enable: Boolean) {
        // The progress bar is visible exactly while the controls are disabled, that is while
        // passwordInProgress is true.
        binding.signInProgressBar.visibility = if (enable) View.GONE else View.VISIBLE

        binding.passwordEditText.isEnabled = enable
        binding.signInEditFieldayout.isEnabled = enable
        binding.nextButton.isEnabled = enable
        binding.cancelButton.isEnabled = enable
    }
}
