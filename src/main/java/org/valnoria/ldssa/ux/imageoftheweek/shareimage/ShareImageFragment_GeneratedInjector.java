/*
 * Empty interface that the fragment's dependency component is cast to in onAttach.
 */
package org.valnoria.ldssa.ux.imageoftheweek.shareimage;

public interface ShareImageFragment_GeneratedInjector {}
