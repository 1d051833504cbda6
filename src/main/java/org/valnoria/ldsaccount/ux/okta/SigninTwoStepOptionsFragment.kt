/*
 * Shows the second-factor choices the user can pick from during sign-in. The view is inflated in
 * onCreateView, and setupUi runs afterwards from onActivityCreated, building one row per factor
 * from the activity-scoped SignInViewModel. A tapped row hands its factor back to the view model,
 * which decides the next step; the back button cancels with startOver = true. Factor types without
 * a branch are logged and skipped, so fewer rows than factors can appear.
 */
package org.valnoria.ldsaccount.ux.okta

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import org.valnoria.ldsaccount.R
import org.valnoria.ldsaccount.databinding.SigninFactorItemBinding
import org.valnoria.ldsaccount.databinding.SigninTwoStepOptionsFragmentBinding
import org.valnoria.ldsaccount.okta.dto.OktaAuthNFactor
import org.valnoria.ldsaccount.okta.dto.type.OktaAuthNFactorProviderType
import org.valnoria.ldsaccount.okta.dto.type.OktaAuthNFactorType
import timber.log.Timber

class SigninTwoStepOptionsFragment : BaseSignInFragment() {

    /**
     * Set in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: SigninTwoStepOptionsFragmentBinding

    /**
     * Scoped to the activity, so factors loaded by earlier sign-in screens are visible here.
     */
    internal val viewModel: SignInViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = SigninTwoStepOptionsFragmentBinding.inflate(inflater)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // setupUi uses binding, so it must run after onCreateView has set it.
        setupUi()
    }

    private fun setupUi() {
        hideKeyboard()

        binding.backButton.setOnClickListener { onCancel() }

        // A null factor list yields no rows instead of failing.
        for (factor: OktaAuthNFactor in viewModel.factors.orEmpty()) {
            // Inflated without a parent; each row is attached only through addView in its branch.
            val factorItemBinding = SigninFactorItemBinding.inflate(layoutInflater)

            when (factor.factorType) {
                OktaAuthNFactorType.PUSH -> {
                    factorItemBinding.titleTextView.setText(R.string.signin_push_app)
                    // The factor's device name fills the placeholder in the description string.
                    factorItemBinding.subtitleTextView.text = getString(R.string.signin_push_app_description, factor.deviceName)
                    factorItemBinding.root
                        .apply { setOnClickListener { viewModel.onTwoStepFactorOptionSelected(factor) } }
                        .also { binding.factorItemsLayout.addView(it) }
                }
                OktaAuthNFactorType.TOTP -> {
                    // A null provider shows UNKNOWN's name resource as the title.
                    factorItemBinding.titleTextView.setText((factor.provider ?: OktaAuthNFactorProviderType.UNKNOWN).nameResId)
                    factorItemBinding.subtitleTextView.setText(R.string.signin_totp_description)
                    factorItemBinding.root
                        .apply { setOnClickListener { viewModel.onTwoStepFactorOptionSelected(factor) } }
                        .also { binding.factorItemsLayout.addView(it) }
                }
                OktaAuthNFactorType.SMS -> {
                    factorItemBinding.titleTextView.setText(R.string.signin_text_message)
                    // The factor's phone number fills the placeholder in the description.
                    factorItemBinding.subtitleTextView.text = getString(R.string.signin_text_message_description, factor.phoneNumber)
                    factorItemBinding.root
                        .apply { setOnClickListener { viewModel.onTwoStepFactorOptionSelected(factor) } }
                        .also { binding.factorItemsLayout.addView(it) }
                }
                OktaAuthNFactorType.PASSWORD -> {
                    factorItemBinding.titleTextView.setText(R.string.signin_password)
                    factorItemBinding.subtitleTextView.text = getString(R.string.signin_password_description)
                    factorItemBinding.root
                        .apply { setOnClickListener { viewModel.onTwoStepFactorOptionSelected(factor) } }
                        .also { binding.factorItemsLayout.addView(it) }
                }
                else -> {
                    // No row is added for this factor, so the user cannot choose it.
                    Timber.w("unsupported factor type [$factor]")
                }
            }
        }
    }

    private fun onCancel() {
        // Cancels the flow and asks the view model to restart sign-in from the beginning.
        viewModel.cancel(startOver = true)
    }

}
