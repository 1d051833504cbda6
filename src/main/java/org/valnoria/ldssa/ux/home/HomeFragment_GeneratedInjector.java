/*
 * Declares an empty interface with no methods, so it adds no behavior.
 */
package org.valnoria.ldssa.ux.home;

public interface HomeFragment_GeneratedInjector {
}
