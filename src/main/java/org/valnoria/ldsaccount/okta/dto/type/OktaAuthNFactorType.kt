package org.valnoria.ldsaccount.okta.dto.type

/**
 * An Okta factor type, matched on the name the service sends ([serializedName]).
 */
enum class OktaAuthNFactorType(val serializedName: String) {
    PASSWORD("password"),
    PUSH("push"),
    SMS("sms"),
    EMAIL("email"),
    CALL("call"),
    QUESTION("question"),
    TOKEN_SOFTWARE_TOTP("token:software:totp"),
    TOTP("token"),
    TOKEN_HARDWARE("token:hardware"),
    WEB_AUTHN("webauthn"),
    UNKNOWN("unknown"),
}
