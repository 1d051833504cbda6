/*
 * Empty marker interface; the Hilt component is cast to it on attach.
 */
package org.valnoria.ldssa.ux.about.feedback;

public interface SendFeedbackFragment_GeneratedInjector {
}
