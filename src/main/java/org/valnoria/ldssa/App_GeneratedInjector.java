/*
 * Empty type that App.onCreate casts the generated component to.
 */
package org.valnoria.ldssa;

public interface App_GeneratedInjector {
}
