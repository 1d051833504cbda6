package org.valnoria.ldssa.ux.settings.dev;

/**
 * Declares no methods, so a component implementing it gains nothing.
 */
public interface DevOtherSettingsFragment_GeneratedInjector {
}
