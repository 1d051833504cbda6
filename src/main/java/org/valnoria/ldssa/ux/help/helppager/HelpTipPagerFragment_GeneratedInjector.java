/*
 * Empty interface that Hilt_HelpTipPagerFragment casts its generated component to when it first
 * attaches.
 */
package org.valnoria.ldssa.ux.help.helppager;

public interface HelpTipPagerFragment_GeneratedInjector {
}
