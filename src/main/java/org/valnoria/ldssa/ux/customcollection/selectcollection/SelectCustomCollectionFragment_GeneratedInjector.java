/*
 * Interface with no members that the attach hooks cast the component to.
 */
package org.valnoria.ldssa.ux.customcollection.selectcollection;

public interface SelectCustomCollectionFragment_GeneratedInjector {
}
