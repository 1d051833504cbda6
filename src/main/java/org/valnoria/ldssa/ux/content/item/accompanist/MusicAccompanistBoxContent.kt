/*
 * Renders a control strip inside a BoxWithConstraints: a start-aligned text button, a centred row
 * of page dots and an end-aligned text button, each aligned against the same parent box. The
 * caller supplies the row's LazyListState, the page count and the selected index, and for each
 * button an id, a label and a click action. A null id leaves that button's slot empty.
 */
package org.valnoria.ldssa.ux.content.item.accompanist

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import org.valnoria.ldssa.shared.model.domain.SubitemId

// Lays out three thirds of the available width: first button, page indicator row, second button.
internal class MusicAccompanistBoxContent(
    private val listState: LazyListState,
    private val count: Int,
    private val selectedIndex: Int,
    private val firstId: SubitemId?,
    private val firstOnClick: () -> Unit,
    private val firstText: String,
    private val secondId: SubitemId?,
    private val secondOnClick: () -> Unit,
    private val secondText: String,
) : @Composable (BoxWithConstraintsScope) -> Unit {

    @Composable
    override fun invoke(scope: BoxWithConstraintsScope) {
        // The cap comes from the parent's measured maximum width, so at 360.dp each of the three
        // slots may be at most 120.dp wide.
        var modifier = Modifier.widthIn(
            max = scope.maxWidth / 3.0f
        )

        // align is an extension available only in a box scope, so it has to be applied through the
        // constructor-supplied scope rather than called on Modifier directly.
        modifier = with(scope) {
            modifier.align(Alignment.CenterStart)
        }

        val alignment = Alignment.CenterStart

        // CenterStart
        Box(
            modifier = modifier,
            contentAlignment = alignment
        ) {
            // With a null id the Box is still placed but stays empty, so the dots and the end
            // button keep their positions.
            if (this@MusicAccompanistBoxContent.firstId != null) {

                // Keying remember on firstOnClick reuses the same wrapper lambda across
                // recompositions and replaces it only when a different callback instance is passed
                // in.
                TextButton(
                    onClick = remember<() -> Unit>(
                        this@MusicAccompanistBoxContent.firstOnClick
                    ) {
                        { this@MusicAccompanistBoxContent.firstOnClick() }
                    },
                    content = {
                        Text(this@MusicAccompanistBoxContent.firstText)
                    }
                )

            }
        }

        var modifierCircles = Modifier.widthIn(
            max = scope.maxWidth / 3.0f
        )
        modifierCircles = with(scope) {
            modifierCircles.align(Alignment.Center)
        }

        // The items lambda is rebuilt only when count or selectedIndex changes, so a new selection
        // redraws the dots with the new highlight.
        val content = remember<Function1<LazyListScope, Unit>>(
            this.count,
            this.selectedIndex
        ) {
            MusicAccompanistItemsLambda(this.count, this.selectedIndex)
        }

        // The scroll position lives in the caller-owned listState, which the caller can read or
        // scroll.
        LazyRow(
            modifier = modifierCircles,
            state = this.listState,
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
            content = content
        )

        // CenterEnd
        var modifierEnd = Modifier.widthIn(
            max = scope.maxWidth / 3.0f
        )
        modifierEnd = with(scope) {
            modifierEnd.align(Alignment.CenterEnd)
        }

        Box(
            modifier = modifierEnd,
            contentAlignment = Alignment.CenterEnd
        ) {
            // Same rule as the start button: a null secondId leaves the end slot empty.
            if (this@MusicAccompanistBoxContent.secondId != null) {

                TextButton(
                    onClick = remember<() -> Unit>(
                        this@MusicAccompanistBoxContent.secondOnClick

                    ) {
                        { this@MusicAccompanistBoxContent.secondOnClick() }
                    },
                    content = {
                        Text(this@MusicAccompanistBoxContent.secondText)
                    }
                )

            }
        }
    }
}
