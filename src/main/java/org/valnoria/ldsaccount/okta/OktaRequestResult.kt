package org.valnoria.ldsaccount.okta

/**
 * The outcome of an Okta AuthN request. Callers branch on the ordinal: OK must stay first and
 * INVALID_CREDENTIALS fourth.
 */
enum class OktaRequestResult {
    OK,
    NO_CREDENTIALS,
    NO_INTERNET,
    INVALID_CREDENTIALS,
    INVALID_MFA_VERIFY_FAIL,
    INVALID_MFA_VERIFY_FAIL_UNKNOWN,
    AUTH_SERVICE_RETRY,
    AUTH_SERVICE_UNAVAILABLE_BAD_REQUEST,
    UNKNOWN_FAILURE,
}
