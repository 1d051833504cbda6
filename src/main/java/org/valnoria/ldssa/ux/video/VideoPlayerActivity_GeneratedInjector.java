/*
 * Empty interface with no methods, so it declares nothing to inject.
 */
package org.valnoria.ldssa.ux.video;

public interface VideoPlayerActivity_GeneratedInjector {
}
