/*
 * Marker interface for MainActivity's generated component; it declares no methods.
 */
package org.valnoria.ldssa.ux.main;

public interface MainActivity_GeneratedInjector {
}
