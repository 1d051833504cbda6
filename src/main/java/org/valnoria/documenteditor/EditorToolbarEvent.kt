/*
 * Defines the closed set of actions a document editor toolbar can emit. Because the class is
 * sealed, a `when` over it can be exhaustive without an else branch, and only FindOnPage and
 * InsertLink carry data.
 */
package org.valnoria.documenteditor

sealed class EditorToolbarEvent {
    data object Bold : EditorToolbarEvent()
    data object Italic : EditorToolbarEvent()
    data object Underline : EditorToolbarEvent()

    data object Timestamp : EditorToolbarEvent()
    data object HorizontalLine : EditorToolbarEvent()

    data object AlignLeft : EditorToolbarEvent()
    data object AlignCenter : EditorToolbarEvent()
    data object AlignRight : EditorToolbarEvent()
    data object AlignJustify : EditorToolbarEvent()

    data object Bullet : EditorToolbarEvent()
    data object Number : EditorToolbarEvent()
    data object Indent : EditorToolbarEvent()
    data object UnIndent : EditorToolbarEvent()

    data object FormatClear : EditorToolbarEvent()

    data object Undo : EditorToolbarEvent()
    data object Redo : EditorToolbarEvent()

    /**
     * Opening the find dialog is a separate event from FindOnPage, which carries the query, while
     * FindPrevious, FindNext and FindOnPageDone take no text.
     */
    data object ShowFindOnPageDialog : EditorToolbarEvent()
    data class FindOnPage(val text: String) : EditorToolbarEvent()
    data object FindPrevious : EditorToolbarEvent()
    data object FindNext : EditorToolbarEvent()
    data object FindOnPageDone : EditorToolbarEvent()

    data class InsertLink(val text: String, val link: String) : EditorToolbarEvent()
}
