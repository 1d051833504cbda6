/*
 * Runs the push-notification step of two-step sign-in. onCreateView inflates the view binding, and
 * onActivityCreated then ties the views to LiveData on the activity-scoped SignInViewModel before
 * asking it to send the factor challenge for the type and provider from the navigation arguments.
 * The view model is shared with the activity, so its state outlives this fragment, while each
 * observer is bound to the view lifecycle. Every observer and click handler writes through
 * binding, so all setup must come after onCreateView has assigned it.
 */
package org.valnoria.ldsaccount.ux.okta

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs

import org.valnoria.ldsaccount.databinding.SigninTwoStepPushFragmentBinding

import timber.log.Timber

class SigninTwoStepPushFragment : BaseSignInFragment() {
  private lateinit var binding: SigninTwoStepPushFragmentBinding

  private val args: SigninTwoStepFragmentArgs by navArgs()
  private val viewModel: SignInViewModel by activityViewModels()

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    binding = SigninTwoStepPushFragmentBinding.inflate(inflater)
    return binding.root
  }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)

    setupViewModel()
    setupUi()
  }

  private fun setupViewModel() {
    viewModel.legalTextLiveData.observe(viewLifecycleOwner, Observer { legalText ->
      if (legalText != null) {
        // The legal text is parsed as HTML and given LinkMovementMethod so that its links respond
        // to taps.
        val txt = HtmlCompat.fromHtml(legalText, HtmlCompat.FROM_HTML_MODE_LEGACY, null, null)
        binding.legalDatesTextView.text = txt
        binding.legalDatesTextView.isClickable = true
        binding.legalDatesTextView.movementMethod = LinkMovementMethod.getInstance()
      } else {
        Timber.w("Cannot post null value to a non-null LiveData")
      }
    })

    viewModel.twoStepInProgress.observe(viewLifecycleOwner, Observer { inProgress ->
      if (inProgress != null) {
        enableControls(!inProgress)
      } else {
        Timber.w("Cannot post null value to a non-null LiveData")
      }
    })

    viewModel.twoStepMoreOptionsVisible.observe(viewLifecycleOwner, Observer { visible ->
      if (visible != null) {
        binding.factorOptionsButton.visibility = if (!visible) View.GONE else View.VISIBLE
      } else {
        Timber.w("Cannot post null value to a non-null LiveData")
      }
    })

    viewModel.twoStepHelperText.observe(viewLifecycleOwner, Observer { helperText ->
      if (helperText != null) {
        binding.pushMessageTextView.text = helperText
      } else {
        Timber.w("Cannot post null value to a non-null LiveData")
      }
    })

    // This is sent only after every observer is attached, so the UI follows whatever the view
    // model posts as the challenge runs; it is sent again each time onActivityCreated runs.
    viewModel.sendFactorChallenge(args.type, args.provider)
  }

  private fun setupUi() {
    binding.factorOptionsButton.setOnClickListener { viewModel.twoStepTryAnotherWay() }
    binding.cancelButton.setOnClickListener { onCancel() }
  }

  private fun onCancel() {
    viewModel.cancelAwaitVerify()
    viewModel.cancel()
  }

  /**
   * The two views move in opposite directions: enable=false shows the progress bar and disables
   * cancel, and enable=true hides the bar and turns cancel back on.
   */
  private fun enableControls(enable: Boolean) {
    binding.signInProgressBar.visibility = if (!enable) View.VISIBLE else View.GONE
    binding.cancelButton.isEnabled = enable
  }
}
