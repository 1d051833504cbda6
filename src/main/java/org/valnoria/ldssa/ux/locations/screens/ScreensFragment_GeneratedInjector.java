/*
 * Empty type; Hilt_ScreensFragment casts its component to it when attaching.
 */
package org.valnoria.ldssa.ux.locations.screens;

public interface ScreensFragment_GeneratedInjector {
}
