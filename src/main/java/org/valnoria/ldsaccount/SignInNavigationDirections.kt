/*
 * Builds the navigation directions for the sign-in flow. The companion factory functions return
 * plain action-only directions for steps without arguments, and private data classes for the
 * two-step actions that carry an OktaAuthNFactorType and an optional OktaAuthNFactorProviderType.
 * Each data class rebuilds its argument Bundle on every read of `arguments`, storing the values
 * under the "type" and "provider" keys that the destination must read back.
 */
package org.valnoria.ldsaccount

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import java.io.Serializable
import org.valnoria.ldsaccount.okta.dto.type.OktaAuthNFactorProviderType
import org.valnoria.ldsaccount.okta.dto.type.OktaAuthNFactorType

/**
 * The private constructor means this class is never instantiated; callers use only the companion
 * functions.
 */
class SignInNavigationDirections private constructor() {
    companion object {
        fun actionStartOver(): NavDirections = ActionOnlyNavDirections(R.id.actionStartOver)

        fun actionPassword(): NavDirections = ActionOnlyNavDirections(R.id.actionPassword)

        /**
         * The provider defaults to UNKNOWN, so a caller that knows only the factor type still gets
         * a "provider" entry in the bundle.
         */
        fun actionTwoStep(
            type: OktaAuthNFactorType,
            provider: OktaAuthNFactorProviderType = OktaAuthNFactorProviderType.UNKNOWN,
        ): NavDirections = ActionTwoStep(type = type, provider = provider)

        fun actionTwoStepPush(type: OktaAuthNFactorType): NavDirections = ActionTwoStepPush(type = type)

        fun actionTwoStepOptions(): NavDirections = ActionOnlyNavDirections(R.id.actionTwoStepOptions)
    }

    private data class ActionTwoStep(
        val type: OktaAuthNFactorType,
        val provider: OktaAuthNFactorProviderType = OktaAuthNFactorProviderType.UNKNOWN,
    ) : NavDirections {
        override val actionId: Int = R.id.actionTwoStep

        override val arguments: Bundle
            get() {
            val result = Bundle()
            // The checks run against the declared class, not the runtime value, and Parcelable
            // wins over Serializable. A type implementing both is therefore stored with
            // putParcelable. A type implementing neither throws here, so navigation fails rather
            // than sending a bundle without "type".
            if (Parcelable::class.java.isAssignableFrom(OktaAuthNFactorType::class.java)) {
                result.putParcelable("type", this.type as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(OktaAuthNFactorType::class.java)) {
                result.putSerializable("type", this.type as Serializable)
            } else {
                throw UnsupportedOperationException(OktaAuthNFactorType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // Unlike "type", there is no else branch here. A provider class that is neither
            // Parcelable nor Serializable leaves "provider" out of the bundle instead of throwing.
            if (Parcelable::class.java.isAssignableFrom(OktaAuthNFactorProviderType::class.java)) {
                result.putParcelable("provider", this.provider as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(OktaAuthNFactorProviderType::class.java)) {
                result.putSerializable("provider", this.provider as Serializable)
            }
            return result
        }
    }

    /**
     * Push directions carry only the factor type, so their bundle never has a "provider" key.
     */
    private data class ActionTwoStepPush(
        val type: OktaAuthNFactorType,
    ) : NavDirections {
        override val actionId: Int = R.id.actionTwoStepPush

        override val arguments: Bundle
            get() {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(OktaAuthNFactorType::class.java)) {
                result.putParcelable("type", this.type as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(OktaAuthNFactorType::class.java)) {
                result.putSerializable("type", this.type as Serializable)
            } else {
                throw UnsupportedOperationException(OktaAuthNFactorType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
    }
}
