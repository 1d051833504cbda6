package org.valnoria.ldsaccount.okta.dto.type

/**
 * The state of an Okta AuthN transaction; the constant names are the values the service sends.
 */
enum class OktaAuthNStatusType {
    UNAUTHENTICATED,
    PASSWORD_WARN,
    PASSWORD_EXPIRED,
    RECOVERY,
    RECOVERY_CHALLENGE,
    PASSWORD_RESET,
    LOCKED_OUT,
    MFA_ENROLL,
    MFA_ENROLL_ACTIVATE,
    MFA_REQUIRED,
    MFA_CHALLENGE,
    SUCCESS,
    UNKNOWN,
}
