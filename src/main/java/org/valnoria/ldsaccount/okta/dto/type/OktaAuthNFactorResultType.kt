package org.valnoria.ldsaccount.okta.dto.type

/**
 * The result of a factor verification; the constant names are the values the service sends.
 */
enum class OktaAuthNFactorResultType {
    CHALLENGE,
    SUCCESS,
    WAITING,
    REJECTED,
    TIMEOUT,
    TIME_WINDOW_EXCEEDED,
    PASSCODE_REPLAYED,
    CANCELLED,
    ERROR,
    UNKNOWN,
}
