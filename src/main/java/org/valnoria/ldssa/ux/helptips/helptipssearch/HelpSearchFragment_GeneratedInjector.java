/*
 * Empty interface; Hilt_HelpSearchFragment casts its component to it on first attach.
 */
package org.valnoria.ldssa.ux.helptips.helptipssearch;

public interface HelpSearchFragment_GeneratedInjector {
}
