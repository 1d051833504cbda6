/*
 * Hilt injector interface for LanguageInstallPromptDialogFragment; declares no members.
 */
package org.valnoria.ldssa.ux.language;

public interface LanguageInstallPromptDialogFragment_GeneratedInjector {
}
