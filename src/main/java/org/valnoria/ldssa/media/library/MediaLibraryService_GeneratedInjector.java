/*
 * Empty interface with no methods, usable only as a type.
 */
package org.valnoria.ldssa.media.library;

public interface MediaLibraryService_GeneratedInjector {
}
