/*
 * Acts as one Function1 whose behaviour is chosen by arity. Each branch casts the stored receiver
 * and the single argument to the types that branch expects, performs one action, and returns Unit
 * or that action's result. The branches cover flagging cache journal errors, installing HTTP
 * client plugins, setting request defaults, cancellation and completion callbacks, building serial
 * descriptors, and UI and view-model event handlers. Both fields are fixed at construction, so an
 * instance always runs the same branch. A receiver or argument of the wrong type fails with
 * ClassCastException at the cast.
 */
package coil.disk

import android.content.Context
import android.widget.TextView

import androidx.activity.compose.BackHandlerOnDispose
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.ui.autofill.AutofillNode
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.text.TextStyle
import androidx.media3.common.MediaItem
import androidx.media3.common.Player

import coil.ImageLoaderBuilderLambda2
import coil.decode.BitmapFactoryDecoderLambda2

import io.ktor.client.HttpClient
import io.ktor.client.plugins.DefaultRequest.DefaultRequestBuilder
import io.ktor.client.plugins.HttpClientPlugin
import io.ktor.client.plugins.LOGGER
import io.ktor.client.plugins.PLUGIN_INSTALLED_LIST
import io.ktor.client.request.accept
import io.ktor.client.request.header
import io.ktor.client.utils.HttpResponseCancelled
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.http.takeFrom
import io.ktor.http.userAgent
import io.ktor.util.ConcurrentSafeAttributes
import io.ktor.utils.io.ByteChannel

import java.io.IOException

import kotlin.text.Charsets

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.StandaloneCoroutine
import kotlinx.coroutines.SupervisorJobImpl
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.launch
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptorImpl
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.internal.EnumSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.TripleSerializer

import okhttp3.ResponseBody

import org.valnoria.ldsaccount.okta.AuthenticationManager
import org.valnoria.ldssa.model.db.types.schedule.SelectedDaysOfWeek
import org.valnoria.ldssa.model.db.userdata.link.Link
import org.valnoria.ldssa.model.domain.inlinevalue.toList
import org.valnoria.ldssa.model.remoteconfig.RemoteConfig
import org.valnoria.ldssa.model.repository.FeaturedStudyPlansRepository
import org.valnoria.ldssa.model.repository.FeaturedStudyPlansRepository.FeaturedStudyPlansKey
import org.valnoria.ldssa.model.repository.FeaturedStudyPlansStoreLambda
import org.valnoria.ldssa.sync.annotation.AnnotationSync
import org.valnoria.ldssa.sync.annotation.AnnotationSyncProgress
import org.valnoria.ldssa.ui.compose.dialog.DaySelectionDialogUiState
import org.valnoria.ldssa.ui.notification.ui.AlarmMutablePermissionState
import org.valnoria.ldssa.ui.web.ContentWebView
import org.valnoria.ldssa.ux.annotations.allannotations.AllAnnotationsUiState
import org.valnoria.ldssa.ux.annotations.allannotations.AllAnnotationsViewModel
import org.valnoria.ldssa.ux.annotations.folders.items.FolderItemsUiState
import org.valnoria.ldssa.ux.annotations.folders.selection.FolderSelectionDialog
import org.valnoria.ldssa.ux.annotations.folders.selection.FolderSelectionViewModelNewNotebookLambda
import org.valnoria.ldssa.ux.annotations.highlight.selection.HighlightSelectionAdapter
import org.valnoria.ldssa.ux.content.item.ContentRoute
import org.valnoria.seescore.createUserAgent

/**
 * The receiver is the object each branch acts on, and arity is a branch selector, not a parameter
 * count; any value outside 0..28 falls into the else branch.
 */
internal class DiskLruCacheLambda(
    private val receiver: Any?,
    private val arity: Int,
) : Function1<Any?, Any?> {

    // The third argument is ignored.
    constructor(arity: Int, receiver: Any?, @Suppress("UNUSED_PARAMETER") unused: Any?) : this(receiver, arity)

    override fun invoke(p1: Any?): Any? = when (arity) {
        // The exception is only cast and never read; any call, even with null, marks the journal
        // as having errors.
        0 -> {
            p1 as IOException?
            (receiver as DiskLruCache).hasJournalErrors = true
            Unit
        }
        1 -> {
            p1 as HttpClient
            // Fetches the client's installed-plugin registry, or creates it when the key is
            // missing; computeIfAbsent runs the factory only in that case, so repeated installs on
            // one client share one registry.
            val attributes = p1.attributes.computeIfAbsent(PLUGIN_INSTALLED_LIST, ImageLoaderBuilderLambda2(18)) as ConcurrentSafeAttributes
            @Suppress("UNCHECKED_CAST")
            val plugin = receiver as HttpClientPlugin<Any, Any>
            @Suppress("UNCHECKED_CAST")
            val pluginData = plugin.prepare(p1.config.pluginConfigurations[plugin.key]!! as Any.() -> Unit)
            plugin.install(pluginData, p1)
            // The prepared data is recorded only after install returns, so the registry never
            // lists a plugin whose install threw.
            attributes.put(plugin.key, pluginData)
            Unit
        }
        // Only a non-null cause raises the cancelled-response event; a null argument raises
        // nothing.
        2 -> {
            p1 as Throwable?
            if (p1 != null) {
                (receiver as HttpClient).monitor.raise(HttpResponseCancelled)
            }
            Unit
        }
        3 -> {
            // The ?. call skips a null body, and the throwable is not examined, so the body is
            // closed whether or not a cause is present.
            p1 as Throwable?
            (receiver as ResponseBody?)?.close()
            Unit
        }
        // A non-null cause cancels the job with that error as the cause; null completes the job
        // normally.
        4 -> {
            p1 as Throwable?
            if (p1 != null) {
                LOGGER.trace("Cancelling request because engine Job failed with error: $p1")
                (receiver as SupervisorJobImpl).cancel(CancellationException("Engine failed", p1))
            } else {
                LOGGER.trace("Cancelling request because engine Job completed")
                (receiver as SupervisorJobImpl).complete()
            }
            Unit
        }
        5 -> {
            p1 as Throwable?
            (receiver as DisposableHandle).dispose()
        }
        6 -> {
            p1 as Throwable?
            (receiver as StandaloneCoroutine).cancel(cause = null)
        }
        // Cancels only when a cause exists and the channel still accepts writes; a channel already
        // closed for writing is left untouched.
        7 -> {
            p1 as Throwable?
            if (p1 != null && !(receiver as ByteChannel).isClosedForWrite) {
                receiver.cancel(p1)
            }
            Unit
        }
        8 -> {
            p1 as Throwable?
            (receiver as BitmapFactoryDecoderLambda2).invoke()
            Unit
        }
        // Builds a two-element descriptor: a string element named type, then a contextual element
        // named value whose serial name embeds the base class's simple name, e.g. base class Shape
        // gives kotlinx.serialization.Polymorphic<Shape>.
        9 -> {
            p1 as ClassSerialDescriptorBuilder
            p1.element(elementName = "type", descriptor = StringSerializer.descriptor, annotations = emptyList(), isOptional = false)
            p1.element(elementName = "value", descriptor = buildSerialDescriptor(serialName = "kotlinx.serialization.Polymorphic<${(receiver as PolymorphicSerializer<*>).baseClass.simpleName}>", kind = SerialKind.CONTEXTUAL), annotations = emptyList(), isOptional = false)
            p1.annotations = (receiver as PolymorphicSerializer<*>)._annotations
            Unit
        }
        // Formats element p1 as "name: serialName", e.g. element 0 named id with descriptor
        // kotlin.Int gives "id: kotlin.Int"; an index out of range throws
        // IndexOutOfBoundsException.
        10 -> {
            p1 as Int
            "${(receiver as SerialDescriptorImpl).elementNames[p1]}: ${receiver.elementDescriptors[p1].serialName}"
        }
        // Replaces the builder's annotations with those of the overridden descriptor, or with an
        // empty list when there is none.
        11 -> {
            p1 as ClassSerialDescriptorBuilder
            @Suppress("UNCHECKED_CAST")
            p1.annotations = (receiver as EnumSerializer<*>).overriddenDescriptor?.annotations ?: emptyList()
            Unit
        }
        // Same "name: serialName" format as branch 10, read from a plugin-generated descriptor.
        12 -> {
            p1 as Int
            "${(receiver as PluginGeneratedSerialDescriptor).names[p1]}: ${receiver.getElementDescriptor(p1).serialName}"
        }
        // Elements are declared in the order first, second, third, so indices 0, 1 and 2 map to
        // the component serializers a, b and c.
        13 -> {
            p1 as ClassSerialDescriptorBuilder
            p1.element(elementName = "first", descriptor = (receiver as TripleSerializer<*, *, *>).aSerializer.descriptor, annotations = emptyList(), isOptional = false)
            p1.element(elementName = "second", descriptor = receiver.bSerializer.descriptor, annotations = emptyList(), isOptional = false)
            p1.element(elementName = "third", descriptor = receiver.cSerializer.descriptor, annotations = emptyList(), isOptional = false)
        }
        // Default request settings: no-cache, a UTF-8 accept charset, JSON accept and content
        // types, and the user agent taken from the OAuth configuration.
        14 -> {
            p1 as DefaultRequestBuilder
            p1.header("Cache-Control", "no-cache")
            p1.header("Accept-Charset", Charsets.UTF_8.name())
            p1.userAgent((receiver as AuthenticationManager).oauthConfiguration.userAgent)
            p1.accept(ContentType.Application.Json)
            p1.contentType(ContentType.Application.Json)
        }
        15 -> {
            p1 as LayoutCoordinates
            (receiver as AutofillNode).boundingBox = p1.boundsInWindow()
            Unit
        }
        16 -> {
            p1 as Player
            p1.setMediaItem(receiver as MediaItem)
        }
        // The key is only type-checked. The result is a flow in which mapLatest runs the store
        // lambda for each upstream value and cancels the run for the previous value when a new one
        // arrives.
        17 -> {
            p1 as FeaturedStudyPlansKey
            val repository = receiver as FeaturedStudyPlansRepository
            @Suppress("UNCHECKED_CAST")
            (repository.studyPlansPreferenceDataSource.studyPlansPref.networkUtil as Flow<Any?>).mapLatest(FeaturedStudyPlansStoreLambda(repository, null))
        }
        // takeFrom fills the request URL from the remote config string cdnBaseUrl.
        18 -> {
            p1 as DefaultRequestBuilder
            p1.url.takeFrom((receiver as RemoteConfig).getString("cdnBaseUrl"))
            p1.accept(ContentType.Application.Json)
            p1.contentType(ContentType.Application.Json)
            p1.userAgent(createUserAgent())
            // These headers are appended rather than set, so any existing values under the same
            // names stay alongside them.
            p1.headers.append("client-app-name", "gLib-Android")
            p1.headers.append("client-app-version", "7.1.1-(711020.1821876)")
        }
        19 -> {
            p1 as AnnotationSyncProgress
            (receiver as AnnotationSync)._syncStateFlow.value = p1
            Unit
        }
        20 -> {
            // setTextSize(float) reads the style's font size value as scaled pixels.
            p1 as Context
            TextView(p1).apply { setTextSize((receiver as TextStyle).spanStyle.fontSize.value) }
        }
        21 -> {
            p1 as TextView
            p1.setText((receiver as CharSequence?))
        }
        22 -> {
            p1 as SelectedDaysOfWeek
            (receiver as DaySelectionDialogUiState).onConfirm(p1)
        }
        23 -> {
            p1 as DisposableEffectScope
            BackHandlerOnDispose(receiver as AlarmMutablePermissionState, 14)
        }
        // The Boolean is ignored; the click is forwarded only when the web view has a view model.
        24 -> {
            p1 as Boolean
            (receiver as ContentWebView).viewModel?.studyPlanCompleteClicked()
            Unit
        }
        25 -> {
            p1 as Link
            (receiver as AllAnnotationsUiState).onLinkContentClicked(p1)
        }
        // Navigates only when locale, itemId and docId are all non-null; otherwise nothing
        // happens. The first entry of paragraphAidCsvList becomes initialParagraphAid and the
        // whole list becomes highlightAids, e.g. a list of a1, a2 starts at a1 and highlights
        // both, while a null list gives a null initialParagraphAid and no highlights.
        26 -> {
            p1 as Link
            p1.locale?.let { locale ->
                p1.itemId?.let { itemId ->
                    p1.docId?.let { docId ->
                        (receiver as AllAnnotationsViewModel).navigate(
                            ContentRoute.createRoute(
                                locale = locale,
                                itemId = itemId,
                                docId = docId,
                                initialParagraphAid = p1.paragraphAidCsvList?.toList()?.firstOrNull()?.value,
                                highlightAids = p1.paragraphAidCsvList?.toList() ?: emptyList()
                            ),
                            false
                        )
                    }
                }
            }
            Unit
        }
        27 -> {
            p1 as Link
            (receiver as FolderItemsUiState).onLinkContentClicked(p1)
        }
        // Starts the work in the view model's appScope on its ioDispatcher and returns without
        // waiting for it to finish.
        28 -> {
            p1 as String
            val viewModel = (receiver as FolderSelectionDialog).viewModel
            viewModel.appScope.launch(viewModel.ioDispatcher, block = FolderSelectionViewModelNewNotebookLambda(p1, null, viewModel))
            Unit
        }
        else -> {
            // Reached by every arity not matched above: p1 is a position in the adapter, and the
            // click listener receives the item at that position.
            p1 as Int
            (receiver as HighlightSelectionAdapter).onAnnotationClickListener.invoke((receiver as HighlightSelectionAdapter).getItem(p1))
        }
    }
}
