package org.valnoria.ldssa.ux.annotations.links;

/**
 * Empty interface: it declares no methods and adds no behavior.
 */
public interface LinksDialog_GeneratedInjector {
}
