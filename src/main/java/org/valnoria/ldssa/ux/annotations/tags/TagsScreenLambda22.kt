package org.valnoria.ldssa.ux.annotations.tags

// Clears the filter text or starts a new tag, depending on classId.
class TagsScreenLambda22(
    private val state: TagsUiState,
    private val classId: Int,
) : Function0<Any?> {
    override fun invoke(): Any? {
        // classId 0 clears the filter by setting an empty string; any other value starts a new
        // tag.
        when (classId) {
            0 -> {
                state.onFilterText("")
            }
            else -> {
                state.onAddTagClick()
            }
        }
        return Unit
    }
}
