package androidx.navigation.compose.internal

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import co.touchlab.kermit.Logger
import java.security.Key
import java.security.KeyStore
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey

// R8 merged this key store helper of the program into navigation-compose's internal WeakReference; it keeps a
// name of its own so that navigation-compose's WeakReference, which NavHost uses, stays the library's.
class WeakReferenceKeyStore {
  // Cached Android key store; reloaded once the reference has been cleared.
  @JvmField
  var weakReference: java.lang.ref.WeakReference<KeyStore>? = null

  /**
   * Throws instead of returning null when the key is absent and generateIfMissing is false, so
   * callers must not expect a missing key to pass silently.
   */
  fun getKey(generateIfMissing: Boolean): SecretKey {
    val keyStore = synchronized(this) {
      weakReference?.get() ?: run {
        KeyStore.getInstance("AndroidKeyStore").apply {
          // The Android key store takes no input stream, so null loads it.
          load(null)
          weakReference = java.lang.ref.WeakReference(this)
        }
      }
    }

    val secretKey: Key? = keyStore.getKey(KEY_ALIAS, null)

    return when {
      secretKey == null && generateIfMissing -> {
        Logger.d { "Generating key for alias: $KEY_ALIAS" }

        val keyGenParameterSpec = KeyGenParameterSpec.Builder(
          KEY_ALIAS,
          KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
        )
          .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
          .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
          .setUserAuthenticationRequired(false)
          .setKeySize(256)
          .build()

        // The generated key stays in the Android key store under KEY_ALIAS, so later calls load it
        // instead of creating another.
        KeyGenerator
          .getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore")
          .apply {
            init(keyGenParameterSpec)
          }
          .generateKey()
      }

      secretKey == null -> throw IllegalStateException("Key not found")

      // Only a symmetric key under this alias is accepted.
      secretKey is SecretKey -> secretKey

      else -> throw IllegalStateException("Unexpected key type")
    }
  }

  private companion object {
    const val KEY_ALIAS = "OAUTH_PREFS_KEY"
  }
}
