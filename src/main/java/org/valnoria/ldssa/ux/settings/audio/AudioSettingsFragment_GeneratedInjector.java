/*
 * Empty interface. Hilt_AudioSettingsFragment casts its component to this type on first attach.
 */
package org.valnoria.ldssa.ux.settings.audio;

public interface AudioSettingsFragment_GeneratedInjector {
}
