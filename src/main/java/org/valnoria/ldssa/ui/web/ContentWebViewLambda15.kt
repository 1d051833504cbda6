/*
 * Builds the Compose content shown below the web page text. classId 0 wraps everything in
 * AppTheme, 1 adds a transparent Surface, and any other id draws a divider and a FlowRow whose
 * chips ContentWebViewLambda25 builds from list. Each level creates the next by constructing a new
 * ContentWebViewLambda15 with the same view, composeView, list and lambda and a higher classId, so
 * the ids nest in that order. After the row is first laid out, it tells the page how much bottom
 * margin to reserve and asks for the chip group's position, which goes to ContentWebViewLambda28
 * together with composeView.
 */
package org.valnoria.ldssa.ui.web

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import org.valnoria.ldssa.ui.theme.AppTheme
import org.valnoria.ldssa.ui.theme.LocalAppColors
import org.valnoria.ldssa.ux.content.item.web.ContentViewerLambda9

public class ContentWebViewLambda15(
    val view: ContentWebView,
    val composeView: ComposeView,
    val list: List<*>,
    val lambda: ContentViewerLambda9,
    val classId: Int,
) : Function2<Any?, Any?, Any?> {

    @Composable
    override fun invoke(p1: Any?, p2: Any?): Any? {
        var p1 = p1
        p1 = p1 as Composer
        val p2 = p2 as Int
        when (classId) {
            0 -> {
                // The low bits of p2 are Compose change flags; when they show nothing changed and
                // the composer can skip, the group is skipped instead of recomposed.
                if (p1.shouldExecute(p2 and 0x03 != 0x02, p2 and 0x01)) {
                    // The integer given to rememberComposableLambda is a fixed key that keeps the
                    // remembered inner lambda stable across recompositions.
                    AppTheme(
                        content = rememberComposableLambda(-2036794192, ContentWebViewLambda15(this.view as ContentWebView, this.composeView as ComposeView, this.list as List<*>, this.lambda as ContentViewerLambda9, 1), p1)
                    )
                } else {
                    p1.skipToGroupEnd()
                }
                return Unit
            }

            1 -> {
                if (@Suppress("UNNECESSARY_NOT_NULL_ASSERTION") p1.shouldExecute(p2 and 0x03 != 0x02, p2 and 0x01)) {
                    // Alpha 0 makes the surface fully transparent, so the web view background
                    // shows through while the theme color is still used.
                    Surface(
                        color = LocalAppColors.current.webViewBackground.color.copy(alpha = 0f),
                        content = rememberComposableLambda(653888437, ContentWebViewLambda15(this.view as ContentWebView, this.composeView as ComposeView, this.list as List<*>, this.lambda as ContentViewerLambda9, 2), p1)
                    )
                } else {
                    p1.skipToGroupEnd()
                }
                return Unit
            }

            else -> {
                if (p1.shouldExecute(p2 and 0x03 != 0x02, p2 and 0x01)) {
                    // smallDisplay starts false and flips on the first layout pass; remember keeps
                    // it across recompositions, so the page calls below run once each time this
                    // content enters composition.
                    var smallDisplay by remember { mutableStateOf(false) }
                    // The density from getDeviceDisplayDensity converts the row's pixel height
                    // into the units sent to the page script.
                    val contextDensity = with(view.uiUtil) { LocalContext.current.getDeviceDisplayDensity() }

                    HorizontalDivider(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 16.dp),
                        thickness = 1.dp,
                    )

                    FlowRow(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 32.dp)
                            .onGloballyPositioned { coordinates ->
                                if (!smallDisplay) {
                                    smallDisplay = true
                                    // Height is converted from pixels and padded by 8 before
                                    // truncation; a 240 px row at density 3 sends 240 / 3 + 8 =
                                    // 88. Passing null means no result is read back.
                                    view.executeJavascript("javascript:LDS.util.updateBottomMargin(${(coordinates.size.height / contextDensity + 8).toInt()})", null)

                                    // Ask the page for the topic chip group position
                                    val callback = ContentWebViewLambda28(contextDensity, composeView, 0)
                                    // classId 7 makes ContentWebViewLambda10 decode the reply as
                                    // TopicChipGroupLayoutDataDto before ContentWebViewLambda28
                                    // receives it; a null reply leaves that callback uncalled.
                                    view.executeJavascript(
                                        "javascript:LDS.main.getTopicChipGroupPosition()",
                                        ContentWebViewLambda10(
                                            callback,
                                            view,
                                            7,
                                        ),
                                    )
                                }
                            },
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalArrangement = Arrangement.spacedBy(4.dp),
                        content = rememberComposableLambda(-2098480102, ContentWebViewLambda25(0, list as List<*>, lambda as ContentViewerLambda9), p1),
                    )
                } else {
                    p1.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
