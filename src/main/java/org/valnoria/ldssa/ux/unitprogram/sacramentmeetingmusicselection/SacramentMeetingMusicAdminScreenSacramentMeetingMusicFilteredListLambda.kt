/*
 * Text callback that accepts any string and changes no state.
 */
package org.valnoria.ldssa.ux.unitprogram.sacramentmeetingmusicselection

object SacramentMeetingMusicAdminScreenSacramentMeetingMusicFilteredListLambda : Function1<String, Unit> {
    override fun invoke(text: String) {
        // Intentionally ignores the text
    }
}
