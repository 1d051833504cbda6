/*
 * Stand-in for Okta AuthFoundation 2.x (no registry serves it): the encryption type of a stored
 * token entity, as the program names it. Only the member the program uses is here.
 */
package com.okta.authfoundation.credential.storage;

/** How a stored token is encrypted; DEFAULT is a plain keystore key with no biometric prompt. */
public enum TokenEntity$EncryptionType {
    DEFAULT
}
