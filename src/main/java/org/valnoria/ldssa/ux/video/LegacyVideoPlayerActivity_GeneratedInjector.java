/*
 * Empty interface that the activity's generated component is cast to.
 */
package org.valnoria.ldssa.ux.video;

public interface LegacyVideoPlayerActivity_GeneratedInjector {
}
