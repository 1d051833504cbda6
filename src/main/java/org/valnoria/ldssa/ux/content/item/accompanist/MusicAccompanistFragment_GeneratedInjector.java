/*
 * Empty type that the accompanist fragment's component is cast to on attach.
 */
package org.valnoria.ldssa.ux.content.item.accompanist;

public interface MusicAccompanistFragment_GeneratedInjector {
}
