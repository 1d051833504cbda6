/*
 * Hilt injector interface for ComeFollowMeItemsFragment, cast to in onAttach; no members.
 */
package org.valnoria.ldssa.ux.home.comefollowmeitems;

public interface ComeFollowMeItemsFragment_GeneratedInjector {
}
