/*
 * Gives the username screen named navigation actions by forwarding each one to the matching
 * SignInNavigationDirections action, so the targets come from the shared sign-in graph. The
 * private constructor leaves the companion functions as the only entry points.
 */
package org.valnoria.ldsaccount.ux.okta

import androidx.navigation.NavDirections
import org.valnoria.ldsaccount.SignInNavigationDirections
import org.valnoria.ldsaccount.okta.dto.type.OktaAuthNFactorProviderType
import org.valnoria.ldsaccount.okta.dto.type.OktaAuthNFactorType

class SigninUsernameFragmentDirections private constructor() {
    companion object {
        fun actionStartOver(): NavDirections {
            return SignInNavigationDirections.actionStartOver()
        }

        fun actionPassword(): NavDirections {
            return SignInNavigationDirections.actionPassword()
        }

        /**
         * provider defaults to UNKNOWN when the caller has no provider for the factor.
         */
        fun actionTwoStep(type: OktaAuthNFactorType,
                          provider: OktaAuthNFactorProviderType = OktaAuthNFactorProviderType.UNKNOWN): NavDirections {
            return SignInNavigationDirections.actionTwoStep(type, provider)
        }

        fun actionTwoStepPush(type: OktaAuthNFactorType): NavDirections {
            return SignInNavigationDirections.actionTwoStepPush(type)
        }

        fun actionTwoStepOptions(): NavDirections {
            return SignInNavigationDirections.actionTwoStepOptions()
        }
    }
}
