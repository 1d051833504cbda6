package org.valnoria.ldsaccount.okta.dto.type

import androidx.annotation.StringRes
import org.valnoria.ldsaccount.R

/**
 * The provider of an Okta factor; the constant names are the values the service sends.
 * [nameResId] is the title shown for a code (TOTP) factor of that provider.
 */
enum class OktaAuthNFactorProviderType(@StringRes val nameResId: Int) {
    OKTA(R.string.signin_provider_okta),
    GOOGLE(R.string.signin_provider_google),
    SYMANTEC(R.string.signin_provider_symantec),
    RSA(R.string.signin_provider_rsa),
    DUO(R.string.signin_provider_duo),
    YUBICO(R.string.signin_provider_yubico),
    FIDO(R.string.signin_provider_fido),
    CUSTOM(R.string.signin_provider_unknown),
    UNKNOWN(R.string.signin_provider_unknown),
}
