/*
 * Wraps a view model as a no-argument callback where classId 0 cancels a download and any other
 * value starts one.
 */
package org.valnoria.ldssa.ux.content.item.musicxml

class ContentItemMusicXmlExternalSyntheticLambda0(
    private val viewModel: ContentItemMusicXmlViewModel,
    private val classId: Int,
) : () -> Unit {

    override fun invoke() {
        when (classId) {
            0 -> viewModel.onCancelDownload()
            else -> viewModel.onDownload()
        }
    }
}
