/*
 * Selects which screen, if any, opens after an install is cancelled, fails or ends without
 * switching.
 */
package org.valnoria.ldssa.ux.language

enum class LanguageInstallPostAction {
    NONE,
    ROOT_CATALOG,
    BOOKMARK,
}
