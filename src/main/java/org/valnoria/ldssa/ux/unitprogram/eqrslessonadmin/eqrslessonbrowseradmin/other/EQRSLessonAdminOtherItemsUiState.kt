/*
 * Holds the per-locale lesson content items together with the handler that receives a navigation
 * route when an item is clicked.
 */
package org.valnoria.ldssa.ux.unitprogram.eqrslessonadmin.eqrslessonbrowseradmin.other

import org.valnoria.ldssa.shared.model.domain.unitprogram.EQRSLessonContentItemsAvailableForLocale
import org.valnoria.mobile.navigation.NavRoute

data class EQRSLessonAdminOtherItemsUiState(
    val items: List<EQRSLessonContentItemsAvailableForLocale>,
    val onClick: (NavRoute) -> Unit,
)
