/*
 * Lists the two config server choices, PROD and BETA, carrying no data.
 */
package org.valnoria.ldssa.model.prefs.model

enum class CdnConfigServerType {
    PROD,
    BETA,
}
