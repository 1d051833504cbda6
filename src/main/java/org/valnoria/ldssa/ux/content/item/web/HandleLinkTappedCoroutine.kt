package org.valnoria.ldssa.ux.content.item.web

import android.net.Uri
import androidx.lifecycle.viewModelScope
import co.touchlab.kermit.Logger
import java.net.URI
import java.net.URISyntaxException
import kotlinx.coroutines.launch
import org.valnoria.ldssa.model.domain.inlinevalue.ImageId
import org.valnoria.ldssa.model.webview.content.dto.WebTouchDto

class HandleLinkTappedCoroutine(
    private val webTouchDto: WebTouchDto,
    private val model: ContentItemWebViewModel,
    private val newScreen: Boolean
) {
    suspend operator fun invoke() {
        val uri = webTouchDto.uri

        when {
            uri.startsWith("gospellibrary") -> {
                val currentPageSubitemUri = model.subitemUri
                val destinationToSubitemUri = try {
                    URI(uri).path
                } catch (se: URISyntaxException) {
                    Logger.e("Failed to parse uri [$uri]", se)
                    null
                }

                // A parse failure gives a null path, so the link is treated as another page unless
                // the current subitem URI is null as well.
                val isInSamePage = currentPageSubitemUri == destinationToSubitemUri
                if (!isInSamePage) {
                    if (newScreen) {
                        model._eventChannel.sendAsync(ContentItemWebViewModel.Event.ShowLinkInNewScreen(uri))
                    } else {
                        // The trimmed link text becomes the title passed on with the link-clicked
                        // event.
                        val title = webTouchDto.text.trim()
                        // Launching a separate coroutine lets this call return without waiting for
                        // the locale lookup that GotoClickedLinkCoroutine does.
                        model.viewModelScope.launch {
                            GotoClickedLinkCoroutine(model.itemId, model, title, model.subitemUri, uri).invoke()
                        }
                    }
                } else {
                    val aid = model.uriUtil.getScrollToParagraphAidFromUri(model.itemId, model.subitemId, uri)
                    val matches = model.uriUtil.findAidsByUri(model.itemId, model.subitemId, uri, false, true)
                    // Existing find-on-page matches are cleared before either scroll event is
                    // sent.
                    model._eventChannel.sendAsync(ContentItemWebViewModel.Event.ClearFindOnPageMatches)
                    if (aid != null) {
                        // The matching aids are sent along with the scroll target.
                        model._eventChannel.sendAsync(ContentItemWebViewModel.Event.ScrollToParagraphByAid(aid.value, matches.toList()))
                    } else {
                        // Without an aid, the text after the last # is the paragraph target; for
                        // example, a link ending in #p5 gives p5, and a URI with no # is passed
                        // whole.
                        model._eventChannel.sendAsync(ContentItemWebViewModel.Event.ScrollToParagraph(uri.substringAfterLast("#")))
                    }
                }
            }

            uri.startsWith("gl://image") -> {
                // Nothing is sent when the id query parameter is missing.
                Uri.parse(uri).getQueryParameter("id")?.let {
                    model._eventChannel.sendAsync(ContentItemWebViewModel.Event.ShowImage(ImageId(it)))
                }
            }

            else -> {
                model._eventChannel.sendAsync(ContentItemWebViewModel.Event.ShowUri(uri))
            }
        }
    }
}
