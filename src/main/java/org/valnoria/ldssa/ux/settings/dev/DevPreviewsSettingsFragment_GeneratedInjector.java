/*
 * Empty injector interface; it declares no methods for implementers to provide.
 */
package org.valnoria.ldssa.ux.settings.dev;

public interface DevPreviewsSettingsFragment_GeneratedInjector {
}
