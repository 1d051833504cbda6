/*
 * Supplies Hilt's view-model factory with the app's view models and builds the use cases those
 * view models depend on. The component is created with the singleton component and a
 * SavedStateHandle. While it is constructed, it creates one switching provider per view model,
 * numbered 0 to 104, plus six more numbered 105 to 110 whose results SingleCheck caches.
 * getHiltViewModelMap and getHiltViewModelAssistedMap hand these to Hilt, keyed by fully qualified
 * class names; the assisted map calls get() on each factory provider as it is built. The
 * get...UseCase methods read dependencies from the singleton component's providers, cast each one
 * to its expected type and pass it by position, and getHomeUiStateUseCase nests many of them.
 */
package org.valnoria.ldssa

import dagger.hilt.android.components.ViewModelComponent
import androidx.lifecycle.ViewModel
import dagger.internal.LazyClassKeyMap
import com.google.common.collect.ImmutableMap
import android.app.Application
import kotlinx.coroutines.CoroutineDispatcher
import android.app.ActivityManager

import androidx.lifecycle.SavedStateHandle


import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.internal.GeneratedComponent
import dagger.internal.Provider
import dagger.internal.SingleCheck

import dagger.hilt.android.internal.Contexts

import kotlinx.coroutines.flow.MutableStateFlow

import org.valnoria.ldssa.inject.AppModule_ProvideGsonFactory
import org.valnoria.ldssa.util.PdfUtil
import org.valnoria.ldssa.util.ScreenLauncherUtil
import org.valnoria.ldssa.ux.aisearchassistant.GetAiSearchAssistantUiStateUseCase
import org.valnoria.ldssa.ux.catalog.browsecompose.library.content.GetCatalogBrowserComposeContentUiStateUseCase
import org.valnoria.ldssa.ux.content.item.accompanist.GetMusicAccompanistUiStateUseCase
import org.valnoria.ldssa.ux.home.GetHomeScreenItemsUseCase
import org.valnoria.ldssa.ux.home.GetHomeUiStateUseCase
import org.valnoria.ldssa.ux.home.cards.account.GetAccountCardUiStateUseCase
import org.valnoria.ldssa.ux.home.cards.callings.GetCallingsCardUiStateUseCase
import org.valnoria.ldssa.ux.home.cards.comefollowme.GetComeFollowMeCardUiStateUseCase
import org.valnoria.ldssa.ux.home.cards.continuereading.GetContinueReadingCardUiStateUseCase
import org.valnoria.ldssa.ux.home.cards.dailystudy.GetDailyStudyCardUiStateUseCase
import org.valnoria.ldssa.ux.home.cards.eldersquorumlessontopic.GetEldersQuorumLessonTopicCardUiStateUseCase
import org.valnoria.ldssa.ux.home.cards.helptipoftheweek.GetHelpTipOfTheWeekCardUiStateUseCase
import org.valnoria.ldssa.ux.home.cards.imageoftheweek.GetImageOfTheWeekCardUiStateUseCase
import org.valnoria.ldssa.ux.home.cards.patriarchalblessing.GetPatriarchalBlessingCardUiStateUseCase
import org.valnoria.ldssa.ux.home.cards.playlists.GetPlaylistsCardUiStateUseCase
import org.valnoria.ldssa.ux.home.cards.quicklinks.GetQuickLinksUiStateUseCase
import org.valnoria.ldssa.ux.home.cards.quoteoftheday.GetQuoteOfTheDayCardUiStateUseCase
import org.valnoria.ldssa.ux.home.cards.reliefsocietylessontopic.GetReliefSocietyLessonTopicCardUiStateUseCase
import org.valnoria.ldssa.ux.home.cards.sacramentmeeting.GetSacramentMeetingCardUiStateUseCase
import org.valnoria.ldssa.ux.home.cards.studyplans.GetStudyPlansCardUiStateUseCase
import org.valnoria.ldssa.ux.home.cards.studytools.GetStudyToolsCardUiStateUseCase
import org.valnoria.ldssa.ux.home.cards.verseoftheday.GetVerseOfTheDayCardUiStateUseCase
import org.valnoria.ldssa.ux.patriarchalblessing.pdfviewer.GetPatriarchalBlessingPdfViewerUiStateUseCase
import org.valnoria.ldssa.ux.patriarchalblessing.textviewer.GetPatriarchalBlessingTextViewerUiStateUseCase
import org.valnoria.ldssa.ux.playlist.playlist.GetPlaylistUiStateUseCase
import org.valnoria.ldssa.ux.playlist.playlists.GetPlaylistsUiStateUseCase
import org.valnoria.ldssa.ux.studyplans.wizard.GetStudyPlanWizardUiStateUseCase
import org.valnoria.ldssa.ux.unitprogram.sacramentmeetingmusicselection.GetSacramentMeetingMusicAdminUiStateUseCase
import org.valnoria.ldssa.ux.unitprogram.sacramentmeetingmusicselection.sacramentmeetingmusicsourceselection.GetSacramentMeetingMusicSourceSelectionUiStateUseCase
import org.valnoria.media.ux.mediaplayer.GetAnchoredMediaPlayerUiStateUseCase

import org.valnoria.ldssa.ux.aisearchassistant.history.AiSearchAssistantHistoryUseCase
import org.valnoria.ldssa.ux.catalog.browsecompose.search.GetAudioPlaylistItemUseCase
import org.valnoria.ldssa.ux.catalog.browsecompose.search.GetMediaItemFromAudioPlaylistItemUseCase
import org.valnoria.ldssa.ux.catalog.conference.conferencesubdirectory.GetConferenceSubdirectoryItemsUseCase
import org.valnoria.ldssa.ux.comefollowmeitems.GetComeFollowMeItemsUiStateUseCase
import org.valnoria.ldssa.ux.content.directory.topiccategory.GetContentDirectoryTopicCategoryUiStateUseCase
import org.valnoria.ldssa.ux.downloadedmedia.GetDownloadedMediaUiStateUseCase
import org.valnoria.ldssa.ux.downloadedmedia.items.GetDownloadedMediaMenuItemsUseCase
import org.valnoria.ldssa.ux.helptips.helptipspager.GetHelpTipPagerUiStateUseCase
import org.valnoria.ldssa.ux.locations.screens.GetScreensUiStateUseCase
import org.valnoria.ldssa.ux.help.helpsearch.GetHelpSearchUiStateUseCase
import org.valnoria.ldssa.ux.main.GetMediaItemsUseCase
import org.valnoria.ldssa.ux.playlist.editplaylist.GetEditPlaylistUiStateUseCase
import org.valnoria.ldssa.ux.playlist.playlistpreview.GetPlaylistPreviewUiStateUseCase
import org.valnoria.ldssa.ux.studyplans.featuredstudyplans.FeaturedStudyPlansUseCase
import kotlinx.coroutines.CoroutineScope
import okio.FileSystem
import org.valdaza.mobile.commons.network.NetworkUtil
import org.valnoria.ldssa.auth.AccountUtil
import org.valnoria.ldssa.download.GLDownloadManager
import org.valnoria.ldssa.intent.ExternalIntents
import org.valnoria.ldssa.media.MediaManager
import org.valnoria.ldssa.model.SharedWithMeRepository
import org.valnoria.ldssa.model.remoteconfig.RemoteConfig
import org.valnoria.ldssa.model.repository.AiSearchAssistantRepository
import org.valnoria.ldssa.model.repository.BannerRepository
import org.valnoria.ldssa.model.repository.ComeFollowMeCardRepository
import org.valnoria.ldssa.model.repository.DownloadRepository
import org.valnoria.ldssa.model.repository.FeaturedStudyPlansRepository
import org.valnoria.ldssa.model.repository.HelpTipsRepository
import org.valnoria.ldssa.model.repository.HomeScreenRepository
import org.valnoria.ldssa.model.repository.ImageOfTheWeekRepository
import org.valnoria.ldssa.model.repository.MediaRepository
import org.valnoria.ldssa.model.repository.PatriarchalBlessingRepository
import org.valnoria.ldssa.model.repository.PlaylistRepository
import org.valnoria.ldssa.model.repository.RelatedContentRepository
import org.valnoria.ldssa.model.repository.ScreensRepository
import org.valnoria.ldssa.model.repository.StreaksRepository
import org.valnoria.ldssa.model.repository.VerseQuoteOfTheDayRepository
import org.valnoria.ldssa.model.repository.language.LanguageRepository
import org.valnoria.ldssa.shared.analytics.Analytics
import org.valnoria.ldssa.shared.model.repository.AnnotationRepository
import org.valnoria.ldssa.shared.model.repository.CatalogRepository
import org.valnoria.ldssa.shared.model.repository.ContentRepository
import org.valnoria.ldssa.shared.model.repository.CustomCollectionRepository
import org.valnoria.ldssa.shared.model.repository.DevSettingsRepository
import org.valnoria.ldssa.shared.model.repository.DownloadCatalogRepository
import org.valnoria.ldssa.shared.model.repository.SettingsRepository
import org.valnoria.ldssa.shared.model.repository.StudyPlanRepository
import org.valnoria.ldssa.shared.usecase.GetFilteredAudioVoiceTypesUseCase
import org.valnoria.ldssa.shared.util.GLBitmapFileUtil
import org.valnoria.ldssa.shared.util.GLFileUtil
import org.valnoria.ldssa.shared.util.studyplan.StudyPlanCalculator
import org.valnoria.ldssa.sync.unitprogram.UnitProgramUtil
import org.valnoria.ldssa.ui.menu.CommonMenu
import org.valnoria.ldssa.util.AnalyticsUtil
import org.valnoria.ldssa.util.AnnotatedStringUtil
import org.valnoria.ldssa.util.BannerUtil
import org.valnoria.ldssa.util.CatalogAssetsUtil
import org.valnoria.ldssa.util.ContentRenderer
import org.valnoria.ldssa.util.ContinueReadingUtil
import org.valnoria.ldssa.util.GLNetworkUtil
import org.valnoria.ldssa.util.GeneralConferenceUtil
import org.valnoria.ldssa.util.MediaUtil
import org.valnoria.ldssa.util.NavigationUtil
import org.valnoria.ldssa.util.PatriarchalBlessingContentRenderer
import org.valnoria.ldssa.util.PatriarchalBlessingUtil
import org.valnoria.ldssa.util.PlaylistUtil
import org.valnoria.ldssa.util.ShareUtil
import org.valnoria.ldssa.util.SheetMusicTextUtil
import org.valnoria.ldssa.util.StartupUtil
import org.valnoria.ldssa.util.StudyPlanUtil
import org.valnoria.ldssa.util.UriUtil
import org.valnoria.ldssa.util.search.OfflineSearchUtil
import org.valnoria.ldssa.work.WorkScheduler
import org.valnoria.media.cast.CastManager
import org.valnoria.media.model.repository.MediaLibraryPlayerRepository
import org.valnoria.media.sleeptimer.MediaLibrarySleepTimer
import org.valnoria.mobile.download.DownloadManagerHelper
import org.valnoria.ldssa.ux.about.annotationdevinfo.GetAnnotationDevInfoUiStateUseCase
import org.valnoria.ldssa.ux.about.appdetails.GetAppDetailsUiStateUseCase
import org.valnoria.ldssa.ux.about.feedback.GetSendFeedbackUiStateUseCase
import org.valnoria.ldssa.ux.annotations.aidannotation.web.GetAidAnnotationItemContentViewerUiStateUseCase
import org.valnoria.ldssa.ux.annotations.note.GetNoteEditorUiStateUseCase
import org.valnoria.ldssa.ux.catalog.directory.GetCatalogDirectoryItemsUseCase
import org.valnoria.ldssa.ux.content.directory.topiccategory.categorysubdirectory.GetContentCategorySubdirectoryUiStateUseCase
import org.valnoria.ldssa.ux.content.item.GetSidebarAnnotationUiStateUseCase
import org.valnoria.ldssa.ux.content.item.GetSidebarAssociatedImageUiStateUseCase
import org.valnoria.ldssa.ux.content.item.GetSidebarAssociatedVideoUiStateUseCase
import org.valnoria.ldssa.ux.content.item.GetSidebarRelatedContentItemUiStateUseCase
import org.valnoria.ldssa.ux.content.item.sidebar.relatedcontent.GetSidebarRelatedContentUiStateUseCase
import org.valnoria.ldssa.ux.content.item.GetSidebarUriContentUiStateUseCase
import org.valnoria.ldssa.ux.content.item.GetStudyPlanMediaItemsUseCase
import org.valnoria.ldssa.ux.help.GetHelpUiStateUseCase
import org.valnoria.ldssa.ux.home.cards.eldersquorumlessontopic.UnitSelectDialogUtil
import org.valnoria.ldssa.ux.home.unitprogram.GetUnitProgramSacramentMeetingUiStateUseCase
import org.valnoria.ldssa.ux.image.GetImageViewerUiStateUseCase
import org.valnoria.ldssa.ux.imageoftheweek.imageoftheweekdetails.GetImageOfTheWeekDetailsUiStateUseCase
import org.valnoria.ldssa.ux.imageoftheweek.recentimages.GetRecentImagesUiStateUseCase
import org.valnoria.ldssa.ux.imageoftheweek.shareimage.GetShareImageUiStateUseCase
import org.valnoria.ldssa.ux.locations.bookmarks.GetBookmarksUiStateUseCase
import org.valnoria.ldssa.ux.locations.history.GetHistoryUiStateUseCase
import org.valnoria.ldssa.ux.patriarchalblessing.patriarchalblessinglist.GetPatriarchalBlessingListUiStateUseCase
import org.valnoria.ldssa.ux.playlist.playlist.GetPlaylistItemUiDataUseCase
import org.valnoria.ldssa.ux.unitprogram.eqrslessonadmin.eqrslessonbrowseradmin.GetEQRSLessonAdminBrowserUiStateUseCase
import org.valnoria.ldssa.ux.unitprogram.eqrslessonadmin.eqrslessonbrowseradmin.other.GetEQRSLessonAdminOtherItemsUiStateUseCase
import org.valnoria.ldssa.ux.unitprogram.sacramentmeetingmusicselection.topic.GetSacramentMeetingMusicTopicUiStateUseCase
import org.valnoria.ldssa.ux.home.cards.banner.GetBannerCardUiStateUseCase
import org.valnoria.ldssa.ux.home.unitprogram.GetUnitProgramEldersQuorumLessonTopicUiStateUseCase
import org.valnoria.ldssa.ux.home.unitprogram.GetUnitProgramReliefSocietyLessonTopicUiStateUseCase
import org.valnoria.ldssa.ux.home.unitprogram.GetUnitProgramUiStateUseCase
import org.valnoria.ldsaccount.okta.AuthenticationManager
import org.valnoria.ldssa.model.repository.HistoryRepository
import org.valnoria.ldssa.model.repository.NavigationRepository
import org.valnoria.ldssa.shared.util.CitationUtil
import org.valnoria.ldssa.util.ComeFollowMeUtil
import org.valnoria.ldssa.util.ContentParagraphUtil
import org.valnoria.ldssa.util.GLFeedbackUtil

/**
 * View-model component: holds one switching provider per view model (indexed by id) and
 * builds the use cases those view models need from the singleton component's bindings.
 */
class `DaggerApp_HiltComponents_SingletonC$ViewModelCImpl`(
    @JvmField val singletonCImpl: `DaggerApp_HiltComponents_SingletonC$SingletonCImpl`,
    activityRetainedCImpl: `DaggerApp_HiltComponents_SingletonC$ActivityRetainedCImpl`,
    @JvmField val savedStateHandle: SavedStateHandle,
) : HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent, ViewModelComponent {
  /**
   * Id 0. Each provider field receives this component while the constructor is still running, so
   * fields declared further down are still null at that moment. Any code that read those fields
   * from a provider's constructor would see null, so they may only be read once get() is called.
   * getHiltViewModelMap registers this provider for AboutViewModel in ux.about.
   */
  @JvmField val aboutViewModelProvider =
      `DaggerApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider`<Any>(singletonCImpl, this, 0)

  /**
   * Id 1. getHiltViewModelMap hands it out for AiSearchAssistantHistoryViewModel in
   * ux.aisearchassistant.history.
   */
  @JvmField val aiSearchAssistantHistoryViewModelProvider =
      `DaggerApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider`<Any>(singletonCImpl, this, 1)

  /**
   * Id 2, mapped to AiSearchAssistantViewModel, one package above the history view model.
   */
  @JvmField val aiSearchAssistantViewModelProvider =
      `DaggerApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider`<Any>(singletonCImpl, this, 2)

  /**
   * Id 3, mapped to AidAnnotationItemContentViewerViewModel under
   * ux.annotations.aidannotation.web.
   */
  @JvmField val aidAnnotationItemContentViewerViewModelProvider =
      `DaggerApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider`<Any>(singletonCImpl, this, 3)

  /**
   * Id 4, mapped to AllAnnotationsViewModel in ux.annotations.allannotations.
   */
  @JvmField val allAnnotationsViewModelProvider =
      `DaggerApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider`<Any>(singletonCImpl, this, 4)

  /**
   * Id 5, mapped to AnnotationDevInfoViewModel, whose key sits under ux.about rather than
   * ux.annotations.
   */
  @JvmField val annotationDevInfoViewModelProvider =
      `DaggerApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider`<Any>(singletonCImpl, this, 5)

  /**
   * Id 6, mapped to AppDetailsViewModel in ux.about.appdetails.
   */
  @JvmField val appDetailsViewModelProvider =
      `DaggerApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider`<Any>(singletonCImpl, this, 6)

  /**
   * Id 7, mapped to AppDevInfoViewModel in ux.about.appdevinfo.
   */
  @JvmField val appDevInfoViewModelProvider =
      `DaggerApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider`<Any>(singletonCImpl, this, 7)

  /**
   * Id 8, mapped to AudioSettingsViewModel in ux.settings.audio.
   */
  @JvmField val audioSettingsViewModelProvider =
      `DaggerApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider`<Any>(singletonCImpl, this, 8)

  /**
   * Id 9, mapped to BookmarksViewModel in ux.locations.bookmarks.
   */
  @JvmField val bookmarksViewModelProvider =
      `DaggerApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider`<Any>(singletonCImpl, this, 9)

  /**
   * Id 10, mapped to CatalogBrowserComposeCatalogViewModel in
   * ux.catalog.browsecompose.library.catalog.
   */
  @JvmField val catalogBrowserComposeCatalogViewModelProvider =
      `DaggerApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider`<Any>(singletonCImpl, this, 10)

  /**
   * Id 11, mapped to CatalogBrowserComposeContentViewModel in the sibling library.content package.
   */
  @JvmField val catalogBrowserComposeContentViewModelProvider =
      `DaggerApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider`<Any>(singletonCImpl, this, 11)

  /**
   * Id 12, mapped to CatalogBrowserComposeCustomCollectionViewModel in library.customcollection.
   */
  @JvmField val catalogBrowserComposeCustomCollectionViewModelProvider =
      `DaggerApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider`<Any>(singletonCImpl, this, 12)

  /**
   * Id 13, mapped to CatalogBrowserComposeSearchViewModel in ux.catalog.browsecompose.search.
   */
  @JvmField val catalogBrowserComposeSearchViewModelProvider =
      `DaggerApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider`<Any>(singletonCImpl, this, 13)

  /**
   * Id 14, mapped to CatalogDirectoryViewModel in ux.catalog.directory.
   */
  @JvmField val catalogDirectoryViewModelProvider =
      `DaggerApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider`<Any>(singletonCImpl, this, 14)

  /**
   * Id 15, mapped to CatalogViewModel directly in ux.catalog.
   */
  @JvmField val catalogViewModelProvider =
      `DaggerApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider`<Any>(singletonCImpl, this, 15)

  /**
   * Id 16, mapped to ComeFollowMeItemsViewModel in ux.comefollowmeitems.
   */
  @JvmField val comeFollowMeItemsViewModelProvider =
      `DaggerApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider`<Any>(singletonCImpl, this, 16)

  /**
   * Id 17, mapped to ConferenceSubdirectoryViewModel in
   * ux.catalog.conference.conferencesubdirectory.
   */
  @JvmField val conferenceSubdirectoryViewModelProvider =
      `DaggerApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider`<Any>(singletonCImpl, this, 17)

  /**
   * Id 18, mapped to ContentCategorySubdirectoryViewModel under
   * ux.content.directory.topiccategory.categorysubdirectory.
   */
  @JvmField val contentCategorySubdirectoryViewModelProvider =
      `DaggerApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider`<Any>(singletonCImpl, this, 18)

  /**
   * Id 19, mapped to ContentDirectoryCategoryChildViewModel in ux.content.directory.category.
   */
  @JvmField val contentDirectoryCategoryChildViewModelProvider =
      `DaggerApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider`<Any>(singletonCImpl, this, 19)

  /**
   * Id 20, mapped to ContentDirectoryItemsViewModel in ux.content.directory.
   */
  @JvmField val contentDirectoryItemsViewModelProvider =
      `DaggerApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider`<Any>(singletonCImpl, this, 20)

  /**
   * Id 21, mapped to ContentDirectoryMusic123ViewModel, the first of three view models in
   * ux.content.directory.music.
   */
  @JvmField val contentDirectoryMusic123ViewModelProvider =
      `DaggerApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider`<Any>(singletonCImpl, this, 21)

  /**
   * Id 22, mapped to ContentDirectoryMusicAbcViewModel in the same music package.
   */
  @JvmField val contentDirectoryMusicAbcViewModelProvider =
      `DaggerApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider`<Any>(singletonCImpl, this, 22)

  /**
   * Id 23, mapped to ContentDirectoryMusicChildViewModel, the third music directory view model.
   */
  @JvmField val contentDirectoryMusicChildViewModelProvider =
      `DaggerApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider`<Any>(singletonCImpl, this, 23)

  /**
   * Id 24, mapped to ContentDirectoryTopicCategoryViewModel in ux.content.directory.topiccategory.
   */
  @JvmField val contentDirectoryTopicCategoryViewModelProvider =
      `DaggerApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider`<Any>(singletonCImpl, this, 24)

  /**
   * Id 25, mapped to ContentDirectoryViewModel, whose key is in ux.content rather than
   * ux.content.directory.
   */
  @JvmField val contentDirectoryViewModelProvider =
      `DaggerApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider`<Any>(singletonCImpl, this, 25)

  /**
   * Id 26, mapped to ContentSourceViewModel in ux.content.item.source.
   */
  @JvmField val contentSourceViewModelProvider =
      `DaggerApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider`<Any>(singletonCImpl, this, 26)

  /**
   * Id 27, mapped to ContentTopicSubdirectoryViewModel in
   * ux.content.directory.topiccategory.topicsubdirectory.
   */
  @JvmField val contentTopicSubdirectoryViewModelProvider =
      `DaggerApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider`<Any>(singletonCImpl, this, 27)

  /**
   * Id 28, mapped to ContentViewModel in ux.content.item.
   */
  @JvmField val contentViewModelProvider =
      `DaggerApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider`<Any>(singletonCImpl, this, 28)

  /**
   * Id 29, mapped to CustomCollectionDirectoryViewModel in ux.customcollection.items.
   */
  @JvmField val customCollectionDirectoryViewModelProvider =
      `DaggerApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider`<Any>(singletonCImpl, this, 29)

  /**
   * Id 30, mapped to CustomCollectionsViewModel in ux.customcollection.collections.
   */
  @JvmField val customCollectionsViewModelProvider =
      `DaggerApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider`<Any>(singletonCImpl, this, 30)

  /**
   * Id 31, mapped to DevAnnotationSettingsViewModel. Ids 31 to 46 are sixteen developer-settings
   * view models, and all their keys are in ux.settings.dev.
   */
  @JvmField val devAnnotationSettingsViewModelProvider =
      `DaggerApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider`<Any>(singletonCImpl, this, 31)

  /**
   * Id 32, mapped to DevAuthenticationSettingsViewModel in ux.settings.dev.
   */
  @JvmField val devAuthenticationSettingsViewModelProvider =
      `DaggerApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider`<Any>(singletonCImpl, this, 32)

  /**
   * Id 33, mapped to DevBannerSettingsViewModel in ux.settings.dev.
   */
  @JvmField val devBannerSettingsViewModelProvider =
      `DaggerApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider`<Any>(singletonCImpl, this, 33)

  /**
   * Id 34, mapped to DevComeFollowMeSettingsViewModel in ux.settings.dev.
   */
  @JvmField val devComeFollowMeSettingsViewModelProvider =
      `DaggerApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider`<Any>(singletonCImpl, this, 34)

  /**
   * Id 35, mapped to DevContentSettingsViewModel in ux.settings.dev.
   */
  @JvmField val devContentSettingsViewModelProvider =
      `DaggerApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider`<Any>(singletonCImpl, this, 35)

  /**
   * Id 36, mapped to DevEnvironmentSettingsViewModel in ux.settings.dev.
   */
  @JvmField val devEnvironmentSettingsViewModelProvider =
      `DaggerApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider`<Any>(singletonCImpl, this, 36)

  /**
   * Id 37, mapped to DevImageOfTheWeekSettingsViewModel in ux.settings.dev.
   */
  @JvmField val devImageOfTheWeekSettingsViewModelProvider =
      `DaggerApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider`<Any>(singletonCImpl, this, 37)

  /**
   * Id 38, mapped to DevImagesSettingsViewModel in ux.settings.dev.
   */
  @JvmField val devImagesSettingsViewModelProvider =
      `DaggerApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider`<Any>(singletonCImpl, this, 38)

  /**
   * Id 39, mapped to DevLiteOtherSettingsViewModel in ux.settings.dev.
   */
  @JvmField val devLiteOtherSettingsViewModelProvider =
      `DaggerApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider`<Any>(singletonCImpl, this, 39)

  /**
   * Id 40, mapped to DevNoteEditorSettingsViewModel in ux.settings.dev.
   */
  @JvmField val devNoteEditorSettingsViewModelProvider =
      `DaggerApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider`<Any>(singletonCImpl, this, 40)

  /**
   * Id 41, mapped to DevNotificationSettingsViewModel in ux.settings.dev.
   */
  @JvmField val devNotificationSettingsViewModelProvider =
      `DaggerApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider`<Any>(singletonCImpl, this, 41)

  /**
   * Id 42, mapped to DevOtherSettingsViewModel in ux.settings.dev.
   */
  @JvmField val devOtherSettingsViewModelProvider =
      `DaggerApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider`<Any>(singletonCImpl, this, 42)

  /**
   * Id 43, mapped to DevPreviewsSettingsViewModel in ux.settings.dev.
   */
  @JvmField val devPreviewsSettingsViewModelProvider =
      `DaggerApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider`<Any>(singletonCImpl, this, 43)

  /**
   * Id 44, mapped to DevSearchSettingsViewModel in ux.settings.dev.
   */
  @JvmField val devSearchSettingsViewModelProvider =
      `DaggerApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider`<Any>(singletonCImpl, this, 44)

  /**
   * Id 45, mapped to DevUnitProgramSettingsViewModel in ux.settings.dev.
   */
  @JvmField val devUnitProgramSettingsViewModelProvider =
      `DaggerApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider`<Any>(singletonCImpl, this, 45)

  /**
   * Id 46, the last developer-settings slot, mapped to DevVersionsSettingsViewModel.
   */
  @JvmField val devVersionsSettingsViewModelProvider =
      `DaggerApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider`<Any>(singletonCImpl, this, 46)

  /**
   * Id 47, mapped to DownloadedMediaItemsViewModel in ux.downloadedmedia.items.
   */
  @JvmField val downloadedMediaItemsViewModelProvider =
      `DaggerApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider`<Any>(singletonCImpl, this, 47)

  /**
   * Id 48, mapped to DownloadedMediaViewModel in ux.downloadedmedia.
   */
  @JvmField val downloadedMediaViewModelProvider =
      `DaggerApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider`<Any>(singletonCImpl, this, 48)

  /**
   * Id 49, mapped to EQRSLessonAdminBrowserOtherItemsScreenViewModel in
   * ux.unitprogram.eqrslessonadmin.eqrslessonbrowseradmin.other. The field name lowercases only
   * its first letter.
   */
  @JvmField val eQRSLessonAdminBrowserOtherItemsScreenViewModelProvider =
      `DaggerApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider`<Any>(singletonCImpl, this, 49)

  /**
   * Id 50, mapped to EQRSLessonAdminBrowserViewModel in the eqrslessonbrowseradmin package.
   */
  @JvmField val eQRSLessonAdminBrowserViewModelProvider =
      `DaggerApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider`<Any>(singletonCImpl, this, 50)

  /**
   * Id 51, mapped to EQRSLessonAdminViewModel in ux.unitprogram.eqrslessonadmin.
   */
  @JvmField val eQRSLessonAdminViewModelProvider =
      `DaggerApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider`<Any>(singletonCImpl, this, 51)

  /**
   * Id 52, mapped to EditPlaylistViewModel in ux.playlist.editplaylist.
   */
  @JvmField val editPlaylistViewModelProvider =
      `DaggerApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider`<Any>(singletonCImpl, this, 52)

  /**
   * Id 53, mapped to EldersQuorumAndReliefSocietyLessonViewAllViewModel in
   * ux.unitprogram.eldersquorumandreliefsocietylessonviewall.
   */
  @JvmField val eldersQuorumAndReliefSocietyLessonViewAllViewModelProvider =
      `DaggerApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider`<Any>(singletonCImpl, this, 53)

  /**
   * Id 54, mapped to EldersQuorumAndReliefSocietyLessonViewSingleViewModel. Its package name ends
   * in viewsingleweek, while the class name ends in ViewSingle.
   */
  @JvmField val eldersQuorumAndReliefSocietyLessonViewSingleViewModelProvider =
      `DaggerApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider`<Any>(singletonCImpl, this, 54)

  /**
   * Id 55, mapped to FeaturedStudyPlanDetailsViewModel in
   * ux.studyplans.featuredstudyplans.featuredstudyplandetails.
   */
  @JvmField val featuredStudyPlanDetailsViewModelProvider =
      `DaggerApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider`<Any>(singletonCImpl, this, 55)

  /**
   * Id 56, mapped to FeaturedStudyPlansViewModel in ux.studyplans.featuredstudyplans.
   */
  @JvmField val featuredStudyPlansViewModelProvider =
      `DaggerApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider`<Any>(singletonCImpl, this, 56)

  /**
   * Id 57, mapped to FolderItemsReorderViewModel in ux.annotations.folders.items.reorder.
   */
  @JvmField val folderItemsReorderViewModelProvider =
      `DaggerApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider`<Any>(singletonCImpl, this, 57)

  /**
   * Id 58, mapped to FolderItemsViewModel in ux.annotations.folders.items.
   */
  @JvmField val folderItemsViewModelProvider =
      `DaggerApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider`<Any>(singletonCImpl, this, 58)

  /**
   * Id 59, mapped to FoldersViewModel in ux.annotations.folders.
   */
  @JvmField val foldersViewModelProvider =
      `DaggerApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider`<Any>(singletonCImpl, this, 59)

  /**
   * Id 60, mapped to HelpSearchViewModel in ux.helptips.helptipssearch.
   */
  @JvmField val helpSearchViewModelProvider =
      `DaggerApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider`<Any>(singletonCImpl, this, 60)

  /**
   * Id 61, mapped to HelpTipPagerViewModel in ux.helptips.helptipspager.
   */
  @JvmField val helpTipPagerViewModelProvider =
      `DaggerApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider`<Any>(singletonCImpl, this, 61)

  /**
   * Id 62, mapped to HelpViewModel in ux.helptips.
   */
  @JvmField val helpViewModelProvider =
      `DaggerApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider`<Any>(singletonCImpl, this, 62)

  /**
   * Id 63, mapped to HistoryViewModel in ux.locations.history.
   */
  @JvmField val historyViewModelProvider =
      `DaggerApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider`<Any>(singletonCImpl, this, 63)

  /**
   * Id 64, mapped to HomeEditViewModel in ux.home.homeedit.
   */
  @JvmField val homeEditViewModelProvider =
      `DaggerApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider`<Any>(singletonCImpl, this, 64)

  /**
   * Id 65, mapped to HomeViewModel in ux.home.
   */
  @JvmField val homeViewModelProvider =
      `DaggerApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider`<Any>(singletonCImpl, this, 65)

  /**
   * Id 66, mapped to ImageOfTheWeekDetailsViewModel in ux.imageoftheweek.imageoftheweekdetails.
   */
  @JvmField val imageOfTheWeekDetailsViewModelProvider =
      `DaggerApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider`<Any>(singletonCImpl, this, 66)

  /**
   * Id 67, mapped to ImageViewerViewModel in ux.image.
   */
  @JvmField val imageViewerViewModelProvider =
      `DaggerApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider`<Any>(singletonCImpl, this, 67)

  /**
   * Id 68, mapped to LanguageSelectionViewModel in ux.language.
   */
  @JvmField val languageSelectionViewModelProvider =
      `DaggerApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider`<Any>(singletonCImpl, this, 68)

  /**
   * Id 69, mapped to LinkDialogViewModel in ui.compose.dialog, the only key in the plain map
   * outside the ux packages.
   */
  @JvmField val linkDialogViewModelProvider =
      `DaggerApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider`<Any>(singletonCImpl, this, 69)

  /**
   * Id 70, mapped to MainViewModel in ux.main.
   */
  @JvmField val mainViewModelProvider =
      `DaggerApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider`<Any>(singletonCImpl, this, 70)

  /**
   * Id 71, mapped to MusicAccompanistViewModel in ux.content.item.accompanist.
   */
  @JvmField val musicAccompanistViewModelProvider =
      `DaggerApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider`<Any>(singletonCImpl, this, 71)

  /**
   * Id 72, mapped to MyCompletedPlansChildViewModel in ux.studyplans.plans.completedplans.
   */
  @JvmField val myCompletedPlansChildViewModelProvider =
      `DaggerApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider`<Any>(singletonCImpl, this, 72)

  /**
   * Id 73, mapped to MyStudyPlansChildViewModel in ux.studyplans.plans.mystudyplans.
   */
  @JvmField val myStudyPlansChildViewModelProvider =
      `DaggerApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider`<Any>(singletonCImpl, this, 73)

  /**
   * Id 74, mapped to NavResultViewModel, whose key sits in ux.catalog.browsecompose.
   */
  @JvmField val navResultViewModelProvider =
      `DaggerApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider`<Any>(singletonCImpl, this, 74)

  /**
   * Id 75, mapped to NewContentViewModel in ux.settings.notifications.newcontent.
   */
  @JvmField val newContentViewModelProvider =
      `DaggerApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider`<Any>(singletonCImpl, this, 75)

  /**
   * Id 76, mapped to NoteEditorScreenViewModel in ux.annotations.note. The dialog form,
   * NoteEditorDialogViewModel, goes through the assisted map as id 109.
   */
  @JvmField val noteEditorScreenViewModelProvider =
      `DaggerApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider`<Any>(singletonCImpl, this, 76)

  /**
   * Id 77, mapped to NotificationsViewModel in ux.settings.notifications.
   */
  @JvmField val notificationsViewModelProvider =
      `DaggerApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider`<Any>(singletonCImpl, this, 77)

  /**
   * Id 78, mapped to PatriarchalBlessingListViewModel in
   * ux.patriarchalblessing.patriarchalblessinglist.
   */
  @JvmField val patriarchalBlessingListViewModelProvider =
      `DaggerApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider`<Any>(singletonCImpl, this, 78)

  /**
   * Id 79, mapped to PatriarchalBlessingPdfViewerViewModel in ux.patriarchalblessing.pdfviewer.
   */
  @JvmField val patriarchalBlessingPdfViewerViewModelProvider =
      `DaggerApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider`<Any>(singletonCImpl, this, 79)

  /**
   * Id 80, mapped to PatriarchalBlessingTextViewerViewModel in ux.patriarchalblessing.textviewer.
   */
  @JvmField val patriarchalBlessingTextViewerViewModelProvider =
      `DaggerApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider`<Any>(singletonCImpl, this, 80)

  /**
   * Id 81, mapped to PlaylistPreviewViewModel in ux.playlist.playlistpreview.
   */
  @JvmField val playlistPreviewViewModelProvider =
      `DaggerApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider`<Any>(singletonCImpl, this, 81)

  /**
   * Id 82, mapped to PlaylistViewModel in ux.playlist.playlist.
   */
  @JvmField val playlistViewModelProvider =
      `DaggerApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider`<Any>(singletonCImpl, this, 82)

  /**
   * Id 83, mapped to PlaylistsViewModel in ux.playlist.playlists.
   */
  @JvmField val playlistsViewModelProvider =
      `DaggerApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider`<Any>(singletonCImpl, this, 83)

  /**
   * Id 84, mapped to RecentImagesViewModel in ux.imageoftheweek.recentimages.
   */
  @JvmField val recentImagesViewModelProvider =
      `DaggerApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider`<Any>(singletonCImpl, this, 84)

  /**
   * Id 85, mapped to SacramentMeetingHymnsViewAllViewModel in
   * ux.unitprogram.sacramentmeetinghymnsviewall.
   */
  @JvmField val sacramentMeetingHymnsViewAllViewModelProvider =
      `DaggerApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider`<Any>(singletonCImpl, this, 85)

  /**
   * Id 86, mapped to SacramentMeetingMusicAdminViewModel in
   * ux.unitprogram.sacramentmeetingmusicselection.
   */
  @JvmField val sacramentMeetingMusicAdminViewModelProvider =
      `DaggerApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider`<Any>(singletonCImpl, this, 86)

  /**
   * Id 87, mapped to SacramentMeetingMusicSourceSelectionViewModel, one package below the music
   * admin view model.
   */
  @JvmField val sacramentMeetingMusicSourceSelectionViewModelProvider =
      `DaggerApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider`<Any>(singletonCImpl, this, 87)

  /**
   * Id 88, mapped to SacramentMeetingMusicTopicViewModel in the
   * sacramentmeetingmusicselection.topic package.
   */
  @JvmField val sacramentMeetingMusicTopicViewModelProvider =
      `DaggerApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider`<Any>(singletonCImpl, this, 88)

  /**
   * Id 89, mapped to ScreensViewModel in ux.locations.screens.
   */
  @JvmField val screensViewModelProvider =
      `DaggerApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider`<Any>(singletonCImpl, this, 89)

  /**
   * Id 90, mapped to SearchViewModel in ux.search.
   */
  @JvmField val searchViewModelProvider =
      `DaggerApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider`<Any>(singletonCImpl, this, 90)

  /**
   * Id 91, mapped to SelectCustomCollectionViewModel in ux.customcollection.selectcollection.
   */
  @JvmField val selectCustomCollectionViewModelProvider =
      `DaggerApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider`<Any>(singletonCImpl, this, 91)

  /**
   * Id 92, mapped to SendFeedbackViewModel in ux.about.feedback.
   */
  @JvmField val sendFeedbackViewModelProvider =
      `DaggerApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider`<Any>(singletonCImpl, this, 92)

  /**
   * Id 93, mapped to SettingsViewModel in ux.settings.
   */
  @JvmField val settingsViewModelProvider =
      `DaggerApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider`<Any>(singletonCImpl, this, 93)

  /**
   * Id 94, mapped to ShareImageViewModel in ux.imageoftheweek.shareimage.
   */
  @JvmField val shareImageViewModelProvider =
      `DaggerApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider`<Any>(singletonCImpl, this, 94)

  /**
   * Id 95, mapped to SingleAnnotationViewModel in ux.annotations.singleannotation.
   */
  @JvmField val singleAnnotationViewModelProvider =
      `DaggerApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider`<Any>(singletonCImpl, this, 95)

  /**
   * Id 96, mapped to SpeakerCatalogSubdirectoryViewModel in
   * ux.catalog.conference.speakerdirectory.
   */
  @JvmField val speakerCatalogSubdirectoryViewModelProvider =
      `DaggerApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider`<Any>(singletonCImpl, this, 96)

  /**
   * Id 97, mapped to StudyPlanItemsViewModel in ux.studyplans.items.
   */
  @JvmField val studyPlanItemsViewModelProvider =
      `DaggerApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider`<Any>(singletonCImpl, this, 97)

  /**
   * Id 98, mapped to StudyPlanWizardViewModel in ux.studyplans.wizard.
   */
  @JvmField val studyPlanWizardViewModelProvider =
      `DaggerApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider`<Any>(singletonCImpl, this, 98)

  /**
   * Id 99, mapped to StudyPlansViewModel in ux.studyplans.plans.
   */
  @JvmField val studyPlansViewModelProvider =
      `DaggerApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider`<Any>(singletonCImpl, this, 99)

  /**
   * Id 100, mapped to TagItemsReorderViewModel in ux.annotations.tags.items.reorder.
   */
  @JvmField val tagItemsReorderViewModelProvider =
      `DaggerApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider`<Any>(singletonCImpl, this, 100)

  /**
   * Id 101, mapped to TagItemsViewModel in ux.annotations.tags.items.
   */
  @JvmField val tagItemsViewModelProvider =
      `DaggerApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider`<Any>(singletonCImpl, this, 101)

  /**
   * Id 102, mapped to TagsViewModel in ux.annotations.tags.
   */
  @JvmField val tagsViewModelProvider =
      `DaggerApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider`<Any>(singletonCImpl, this, 102)

  /**
   * Id 103, mapped to TopicCatalogSubdirectoryViewModel in ux.catalog.conference.topicdirectory.
   */
  @JvmField val topicCatalogSubdirectoryViewModelProvider =
      `DaggerApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider`<Any>(singletonCImpl, this, 103)

  /**
   * Id 104, mapped to VideoPlayerViewModel in ux.video. Ids 0 through 104 give 105 plain entries,
   * which matches the expected size passed to the map builder. A new view model needs a new field,
   * a fresh id and a map entry. A repeated class-name key makes buildOrThrow throw.
   */
  @JvmField val videoPlayerViewModelProvider =
      `DaggerApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider`<Any>(singletonCImpl, this, 104)

  /**
   * Id 105. Unlike the plain providers, this one is wrapped in SingleCheck.provider, so the
   * factory from the first get() is kept and returned by later calls. Each rebuild of the assisted
   * map therefore reuses it. getHiltViewModelAssistedMap registers it for
   * ContentItemMusicXmlViewModel in ux.content.item.musicxml.
   */
  @JvmField val contentItemMusicXmlViewModelFactoryProvider: Provider<*> =
      SingleCheck.provider(`DaggerApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider`<Any>(singletonCImpl, this, 105))

  /**
   * Id 106, cached by SingleCheck and registered for ContentItemPdfViewModel in
   * ux.content.item.pdf. The declared type is Provider<*>, so the assisted map receives the
   * factory as Any, and Hilt must cast it.
   */
  @JvmField val contentItemPdfViewModelFactoryProvider: Provider<*> =
      SingleCheck.provider(`DaggerApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider`<Any>(singletonCImpl, this, 106))

  /**
   * Id 107, cached by SingleCheck and registered for ContentViewerViewModel in
   * ux.content.item.web.
   */
  @JvmField val contentViewerViewModelFactoryProvider: Provider<*> =
      SingleCheck.provider(`DaggerApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider`<Any>(singletonCImpl, this, 107))

  /**
   * Id 108, cached by SingleCheck and registered for FolderSelectionDialogViewModel in
   * ui.compose.dialog.
   */
  @JvmField val folderSelectionDialogViewModelFactoryProvider: Provider<*> =
      SingleCheck.provider(`DaggerApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider`<Any>(singletonCImpl, this, 108))

  /**
   * Id 109, cached by SingleCheck and registered for NoteEditorDialogViewModel in
   * ui.noteeditordialog.
   */
  @JvmField val noteEditorDialogViewModelFactoryProvider: Provider<*> =
      SingleCheck.provider(`DaggerApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider`<Any>(singletonCImpl, this, 109))

  /**
   * Id 110, the last of six assisted slots, matching the expected size of 6 in the assisted map.
   * It is registered for TagSelectionDialogViewModel. If this provider ever yields null, the !!
   * there throws while the map is being built.
   */
  @JvmField val tagSelectionDialogViewModelFactoryProvider: Provider<*> =
      SingleCheck.provider(`DaggerApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider`<Any>(singletonCImpl, this, 110))

  /**
   * Hilt's view-model factory looks a requested class up here by name and builds the view model
   * through its switching provider.
   */
  @Suppress("UNCHECKED_CAST")
  override fun getHiltViewModelMap(): Map<Class<*>, javax.inject.Provider<ViewModel>> =
      LazyClassKeyMap.of(
        ImmutableMap.builderWithExpectedSize<String, javax.inject.Provider<ViewModel>>(105)
          .put("org.valnoria.ldssa.ux.about.AboutViewModel", aboutViewModelProvider as javax.inject.Provider<ViewModel>)
          .put("org.valnoria.ldssa.ux.aisearchassistant.history.AiSearchAssistantHistoryViewModel", aiSearchAssistantHistoryViewModelProvider as javax.inject.Provider<ViewModel>)
          .put("org.valnoria.ldssa.ux.aisearchassistant.AiSearchAssistantViewModel", aiSearchAssistantViewModelProvider as javax.inject.Provider<ViewModel>)
          .put("org.valnoria.ldssa.ux.annotations.aidannotation.web.AidAnnotationItemContentViewerViewModel", aidAnnotationItemContentViewerViewModelProvider as javax.inject.Provider<ViewModel>)
          .put("org.valnoria.ldssa.ux.annotations.allannotations.AllAnnotationsViewModel", allAnnotationsViewModelProvider as javax.inject.Provider<ViewModel>)
          .put("org.valnoria.ldssa.ux.about.annotationdevinfo.AnnotationDevInfoViewModel", annotationDevInfoViewModelProvider as javax.inject.Provider<ViewModel>)
          .put("org.valnoria.ldssa.ux.about.appdetails.AppDetailsViewModel", appDetailsViewModelProvider as javax.inject.Provider<ViewModel>)
          .put("org.valnoria.ldssa.ux.about.appdevinfo.AppDevInfoViewModel", appDevInfoViewModelProvider as javax.inject.Provider<ViewModel>)
          .put("org.valnoria.ldssa.ux.settings.audio.AudioSettingsViewModel", audioSettingsViewModelProvider as javax.inject.Provider<ViewModel>)
          .put("org.valnoria.ldssa.ux.locations.bookmarks.BookmarksViewModel", bookmarksViewModelProvider as javax.inject.Provider<ViewModel>)
          .put("org.valnoria.ldssa.ux.catalog.browsecompose.library.catalog.CatalogBrowserComposeCatalogViewModel", catalogBrowserComposeCatalogViewModelProvider as javax.inject.Provider<ViewModel>)
          .put("org.valnoria.ldssa.ux.catalog.browsecompose.library.content.CatalogBrowserComposeContentViewModel", catalogBrowserComposeContentViewModelProvider as javax.inject.Provider<ViewModel>)
          .put("org.valnoria.ldssa.ux.catalog.browsecompose.library.customcollection.CatalogBrowserComposeCustomCollectionViewModel", catalogBrowserComposeCustomCollectionViewModelProvider as javax.inject.Provider<ViewModel>)
          .put("org.valnoria.ldssa.ux.catalog.browsecompose.search.CatalogBrowserComposeSearchViewModel", catalogBrowserComposeSearchViewModelProvider as javax.inject.Provider<ViewModel>)
          .put("org.valnoria.ldssa.ux.catalog.directory.CatalogDirectoryViewModel", catalogDirectoryViewModelProvider as javax.inject.Provider<ViewModel>)
          .put("org.valnoria.ldssa.ux.catalog.CatalogViewModel", catalogViewModelProvider as javax.inject.Provider<ViewModel>)
          .put("org.valnoria.ldssa.ux.comefollowmeitems.ComeFollowMeItemsViewModel", comeFollowMeItemsViewModelProvider as javax.inject.Provider<ViewModel>)
          .put("org.valnoria.ldssa.ux.catalog.conference.conferencesubdirectory.ConferenceSubdirectoryViewModel", conferenceSubdirectoryViewModelProvider as javax.inject.Provider<ViewModel>)
          .put("org.valnoria.ldssa.ux.content.directory.topiccategory.categorysubdirectory.ContentCategorySubdirectoryViewModel", contentCategorySubdirectoryViewModelProvider as javax.inject.Provider<ViewModel>)
          .put("org.valnoria.ldssa.ux.content.directory.category.ContentDirectoryCategoryChildViewModel", contentDirectoryCategoryChildViewModelProvider as javax.inject.Provider<ViewModel>)
          .put("org.valnoria.ldssa.ux.content.directory.ContentDirectoryItemsViewModel", contentDirectoryItemsViewModelProvider as javax.inject.Provider<ViewModel>)
          .put("org.valnoria.ldssa.ux.content.directory.music.ContentDirectoryMusic123ViewModel", contentDirectoryMusic123ViewModelProvider as javax.inject.Provider<ViewModel>)
          .put("org.valnoria.ldssa.ux.content.directory.music.ContentDirectoryMusicAbcViewModel", contentDirectoryMusicAbcViewModelProvider as javax.inject.Provider<ViewModel>)
          .put("org.valnoria.ldssa.ux.content.directory.music.ContentDirectoryMusicChildViewModel", contentDirectoryMusicChildViewModelProvider as javax.inject.Provider<ViewModel>)
          .put("org.valnoria.ldssa.ux.content.directory.topiccategory.ContentDirectoryTopicCategoryViewModel", contentDirectoryTopicCategoryViewModelProvider as javax.inject.Provider<ViewModel>)
          .put("org.valnoria.ldssa.ux.content.ContentDirectoryViewModel", contentDirectoryViewModelProvider as javax.inject.Provider<ViewModel>)
          .put("org.valnoria.ldssa.ux.content.item.source.ContentSourceViewModel", contentSourceViewModelProvider as javax.inject.Provider<ViewModel>)
          .put("org.valnoria.ldssa.ux.content.directory.topiccategory.topicsubdirectory.ContentTopicSubdirectoryViewModel", contentTopicSubdirectoryViewModelProvider as javax.inject.Provider<ViewModel>)
          .put("org.valnoria.ldssa.ux.content.item.ContentViewModel", contentViewModelProvider as javax.inject.Provider<ViewModel>)
          .put("org.valnoria.ldssa.ux.customcollection.items.CustomCollectionDirectoryViewModel", customCollectionDirectoryViewModelProvider as javax.inject.Provider<ViewModel>)
          .put("org.valnoria.ldssa.ux.customcollection.collections.CustomCollectionsViewModel", customCollectionsViewModelProvider as javax.inject.Provider<ViewModel>)
          .put("org.valnoria.ldssa.ux.settings.dev.DevAnnotationSettingsViewModel", devAnnotationSettingsViewModelProvider as javax.inject.Provider<ViewModel>)
          .put("org.valnoria.ldssa.ux.settings.dev.DevAuthenticationSettingsViewModel", devAuthenticationSettingsViewModelProvider as javax.inject.Provider<ViewModel>)
          .put("org.valnoria.ldssa.ux.settings.dev.DevBannerSettingsViewModel", devBannerSettingsViewModelProvider as javax.inject.Provider<ViewModel>)
          .put("org.valnoria.ldssa.ux.settings.dev.DevComeFollowMeSettingsViewModel", devComeFollowMeSettingsViewModelProvider as javax.inject.Provider<ViewModel>)
          .put("org.valnoria.ldssa.ux.settings.dev.DevContentSettingsViewModel", devContentSettingsViewModelProvider as javax.inject.Provider<ViewModel>)
          .put("org.valnoria.ldssa.ux.settings.dev.DevEnvironmentSettingsViewModel", devEnvironmentSettingsViewModelProvider as javax.inject.Provider<ViewModel>)
          .put("org.valnoria.ldssa.ux.settings.dev.DevImageOfTheWeekSettingsViewModel", devImageOfTheWeekSettingsViewModelProvider as javax.inject.Provider<ViewModel>)
          .put("org.valnoria.ldssa.ux.settings.dev.DevImagesSettingsViewModel", devImagesSettingsViewModelProvider as javax.inject.Provider<ViewModel>)
          .put("org.valnoria.ldssa.ux.settings.dev.DevLiteOtherSettingsViewModel", devLiteOtherSettingsViewModelProvider as javax.inject.Provider<ViewModel>)
          .put("org.valnoria.ldssa.ux.settings.dev.DevNoteEditorSettingsViewModel", devNoteEditorSettingsViewModelProvider as javax.inject.Provider<ViewModel>)
          .put("org.valnoria.ldssa.ux.settings.dev.DevNotificationSettingsViewModel", devNotificationSettingsViewModelProvider as javax.inject.Provider<ViewModel>)
          .put("org.valnoria.ldssa.ux.settings.dev.DevOtherSettingsViewModel", devOtherSettingsViewModelProvider as javax.inject.Provider<ViewModel>)
          .put("org.valnoria.ldssa.ux.settings.dev.DevPreviewsSettingsViewModel", devPreviewsSettingsViewModelProvider as javax.inject.Provider<ViewModel>)
          .put("org.valnoria.ldssa.ux.settings.dev.DevSearchSettingsViewModel", devSearchSettingsViewModelProvider as javax.inject.Provider<ViewModel>)
          .put("org.valnoria.ldssa.ux.settings.dev.DevUnitProgramSettingsViewModel", devUnitProgramSettingsViewModelProvider as javax.inject.Provider<ViewModel>)
          .put("org.valnoria.ldssa.ux.settings.dev.DevVersionsSettingsViewModel", devVersionsSettingsViewModelProvider as javax.inject.Provider<ViewModel>)
          .put("org.valnoria.ldssa.ux.downloadedmedia.items.DownloadedMediaItemsViewModel", downloadedMediaItemsViewModelProvider as javax.inject.Provider<ViewModel>)
          .put("org.valnoria.ldssa.ux.downloadedmedia.DownloadedMediaViewModel", downloadedMediaViewModelProvider as javax.inject.Provider<ViewModel>)
          .put("org.valnoria.ldssa.ux.unitprogram.eqrslessonadmin.eqrslessonbrowseradmin.other.EQRSLessonAdminBrowserOtherItemsScreenViewModel", eQRSLessonAdminBrowserOtherItemsScreenViewModelProvider as javax.inject.Provider<ViewModel>)
          .put("org.valnoria.ldssa.ux.unitprogram.eqrslessonadmin.eqrslessonbrowseradmin.EQRSLessonAdminBrowserViewModel", eQRSLessonAdminBrowserViewModelProvider as javax.inject.Provider<ViewModel>)
          .put("org.valnoria.ldssa.ux.unitprogram.eqrslessonadmin.EQRSLessonAdminViewModel", eQRSLessonAdminViewModelProvider as javax.inject.Provider<ViewModel>)
          .put("org.valnoria.ldssa.ux.playlist.editplaylist.EditPlaylistViewModel", editPlaylistViewModelProvider as javax.inject.Provider<ViewModel>)
          .put("org.valnoria.ldssa.ux.unitprogram.eldersquorumandreliefsocietylessonviewall.EldersQuorumAndReliefSocietyLessonViewAllViewModel", eldersQuorumAndReliefSocietyLessonViewAllViewModelProvider as javax.inject.Provider<ViewModel>)
          .put("org.valnoria.ldssa.ux.unitprogram.eldersquorumandreliefsocietylessonviewsingleweek.EldersQuorumAndReliefSocietyLessonViewSingleViewModel", eldersQuorumAndReliefSocietyLessonViewSingleViewModelProvider as javax.inject.Provider<ViewModel>)
          .put("org.valnoria.ldssa.ux.studyplans.featuredstudyplans.featuredstudyplandetails.FeaturedStudyPlanDetailsViewModel", featuredStudyPlanDetailsViewModelProvider as javax.inject.Provider<ViewModel>)
          .put("org.valnoria.ldssa.ux.studyplans.featuredstudyplans.FeaturedStudyPlansViewModel", featuredStudyPlansViewModelProvider as javax.inject.Provider<ViewModel>)
          .put("org.valnoria.ldssa.ux.annotations.folders.items.reorder.FolderItemsReorderViewModel", folderItemsReorderViewModelProvider as javax.inject.Provider<ViewModel>)
          .put("org.valnoria.ldssa.ux.annotations.folders.items.FolderItemsViewModel", folderItemsViewModelProvider as javax.inject.Provider<ViewModel>)
          .put("org.valnoria.ldssa.ux.annotations.folders.FoldersViewModel", foldersViewModelProvider as javax.inject.Provider<ViewModel>)
          .put("org.valnoria.ldssa.ux.helptips.helptipssearch.HelpSearchViewModel", helpSearchViewModelProvider as javax.inject.Provider<ViewModel>)
          .put("org.valnoria.ldssa.ux.helptips.helptipspager.HelpTipPagerViewModel", helpTipPagerViewModelProvider as javax.inject.Provider<ViewModel>)
          .put("org.valnoria.ldssa.ux.helptips.HelpViewModel", helpViewModelProvider as javax.inject.Provider<ViewModel>)
          .put("org.valnoria.ldssa.ux.locations.history.HistoryViewModel", historyViewModelProvider as javax.inject.Provider<ViewModel>)
          .put("org.valnoria.ldssa.ux.home.homeedit.HomeEditViewModel", homeEditViewModelProvider as javax.inject.Provider<ViewModel>)
          .put("org.valnoria.ldssa.ux.home.HomeViewModel", homeViewModelProvider as javax.inject.Provider<ViewModel>)
          .put("org.valnoria.ldssa.ux.imageoftheweek.imageoftheweekdetails.ImageOfTheWeekDetailsViewModel", imageOfTheWeekDetailsViewModelProvider as javax.inject.Provider<ViewModel>)
          .put("org.valnoria.ldssa.ux.image.ImageViewerViewModel", imageViewerViewModelProvider as javax.inject.Provider<ViewModel>)
          .put("org.valnoria.ldssa.ux.language.LanguageSelectionViewModel", languageSelectionViewModelProvider as javax.inject.Provider<ViewModel>)
          .put("org.valnoria.ldssa.ui.compose.dialog.LinkDialogViewModel", linkDialogViewModelProvider as javax.inject.Provider<ViewModel>)
          .put("org.valnoria.ldssa.ux.main.MainViewModel", mainViewModelProvider as javax.inject.Provider<ViewModel>)
          .put("org.valnoria.ldssa.ux.content.item.accompanist.MusicAccompanistViewModel", musicAccompanistViewModelProvider as javax.inject.Provider<ViewModel>)
          .put("org.valnoria.ldssa.ux.studyplans.plans.completedplans.MyCompletedPlansChildViewModel", myCompletedPlansChildViewModelProvider as javax.inject.Provider<ViewModel>)
          .put("org.valnoria.ldssa.ux.studyplans.plans.mystudyplans.MyStudyPlansChildViewModel", myStudyPlansChildViewModelProvider as javax.inject.Provider<ViewModel>)
          .put("org.valnoria.ldssa.ux.catalog.browsecompose.NavResultViewModel", navResultViewModelProvider as javax.inject.Provider<ViewModel>)
          .put("org.valnoria.ldssa.ux.settings.notifications.newcontent.NewContentViewModel", newContentViewModelProvider as javax.inject.Provider<ViewModel>)
          .put("org.valnoria.ldssa.ux.annotations.note.NoteEditorScreenViewModel", noteEditorScreenViewModelProvider as javax.inject.Provider<ViewModel>)
          .put("org.valnoria.ldssa.ux.settings.notifications.NotificationsViewModel", notificationsViewModelProvider as javax.inject.Provider<ViewModel>)
          .put("org.valnoria.ldssa.ux.patriarchalblessing.patriarchalblessinglist.PatriarchalBlessingListViewModel", patriarchalBlessingListViewModelProvider as javax.inject.Provider<ViewModel>)
          .put("org.valnoria.ldssa.ux.patriarchalblessing.pdfviewer.PatriarchalBlessingPdfViewerViewModel", patriarchalBlessingPdfViewerViewModelProvider as javax.inject.Provider<ViewModel>)
          .put("org.valnoria.ldssa.ux.patriarchalblessing.textviewer.PatriarchalBlessingTextViewerViewModel", patriarchalBlessingTextViewerViewModelProvider as javax.inject.Provider<ViewModel>)
          .put("org.valnoria.ldssa.ux.playlist.playlistpreview.PlaylistPreviewViewModel", playlistPreviewViewModelProvider as javax.inject.Provider<ViewModel>)
          .put("org.valnoria.ldssa.ux.playlist.playlist.PlaylistViewModel", playlistViewModelProvider as javax.inject.Provider<ViewModel>)
          .put("org.valnoria.ldssa.ux.playlist.playlists.PlaylistsViewModel", playlistsViewModelProvider as javax.inject.Provider<ViewModel>)
          .put("org.valnoria.ldssa.ux.imageoftheweek.recentimages.RecentImagesViewModel", recentImagesViewModelProvider as javax.inject.Provider<ViewModel>)
          .put("org.valnoria.ldssa.ux.unitprogram.sacramentmeetinghymnsviewall.SacramentMeetingHymnsViewAllViewModel", sacramentMeetingHymnsViewAllViewModelProvider as javax.inject.Provider<ViewModel>)
          .put("org.valnoria.ldssa.ux.unitprogram.sacramentmeetingmusicselection.SacramentMeetingMusicAdminViewModel", sacramentMeetingMusicAdminViewModelProvider as javax.inject.Provider<ViewModel>)
          .put("org.valnoria.ldssa.ux.unitprogram.sacramentmeetingmusicselection.sacramentmeetingmusicsourceselection.SacramentMeetingMusicSourceSelectionViewModel", sacramentMeetingMusicSourceSelectionViewModelProvider as javax.inject.Provider<ViewModel>)
          .put("org.valnoria.ldssa.ux.unitprogram.sacramentmeetingmusicselection.topic.SacramentMeetingMusicTopicViewModel", sacramentMeetingMusicTopicViewModelProvider as javax.inject.Provider<ViewModel>)
          .put("org.valnoria.ldssa.ux.locations.screens.ScreensViewModel", screensViewModelProvider as javax.inject.Provider<ViewModel>)
          .put("org.valnoria.ldssa.ux.search.SearchViewModel", searchViewModelProvider as javax.inject.Provider<ViewModel>)
          .put("org.valnoria.ldssa.ux.customcollection.selectcollection.SelectCustomCollectionViewModel", selectCustomCollectionViewModelProvider as javax.inject.Provider<ViewModel>)
          .put("org.valnoria.ldssa.ux.about.feedback.SendFeedbackViewModel", sendFeedbackViewModelProvider as javax.inject.Provider<ViewModel>)
          .put("org.valnoria.ldssa.ux.settings.SettingsViewModel", settingsViewModelProvider as javax.inject.Provider<ViewModel>)
          .put("org.valnoria.ldssa.ux.imageoftheweek.shareimage.ShareImageViewModel", shareImageViewModelProvider as javax.inject.Provider<ViewModel>)
          .put("org.valnoria.ldssa.ux.annotations.singleannotation.SingleAnnotationViewModel", singleAnnotationViewModelProvider as javax.inject.Provider<ViewModel>)
          .put("org.valnoria.ldssa.ux.catalog.conference.speakerdirectory.SpeakerCatalogSubdirectoryViewModel", speakerCatalogSubdirectoryViewModelProvider as javax.inject.Provider<ViewModel>)
          .put("org.valnoria.ldssa.ux.studyplans.items.StudyPlanItemsViewModel", studyPlanItemsViewModelProvider as javax.inject.Provider<ViewModel>)
          .put("org.valnoria.ldssa.ux.studyplans.wizard.StudyPlanWizardViewModel", studyPlanWizardViewModelProvider as javax.inject.Provider<ViewModel>)
          .put("org.valnoria.ldssa.ux.studyplans.plans.StudyPlansViewModel", studyPlansViewModelProvider as javax.inject.Provider<ViewModel>)
          .put("org.valnoria.ldssa.ux.annotations.tags.items.reorder.TagItemsReorderViewModel", tagItemsReorderViewModelProvider as javax.inject.Provider<ViewModel>)
          .put("org.valnoria.ldssa.ux.annotations.tags.items.TagItemsViewModel", tagItemsViewModelProvider as javax.inject.Provider<ViewModel>)
          .put("org.valnoria.ldssa.ux.annotations.tags.TagsViewModel", tagsViewModelProvider as javax.inject.Provider<ViewModel>)
          .put("org.valnoria.ldssa.ux.catalog.conference.topicdirectory.TopicCatalogSubdirectoryViewModel", topicCatalogSubdirectoryViewModelProvider as javax.inject.Provider<ViewModel>)
          .put("org.valnoria.ldssa.ux.video.VideoPlayerViewModel", videoPlayerViewModelProvider as javax.inject.Provider<ViewModel>)
          .buildOrThrow())

  /**
   * The assisted factories of the view models that take runtime arguments, by view-model class
   * name.
   */
  override fun getHiltViewModelAssistedMap(): Map<Class<*>, Any> =
      LazyClassKeyMap.of(
        ImmutableMap.builderWithExpectedSize<String, Any>(6)
          .put("org.valnoria.ldssa.ux.content.item.musicxml.ContentItemMusicXmlViewModel", contentItemMusicXmlViewModelFactoryProvider.get()!!)
          .put("org.valnoria.ldssa.ux.content.item.pdf.ContentItemPdfViewModel", contentItemPdfViewModelFactoryProvider.get()!!)
          .put("org.valnoria.ldssa.ux.content.item.web.ContentViewerViewModel", contentViewerViewModelFactoryProvider.get()!!)
          .put("org.valnoria.ldssa.ui.compose.dialog.FolderSelectionDialogViewModel", folderSelectionDialogViewModelFactoryProvider.get()!!)
          .put("org.valnoria.ldssa.ui.noteeditordialog.NoteEditorDialogViewModel", noteEditorDialogViewModelFactoryProvider.get()!!)
          .put("org.valnoria.ldssa.ui.compose.dialog.TagSelectionDialogViewModel", tagSelectionDialogViewModelFactoryProvider.get()!!)
          .buildOrThrow())

  /**
   * Each method from here down constructs a new use case on every call and caches nothing.
   * Arguments are positional. Swapping two arguments of compatible type compiles and silently
   * changes which dependency each parameter holds.
   */
  fun getAiSearchAssistantHistoryUiStateUseCase(): AiSearchAssistantHistoryUseCase =
      AiSearchAssistantHistoryUseCase(singletonCImpl.provideAnalyticsProvider.get() as Analytics,
      singletonCImpl.aiSearchAssistantRepositoryProvider.get() as AiSearchAssistantRepository,
      singletonCImpl.provideSettingsRepositoryProvider.get() as SettingsRepository)

  /**
   * Eight positional arguments, with analytics first and the Application second.
   * Contexts.getApplication takes the context held by the application-context module and returns
   * it as the Application. The AI search repository comes from the same provider field as in
   * getAiSearchAssistantHistoryUiStateUseCase. The settings repository is last there but seventh
   * here, before ShareUtil.
   */
  fun getAiSearchAssistantUiStateUseCase(): GetAiSearchAssistantUiStateUseCase =
      GetAiSearchAssistantUiStateUseCase(singletonCImpl.provideAnalyticsProvider.get() as Analytics,
      Contexts.getApplication(singletonCImpl.applicationContextModule.context),
      singletonCImpl.aiSearchAssistantRepositoryProvider.get() as AiSearchAssistantRepository,
      singletonCImpl.externalIntentsProvider.get() as ExternalIntents, singletonCImpl.networkUtilProvider.get() as NetworkUtil,
      singletonCImpl.remoteConfigProvider.get() as RemoteConfig, singletonCImpl.provideSettingsRepositoryProvider.get() as SettingsRepository,
      singletonCImpl.shareUtilProvider.get() as ShareUtil)

  /**
   * Every dependency is fetched into a local before the use case is built, so a failing provider
   * throws before construction.
   */
  fun getAidAnnotationItemContentViewerUiStateUseCase(): GetAidAnnotationItemContentViewerUiStateUseCase {
    // Every builder here that needs the Application gets it the same way, through
    // Contexts.getApplication on the module's context, rather than from a provider.
    val application = Contexts.getApplication(singletonCImpl.applicationContextModule.context)
    // The catalog repository and the download catalog repository come from two separate providers
    // and are passed as the second and third arguments.
    val catalogRepository = singletonCImpl.provideCatalogRepositoryProvider.get() as CatalogRepository
    val downloadCatalogRepository = singletonCImpl.provideDownloadCatalogRepositoryProvider.get() as DownloadCatalogRepository
    val languageRepository = singletonCImpl.languageRepositoryProvider.get() as LanguageRepository
    val catalogAssetsUtil = singletonCImpl.catalogAssetsUtilProvider.get() as CatalogAssetsUtil
    // ContentParagraphUtil is read only by this builder. ContentRenderer is also used by
    // getMusicAccompanistUiStateUseCase.
    val contentParagraphUtil = singletonCImpl.contentParagraphUtilProvider.get() as ContentParagraphUtil
    val contentRenderer = singletonCImpl.contentRendererProvider.get() as ContentRenderer
    return GetAidAnnotationItemContentViewerUiStateUseCase(application, catalogRepository, downloadCatalogRepository, languageRepository, catalogAssetsUtil, contentParagraphUtil, contentRenderer)
  }

  /**
   * Four arguments: the Application, then MediaLibraryPlayerRepository, CastManager and
   * MediaLibrarySleepTimer, which come from the media library side. No dispatcher or coroutine
   * scope is passed.
   */
  fun getAnchoredMediaPlayerUiStateUseCase(): GetAnchoredMediaPlayerUiStateUseCase =
      GetAnchoredMediaPlayerUiStateUseCase(Contexts.getApplication(singletonCImpl.applicationContextModule.context),
      singletonCImpl.mediaLibraryPlayerRepositoryProvider.get() as MediaLibraryPlayerRepository,
      singletonCImpl.provideCastManagerProvider.get() as CastManager, singletonCImpl.mediaLibrarySleepTimerProvider.get() as MediaLibrarySleepTimer)

  /**
   * Built around the annotation repository alone.
   */
  fun getAnnotationDevInfoUiStateUseCase(): GetAnnotationDevInfoUiStateUseCase {
    // The as cast is checked at run time, so a provider bound to another type fails here with
    // ClassCastException, before the use case exists.
    val annotationRepository = singletonCImpl.provideAnnotationRepositoryProvider.get() as AnnotationRepository
    return GetAnnotationDevInfoUiStateUseCase(annotationRepository)
  }

  /**
   * Ten arguments: the Application, six repositories and OfflineSearchUtil, then the IO dispatcher
   * from the static module method, with the application CoroutineScope last. The dispatcher and
   * the scope have different types, so swapping those two would not compile. The six repositories
   * must still keep their order.
   */
  fun getAppDetailsUiStateUseCase(): GetAppDetailsUiStateUseCase =
      GetAppDetailsUiStateUseCase(Contexts.getApplication(singletonCImpl.applicationContextModule.context),
      singletonCImpl.languageRepositoryProvider.get() as LanguageRepository,
      singletonCImpl.provideAnnotationRepositoryProvider.get() as AnnotationRepository,
      singletonCImpl.provideCustomCollectionRepositoryProvider.get() as CustomCollectionRepository,
      singletonCImpl.provideStudyPlanRepositoryProvider.get() as StudyPlanRepository,
      singletonCImpl.provideCatalogRepositoryProvider.get() as CatalogRepository,
      singletonCImpl.provideDownloadCatalogRepositoryProvider.get() as DownloadCatalogRepository,
      singletonCImpl.offlineSearchUtilProvider.get() as OfflineSearchUtil,
      AppModule_ProvideGsonFactory.providesIODispatcher(),
      singletonCImpl.providesCoroutineScopeProvider.get() as CoroutineScope)

  /**
   * Takes the media repository and the filtered voice-types use case.
   */
  fun getAudioPlaylistItemUseCase(): GetAudioPlaylistItemUseCase =
      GetAudioPlaylistItemUseCase(singletonCImpl.mediaRepositoryProvider.get() as MediaRepository,
      singletonCImpl.provideGetFilteredAudioVoiceTypesUseCaseProvider.get() as GetFilteredAudioVoiceTypesUseCase)

  /**
   * Locals are fetched first, so a failing dependency throws before the use case is built. Two
   * different dispatchers are passed, IO before main. Only their position keeps them apart, because
   * both come from static module methods.
   */
  fun getBookmarksUiStateUseCase(): GetBookmarksUiStateUseCase {
    // The Application is the first of nine arguments, and the two dispatchers and the scope fill
    // the last three positions.
    val application = Contexts.getApplication(singletonCImpl.applicationContextModule.context)
    // The annotation repository provider used here also feeds the dev-info, app-details,
    // note-editor and sidebar builders.
    val annotationRepository = singletonCImpl.provideAnnotationRepositoryProvider.get() as AnnotationRepository
    // analyticsUtil() is a method on the singleton component, not a provider field, so it is
    // called directly instead of through get().
    val analyticsUtil = singletonCImpl.analyticsUtil()
    // CitationUtil is read only by this builder.
    val citationUtil = singletonCImpl.provideCitationUtilProvider.get() as CitationUtil
    // WorkScheduler is shared with the help, home, content category subdirectory and both playlist
    // builders through the same provider field.
    val workScheduler = singletonCImpl.workSchedulerProvider.get() as WorkScheduler
    val navigationUtil = singletonCImpl.navigationUtilProvider.get() as NavigationUtil
    val ioDispatcher = AppModule_ProvideGsonFactory.providesIODispatcher()
    val mainDispatcher = AppModule_ProvideGsonFactory.providesMainDispatcher()
    // The application-wide CoroutineScope comes after both dispatchers as the final argument.
    val appScope = singletonCImpl.providesCoroutineScopeProvider.get() as CoroutineScope
    return GetBookmarksUiStateUseCase(application, annotationRepository, analyticsUtil, citationUtil, workScheduler, navigationUtil, ioDispatcher, mainDispatcher, appScope)
  }

  /**
   * Twelve arguments. The seventh and eighth are use cases built right here by
   * getMediaItemFromAudioPlaylistItemUseCase and getAudioPlaylistItemUseCase. Each call therefore
   * also creates fresh copies of those helpers, separate from the ones getPlaylistsUiStateUseCase
   * builds. Kotlin evaluates the arguments left to right, so the provider calls run in the written
   * order.
   */
  fun getCatalogBrowserComposeContentUiStateUseCase(): GetCatalogBrowserComposeContentUiStateUseCase =
      GetCatalogBrowserComposeContentUiStateUseCase(singletonCImpl.provideContentRepositoryProvider.get() as ContentRepository,
      singletonCImpl.provideCatalogRepositoryProvider.get() as CatalogRepository,
      singletonCImpl.provideSettingsRepositoryProvider.get() as SettingsRepository,
      singletonCImpl.downloadRepositoryProvider.get() as DownloadRepository, singletonCImpl.providePlaylistRepositoryProvider.get() as PlaylistRepository,
      singletonCImpl.mediaRepositoryProvider.get() as MediaRepository, getMediaItemFromAudioPlaylistItemUseCase(),
      getAudioPlaylistItemUseCase(), singletonCImpl.mediaManagerProvider.get() as MediaManager,
      singletonCImpl.provideAnalyticsProvider.get() as Analytics, singletonCImpl.uriUtilProvider.get() as UriUtil,
      singletonCImpl.remoteConfigProvider.get() as RemoteConfig)

  /**
   * Five positional arguments; the list must keep its exact order.
   */
  fun getCatalogDirectoryItemsUseCase(): GetCatalogDirectoryItemsUseCase =
      GetCatalogDirectoryItemsUseCase(singletonCImpl.badgeRepository(),
      singletonCImpl.provideCatalogRepositoryProvider.get() as CatalogRepository,
      singletonCImpl.provideCustomCollectionRepositoryProvider.get() as CustomCollectionRepository,
      singletonCImpl.downloadRepositoryProvider.get() as DownloadRepository, singletonCImpl.networkUtilProvider.get() as NetworkUtil)

  /**
   * Eleven dependencies and no dispatcher or scope. Fetching them in the same order they are
   * passed lets a reader check the constructor's parameters against the locals from top to bottom.
   */
  fun getComeFollowMeItemsUiStateUseCase(): GetComeFollowMeItemsUiStateUseCase {
    val analytics = singletonCImpl.provideAnalyticsProvider.get() as Analytics
    // The catalog repository is passed second, right after analytics.
    val catalogRepository = singletonCImpl.provideCatalogRepositoryProvider.get() as CatalogRepository
    val comeFollowMeCardRepository = singletonCImpl.comeFollowMeCardRepositoryProvider.get() as ComeFollowMeCardRepository
    val contentRepository = singletonCImpl.provideContentRepositoryProvider.get() as ContentRepository
    // The dev settings repository sits between the content repository and the study plan
    // repository. An argument of another type in that position would fail to compile, because the
    // types differ.
    val devSettingsRepository = singletonCImpl.provideDevSettingsRepositoryProvider.get() as DevSettingsRepository
    val studyPlanRepository = singletonCImpl.provideStudyPlanRepositoryProvider.get() as StudyPlanRepository
    // StudyPlanUtil comes from the same provider that the study plans card in
    // getHomeUiStateUseCase and getStudyPlanWizardUiStateUseCase use.
    val studyPlanUtil = singletonCImpl.studyPlanUtilProvider.get() as StudyPlanUtil
    val remoteConfig = singletonCImpl.remoteConfigProvider.get() as RemoteConfig
    // ComeFollowMeUtil is read only by this builder.
    val comeFollowMeUtil = singletonCImpl.comeFollowMeUtilProvider.get() as ComeFollowMeUtil
    val networkUtil = singletonCImpl.networkUtilProvider.get() as NetworkUtil
    // CommonMenu is the last of the eleven arguments.
    val commonMenu = singletonCImpl.commonMenuProvider.get() as CommonMenu
    return GetComeFollowMeItemsUiStateUseCase(analytics, catalogRepository, comeFollowMeCardRepository, contentRepository, devSettingsRepository, studyPlanRepository, studyPlanUtil, remoteConfig, comeFollowMeUtil, networkUtil, commonMenu)
  }

  /**
   * Three dependencies plus the IO dispatcher from the static module method, which is the fourth
   * and last argument.
   */
  fun getConferenceSubdirectoryItemsUseCase(): GetConferenceSubdirectoryItemsUseCase =
      GetConferenceSubdirectoryItemsUseCase(singletonCImpl.provideCatalogRepositoryProvider.get() as CatalogRepository,
      singletonCImpl.downloadRepositoryProvider.get() as DownloadRepository, singletonCImpl.networkUtilProvider.get() as NetworkUtil,
      AppModule_ProvideGsonFactory.providesIODispatcher())

  /**
   * The dependencies are fetched into locals first and passed in that order, the IO dispatcher and
   * the app scope last.
   */
  fun getContentCategorySubdirectoryUiStateUseCase(): GetContentCategorySubdirectoryUiStateUseCase {
    // CommonMenu leads here, unlike most builders, where it appears in the middle or at the end.
    val commonMenu = singletonCImpl.commonMenuProvider.get() as CommonMenu
    val contentRepository = singletonCImpl.provideContentRepositoryProvider.get() as ContentRepository
    // NavigationRepository is read only by this builder. The other builders use NavigationUtil
    // instead.
    val navigationRepository = singletonCImpl.navigationRepositoryProvider.get() as NavigationRepository
    val screensRepository = singletonCImpl.screensRepositoryProvider.get() as ScreensRepository
    val settingsRepository = singletonCImpl.provideSettingsRepositoryProvider.get() as SettingsRepository
    val workScheduler = singletonCImpl.workSchedulerProvider.get() as WorkScheduler
    // The IO dispatcher and the app scope sit seventh and eighth, after the six dependencies.
    val ioDispatcher = AppModule_ProvideGsonFactory.providesIODispatcher()
    val appScope = singletonCImpl.providesCoroutineScopeProvider.get() as CoroutineScope
    return GetContentCategorySubdirectoryUiStateUseCase(commonMenu, contentRepository, navigationRepository, screensRepository, settingsRepository, workScheduler, ioDispatcher, appScope)
  }

  /**
   * Builds the topic category use case from the content and catalog repositories alone.
   */
  fun getContentDirectoryTopicCategoryUiStateUseCase(): GetContentDirectoryTopicCategoryUiStateUseCase {
    val contentRepository = singletonCImpl.provideContentRepositoryProvider.get() as ContentRepository
    val catalogRepository = singletonCImpl.provideCatalogRepositoryProvider.get() as CatalogRepository
    // The providers run content first, then catalog, but the constructor takes catalog first.
    // Because the locals are named, moving the fetch lines changes only which provider runs first,
    // not which parameter each value fills.
    return GetContentDirectoryTopicCategoryUiStateUseCase(catalogRepository, contentRepository)
  }

  /**
   * Two dependencies, the download repository and the settings repository, which together build
   * the downloaded-media menu items use case.
   */
  fun getDownloadedMediaItemsUseCase(): GetDownloadedMediaMenuItemsUseCase =
      GetDownloadedMediaMenuItemsUseCase(singletonCImpl.downloadRepositoryProvider.get() as DownloadRepository,
      singletonCImpl.provideSettingsRepositoryProvider.get() as SettingsRepository)

  /**
   * The IO dispatcher is the last argument and must stay there.
   */
  fun getDownloadedMediaUiStateUseCase(): GetDownloadedMediaUiStateUseCase =
      GetDownloadedMediaUiStateUseCase(Contexts.getApplication(singletonCImpl.applicationContextModule.context),
      singletonCImpl.downloadRepositoryProvider.get() as DownloadRepository, AppModule_ProvideGsonFactory.providesIODispatcher())

  /**
   * Same construction as getAnnotationDevInfoUiStateUseCase, around generalConferenceUtil.
   */
  fun getEQRSLessonAdminBrowserUiStateUseCase(): GetEQRSLessonAdminBrowserUiStateUseCase {
    val generalConferenceUtil = singletonCImpl.generalConferenceUtilProvider.get() as GeneralConferenceUtil
    return GetEQRSLessonAdminBrowserUiStateUseCase(generalConferenceUtil)
  }

  /**
   * Five arguments. The language repository comes first, and the two catalog repositories follow,
   * download catalog before the plain catalog. GeneralConferenceUtil and UriUtil close the list.
   */
  fun getEQRSLessonAdminOtherItemsUiStateUseCase(): GetEQRSLessonAdminOtherItemsUiStateUseCase =
      GetEQRSLessonAdminOtherItemsUiStateUseCase(singletonCImpl.languageRepositoryProvider.get() as LanguageRepository,
      singletonCImpl.provideDownloadCatalogRepositoryProvider.get() as DownloadCatalogRepository,
      singletonCImpl.provideCatalogRepositoryProvider.get() as CatalogRepository,
      singletonCImpl.generalConferenceUtilProvider.get() as GeneralConferenceUtil, singletonCImpl.uriUtilProvider.get() as UriUtil)

  /**
   * Only the playlist repository and the IO dispatcher are passed, with no Application, analytics
   * or scope.
   */
  fun getEditPlaylistUiStateUseCase(): GetEditPlaylistUiStateUseCase =
      GetEditPlaylistUiStateUseCase(singletonCImpl.providePlaylistRepositoryProvider.get() as PlaylistRepository,
      AppModule_ProvideGsonFactory.providesIODispatcher())

  /**
   * Builds FeaturedStudyPlansUseCase from analytics, the catalog repository and the featured study
   * plans repository, in that order. The featured repository provider is also read by the study
   * plans card in the home graph.
   */
  fun getFeaturedStudyPlansUiStateUseCase(): FeaturedStudyPlansUseCase =
      FeaturedStudyPlansUseCase(singletonCImpl.provideAnalyticsProvider.get() as Analytics,
      singletonCImpl.provideCatalogRepositoryProvider.get() as CatalogRepository, singletonCImpl.featuredStudyPlansRepositoryProvider.get() as FeaturedStudyPlansRepository)

  /**
   * Built around the help tips repository alone.
   */
  fun getHelpSearchUiStateUseCase(): GetHelpSearchUiStateUseCase =
      GetHelpSearchUiStateUseCase(singletonCImpl.helpTipsRepositoryProvider.get() as HelpTipsRepository)

  /**
   * Analytics and analyticsUtil() are two separate dependencies: the first comes from a provider
   * field and the second from a method on the singleton component. NavigationUtil is the fourth
   * argument.
   */
  fun getHelpTipPagerUiStateUseCase(): GetHelpTipPagerUiStateUseCase =
      GetHelpTipPagerUiStateUseCase(singletonCImpl.provideAnalyticsProvider.get() as Analytics,
      singletonCImpl.analyticsUtil(), singletonCImpl.helpTipsRepositoryProvider.get() as HelpTipsRepository,
      singletonCImpl.navigationUtilProvider.get() as NavigationUtil)

  /**
   * The first three arguments match getHelpTipPagerUiStateUseCase in the same order. The fourth is
   * WorkScheduler, where the pager takes NavigationUtil.
   */
  fun getHelpUiStateUseCase(): GetHelpUiStateUseCase =
      GetHelpUiStateUseCase(singletonCImpl.provideAnalyticsProvider.get() as Analytics, singletonCImpl.analyticsUtil(),
      singletonCImpl.helpTipsRepositoryProvider.get() as HelpTipsRepository, singletonCImpl.workSchedulerProvider.get() as WorkScheduler)

  /**
   * The dependencies are fetched into locals first and passed in that order.
   */
  fun getHistoryUiStateUseCase(): GetHistoryUiStateUseCase {
    // The Application leads, followed by the history repository. That repository's provider is
    // read only in this builder.
    val application = Contexts.getApplication(singletonCImpl.applicationContextModule.context)
    val historyRepository = singletonCImpl.historyRepositoryProvider.get() as HistoryRepository
    val navigationUtil = singletonCImpl.navigationUtilProvider.get() as NavigationUtil
    // analyticsUtil() is called fourth, after NavigationUtil, unlike getBookmarksUiStateUseCase,
    // where it is third.
    val analyticsUtil = singletonCImpl.analyticsUtil()
    val ioDispatcher = AppModule_ProvideGsonFactory.providesIODispatcher()
    // The scope arrives last, after the IO dispatcher, the same tail as in the screens builder.
    val appScope = singletonCImpl.providesCoroutineScopeProvider.get() as CoroutineScope
    return GetHistoryUiStateUseCase(application, historyRepository, navigationUtil, analyticsUtil, ioDispatcher, appScope)
  }

  /**
   * This builds the whole home-screen graph in one call: a new GetHomeUiStateUseCase, a
   * GetHomeScreenItemsUseCase and eighteen card use cases. Nothing is shared between the cards.
   * The unit-program use cases built from unitProgramRepository() and unitProgramUtil are
   * constructed separately for each card that takes them.
   * getUnitProgramSacramentMeetingUiStateUseCase() runs twice and unitSelectDialogUtil() runs four
   * times. Counting those nested calls, unitProgramRepository() is invoked 23 times per call of
   * this method, so whatever that method costs is paid 23 times.
   */
  fun getHomeUiStateUseCase(): GetHomeUiStateUseCase {
    // This is read once and reused for every card below that needs the Application, so
    // singletonCImpl is not reached through again for each one.
    val applicationContextModule = singletonCImpl.applicationContextModule
    // Arguments are evaluated left to right, so the providers are asked for values in the written
    // order. A provider that throws stops the whole build before GetHomeUiStateUseCase is
    // constructed. The first ten arguments are plain dependencies, the eleventh is
    // GetHomeScreenItemsUseCase, and the cards follow. GetBannerCardUiStateUseCase is the only
    // call in this file that uses named arguments, so its three dependencies can be reordered
    // freely; every other card depends on position.
    return GetHomeUiStateUseCase(singletonCImpl.provideDevSettingsRepositoryProvider.get() as DevSettingsRepository,
        singletonCImpl.homeScreenRepositoryProvider.get() as HomeScreenRepository, singletonCImpl.languageRepositoryProvider.get() as LanguageRepository,
        singletonCImpl.provideSettingsRepositoryProvider.get() as SettingsRepository, singletonCImpl.unitProgramRepository(),
        singletonCImpl.analyticsUtil(), singletonCImpl.startupUtilProvider.get() as StartupUtil,
        singletonCImpl.accountUtilProvider.get() as AccountUtil, singletonCImpl.commonMenuProvider.get() as CommonMenu,
        singletonCImpl.workSchedulerProvider.get() as WorkScheduler,
        GetHomeScreenItemsUseCase(singletonCImpl.provideDevSettingsRepositoryProvider.get() as DevSettingsRepository,
            singletonCImpl.homeScreenRepositoryProvider.get() as HomeScreenRepository,
            singletonCImpl.provideSettingsRepositoryProvider.get() as SettingsRepository,
            singletonCImpl.unitProgramRepository(),
            singletonCImpl.verseQuoteOfTheDayRepositoryProvider.get() as VerseQuoteOfTheDayRepository,
            singletonCImpl.accountUtilProvider.get() as AccountUtil,
            singletonCImpl.patriarchalBlessingUtilProvider.get() as PatriarchalBlessingUtil,
            singletonCImpl.remoteConfigProvider.get() as RemoteConfig,
            AppModule_ProvideGsonFactory.providesIODispatcher()),
        GetAccountCardUiStateUseCase(singletonCImpl.homeScreenRepositoryProvider.get() as HomeScreenRepository,
            singletonCImpl.provideSettingsRepositoryProvider.get() as SettingsRepository,
            singletonCImpl.accountUtilProvider.get() as AccountUtil, singletonCImpl.analyticsUtil()),
        GetBannerCardUiStateUseCase(bannerRepository = singletonCImpl.bannerRepositoryProvider.get() as BannerRepository,
            devSettingsRepository = singletonCImpl.provideDevSettingsRepositoryProvider.get() as DevSettingsRepository,
            bannerUtil = singletonCImpl.bannerUtilProvider.get() as BannerUtil),
        GetSacramentMeetingCardUiStateUseCase(singletonCImpl.provideAnalyticsProvider.get() as Analytics,
            singletonCImpl.analyticsUtil(),
            singletonCImpl.homeScreenRepositoryProvider.get() as HomeScreenRepository,
            singletonCImpl.provideCatalogRepositoryProvider.get() as CatalogRepository,
            singletonCImpl.unitProgramRepository(),
            singletonCImpl.languageRepositoryProvider.get() as LanguageRepository,
            singletonCImpl.navigationUtilProvider.get() as NavigationUtil,
            getUnitProgramSacramentMeetingUiStateUseCase(), unitSelectDialogUtil(),
            AppModule_ProvideGsonFactory.providesIODispatcher(),
            singletonCImpl.providesCoroutineScopeProvider.get() as CoroutineScope),
        GetContinueReadingCardUiStateUseCase(singletonCImpl.provideAnalyticsProvider.get() as Analytics,
            singletonCImpl.analyticsUtil(),
            singletonCImpl.provideCatalogRepositoryProvider.get() as CatalogRepository,
            singletonCImpl.homeScreenRepositoryProvider.get() as HomeScreenRepository,
            singletonCImpl.catalogAssetsUtilProvider.get() as CatalogAssetsUtil,
            singletonCImpl.continueReadingUtilProvider.get() as ContinueReadingUtil),
        GetComeFollowMeCardUiStateUseCase(singletonCImpl.provideAnalyticsProvider.get() as Analytics,
            singletonCImpl.analyticsUtil(),
            Contexts.getApplication(applicationContextModule.context),
            singletonCImpl.provideCatalogRepositoryProvider.get() as CatalogRepository,
            singletonCImpl.comeFollowMeCardRepositoryProvider.get() as ComeFollowMeCardRepository,
            singletonCImpl.provideContentRepositoryProvider.get() as ContentRepository,
            singletonCImpl.provideDevSettingsRepositoryProvider.get() as DevSettingsRepository,
            singletonCImpl.downloadRepositoryProvider.get() as DownloadRepository,
            singletonCImpl.homeScreenRepositoryProvider.get() as HomeScreenRepository,
            singletonCImpl.languageRepositoryProvider.get() as LanguageRepository,
            singletonCImpl.provideStudyPlanRepositoryProvider.get() as StudyPlanRepository,
            singletonCImpl.catalogAssetsUtilProvider.get() as CatalogAssetsUtil,
            singletonCImpl.startupUtilProvider.get() as StartupUtil, singletonCImpl.uriUtilProvider.get() as UriUtil,
            singletonCImpl.remoteConfigProvider.get() as RemoteConfig),
        GetQuickLinksUiStateUseCase(singletonCImpl.provideAnalyticsProvider.get() as Analytics,
            singletonCImpl.analyticsUtil(), Contexts.getApplication(applicationContextModule.context),
            singletonCImpl.provideContentRepositoryProvider.get() as ContentRepository,
            singletonCImpl.provideCatalogRepositoryProvider.get() as CatalogRepository,
            singletonCImpl.unitProgramRepository(),
            singletonCImpl.homeScreenRepositoryProvider.get() as HomeScreenRepository,
            singletonCImpl.catalogAssetsUtilProvider.get() as CatalogAssetsUtil,
            singletonCImpl.languageRepositoryProvider.get() as LanguageRepository,
            singletonCImpl.startupUtilProvider.get() as StartupUtil,
            singletonCImpl.generalConferenceUtilProvider.get() as GeneralConferenceUtil,
            AppModule_ProvideGsonFactory.providesIODispatcher(),
            singletonCImpl.providesCoroutineScopeProvider.get() as CoroutineScope),
        GetPlaylistsCardUiStateUseCase(Contexts.getApplication(applicationContextModule.context),
            singletonCImpl.homeScreenRepositoryProvider.get() as HomeScreenRepository,
            singletonCImpl.analyticsUtil(),
            singletonCImpl.providePlaylistRepositoryProvider.get() as PlaylistRepository),
        GetEldersQuorumLessonTopicCardUiStateUseCase(singletonCImpl.provideAnalyticsProvider.get() as Analytics,
            singletonCImpl.analyticsUtil(),
            singletonCImpl.homeScreenRepositoryProvider.get() as HomeScreenRepository,
            singletonCImpl.unitProgramRepository(),
            singletonCImpl.generalConferenceUtilProvider.get() as GeneralConferenceUtil,
            singletonCImpl.navigationUtilProvider.get() as NavigationUtil,
            singletonCImpl.startupUtilProvider.get() as StartupUtil, singletonCImpl.uriUtilProvider.get() as UriUtil,
            GetUnitProgramEldersQuorumLessonTopicUiStateUseCase(singletonCImpl.unitProgramRepository(), GetUnitProgramUiStateUseCase(singletonCImpl.provideSettingsRepositoryProvider.get() as SettingsRepository, singletonCImpl.unitProgramRepository()),
                singletonCImpl.unitProgramUtilProvider.get() as UnitProgramUtil), unitSelectDialogUtil(),
            AppModule_ProvideGsonFactory.providesIODispatcher(),
            singletonCImpl.providesCoroutineScopeProvider.get() as CoroutineScope),
        GetReliefSocietyLessonTopicCardUiStateUseCase(singletonCImpl.provideAnalyticsProvider.get() as Analytics,
            singletonCImpl.analyticsUtil(),
            singletonCImpl.homeScreenRepositoryProvider.get() as HomeScreenRepository,
            singletonCImpl.unitProgramRepository(),
            singletonCImpl.generalConferenceUtilProvider.get() as GeneralConferenceUtil,
            singletonCImpl.uriUtilProvider.get() as UriUtil,
            singletonCImpl.navigationUtilProvider.get() as NavigationUtil,
            singletonCImpl.startupUtilProvider.get() as StartupUtil,
            GetUnitProgramReliefSocietyLessonTopicUiStateUseCase(singletonCImpl.unitProgramRepository(), GetUnitProgramUiStateUseCase(singletonCImpl.provideSettingsRepositoryProvider.get() as SettingsRepository, singletonCImpl.unitProgramRepository()),
                singletonCImpl.unitProgramUtilProvider.get() as UnitProgramUtil), unitSelectDialogUtil(),
            AppModule_ProvideGsonFactory.providesIODispatcher(),
            singletonCImpl.providesCoroutineScopeProvider.get() as CoroutineScope),
        GetCallingsCardUiStateUseCase(singletonCImpl.provideAnalyticsProvider.get() as Analytics,
            singletonCImpl.analyticsUtil(),
            singletonCImpl.homeScreenRepositoryProvider.get() as HomeScreenRepository,
            singletonCImpl.unitProgramRepository(),
            singletonCImpl.generalConferenceUtilProvider.get() as GeneralConferenceUtil,
            singletonCImpl.startupUtilProvider.get() as StartupUtil, getUnitProgramSacramentMeetingUiStateUseCase(),
            GetUnitProgramEldersQuorumLessonTopicUiStateUseCase(singletonCImpl.unitProgramRepository(), GetUnitProgramUiStateUseCase(singletonCImpl.provideSettingsRepositoryProvider.get() as SettingsRepository, singletonCImpl.unitProgramRepository()),
                singletonCImpl.unitProgramUtilProvider.get() as UnitProgramUtil),
            GetUnitProgramReliefSocietyLessonTopicUiStateUseCase(singletonCImpl.unitProgramRepository(), GetUnitProgramUiStateUseCase(singletonCImpl.provideSettingsRepositoryProvider.get() as SettingsRepository, singletonCImpl.unitProgramRepository()),
                singletonCImpl.unitProgramUtilProvider.get() as UnitProgramUtil), unitSelectDialogUtil()),
        GetStudyPlansCardUiStateUseCase(singletonCImpl.provideAnalyticsProvider.get() as Analytics,
            singletonCImpl.analyticsUtil(), Contexts.getApplication(applicationContextModule.context),
            singletonCImpl.featuredStudyPlansRepositoryProvider.get() as FeaturedStudyPlansRepository,
            singletonCImpl.homeScreenRepositoryProvider.get() as HomeScreenRepository,
            singletonCImpl.studyPlanUtilProvider.get() as StudyPlanUtil),
        GetStudyToolsCardUiStateUseCase(singletonCImpl.provideAnalyticsProvider.get() as Analytics,
            singletonCImpl.analyticsUtil(),
            singletonCImpl.homeScreenRepositoryProvider.get() as HomeScreenRepository),
        GetPatriarchalBlessingCardUiStateUseCase(singletonCImpl.provideAnalyticsProvider.get() as Analytics,
            singletonCImpl.analyticsUtil(),
            singletonCImpl.homeScreenRepositoryProvider.get() as HomeScreenRepository,
            singletonCImpl.patriarchalBlessingRepositoryProvider.get() as PatriarchalBlessingRepository,
            singletonCImpl.provideDevSettingsRepositoryProvider.get() as DevSettingsRepository,
            singletonCImpl.remoteConfigProvider.get() as RemoteConfig,
            singletonCImpl.navigationUtilProvider.get() as NavigationUtil,
            singletonCImpl.externalIntentsProvider.get() as ExternalIntents,
            singletonCImpl.accountUtilProvider.get() as AccountUtil,
            singletonCImpl.provideGLFileUtilProvider.get() as GLFileUtil,
            singletonCImpl.patriarchalBlessingUtilProvider.get() as PatriarchalBlessingUtil,
            singletonCImpl.networkUtilProvider.get() as NetworkUtil),
        GetDailyStudyCardUiStateUseCase(singletonCImpl.homeScreenRepositoryProvider.get() as HomeScreenRepository,
            singletonCImpl.streaksRepositoryProvider.get() as StreaksRepository, singletonCImpl.analyticsUtil()),
        GetHelpTipOfTheWeekCardUiStateUseCase(singletonCImpl.provideAnalyticsProvider.get() as Analytics,
            singletonCImpl.analyticsUtil(), singletonCImpl.helpTipsRepositoryProvider.get() as HelpTipsRepository,
            singletonCImpl.homeScreenRepositoryProvider.get() as HomeScreenRepository),
        GetImageOfTheWeekCardUiStateUseCase(Contexts.getApplication(applicationContextModule.context),
            singletonCImpl.provideDevSettingsRepositoryProvider.get() as DevSettingsRepository,
            singletonCImpl.homeScreenRepositoryProvider.get() as HomeScreenRepository,
            singletonCImpl.imageOfTheWeekRepositoryProvider.get() as ImageOfTheWeekRepository,
            singletonCImpl.externalIntentsProvider.get() as ExternalIntents, singletonCImpl.analyticsUtil(),
            singletonCImpl.provideGLBitmapFileUtilProvider.get() as GLBitmapFileUtil),
        GetQuoteOfTheDayCardUiStateUseCase(singletonCImpl.provideAnalyticsProvider.get() as Analytics,
            singletonCImpl.analyticsUtil(), Contexts.getApplication(applicationContextModule.context),
            singletonCImpl.homeScreenRepositoryProvider.get() as HomeScreenRepository,
            singletonCImpl.verseQuoteOfTheDayRepositoryProvider.get() as VerseQuoteOfTheDayRepository,
            singletonCImpl.navigationUtilProvider.get() as NavigationUtil,
            singletonCImpl.shareUtilProvider.get() as ShareUtil, singletonCImpl.uriUtilProvider.get() as UriUtil),
        GetVerseOfTheDayCardUiStateUseCase(singletonCImpl.provideAnalyticsProvider.get() as Analytics,
            singletonCImpl.analyticsUtil(), Contexts.getApplication(applicationContextModule.context),
            singletonCImpl.homeScreenRepositoryProvider.get() as HomeScreenRepository,
            singletonCImpl.verseQuoteOfTheDayRepositoryProvider.get() as VerseQuoteOfTheDayRepository,
            singletonCImpl.navigationUtilProvider.get() as NavigationUtil,
            singletonCImpl.shareUtilProvider.get() as ShareUtil, singletonCImpl.uriUtilProvider.get() as UriUtil))
  }

  /**
   * Image-of-the-week repository, language repository and NavigationUtil, in that order. The same
   * repository provider also feeds getRecentImagesUiStateUseCase, getShareImageUiStateUseCase and
   * the image-of-the-week card.
   */
  fun getImageOfTheWeekDetailsUiStateUseCase(): GetImageOfTheWeekDetailsUiStateUseCase =
      GetImageOfTheWeekDetailsUiStateUseCase(singletonCImpl.imageOfTheWeekRepositoryProvider.get() as ImageOfTheWeekRepository,
      singletonCImpl.languageRepositoryProvider.get() as LanguageRepository, singletonCImpl.navigationUtilProvider.get() as NavigationUtil)

  /**
   * Two arguments only: analyticsUtil() from the singleton component and ShareUtil.
   */
  fun getImageViewerUiStateUseCase(): GetImageViewerUiStateUseCase =
      GetImageViewerUiStateUseCase(singletonCImpl.analyticsUtil(), singletonCImpl.shareUtilProvider.get() as ShareUtil)

  /**
   * Called from getCatalogBrowserComposeContentUiStateUseCase and getPlaylistsUiStateUseCase, and
   * each of those calls gets its own instance. The catalog repository, media repository and
   * MediaUtil are passed in that order.
   */
  fun getMediaItemFromAudioPlaylistItemUseCase(): GetMediaItemFromAudioPlaylistItemUseCase =
      GetMediaItemFromAudioPlaylistItemUseCase(singletonCImpl.provideCatalogRepositoryProvider.get() as CatalogRepository,
      singletonCImpl.mediaRepositoryProvider.get() as MediaRepository, singletonCImpl.mediaUtilProvider.get() as MediaUtil)

  /**
   * Media repository and MediaUtil only. getMediaItemFromAudioPlaylistItemUseCase takes the same
   * pair, with the catalog repository placed before them.
   */
  fun getMediaItemsUseCase(): GetMediaItemsUseCase =
      GetMediaItemsUseCase(singletonCImpl.mediaRepositoryProvider.get() as MediaRepository, singletonCImpl.mediaUtilProvider.get() as MediaUtil)

  /**
   * Eleven arguments ending with the IO dispatcher. FileSystem is okio's and comes from the
   * singleton's filesystem provider, which pdfUtil reads as well. ContentRenderer is shared with
   * getAidAnnotationItemContentViewerUiStateUseCase.
   */
  fun getMusicAccompanistUiStateUseCase(): GetMusicAccompanistUiStateUseCase =
      GetMusicAccompanistUiStateUseCase(Contexts.getApplication(singletonCImpl.applicationContextModule.context),
      singletonCImpl.provideFilesystemProvider.get() as FileSystem, singletonCImpl.analyticsUtil(),
      singletonCImpl.catalogAssetsUtilProvider.get() as CatalogAssetsUtil, singletonCImpl.provideGLFileUtilProvider.get() as GLFileUtil,
      singletonCImpl.sheetMusicTextUtilProvider.get() as SheetMusicTextUtil, singletonCImpl.contentRendererProvider.get() as ContentRenderer,
      singletonCImpl.provideContentRepositoryProvider.get() as ContentRepository, singletonCImpl.provideCatalogRepositoryProvider.get() as CatalogRepository,
      singletonCImpl.provideSettingsRepositoryProvider.get() as SettingsRepository,
      AppModule_ProvideGsonFactory.providesIODispatcher())

  /**
   * Annotation repository, screens repository, analyticsUtil(), dev settings and remote config.
   * There is no Application and no dispatcher.
   */
  fun getNoteEditorUiStateUseCase(): GetNoteEditorUiStateUseCase =
      GetNoteEditorUiStateUseCase(singletonCImpl.provideAnnotationRepositoryProvider.get() as AnnotationRepository,
      singletonCImpl.screensRepositoryProvider.get() as ScreensRepository, singletonCImpl.analyticsUtil(),
      singletonCImpl.provideDevSettingsRepositoryProvider.get() as DevSettingsRepository, singletonCImpl.remoteConfigProvider.get() as RemoteConfig)

  /**
   * Five arguments: the Application first and the IO dispatcher last, with CommonMenu just before
   * the dispatcher.
   */
  fun getPatriarchalBlessingListUiStateUseCase(): GetPatriarchalBlessingListUiStateUseCase =
      GetPatriarchalBlessingListUiStateUseCase(Contexts.getApplication(singletonCImpl.applicationContextModule.context),
      singletonCImpl.patriarchalBlessingRepositoryProvider.get() as PatriarchalBlessingRepository,
      singletonCImpl.screensRepositoryProvider.get() as ScreensRepository, singletonCImpl.commonMenuProvider.get() as CommonMenu,
      AppModule_ProvideGsonFactory.providesIODispatcher())

  /**
   * Declared internal, so only code in the same Kotlin module can call it. Unlike the list and
   * text viewers, it takes no blessing repository. Instead it receives GLFileUtil and
   * ExternalIntents, then analyticsUtil() and the screens repository, with the IO dispatcher last
   * of nine.
   */
  internal fun getPatriarchalBlessingPdfViewerUiStateUseCase(): GetPatriarchalBlessingPdfViewerUiStateUseCase =
      GetPatriarchalBlessingPdfViewerUiStateUseCase(Contexts.getApplication(singletonCImpl.applicationContextModule.context),
      singletonCImpl.remoteConfigProvider.get() as RemoteConfig,
      singletonCImpl.navigationUtilProvider.get() as NavigationUtil, singletonCImpl.provideGLFileUtilProvider.get() as GLFileUtil,
      singletonCImpl.externalIntentsProvider.get() as ExternalIntents, singletonCImpl.commonMenuProvider.get() as CommonMenu,
      singletonCImpl.analyticsUtil(),
      singletonCImpl.screensRepositoryProvider.get() as ScreensRepository, AppModule_ProvideGsonFactory.providesIODispatcher())

  /**
   * Ten arguments: analytics before the Application, then the blessing repository, remote config,
   * NavigationUtil, ExternalIntents and CommonMenu. The blessing content renderer and the screens
   * repository follow, with the IO dispatcher last.
   */
  fun getPatriarchalBlessingTextViewerUiStateUseCase(): GetPatriarchalBlessingTextViewerUiStateUseCase =
      GetPatriarchalBlessingTextViewerUiStateUseCase(singletonCImpl.provideAnalyticsProvider.get() as Analytics,
      Contexts.getApplication(singletonCImpl.applicationContextModule.context),
      singletonCImpl.patriarchalBlessingRepositoryProvider.get() as PatriarchalBlessingRepository,
      singletonCImpl.remoteConfigProvider.get() as RemoteConfig, singletonCImpl.navigationUtilProvider.get() as NavigationUtil,
      singletonCImpl.externalIntentsProvider.get() as ExternalIntents, singletonCImpl.commonMenuProvider.get() as CommonMenu,
      singletonCImpl.patriarchalBlessingContentRendererProvider.get() as PatriarchalBlessingContentRenderer,
      singletonCImpl.screensRepositoryProvider.get() as ScreensRepository, AppModule_ProvideGsonFactory.providesIODispatcher())

  /**
   * Four dependencies: UriUtil, the download repository, DownloadManagerHelper and
   * CatalogAssetsUtil. Both playlist builders call this method, so a change here reaches both the
   * playlist screen and the playlist preview.
   */
  fun getPlaylistItemUiDataUseCase(): GetPlaylistItemUiDataUseCase =
      GetPlaylistItemUiDataUseCase(singletonCImpl.uriUtilProvider.get() as UriUtil,
      singletonCImpl.downloadRepositoryProvider.get() as DownloadRepository,
      singletonCImpl.provideDownloadManagerHelperProvider.get() as DownloadManagerHelper, singletonCImpl.catalogAssetsUtilProvider.get() as CatalogAssetsUtil)

  /**
   * Builds its own playlist-item helper rather than sharing one with getPlaylistUiStateUseCase.
   */
  fun getPlaylistPreviewUiStateUseCase(): GetPlaylistPreviewUiStateUseCase =
      GetPlaylistPreviewUiStateUseCase(getPlaylistItemUiDataUseCase(),
      singletonCImpl.providePlaylistRepositoryProvider.get() as PlaylistRepository,
      singletonCImpl.provideSharedWithMeRepositoryProvider.get() as SharedWithMeRepository, singletonCImpl.mediaManagerProvider.get() as MediaManager,
      singletonCImpl.accountUtilProvider.get() as AccountUtil, singletonCImpl.networkUtilProvider.get() as NetworkUtil,
      singletonCImpl.playlistUtilProvider.get() as PlaylistUtil)

  /**
   * Nineteen arguments. The third is a fresh GetPlaylistItemUiDataUseCase, and the IO dispatcher
   * is last. Many of the same dependency kinds appear in getPlaylistsUiStateUseCase, but in a
   * different order, so a list cannot be copied from one method to the other.
   */
  fun getPlaylistUiStateUseCase(): GetPlaylistUiStateUseCase = GetPlaylistUiStateUseCase(Contexts.getApplication(singletonCImpl.applicationContextModule.context),
      singletonCImpl.commonMenuProvider.get() as CommonMenu, getPlaylistItemUiDataUseCase(),
      singletonCImpl.provideCatalogRepositoryProvider.get() as CatalogRepository, singletonCImpl.downloadRepositoryProvider.get() as DownloadRepository,
      singletonCImpl.languageRepositoryProvider.get() as LanguageRepository, singletonCImpl.providePlaylistRepositoryProvider.get() as PlaylistRepository,
      singletonCImpl.screensRepositoryProvider.get() as ScreensRepository, singletonCImpl.provideSharedWithMeRepositoryProvider.get() as SharedWithMeRepository,
      singletonCImpl.gLDownloadManagerProvider.get() as GLDownloadManager, singletonCImpl.mediaManagerProvider.get() as MediaManager,
      singletonCImpl.accountUtilProvider.get() as AccountUtil, singletonCImpl.navigationUtilProvider.get() as NavigationUtil,
      singletonCImpl.networkUtilProvider.get() as NetworkUtil, singletonCImpl.playlistUtilProvider.get() as PlaylistUtil,
      singletonCImpl.shareUtilProvider.get() as ShareUtil, singletonCImpl.uriUtilProvider.get() as UriUtil,
      singletonCImpl.workSchedulerProvider.get() as WorkScheduler, AppModule_ProvideGsonFactory.providesIODispatcher())

  /**
   * Toward the end, the main dispatcher is passed before the coroutine scope and the IO dispatcher
   * comes last. Both dispatchers come from static module methods, so only their position
   * distinguishes them. The playlist media items use case is built here around the media
   * repository.
   */
  fun getPlaylistsUiStateUseCase(): GetPlaylistsUiStateUseCase =
      GetPlaylistsUiStateUseCase(singletonCImpl.provideAnalyticsProvider.get() as Analytics,
      Contexts.getApplication(singletonCImpl.applicationContextModule.context),
      singletonCImpl.commonMenuProvider.get() as CommonMenu, singletonCImpl.provideSettingsRepositoryProvider.get() as SettingsRepository,
      singletonCImpl.screensRepositoryProvider.get() as ScreensRepository, singletonCImpl.providePlaylistRepositoryProvider.get() as PlaylistRepository,
      singletonCImpl.mediaRepositoryProvider.get() as MediaRepository, singletonCImpl.provideContentRepositoryProvider.get() as ContentRepository,
      singletonCImpl.mediaManagerProvider.get() as MediaManager, singletonCImpl.gLDownloadManagerProvider.get() as GLDownloadManager,
      singletonCImpl.downloadRepositoryProvider.get() as DownloadRepository, singletonCImpl.provideCatalogRepositoryProvider.get() as CatalogRepository,
      singletonCImpl.provideSharedWithMeRepositoryProvider.get() as SharedWithMeRepository, getMediaItemFromAudioPlaylistItemUseCase(),
      GetPlaylistMediaItemsUseCase(singletonCImpl.mediaRepositoryProvider.get() as MediaRepository),
      getAudioPlaylistItemUseCase(), singletonCImpl.accountUtilProvider.get() as AccountUtil,
      singletonCImpl.shareUtilProvider.get() as ShareUtil, singletonCImpl.uriUtilProvider.get() as UriUtil,
      singletonCImpl.playlistUtilProvider.get() as PlaylistUtil, singletonCImpl.networkUtilProvider.get() as NetworkUtil,
      singletonCImpl.remoteConfigProvider.get() as RemoteConfig, singletonCImpl.workSchedulerProvider.get() as WorkScheduler,
      AppModule_ProvideGsonFactory.providesMainDispatcher(),
      singletonCImpl.providesCoroutineScopeProvider.get() as CoroutineScope, AppModule_ProvideGsonFactory.providesIODispatcher())

  /**
   * Built around the image-of-the-week repository alone.
   */
  fun getRecentImagesUiStateUseCase(): GetRecentImagesUiStateUseCase =
      GetRecentImagesUiStateUseCase(singletonCImpl.imageOfTheWeekRepositoryProvider.get() as ImageOfTheWeekRepository)

  /**
   * Seven arguments. unitProgramRepository() is called once, directly on the singleton component
   * rather than through a provider field, and sits third.
   */
  fun getSacramentMeetingMusicAdminUiStateUseCase(): GetSacramentMeetingMusicAdminUiStateUseCase =
      GetSacramentMeetingMusicAdminUiStateUseCase(Contexts.getApplication(singletonCImpl.applicationContextModule.context),
      singletonCImpl.provideCatalogRepositoryProvider.get() as CatalogRepository, singletonCImpl.unitProgramRepository(),
      singletonCImpl.provideDownloadCatalogRepositoryProvider.get() as DownloadCatalogRepository,
      singletonCImpl.uriUtilProvider.get() as UriUtil, singletonCImpl.unitProgramUtilProvider.get() as UnitProgramUtil,
      singletonCImpl.remoteConfigProvider.get() as RemoteConfig)

  /**
   * Five dependencies and no dispatcher: catalog, download catalog, settings, language, and remote
   * config last.
   */
  fun getSacramentMeetingMusicSourceSelectionUiStateUseCase():
      GetSacramentMeetingMusicSourceSelectionUiStateUseCase =
      GetSacramentMeetingMusicSourceSelectionUiStateUseCase(singletonCImpl.provideCatalogRepositoryProvider.get() as CatalogRepository,
      singletonCImpl.provideDownloadCatalogRepositoryProvider.get() as DownloadCatalogRepository,
      singletonCImpl.provideSettingsRepositoryProvider.get() as SettingsRepository,
      singletonCImpl.languageRepositoryProvider.get() as LanguageRepository, singletonCImpl.remoteConfigProvider.get() as RemoteConfig)

  /**
   * Five arguments, with GLNetworkUtil last. It comes from its own provider, while most other
   * builders here take NetworkUtil; the two are separate imported types.
   */
  fun getSacramentMeetingMusicTopicUiStateUseCase(): GetSacramentMeetingMusicTopicUiStateUseCase =
      GetSacramentMeetingMusicTopicUiStateUseCase(singletonCImpl.provideCatalogRepositoryProvider.get() as CatalogRepository,
      singletonCImpl.remoteConfigProvider.get() as RemoteConfig, singletonCImpl.catalogAssetsUtilProvider.get() as CatalogAssetsUtil,
      singletonCImpl.downloadRepositoryProvider.get() as DownloadRepository, singletonCImpl.gLNetworkUtilProvider.get() as GLNetworkUtil)

  /**
   * Same shape as getHistoryUiStateUseCase: the IO dispatcher and the app scope come last, after
   * this screen's own dependencies.
   */
  fun getScreensUiStateUseCase(): GetScreensUiStateUseCase {
    // The screens repository provider also feeds the note-editor, patriarchal blessing, playlist
    // and study plan wizard builders.
    val screensRepository = singletonCImpl.screensRepositoryProvider.get() as ScreensRepository
    // The string "activity" is the service name held by Context.ACTIVITY_SERVICE. If
    // getSystemService returns null, the cast to the non-null ActivityManager type throws.
    val activityManager =
        singletonCImpl.applicationContextModule.context.getSystemService("activity") as ActivityManager
    // ScreenLauncherUtil is created here on each call around the ActivityManager, instead of being
    // taken from the singleton component.
    val screenLauncherUtil = ScreenLauncherUtil(activityManager)
    // GLFileUtil comes from the provider that also serves the patriarchal blessing card, the music
    // accompanist, the PDF viewer and pdfUtil.
    val fileUtil = singletonCImpl.provideGLFileUtilProvider.get() as GLFileUtil
    val analyticsUtil = singletonCImpl.analyticsUtil()
    val ioDispatcher = AppModule_ProvideGsonFactory.providesIODispatcher()
    val appScope = singletonCImpl.providesCoroutineScopeProvider.get() as CoroutineScope
    return GetScreensUiStateUseCase(screensRepository, screenLauncherUtil, fileUtil, analyticsUtil, ioDispatcher, appScope)
  }

  /**
   * Unlike getHistoryUiStateUseCase and getScreensUiStateUseCase, this one passes no coroutine
   * scope.
   */
  fun getSendFeedbackUiStateUseCase(): GetSendFeedbackUiStateUseCase {
    val application = Contexts.getApplication(singletonCImpl.applicationContextModule.context)
    // GLFeedbackUtil and AuthenticationManager are read only by this builder.
    val feedbackUtil = singletonCImpl.gLFeedbackUtilProvider.get() as GLFeedbackUtil
    val remoteConfig = singletonCImpl.remoteConfigProvider.get() as RemoteConfig
    val devSettingsRepository = singletonCImpl.provideDevSettingsRepositoryProvider.get() as DevSettingsRepository
    // AuthenticationManager is passed fifth, just ahead of the IO dispatcher.
    val authenticationManager = singletonCImpl.provideAuthenticationManagerProvider.get() as AuthenticationManager
    // The IO dispatcher is the last of six arguments.
    val ioDispatcher = AppModule_ProvideGsonFactory.providesIODispatcher()
    return GetSendFeedbackUiStateUseCase(application, feedbackUtil, remoteConfig, devSettingsRepository, authenticationManager, ioDispatcher)
  }

  /**
   * Application, image-of-the-week repository, language repository and ShareUtil, in that order.
   */
  fun getShareImageUiStateUseCase(): GetShareImageUiStateUseCase =
      GetShareImageUiStateUseCase(Contexts.getApplication(singletonCImpl.applicationContextModule.context),
      singletonCImpl.imageOfTheWeekRepositoryProvider.get() as ImageOfTheWeekRepository, singletonCImpl.languageRepositoryProvider.get() as LanguageRepository,
      singletonCImpl.shareUtilProvider.get() as ShareUtil)

  /**
   * Four dependencies: the annotation repository, AnnotatedStringUtil, the settings repository and
   * ShareUtil, with no dispatcher.
   */
  fun getSidebarAnnotationUiStateUseCase(): GetSidebarAnnotationUiStateUseCase =
      GetSidebarAnnotationUiStateUseCase(singletonCImpl.provideAnnotationRepositoryProvider.get() as AnnotationRepository,
      singletonCImpl.annotatedStringUtilProvider.get() as AnnotatedStringUtil, singletonCImpl.provideSettingsRepositoryProvider.get() as SettingsRepository,
      singletonCImpl.shareUtilProvider.get() as ShareUtil)

  /**
   * Takes analytics, the content repository and the IO dispatcher.
   */
  fun getSidebarAssociatedImageUiStateUseCase(): GetSidebarAssociatedImageUiStateUseCase =
      GetSidebarAssociatedImageUiStateUseCase(singletonCImpl.provideAnalyticsProvider.get() as Analytics,
      singletonCImpl.provideContentRepositoryProvider.get() as ContentRepository,
      AppModule_ProvideGsonFactory.providesIODispatcher())

  /**
   * The same content repository and IO dispatcher as getSidebarAssociatedImageUiStateUseCase, but
   * without the Analytics argument.
   */
  fun getSidebarAssociatedVideoUiStateUseCase(): GetSidebarAssociatedVideoUiStateUseCase =
      GetSidebarAssociatedVideoUiStateUseCase(singletonCImpl.provideContentRepositoryProvider.get() as ContentRepository,
      AppModule_ProvideGsonFactory.providesIODispatcher())

  /**
   * The dependencies are fetched into locals first and passed in that order, the IO dispatcher
   * last.
   */
  fun getSidebarRelatedContentItemUiStateUseCase(): GetSidebarRelatedContentItemUiStateUseCase {
    // Analytics comes before the Application here, the opposite of most Application-taking
    // builders, which put the Application first.
    val analytics = singletonCImpl.provideAnalyticsProvider.get() as Analytics
    val application = Contexts.getApplication(singletonCImpl.applicationContextModule.context)
    val contentRepository = singletonCImpl.provideContentRepositoryProvider.get() as ContentRepository
    val catalogRepository = singletonCImpl.provideCatalogRepositoryProvider.get() as CatalogRepository
    // UriUtil and AnnotatedStringUtil sit fifth and sixth, ahead of the language repository.
    val uriUtil = singletonCImpl.uriUtilProvider.get() as UriUtil
    val annotatedStringUtil = singletonCImpl.annotatedStringUtilProvider.get() as AnnotatedStringUtil
    val languageRepository = singletonCImpl.languageRepositoryProvider.get() as LanguageRepository
    // RefHtmlParser is written with its full package name. It is read only by this builder.
    val refHtmlParser = singletonCImpl.refHtmlParserProvider.get() as org.valnoria.ldssa.util.RefHtmlParser
    // The IO dispatcher is the ninth and final argument.
    val ioDispatcher = AppModule_ProvideGsonFactory.providesIODispatcher()
    return GetSidebarRelatedContentItemUiStateUseCase(analytics, application, contentRepository, catalogRepository, uriUtil, annotatedStringUtil, languageRepository, refHtmlParser, ioDispatcher)
  }

  /**
   * Seven arguments and no dispatcher or scope: the Application, AnnotatedStringUtil, then the
   * annotation, related-content, content and settings repositories, with CommonMenu last. The
   * related-content repository is read only here.
   */
  fun getSidebarRelatedContentUiStateUseCase(): GetSidebarRelatedContentUiStateUseCase =
      GetSidebarRelatedContentUiStateUseCase(Contexts.getApplication(singletonCImpl.applicationContextModule.context),
      singletonCImpl.annotatedStringUtilProvider.get() as AnnotatedStringUtil,
      singletonCImpl.provideAnnotationRepositoryProvider.get() as AnnotationRepository,
      singletonCImpl.relatedContentRepositoryProvider.get() as RelatedContentRepository,
      singletonCImpl.provideContentRepositoryProvider.get() as ContentRepository,
      singletonCImpl.provideSettingsRepositoryProvider.get() as SettingsRepository, singletonCImpl.commonMenuProvider.get() as CommonMenu)

  /**
   * The same dependencies as getSidebarRelatedContentItemUiStateUseCase less the ref parser,
   * fetched into locals first and passed in that order, the IO dispatcher last.
   */
  fun getSidebarUriContentUiStateUseCase(): GetSidebarUriContentUiStateUseCase {
    // Analytics leads, then the Application, as in getSidebarRelatedContentItemUiStateUseCase.
    val analytics = singletonCImpl.provideAnalyticsProvider.get() as Analytics
    val application = Contexts.getApplication(singletonCImpl.applicationContextModule.context)
    val contentRepository = singletonCImpl.provideContentRepositoryProvider.get() as ContentRepository
    val catalogRepository = singletonCImpl.provideCatalogRepositoryProvider.get() as CatalogRepository
    val uriUtil = singletonCImpl.uriUtilProvider.get() as UriUtil
    val annotatedStringUtil = singletonCImpl.annotatedStringUtilProvider.get() as AnnotatedStringUtil
    val languageRepository = singletonCImpl.languageRepositoryProvider.get() as LanguageRepository
    // The IO dispatcher takes the eighth and last position, where the related-content builder has
    // the ref parser eighth and the dispatcher ninth.
    val ioDispatcher = AppModule_ProvideGsonFactory.providesIODispatcher()
    return GetSidebarUriContentUiStateUseCase(analytics, application, contentRepository, catalogRepository, uriUtil, annotatedStringUtil, languageRepository, ioDispatcher)
  }

  /**
   * Media repository, study plan repository and MediaUtil, in that order.
   */
  fun getStudyPlanMediaItemsUseCase(): GetStudyPlanMediaItemsUseCase =
      GetStudyPlanMediaItemsUseCase(singletonCImpl.mediaRepositoryProvider.get() as MediaRepository,
      singletonCImpl.provideStudyPlanRepositoryProvider.get() as StudyPlanRepository, singletonCImpl.mediaUtilProvider.get() as MediaUtil)

  /**
   * Eight arguments. StudyPlanCalculator comes from its own singleton provider and is passed
   * seventh, before CatalogAssetsUtil.
   */
  fun getStudyPlanWizardUiStateUseCase(): GetStudyPlanWizardUiStateUseCase =
      GetStudyPlanWizardUiStateUseCase(Contexts.getApplication(singletonCImpl.applicationContextModule.context),
      singletonCImpl.provideStudyPlanRepositoryProvider.get() as StudyPlanRepository, singletonCImpl.studyPlanUtilProvider.get() as StudyPlanUtil,
      singletonCImpl.provideCatalogRepositoryProvider.get() as CatalogRepository, singletonCImpl.provideContentRepositoryProvider.get() as ContentRepository,
      singletonCImpl.screensRepositoryProvider.get() as ScreensRepository, singletonCImpl.provideStudyPlanCalculatorProvider.get() as StudyPlanCalculator,
      singletonCImpl.catalogAssetsUtilProvider.get() as CatalogAssetsUtil)

  /**
   * Called twice from getHomeUiStateUseCase, once for the sacrament-meeting card and once for the
   * callings card. Each call creates its own GetUnitProgramUiStateUseCase around
   * unitProgramRepository(), so unitProgramRepository() runs twice per call.
   */
  fun getUnitProgramSacramentMeetingUiStateUseCase(): GetUnitProgramSacramentMeetingUiStateUseCase =
      GetUnitProgramSacramentMeetingUiStateUseCase(Contexts.getApplication(singletonCImpl.applicationContextModule.context),
      singletonCImpl.provideCatalogRepositoryProvider.get() as CatalogRepository,
      singletonCImpl.provideDevSettingsRepositoryProvider.get() as DevSettingsRepository,
      singletonCImpl.languageRepositoryProvider.get() as LanguageRepository, singletonCImpl.unitProgramRepository(),
      GetUnitProgramUiStateUseCase(singletonCImpl.provideSettingsRepositoryProvider.get() as SettingsRepository, singletonCImpl.unitProgramRepository()), singletonCImpl.unitProgramUtilProvider.get() as UnitProgramUtil)

  /**
   * PdfUtil, built from the filesystem and file-util dependencies.
   */
  fun pdfUtil(): PdfUtil = PdfUtil(Contexts.getApplication(singletonCImpl.applicationContextModule.context),
      singletonCImpl.provideFilesystemProvider.get() as FileSystem, singletonCImpl.provideGLFileUtilProvider.get() as GLFileUtil,
      singletonCImpl.catalogAssetsUtilProvider.get() as CatalogAssetsUtil, singletonCImpl.networkUtilProvider.get() as NetworkUtil)

  /**
   * Each call creates a separate UnitSelectDialogUtil from analytics, settings and a fresh call to
   * unitProgramRepository(), so the home cards that receive it never share one instance.
   */
  fun unitSelectDialogUtil(): UnitSelectDialogUtil =
      UnitSelectDialogUtil(singletonCImpl.provideAnalyticsProvider.get() as Analytics,
      singletonCImpl.provideSettingsRepositoryProvider.get() as SettingsRepository, singletonCImpl.unitProgramRepository())
}
