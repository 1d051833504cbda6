/*
 * Hilt injector interface for LanguageInstallProgressDialogFragment; declares no members.
 */
package org.valnoria.ldssa.ux.language.installprogress;

public interface LanguageInstallProgressDialogFragment_GeneratedInjector {
}
