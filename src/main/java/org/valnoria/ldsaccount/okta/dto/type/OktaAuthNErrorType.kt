package org.valnoria.ldsaccount.okta.dto.type

/**
 * An Okta API error, matched on the code the service sends ([errorCode]).
 */
enum class OktaAuthNErrorType(val errorCode: String) {
    AUTHENTICATION_FAILED("E0000004"),
    INVALID_TOKEN("E0000011"),
    RATE_LIMIT("E0000047"),
    INVALID_PASSCODE("E0000068"),
    PASSCODE_EXPIRED("E0000069"),
    UNSUPPORTED("UNSUPPORTED"),
}
