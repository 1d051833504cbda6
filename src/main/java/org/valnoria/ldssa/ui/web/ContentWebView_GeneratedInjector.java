/*
 * Declares an empty interface with no members and no behavior.
 */
package org.valnoria.ldssa.ui.web;

public interface ContentWebView_GeneratedInjector {
}
