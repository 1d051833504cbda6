/*
 * Empty interface; Hilt_NewContentFragment casts its component to it on first attach.
 */
package org.valnoria.ldssa.ux.settings.notifications.newcontent;

public interface NewContentFragment_GeneratedInjector {
}
