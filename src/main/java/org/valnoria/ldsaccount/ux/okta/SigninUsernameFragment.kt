/*
 * Shows the username step of sign-in: it inflates a view binding, then, once the activity exists,
 * observes an activity-scoped view model and wires the input controls. Live data from the view
 * model drives the legal text, the enabled state of the controls and the field's error message.
 * User actions (Enter, Next, Forgot, Cancel) call back into the view model. Both setup methods use
 * binding, so onCreateView must run before onActivityCreated.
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
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import org.valnoria.ldsaccount.databinding.SigninUsernameFragmentBinding
import timber.log.Timber

class SigninUsernameFragment : BaseSignInFragment() {

    private lateinit var binding: SigninUsernameFragmentBinding

    /**
     * Scoped to the host activity, so every fragment of that activity that asks for
     * SignInViewModel this way gets the same instance and its state.
     */
    private val viewModel: SignInViewModel by activityViewModels()

    override
    fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = SigninUsernameFragmentBinding.inflate(inflater)
        return binding.root
    }

    override
    fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        setupViewModel()
        setupUi()
    }

    private fun setupViewModel() {
        viewModel.legalTextLiveData.observe(viewLifecycleOwner, Observer { legalText ->
            if (legalText != null) {
                // The legal text is HTML, and LinkMovementMethod below makes the links it contains
                // respond to taps.
                binding.legalDatesTextView.text = HtmlCompat.fromHtml(legalText, HtmlCompat.FROM_HTML_MODE_LEGACY)
                binding.legalDatesTextView.isClickable = true
                binding.legalDatesTextView.movementMethod = LinkMovementMethod.getInstance()
            } else {
                Timber.w("Cannot post null value to a non-null LiveData")
            }
        })

        viewModel.usernameInProgress.observe(viewLifecycleOwner, Observer { usernameInProgress ->
            if (usernameInProgress != null) {
                // Inverted: while a username request is in progress the controls are disabled and
                // the progress bar is shown.
                enableControls(!usernameInProgress)
            } else {
                Timber.w("Cannot post null value to a non-null LiveData")
            }
        })
        viewModel.usernameErrorResults.observe(viewLifecycleOwner, Observer { usernameErrorResults ->
            if (usernameErrorResults != null) {
                // The error stays on the layout until the user edits the field, which turns error
                // display off in onTextChanged.
                binding.signInEditFieldayout.setError(usernameErrorResults)
            } else {
                Timber.w("Cannot post null value to a non-null LiveData")
            }
        })
    }

    private fun setupUi() {
        binding.usernameEditText.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                // Enter is consumed on both key down and key up so nothing else handles it, but
                // onNext runs only on ACTION_UP, so one press submits once.
                if (event.action == KeyEvent.ACTION_UP) onNext()
                true
            } else {
                false
            }
        }
        binding.usernameEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}

            override
            fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override
            fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Any edit hides the error set by usernameErrorResults; the next error result
                // shows it again.
                if (binding.signInEditFieldayout.isErrorEnabled) {
                    binding.signInEditFieldayout.isErrorEnabled = false
                }
            }
        })

        binding.forgotButton.setOnClickListener { viewModel.forgotUsername() }
        binding.nextButton.setOnClickListener { onNext() }
        binding.cancelButton.setOnClickListener { onCancel() }

        showKeyboardAndRequestFocus(binding.usernameEditText)
    }

    private fun onNext() {
        // The text is sent exactly as typed, with no trimming or empty check here.
        viewModel.signInUsername(binding.usernameEditText.text.toString())
    }

    private fun onCancel() {
        viewModel.close()
    }

    private fun enableControls(enable: Boolean) {
        // The forgot button is not in this list, so it stays clickable while a request is in
        // progress.
        binding.signInProgressBar.isVisible = !enable
        binding.usernameEditText.isEnabled = enable
        binding.signInEditFieldayout.isEnabled = enable
        binding.nextButton.isEnabled = enable
        binding.cancelButton.isEnabled = enable
    }
}
