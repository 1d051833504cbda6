/*
 * Declares an empty interface with no methods or fields.
 */
package org.valnoria.ldssa.ux.settings;

public interface SettingsFragment_GeneratedInjector {}
