package org.valnoria.ldssa.ux.widget.comefollowme;

/**
 * Hilt entry point through which the receiver's fields are injected.
 */
public interface ComeFollowMeWidgetReceiver_GeneratedInjector {
  void injectComeFollowMeWidgetReceiver(ComeFollowMeWidgetReceiver receiver);
}
