package org.valnoria.ldssa.ux.annotations.tags.selection;

/**
 * Empty interface: it declares no methods and adds no behavior.
 */
public interface TagSelectionDialog_GeneratedInjector {
}
