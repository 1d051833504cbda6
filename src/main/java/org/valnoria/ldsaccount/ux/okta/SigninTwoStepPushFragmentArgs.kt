/*
 * Holds the one required argument of the push two-step screen and converts it to and from a Bundle
 * under the key "type". toBundle and fromBundle are meant to round-trip, so both must use the same
 * key and the same Parcelable-or-Serializable test.
 */
package org.valnoria.ldsaccount.ux.okta

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import java.io.Serializable

import org.valnoria.ldsaccount.okta.dto.type.OktaAuthNFactorType

data class SigninTwoStepPushFragmentArgs(
  val type: OktaAuthNFactorType
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is checked first; a Kotlin enum is Serializable, so an enum type ends up in
    // putSerializable.
    if (Parcelable::class.java.isAssignableFrom(OktaAuthNFactorType::class.java)) {
      result.putParcelable("type", this.type as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(OktaAuthNFactorType::class.java)) {
      result.putSerializable("type", this.type as Serializable)
    } else {
      throw UnsupportedOperationException(OktaAuthNFactorType::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SigninTwoStepPushFragmentArgs {
      // Sets the class loader so the stored value can be restored with this app's classes.
      bundle.setClassLoader(SigninTwoStepPushFragmentArgs::class.java.classLoader)
      val __type : OktaAuthNFactorType?
      if (bundle.containsKey("type")) {
        if (Parcelable::class.java.isAssignableFrom(OktaAuthNFactorType::class.java) ||
            Serializable::class.java.isAssignableFrom(OktaAuthNFactorType::class.java)) {
          __type = bundle.get("type") as OktaAuthNFactorType?
          if (__type == null) {
            throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.")
          }
        } else {
          throw UnsupportedOperationException(OktaAuthNFactorType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
      }
      return SigninTwoStepPushFragmentArgs(__type)
    }
  }
}
