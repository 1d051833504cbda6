/*
 * Empty interface; the pager fragment's Hilt component is cast to it on attach.
 */
package org.valnoria.ldssa.ux.helptips.helptipspager;

public interface HelpTipPagerFragment_GeneratedInjector {
}
