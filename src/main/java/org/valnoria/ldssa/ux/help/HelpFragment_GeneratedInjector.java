/*
 * Empty interface; Hilt_HelpFragment casts its component to it during attach.
 */
package org.valnoria.ldssa.ux.help;

public interface HelpFragment_GeneratedInjector {
}
