/*
 * Exposes the password screen's sign-in navigation actions through a companion object. Each
 * function returns the NavDirections built by the same-named function of
 * SignInNavigationDirections. The private constructor means callers can only reach these actions
 * through the companion.
 */
package org.valnoria.ldsaccount.ux.okta

import androidx.navigation.NavDirections
import org.valnoria.ldsaccount.SignInNavigationDirections
import org.valnoria.ldsaccount.okta.dto.type.OktaAuthNFactorProviderType
import org.valnoria.ldsaccount.okta.dto.type.OktaAuthNFactorType

class SigninPasswordFragmentDirections private constructor() {
    companion object {
        fun actionStartOver(): NavDirections = SignInNavigationDirections.actionStartOver()

        fun actionPassword(): NavDirections = SignInNavigationDirections.actionPassword()

        /**
         * Callers that give only the factor type get UNKNOWN as the provider, which is passed on
         * unchanged.
         */
        fun actionTwoStep(type: OktaAuthNFactorType, provider: OktaAuthNFactorProviderType = OktaAuthNFactorProviderType.UNKNOWN): NavDirections = SignInNavigationDirections.actionTwoStep(type, provider)

        fun actionTwoStepPush(type: OktaAuthNFactorType): NavDirections = SignInNavigationDirections.actionTwoStepPush(type)

        fun actionTwoStepOptions(): NavDirections = SignInNavigationDirections.actionTwoStepOptions()
    }
}
