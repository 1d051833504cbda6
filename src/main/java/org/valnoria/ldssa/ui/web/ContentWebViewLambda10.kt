/*
 * Adapts a WebView JavaScript result to a typed Kotlin callback. classId picks the type the JSON
 * string is decoded into and the function that receives it. Callers pass an instance as the
 * callback of executeJavascript, so onReceiveValue runs with the script's JSON-encoded result.
 * Every branch skips the call when the result is null or the literal text null. Decoding goes
 * through the view's strictJson, and highlight lists also pass through the note repository before
 * they are delivered.
 */
package org.valnoria.ldssa.ui.web

import android.webkit.ValueCallback
import android.webkit.WebView
import org.valnoria.ldssa.shared.model.domain.isInverseLinkAnnotation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import org.valnoria.ldssa.shared.model.domain.AnnotationId
import org.valnoria.ldssa.shared.model.domain.ParagraphAid
import org.valnoria.ldssa.shared.model.webview.HighlightInfoDto
import org.valnoria.ldssa.shared.model.webview.ImageDto
import org.valnoria.ldssa.shared.model.webview.InlineVideoDto
import org.valnoria.ldssa.shared.model.webview.ParagraphAidPositionDto
import org.valnoria.ldssa.shared.model.webview.StudyPlanCalloutDataDto
import org.valnoria.ldssa.shared.model.webview.TopicChipGroupLayoutDataDto
import org.valnoria.ldssa.ui.compose.dialog.LinkDialogLambda13
import org.valnoria.ldssa.ux.content.item.web.ContentViewerLambda18
import org.valnoria.ldssa.ux.content.item.web.ContentViewerLambda9
import org.valnoria.ldssa.ux.helptips.HelpTipsScreenLambda20

/**
 * classId must match the stored objects; the casts in onReceiveValue throw ClassCastException when
 * view or function has the wrong type for the chosen branch.
 */
public class ContentWebViewLambda10(
    val view: WebView,
    val function: Function1<*, *>,
    val classId: Int,
) : ValueCallback<String> {

    /**
     * Call sites that build the callback first use this order; it only reorders into the primary
     * constructor and narrows view to ContentWebView.
     */
    public constructor(function: Function1<*, *>, view: ContentWebView, classId: Int) : this(view, function, classId)

    override fun onReceiveValue(value: String?) {
        when (classId) {
            0 -> {
                view as ContentWebView
                function as ContentWebViewLambda3
                val str = value
                // WebView reports a JavaScript null or undefined result as the string null, so
                // that text and a null reference both count as no result and the function is not
                // invoked.
                if (str != null && str != "null") {
                    // strictJson throws if the text is not valid JSON for the requested
                    // serializer, and nothing here catches it, so the failure propagates out of
                    // onReceiveValue.
                    function.invoke(view.strictJson.decodeFromString(Int.serializer(), str))
                }
                Unit
            }
            1 -> {
                function as ContentWebViewLambda7
                view as ContentWebView
                val str = value
                if (str != null && str != "null") {
                    function.invoke(view.strictJson.decodeFromString(ListSerializer(InlineVideoDto.serializer()), str))
                }
                Unit
            }

            2 -> {
                function as ContentWebViewLambda3
                view as ContentWebView
                val str = value
                if (str != null && str != "null") {
                    function.invoke(view.strictJson.decodeFromString(ListSerializer(ParagraphAidPositionDto.serializer()), str))
                }
                Unit
            }

            3 -> {
                view as ContentWebView
                function as HelpTipsScreenLambda20
                val str = value
                if (str != null && str != "null") {
                    var highlightInfoDtoList = view.strictJson.decodeFromString(ListSerializer(HighlightInfoDto.serializer()), str)

                    // resolve inverse links
                    highlightInfoDtoList = highlightInfoDtoList.map {
                        // Each highlight's associatedId is wrapped as an AnnotationId to test
                        // whether it is an inverse link; other entries pass through unchanged.
                        val annotationId = AnnotationId(it.associatedId)
                        when (annotationId.isInverseLinkAnnotation) {
                            true -> {
                                // runBlocking holds the calling thread until the repository read
                                // on Dispatchers.IO finishes, once per inverse-link entry, so
                                // three such entries make three sequential lookups before the
                                // function runs.
                                val associatedLinkNote = runBlocking(Dispatchers.IO) {
                                    view.noteRepository.getInverseLinkItemAnnotation(annotationId).content
                                }.orEmpty()
                                // The rebuilt DTO replaces the second field with the linked note's
                                // content, or an empty string when that content is null, and keeps
                                // id, color, style and display type.
                                HighlightInfoDto(it.associatedId, associatedLinkNote, it.color, it.style, it.displayType)
                            }
                            false -> it
                        }
                    }
                    // map preserves order, so the function receives the highlights in the page's
                    // original order.
                    function.invoke(highlightInfoDtoList)
                }
                Unit
            }

            4 -> {
                function as ContentViewerLambda9
                view as ContentWebView
                val str = value
                if (str != null && str != "null") {
                    function.invoke(view.strictJson.decodeFromString(Float.serializer(), str))
                }
                Unit
            }

            5 -> {
                view as ContentWebView
                function as ContentViewerLambda18
                val str = value
                if (str != null && str != "null") {
                    function.invoke(view.strictJson.decodeFromString(ImageDto.serializer(), str))
                }
                Unit
            }

            6 -> {
                function as ContentViewerLambda9
                view as ContentWebView
                val str = value
                if (str != null && str != "null") {
                    function.invoke(view.strictJson.decodeFromString(StudyPlanCalloutDataDto.serializer(), str))
                }
                Unit
            }

            7 -> {
                function as ContentWebViewLambda28
                view as ContentWebView
                val str = value
                if (str != null && str != "null") {
                    function.invoke(view.strictJson.decodeFromString(TopicChipGroupLayoutDataDto.serializer(), str))
                }
                Unit
            }

            8 -> {
                view as ContentWebView
                function as ContentWebViewLambda7
                val str = value
                if (str != null && str != "null") {
                    // The decoded type is inferred from ParagraphAid's constructor parameter, and
                    // the value is wrapped before the call.
                    function(ParagraphAid(view.strictJson.decodeFromString(str)))
                }
                Unit
            }

            else -> {
                // Any classId outside 0 through 8 lands here and requires a LinkContentWebView,
                // whose strictJson decodes an Int for LinkDialogLambda13.
                view as LinkContentWebView
                function as LinkDialogLambda13
                val str = value
                if (str != null && str != "null") {
                    function.invoke(view.strictJson.decodeFromString(Int.serializer(), str))
                }
                Unit
            }
        }
    }
}
