/*
 * Declares an empty abstract class with no members, so it serves only as a supertype.
 */
package org.valnoria.ldsaccount.okta.prefs;

public abstract class UserOauthData {}
