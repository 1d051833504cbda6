/*
 * Sends a no-argument click to the state's image handler when classId is 0, and to its link
 * handler otherwise.
 */
package org.valnoria.ldssa.ux.imageoftheweek.imageoftheweekdetails

class ImageOfTheWeekDetailsScreenClick(
    private val state: ImageOfTheWeekDetailsUiState,
    private val classId: Int,
) : () -> Unit {
    override fun invoke() {
        when(classId) {
            0 -> {
                state.onImageClick()
            }
            else -> {
                state.onLinkClick()
            }
        }
    }
}
