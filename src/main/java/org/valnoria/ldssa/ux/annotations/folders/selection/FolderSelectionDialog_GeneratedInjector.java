package org.valnoria.ldssa.ux.annotations.folders.selection;

/**
 * Empty interface: it declares no methods and adds no behavior.
 */
public interface FolderSelectionDialog_GeneratedInjector {
}
