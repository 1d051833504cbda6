/*
 * Declares an empty public interface with no methods or fields.
 */
package org.valnoria.ldssa.ux.settings.work;

public interface WorkManagerFragment_GeneratedInjector {
}
