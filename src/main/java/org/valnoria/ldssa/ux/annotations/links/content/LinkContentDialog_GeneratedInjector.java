package org.valnoria.ldssa.ux.annotations.links.content;

/**
 * Empty interface: it declares no methods and adds no behavior.
 */
public interface LinkContentDialog_GeneratedInjector {
}
