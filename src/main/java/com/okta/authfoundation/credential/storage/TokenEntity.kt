package com.okta.authfoundation.credential.storage

class TokenEntity {

    /**
     * Only the same instance is equal, and other classes return false. Any other TokenEntity
     * instance is not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as TokenEntity

        // Distinct entities carry no comparable state.
        return false
    }

    /**
     * This is the identity hash, consistent with equals.
     */
    override fun hashCode(): Int {
        return System.identityHashCode(this)
    }

    /**
     * The text is fixed and shows none of the instance's state.
     */
    override fun toString(): String {
        return "TokenEntity(id=null, encryptedToken=null, tags=null, payloadData=null, keyAlias=null, tokenEncryptionType=${`TokenEntity$EncryptionType`.DEFAULT}, biometricTimeout=null, encryptionExtras=null)"
    }
}
