package org.valnoria.ldssa.ux.widget.comefollowme;

/**
 * Declares no methods and so adds no injection members.
 */
public interface ComeFollowMeWidgetReceiver_GeneratedInjector {
}
