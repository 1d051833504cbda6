/*
 * Empty interface; the fragment's Hilt component is cast to it during attach.
 */
package org.valnoria.ldssa.ux.helptips;

public interface HelpTipsFragment_GeneratedInjector {
}
