/*
 * Binds a tag to a TagId callback, giving a no-argument action that calls the callback with the
 * tag's id.
 */
package org.valnoria.ldssa.ui.compose.dialog

import org.valnoria.ldssa.shared.model.db.userdata.tag.Tag
import org.valnoria.ldssa.shared.model.domain.TagId

class TagSelectionTagIdAction(val function: (TagId) -> Unit, val tag: Tag, val classId: Int) : () -> Unit {
    override fun invoke() {
        this.function.invoke(this.tag.id)
    }
}
