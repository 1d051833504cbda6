/*
 * Empty interface that the fragment's Hilt component is cast to.
 */
package org.valnoria.ldssa.ux.content.item.source;

public interface ContentSourceFragment_GeneratedInjector {
}
