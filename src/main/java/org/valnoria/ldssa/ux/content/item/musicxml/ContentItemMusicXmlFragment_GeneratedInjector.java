/*
 * Declares no methods, so it adds no behaviour to any implementing class.
 */
package org.valnoria.ldssa.ux.content.item.musicxml;

public interface ContentItemMusicXmlFragment_GeneratedInjector {
}
