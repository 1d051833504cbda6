/*
 * Declares an interface with no members, so implementing it requires no methods.
 */
package org.valnoria.media.sleeptimer;

public interface MediaLibrarySleepTimeListener {}
