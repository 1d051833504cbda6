/*
 * Marker type that Hilt_CreateLinkFragment casts its component to before reading its
 * singletonCImpl field.
 */
package org.valnoria.ldssa.ux.link;

public interface CreateLinkFragment_GeneratedInjector {
}
