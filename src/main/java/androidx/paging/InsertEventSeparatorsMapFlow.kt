/*
 * Turns one upstream Flow into one of many different flows, picked by classId when collect runs.
 * Each collect call collects upstream again, wrapping the downstream collector according to the
 * case. Case 2 hands an upstream failure to an action, and case 3 collects again while a predicate
 * allows it. Every other case passes the collector and the cast state to a wrapping collector.
 * Both state and, in some cases, upstream are cast to the type that the chosen case expects, so a
 * wrong pairing with classId fails with ClassCastException when collect runs.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.paging

import androidx.compose.material3.`ThumbNode$onAttach$1$1`
import androidx.compose.material3.internal.MappedInteractionSource
import androidx.compose.ui.node.NodeChain
import androidx.room.coroutines.`FlowUtil$createFlow$$inlined$map$1`
import com.google.android.gms.cast.zzax
import com.google.firebase.auth.internal.zzbx
import io.grpc.`CallOptions$Builder`
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlowImpl
import kotlinx.coroutines.flow.catchImpl
import org.jsoup.parser.TokenData
import org.jsoup.safety.Safelist
import org.valnoria.ldssa.model.repository.DownloadRepository
import org.valnoria.ldssa.shared.model.datastore.datastoreitem.DatastorePrefLocalDateItem
import org.valnoria.ldssa.ui.compose.dialog.LinkDialogMapFlow
import org.valnoria.ldssa.ui.type.BrowserModeType
import org.valnoria.ldssa.util.PdfUtil
import org.valnoria.ldssa.ux.catalog.browsecompose.search.CatalogBrowserComposeSearchViewModel
import org.valnoria.ldssa.ux.catalog.browsecompose.search.CatalogSearchCollector
import org.valnoria.ldssa.ux.content.directory.music.ContentDirectoryMusicCollector
import org.valnoria.ldssa.ux.content.item.ContentViewModel
import org.valnoria.ldssa.ux.content.item.accompanist.GetMusicAccompanistUiStateUseCase
import org.valnoria.ldssa.ux.content.item.musicxml.ContentItemMusicXmlViewModel
import org.valnoria.ldssa.ux.customcollection.items.CustomCollectionDirectoryViewModel
import org.valnoria.ldssa.ux.home.homeedit.HomeEditCollector
import org.valnoria.ldssa.ux.home.homeedit.HomeEditViewModel
import org.valnoria.ldssa.ux.search.SearchViewModelMapFlow
import org.valnoria.ldssa.ux.settings.SettingsCollector
import org.valnoria.ldssa.ux.settings.SettingsViewModel
import org.valnoria.media.model.datastore.datastoreitem.DatastoreEnumCollector
import retrofit2.`OkHttpCall$1`

/**
 * Several flow implementations sharing one class; [classId] selects which one runs on collect.
 */
class InsertEventSeparatorsMapFlow(
    val upstream: Flow<Any?>,
    val state: Any?,
    val classId: Int,
) : Flow<Any?> {
    /**
     * Nothing is kept between collect calls: the retry counter in case 3 is local, so each new
     * collection starts counting from zero.
     */
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (classId) {
            // The numeric first argument passed to `ThumbNode$onAttach$1$1` differs in every case
            // that uses it, so each case gets its own behaviour from that one collector type.
            0 -> upstream.collect(`ThumbNode$onAttach$1$1`(8, collector, state as SeparatorState<*, *>))
            1 -> upstream.collect(`ThumbNode$onAttach$1$1`(5, collector, state as MappedInteractionSource))
            // catch: hand an upstream failure to the action
            2 -> {
                // catchImpl forwards upstream values to collector and returns the exception thrown
                // upstream, or null when upstream completes normally. Exceptions thrown by the
                // downstream collector are not returned here.
                val cause = upstream.catchImpl(collector)
                // The action gets the same collector, so it can emit fallback values after the
                // failure. On normal completion it is never called.
                if (cause != null) (state as suspend (FlowCollector<Any?>, Throwable) -> Unit)(
                    collector, cause
                )
            }

            // retryWhen: re-collect while the predicate asks for another attempt
            3 -> {
                // Counts retries already granted, so the first predicate call sees 0.
                var attempt = 0L
                // The upstream cast happens before any value is collected, so a mismatched
                // upstream fails at once.
                var exception = (upstream as `FlowUtil$createFlow$$inlined$map$1`).catchImpl(collector)
                // Example: upstream fails twice and then succeeds, with the predicate returning
                // true both times. The predicate sees attempt 0, then 1, and the third collection
                // returns null, which ends the loop.
                while (exception != null) {
                    val retryAttempt = attempt
                    val shouldRetry =
                        (state as suspend (FlowCollector<Any?>, Throwable, Long) -> Boolean)(
                            collector, exception, retryAttempt
                        )
                    // attempt is incremented before collecting again, so the next predicate call
                    // sees one more than the last.
                    if (shouldRetry) {
                        attempt++
                        exception =
                            (upstream as `FlowUtil$createFlow$$inlined$map$1`).catchImpl(
                                collector
                            )
                    } else {
                        // The last exception is rethrown as is. Values emitted by earlier attempts
                        // have already reached the collector.
                        throw exception
                    }
                }
            }

            // Case 4 needs both a specific upstream type and a DownloadRepository state.
            4 -> (upstream as `FlowUtil$createFlow$$inlined$map$1`).collect(
                `ThumbNode$onAttach$1$1`(
                    11,
                    collector,
                    state as DownloadRepository
                )
            )

            // Cases 5, 6, 12 and 27 all take a Safelist state but use different selectors or
            // collectors.
            5 -> upstream.collect(`ThumbNode$onAttach$1$1`(12, collector, state as Safelist))
            6 -> upstream.collect(`ThumbNode$onAttach$1$1`(13, collector, state as Safelist))
            7 -> upstream.collect(`ThumbNode$onAttach$1$1`(14, collector, state as TokenData))
            8 -> upstream.collect(
                `ThumbNode$onAttach$1$1`(
                    15,
                    collector,
                    state as DatastorePrefLocalDateItem
                )
            )
            // `OkHttpCall$1` is only cast and passed through here.
            9 -> upstream.collect(`ThumbNode$onAttach$1$1`(16, collector, state as `OkHttpCall$1`))
            10 -> upstream.collect(
                `ThumbNode$onAttach$1$1`(
                    17,
                    collector,
                    state as DatastorePrefLocalDateItem
                )
            )

            // PdfUtil is used only as the state value handed to the wrapping collector.
            11 -> upstream.collect(`ThumbNode$onAttach$1$1`(18, collector, state as PdfUtil))
            12 -> upstream.collect(`ThumbNode$onAttach$1$1`(19, collector, state as Safelist))
            13 -> upstream.collect(`ThumbNode$onAttach$1$1`(20, collector, state as NodeChain))
            // Cases 14, 18, 20 and 21 require an upstream of type SearchViewModelMapFlow.
            14 -> (upstream as SearchViewModelMapFlow).collect(
                `ThumbNode$onAttach$1$1`(
                    22,
                    collector,
                    state as `CallOptions$Builder`
                )
            )

            // Cases 15 and 16 share CatalogSearchCollector with selectors 0 and 1 and also need
            // different upstream types.
            15 -> (upstream as LinkDialogMapFlow).collect(
                CatalogSearchCollector(
                    collector,
                    state as CatalogBrowserComposeSearchViewModel,
                    0
                )
            )

            16 -> (upstream as `FlowUtil$createFlow$$inlined$map$1`).collect(
                CatalogSearchCollector(
                    collector,
                    state as CatalogBrowserComposeSearchViewModel,
                    1
                )
            )

            // Cases 17 and 18 share ContentDirectoryMusicCollector; only case 18 casts upstream.
            17 -> upstream.collect(
                ContentDirectoryMusicCollector(
                    collector,
                    state as BrowserModeType,
                    0
                )
            )

            18 -> (upstream as SearchViewModelMapFlow).collect(
                ContentDirectoryMusicCollector(
                    collector,
                    state as BrowserModeType,
                    1
                )
            )

            // Collecting a StateFlow never completes normally, so this case ends only through
            // cancellation or an exception.
            19 -> (upstream as StateFlowImpl<*>).collect(
                `ThumbNode$onAttach$1$1`(
                    24,
                    collector,
                    state as ContentViewModel
                )
            )

            20 -> (upstream as SearchViewModelMapFlow).collect(
                `ThumbNode$onAttach$1$1`(
                    25,
                    collector,
                    state as GetMusicAccompanistUiStateUseCase
                )
            )

            21 -> (upstream as SearchViewModelMapFlow).collect(
                `ThumbNode$onAttach$1$1`(
                    26,
                    collector,
                    state as ContentItemMusicXmlViewModel
                )
            )

            22 -> (upstream as `FlowUtil$createFlow$$inlined$map$1`).collect(
                `ThumbNode$onAttach$1$1`(
                    28,
                    collector,
                    state as CustomCollectionDirectoryViewModel
                )
            )

            // Cases 23 and 24 share HomeEditCollector with selectors 0 and 1, and each needs its
            // own upstream type.
            23 -> (upstream as `FlowUtil$createFlow$$inlined$map$1`).collect(
                HomeEditCollector(
                    collector,
                    state as HomeEditViewModel,
                    0
                )
            )

            24 -> (upstream as LinkDialogMapFlow).collect(
                HomeEditCollector(
                    collector,
                    state as HomeEditViewModel,
                    1
                )
            )

            25 -> (upstream as `FlowUtil$createFlow$$inlined$map$1`).collect(
                `ThumbNode$onAttach$1$1`(
                    29,
                    collector,
                    state as zzbx
                )
            )

            // SettingsCollector gets selector 2 here.
            26 -> (upstream as `FlowUtil$createFlow$$inlined$map$1`).collect(
                SettingsCollector(
                    collector,
                    state as SettingsViewModel,
                    2
                )
            )

            // Cases 27 and the else branch share DatastoreEnumCollector with selectors 0 and 1.
            // Any other classId, including a negative one, reaches the else branch and works only
            // if state is a zzax.
            27 -> upstream.collect(DatastoreEnumCollector(collector, state as Safelist, 0))
            else -> upstream.collect(DatastoreEnumCollector(collector, state as zzax, 1))
        }
    }
}
