package org.valnoria.ldssa.ui.compose.dialog

internal class LinkSelectContentType(
    val items: List<LinkDialogSearchSuggestionsUiModel>,
) : Function1<Int, Any?> {

    // Default content type: the item is looked up but no type is given
    override fun invoke(index: Int): Any? {
        // An out-of-range index throws here instead of returning null.
        items[index]
        return null
    }
}
