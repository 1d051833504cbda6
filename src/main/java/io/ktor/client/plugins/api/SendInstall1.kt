/*
 * Runs one of many two-argument suspend bodies, chosen by an integer, so one function object can
 * act as a send interceptor, a validating sender, a request-lifetime wrapper or a flow builder for
 * a screen. The two stored values hold what the chosen body captured, such as a handler, client,
 * view model, repository holder or filter text, and each branch casts them to its own types. The
 * per-call arguments supply the receiver, request builder or FlowCollector. Branches 0 to 2 work
 * inside the client send pipeline, and the rest emit into the given collector from queries, pagers
 * or repository flows. If the stored values do not match the branch, the casts throw
 * ClassCastException when the body runs.
 */
package io.ktor.client.plugins.api

import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.internal.CloseableCoroutineScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.room.util.appendPlaceholders
import coil.util.createFlow
import com.google.android.gms.cast.zzax
import io.ktor.client.HttpClient
import io.ktor.client.call.HttpClientCall
import io.ktor.client.plugins.HttpResponseValidator
import io.ktor.client.plugins.LOGGER
import io.ktor.client.plugins.Sender
import io.ktor.client.plugins.validateResponse
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.websocket.FrameStatics
import kotlinx.coroutines.CompletionHandler
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.transformLatest
import org.valnoria.ldssa.util.stateInDefault
import kotlin.time.Clock
import kotlin.time.DurationUnit
import kotlin.time.ExperimentalTime
import kotlin.time.toDuration
import org.valdaza.mobile.commons.data.VideoAssetId
import org.jsoup.nodes.Printer
import org.valnoria.ldssa.`Hilt_App$1`
import org.valnoria.ldssa.download.InstallProgress
import org.valnoria.ldssa.download.InstallStatus
import org.valnoria.ldssa.model.config.GLConfig
import org.valnoria.ldssa.model.repository.BadgeRepository
import org.valnoria.ldssa.model.repository.DownloadRepository
import org.valnoria.ldssa.model.repository.HelpTipsRepository
import org.valnoria.ldssa.model.repository.UnitProgramRepository
import org.valnoria.ldssa.shared.model.db.catalog.librarycollection.LibraryCollectionDao_Impl
import org.valnoria.ldssa.shared.model.db.content.navcollection.NavCollectionDao_Impl
import org.valnoria.ldssa.shared.model.db.helptips.HelpTipsDatabase
import org.valnoria.ldssa.shared.model.db.helptips.tipcollection.HelpTipCollectionType
import org.valnoria.ldssa.shared.model.db.unitprogram.unitsuborginfo.UnitProgramSubOrgType
import org.valnoria.ldssa.shared.model.domain.AiSearchThreadId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.UnitNumber
import org.valnoria.ldssa.shared.model.domain.type.AudioPlaybackVoiceType
import org.valnoria.ldssa.shared.model.repository.CatalogRepository
import org.valnoria.ldssa.shared.model.repository.CustomCollectionRepository
import org.valnoria.ldssa.shared.model.repository.SettingsRepository
import org.valnoria.ldssa.shared.util.UriConst
import org.valnoria.ldssa.util.PdfUtil
import org.valnoria.ldssa.ux.aisearchassistant.GetAiSearchAssistantUiStateUseCase
import org.valnoria.ldssa.ux.catalog.browsecompose.library.catalog.CatalogBrowserComposeCatalogViewModel
import org.valnoria.ldssa.ux.catalog.directory.CatalogDirectoryViewModel
import org.valnoria.ldssa.ux.content.directory.music.ContentDirectoryMusic123ViewModel
import org.valnoria.ldssa.ux.content.directory.music.ContentDirectoryMusicAbcViewModel
import org.valnoria.ldssa.ux.content.item.web.ContentViewerViewModel
import org.valnoria.ldssa.ux.downloadedmedia.items.DownloadedMediaItemsViewModel
import org.valnoria.ldssa.ux.unitprogram.sacramentmeetingmusicselection.GetSacramentMeetingMusicAdminUiStateUseCase
import retrofit2.`OkHttpCall$1`

/**
 * Holds several suspend blocks taking two arguments; [classId] selects which one runs.
 */
@Suppress("UNCHECKED_CAST")
@OptIn(ExperimentalTime::class, ExperimentalCoroutinesApi::class)
internal class SendInstall1(
  private val classId: Int,
  private var handler: Any?,
  private var client: Any?,
) : suspend (Any?, Any?) -> Any? {

  /**
   * The result depends on the branch: the handler's result for 0, the HttpClientCall for 1, Unit
   * for 2, and whatever emit or emitAll returns for the flow branches. Any classId not listed,
   * negative ones included, runs the else branch.
   */
  public override suspend fun invoke(first: Any?, second: Any?): Any? = when (classId) {
    0 -> {
      val sender = (first as Sender)

      val builder = (second as HttpRequestBuilder)

      val handler = (handler as suspend Send.Sender.(HttpRequestBuilder) -> Any?)

      val client = (client as HttpClient)

      // The raw Sender is wrapped with the client's coroutine context, so the stored handler runs
      // with that wrapper as its receiver, and its return value is passed straight back.
      val sendSender = Send.Sender(sender, client.coroutineContext)
      handler.invoke(sendSender, builder)
    }

    1 -> {
      val sender = (first as Send.Sender)

      val builder = (second as HttpRequestBuilder)

      // The call is executed before any validation, so validators see a completed response. If
      // validateResponse throws, the call is not returned and the exception reaches the caller.
      val call: HttpClientCall = sender.httpSendSender.execute(builder)

      // In this branch the stored client value is the list of response validators, not an
      // HttpClient.
      val client = (client as List<HttpResponseValidator>)

      val response = call.response
      validateResponse(client, response)
      call
    }

    2 -> {
      val builder = (first as HttpRequestBuilder)

      val handler = (second as suspend () -> Any?)

      val client = (client as ClientPluginBuilder<*>).client

      // The request job is a SupervisorJob child of the builder's current execution context, so
      // cancelling that parent also cancels the request, while a failed child of the request does
      // not cancel its siblings.
      val requestJob = SupervisorJob(parent = builder.executionContext)
      // The client's context must contain a Job; if it does not, the !! throws
      // NullPointerException before any job is set up.
      val clientJob = client.coroutineContext[Job]!!

      val engineCompletionHandler: CompletionHandler = {
        LOGGER.trace("Cancelling request because engine Job has completed")
        requestJob.cancel()
      }

      // Once the client's job completes, whether it is closed or cancelled, the completion handler
      // cancels this request, which ties every in-flight request to the engine's lifetime.
      val handle = clientJob.invokeOnCompletion(handler = engineCompletionHandler)

      // Disposing the handle when the request finishes removes its listener from the long-lived
      // client job, so completed requests leave no handlers registered there.
      requestJob.invokeOnCompletion {
        handle.dispose()
      }

      try {
        // The builder's executionContext must be swapped in before the handler runs, so that code
        // further down the pipeline sees requestJob as the request's job.
        builder.executionContext = requestJob
        handler.invoke()
      } catch (cause: Throwable) {
        // On failure the job is completed with the same cause and then rethrown. The later
        // complete() in finally has no further effect because the job has already completed.
        requestJob.completeExceptionally(cause)
        throw cause
      } finally {
        // On success complete() lets requestJob finish once its children do. That completion fires
        // the listener above and disposes the client handle.
        requestJob.complete()
      }
      // The handler's own return value is dropped; this branch always yields Unit.
      Unit
    }

    3 -> {
      // In this branch the handler is the use case, the first argument is the collector, the
      // second is the stored current thread id, and the client is the scope that caches the paging
      // data.
      val useCase = (handler as GetAiSearchAssistantUiStateUseCase)

      val aiSearchAssistantRepository = (useCase.aiSearchAssistantRepository)
      val settingsRepository = (useCase.settingsRepository)
      val collector = (first as FlowCollector<Any?>)

      val currentThreadId = (second as AiSearchThreadId?)

      val scope = (client as CloseableCoroutineScope)
      val lastViewedThread = aiSearchAssistantRepository.lastViewedThread

      // A thread not viewed for more than 15 minutes is no longer the current one
      val threadId: AiSearchThreadId? = if (lastViewedThread != null) {
        // For example, a thread last viewed 20 minutes ago exceeds the limit, so null is used and
        // stored. At exactly 15 minutes the duration is not greater, so the given id is kept.
        val duration = Clock.System
            .now()
            .minus(lastViewedThread)
        if (duration > 15.toDuration(DurationUnit.MINUTES)) {
          // Both the expired case and the never-viewed case also reset the stored current id to
          // null, not only the local value.
          settingsRepository.setCurrentAiSearchAssistantThreadIdAsync(null)
          null
        } else {
          currentThreadId
        }
      } else {
        settingsRepository.setCurrentAiSearchAssistantThreadIdAsync(null)
        null
      }

      // With no thread, one empty PagingData is emitted, so collectors get an empty list at once.
      val pagingDataFlow: Flow<Any?> = if (threadId == null) {
        flowOf(PagingData.empty<Any>())
      } else {
        // Pages hold 20 items, loading starts 20 items from either edge, and the first load asks
        // for 50.
        val config = PagingConfig(pageSize = 20, prefetchDistance = 20, initialLoadSize = 50)
        // The Pager calls this factory for every new PagingSource it needs, so each one reads from
        // the same thread id.
        val pagingFlow = Pager(config) { aiSearchAssistantRepository.getPagingSource(threadId) }.flow
        val upstream = pagingFlow.mapLatest { it }
        // cachedIn keeps the loaded pages in the given scope, so collecting again reuses them
        // until the scope is cancelled.
        upstream.cachedIn(scope)
      }
      collector.emitAll(pagingDataFlow)
    }

    4 -> {
      // The view model comes from the handler and the custom collection repository from the
      // client; the Boolean is passed to the catalog query as given.
      val model = (handler as CatalogBrowserComposeCatalogViewModel)

      val collector = (first as FlowCollector<Any?>)

      val enabled = (second as Boolean)

      val catalogDirectoryItemsFlow = model.catalogRepository.getCatalogDirectoryItemsFlow(model.locale, model.collectionId, enabled)
      val allCustomCollectionsFlow = (client as CustomCollectionRepository).getAllCustomCollectionsFlow()
      // combine emits only after both sources have emitted once. After that, it rebuilds the
      // browser items whenever either one changes.
      collector.emitAll(
        combine(catalogDirectoryItemsFlow, allCustomCollectionsFlow) { catalogDirectoryItems, customCollections ->
          model.createCatalogBrowserItems(catalogDirectoryItems, customCollections)
        }
      )
    }

    5 -> {
      // Here the client is the view model, and the handler is a PdfUtil whose fileSystem,
      // application, catalogAssetsUtil and glFileUtil fields are cast to the repositories used
      // below.
      val model = (client as CatalogDirectoryViewModel)

      val collector = (first as FlowCollector<Any?>)

      val enabled = (second as Boolean)

      val util = (handler as PdfUtil)
      val viewModelScope = model.viewModelScope
      val locale = model.locale
      val collectionId = model.collectionId
      val catalogRepository = (util.fileSystem as CatalogRepository)

      // simpleReaderMode picks between a list of only the standard-works items from the library
      // tables and the full directory merged with badges, installed ids and custom collections.
      val directoryItemsFlow: Flow<Any?> = if (GLConfig.simpleReaderMode) {
        val dao = catalogRepository.libraryCollectionDao(locale)
        // If the locale has no library collection DAO, an empty flow is used, so no library items
        // are produced.
        val libraryItemsFlow: Flow<Any?> = if (dao != null) {
          val value = locale.value
          val list = UriConst.STANDARD_WORKS_URIS
          val impl = (dao as LibraryCollectionDao_Impl)
          val builder = StringBuilder()
          // The first ? binds the locale value. The IN list then gets one ? per standard-works
          // URI; for example, three URIs give "IN (?,?,?)".
          builder.append("\n        SELECT NULL AS id,\n               NULL AS uniqueId,\n               NULL AS parentCollectionId,\n               library_item.title AS title,\n               'default' AS collectionType,\n               'COLLECTION_CONTENT_ITEM' AS type,\n               item.uri AS uri,\n               library_item.library_section_id AS librarySectionId,\n               library_section.id AS sectionId,\n               library_section.title AS sectionTitle,\n               item.id AS itemId,\n               item.image_renditions AS imageRenditions,\n               item.imageAssetId,\n               library_section.position AS sectionPosition,\n               library_item.position AS itemPosition,\n               ? as locale\n        FROM item\n                 JOIN library_item ON item.id = library_item.item_id\n                 JOIN library_section ON library_section.id = library_item.library_section_id\n                 JOIN library_collection ON library_collection.id = library_section.library_collection_id\n        WHERE item.uri IN (")
          appendPlaceholders(list.size, builder)
          val sql = builder.append(")").append("\n")
              .append("        ORDER BY sectionPosition, itemPosition").append("\n")
              .append("    ").toString()
          // The table names passed with the database are exactly the four tables the query joins.
          createFlow(impl.__db, arrayOf("item", "library_item", "library_section", "library_collection")) { connection ->
            impl.readStandardWorksItems(connection, sql, value, list)
          }
        } else {
          emptyFlow()
        }
        // Rows are turned into directory items and then shared in the view model's scope with a
        // null starting value.
        libraryItemsFlow.map { libraryItems -> toCatalogDirectoryItems(libraryItems) }
            .stateInDefault(viewModelScope, null)
      } else {
        val itemBadgeDao = (util.application as BadgeRepository).userDataDatabase.itemBadgeDao()
        // All four sources must emit once before the first directory list is built. After that,
        // any change in one of them rebuilds the list with the others' latest values.
        combine(
          catalogRepository.getCatalogDirectoryItemsFlow(locale, collectionId, enabled),
          createFlow(itemBadgeDao.__db, arrayOf("ItemBadge")) { connection ->
            itemBadgeDao.readAllItemBadges(connection)
          },
          (util.catalogAssetsUtil as DownloadRepository).getAllInstalledItemIdsFlow(),
          (util.glFileUtil as CustomCollectionRepository).getAllCustomCollectionsFlow(),
        ) { catalogDirectoryItems, itemBadges, installedItemIds, customCollections ->
          util.createDirectoryItems(locale, collectionId, catalogDirectoryItems, itemBadges, installedItemIds, customCollections)
        }.stateInDefault(viewModelScope, null)
      }
      collector.emitAll(directoryItemsFlow)
    }

    6 -> {
      val collector = (first as FlowCollector<Any?>)

      // In this branch the client holds the filter text. When the flag is false no query runs and
      // a single empty map is emitted.
      val musicFlow: Flow<Any?> = if (second as Boolean) {
        val model = (handler as ContentDirectoryMusic123ViewModel)
        val filterText = (client as String)
        val browserModeType = model.browserModeType
        val contentRepository = model.contentRepository
        val itemId = model.itemId
        // navCollectionDao can return null for this item id, and then the result is an empty flow.
        val dao = contentRepository.navCollectionDao(itemId)
        val navItemsFlow: Flow<Any?> = if (dao != null) {
          val navCollectionDao = (dao as NavCollectionDao_Impl)
          createFlow(navCollectionDao.__db, arrayOf("nav_item", "nav_section", "subitem")) { connection ->
            navCollectionDao.readMusicItemsByNumber(connection, filterText)
          }
        } else {
          emptyFlow()
        }
        // Each batch of rows is converted together with the view model's browserModeType.
        navItemsFlow.map { navItems -> toMusicNumberItems(navItems, browserModeType) }
      } else {
        flowOf(emptyMap<Any?, Any?>())
      }
      collector.emitAll(musicFlow)
    }

    7 -> {
      val collector = (first as FlowCollector<Any?>)

      // This branch works like the one above, except that rows are read by title and sorted by
      // title before conversion.
      val musicFlow: Flow<Any?> = if (second as Boolean) {
        val model = (handler as ContentDirectoryMusicAbcViewModel)
        val filterText = (client as String)
        val browserModeType = model.browserModeType
        val contentRepository = model.contentRepository
        val itemId = model.itemId
        val dao = contentRepository.navCollectionDao(itemId)
        val navItemsFlow: Flow<Any?> = if (dao != null) {
          val navCollectionDao = (dao as NavCollectionDao_Impl)
          createFlow(navCollectionDao.__db, arrayOf("nav_item", "nav_section", "subitem")) { connection ->
            navCollectionDao.readMusicItemsByTitle(connection, filterText)
          }
        } else {
          emptyFlow()
        }
        // Sorting comes before conversion, so toMusicTitleItems receives items already in title
        // order.
        navItemsFlow
            .map { navItems -> sortMusicItemsByTitle(navItems) }
            .map { musicItems -> toMusicTitleItems(musicItems, browserModeType) }
      } else {
        flowOf(emptyMap<Any?, Any?>())
      }
      collector.emitAll(musicFlow)
    }

    8 -> {
      val model = (handler as ContentViewerViewModel)

      val collector = (first as FlowCollector<Any?>)

      // When the flag is true, one fixed progress value with status INSTALL_PROCESSED and 100 is
      // emitted, without touching the download queue.
      val progressFlow: Flow<Any?> = if (second as Boolean) {
        flowOf(InstallProgress(InstallStatus.INSTALL_PROCESSED, 100, -1))
      } else {
        val videoId = (client as VideoAssetId)
        val downloadRepository = model.downloadRepository
        val impl = downloadRepository.glDatabase.downloadQueueItemDao()
        // firstOrNull yields null when the video has no queue entry, and that null is passed to
        // getInstallProgressFlow. transformLatest drops the previous progress flow whenever a new
        // queue item arrives.
        createFlow(impl.__db, arrayOf("DownloadQueueItem")) { connection ->
          impl.readByVideoId(connection, videoId)
        }
            .map { queueItems -> queueItems.firstOrNull() }
            .transformLatest { queueItem -> emitAll(model.getInstallProgressFlow(queueItem)) }
      }
      collector.emitAll(progressFlow)
    }

    9 -> {
      // The client is the view model, and the handler's this$0 and val$callback fields are cast to
      // the settings and download repositories.
      val model = (client as DownloadedMediaItemsViewModel)

      val collector = (first as FlowCollector<Any?>)

      val enabled = (second as Boolean)

      val useCase = (handler as `OkHttpCall$1`)
      val viewModelScope = model.viewModelScope
      val itemId = model.itemId
      val audioType = model.audioType
      val sortBySizeFlow = ((useCase.`this$0` as SettingsRepository).devicePreferenceDataSource.mediaSortBySizePref.protocols as Flow<Any?>)
      val repository = (useCase.`val$callback` as DownloadRepository)
      val glDatabase = repository.glDatabase

      val mediaItemsFlow: Flow<Any?> = when (enabled) {
        true -> if (audioType == AudioPlaybackVoiceType.DEFAULT) {
          val impl = glDatabase.downloadedMediaCollectionDao()
          createFlow(impl.__db, arrayOf("DownloadedAudio", "DownloadedVideo")) { connection ->
            impl.readDownloadedMediaItems(connection, itemId, audioType)
          }
        } else {
          val impl = glDatabase.downloadedMediaCollectionDao()
          createFlow(impl.__db, arrayOf("DownloadedAudio")) { connection ->
            impl.readDownloadedAudioItems(connection, itemId, audioType)
          }
        }

        false -> if (audioType == AudioPlaybackVoiceType.DEFAULT) {
          val impl = glDatabase.downloadedMediaCollectionDao()
          createFlow(impl.__db, arrayOf("DownloadedAudio", "DownloadedVideo")) { connection ->
            impl.readAllDownloadedMediaItems(connection, itemId, audioType)
          }.map { items -> repository.toDownloadedMediaItems(items, itemId) }
        } else {
          val impl = glDatabase.downloadedMediaCollectionDao()
          createFlow(impl.__db, arrayOf("DownloadedAudio")) { connection ->
            impl.readAllDownloadedAudioItems(connection, itemId, audioType)
          }.map { items -> repository.toDownloadedMediaItems(items, itemId) }
        }
      }

      // Items are sorted again whenever the sort-by-size preference or the item list changes, and
      // the result is shared in the view model's scope, starting at null.
      val mediaFlow = combine(sortBySizeFlow, mediaItemsFlow) { sortBySize, mediaItems ->
        sortMediaItems(mediaItems, sortBySize)
      }.stateInDefault(viewModelScope, null)
      collector.emitAll(mediaFlow)
    }

    10 -> {
      val collector = (first as FlowCollector<Any?>)

      val filterText = (second as String)

      val repository = ((handler as `Hilt_App$1`).`this$0` as HelpTipsRepository)
      val locale = (client as LocaleIso3)
      // The database lookup can return null for this locale, and then the result is an empty flow.
      val database = (repository.helpTipsDatabaseRepository.getDatabase(locale) as HelpTipsDatabase?)
      val impl = database?.helpTipDao()

      val helpTipsFlow: Flow<Any?> = if (impl != null) {
        val remoteConfig = repository.remoteConfig
        // The excluded collection types come from the remote config value "excludeHelpTips",
        // decoded as a JSON list. A malformed value makes decodeFromString throw before any query
        // is built.
        val string = remoteConfig.getString("excludeHelpTips")
        val list = (remoteConfig.json.decodeFromString(string, FrameStatics.ListSerializer(HelpTipCollectionType.serializer())) as List<*>)
        val builder = StringBuilder()
        builder.append("\n        SELECT \n            HelpTip.id, \n            HelpTip.tipCollectionId,\n            HelpTip.position, \n            HelpTipCollection.type as type,\n            appVersion, \n            HelpTip.title,\n            description,\n            hlsDistributionUrl,\n            videoDistributionUrl,\n            thumbnailImageAssetId,\n            text as buttonText,\n            link as buttonLink\n        FROM HelpTip\n            LEFT JOIN HelpTipButton ON HelpTip.id = HelpTipButton.helpTipId\n            JOIN HelpTipCollection ON HelpTip.tipCollectionId = HelpTipCollection.id\n        WHERE (HelpTip.title LIKE  '%' || ? || '%' OR description LIKE  '%' || ? || '%')\n        AND type NOT IN (")
        // The SQL binds the filter twice, for title and description substring matches, and then
        // one ? per excluded type. For example, two excluded types give "NOT IN (?,?)", so four
        // values are bound in all.
        appendPlaceholders(list.size, builder)
        val sql = builder.append(")").append("\n").append("        ").toString()
        createFlow(impl.__db, arrayOf("HelpTip", "HelpTipButton", "HelpTipCollection")) { connection ->
          impl.readHelpTips(connection, sql, filterText, list)
        }
      } else {
        emptyFlow()
      }
      collector.emitAll(helpTipsFlow)
    }

    11 -> {
      val collector = (first as FlowCollector<Any?>)

      val unitNumber = (second as UnitNumber)

      val repository = ((handler as Printer).root as UnitProgramRepository)
      // This branch emits exactly one Boolean and returns; the repository comes from the handler's
      // root field.
      collector.emit(repository.isMemberOfSubOrg(unitNumber, UnitProgramSubOrgType.ELDERS_QUORUM))
    }

    12 -> {
      val collector = (first as FlowCollector<Any?>)

      val unitNumber = (second as UnitNumber)

      // This mirrors the branch above but checks Relief Society membership, with the repository
      // taken from the handler's zza field.
      val repository = ((handler as zzax).zza as UnitProgramRepository)
      collector.emit(repository.isMemberOfSubOrg(unitNumber, UnitProgramSubOrgType.RELIEF_SOCIETY))
    }

    else -> {
      // In this branch the filter text comes in as the second argument and the unit number is
      // stored in the client, and every value of the repository's flow is forwarded.
      val collector = (first as FlowCollector<Any?>)

      val filterText = (second as String)

      val handler = (handler as GetSacramentMeetingMusicAdminUiStateUseCase)

      val client = (client as UnitNumber)
      val unitProgramRepository = handler.unitProgramRepository
      val upstream = unitProgramRepository.getAllSacramentMeetingMusicForUnitNumberFlow(client, filterText)
      collector.emitAll(upstream)
    }
  }
}
