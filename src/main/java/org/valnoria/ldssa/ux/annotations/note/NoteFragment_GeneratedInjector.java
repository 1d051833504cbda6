/*
 * Component type cast to when NoteFragment attaches; it declares no members.
 */
package org.valnoria.ldssa.ux.annotations.note;

public interface NoteFragment_GeneratedInjector {
}
