package org.valnoria.ldssa.shared.analytics;

/**
 * Declares no members, so implementing it adds no methods to satisfy.
 */
public interface Analytics {

}
