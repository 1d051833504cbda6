/*
 * Marker type that Hilt_LanguageSelectionFragment casts its component to on attach.
 */
package org.valnoria.ldssa.ux.language;

public interface LanguageSelectionFragment_GeneratedInjector {
}
