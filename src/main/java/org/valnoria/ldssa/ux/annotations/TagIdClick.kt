package org.valnoria.ldssa.ux.annotations

import org.valnoria.ldssa.model.db.userdata.tag.Tag
import org.valnoria.ldssa.model.domain.inlinevalue.TagId

class TagIdClick(
    private val onClick: (TagId) -> Unit,
    private val tag: Tag,
    private val variant: Int,
) : () -> Unit {
    /**
     * Both variants wrap tag.id in a TagId and pass it to onClick.
     */
    override fun invoke() {
        when (variant) {
            0 -> onClick(TagId(tag.id))
            else -> onClick(TagId(tag.id))
        }
    }
}
