/*
 * Declares no members, so it adds no methods to an implementing component.
 */
package org.valnoria.ldssa.ux.settings.dev;

public interface DevNotificationSettingsFragment_GeneratedInjector {
}
