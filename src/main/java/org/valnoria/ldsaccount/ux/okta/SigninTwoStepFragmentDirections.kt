/*
 * Lists the navigation actions reachable from the two-step sign-in screen, each forwarding to the
 * shared SignInNavigationDirections so every screen builds the same NavDirections. The private
 * constructor leaves only the companion functions.
 */
package org.valnoria.ldsaccount.ux.okta

import androidx.navigation.NavDirections
import org.valnoria.ldsaccount.SignInNavigationDirections
import org.valnoria.ldsaccount.okta.dto.type.OktaAuthNFactorProviderType
import org.valnoria.ldsaccount.okta.dto.type.OktaAuthNFactorType

class SigninTwoStepFragmentDirections private constructor() {
    companion object {
        fun actionStartOver() = SignInNavigationDirections.actionStartOver()

        fun actionPassword() = SignInNavigationDirections.actionPassword()

        /**
         * Provider defaults to UNKNOWN, matching SigninTwoStepFragmentArgs.
         */
        fun actionTwoStep(
            type: OktaAuthNFactorType,
            provider: OktaAuthNFactorProviderType = OktaAuthNFactorProviderType.UNKNOWN
        ) = SignInNavigationDirections.actionTwoStep(type, provider)

        fun actionTwoStepPush(type: OktaAuthNFactorType) = SignInNavigationDirections.actionTwoStepPush(type)

        fun actionTwoStepOptions() = SignInNavigationDirections.actionTwoStepOptions()
    }
}
