/*
 * Serializable sign-in navigation route that carries the factor type and a nullable provider for
 * the TOTP verification step.
 */
package org.valnoria.ldsaccount.ux.okta.screens

import kotlinx.serialization.Serializable
import org.valnoria.ldsaccount.okta.dto.type.OktaAuthNFactorProviderType
import org.valnoria.ldsaccount.okta.dto.type.OktaAuthNFactorType
import org.valnoria.ldsaccount.ui.compose.shared.SignInNavigationRoute

@Serializable
data class SignInMfaTotpRoute(
    val type: OktaAuthNFactorType,
    val provider: OktaAuthNFactorProviderType?
) : SignInNavigationRoute
