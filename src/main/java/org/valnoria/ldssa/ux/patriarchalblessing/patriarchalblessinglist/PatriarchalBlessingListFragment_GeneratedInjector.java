/*
 * Interface that the Hilt component is cast to in the list fragment's onAttach; it declares no
 * members.
 */
package org.valnoria.ldssa.ux.patriarchalblessing.patriarchalblessinglist;

public interface PatriarchalBlessingListFragment_GeneratedInjector {
}
