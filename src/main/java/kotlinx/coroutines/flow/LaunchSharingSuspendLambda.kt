/*
 * Routes one integer selector to one of thirty suspend bodies. Each body takes its inputs from the
 * four constructor slots and, for some bodies, from the receiver passed to invoke. The slots have
 * no fixed meaning. Each branch casts them to the types its body needs, so whoever builds an
 * instance must fill the slots that branch reads, or a ClassCastException is thrown when invoke
 * runs. The bodies cover several jobs: a shared-flow sharing loop, DataStore preference writes,
 * second-factor sign-in, Firestore document listening, an HTTP message send, Room transactions
 * around repository writes, cached HTTP GETs, audio voice filtering and streaming JSON sync
 * parsing. Results leave through the return value, an emitted flow value, a channel or a
 * Ref.BooleanRef the caller keeps.
 */
package kotlinx.coroutines.flow

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.room.Transactor
import androidx.room.Transactor.SQLiteTransactionType
import co.touchlab.kermit.Logger
import com.google.firebase.firestore.DocumentReference
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.resources.get
import io.reactivex.Observable
import kotlin.jvm.internal.Ref
import kotlin.time.Instant
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import org.dbtools.room.ext.mergeDatabase
import org.valdaza.mobile.commons.log.CrashLogException
import org.valdaza.mobile.commons.network.ApiResponse
import org.valnoria.ldsaccount.R
import org.valnoria.ldsaccount.model.domain.ChurchAccountId
import org.valnoria.ldsaccount.model.domain.OktaFactorId
import org.valnoria.ldsaccount.okta.dto.type.OktaAuthNFactorType
import org.valnoria.ldsaccount.okta.prefs.OauthPrefsImpl
import org.valnoria.ldsaccount.ui.compose.shared.showMessageDialog
import org.valnoria.ldsaccount.ux.okta.SignInViewModel
import org.valnoria.ldssa.model.firebase.DocumentListener
import org.valnoria.ldssa.model.firebase.FirebaseMobileServices
import org.valnoria.ldssa.model.repository.AiSearchAssistantRepository
import org.valnoria.ldssa.model.repository.BadgeRepository
import org.valnoria.ldssa.model.repository.PlaylistRepository
import org.valnoria.ldssa.model.repository.ScreensRepository
import org.valnoria.ldssa.model.webservice.aisearchassistant.dto.AiSearchAssistantRequestDto
import org.valnoria.ldssa.model.webservice.aisearchassistant.dto.AiSearchAssistantResponseDto
import org.valnoria.ldssa.model.webservice.banner.BannerServiceResource
import org.valnoria.ldssa.model.webservice.featuredstudyplans.FeaturedStudyPlanServiceResource
import org.valnoria.ldssa.shared.analytics.Analytics
import org.valnoria.ldssa.shared.model.db.aisearchassistant.aisearchmessage.AiSearchMessageEntity
import org.valnoria.ldssa.shared.model.db.gl.downloadqueueitem.DownloadQueueItem
import org.valnoria.ldssa.shared.model.db.gl.downloadqueueitem.DownloadQueueItemDao
import org.valnoria.ldssa.shared.model.db.types.ContentType
import org.valnoria.ldssa.shared.model.db.types.SyncItemType
import org.valnoria.ldssa.shared.model.db.userdata.annotation.Annotation
import org.valnoria.ldssa.shared.model.db.userdata.customcollection.CustomCollection
import org.valnoria.ldssa.shared.model.db.userdata.note.Note
import org.valnoria.ldssa.shared.model.db.userdata.playlist.PlaylistEntity
import org.valnoria.ldssa.shared.model.db.userdata.screen.Screen
import org.valnoria.ldssa.shared.model.db.userdata.studyplanlistitem.StudyPlanItemListItem
import org.valnoria.ldssa.shared.model.domain.AiSearchConversationId
import org.valnoria.ldssa.shared.model.domain.AnnotationId
import org.valnoria.ldssa.shared.model.domain.AudioFilterItem
import org.valnoria.ldssa.shared.model.domain.CategoryId
import org.valnoria.ldssa.shared.model.domain.CustomCollectionId
import org.valnoria.ldssa.shared.model.domain.FolderId
import org.valnoria.ldssa.shared.model.domain.ItemId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.ScreenId
import org.valnoria.ldssa.shared.model.domain.StudyPlanId
import org.valnoria.ldssa.shared.model.domain.SubitemId
import org.valnoria.ldssa.shared.model.domain.TagId
import org.valnoria.ldssa.shared.model.domain.type.AudioPlaybackVoiceType
import org.valnoria.ldssa.shared.model.domain.type.media.ShareType
import org.valnoria.ldssa.shared.model.domain.type.service.BannerServerType
import org.valnoria.ldssa.shared.model.domain.type.service.FeaturedStudyPlansServerType
import org.valnoria.ldssa.shared.model.repository.AnnotationRepository
import org.valnoria.ldssa.shared.model.repository.ContentRepository
import org.valnoria.ldssa.shared.model.repository.CustomCollectionRepository
import org.valnoria.ldssa.shared.model.repository.StudyPlanRepository
import org.valnoria.ldssa.shared.usecase.GetFilteredAudioVoiceTypesUseCase
import org.valnoria.ldssa.sync.playlist.PlaylistSync
import org.valnoria.ldssa.sync.sharedwithme.SharedWithMeSync

/**
 * Holds the captured values of several suspend lambdas and runs the one selected by [classId].
 */
internal class LaunchSharingSuspendLambda(
    private val started: Any?,
    private val upstream: Any?,
    private val shared: Any?,
    private val initialValue: Any?,
    private val classId: Int,
) {

    /**
     * Runs the selected body. [receiver] is the lambda's receiver (scope, preferences, transactor, client or collector).
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun invoke(receiver: Any?): Any? = when (classId) {
        // Branch 0 ignores the receiver. For Eagerly and Lazily it returns only after upstream
        // completes. For any other strategy it runs as long as the command flow does.
        0 -> launchSharing(started as SharingStarted, upstream as Flow<Any?>, shared as MutableSharedFlow<Any?>, initialValue)
        // Branches 1 to 3 cast the receiver to MutablePreferences, the type a DataStore edit block
        // receives, and pass it to each write.
        1 -> saveChurchAccountIds(started as OauthPrefsImpl, upstream as ArrayList<ChurchAccountId>, shared as String, receiver as MutablePreferences)
        2 -> saveInstant(started as OauthPrefsImpl, upstream as Preferences.Key<String>, shared as Instant?, receiver as MutablePreferences)
        3 -> saveString(started as OauthPrefsImpl, upstream as Preferences.Key<String>, shared as String, receiver as MutablePreferences)
        // Branches 0, 4, 6, 10, 20, 27 and 28 ignore the receiver. Branch 4 also leaves the
        // started slot unread.
        4 -> signInTwoStep(upstream as SignInViewModel, shared as OktaAuthNFactorType, initialValue as String)
        // Branch 5 needs a ProducerScope, such as the one callbackFlow or channelFlow supplies,
        // because its body suspends in awaitClose until the channel closes.
        5 -> (receiver as ProducerScope<Any?>).listenForDocumentChanges(started as FirebaseMobileServices, upstream as List<DocumentReference>, shared as Analytics)
        6 -> sendAiSearchMessage(started as AiSearchAssistantRepository, upstream as AiSearchAssistantRequestDto, shared as AiSearchConversationId, initialValue as AiSearchMessageEntity)
        // Branches 7, 8, 9, 14 to 19, 21, 23 to 26 and else run their writes in an IMMEDIATE Room
        // transaction. The slot order differs between branches: branch 7 takes its list from
        // started, while branch 9 takes it from shared.
        7 -> saveBadges(receiver as Transactor, started as List<*>, upstream as BadgeRepository, shared as LocaleIso3)
        8 -> saveDownloadQueueItem(receiver as Transactor, started as DownloadQueueItemDao, upstream as DownloadQueueItem, shared as suspend () -> Unit)
        9 -> savePlaylist(receiver as Transactor, started as PlaylistRepository, upstream as PlaylistEntity, shared as List<*>)
        // Branch 10 reads only the shared and initialValue slots.
        10 -> duplicateScreen(shared as ScreensRepository, initialValue as ScreenId)
        // Branches 11 and 12 return the HttpResponse of the GET, so the caller gets a response
        // value rather than Unit.
        11 -> fetchBanners(receiver as HttpClient, started as BannerServerType, upstream as String, shared as String)
        12 -> fetchFeaturedStudyPlanLanguages(receiver as HttpClient, started as FeaturedStudyPlansServerType, upstream as String, shared as String)
        // Branch 13 reports its outcome through the BooleanRef in upstream, not through the return
        // value, and leaves started unread.
        13 -> mergeDatabase(receiver as Transactor, upstream as Ref.BooleanRef, shared as String)
        14 -> saveSyncItems(receiver as Transactor, started as ArrayList<*>, upstream as AnnotationRepository, shared as SyncItemType)
        15 -> addAnnotationToFolder(receiver as Transactor, started as AnnotationRepository, upstream as Annotation, shared as FolderId)
        16 -> removeAnnotationFromFolder(receiver as Transactor, started as AnnotationRepository, upstream as FolderId, shared as AnnotationId)
        17 -> addTagToAnnotation(receiver as Transactor, started as AnnotationRepository, upstream as AnnotationId, shared as String)
        18 -> renameFolder(receiver as Transactor, started as AnnotationRepository, upstream as FolderId, shared as String)
        19 -> renameTag(receiver as Transactor, started as AnnotationRepository, upstream as TagId, shared as String)
        20 -> saveNote(started as AnnotationRepository, upstream as Note, shared as String, initialValue as String)
        21 -> addAnnotationsToFolder(receiver as Transactor, started as List<*>, upstream as AnnotationRepository, shared as FolderId)
        // Branch 22 emits into the receiver, so it must run where a FlowCollector is available,
        // such as inside a flow builder.
        22 -> (receiver as FlowCollector<List<*>>).emitCategorySubitems(started as ContentRepository, upstream as ItemId, shared as CategoryId)
        23 -> saveCustomCollection(receiver as Transactor, started as CustomCollectionRepository, upstream as CustomCollection, shared as List<*>)
        24 -> addItemsToCustomCollection(receiver as Transactor, started as ArrayList<*>, upstream as CustomCollectionRepository, shared as CustomCollectionId)
        25 -> completeStudyPlanItem(receiver as Transactor, started as StudyPlanRepository, upstream as StudyPlanId, shared as SubitemId)
        26 -> togglePreviousStudyPlanItemsCompleted(receiver as Transactor, started as StudyPlanRepository, upstream as StudyPlanId, shared as StudyPlanItemListItem)
        // Branch 27 returns the filtered list as the result of invoke.
        27 -> filterAudioVoiceTypes(started as AudioPlaybackVoiceType?, upstream as ContentType, shared as GetFilteredAudioVoiceTypesUseCase, initialValue as List<AudioFilterItem>)
        // Branch 28 sets the BooleanRef to true only once the JSON object has been read to its end
        // without throwing.
        28 -> saveSyncDataChanges(started as JsonReader, upstream as PlaylistSync, shared as ShareType, initialValue as Ref.BooleanRef)
        else -> saveSharedWithMeChanges(receiver as Transactor, started as JsonReader, upstream as SharedWithMeSync, shared as Ref.BooleanRef)
    }

    /**
     * The bodies take every input as a parameter and read nothing from an instance.
     */
    companion object {

        /**
         * Copies upstream values into shared under the chosen start strategy, the same way shareIn
         * and stateIn share a flow. Eagerly starts at once, Lazily starts on the first subscriber,
         * and any other strategy follows the commands it derives from the subscription count.
         */
        private suspend fun launchSharing(
            started: SharingStarted,
            upstream: Flow<Any?>,
            shared: MutableSharedFlow<Any?>,
            initialValue: Any?,
        ) {
            // The identity checks work because Eagerly and Lazily are single shared instances. Any
            // other strategy, such as WhileSubscribed, goes through its command flow.
            when {
                // MutableSharedFlow is a FlowCollector, so each upstream value is emitted into it,
                // suspending under its buffer rules.
                started === SharingStarted.Eagerly -> upstream.collect(shared)
                started === SharingStarted.Lazily -> {
                    // wait for the first subscriber
                    shared.subscriptionCount.first { it > 0 }
                    // Once started, collection never stops, even after every subscriber leaves.
                    upstream.collect(shared)
                }
                else -> started.command(shared.subscriptionCount)
                    .distinctUntilChanged()
                    .collectLatest { command ->
                        when (command) {
                            // collectLatest cancels the running START block whenever a new command
                            // arrives, and that is how STOP halts upstream. distinctUntilChanged
                            // stops a repeated START from restarting collection.
                            SharingCommand.START -> upstream.collect(shared)
                            // No action is needed, because collectLatest already cancelled the
                            // collecting block.
                            SharingCommand.STOP -> Unit
                            SharingCommand.STOP_AND_RESET_REPLAY_CACHE -> {
                                // With no initial value on a plain shared flow, the replay cache
                                // is cleared. Otherwise the initial value is emitted again, so a
                                // StateFlow goes back to its starting value. tryEmit is used
                                // because this branch never suspends.
                                if (initialValue == null && shared !is StateFlow<*>) shared.resetReplayCache() else shared.tryEmit(initialValue)
                            }
                        }
                    }
            }
        }

        /**
         * Stores the account id list as one JSON array of strings. If the current id equals the
         * removed one, the current id becomes the first remaining id. Example: with ids [b, c] and
         * current equal to removed a, current becomes b.
         */
        private suspend fun saveChurchAccountIds(
            prefs: OauthPrefsImpl,
            accountIds: ArrayList<ChurchAccountId>,
            removedChurchAccountId: String,
            preferences: MutablePreferences,
        ) {
            val keys = prefs.authManagerKeys
            // Only the raw value of each id is serialized, using prefs.json.
            prefs.setString(
                preferences,
                keys.churchAccountIdList,
                prefs.json.encodeToString(ListSerializer(String.serializer()), accountIds.map { it.value }),
            )
            // the current account was removed, so fall back to the first remaining one
            if (preferences[keys.currentChurchAccountId] == removedChurchAccountId) {
                // An empty list stores an empty string here; the key is not removed.
                prefs.setString(preferences, keys.currentChurchAccountId, accountIds.firstOrNull()?.value ?: "")
            }
        }

        private suspend fun saveInstant(
            prefs: OauthPrefsImpl,
            key: Preferences.Key<String>,
            instant: Instant?,
            preferences: MutablePreferences,
        ) {
            // A null instant is stored as the text "null", because toString on a nullable Kotlin
            // receiver returns that.
            prefs.setString(preferences, key, instant.toString())
        }

        private suspend fun saveString(
            prefs: OauthPrefsImpl,
            key: Preferences.Key<String>,
            value: String,
            preferences: MutablePreferences,
        ) {
            // Wraps a single string write so that it can run inside the preferences edit through
            // invoke.
            prefs.setString(preferences, key, value)
        }

        /**
         * Submits a second sign-in factor. It checks connectivity, takes the state token from the
         * current sign-in result, sends or verifies the factor of the given type, and moves to the
         * next screen. Any exception shows the sign-in failed dialog. If there is no state token,
         * nothing is sent and no dialog appears.
         */
        private suspend fun signInTwoStep(
            model: SignInViewModel,
            type: OktaAuthNFactorType,
            passcode: String,
        ) {
            // When offline, this returns before the in-progress flag is set, so the flag never
            // turns on for an attempt that was not made.
            if (!model.networkUtil.isConnected(true)) {
                model.showMessageDialog(model._dialogUiStateFlow, text = { it.getString(R.string.network_unavailable) })
                return
            }
            // The flag stays true for the whole attempt and is reset in finally on every exit from
            // the try.
            model._twoStepInProgressFlow.value = true
            try {
                val currentSignInResult = model.currentSignInResult
                val stateToken = currentSignInResult?.resultData?.stateToken
                if (stateToken != null) {
                    // currentSignInResult is not null here, because stateToken was read from it.
                    val factorId = currentSignInResult?.getFactor(type)?.id?.let { OktaFactorId(it) }
                    // A missing factor throws IllegalStateException, which the catch below turns
                    // into the sign-in failed dialog.
                    checkNotNull(factorId) { "Could not get factor id for factorType [$type]" }
                    val sendOrVerifyFactorResult = model.authenticationManager.sendOrVerifyFactor(factorId, stateToken, passcode)
                    model.goToNextScreen(sendOrVerifyFactorResult)
                }
            } catch (e: Exception) {
                // The exception is logged together with the message before the dialog is shown.
                Logger.e(throwable = e) { "Failed to signInTwoStep" }
                model.showMessageDialog(model._dialogUiStateFlow, text = { it.getString(R.string.sign_in_failed) })
            } finally {
                model._twoStepInProgressFlow.value = false
            }
        }

        /**
         * Tries Firebase sign-in, then attaches one DocumentListener per reference. Each listener
         * sends its values into this producer's channel. The listeners stay attached until the
         * channel closes or the collector cancels, and then all of them are removed.
         */
        private suspend fun ProducerScope<Any?>.listenForDocumentChanges(
            firebaseMobileServices: FirebaseMobileServices,
            documentReferences: List<DocumentReference>,
            analytics: Analytics,
        ) {
            // An exception from sign-in counts as not signed in.
            val signedIn = try {
                firebaseMobileServices.signInFirebaseAuth()
            } catch (e: Exception) {
                Logger.e { "Failed to firebaseMobileServices.signInFirebaseAuth()" }
                false
            }
            // A failed sign-in is only logged, and the listeners are still attached.
            if (!signedIn) {
                Logger.w(CrashLogException()) { "Failed to getUnitProgramChangeMsFlow because signInFirebaseAuth() failed" }
            }
            val listeners = documentReferences.map { reference ->
                DocumentListener(reference, analytics) { send(it) }
            }
            // awaitClose keeps the producer running. Its block removes every listener, so none is
            // left attached after the flow ends.
            awaitClose { listeners.forEach { it.remove() } }
        }

        /**
         * Sends the request for the conversation through executeSafely, which gives an
         * ApiResponse. Success saves the assistant reply for the given message. Failure hands the
         * message and response to the repository.
         */
        private suspend fun sendAiSearchMessage(
            repository: AiSearchAssistantRepository,
            request: AiSearchAssistantRequestDto,
            conversationId: AiSearchConversationId,
            message: AiSearchMessageEntity,
        ) {
            val aiSearchAssistantService = repository.aiSearchAssistantService
            val response = Observable.executeSafely(
                aiSearchAssistantService.httpClient,
                { aiSearchAssistantService.sendMessage(conversationId, request) },
                { it.body<AiSearchAssistantResponseDto>() },
            )
            when (response) {
                is ApiResponse.Success -> {
                    val data = response.data
                    // The save runs in a new coroutine on the repository's app scope. This
                    // function returns without waiting for it, and cancelling the caller does not
                    // cancel the save.
                    repository.appScope.launch(repository.ioDispatcher) {
                        repository.saveAssistantResponse(data, message)
                    }
                }
                is ApiResponse.Failure -> repository.handleFailedMessageSend(message, response)
            }
        }

        private suspend fun saveBadges(
            transactor: Transactor,
            badges: List<*>,
            badgeRepository: BadgeRepository,
            locale: LocaleIso3,
        ) {
            // IMMEDIATE takes the write lock when the transaction begins, so all badges for the
            // locale are committed or rolled back together.
            transactor.withTransaction(SQLiteTransactionType.IMMEDIATE) {
                badgeRepository.saveBadges(badges, locale)
            }
        }

        private suspend fun saveDownloadQueueItem(
            transactor: Transactor,
            downloadQueueItemDao: DownloadQueueItemDao,
            item: DownloadQueueItem,
            afterInsert: suspend () -> Unit,
        ) {
            transactor.withTransaction(SQLiteTransactionType.IMMEDIATE) {
                downloadQueueItemDao.insert(item)
                // The callback runs in the same transaction, so if it throws, the insert is rolled
                // back as well.
                afterInsert()
            }
        }

        private suspend fun savePlaylist(
            transactor: Transactor,
            playlistRepository: PlaylistRepository,
            playlist: PlaylistEntity,
            items: List<*>,
        ) = transactor.withTransaction(SQLiteTransactionType.IMMEDIATE) {
            // The value from savePlaylistWithItems becomes the result of the transaction and of
            // this function.
            playlistRepository.savePlaylistWithItems(playlist, items)
        }

        /**
         * Copies a screen's name, title, subtitle and route into a new Screen at position 0 for
         * this device model, then copies its thumbnail file. If no screen has the given id,
         * nothing happens.
         */
        private suspend fun duplicateScreen(repository: ScreensRepository, screenId: ScreenId) {
            val screen = repository.userDataDatabase.screenDao().findById(screenId) ?: return
            val newScreen = Screen(
                deviceModel = Observable.deviceModel,
                name = screen.name,
                position = 0,
                title = screen.title,
                subtitle = screen.subtitle,
                route = screen.route,
            )
            // No transaction is used here, so the inserted row remains even if the thumbnail copy
            // throws later.
            repository.userDataDatabase.screenDao().insert(newScreen)

            val glFileUtil = repository.glFileUtil
            val fileSystem = repository.fileSystem
            val thumbsFile = glFileUtil.getThumbsFile(screen.id)
            // A screen without a thumbnail file produces a copy without one.
            if (fileSystem.exists(thumbsFile)) {
                fileSystem.copy(thumbsFile, repository.glFileUtil.getThumbsFile(newScreen.id))
            }
        }

        /**
         * Issues a typed GET for the banner resource at the server type's urlPath. The request
         * builder, eTag and lastModified are passed to Observable.cacheHeaders.
         */
        private suspend fun fetchBanners(
            client: HttpClient,
            serverType: BannerServerType,
            eTag: String,
            lastModified: String,
        ) = client.get(BannerServiceResource.Banners(serverType.urlPath)) {
            Observable.cacheHeaders(this, eTag, lastModified)
        }

        /**
         * Same request shape as fetchBanners, but it targets the languages resource and uses
         * envPath.
         */
        private suspend fun fetchFeaturedStudyPlanLanguages(
            client: HttpClient,
            serverType: FeaturedStudyPlansServerType,
            eTag: String,
            lastModified: String,
        ) = client.get(FeaturedStudyPlanServiceResource.Languages(serverType.envPath)) {
            Observable.cacheHeaders(this, eTag, lastModified)
        }

        private suspend fun mergeDatabase(transactor: Transactor, merged: Ref.BooleanRef, databasePath: String) {
            // The boolean is stored in merged so the caller can read it after the lambda returns.
            merged.element = transactor.mergeDatabase(databasePath)
        }

        private suspend fun saveSyncItems(
            transactor: Transactor,
            items: ArrayList<*>,
            annotationRepository: AnnotationRepository,
            syncItemType: SyncItemType,
        ) {
            // All sync items of the given type are saved in one IMMEDIATE transaction, so they
            // commit or roll back as a unit.
            transactor.withTransaction(SQLiteTransactionType.IMMEDIATE) {
                annotationRepository.saveSyncItems(items, syncItemType)
            }
        }

        private suspend fun addAnnotationToFolder(
            transactor: Transactor,
            annotationRepository: AnnotationRepository,
            annotation: Annotation,
            folderId: FolderId,
        ) {
            transactor.withTransaction(SQLiteTransactionType.IMMEDIATE) {
                // The folder write runs in its own IMMEDIATE transaction, so a failure leaves no
                // partial change.
                annotationRepository.addAnnotationToFolder(annotation, folderId)
            }
        }

        private suspend fun removeAnnotationFromFolder(
            transactor: Transactor,
            annotationRepository: AnnotationRepository,
            folderId: FolderId,
            annotationId: AnnotationId,
        ) {
            transactor.withTransaction(SQLiteTransactionType.IMMEDIATE) {
                // Removing the link runs in one IMMEDIATE transaction, which holds the write lock
                // for the whole call.
                annotationRepository.removeAnnotationFromFolder(folderId, annotationId)
            }
        }

        private suspend fun addTagToAnnotation(
            transactor: Transactor,
            annotationRepository: AnnotationRepository,
            annotationId: AnnotationId,
            tagName: String,
        ) {
            transactor.withTransaction(SQLiteTransactionType.IMMEDIATE) {
                // The tag name is handed over as a string, and the repository adds it to the
                // annotation inside the transaction.
                annotationRepository.addTag(annotationId, tagName)
            }
        }

        private suspend fun renameFolder(
            transactor: Transactor,
            annotationRepository: AnnotationRepository,
            folderId: FolderId,
            name: String,
        ) {
            transactor.withTransaction(SQLiteTransactionType.IMMEDIATE) {
                // The rename runs in an IMMEDIATE transaction, like the other folder and tag edits
                // here.
                annotationRepository.renameFolder(folderId, name)
            }
        }

        private suspend fun renameTag(
            transactor: Transactor,
            annotationRepository: AnnotationRepository,
            tagId: TagId,
            name: String,
        ) {
            transactor.withTransaction(SQLiteTransactionType.IMMEDIATE) {
                // Renaming by tag id happens in one IMMEDIATE transaction.
                annotationRepository.renameTag(tagId, name)
            }
        }

        private suspend fun saveNote(
            repository: AnnotationRepository,
            note: Note,
            title: String,
            content: String,
        ) {
            // Saves a copy with the title trimmed and the content left as given. Example: the
            // title "  Faith " is saved as "Faith".
            repository.saveNoteRecord(note.copy(title = title.trim(), content = content))
            // This runs after the note save and outside any transaction, so the save stays even if
            // this call throws.
            repository.updateAnnotationLastModifiedAndScheduleSync(note.annotationId)
        }

        private suspend fun addAnnotationsToFolder(
            transactor: Transactor,
            annotations: List<*>,
            annotationRepository: AnnotationRepository,
            folderId: FolderId,
        ) {
            transactor.withTransaction(SQLiteTransactionType.IMMEDIATE) {
                // The whole list is added in one transaction, so either every annotation joins the
                // folder or none does.
                annotationRepository.addAnnotationsToFolder(annotations, folderId)
            }
        }

        private suspend fun FlowCollector<List<*>>.emitCategorySubitems(
            contentRepository: ContentRepository,
            itemId: ItemId,
            categoryId: CategoryId,
        ) {
            // Yields null when the item has no content database, when the DAO is missing, or when
            // the query gives null.
            val list = contentRepository.contentDatabase(itemId)?.categorySubitemDao()?.findAllByCategoryId(categoryId)
            // Exactly one list is emitted, and it is empty for any of those null cases.
            emit(list ?: emptyList<Any?>())
        }

        private suspend fun saveCustomCollection(
            transactor: Transactor,
            customCollectionRepository: CustomCollectionRepository,
            customCollection: CustomCollection,
            items: List<*>,
        ) = transactor.withTransaction(SQLiteTransactionType.IMMEDIATE) {
            customCollectionRepository.saveCustomCollectionWithItems(customCollection, items)
        }

        private suspend fun addItemsToCustomCollection(
            transactor: Transactor,
            items: ArrayList<*>,
            customCollectionRepository: CustomCollectionRepository,
            customCollectionId: CustomCollectionId,
        ) {
            transactor.withTransaction(SQLiteTransactionType.IMMEDIATE) {
                // All items join the collection in one IMMEDIATE transaction.
                customCollectionRepository.addItemsToCollection(items, customCollectionId)
            }
        }

        private suspend fun completeStudyPlanItem(
            transactor: Transactor,
            studyPlanRepository: StudyPlanRepository,
            studyPlanId: StudyPlanId,
            subitemId: SubitemId,
        ) {
            transactor.withTransaction(SQLiteTransactionType.IMMEDIATE) {
                // Marking the subitem complete runs in one IMMEDIATE transaction.
                studyPlanRepository.markItemCompleted(studyPlanId, subitemId)
            }
        }

        private suspend fun togglePreviousStudyPlanItemsCompleted(
            transactor: Transactor,
            studyPlanRepository: StudyPlanRepository,
            studyPlanId: StudyPlanId,
            item: StudyPlanItemListItem,
        ) {
            transactor.withTransaction(SQLiteTransactionType.IMMEDIATE) {
                // Earlier items are updated relative to the given item, all inside one
                // transaction.
                studyPlanRepository.setPreviousItemsCompleted(studyPlanId, item)
            }
        }

        private suspend fun filterAudioVoiceTypes(
            voiceType: AudioPlaybackVoiceType?,
            contentType: ContentType,
            useCase: GetFilteredAudioVoiceTypesUseCase,
            items: List<AudioFilterItem>,
        ): List<AudioFilterItem> {
            val settingsRepository = useCase.settingsRepository
            // An explicit voiceType skips settings. Ordinal 0 reads the audio voice setting,
            // ordinal 1 reads the music voice setting, and any other ordinal throws
            // NoWhenBranchMatchedException.
            val selectedVoiceType = voiceType ?: when (contentType.ordinal) {
                0 -> settingsRepository.getAudioVoiceType()
                1 -> settingsRepository.getAudioMusicVoiceType()
                else -> throw NoWhenBranchMatchedException()
            }

            // one item per subitem: the preferred voice type, else the lowest fallback selection order
            val result = ArrayList<AudioFilterItem>()
            val handledSubitemIds = mutableSetOf<Any?>()
            for (item in items) {
                if (item.subitemId in handledSubitemIds) continue
                // The whole list is filtered once per new subitem, so the cost grows with the
                // square of the list length.
                val sameSubitemItems = items.filter { it.subitemId == item.subitemId }
                // A lone item is kept whatever its voice type.
                val selectedItem = if (sameSubitemItems.size == 1) {
                    item
                } else {
                    // Example: items A and B for subitem 1, with voice types X and Y. If Y is
                    // selected, B is kept. If neither matches, the type with the lower
                    // fallbackSelectionOrder wins.
                    sameSubitemItems.firstOrNull { it.audioVoiceType == selectedVoiceType }
                        ?: sameSubitemItems.minByOrNull { it.audioVoiceType.fallbackSelectionOrder }
                }
                // sameSubitemItems always contains item itself, so each new subitem adds exactly
                // one entry.
                if (selectedItem != null) {
                    result.add(selectedItem)
                    // Recording the subitem makes later items with the same subitem id skip.
                    handledSubitemIds.add(selectedItem.subitemId)
                }
            }
            // If two subitems selected the same audio id, only the first of them is kept.
            return result.distinctBy { it.audioId }
        }

        /**
         * Reads one JSON object from the stream. nextToken is stored on the sync object,
         * playlistData is read from the same reader by the sync processor, and any other field is
         * logged and skipped.
         */
        private suspend fun saveSyncDataChanges(
            reader: JsonReader,
            sync: PlaylistSync,
            shareType: ShareType,
            saved: Ref.BooleanRef,
        ) {
            reader.beginObject()
            // The loop ends at END_OBJECT, since every field of the object starts with a NAME
            // token.
            while (reader.peek() == JsonToken.NAME) {
                when (val name = reader.nextName()) {
                    "nextToken" -> sync.nextToken = reader.nextString()
                    "playlistData" -> {
                        val syncProcessor = sync.syncProcessor
                        // coroutineScope returns only after its body and anything launched in its
                        // scope finish, so the next field is read after playlistData is fully
                        // handled.
                        coroutineScope {
                            syncProcessor.savePlaylistData(reader, shareType)
                        }
                    }
                    else -> {
                        Logger.w { "Skipped value for [$name]" }
                        // skipValue consumes the whole value, nested content included, so the
                        // reader lands on the next name.
                        reader.skipValue()
                    }
                }
            }
            reader.endObject()
            // This line is reached only if every field was read and the object closed without an
            // exception.
            saved.element = true
        }

        private suspend fun saveSharedWithMeChanges(
            transactor: Transactor,
            reader: JsonReader,
            sharedWithMeSync: SharedWithMeSync,
            saved: Ref.BooleanRef,
        ) {
            transactor.withTransaction(SQLiteTransactionType.IMMEDIATE) {
                // Parsing and saving share one IMMEDIATE transaction, so an exception partway
                // through rolls back the rows already written.
                sharedWithMeSync.saveSyncDataChanges(reader, saved)
            }
        }
    }
}
