/*
 * Private top-level suspend helpers, each holding the body of one coroutine step used elsewhere in
 * the client and app. They fall into three groups. The Ktor pipeline steps receive a
 * PipelineContext, act on its subject and either call proceedWith or return and leave the subject
 * as it is. The paging steps build PageFetcher generations and wrap them as PagingData. The
 * view-model and repository steps choose a source flow from their arguments and forward it to a
 * FlowCollector with emitAll, so each suspends for as long as that source keeps emitting. The
 * helpers share no state, and each works only on the objects passed to it.
 */
package io.ktor.client

import android.content.res.Configuration
import android.os.Build
import android.text.format.DateUtils
import android.util.Log
import androidx.compose.foundation.gestures.AnchoredDragScope
import androidx.compose.foundation.gestures.AnchoredDraggableNode
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.text.font.FontListFontFamily
import androidx.datastore.migrations.SharedPreferencesView
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.lifecycle.viewmodel.internal.CloseableCoroutineScope
import androidx.paging.MulticastedPagingData
import androidx.paging.PageEvent
import androidx.paging.PageFetcher
import androidx.paging.PageFetcherSnapshot
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.google.firebase.firestore.index.IndexByteEncoder.AscendingIndexByteEncoder
import com.google.firebase.sessions.SessionData
import com.google.firebase.sessions.SharedSessionRepositoryImpl
import io.ktor.client.call.HttpClientCall
import io.ktor.client.plugins.ALLOWED_FOR_REDIRECT
import io.ktor.client.plugins.LOGGER
import io.ktor.client.plugins.RESPONSE_BODY_SAVED
import io.ktor.client.plugins.SKIP_SAVE_BODY
import io.ktor.client.plugins.api.ClientPluginBuilder
import io.ktor.client.plugins.api.Send
import io.ktor.client.plugins.api.TransformResponseBodyContext
import io.ktor.client.plugins.handleCall
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.HttpResponseContainer
import io.ktor.http.content.NullBody
import io.ktor.util.pipeline.PipelineContext
import io.ktor.util.reflect.TypeInfo
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.cancel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.dropWhile
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.LocalDate
import org.valnoria.ldsaccount.model.domain.ChurchAccountId
import org.valnoria.ldsaccount.okta.AuthenticationManager
import org.valnoria.ldsaccount.okta.SignInState
import org.valnoria.ldssa.auth.AccountUtil
import org.valnoria.ldssa.model.repository.UnitProgramRepository
import org.valnoria.ldssa.shared.model.datastore.ContentDisplayOptionsSettings
import org.valnoria.ldssa.shared.model.domain.AndroidDownloadId
import org.valnoria.ldssa.shared.model.domain.AnnotationId
import org.valnoria.ldssa.shared.model.domain.UnitNumber
import org.valnoria.ldssa.shared.model.domain.patriarchalblessing.PatriarchalBlessing
import org.valnoria.ldssa.shared.model.domain.type.dev.PatriarchalBlessingTestType
import org.valnoria.ldssa.shared.model.domain.unitprogram.SelectedUnitProgramSubitem
import org.valnoria.ldssa.ui.compose.dialog.LinkDialogViewModel
import org.valnoria.ldssa.ui.theme.AppFonts
import org.valnoria.ldssa.util.AidAnnotationsWithDisplayOptions
import org.valnoria.ldssa.util.PatriarchalBlessingUtil
import org.valnoria.ldssa.ux.annotations.folders.items.reorder.FolderItemsReorderViewModel
import org.valnoria.ldssa.ux.annotations.tags.items.reorder.TagItemsReorderViewModel
import org.valnoria.ldssa.ux.catalog.conference.speakerdirectory.SpeakerCatalogSubdirectoryViewModel
import org.valnoria.ldssa.ux.catalog.conference.topicdirectory.TopicCatalogSubdirectoryViewModel
import org.valnoria.ldssa.ux.content.directory.music.ContentDirectoryMusic123ViewModel
import org.valnoria.ldssa.ux.content.directory.music.ContentDirectoryMusicAbcViewModel
import org.valnoria.ldssa.ux.content.item.web.ContentViewerViewModel
import org.valnoria.ldssa.ux.home.cards.callings.GetCallingsCardUiStateUseCase
import org.valnoria.ldssa.ux.home.cards.patriarchalblessing.GetPatriarchalBlessingCardUiStateUseCase
import org.valnoria.ldssa.ux.language.LanguageSelectionViewModel
import org.valnoria.ldssa.ux.settings.dev.DevUnitProgramSettingsViewModel
import org.valnoria.ldssa.ux.unitprogram.eldersquorumandreliefsocietylessonviewall.EldersQuorumAndReliefSocietyLessonViewAllItem
import org.valnoria.ldssa.ux.unitprogram.eldersquorumandreliefsocietylessonviewall.EldersQuorumAndReliefSocietyLessonViewAllViewModel
import org.valnoria.mobile.download.DownloadManagerHelper

/**
 * Runs the client's receive pipeline over the call's response and stores the result back on the
 * same call. It then continues the outer pipeline with that call. A subject that is not an
 * HttpClientCall throws IllegalStateException, and the message names both the value and its class.
 */
private suspend fun httpClientReceive(
    client: HttpClient,
    context: PipelineContext<Any, HttpRequestBuilder>,
    call: Any
) {
    if (call !is HttpClientCall) {
        val s = ("Error: HttpClientCall expected, but found " + call + "(" + call::class + ").").toString()
        throw IllegalStateException(s)
    }
    val response = client.receivePipeline.execute(Unit, call.response)
    // The call must hold the transformed response before proceedWith, so that later interceptors
    // read the new response rather than the raw one.
    call.response = response
    context.proceedWith(call)
}


/**
 * Each delta is applied to the offset as it is at that moment, so successive deltas build on each
 * other. For example, an offset of 100f with a delta of -12f drags to 88f, and a following delta
 * of 5f then drags to 93f.
 */
private suspend fun httpClientAnchoredDrag(
    node: AnchoredDraggableNode<*>,
    forEachDelta: suspend ((Float) -> Unit) -> Unit,
    dragScope: AnchoredDragScope
) {
    forEachDelta { delta -> dragScope.dragTo(node.state.offset + delta) }
}


/**
 * Emits exactly one value: the paging data tied to the given scope through MulticastedPagingData.
 */
private suspend fun httpClientMulticast(
    collector: FlowCollector<Any?>,
    scope: CloseableCoroutineScope,
    data: PagingData<Any>
) {
    collector.emit(MulticastedPagingData(scope, data))
}


/**
 * Builds the next PageFetcher generation. It creates a new paging source from the previous one,
 * picks which paging state to carry over, derives the refresh key, stops the old generation and
 * starts a fresh snapshot.
 */
private suspend fun httpClientNextGeneration(
    fetcher: PageFetcher<Any, Any>,
    previousGeneration: PageFetcher.GenerationInfo<Any, Any>?
): PageFetcher.GenerationInfo<Any, Any> {
    val pagingSource = fetcher.generateNewPagingSource(previousGeneration?.snapshot?.pagingSource)
    var previousPagingState = previousGeneration?.snapshot?.currentPagingState()
    // Fall back to the state kept with the previous generation when the snapshot has no pages or anchor
    if (previousPagingState?.pages.isNullOrEmpty() && previousGeneration != null) {
        val savedState = previousGeneration.state
        if (savedState != null && savedState.pages.isNotEmpty()) {
            previousPagingState = savedState
        }
    }
    // When the chosen state has no anchor position but the saved state has one, the saved state
    // replaces it entirely. For example, a snapshot state with pages but a null anchor gives way
    // to a saved state whose anchor is 40.
    if (previousPagingState?.anchorPosition == null && previousGeneration?.state?.anchorPosition != null) {
        previousPagingState = previousGeneration.state
    }
    // With no previous state, as on the first generation, loading starts from a null key;
    // otherwise the new paging source derives the key from the carried-over state.
    val initialKey = if (previousPagingState == null) {
        null
    } else {
        val key = pagingSource.getRefreshKey(previousPagingState)
        // Logging happens only when the "Paging" tag is enabled at DEBUG level.
        if (Build.ID != null && Log.isLoggable("Paging", Log.DEBUG)) {
            Log.d("Paging", "Refresh key $key returned from PagingSource $pagingSource", null)
        }
        key
    }
    // Both jobs of the old generation are cancelled before the new snapshot is built, so only the
    // new snapshot goes on producing page events.
    previousGeneration?.snapshot?.pageEventChannelFlowJob?.cancel()
    previousGeneration?.job?.cancel()
    val snapshot = PageFetcherSnapshot(
        initialKey,
        pagingSource,
        fetcher.config,
        fetcher.retryEvents.hardwareBitmapService,
        previousPagingState,
        fetcher::refresh
    )
    // The generation keeps previousPagingState so that the next call can fall back to it when its
    // own snapshot has no pages or anchor.
    return PageFetcher.GenerationInfo(snapshot, previousPagingState, Job())
}


private suspend fun httpClientPagingData(
    fetcher: PageFetcher<Any, Any>,
    collector: FlowCollector<Any?>,
    generation: PageFetcher.GenerationInfo<Any, Any>
) {
    // dropWhile removes only the leading LoadStateUpdate events. Once any other event arrives,
    // later load-state updates pass through.
    val pageEvents = generation.snapshot.pageEventFlow.dropWhile { event -> event is PageEvent.LoadStateUpdate }
    val uiReceiver = fetcher.PagerUiReceiver(fetcher.retryEvents)
    val hintReceiver = fetcher.PagerHintReceiver(generation.snapshot)
    // The receivers let the UI send retries and access hints back to this fetcher and snapshot.
    // The final lambda supplies no cached load state.
    collector.emit(PagingData(pageEvents, uiReceiver, hintReceiver) { null })
}


private suspend fun httpClientInvoke(
    block: suspend (Any?, Any?) -> Any?,
    first: Any?,
    second: Any?
): Any? {
    return block(first, second)
}


/**
 * The transform finishes before the emit, and the emit suspends until the downstream collector
 * accepts the value.
 */
private suspend fun httpClientMapAndEmit(
    transform: suspend (Any?) -> Any?,
    collector: FlowCollector<Any?>,
    value: Any?
) {
    collector.emit(transform(value))
}


private suspend fun httpClientPlaylistDownloadProgress(
    collector: FlowCollector<Any?>,
    downloadManagerHelper: DownloadManagerHelper,
    downloadId: AndroidDownloadId?
) {
    // Without a download id, a single null is emitted and the flow completes. With an id, progress
    // follows the download manager's flow.
    val progressFlow = if (downloadId != null) {
        downloadManagerHelper.getDownloadProgressFlow(downloadId.value)
    } else {
        flowOf(null)
    }
    collector.emitAll(progressFlow)
}



/**
 * Sends the request once. Only calls whose request method is in ALLOWED_FOR_REDIRECT go through
 * handleCall; any other call is returned as sent.
 */
private suspend fun httpClientSendAndFollow(
    plugin: ClientPluginBuilder<*>,
    sender: Send.Sender,
    builder: HttpRequestBuilder
): Any {
    val call = sender.httpSendSender.execute(builder)
    return if (call.request.method in ALLOWED_FOR_REDIRECT)
        handleCall(sender, builder, call, plugin.client)
    else call
}


/**
 * Acts only while the response body is still a raw ByteReadChannel. A null result from transform
 * leaves the container unchanged, so later transformers still see the channel.
 */
private suspend fun httpClientTransformBody(
    transform: suspend TransformResponseBodyContext.(HttpResponse, ByteReadChannel, TypeInfo) -> Any?,
    context: PipelineContext<HttpResponseContainer, HttpClientCall>
) {
    val info = context.subject.expectedType
    val body = context.subject.response
    if (body !is ByteReadChannel) return
    val context1 = TransformResponseBodyContext()
    val response = context.context.response
    val result = transform(context1, response, body, info)
    if (result == null) return
    // NullBody is accepted for any expected type. Any other result must be an instance of the
    // expected class; for example, an Int returned where a String is expected throws
    // IllegalStateException.
    val isInvalidType =
        result !is NullBody && !info.type.isInstance(result)
    if (isInvalidType) {
        val s = "transformResponseBody returned $result but expected value of type $info"
        throw IllegalStateException(s)
    }
    val container = HttpResponseContainer(info, result)
    context.proceedWith(container)
}


/**
 * With no annotation id, the view model's own link list is used. Otherwise the links for that
 * annotation are read from the database, and each emitted list is turned into link items.
 */
private suspend fun httpClientCollectLinks(viewModel: LinkDialogViewModel, flowCollector: FlowCollector<Any?>,
annotationId: AnnotationId?) {
    val linkItemsFlow = if (annotationId == null) viewModel.linkItemsFlow else {
        val linkDao = viewModel.annotationRepository.userDataDatabase.linkDao()
        linkDao.findAllByAnnotationIdFlow(annotationId.value).map { links -> viewModel.toLinkItems(links) }
    }

    flowCollector.emitAll(linkItemsFlow)
}


private suspend fun httpClientReorder(viewModel: FolderItemsReorderViewModel,
settings: ContentDisplayOptionsSettings, items: List<Any?>): AidAnnotationsWithDisplayOptions {
    // Night mode is detected by masking uiMode. For example, 0x21 masked with UI_MODE_NIGHT_MASK
    // gives 0x20, which is UI_MODE_NIGHT_YES. A missing configuration counts as light mode.
    val configuration = viewModel.application.resources?.configuration
    val isNightMode = configuration != null &&
        (configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
    // The loaded annotations go into a snapshot state list, so Compose observes later reordering
    // in place.
    return AidAnnotationsWithDisplayOptions(
        viewModel.annotatedStringUtil.loadAidAnnotations(isNightMode, items).toMutableStateList(), settings)
}


private suspend fun httpClientLoadOrder(viewModel: TagItemsReorderViewModel,
settings: ContentDisplayOptionsSettings, items: List<Any?>): AidAnnotationsWithDisplayOptions {
    // Same night-mode test as the folder variant: a null configuration means light mode.
    val configuration = viewModel.application.resources?.configuration
    val isNightMode = configuration != null &&
        (configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
    return AidAnnotationsWithDisplayOptions(
        viewModel.annotatedStringUtil.loadAidAnnotations(isNightMode, items).toMutableStateList(), settings)
}



private suspend fun httpClientSpeakerFilter(flowCollector: FlowCollector<Any?>,
viewModel: SpeakerCatalogSubdirectoryViewModel, filterText: String) {

    // The query is keyed on the view model's locale and the filter text. A new filter needs a new
    // call to this helper.
    val sourceFlow = viewModel.catalogRepository.getAllSpeakerDirectoryItemsByKeywordFlow(
        viewModel.locale, filterText
    )
    // With mapLatest, a new upstream list cancels any mapping still running for the previous one,
    // in both stages.
    val mapLatest = sourceFlow.mapLatest {
    }
    val mapLatest2 = mapLatest.mapLatest {
    }
    flowCollector.emitAll(mapLatest2)
}


private suspend fun httpClientTopicFilter(flowCollector: FlowCollector<Any?>,
viewModel: TopicCatalogSubdirectoryViewModel, filterText: String) {

    val repository = viewModel.catalogRepository
    val locale = viewModel.locale
    // When no catalog database exists for the locale, emptyFlow completes at once without
    // emitting.
    val topicDirectoryDao = repository.catalogDatabase(locale)?.topicDirectoryDao()
    val flow = if (topicDirectoryDao != null) {
        // Each PagingSource the Pager asks for runs a new name query with the same filter text,
        // loading 25 items per page.
        Pager(PagingConfig(pageSize = 25)) { topicDirectoryDao.findAllByNamePagingSource(filterText) }.flow
    } else {
        emptyFlow()
    }
    val mapLatest = flow.mapLatest {

    }
    val mapLatest2 = mapLatest.mapLatest {
    }
    flowCollector.emitAll(mapLatest2)
}


private suspend fun httpClientMusicInstalled(flowCollector: FlowCollector<Any?>,
viewModel: ContentDirectoryMusic123ViewModel, filterText: String) {

    // Every emission of itemInstalledFlow re-emits the current filter text, and the installed
    // value itself is ignored. transformLatest cancels a pending emit when the next upstream value
    // arrives.
    val flow = viewModel.itemInstalledFlow.transformLatest {
        emit(filterText)
    }
    flowCollector.emitAll(flow)
}


private suspend fun httpClientMusicAbcInstalled(flowCollector: FlowCollector<Any?>,
viewModel: ContentDirectoryMusicAbcViewModel, filterText: String) {

    // Same behavior as the 123 variant: installed-item changes re-emit the filter text.
    val flow: Flow<Any?> = viewModel.itemInstalledFlow.transformLatest {
        emit(filterText)
    }
    flowCollector.emitAll(flow)
}

private suspend fun httpClientFontStyle(collector: FlowCollector<FontListFontFamily>,
fonts: AppFonts, settings: ContentDisplayOptionsSettings) {

    // The choice depends on the enum ordinal: 0 gives serif and 1 gives sans serif. Any other
    // ordinal throws NoWhenBranchMatchedException.
    val fontFamily = when (settings.contentFontType.toFontStyleType().ordinal) {
        0 -> {
            fonts.scriptureContentSerif
        }
        1 -> {
            fonts.scriptureContentSansSerif
        }
        else -> throw NoWhenBranchMatchedException()
    }
    // Emits exactly one font family and then completes.
    collector.emitAll(flowOf(fontFamily))
}


private suspend fun httpClientDownloadProgress(collector: FlowCollector<Any?>,
viewModel: ContentViewerViewModel, downloadId: AndroidDownloadId) {

    // Progress is keyed by the raw value of the download id. The helper suspends for as long as
    // that flow emits.
    val progressFlow = viewModel.downloadManagerHelper.getDownloadProgressFlow(downloadId.value)
    collector.emitAll(progressFlow)
}

private suspend fun httpClientUnitInfo(collector: FlowCollector<Any?>,
useCase: GetCallingsCardUiStateUseCase, unitNumber: UnitNumber) {

    // Forwards the repository's unit-info flow for this unit number without changing it.
    val unitInfoByUnitNumberFlow =
        useCase.unitProgramRepository.getUnitInfoByUnitNumberFlow(unitNumber)
    collector.emitAll(unitInfoByUnitNumberFlow)
}



private suspend fun httpClientPatriarchalBlessings(
    collector: FlowCollector<Any?>, useCase: GetPatriarchalBlessingCardUiStateUseCase,
    accountSettingsState: AccountUtil.AccountSettingsState?
) {

    val patriarchalBlessingRepository =
        useCase.patriarchalBlessingRepository
    // The test type is read once, suspending until it is available. Later changes to it do not
    // reselect the flow built here.
    val testType = useCase.getPatriarchalBlessingTestType()
    // Branches are tested in order, so MY_BLESSING and MY_BLESSING_DEV read the repository even
    // when signed out. A signed-out user with a sample type such as PDF_SINGLE_BLESSING gets an
    // empty list instead, while a null accountSettingsState does not count as signed out.
    val blessingsFlow: Flow<List<PatriarchalBlessing>> = when {
        testType == PatriarchalBlessingTestType.MY_BLESSING
            -> patriarchalBlessingRepository.patriarchalBlessingsFlow

        testType == PatriarchalBlessingTestType.MY_BLESSING_DEV
            -> patriarchalBlessingRepository.patriarchalBlessingsFlow

        testType == PatriarchalBlessingTestType.DISABLED
                || testType == PatriarchalBlessingTestType.NO_BLESSING
                || accountSettingsState?.signInState == SignInState.SIGNED_OUT -> {
            // MutableStateFlow emits its current value and never completes, so emitAll here
            // suspends until the collector is cancelled.
            MutableStateFlow(emptyList())
        }

        testType == PatriarchalBlessingTestType.PDF_SINGLE_BLESSING
            -> MutableStateFlow(
            listOf(
                PatriarchalBlessingUtil.SAMPLE_DATA_PDF1
            )
        )

        testType == PatriarchalBlessingTestType.PDF_MULTIPLE_BLESSING
            -> MutableStateFlow(
            listOf(
                PatriarchalBlessingUtil.SAMPLE_DATA_PDF1,
                PatriarchalBlessingUtil.SAMPLE_DATA_PDF2
            )
        )

        testType == PatriarchalBlessingTestType.TEXT_SINGLE_BLESSING
            -> MutableStateFlow(
            listOf(
                PatriarchalBlessingUtil.SAMPLE_DATA_TEXT1
            )
        )

        testType == PatriarchalBlessingTestType.TEXT_MULTIPLE_BLESSINGS
            -> MutableStateFlow(
            listOf(
                PatriarchalBlessingUtil.SAMPLE_DATA_TEXT1,
                PatriarchalBlessingUtil.SAMPLE_DATA_TEXT1
            )
        )

        testType == PatriarchalBlessingTestType.TEXT_MULTIPLE_MIXED_BLESSINGS
            -> MutableStateFlow(
            listOf(
                PatriarchalBlessingUtil.SAMPLE_DATA_TEXT1,
                PatriarchalBlessingUtil.SAMPLE_DATA_PDF2
            )
        )

        else -> MutableStateFlow(emptyList())
    }

    collector.emitAll(blessingsFlow)
}



private suspend fun httpClientHymnsPermission(flowCollector: FlowCollector<Any?>,
unitProgramRepository: UnitProgramRepository, unitNumber: UnitNumber) {

    // Forwards the repository's write-permission flow for the given unit unchanged.
    val hasHymnsWritePermissionsFlow = unitProgramRepository.hasHymnsWritePermissionsFlow(unitNumber)
    flowCollector.emitAll(hasHymnsWritePermissionsFlow)
}


private suspend fun httpClientLanguageList(viewModel: LanguageSelectionViewModel, filterText: String,
languages: List<Any?>): Any? {

    // Delegates filtering and building of the language list to the view model with the given
    // inputs.
    return viewModel.loadLanguageList(filterText, languages)
}


private suspend fun httpClientPreferences(view: SharedPreferencesView,
pref: MutablePreferences, migrate: suspend (SharedPreferencesView, MutablePreferences) -> MutablePreferences): Preferences {

    // Whatever the migration wrote, preferenceVersion is set to 1 afterwards. The result is
    // returned as read-only Preferences.
    val preferences = migrate.invoke(view, pref).toMutablePreferences()
    preferences[intPreferencesKey("preferenceVersion")] = 1
    return preferences.toPreferences()
}


/**
 * Used when the session datastore fails to initialize. It generates a fresh session, wraps it with
 * the two other SessionData fields set to null, logs the failure message and emits that data once.
 */
private suspend fun httpClientSessionFallback(
    repository: SharedSessionRepositoryImpl,
    collector: FlowCollector<Any?>,
    exception: Throwable
) {
    val newSession = repository.sessionGenerator.generateNewSession(null)
    val data = SessionData(newSession, null, null)
    Log.d(
        "FirebaseSessions",
        "Init session datastore failed with exception message: " + exception.message + ". Emit fallback session " + newSession.sessionId
    )
    collector.emit(data)
}


private suspend fun httpClientSignIn(
    authenticationManager: AuthenticationManager,
    collector: FlowCollector<Any?>,
    accountId: ChurchAccountId?
) {
    // A null account or a null id value gives a single SIGNED_OUT and completes. Otherwise the
    // stored sign-in state is followed for that account.
    val flow = if (accountId?.value == null) {
        flowOf(SignInState.SIGNED_OUT)
    } else {
        authenticationManager.oauthPrefs.getSignInStateFlow(accountId)
    }
    collector.emitAll(flow)
}




/**
 * An attribute tells this step not to save the body. In that case it returns without proceedWith,
 * so the pipeline keeps the original response.
 */
private suspend fun httpClientSave(context: PipelineContext<HttpResponse, Unit>, response: HttpResponse) {
    val call = response.call

    val attributes = call.attributes
    if (attributes.contains(SKIP_SAVE_BODY)) {
        val logger = LOGGER
        if (logger.isTraceEnabled) {
            logger.trace("Skipping body saving for " + call.request.url)
        }
        return
    }
    // On failure, the raw body channel is cancelled and the original cause is rethrown. Errors
    // from the cancel are only logged at debug level, so they never replace that cause.
    val savedResponse = try {
        val logger = LOGGER
        if (logger.isTraceEnabled) {
            logger.trace("Saving body for " + call.request.url)
        }
        AscendingIndexByteEncoder.save(call).response
    } catch (cause: Throwable) {
        runCatching { response.rawContent.cancel() }.exceptionOrNull()?.let { cancelError ->
            LOGGER.debug("Failed to cancel response body", cancelError)
        }
        throw cause
    }
    // After a successful save the raw channel is also cancelled, because the saved response
    // replaces it as the pipeline subject.
    runCatching { response.rawContent.cancel() }.exceptionOrNull()?.let { cancelError ->
        LOGGER.debug("Failed to cancel response body", cancelError)
    }
    // RESPONSE_BODY_SAVED is set only on the success path, after the raw channel has been
    // cancelled.
    attributes.put(RESPONSE_BODY_SAVED, Unit)
    context.proceedWith(savedResponse)
}


private suspend fun httpClientProceedWithResponse(context: PipelineContext<HttpResponse, Unit>,
transform: suspend (HttpResponse) -> HttpResponse?, response: HttpResponse) {

    // A null result from transform leaves the pipeline subject unchanged.
    val transformed = transform(response) ?: return
    context.proceedWith(transformed)
}

private suspend fun httpClientCollectChange(collector: FlowCollector<Any?>,
name: String?, viewModel: DevUnitProgramSettingsViewModel) {

    val unitProgramRepository = viewModel.unitProgramRepository
    // A non-null name is prefixed with a hyphen: "123" becomes UnitNumber("-123"). A null name
    // passes a null unit number to the repository.
    var unitNumber: UnitNumber? = null
    if (name != null) {
        unitNumber = UnitNumber("-$name")
    }
    val unitProgramChangeMsFlow = unitProgramRepository.getUnitProgramChangeMsFlow(unitNumber)
    collector.emitAll(unitProgramChangeMsFlow)
}


/**
 * Meeting days come from the view model in its own order. Selected items are grouped by start date
 * and added to the matching day's selectedLessonItems, which changes those day objects. Every day
 * gets a formatted date, and only days with at least one item are returned. For example, items
 * dated A, A, C with days A, B, C give A with two items, drop B, and give C with one. Items whose
 * date matches no meeting day are dropped.
 */
private suspend fun httpClientSortByStartDate(model: EldersQuorumAndReliefSocietyLessonViewAllViewModel,
selectedItems: List<SelectedUnitProgramSubitem>, currentDate: LocalDate): List<EldersQuorumAndReliefSocietyLessonViewAllItem> {

    val dayOfWeek = currentDate.dayOfWeek
    val locale = model.locale
    val meetingDays = model.getPastAndFuture2ndAnd4thMeetingDaysWithinConferenceWindow(
        dayOfWeek, locale)
    val itemsByStartDate = selectedItems.groupBy { it.startDate }
    val result = ArrayList<EldersQuorumAndReliefSocietyLessonViewAllItem>()
    for (meetingDay in meetingDays) {
        val startDate = meetingDay.startDate
        if (itemsByStartDate.containsKey(startDate)) {
            val selectedLessonItems = meetingDay.selectedLessonItems
            val list = itemsByStartDate[startDate] ?: continue
            selectedLessonItems.addAll(list)
        }
        // The date is formatted from the day's start in epoch milliseconds, showing date and year
        // in the device's locale format.
        meetingDay.formattedStartDate = DateUtils.formatDateTime(
            model.application,
            startDate.atStartOfDay().toEpochMilliseconds(),
            DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_YEAR)
    }

    // This second pass keeps the original meeting-day order, so the result is sorted the same way
    // as the view model's days.
    for (meetingDay in meetingDays) {
        if (!meetingDay.selectedLessonItems.isEmpty()) result.add(meetingDay)

    }

    return result
}
