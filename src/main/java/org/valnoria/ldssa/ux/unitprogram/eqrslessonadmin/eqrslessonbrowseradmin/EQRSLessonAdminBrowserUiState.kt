/*
 * Immutable screen state carrying only the most recent conference title.
 */
package org.valnoria.ldssa.ux.unitprogram.eqrslessonadmin.eqrslessonbrowseradmin

data class EQRSLessonAdminBrowserUiState(
    val mostRecentConferenceTitle: String,
)
