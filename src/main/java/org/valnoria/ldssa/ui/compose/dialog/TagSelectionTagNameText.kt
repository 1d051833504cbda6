/*
 * Shows a tag's name in one of two styles chosen by classId: 0 draws plain text, and any other
 * value draws a compact label.
 */
package org.valnoria.ldssa.ui.compose.dialog

import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import org.valnoria.ldssa.shared.model.db.userdata.tag.Tag

class TagSelectionTagNameText(val tag: Tag, val classId: Int) {
    @Composable
    operator fun invoke() {
        // The compact style keeps the width between 24 and 128 dp and centres the text. It also
        // limits the name to one line, so a long name ends in an ellipsis.
        when (this.classId) {
            0 -> Text(
                text = this.tag.name,
            )
            else -> Text(
                text = this.tag.name,
                modifier = Modifier.widthIn(min = 24.dp, max = 128.dp),
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }
    }
}
