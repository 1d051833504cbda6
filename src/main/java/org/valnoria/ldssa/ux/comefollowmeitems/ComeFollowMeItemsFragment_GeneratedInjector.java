package org.valnoria.ldssa.ux.comefollowmeitems;

/**
 * Empty type, used only as a cast target for ComeFollowMeItemsFragment's component.
 */
public interface ComeFollowMeItemsFragment_GeneratedInjector {
}
