/*
 * Gives the two-step options screen its navigation actions, each one handing off to the action of
 * the same name in SignInNavigationDirections so this screen shares the sign-in graph's global
 * destinations; the private constructor leaves the companion functions as the only way in.
 */
package org.valnoria.ldsaccount.ux.okta

import androidx.navigation.NavDirections

import org.valnoria.ldsaccount.SignInNavigationDirections
import org.valnoria.ldsaccount.okta.dto.type.OktaAuthNFactorProviderType
import org.valnoria.ldsaccount.okta.dto.type.OktaAuthNFactorType

class SigninTwoStepOptionsFragmentDirections private constructor() {
  companion object {
    fun actionStartOver(): NavDirections = SignInNavigationDirections.actionStartOver()

    fun actionPassword(): NavDirections = SignInNavigationDirections.actionPassword()

    /**
     * Callers that leave out provider get OktaAuthNFactorProviderType.UNKNOWN.
     */
    fun actionTwoStep(
      type: OktaAuthNFactorType,
      provider: OktaAuthNFactorProviderType = OktaAuthNFactorProviderType.UNKNOWN
    ): NavDirections = SignInNavigationDirections.actionTwoStep(type, provider)

    fun actionTwoStepPush(type: OktaAuthNFactorType): NavDirections =
      SignInNavigationDirections.actionTwoStepPush(type)

    fun actionTwoStepOptions(): NavDirections = SignInNavigationDirections.actionTwoStepOptions()
  }
}
