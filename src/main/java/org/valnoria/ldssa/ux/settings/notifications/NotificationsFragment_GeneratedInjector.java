/*
 * Empty interface; the base fragment casts its component to this type on first attach.
 */
package org.valnoria.ldssa.ux.settings.notifications;

public interface NotificationsFragment_GeneratedInjector {
}
