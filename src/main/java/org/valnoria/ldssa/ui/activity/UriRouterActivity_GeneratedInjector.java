/*
 * Empty marker interface: it declares no members, so implementing it adds only the type.
 */
package org.valnoria.ldssa.ui.activity;

public interface UriRouterActivity_GeneratedInjector {
}
