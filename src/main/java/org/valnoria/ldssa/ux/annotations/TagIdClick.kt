/*
 * Wraps a tag and a TagId handler as a no-argument callback that sends tag.id to the handler when
 * called; variant does not change this.
 */
package org.valnoria.ldssa.ux.annotations

import org.valnoria.ldssa.model.db.userdata.tag.Tag
import org.valnoria.ldssa.model.domain.inlinevalue.TagId

class TagIdClick(
    private val onClick: (TagId) -> Unit,
    private val tag: Tag,
    private val variant: Int,
) : () -> Unit {
    /**
     * Both variants pass tag.id to onClick.
     */
    override fun invoke() {
        when (variant) {
            0 -> onClick(tag.id)
            else -> onClick(tag.id)
        }
    }
}
