/*
 * Declares an empty interface named Analytics with no methods of its own.
 */
package org.valnoria.ldssa.analytics;

public interface Analytics {
}
