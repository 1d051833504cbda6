package org.valnoria.ldssa.ux.catalog.directory

import android.app.Application
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlin.time.Clock
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.valnoria.ldssa.R
import org.valnoria.ldssa.model.config.GLConfig
import org.valnoria.ldssa.model.repository.BannerRepository
import org.valnoria.ldssa.model.repository.language.LanguageRepository
import org.valnoria.ldssa.shared.model.db.catalog.librarycollection.CatalogDirectoryItem
import org.valnoria.ldssa.shared.model.domain.CollectionId
import org.valnoria.ldssa.shared.model.domain.CustomCollectionId
import org.valnoria.ldssa.shared.model.domain.ItemId
import org.valnoria.ldssa.shared.model.domain.LocaleAndItemId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.repository.CatalogRepository
import org.valnoria.ldssa.shared.model.repository.CustomCollectionRepository
import org.valnoria.ldssa.shared.model.repository.DevSettingsRepository
import org.valnoria.ldssa.shared.model.repository.SettingsRepository
import org.valnoria.ldssa.util.BannerUtil
import org.valnoria.ldssa.util.CatalogAssetsUtil
import org.valnoria.ldssa.util.PdfUtil
import org.valnoria.ldssa.util.ScrollPosition
import org.valnoria.ldssa.util.ShareUtil
import org.valnoria.ldssa.util.UriUtil
import org.valnoria.ldssa.util.ext.htmlToAnnotatedString
import org.valnoria.ldssa.util.ext.removeHtml
import org.valnoria.ldssa.ux.catalog.CatalogDirectoryRoute
import org.valnoria.ldssa.ux.customcollection.items.CustomCollectionDirectoryRoute
import org.valnoria.ldssa.ux.settings.notifications.newcontent.NewContentRoute
import org.valnoria.mobile.navigation.NavRoute
import org.valnoria.mobile.navigation.RouteUtil
import org.valnoria.mobile.navigation.ViewModelNav
import org.valnoria.mobile.navigation.ViewModelNavImpl
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState
import org.valnoria.mobile.ui.compose.material3.dialog.InputDialogUiState
import org.valnoria.mobile.ui.compose.material3.dialog.dismissDialog
import org.valnoria.mobile.ui.compose.material3.dialog.showMessageDialog
import org.valnoria.ldssa.shared.model.domain.banner.Banner
import org.valnoria.ldssa.ext.getCollectionId
import org.valnoria.ldssa.ext.getLocale

class CatalogDirectoryViewModel @Inject constructor(
    val application: Application,
    val catalogAssetsUtil: CatalogAssetsUtil,
    val bannerRepository: BannerRepository,
    val catalogRepository: CatalogRepository,
    val customCollectionRepository: CustomCollectionRepository,
    val settingsRepository: SettingsRepository,
    val languageRepository: LanguageRepository,
    devSettingsRepository: DevSettingsRepository,
    val bannerUtil: BannerUtil,
    val shareUtil: ShareUtil,
    val uriUtil: UriUtil,
    pdfUtil: PdfUtil,
    val ioDispatcher: CoroutineDispatcher,
    val appScope: CoroutineScope,
    savedStateHandle: SavedStateHandle,
) : ViewModel(), ViewModelNav by ViewModelNavImpl() {
    /**
     * A locale from navigation arguments wins. Otherwise the device locale is read with
     * runBlocking, which blocks the thread constructing this ViewModel until it returns.
     */
    val locale = savedStateHandle.getLocale("locale") ?: runBlocking { languageRepository.getDeviceLocale() }
    /**
     * Without a collectionId argument this opens the root collection for the locale. If none
     * exists, construction fails with IllegalStateException.
     */
    val collectionId = savedStateHandle.getCollectionId("collectionId") ?: runBlocking {
        catalogRepository.getRootCollectionId(locale) ?: throw IllegalStateException("Cannot find root collection for $locale")
    }

    private val listModeFlow = settingsRepository.listModeFlow.stateInDefault(viewModelScope, null)
    val bannersFlow = MutableStateFlow<List<Banner>>(emptyList())
    /**
     * The custom instant is used only in dev mode with the custom date enabled. A null custom
     * instant still falls back to the current time.
     */
    private val bannerNowDateFlow = combine(
        devSettingsRepository.bannerEnableCustomDateFlow,
        devSettingsRepository.bannerCustomInstantFlow
    ) { bannerEnableCustomDate, bannerCustomInstant ->
        if (GLConfig.devMode && bannerEnableCustomDate) {
            bannerCustomInstant ?: Clock.System.now()
        } else {
            Clock.System.now()
        }
    }.stateInDefault(viewModelScope, Clock.System.now())

    /**
     * The outer transformLatest cancels the temp-file collection whenever the archived-content
     * preference changes. The inner collectLatest then rebuilds the list for each new temp file
     * id. Null means the archived section is off, so nothing is shown for it.
     */
    private val archivedContentFlow = settingsRepository.devicePreferenceDataSource.showArchivedContentPref.flow.stateInDefault(viewModelScope, false)
        .transformLatest { showArchivedContent ->
            pdfUtil.tempFileFlow.collectLatest { tempFileUniqueId ->
                if (showArchivedContent) {
                    // Builds a map from itemId to packageId across every library last seen. If an
                    // item appears in more than one library, associate keeps the packageId of the
                    // last one. No saved libraries gives an empty map.
                    val allPreviousLibraryItemIdMap = settingsRepository.librariesLastSeenPref()?.asSequence()
                        ?.flatMap { it.items.asSequence() }
                        ?.map { it.itemId to it.packageId }
                        ?.associate { it }
                        .orEmpty()
                    val archivedList = catalogRepository.getArchivedContentByIds(allPreviousLibraryItemIdMap, locale)
                        .mapToCatalogDirectoryItem(application, locale, catalogAssetsUtil, tempFileUniqueId)
                    // The header always comes first, so an empty archive still yields a
                    // one-element list with just CatalogArchivedHeader.
                    emit(persistentListOf<CatalogDirectoryItem>().builder().apply { add(CatalogArchivedHeader); addAll(archivedList) }.build())
                } else {
                    emit(null)
                }
            }
        }.stateInDefault(viewModelScope, null)

    val scrollPositionFlow = MutableStateFlow(ScrollPosition(0, 0))
    val dialogUiStateFlow = MutableStateFlow<DialogUiState<*>?>(null)

    val uiState = CatalogDirectoryUiState(
        dialogUiStateFlow = dialogUiStateFlow,
        listModeFlow = listModeFlow,
        locale = locale,
        scrollPositionFlow = scrollPositionFlow,
        bannersFlow = bannersFlow,
        bannerNowDateFlow = bannerNowDateFlow,
        archivedContentFlow = archivedContentFlow,
        updateScrollPosition = { position -> scrollPositionFlow.value = position },
        onBannerClick = { bannerClickInfo: BannerUtil.BannerClickInfo ->
            viewModelScope.launch {
                bannerUtil.toggle(bannerClickInfo)
            }
        },
        itemOnClick = { catalogDirectoryItem ->
            when (catalogDirectoryItem.type) {
                CatalogItemType.COLLECTION -> {
                    // A collection item without an id throws here instead of navigating.
                    val id = checkNotNull(catalogDirectoryItem.id)
                    // The child collection opens in the screen's locale, not the item's own
                    // locale.
                    navigate(CatalogDirectoryRoute.createRoute(locale, CollectionId(id.toLong())))
                }

                CatalogItemType.CONTENT -> {
                    val itemLocale = checkNotNull(catalogDirectoryItem.locale)
                    // A content item without an itemId does nothing, but a missing locale still
                    // throws on the line above.
                    catalogDirectoryItem.itemId?.let {
                        viewModelScope.launch {
                            catalogRepository.getItemById(
                                locale = itemLocale,
                                itemId = it
                            )?.openContentSnippet(navigator = this@CatalogDirectoryViewModel, bannerUtil)
                        }
                    }
                }

                // A custom collection with no uniqueId is ignored.
                CatalogItemType.CUSTOM_COLLECTION -> catalogDirectoryItem.uniqueId?.let { uniqueId ->
                    navigate(CustomCollectionDirectoryRoute.createRoute(CustomCollectionId(uniqueId)))
                }

                else -> Unit
            }
        },
        onSettingsClick = { catalogDirectoryItem ->
            appScope.launch(ioDispatcher) {
                settingsRepository.openSettingsSnippet(
                    navigator = this@CatalogDirectoryViewModel,
                    catalogRepository = catalogRepository,
                    shareUtil = shareUtil,
                    uri = catalogDirectoryItem.uri
                )
            }
        },
        onPin = { catalogDirectoryItem ->
            appScope.launch {
                // This is launched on appScope so the toggle completes after the screen closes. A
                // null id throws inside the coroutine, not at the call site.
                catalogRepository.toggleCollectionPinById(catalogDirectoryItem.id!!)
            }
        },
        onRename = { catalogDirectoryItem ->
            dialogUiStateFlow.value = InputDialogUiState(
                title = { stringResource(R.string.collection_name) },
                helpLabel = null,
                onTextValueChange = { catalogDirectoryItem.titleHtml },
                testTagPrefix = null,
                keyboardOptions = KeyboardOptions(),
                isError = false,
                maxLength = 256,
                onConfirm = {
                    appScope.launch {
                        // The new title is saved on appScope so the write is not cancelled when
                        // the dialog and screen go away.
                        catalogRepository.updateCollectionTitleById(catalogDirectoryItem.id!!, it)
                    }
                },
                onDismiss = { dialogUiStateFlow.dismissDialog() },
                onFinish = { dialogUiStateFlow.dismissDialog() },
            )
        },
        onDelete = { catalogDirectoryItem ->
            dialogUiStateFlow.showMessageDialog(
                title = { stringResource(R.string.delete) },
                message = { stringResource(R.string.delete_collection_item_title, catalogDirectoryItem.titleHtml.htmlToAnnotatedString()) },
                positiveButtonText = { stringResource(R.string.delete) },
                negativeButtonText = { stringResource(R.string.cancel) },
                onPositiveClick = {
                    appScope.launch {
                        // Both locale and id are required here, and a missing one throws inside
                        // the launched coroutine.
                        catalogRepository.deleteLibraryCollection(
                            locale = catalogDirectoryItem.locale!!,
                            collectionId = CollectionId(catalogDirectoryItem.id!!.toLong())
                        )
                    }
                },
                onNegativeClick = { dialogUiStateFlow.dismissDialog() },
                onFinish = { dialogUiStateFlow.dismissDialog() },
            )
        },
        onAbout = { catalogDirectoryItem ->
            viewModelScope.launch {
                // Nothing is navigated to if the id is null, no about info exists, or the embedded
                // asset has no URL.
                catalogDirectoryItem.id?.let { aboutId ->
                    val contentInfo = catalogRepository.getAboutContentInfoById(aboutId)
                    contentInfo?.let { info ->
                        catalogAssetsUtil.getEmbeddedAssetFileUrl(info.embeddedFileName, info.assetsFolder)?.let { url ->
                            navigate(
                                ContentCallbackRoute.route(
                                    uri = url,
                                    anchor = null,
                                    isCoreItem = true,
                                    archiveContent = false,
                                    isLocalContent = true
                                )
                            )
                        }
                    }
                }
            }
        },
        onAdd = { itemId: ItemId? ->
            if (itemId != null) {
                // route to the custom collection picker for this single item
                val route = "selectCustomCollection/" + RouteUtil.listToString(listOf(itemId).map { it.value }) + "?" +
                    RouteUtil.optionalArgs("locale" to locale.value)
                // Only reached with a non-null itemId, so the route always carries exactly one id
                // plus the screen locale.
                navigate(NavRoute(route))
            }
        },
        onShare = { catalogDirectoryItem ->
            val title = catalogDirectoryItem.titleHtml.removeHtml()
            catalogDirectoryItem.uri?.let { uri ->
                catalogDirectoryItem.locale?.let { itemLocale ->
                    navigate(
                        shareUtil
                            .createShareDialogForContentSnippetIntent(application, uriUtil.createShareableUrl(itemLocale, uri), null, title)
                    )
                }
            }
        },
        onNewContent = {
            navigate(NewContentRoute.createRoute())
        },
        onCancelDownload = { itemId ->
            viewModelScope.launch { catalogRepository.cancelDownload(itemId) }
        }
    )

    init {
        viewModelScope.launch(ioDispatcher) {
            // Loaded once on the IO dispatcher. Only top-level banners for the HIDDEN scheme are
            // kept, and the list stays empty until this finishes.
            bannersFlow.value = bannerRepository.findActiveBanners(catalogScheme = CatalogScheme.HIDDEN, topLevelOnly = true)
        }
    }

    private suspend fun getItemIds(catalogDirectoryItem: CatalogDirectoryItem): List<LocaleAndItemId> {
        return when (catalogDirectoryItem.type) {
            CatalogItemType.COLLECTION -> {
                val id = checkNotNull(catalogDirectoryItem.id)
                findAllItemIdsInCollection(locale, CollectionId(id.toLong()))
            }

            // Content items are paired with the screen locale, not catalogDirectoryItem.locale. A
            // null itemId gives an empty list.
            CatalogItemType.CONTENT -> listOfNotNull(catalogDirectoryItem.itemId).map { LocaleAndItemId(it, locale) }

            CatalogItemType.CUSTOM_COLLECTION -> {
                val uniqueId = catalogDirectoryItem.uniqueId
                if (uniqueId != null) {
                    customCollectionRepository.getAllItemIdsInCustomCollection(CustomCollectionId(uniqueId))
                } else {
                    emptyList()
                }
            }

            else -> emptyList()
        }
    }

    /**
     * Reads the archived-content preference once, at call time, via first(). Later changes do not
     * affect the returned ids.
     */
    suspend fun findAllItemIdsInCollection(
        locale: LocaleIso3,
        collectionId: CollectionId,
    ) = catalogRepository.getAllItemIdsByCollectionId(
        locale = locale,
        collectionId = collectionId,
        showArchivedContent = settingsRepository.devicePreferenceDataSource.showArchivedContentPref.flow.first()
    )
}
