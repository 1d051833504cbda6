/*
 * Interface with no members that Hilt_ContentDirectoryFragment casts its component to while
 * attaching.
 */
package org.valnoria.ldssa.ux.content;

public interface ContentDirectoryFragment_GeneratedInjector {
}
