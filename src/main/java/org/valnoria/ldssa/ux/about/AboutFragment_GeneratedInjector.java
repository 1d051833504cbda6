/*
 * Empty interface that Hilt_AboutFragment casts its generated component to on first attach.
 */
package org.valnoria.ldssa.ux.about;

public interface AboutFragment_GeneratedInjector {
}
