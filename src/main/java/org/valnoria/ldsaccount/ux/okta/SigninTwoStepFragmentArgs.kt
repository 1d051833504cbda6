/*
 * Packs and unpacks the navigation arguments of the two-step sign-in screen: a required factor
 * type and a factor provider that may be left out. toBundle writes each value under the keys
 * "type" and "provider", choosing putParcelable or putSerializable from the interfaces the
 * declared class implements. fromBundle reads the same keys back and rebuilds the data class, so a
 * key renamed in one method must also be renamed in the other. A missing provider falls back to
 * UNKNOWN, while a missing or null type raises IllegalArgumentException.
 */
package org.valnoria.ldsaccount.ux.okta

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import org.valnoria.ldsaccount.okta.dto.type.OktaAuthNFactorProviderType
import org.valnoria.ldsaccount.okta.dto.type.OktaAuthNFactorType

/**
 * Provider defaults to UNKNOWN here, and fromBundle uses the same value when the key is absent.
 */
data class SigninTwoStepFragmentArgs(
    val type: OktaAuthNFactorType,
    val provider: OktaAuthNFactorProviderType = OktaAuthNFactorProviderType.UNKNOWN
) : NavArgs {
    @Suppress("CHANGING_ARGUMENTS_EXECUTION_ORDER_FOR_NAMED_VARARGS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // The test is on the declared class, not the instance, so the branch is fixed per type; an
        // enum class implements Serializable through java.lang.Enum and takes the second branch
        // unless it also implements Parcelable.
        if (Parcelable::class.java.isAssignableFrom(OktaAuthNFactorType::class.java)) {
            result.putParcelable("type", this.type as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(OktaAuthNFactorType::class.java)) {
            result.putSerializable("type", this.type as Serializable)
        } else {
            // Reached only when the type implements neither interface, so no bundle is returned.
            throw UnsupportedOperationException(OktaAuthNFactorType::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        // If the provider class implements neither interface, no "provider" key is written and
        // fromBundle then yields UNKNOWN.
        if (Parcelable::class.java.isAssignableFrom(OktaAuthNFactorProviderType::class.java)) {
            result.putParcelable("provider", this.provider as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(OktaAuthNFactorProviderType::class.java)) {
            result.putSerializable("provider", this.provider as Serializable)
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SigninTwoStepFragmentArgs {
            // Parcelable values are unmarshalled with this loader, so the app's own classes can be
            // found when reading them back.
            bundle.classLoader = SigninTwoStepFragmentArgs::class.java.classLoader
            val __type : OktaAuthNFactorType?
            if (bundle.containsKey("type")) {
                if (Parcelable::class.java.isAssignableFrom(OktaAuthNFactorType::class.java) ||
                        Serializable::class.java.isAssignableFrom(OktaAuthNFactorType::class.java)) {
                    // bundle.get returns the raw stored object; a value of another class under
                    // "type" fails this cast with ClassCastException.
                    __type = bundle.get("type") as OktaAuthNFactorType?
                } else {
                    throw UnsupportedOperationException(OktaAuthNFactorType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key present with a null value is rejected rather than treated as missing.
                if (__type == null) {
                    throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.")
                }
            } else {
                // Unlike provider, type has no fallback, so callers must always supply it.
                throw IllegalArgumentException("Required argument \"type\" is missing and does " +
                        "not have an android:defaultValue")
            }
            val __provider : OktaAuthNFactorProviderType?
            if (bundle.containsKey("provider")) {
                if (Parcelable::class.java.isAssignableFrom(OktaAuthNFactorProviderType::class.java) ||
                        Serializable::class.java.isAssignableFrom(OktaAuthNFactorProviderType::class.java)) {
                    __provider = bundle.get("provider") as OktaAuthNFactorProviderType?
                } else {
                    throw UnsupportedOperationException(OktaAuthNFactorProviderType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__provider == null) {
                    throw IllegalArgumentException("Argument \"provider\" is marked as non-null but was passed a null value.")
                }
            } else {
                // Same default as the constructor, so a bundle without "provider" round-trips to
                // an equal object.
                __provider = OktaAuthNFactorProviderType.UNKNOWN
            }
            return SigninTwoStepFragmentArgs(__type, __provider)
        }
    }
}
