/*
 * A Runnable whose classId selects the work. Id 0 asks the page for its topmost visible paragraph
 * aid and routes the reply through ContentWebViewLambda10 with id 8, which wraps it as a
 * ParagraphAid for ContentWebViewLambda7. Any other id needs a MediaPlayerService target.
 */
package org.valnoria.ldssa.ui.web

import org.valnoria.ldssa.media.library.MediaPlayerService

public class ContentWebViewLambda2(
    val target: Any,
    val classId: Int,
) : Runnable {

    override fun run() {
        when (classId) {
            0 -> {
                (target as ContentWebView).let { view ->
                    val callback = ContentWebViewLambda7(view, 2)
                    view.executeJavascript(
                        "javascript:LDS.annotation.getTopVisibleAid()",
                        ContentWebViewLambda10(view, callback, 8),
                    )
                    Unit
                }
            }

            else -> {
                synchronized((target as MediaPlayerService).lock) {
                }
            }
        }
    }
}
