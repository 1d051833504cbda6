/*
 * Declares an interface with no members, so implementing it requires no methods.
 */
package org.valnoria.ldssa.media.common;

public interface ProgressListener
{
}
