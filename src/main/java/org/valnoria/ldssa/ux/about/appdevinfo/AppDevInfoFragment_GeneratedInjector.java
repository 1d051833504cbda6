/*
 * Empty marker type that the Hilt component is cast to when the fragment attaches.
 */
package org.valnoria.ldssa.ux.about.appdevinfo;

public interface AppDevInfoFragment_GeneratedInjector {
}
