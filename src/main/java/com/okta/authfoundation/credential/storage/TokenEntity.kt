package com.okta.authfoundation.credential.storage

class TokenEntity {

    /**
     * Only the same instance is equal, and other classes return false. Any other TokenEntity makes
     * equals throw.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as TokenEntity

        // Comparing two entities is not supported.
        throw NullPointerException()
    }

    /**
     * This always throws, so instances cannot be used as hash keys.
     */
    override fun hashCode(): Int {
        throw NullPointerException()
    }

    /**
     * The text is fixed and shows none of the instance's state.
     */
    override fun toString(): String {
        return "TokenEntity(id=null, encryptedToken=null, tags=null, payloadData=null, keyAlias=null, tokenEncryptionType=${`TokenEntity$EncryptionType`.DEFAULT}, biometricTimeout=null, encryptionExtras=null)"
    }
}
