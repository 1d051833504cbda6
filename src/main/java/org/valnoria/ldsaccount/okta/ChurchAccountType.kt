package org.valnoria.ldsaccount.okta

/**
 * What kind of Church Account the device's current account is, as
 * [AuthenticationManager.currentChurchAccountTypeFlow] reports it: [Loading] until it has been read,
 * [Unknown] when it could not be read, [None] with no account or an account without a membership
 * record (no CMIS id), [Member] for an account with one.
 */
sealed interface ChurchAccountType {
    data object Loading : ChurchAccountType

    data object Unknown : ChurchAccountType

    data object None : ChurchAccountType

    data object Member : ChurchAccountType
}
