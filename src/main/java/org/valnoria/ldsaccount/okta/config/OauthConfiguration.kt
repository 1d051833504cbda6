package org.valnoria.ldsaccount.okta.config

/**
 * Where and as which client the app signs in. [baseUri] is the Okta organisation (AuthN API and
 * well-knowns); the endpoints themselves are read from its well-known configuration.
 */
data class OauthConfiguration(
    val name: String,
    val baseUri: String,
    val clientId: String,
    val clientSecret: String,
    val redirectUri: String,
    val scope: String,
    val userAgent: String = "",
    val requireIdToken: Boolean = false,
    val refreshTokenExpirationSeconds: Long = DEFAULT_REFRESH_TOKEN_EXPIRATION_SECONDS,
    val refreshTokenInactiveExpirationSeconds: Long = DEFAULT_REFRESH_TOKEN_INACTIVE_EXPIRATION_SECONDS,
) {
    val wellKnownUrl: String
        get() = "$baseUri/oauth2/default/.well-known/openid-configuration"

    companion object {
        const val DEFAULT_REFRESH_TOKEN_EXPIRATION_SECONDS = 90L * 24 * 60 * 60
        const val DEFAULT_REFRESH_TOKEN_INACTIVE_EXPIRATION_SECONDS = 30L * 24 * 60 * 60

        private const val BASE_SCOPE = "openid profile email offline_access"

        /**
         * The production sign-in service. The sign-in service is outside the app: the base URI,
         * client id and secret are the values of the service stand-in, set in the build.
         */
        val Prod = OauthConfiguration(
            name = "Prod",
            baseUri = System.getProperty("ldsaccount.oauth.baseUri") ?: "http://127.0.0.1:8089",
            clientId = System.getProperty("ldsaccount.oauth.clientId") ?: "",
            clientSecret = System.getProperty("ldsaccount.oauth.clientSecret") ?: "",
            redirectUri = "org.valnoria.ldssa:/oauth2/callback",
            scope = BASE_SCOPE,
        )

        /**
         * As [Prod], with the church membership id (CMIS id) claim in the tokens.
         */
        val ProdWithCmisId = Prod.copy(scope = "$BASE_SCOPE cmisid")
    }
}
