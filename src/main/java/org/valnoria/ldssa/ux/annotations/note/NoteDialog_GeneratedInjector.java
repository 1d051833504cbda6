package org.valnoria.ldssa.ux.annotations.note;

/**
 * Empty interface: it declares no methods and adds no behavior.
 */
public interface NoteDialog_GeneratedInjector {
}
