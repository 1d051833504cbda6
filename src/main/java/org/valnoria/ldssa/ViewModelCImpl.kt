package org.valnoria.ldssa

import android.app.ActivityManager

import androidx.appcompat.widget.TooltipPopup
import androidx.compose.ui.node.NodeChain
import androidx.lifecycle.SavedStateHandle

import com.google.android.gms.cast.zzax
import com.google.android.material.shape.ShapeAppearanceModel
import com.google.firebase.auth.internal.zzbx
import com.google.firebase.firestore.core.SQLiteComponentProvider

import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.internal.GeneratedComponent
import dagger.internal.Provider
import dagger.internal.SingleCheck

import io.grpc.CallOptions
import io.grpc.okhttp.OkHttpFrameLogger
import dagger.hilt.android.internal.Contexts

import kotlinx.coroutines.flow.MutableStateFlow

import org.jsoup.nodes.Printer
import org.jsoup.parser.TokenData
import org.jsoup.safety.Cleaner
import org.jsoup.safety.Safelist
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

import retrofit2.`OkHttpCall$1`

/**
 * View-model component: holds one switching provider per view model (indexed by id) and
 * builds the use cases those view models need from the singleton component's bindings.
 */
class `DaggerApp_HiltComponents_SingletonC$ViewModelCImpl`(
    @JvmField val singletonCImpl: `DaggerApp_HiltComponents_SingletonC$SingletonCImpl`,
    activityRetainedCImpl: `DaggerApp_HiltComponents_SingletonC$ActivityRetainedCImpl`,
    @JvmField val savedStateHandle: SavedStateHandle,
) : HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
  /**
   * Every switching provider here receives `this` while the component is still being constructed.
   * Kotlin runs property initializers in declaration order, so no provider may be asked for a
   * value until the constructor has finished. Until then, every field declared after the one being
   * initialized is still null, and a get() that reaches one of them fails.
   */
  @JvmField val aboutViewModelProvider =
      `DaggerApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider`<Any>(singletonCImpl, this, 0)

  /**
   * The third argument is the id handed to the switching provider. Across all fields of this class
   * the ids run from 0 to 110 without gaps or repeats, one per binding. A new binding takes the
   * next free id. Reusing an id would leave two fields that the provider cannot tell apart.
   */
  @JvmField val aiSearchAssistantHistoryViewModelProvider =
      `DaggerApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider`<Any>(singletonCImpl, this, 1)

  @JvmField val aiSearchAssistantViewModelProvider =
      `DaggerApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider`<Any>(singletonCImpl, this, 2)

  @JvmField val aidAnnotationItemContentViewerViewModelProvider =
      `DaggerApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider`<Any>(singletonCImpl, this, 3)

  @JvmField val allAnnotationsViewModelProvider =
      `DaggerApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider`<Any>(singletonCImpl, this, 4)

  @JvmField val annotationDevInfoViewModelProvider =
      `DaggerApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider`<Any>(singletonCImpl, this, 5)

  @JvmField val appDetailsViewModelProvider =
      `DaggerApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider`<Any>(singletonCImpl, this, 6)

  @JvmField val appDevInfoViewModelProvider =
      `DaggerApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider`<Any>(singletonCImpl, this, 7)

  @JvmField val audioSettingsViewModelProvider =
      `DaggerApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider`<Any>(singletonCImpl, this, 8)

  @JvmField val bookmarksViewModelProvider =
      `DaggerApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider`<Any>(singletonCImpl, this, 9)

  @JvmField val catalogBrowserComposeCatalogViewModelProvider =
      `DaggerApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider`<Any>(singletonCImpl, this, 10)

  @JvmField val catalogBrowserComposeContentViewModelProvider =
      `DaggerApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider`<Any>(singletonCImpl, this, 11)

  @JvmField val catalogBrowserComposeCustomCollectionViewModelProvider =
      `DaggerApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider`<Any>(singletonCImpl, this, 12)

  @JvmField val catalogBrowserComposeSearchViewModelProvider =
      `DaggerApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider`<Any>(singletonCImpl, this, 13)

  @JvmField val catalogDirectoryViewModelProvider =
      `DaggerApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider`<Any>(singletonCImpl, this, 14)

  @JvmField val catalogViewModelProvider =
      `DaggerApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider`<Any>(singletonCImpl, this, 15)

  @JvmField val comeFollowMeItemsViewModelProvider =
      `DaggerApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider`<Any>(singletonCImpl, this, 16)

  @JvmField val conferenceSubdirectoryViewModelProvider =
      `DaggerApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider`<Any>(singletonCImpl, this, 17)

  @JvmField val contentCategorySubdirectoryViewModelProvider =
      `DaggerApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider`<Any>(singletonCImpl, this, 18)

  @JvmField val contentDirectoryCategoryChildViewModelProvider =
      `DaggerApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider`<Any>(singletonCImpl, this, 19)

  @JvmField val contentDirectoryItemsViewModelProvider =
      `DaggerApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider`<Any>(singletonCImpl, this, 20)

  @JvmField val contentDirectoryMusic123ViewModelProvider =
      `DaggerApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider`<Any>(singletonCImpl, this, 21)

  @JvmField val contentDirectoryMusicAbcViewModelProvider =
      `DaggerApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider`<Any>(singletonCImpl, this, 22)

  @JvmField val contentDirectoryMusicChildViewModelProvider =
      `DaggerApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider`<Any>(singletonCImpl, this, 23)

  @JvmField val contentDirectoryTopicCategoryViewModelProvider =
      `DaggerApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider`<Any>(singletonCImpl, this, 24)

  @JvmField val contentDirectoryViewModelProvider =
      `DaggerApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider`<Any>(singletonCImpl, this, 25)

  @JvmField val contentSourceViewModelProvider =
      `DaggerApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider`<Any>(singletonCImpl, this, 26)

  @JvmField val contentTopicSubdirectoryViewModelProvider =
      `DaggerApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider`<Any>(singletonCImpl, this, 27)

  @JvmField val contentViewModelProvider =
      `DaggerApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider`<Any>(singletonCImpl, this, 28)

  @JvmField val customCollectionDirectoryViewModelProvider =
      `DaggerApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider`<Any>(singletonCImpl, this, 29)

  @JvmField val customCollectionsViewModelProvider =
      `DaggerApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider`<Any>(singletonCImpl, this, 30)

  @JvmField val devAnnotationSettingsViewModelProvider =
      `DaggerApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider`<Any>(singletonCImpl, this, 31)

  @JvmField val devAuthenticationSettingsViewModelProvider =
      `DaggerApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider`<Any>(singletonCImpl, this, 32)

  @JvmField val devBannerSettingsViewModelProvider =
      `DaggerApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider`<Any>(singletonCImpl, this, 33)

  @JvmField val devComeFollowMeSettingsViewModelProvider =
      `DaggerApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider`<Any>(singletonCImpl, this, 34)

  @JvmField val devContentSettingsViewModelProvider =
      `DaggerApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider`<Any>(singletonCImpl, this, 35)

  @JvmField val devEnvironmentSettingsViewModelProvider =
      `DaggerApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider`<Any>(singletonCImpl, this, 36)

  @JvmField val devImageOfTheWeekSettingsViewModelProvider =
      `DaggerApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider`<Any>(singletonCImpl, this, 37)

  @JvmField val devImagesSettingsViewModelProvider =
      `DaggerApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider`<Any>(singletonCImpl, this, 38)

  @JvmField val devLiteOtherSettingsViewModelProvider =
      `DaggerApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider`<Any>(singletonCImpl, this, 39)

  @JvmField val devNoteEditorSettingsViewModelProvider =
      `DaggerApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider`<Any>(singletonCImpl, this, 40)

  @JvmField val devNotificationSettingsViewModelProvider =
      `DaggerApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider`<Any>(singletonCImpl, this, 41)

  @JvmField val devOtherSettingsViewModelProvider =
      `DaggerApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider`<Any>(singletonCImpl, this, 42)

  @JvmField val devPreviewsSettingsViewModelProvider =
      `DaggerApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider`<Any>(singletonCImpl, this, 43)

  @JvmField val devSearchSettingsViewModelProvider =
      `DaggerApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider`<Any>(singletonCImpl, this, 44)

  @JvmField val devUnitProgramSettingsViewModelProvider =
      `DaggerApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider`<Any>(singletonCImpl, this, 45)

  @JvmField val devVersionsSettingsViewModelProvider =
      `DaggerApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider`<Any>(singletonCImpl, this, 46)

  @JvmField val downloadedMediaItemsViewModelProvider =
      `DaggerApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider`<Any>(singletonCImpl, this, 47)

  @JvmField val downloadedMediaViewModelProvider =
      `DaggerApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider`<Any>(singletonCImpl, this, 48)

  @JvmField val eQRSLessonAdminBrowserOtherItemsScreenViewModelProvider =
      `DaggerApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider`<Any>(singletonCImpl, this, 49)

  @JvmField val eQRSLessonAdminBrowserViewModelProvider =
      `DaggerApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider`<Any>(singletonCImpl, this, 50)

  @JvmField val eQRSLessonAdminViewModelProvider =
      `DaggerApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider`<Any>(singletonCImpl, this, 51)

  @JvmField val editPlaylistViewModelProvider =
      `DaggerApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider`<Any>(singletonCImpl, this, 52)

  @JvmField val eldersQuorumAndReliefSocietyLessonViewAllViewModelProvider =
      `DaggerApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider`<Any>(singletonCImpl, this, 53)

  @JvmField val eldersQuorumAndReliefSocietyLessonViewSingleViewModelProvider =
      `DaggerApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider`<Any>(singletonCImpl, this, 54)

  @JvmField val featuredStudyPlanDetailsViewModelProvider =
      `DaggerApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider`<Any>(singletonCImpl, this, 55)

  @JvmField val featuredStudyPlansViewModelProvider =
      `DaggerApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider`<Any>(singletonCImpl, this, 56)

  @JvmField val folderItemsReorderViewModelProvider =
      `DaggerApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider`<Any>(singletonCImpl, this, 57)

  @JvmField val folderItemsViewModelProvider =
      `DaggerApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider`<Any>(singletonCImpl, this, 58)

  @JvmField val foldersViewModelProvider =
      `DaggerApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider`<Any>(singletonCImpl, this, 59)

  @JvmField val helpSearchViewModelProvider =
      `DaggerApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider`<Any>(singletonCImpl, this, 60)

  @JvmField val helpTipPagerViewModelProvider =
      `DaggerApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider`<Any>(singletonCImpl, this, 61)

  @JvmField val helpViewModelProvider =
      `DaggerApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider`<Any>(singletonCImpl, this, 62)

  @JvmField val historyViewModelProvider =
      `DaggerApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider`<Any>(singletonCImpl, this, 63)

  @JvmField val homeEditViewModelProvider =
      `DaggerApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider`<Any>(singletonCImpl, this, 64)

  @JvmField val homeViewModelProvider =
      `DaggerApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider`<Any>(singletonCImpl, this, 65)

  @JvmField val imageOfTheWeekDetailsViewModelProvider =
      `DaggerApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider`<Any>(singletonCImpl, this, 66)

  @JvmField val imageViewerViewModelProvider =
      `DaggerApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider`<Any>(singletonCImpl, this, 67)

  @JvmField val languageSelectionViewModelProvider =
      `DaggerApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider`<Any>(singletonCImpl, this, 68)

  @JvmField val linkDialogViewModelProvider =
      `DaggerApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider`<Any>(singletonCImpl, this, 69)

  @JvmField val mainViewModelProvider =
      `DaggerApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider`<Any>(singletonCImpl, this, 70)

  @JvmField val musicAccompanistViewModelProvider =
      `DaggerApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider`<Any>(singletonCImpl, this, 71)

  @JvmField val myCompletedPlansChildViewModelProvider =
      `DaggerApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider`<Any>(singletonCImpl, this, 72)

  @JvmField val myStudyPlansChildViewModelProvider =
      `DaggerApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider`<Any>(singletonCImpl, this, 73)

  @JvmField val navResultViewModelProvider =
      `DaggerApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider`<Any>(singletonCImpl, this, 74)

  @JvmField val newContentViewModelProvider =
      `DaggerApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider`<Any>(singletonCImpl, this, 75)

  @JvmField val noteEditorScreenViewModelProvider =
      `DaggerApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider`<Any>(singletonCImpl, this, 76)

  @JvmField val notificationsViewModelProvider =
      `DaggerApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider`<Any>(singletonCImpl, this, 77)

  @JvmField val patriarchalBlessingListViewModelProvider =
      `DaggerApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider`<Any>(singletonCImpl, this, 78)

  @JvmField val patriarchalBlessingPdfViewerViewModelProvider =
      `DaggerApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider`<Any>(singletonCImpl, this, 79)

  @JvmField val patriarchalBlessingTextViewerViewModelProvider =
      `DaggerApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider`<Any>(singletonCImpl, this, 80)

  @JvmField val playlistPreviewViewModelProvider =
      `DaggerApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider`<Any>(singletonCImpl, this, 81)

  @JvmField val playlistViewModelProvider =
      `DaggerApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider`<Any>(singletonCImpl, this, 82)

  @JvmField val playlistsViewModelProvider =
      `DaggerApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider`<Any>(singletonCImpl, this, 83)

  @JvmField val recentImagesViewModelProvider =
      `DaggerApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider`<Any>(singletonCImpl, this, 84)

  @JvmField val sacramentMeetingHymnsViewAllViewModelProvider =
      `DaggerApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider`<Any>(singletonCImpl, this, 85)

  @JvmField val sacramentMeetingMusicAdminViewModelProvider =
      `DaggerApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider`<Any>(singletonCImpl, this, 86)

  @JvmField val sacramentMeetingMusicSourceSelectionViewModelProvider =
      `DaggerApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider`<Any>(singletonCImpl, this, 87)

  @JvmField val sacramentMeetingMusicTopicViewModelProvider =
      `DaggerApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider`<Any>(singletonCImpl, this, 88)

  @JvmField val screensViewModelProvider =
      `DaggerApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider`<Any>(singletonCImpl, this, 89)

  @JvmField val searchViewModelProvider =
      `DaggerApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider`<Any>(singletonCImpl, this, 90)

  @JvmField val selectCustomCollectionViewModelProvider =
      `DaggerApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider`<Any>(singletonCImpl, this, 91)

  @JvmField val sendFeedbackViewModelProvider =
      `DaggerApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider`<Any>(singletonCImpl, this, 92)

  @JvmField val settingsViewModelProvider =
      `DaggerApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider`<Any>(singletonCImpl, this, 93)

  @JvmField val shareImageViewModelProvider =
      `DaggerApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider`<Any>(singletonCImpl, this, 94)

  @JvmField val singleAnnotationViewModelProvider =
      `DaggerApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider`<Any>(singletonCImpl, this, 95)

  @JvmField val speakerCatalogSubdirectoryViewModelProvider =
      `DaggerApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider`<Any>(singletonCImpl, this, 96)

  @JvmField val studyPlanItemsViewModelProvider =
      `DaggerApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider`<Any>(singletonCImpl, this, 97)

  @JvmField val studyPlanWizardViewModelProvider =
      `DaggerApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider`<Any>(singletonCImpl, this, 98)

  @JvmField val studyPlansViewModelProvider =
      `DaggerApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider`<Any>(singletonCImpl, this, 99)

  @JvmField val tagItemsReorderViewModelProvider =
      `DaggerApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider`<Any>(singletonCImpl, this, 100)

  @JvmField val tagItemsViewModelProvider =
      `DaggerApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider`<Any>(singletonCImpl, this, 101)

  @JvmField val tagsViewModelProvider =
      `DaggerApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider`<Any>(singletonCImpl, this, 102)

  @JvmField val topicCatalogSubdirectoryViewModelProvider =
      `DaggerApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider`<Any>(singletonCImpl, this, 103)

  /**
   * Ids 0 to 104 are passed in unwrapped, so this class caches nothing behind these fields. Every
   * get() goes straight to the switching provider.
   */
  @JvmField val videoPlayerViewModelProvider =
      `DaggerApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider`<Any>(singletonCImpl, this, 104)

  /**
   * From id 105 on, each switching provider is wrapped in SingleCheck.provider. That wrapper keeps
   * the first value it produces and returns it on every later get(), so these six factories are
   * built at most once per view-model component. SingleCheck takes no lock: if two first calls
   * race, the delegate can run more than once, and the callers may see different instances. The
   * Provider<*> type means the element type is not checked where the field is declared.
   */
  @JvmField val contentItemMusicXmlViewModelFactoryProvider: Provider<*> =
      SingleCheck.provider(`DaggerApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider`<Any>(singletonCImpl, this, 105))

  @JvmField val contentItemPdfViewModelFactoryProvider: Provider<*> =
      SingleCheck.provider(`DaggerApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider`<Any>(singletonCImpl, this, 106))

  @JvmField val contentViewerViewModelFactoryProvider: Provider<*> =
      SingleCheck.provider(`DaggerApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider`<Any>(singletonCImpl, this, 107))

  @JvmField val folderSelectionDialogViewModelFactoryProvider: Provider<*> =
      SingleCheck.provider(`DaggerApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider`<Any>(singletonCImpl, this, 108))

  @JvmField val noteEditorDialogViewModelFactoryProvider: Provider<*> =
      SingleCheck.provider(`DaggerApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider`<Any>(singletonCImpl, this, 109))

  @JvmField val tagSelectionDialogViewModelFactoryProvider: Provider<*> =
      SingleCheck.provider(`DaggerApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider`<Any>(singletonCImpl, this, 110))

  /**
   * Each method from here down constructs a new use case on every call and caches nothing.
   * Arguments are positional. Safelist is built here with argument lists of two, three and four
   * dependencies of differing types, so the exact types and count passed decide which constructor
   * runs. Swapping two arguments of compatible type compiles and silently changes which dependency
   * each parameter holds.
   */
  fun getAiSearchAssistantHistoryUiStateUseCase(): Safelist =
      Safelist(singletonCImpl.provideAnalyticsProvider.get(),
      singletonCImpl.aiSearchAssistantRepositoryProvider.get(),
      singletonCImpl.provideSettingsRepositoryProvider.get())

  fun getAiSearchAssistantUiStateUseCase(): GetAiSearchAssistantUiStateUseCase =
      GetAiSearchAssistantUiStateUseCase(singletonCImpl.provideAnalyticsProvider.get(),
      Contexts.getApplication(singletonCImpl.applicationContextModule.context),
      singletonCImpl.aiSearchAssistantRepositoryProvider.get(),
      singletonCImpl.externalIntentsProvider.get(), singletonCImpl.networkUtilProvider.get(),
      singletonCImpl.remoteConfigProvider.get(), singletonCImpl.provideSettingsRepositoryProvider.get(),
      singletonCImpl.shareUtilProvider.get())

  /**
   * Every dependency is fetched into a local before the builder exists. If a provider throws, it
   * does so before any field is written. The builder is then filled field by field after its
   * no-argument constructor. The field each dependency lands in belongs to this method alone.
   * getSidebarUriContentUiStateUseCase returns the same type but fills the same fields with
   * different dependencies.
   */
  fun getAidAnnotationItemContentViewerUiStateUseCase(): CallOptions.Builder {
    val application = Contexts.getApplication(singletonCImpl.applicationContextModule.context)
    val catalogRepository = singletonCImpl.provideCatalogRepositoryProvider.get()
    val downloadCatalogRepository = singletonCImpl.provideDownloadCatalogRepositoryProvider.get()
    val languageRepository = singletonCImpl.languageRepositoryProvider.get()
    val catalogAssetsUtil = singletonCImpl.catalogAssetsUtilProvider.get()
    val contentParagraphUtil = singletonCImpl.contentParagraphUtilProvider.get()
    val contentRenderer = singletonCImpl.contentRendererProvider.get()
    val builder = CallOptions.Builder()
    builder.deadline = application
    builder.executor = catalogRepository
    builder.credentials = downloadCatalogRepository
    builder.customOptions = languageRepository
    builder.streamTracerFactories = catalogAssetsUtil
    builder.waitForReady = contentParagraphUtil
    builder.maxInboundMessageSize = contentRenderer
    // The last field gets a new MutableStateFlow holding null on every call, so no two instances
    // built here share that flow.
    builder.maxOutboundMessageSize = MutableStateFlow(null)
    return builder
  }

  fun getAnchoredMediaPlayerUiStateUseCase(): GetAnchoredMediaPlayerUiStateUseCase =
      GetAnchoredMediaPlayerUiStateUseCase(Contexts.getApplication(singletonCImpl.applicationContextModule.context),
      singletonCImpl.mediaLibraryPlayerRepositoryProvider.get(),
      singletonCImpl.provideCastManagerProvider.get(), singletonCImpl.mediaLibrarySleepTimerProvider.get())

  /**
   * Cleaner is created empty, and its one dependency goes into safelist.
   * getEQRSLessonAdminBrowserUiStateUseCase builds the same shape around generalConferenceUtil,
   * and getHomeUiStateUseCase uses the one-argument constructor form instead. What safelist holds
   * depends on which method built the Cleaner.
   */
  fun getAnnotationDevInfoUiStateUseCase(): Cleaner {
    val annotationRepository = singletonCImpl.provideAnnotationRepositoryProvider.get()
    val cleaner = Cleaner()
    cleaner.safelist = annotationRepository
    return cleaner
  }

  /**
   * The IO dispatcher comes from a static module method and is resolved at each call. The
   * coroutine scope comes from providesCoroutineScopeProvider. They are the last two of ten
   * positional arguments and must stay in that order.
   */
  fun getAppDetailsUiStateUseCase(): NodeChain =
      NodeChain(Contexts.getApplication(singletonCImpl.applicationContextModule.context),
      singletonCImpl.languageRepositoryProvider.get(),
      singletonCImpl.provideAnnotationRepositoryProvider.get(),
      singletonCImpl.provideCustomCollectionRepositoryProvider.get(),
      singletonCImpl.provideStudyPlanRepositoryProvider.get(),
      singletonCImpl.provideCatalogRepositoryProvider.get(),
      singletonCImpl.provideDownloadCatalogRepositoryProvider.get(),
      singletonCImpl.offlineSearchUtilProvider.get(),
      AppModule_ProvideGsonFactory.providesIODispatcher(),
      singletonCImpl.providesCoroutineScopeProvider.get())

  /**
   * `OkHttpCall$1` is built with two different argument pairs in this class. This one takes the
   * media repository and the filtered voice-types use case, while getDownloadedMediaItemsUseCase
   * passes the download and settings repositories.
   */
  fun getAudioPlaylistItemUseCase(): `OkHttpCall$1` =
      `OkHttpCall$1`(singletonCImpl.mediaRepositoryProvider.get(),
      singletonCImpl.provideGetFilteredAudioVoiceTypesUseCaseProvider.get())

  /**
   * Locals are fetched first and then written into the provider's fields, so a failing dependency
   * throws before any field is set. Two different dispatchers are passed: IO into eventManager and
   * main into indexBackfiller. Only their position keeps them apart, because both come from static
   * module methods.
   */
  fun getBookmarksUiStateUseCase(): SQLiteComponentProvider {
    val application = Contexts.getApplication(singletonCImpl.applicationContextModule.context)
    val annotationRepository = singletonCImpl.provideAnnotationRepositoryProvider.get()
    val analyticsUtil = singletonCImpl.analyticsUtil()
    val citationUtil = singletonCImpl.provideCitationUtilProvider.get()
    val workScheduler = singletonCImpl.workSchedulerProvider.get()
    val navigationUtil = singletonCImpl.navigationUtilProvider.get()
    val ioDispatcher = AppModule_ProvideGsonFactory.providesIODispatcher()
    val mainDispatcher = AppModule_ProvideGsonFactory.providesMainDispatcher()
    val appScope = singletonCImpl.providesCoroutineScopeProvider.get()
    val provider = SQLiteComponentProvider()
    provider.settings = application
    provider.remoteProvider = annotationRepository
    provider.persistence = analyticsUtil
    provider.localStore = citationUtil
    provider.syncEngine = workScheduler
    provider.remoteStore = navigationUtil
    provider.eventManager = ioDispatcher
    provider.indexBackfiller = mainDispatcher
    provider.garbageCollectionScheduler = appScope
    return provider
  }

  /**
   * This builds its own media-item and audio-playlist-item helpers by calling the methods below.
   * Those helpers are fresh per call and are not shared with getPlaylistsUiStateUseCase, which
   * builds its own.
   */
  fun getCatalogBrowserComposeContentUiStateUseCase(): GetCatalogBrowserComposeContentUiStateUseCase =
      GetCatalogBrowserComposeContentUiStateUseCase(singletonCImpl.provideContentRepositoryProvider.get(),
      singletonCImpl.provideCatalogRepositoryProvider.get(),
      singletonCImpl.provideSettingsRepositoryProvider.get(),
      singletonCImpl.downloadRepositoryProvider.get(), singletonCImpl.providePlaylistRepositoryProvider.get(),
      singletonCImpl.mediaRepositoryProvider.get(), getMediaItemFromAudioPlaylistItemUseCase(),
      getAudioPlaylistItemUseCase(), singletonCImpl.mediaManagerProvider.get(),
      singletonCImpl.provideAnalyticsProvider.get(), singletonCImpl.uriUtilProvider.get(),
      singletonCImpl.remoteConfigProvider.get())

  /**
   * PdfUtil is built from six different five-argument lists in this class: here, the EQRS,
   * note-editor, patriarchal-blessing and sacrament-music methods, and pdfUtil(). Only the
   * argument types select the constructor, so each list must keep its exact order.
   */
  fun getCatalogDirectoryItemsUseCase(): PdfUtil =
      PdfUtil(singletonCImpl.badgeRepository(),
      singletonCImpl.provideCatalogRepositoryProvider.get(),
      singletonCImpl.provideCustomCollectionRepositoryProvider.get(),
      singletonCImpl.downloadRepositoryProvider.get(), singletonCImpl.networkUtilProvider.get())

  fun getComeFollowMeItemsUiStateUseCase(): ShapeAppearanceModel.Builder {
    val analytics = singletonCImpl.provideAnalyticsProvider.get()
    val catalogRepository = singletonCImpl.provideCatalogRepositoryProvider.get()
    val comeFollowMeCardRepository = singletonCImpl.comeFollowMeCardRepositoryProvider.get()
    val contentRepository = singletonCImpl.provideContentRepositoryProvider.get()
    val devSettingsRepository = singletonCImpl.provideDevSettingsRepositoryProvider.get()
    val studyPlanRepository = singletonCImpl.provideStudyPlanRepositoryProvider.get()
    val studyPlanUtil = singletonCImpl.studyPlanUtilProvider.get()
    val remoteConfig = singletonCImpl.remoteConfigProvider.get()
    val comeFollowMeUtil = singletonCImpl.comeFollowMeUtilProvider.get()
    val networkUtil = singletonCImpl.networkUtilProvider.get()
    val commonMenu = singletonCImpl.commonMenuProvider.get()
    val builder = ShapeAppearanceModel.Builder(0)
    builder.topLeftCorner = analytics
    builder.topRightCorner = catalogRepository
    builder.bottomRightCorner = comeFollowMeCardRepository
    builder.bottomLeftCorner = contentRepository
    builder.topLeftCornerSize = devSettingsRepository
    builder.topRightCornerSize = studyPlanRepository
    builder.bottomRightCornerSize = studyPlanUtil
    builder.bottomLeftCornerSize = remoteConfig
    builder.topEdge = comeFollowMeUtil
    builder.rightEdge = networkUtil
    builder.bottomEdge = commonMenu
    builder.leftEdge = MutableStateFlow(null)
    return builder
  }

  fun getConferenceSubdirectoryItemsUseCase(): Safelist =
      Safelist(singletonCImpl.provideCatalogRepositoryProvider.get(),
      singletonCImpl.downloadRepositoryProvider.get(), singletonCImpl.networkUtilProvider.get(),
      AppModule_ProvideGsonFactory.providesIODispatcher())

  /**
   * This uses the same type and field names as getBookmarksUiStateUseCase but a different mapping:
   * commonMenu sits in settings, and the app scope sits in indexBackfiller instead of
   * garbageCollectionScheduler. The last field gets a fixed literal rather than a dependency.
   */
  fun getContentCategorySubdirectoryUiStateUseCase(): SQLiteComponentProvider {
    val commonMenu = singletonCImpl.commonMenuProvider.get()
    val contentRepository = singletonCImpl.provideContentRepositoryProvider.get()
    val navigationRepository = singletonCImpl.navigationRepositoryProvider.get()
    val screensRepository = singletonCImpl.screensRepositoryProvider.get()
    val settingsRepository = singletonCImpl.provideSettingsRepositoryProvider.get()
    val workScheduler = singletonCImpl.workSchedulerProvider.get()
    val ioDispatcher = AppModule_ProvideGsonFactory.providesIODispatcher()
    val appScope = singletonCImpl.providesCoroutineScopeProvider.get()
    val provider = SQLiteComponentProvider()
    provider.settings = commonMenu
    provider.remoteProvider = contentRepository
    provider.persistence = navigationRepository
    provider.localStore = screensRepository
    provider.syncEngine = settingsRepository
    provider.remoteStore = workScheduler
    provider.eventManager = ioDispatcher
    provider.indexBackfiller = appScope
    provider.garbageCollectionScheduler = ""
    return provider
  }

  /**
   * OkHttpFrameLogger is built here from remote config and settings. Other methods pass analytics
   * and share utils, media repository and media util, or content repository and the IO dispatcher.
   * The pair passed selects the constructor.
   */
  fun getContentDirectoryCategoryChildUiStateUseCase(): OkHttpFrameLogger =
      OkHttpFrameLogger(singletonCImpl.remoteConfigProvider.get(),
      singletonCImpl.provideSettingsRepositoryProvider.get())

  /**
   * The locals are fetched content first, then catalog, but passed to the constructor catalog
   * first. The constructor's parameter order decides where each one goes. The fetch order only
   * decides which provider is asked first.
   */
  fun getContentDirectoryTopicCategoryUiStateUseCase(): TokenData {
    val contentRepository = singletonCImpl.provideContentRepositoryProvider.get()
    val catalogRepository = singletonCImpl.provideCatalogRepositoryProvider.get()
    return TokenData(catalogRepository, contentRepository)
  }

  fun getDownloadedMediaItemsUseCase(): `OkHttpCall$1` =
      `OkHttpCall$1`(singletonCImpl.downloadRepositoryProvider.get(),
      singletonCImpl.provideSettingsRepositoryProvider.get())

  /**
   * Printer takes three arguments everywhere in this class, with different types in each method.
   * The IO dispatcher is last here and must stay there.
   */
  fun getDownloadedMediaUiStateUseCase(): Printer =
      Printer(Contexts.getApplication(singletonCImpl.applicationContextModule.context),
      singletonCImpl.downloadRepositoryProvider.get(), AppModule_ProvideGsonFactory.providesIODispatcher())

  /**
   * Same construction as getAnnotationDevInfoUiStateUseCase, but safelist receives
   * generalConferenceUtil here.
   */
  fun getEQRSLessonAdminBrowserUiStateUseCase(): Cleaner {
    val generalConferenceUtil = singletonCImpl.generalConferenceUtilProvider.get()
    val cleaner = Cleaner()
    cleaner.safelist = generalConferenceUtil
    return cleaner
  }

  fun getEQRSLessonAdminOtherItemsUiStateUseCase(): PdfUtil =
      PdfUtil(singletonCImpl.languageRepositoryProvider.get(),
      singletonCImpl.provideDownloadCatalogRepositoryProvider.get(),
      singletonCImpl.provideCatalogRepositoryProvider.get(),
      singletonCImpl.generalConferenceUtilProvider.get(), singletonCImpl.uriUtilProvider.get())

  fun getEditPlaylistUiStateUseCase(): Safelist =
      Safelist(singletonCImpl.providePlaylistRepositoryProvider.get(),
      AppModule_ProvideGsonFactory.providesIODispatcher())

  fun getFeaturedStudyPlansUiStateUseCase(): Printer =
      Printer(singletonCImpl.provideAnalyticsProvider.get(),
      singletonCImpl.provideCatalogRepositoryProvider.get(), singletonCImpl.featuredStudyPlansRepositoryProvider.get())

  /**
   * `Hilt_App$1` also appears in getPlaylistsUiStateUseCase, built around the media repository.
   * The two instances are unrelated.
   */
  fun getHelpSearchUiStateUseCase(): `Hilt_App$1` =
      `Hilt_App$1`(singletonCImpl.helpTipsRepositoryProvider.get())

  fun getHelpTipPagerUiStateUseCase(): Safelist =
      Safelist(singletonCImpl.provideAnalyticsProvider.get(),
      singletonCImpl.analyticsUtil(), singletonCImpl.helpTipsRepositoryProvider.get(),
      singletonCImpl.navigationUtilProvider.get())

  fun getHelpUiStateUseCase(): Safelist =
      Safelist(singletonCImpl.provideAnalyticsProvider.get(), singletonCImpl.analyticsUtil(),
      singletonCImpl.helpTipsRepositoryProvider.get(), singletonCImpl.workSchedulerProvider.get())

  /**
   * zzbx is created with no arguments and filled slot by slot. The three methods that build one do
   * not put the same kind of dependency in the same slot. zzf holds the IO dispatcher here and in
   * getScreensUiStateUseCase, but holds a different dependency in getSendFeedbackUiStateUseCase.
   * Check each method's own list before moving an assignment.
   */
  fun getHistoryUiStateUseCase(): zzbx {
    val application = Contexts.getApplication(singletonCImpl.applicationContextModule.context)
    val historyRepository = singletonCImpl.historyRepositoryProvider.get()
    val navigationUtil = singletonCImpl.navigationUtilProvider.get()
    val analyticsUtil = singletonCImpl.analyticsUtil()
    val ioDispatcher = AppModule_ProvideGsonFactory.providesIODispatcher()
    val appScope = singletonCImpl.providesCoroutineScopeProvider.get()
    val useCase = zzbx()
    useCase.zzc = application
    useCase.zzd = historyRepository
    useCase.zze = navigationUtil
    useCase.zza = analyticsUtil
    useCase.zzf = ioDispatcher
    useCase.zzb = appScope
    return useCase
  }

  /**
   * This builds the whole home-screen graph in one call: a new GetHomeUiStateUseCase, a
   * GetHomeScreenItemsUseCase and eighteen card use cases. Nothing is shared between the cards.
   * The Printer, zzax and Cleaner helpers built from unitProgramRepository() and unitProgramUtil
   * are constructed separately for each card that takes them.
   * getUnitProgramSacramentMeetingUiStateUseCase() runs twice and unitSelectDialogUtil() runs four
   * times. Counting those nested calls, unitProgramRepository() is invoked 23 times per call of
   * this method, so whatever that method costs is paid 23 times.
   */
  fun getHomeUiStateUseCase(): GetHomeUiStateUseCase {
    // The module is held in a local only so the card arguments can read its context. The
    // application value is still derived separately for every card that takes one.
    val applicationContextModule = singletonCImpl.applicationContextModule
    // The constructor takes 29 positional arguments: ten singleton dependencies, then
    // GetHomeScreenItemsUseCase, then the eighteen cards. Kotlin evaluates them left to right, so
    // provider get() calls happen in that order. Moving a card changes which parameter it fills,
    // and the compiler catches this only where the parameter types differ.
    return GetHomeUiStateUseCase(singletonCImpl.provideDevSettingsRepositoryProvider.get(),
        singletonCImpl.homeScreenRepositoryProvider.get(), singletonCImpl.languageRepositoryProvider.get(),
        singletonCImpl.provideSettingsRepositoryProvider.get(), singletonCImpl.unitProgramRepository(),
        singletonCImpl.analyticsUtil(), singletonCImpl.startupUtilProvider.get(),
        singletonCImpl.accountUtilProvider.get(), singletonCImpl.commonMenuProvider.get(),
        singletonCImpl.workSchedulerProvider.get(),
        GetHomeScreenItemsUseCase(singletonCImpl.provideDevSettingsRepositoryProvider.get(),
            singletonCImpl.homeScreenRepositoryProvider.get(),
            singletonCImpl.provideSettingsRepositoryProvider.get(),
            singletonCImpl.unitProgramRepository(),
            singletonCImpl.verseQuoteOfTheDayRepositoryProvider.get(),
            singletonCImpl.accountUtilProvider.get(),
            singletonCImpl.patriarchalBlessingUtilProvider.get(),
            singletonCImpl.remoteConfigProvider.get(),
            AppModule_ProvideGsonFactory.providesIODispatcher()),
        GetAccountCardUiStateUseCase(singletonCImpl.homeScreenRepositoryProvider.get(),
            singletonCImpl.provideSettingsRepositoryProvider.get(),
            singletonCImpl.accountUtilProvider.get(), singletonCImpl.analyticsUtil()),
        zzax(singletonCImpl.bannerRepositoryProvider.get(),
            singletonCImpl.provideDevSettingsRepositoryProvider.get(),
            singletonCImpl.bannerUtilProvider.get()),
        GetSacramentMeetingCardUiStateUseCase(singletonCImpl.provideAnalyticsProvider.get(),
            singletonCImpl.analyticsUtil(),
            singletonCImpl.homeScreenRepositoryProvider.get(),
            singletonCImpl.provideCatalogRepositoryProvider.get(),
            singletonCImpl.unitProgramRepository(),
            singletonCImpl.languageRepositoryProvider.get(),
            singletonCImpl.navigationUtilProvider.get(),
            getUnitProgramSacramentMeetingUiStateUseCase(), unitSelectDialogUtil(),
            AppModule_ProvideGsonFactory.providesIODispatcher(),
            singletonCImpl.providesCoroutineScopeProvider.get()),
        GetContinueReadingCardUiStateUseCase(singletonCImpl.provideAnalyticsProvider.get(),
            singletonCImpl.analyticsUtil(),
            singletonCImpl.provideCatalogRepositoryProvider.get(),
            singletonCImpl.homeScreenRepositoryProvider.get(),
            singletonCImpl.catalogAssetsUtilProvider.get(),
            singletonCImpl.continueReadingUtilProvider.get()),
        GetComeFollowMeCardUiStateUseCase(singletonCImpl.provideAnalyticsProvider.get(),
            singletonCImpl.analyticsUtil(),
            Contexts.getApplication(applicationContextModule.context),
            singletonCImpl.provideCatalogRepositoryProvider.get(),
            singletonCImpl.comeFollowMeCardRepositoryProvider.get(),
            singletonCImpl.provideContentRepositoryProvider.get(),
            singletonCImpl.provideDevSettingsRepositoryProvider.get(),
            singletonCImpl.downloadRepositoryProvider.get(),
            singletonCImpl.homeScreenRepositoryProvider.get(),
            singletonCImpl.languageRepositoryProvider.get(),
            singletonCImpl.provideStudyPlanRepositoryProvider.get(),
            singletonCImpl.catalogAssetsUtilProvider.get(),
            singletonCImpl.startupUtilProvider.get(), singletonCImpl.uriUtilProvider.get(),
            singletonCImpl.remoteConfigProvider.get()),
        GetQuickLinksUiStateUseCase(singletonCImpl.provideAnalyticsProvider.get(),
            singletonCImpl.analyticsUtil(), Contexts.getApplication(applicationContextModule.context),
            singletonCImpl.provideContentRepositoryProvider.get(),
            singletonCImpl.provideCatalogRepositoryProvider.get(),
            singletonCImpl.unitProgramRepository(),
            singletonCImpl.homeScreenRepositoryProvider.get(),
            singletonCImpl.catalogAssetsUtilProvider.get(),
            singletonCImpl.languageRepositoryProvider.get(),
            singletonCImpl.startupUtilProvider.get(),
            singletonCImpl.generalConferenceUtilProvider.get(),
            AppModule_ProvideGsonFactory.providesIODispatcher(),
            singletonCImpl.providesCoroutineScopeProvider.get()),
        GetPlaylistsCardUiStateUseCase(Contexts.getApplication(applicationContextModule.context),
            singletonCImpl.homeScreenRepositoryProvider.get(),
            singletonCImpl.analyticsUtil(),
            singletonCImpl.providePlaylistRepositoryProvider.get()),
        GetEldersQuorumLessonTopicCardUiStateUseCase(singletonCImpl.provideAnalyticsProvider.get(),
            singletonCImpl.analyticsUtil(),
            singletonCImpl.homeScreenRepositoryProvider.get(),
            singletonCImpl.unitProgramRepository(),
            singletonCImpl.generalConferenceUtilProvider.get(),
            singletonCImpl.navigationUtilProvider.get(),
            singletonCImpl.startupUtilProvider.get(), singletonCImpl.uriUtilProvider.get(),
            Printer(singletonCImpl.unitProgramRepository(), Cleaner(singletonCImpl.unitProgramRepository()),
                singletonCImpl.unitProgramUtilProvider.get()), unitSelectDialogUtil(),
            AppModule_ProvideGsonFactory.providesIODispatcher(),
            singletonCImpl.providesCoroutineScopeProvider.get()),
        GetReliefSocietyLessonTopicCardUiStateUseCase(singletonCImpl.provideAnalyticsProvider.get(),
            singletonCImpl.analyticsUtil(),
            singletonCImpl.homeScreenRepositoryProvider.get(),
            singletonCImpl.unitProgramRepository(),
            singletonCImpl.generalConferenceUtilProvider.get(),
            singletonCImpl.uriUtilProvider.get(),
            singletonCImpl.navigationUtilProvider.get(),
            singletonCImpl.startupUtilProvider.get(),
            zzax(singletonCImpl.unitProgramRepository(), Cleaner(singletonCImpl.unitProgramRepository()),
                singletonCImpl.unitProgramUtilProvider.get()), unitSelectDialogUtil(),
            AppModule_ProvideGsonFactory.providesIODispatcher(),
            singletonCImpl.providesCoroutineScopeProvider.get()),
        GetCallingsCardUiStateUseCase(singletonCImpl.provideAnalyticsProvider.get(),
            singletonCImpl.analyticsUtil(),
            singletonCImpl.homeScreenRepositoryProvider.get(),
            singletonCImpl.unitProgramRepository(),
            singletonCImpl.generalConferenceUtilProvider.get(),
            singletonCImpl.startupUtilProvider.get(), getUnitProgramSacramentMeetingUiStateUseCase(),
            Printer(singletonCImpl.unitProgramRepository(), Cleaner(singletonCImpl.unitProgramRepository()),
                singletonCImpl.unitProgramUtilProvider.get()),
            zzax(singletonCImpl.unitProgramRepository(), Cleaner(singletonCImpl.unitProgramRepository()),
                singletonCImpl.unitProgramUtilProvider.get()), unitSelectDialogUtil()),
        GetStudyPlansCardUiStateUseCase(singletonCImpl.provideAnalyticsProvider.get(),
            singletonCImpl.analyticsUtil(), Contexts.getApplication(applicationContextModule.context),
            singletonCImpl.featuredStudyPlansRepositoryProvider.get(),
            singletonCImpl.homeScreenRepositoryProvider.get(),
            singletonCImpl.studyPlanUtilProvider.get()),
        GetStudyToolsCardUiStateUseCase(singletonCImpl.provideAnalyticsProvider.get(),
            singletonCImpl.analyticsUtil(),
            singletonCImpl.homeScreenRepositoryProvider.get()),
        GetPatriarchalBlessingCardUiStateUseCase(singletonCImpl.provideAnalyticsProvider.get(),
            singletonCImpl.analyticsUtil(),
            singletonCImpl.homeScreenRepositoryProvider.get(),
            singletonCImpl.patriarchalBlessingRepositoryProvider.get(),
            singletonCImpl.provideDevSettingsRepositoryProvider.get(),
            singletonCImpl.remoteConfigProvider.get(),
            singletonCImpl.navigationUtilProvider.get(),
            singletonCImpl.externalIntentsProvider.get(),
            singletonCImpl.accountUtilProvider.get(),
            singletonCImpl.provideGLFileUtilProvider.get(),
            singletonCImpl.patriarchalBlessingUtilProvider.get(),
            singletonCImpl.networkUtilProvider.get()),
        GetDailyStudyCardUiStateUseCase(singletonCImpl.homeScreenRepositoryProvider.get(),
            singletonCImpl.streaksRepositoryProvider.get(), singletonCImpl.analyticsUtil()),
        GetHelpTipOfTheWeekCardUiStateUseCase(singletonCImpl.provideAnalyticsProvider.get(),
            singletonCImpl.analyticsUtil(), singletonCImpl.helpTipsRepositoryProvider.get(),
            singletonCImpl.homeScreenRepositoryProvider.get()),
        GetImageOfTheWeekCardUiStateUseCase(Contexts.getApplication(applicationContextModule.context),
            singletonCImpl.provideDevSettingsRepositoryProvider.get(),
            singletonCImpl.homeScreenRepositoryProvider.get(),
            singletonCImpl.imageOfTheWeekRepositoryProvider.get(),
            singletonCImpl.externalIntentsProvider.get(), singletonCImpl.analyticsUtil(),
            singletonCImpl.provideGLBitmapFileUtilProvider.get()),
        GetQuoteOfTheDayCardUiStateUseCase(singletonCImpl.provideAnalyticsProvider.get(),
            singletonCImpl.analyticsUtil(), Contexts.getApplication(applicationContextModule.context),
            singletonCImpl.homeScreenRepositoryProvider.get(),
            singletonCImpl.verseQuoteOfTheDayRepositoryProvider.get(),
            singletonCImpl.navigationUtilProvider.get(),
            singletonCImpl.shareUtilProvider.get(), singletonCImpl.uriUtilProvider.get()),
        GetVerseOfTheDayCardUiStateUseCase(singletonCImpl.provideAnalyticsProvider.get(),
            singletonCImpl.analyticsUtil(), Contexts.getApplication(applicationContextModule.context),
            singletonCImpl.homeScreenRepositoryProvider.get(),
            singletonCImpl.verseQuoteOfTheDayRepositoryProvider.get(),
            singletonCImpl.navigationUtilProvider.get(),
            singletonCImpl.shareUtilProvider.get(), singletonCImpl.uriUtilProvider.get()))
  }

  fun getImageOfTheWeekDetailsUiStateUseCase(): Safelist =
      Safelist(singletonCImpl.imageOfTheWeekRepositoryProvider.get(),
      singletonCImpl.languageRepositoryProvider.get(), singletonCImpl.navigationUtilProvider.get())

  fun getImageViewerUiStateUseCase(): OkHttpFrameLogger =
      OkHttpFrameLogger(singletonCImpl.analyticsUtil(), singletonCImpl.shareUtilProvider.get())

  /**
   * Called from getCatalogBrowserComposeContentUiStateUseCase and getPlaylistsUiStateUseCase. Each
   * caller gets its own instance.
   */
  fun getMediaItemFromAudioPlaylistItemUseCase(): Printer =
      Printer(singletonCImpl.provideCatalogRepositoryProvider.get(),
      singletonCImpl.mediaRepositoryProvider.get(), singletonCImpl.mediaUtilProvider.get())

  fun getMediaItemsUseCase(): OkHttpFrameLogger =
      OkHttpFrameLogger(singletonCImpl.mediaRepositoryProvider.get(), singletonCImpl.mediaUtilProvider.get())

  fun getMusicAccompanistUiStateUseCase(): GetMusicAccompanistUiStateUseCase =
      GetMusicAccompanistUiStateUseCase(Contexts.getApplication(singletonCImpl.applicationContextModule.context),
      singletonCImpl.provideFilesystemProvider.get(), singletonCImpl.analyticsUtil(),
      singletonCImpl.catalogAssetsUtilProvider.get(), singletonCImpl.provideGLFileUtilProvider.get(),
      singletonCImpl.sheetMusicTextUtilProvider.get(), singletonCImpl.contentRendererProvider.get(),
      singletonCImpl.provideContentRepositoryProvider.get(), singletonCImpl.provideCatalogRepositoryProvider.get(),
      singletonCImpl.provideSettingsRepositoryProvider.get(),
      AppModule_ProvideGsonFactory.providesIODispatcher())

  fun getNoteEditorUiStateUseCase(): PdfUtil =
      PdfUtil(singletonCImpl.provideAnnotationRepositoryProvider.get(),
      singletonCImpl.screensRepositoryProvider.get(), singletonCImpl.analyticsUtil(),
      singletonCImpl.provideDevSettingsRepositoryProvider.get(), singletonCImpl.remoteConfigProvider.get())

  fun getPatriarchalBlessingListUiStateUseCase(): PdfUtil =
      PdfUtil(Contexts.getApplication(singletonCImpl.applicationContextModule.context),
      singletonCImpl.patriarchalBlessingRepositoryProvider.get(),
      singletonCImpl.screensRepositoryProvider.get(), singletonCImpl.commonMenuProvider.get(),
      AppModule_ProvideGsonFactory.providesIODispatcher())

  fun getPatriarchalBlessingPdfViewerUiStateUseCase(): GetPatriarchalBlessingPdfViewerUiStateUseCase =
      GetPatriarchalBlessingPdfViewerUiStateUseCase(singletonCImpl.provideAnalyticsProvider.get(),
      Contexts.getApplication(singletonCImpl.applicationContextModule.context),
      singletonCImpl.provideFilesystemProvider.get(), singletonCImpl.remoteConfigProvider.get(),
      singletonCImpl.navigationUtilProvider.get(), singletonCImpl.provideGLFileUtilProvider.get(),
      singletonCImpl.externalIntentsProvider.get(), singletonCImpl.commonMenuProvider.get(),
      singletonCImpl.screensRepositoryProvider.get(), AppModule_ProvideGsonFactory.providesIODispatcher())

  fun getPatriarchalBlessingTextViewerUiStateUseCase(): GetPatriarchalBlessingTextViewerUiStateUseCase =
      GetPatriarchalBlessingTextViewerUiStateUseCase(singletonCImpl.provideAnalyticsProvider.get(),
      Contexts.getApplication(singletonCImpl.applicationContextModule.context),
      singletonCImpl.patriarchalBlessingRepositoryProvider.get(),
      singletonCImpl.remoteConfigProvider.get(), singletonCImpl.navigationUtilProvider.get(),
      singletonCImpl.externalIntentsProvider.get(), singletonCImpl.commonMenuProvider.get(),
      singletonCImpl.patriarchalBlessingContentRendererProvider.get(),
      singletonCImpl.screensRepositoryProvider.get(), AppModule_ProvideGsonFactory.providesIODispatcher())

  /**
   * Called by both getPlaylistPreviewUiStateUseCase and getPlaylistUiStateUseCase. Each call
   * returns a separate instance, so the two screens never share one.
   */
  fun getPlaylistItemUiDataUseCase(): Safelist =
      Safelist(singletonCImpl.uriUtilProvider.get(),
      singletonCImpl.downloadRepositoryProvider.get(),
      singletonCImpl.provideDownloadManagerHelperProvider.get(), singletonCImpl.catalogAssetsUtilProvider.get())

  /**
   * TooltipPopup is built from seven arguments here, in getSidebarRelatedContentUiStateUseCase and
   * in getUnitProgramSacramentMeetingUiStateUseCase. The counts match, so only the argument types
   * tell the constructors apart.
   */
  fun getPlaylistPreviewUiStateUseCase(): TooltipPopup =
      TooltipPopup(getPlaylistItemUiDataUseCase(),
      singletonCImpl.providePlaylistRepositoryProvider.get(),
      singletonCImpl.provideSharedWithMeRepositoryProvider.get(), singletonCImpl.mediaManagerProvider.get(),
      singletonCImpl.accountUtilProvider.get(), singletonCImpl.networkUtilProvider.get(),
      singletonCImpl.playlistUtilProvider.get())

  /**
   * This call has nineteen positional arguments, with the IO dispatcher last. The playlist-item
   * helper is built fresh rather than shared with getPlaylistPreviewUiStateUseCase.
   */
  fun getPlaylistUiStateUseCase(): GetPlaylistUiStateUseCase = GetPlaylistUiStateUseCase(Contexts.getApplication(singletonCImpl.applicationContextModule.context),
      singletonCImpl.commonMenuProvider.get(), getPlaylistItemUiDataUseCase(),
      singletonCImpl.provideCatalogRepositoryProvider.get(), singletonCImpl.downloadRepositoryProvider.get(),
      singletonCImpl.languageRepositoryProvider.get(), singletonCImpl.providePlaylistRepositoryProvider.get(),
      singletonCImpl.screensRepositoryProvider.get(), singletonCImpl.provideSharedWithMeRepositoryProvider.get(),
      singletonCImpl.gLDownloadManagerProvider.get(), singletonCImpl.mediaManagerProvider.get(),
      singletonCImpl.accountUtilProvider.get(), singletonCImpl.navigationUtilProvider.get(),
      singletonCImpl.networkUtilProvider.get(), singletonCImpl.playlistUtilProvider.get(),
      singletonCImpl.shareUtilProvider.get(), singletonCImpl.uriUtilProvider.get(),
      singletonCImpl.workSchedulerProvider.get(), AppModule_ProvideGsonFactory.providesIODispatcher())

  /**
   * Toward the end, the main dispatcher is passed before the coroutine scope and the IO dispatcher
   * comes last. Both dispatchers come from static module methods, so only their position
   * distinguishes them. The inline `Hilt_App$1` is built here around the media repository and is
   * not the one getHelpSearchUiStateUseCase returns.
   */
  fun getPlaylistsUiStateUseCase(): GetPlaylistsUiStateUseCase =
      GetPlaylistsUiStateUseCase(singletonCImpl.provideAnalyticsProvider.get(),
      Contexts.getApplication(singletonCImpl.applicationContextModule.context),
      singletonCImpl.commonMenuProvider.get(), singletonCImpl.provideSettingsRepositoryProvider.get(),
      singletonCImpl.screensRepositoryProvider.get(), singletonCImpl.providePlaylistRepositoryProvider.get(),
      singletonCImpl.mediaRepositoryProvider.get(), singletonCImpl.provideContentRepositoryProvider.get(),
      singletonCImpl.mediaManagerProvider.get(), singletonCImpl.gLDownloadManagerProvider.get(),
      singletonCImpl.downloadRepositoryProvider.get(), singletonCImpl.provideCatalogRepositoryProvider.get(),
      singletonCImpl.provideSharedWithMeRepositoryProvider.get(), getMediaItemFromAudioPlaylistItemUseCase(),
      `Hilt_App$1`(singletonCImpl.mediaRepositoryProvider.get()),
      getAudioPlaylistItemUseCase(), singletonCImpl.accountUtilProvider.get(),
      singletonCImpl.shareUtilProvider.get(), singletonCImpl.uriUtilProvider.get(),
      singletonCImpl.playlistUtilProvider.get(), singletonCImpl.networkUtilProvider.get(),
      singletonCImpl.remoteConfigProvider.get(), singletonCImpl.workSchedulerProvider.get(),
      AppModule_ProvideGsonFactory.providesMainDispatcher(),
      singletonCImpl.providesCoroutineScopeProvider.get(), AppModule_ProvideGsonFactory.providesIODispatcher())

  /**
   * This is the one-argument TokenData constructor, unlike the two-argument form in
   * getContentDirectoryTopicCategoryUiStateUseCase.
   */
  fun getRecentImagesUiStateUseCase(): TokenData =
      TokenData(singletonCImpl.imageOfTheWeekRepositoryProvider.get())

  fun getSacramentMeetingMusicAdminUiStateUseCase(): GetSacramentMeetingMusicAdminUiStateUseCase =
      GetSacramentMeetingMusicAdminUiStateUseCase(Contexts.getApplication(singletonCImpl.applicationContextModule.context),
      singletonCImpl.provideCatalogRepositoryProvider.get(), singletonCImpl.unitProgramRepository(),
      singletonCImpl.provideDownloadCatalogRepositoryProvider.get(),
      singletonCImpl.uriUtilProvider.get(), singletonCImpl.unitProgramUtilProvider.get(),
      singletonCImpl.remoteConfigProvider.get())

  fun getSacramentMeetingMusicSourceSelectionUiStateUseCase():
      GetSacramentMeetingMusicSourceSelectionUiStateUseCase =
      GetSacramentMeetingMusicSourceSelectionUiStateUseCase(singletonCImpl.provideCatalogRepositoryProvider.get(),
      singletonCImpl.provideDownloadCatalogRepositoryProvider.get(),
      singletonCImpl.provideSettingsRepositoryProvider.get(),
      singletonCImpl.languageRepositoryProvider.get(), singletonCImpl.remoteConfigProvider.get())

  fun getSacramentMeetingMusicTopicUiStateUseCase(): PdfUtil =
      PdfUtil(singletonCImpl.provideCatalogRepositoryProvider.get(),
      singletonCImpl.remoteConfigProvider.get(), singletonCImpl.catalogAssetsUtilProvider.get(),
      singletonCImpl.downloadRepositoryProvider.get(), singletonCImpl.gLNetworkUtilProvider.get())

  /**
   * Same shape as getHistoryUiStateUseCase: the IO dispatcher goes into zzf and the app scope into
   * zzb, while the first three slots take this screen's own dependencies.
   */
  fun getScreensUiStateUseCase(): zzbx {
    val screensRepository = singletonCImpl.screensRepositoryProvider.get()
    // "activity" is the value of Context.ACTIVITY_SERVICE. getSystemService may return null. The
    // non-null cast then throws, so this method fails rather than handing null to
    // ScreenLauncherUtil.
    val activityManager =
        singletonCImpl.applicationContextModule.context.getSystemService("activity") as ActivityManager
    // ScreenLauncherUtil is constructed here on every call rather than taken from singletonCImpl.
    // Each screens use case therefore gets its own instance around the same ActivityManager.
    val screenLauncherUtil = ScreenLauncherUtil(activityManager)
    val fileUtil = singletonCImpl.provideGLFileUtilProvider.get()
    val analyticsUtil = singletonCImpl.analyticsUtil()
    val ioDispatcher = AppModule_ProvideGsonFactory.providesIODispatcher()
    val appScope = singletonCImpl.providesCoroutineScopeProvider.get()
    val useCase = zzbx()
    useCase.zzc = screensRepository
    useCase.zzd = screenLauncherUtil
    useCase.zze = fileUtil
    useCase.zza = analyticsUtil
    useCase.zzf = ioDispatcher
    useCase.zzb = appScope
    return useCase
  }

  /**
   * Unlike the other two zzbx builders, this one passes no coroutine scope, and every slot is
   * shifted accordingly.
   */
  fun getSendFeedbackUiStateUseCase(): zzbx {
    val application = Contexts.getApplication(singletonCImpl.applicationContextModule.context)
    val feedbackUtil = singletonCImpl.gLFeedbackUtilProvider.get()
    val remoteConfig = singletonCImpl.remoteConfigProvider.get()
    val devSettingsRepository = singletonCImpl.provideDevSettingsRepositoryProvider.get()
    val authenticationManager = singletonCImpl.provideAuthenticationManagerProvider.get()
    val ioDispatcher = AppModule_ProvideGsonFactory.providesIODispatcher()
    val useCase = zzbx()
    useCase.zzc = application
    useCase.zzd = feedbackUtil
    useCase.zze = remoteConfig
    useCase.zza = devSettingsRepository
    useCase.zzf = authenticationManager
    useCase.zzb = ioDispatcher
    return useCase
  }

  fun getShareImageUiStateUseCase(): Safelist =
      Safelist(Contexts.getApplication(singletonCImpl.applicationContextModule.context),
      singletonCImpl.imageOfTheWeekRepositoryProvider.get(), singletonCImpl.languageRepositoryProvider.get(),
      singletonCImpl.shareUtilProvider.get())

  fun getSidebarAnnotationUiStateUseCase(): Safelist =
      Safelist(singletonCImpl.provideAnnotationRepositoryProvider.get(),
      singletonCImpl.annotatedStringUtilProvider.get(), singletonCImpl.provideSettingsRepositoryProvider.get(),
      singletonCImpl.shareUtilProvider.get())

  /**
   * zzax is built with three arguments here, in getStudyPlanMediaItemsUseCase and twice inside
   * getHomeUiStateUseCase, each time with different types. The argument types select the
   * constructor.
   */
  fun getSidebarAssociatedImageUiStateUseCase(): zzax =
      zzax(singletonCImpl.provideAnalyticsProvider.get(),
      singletonCImpl.provideContentRepositoryProvider.get(),
      AppModule_ProvideGsonFactory.providesIODispatcher())

  fun getSidebarAssociatedVideoUiStateUseCase(): OkHttpFrameLogger =
      OkHttpFrameLogger(singletonCImpl.provideContentRepositoryProvider.get(),
      AppModule_ProvideGsonFactory.providesIODispatcher())

  /**
   * This is the third field mapping for SQLiteComponentProvider. Here eventManager holds the
   * language repository and garbageCollectionScheduler holds the IO dispatcher, so a field name
   * says nothing about what another method stores in it.
   */
  fun getSidebarRelatedContentItemUiStateUseCase(): SQLiteComponentProvider {
    val analytics = singletonCImpl.provideAnalyticsProvider.get()
    val application = Contexts.getApplication(singletonCImpl.applicationContextModule.context)
    val contentRepository = singletonCImpl.provideContentRepositoryProvider.get()
    val catalogRepository = singletonCImpl.provideCatalogRepositoryProvider.get()
    val uriUtil = singletonCImpl.uriUtilProvider.get()
    val annotatedStringUtil = singletonCImpl.annotatedStringUtilProvider.get()
    val languageRepository = singletonCImpl.languageRepositoryProvider.get()
    val refHtmlParser = singletonCImpl.refHtmlParserProvider.get()
    val ioDispatcher = AppModule_ProvideGsonFactory.providesIODispatcher()
    val provider = SQLiteComponentProvider()
    provider.settings = analytics
    provider.remoteProvider = application
    provider.persistence = contentRepository
    provider.localStore = catalogRepository
    provider.syncEngine = uriUtil
    provider.remoteStore = annotatedStringUtil
    provider.eventManager = languageRepository
    provider.indexBackfiller = refHtmlParser
    provider.garbageCollectionScheduler = ioDispatcher
    return provider
  }

  fun getSidebarRelatedContentUiStateUseCase(): TooltipPopup =
      TooltipPopup(Contexts.getApplication(singletonCImpl.applicationContextModule.context),
      singletonCImpl.annotatedStringUtilProvider.get(),
      singletonCImpl.provideAnnotationRepositoryProvider.get(),
      singletonCImpl.relatedContentRepositoryProvider.get(),
      singletonCImpl.provideContentRepositoryProvider.get(),
      singletonCImpl.provideSettingsRepositoryProvider.get(), singletonCImpl.commonMenuProvider.get())

  /**
   * Same type as getAidAnnotationItemContentViewerUiStateUseCase, but with its own field mapping.
   * Here deadline takes analytics rather than the application, and the last field takes the IO
   * dispatcher rather than a new state flow.
   */
  fun getSidebarUriContentUiStateUseCase(): CallOptions.Builder {
    val analytics = singletonCImpl.provideAnalyticsProvider.get()
    val application = Contexts.getApplication(singletonCImpl.applicationContextModule.context)
    val contentRepository = singletonCImpl.provideContentRepositoryProvider.get()
    val catalogRepository = singletonCImpl.provideCatalogRepositoryProvider.get()
    val uriUtil = singletonCImpl.uriUtilProvider.get()
    val annotatedStringUtil = singletonCImpl.annotatedStringUtilProvider.get()
    val languageRepository = singletonCImpl.languageRepositoryProvider.get()
    val ioDispatcher = AppModule_ProvideGsonFactory.providesIODispatcher()
    val builder = CallOptions.Builder()
    builder.deadline = analytics
    builder.executor = application
    builder.credentials = contentRepository
    builder.customOptions = catalogRepository
    builder.streamTracerFactories = uriUtil
    builder.waitForReady = annotatedStringUtil
    builder.maxInboundMessageSize = languageRepository
    builder.maxOutboundMessageSize = ioDispatcher
    return builder
  }

  fun getStudyPlanMediaItemsUseCase(): zzax =
      zzax(singletonCImpl.mediaRepositoryProvider.get(),
      singletonCImpl.provideStudyPlanRepositoryProvider.get(), singletonCImpl.mediaUtilProvider.get())

  fun getStudyPlanWizardUiStateUseCase(): GetStudyPlanWizardUiStateUseCase =
      GetStudyPlanWizardUiStateUseCase(Contexts.getApplication(singletonCImpl.applicationContextModule.context),
      singletonCImpl.provideStudyPlanRepositoryProvider.get(), singletonCImpl.studyPlanUtilProvider.get(),
      singletonCImpl.provideCatalogRepositoryProvider.get(), singletonCImpl.provideContentRepositoryProvider.get(),
      singletonCImpl.screensRepositoryProvider.get(), singletonCImpl.provideStudyPlanCalculatorProvider.get(),
      singletonCImpl.catalogAssetsUtilProvider.get())

  /**
   * Called twice from getHomeUiStateUseCase, once for the sacrament-meeting card and once for the
   * callings card. Each call creates its own Cleaner around unitProgramRepository(), so
   * unitProgramRepository() runs twice per call.
   */
  fun getUnitProgramSacramentMeetingUiStateUseCase(): TooltipPopup =
      TooltipPopup(Contexts.getApplication(singletonCImpl.applicationContextModule.context),
      singletonCImpl.provideCatalogRepositoryProvider.get(),
      singletonCImpl.provideDevSettingsRepositoryProvider.get(),
      singletonCImpl.languageRepositoryProvider.get(), singletonCImpl.unitProgramRepository(),
      Cleaner(singletonCImpl.unitProgramRepository()), singletonCImpl.unitProgramUtilProvider.get())

  /**
   * This returns the same PdfUtil type as several use-case methods above, but built from
   * filesystem and file-util dependencies. The argument list alone selects which constructor runs.
   */
  fun pdfUtil(): PdfUtil = PdfUtil(Contexts.getApplication(singletonCImpl.applicationContextModule.context),
      singletonCImpl.provideFilesystemProvider.get(), singletonCImpl.provideGLFileUtilProvider.get(),
      singletonCImpl.catalogAssetsUtilProvider.get(), singletonCImpl.networkUtilProvider.get())

  /**
   * Called by four card use cases in getHomeUiStateUseCase, so each home use case holds four
   * separate instances. The order is analytics, then settings, then the unit program repository.
   */
  fun unitSelectDialogUtil(): Printer =
      Printer(singletonCImpl.provideAnalyticsProvider.get(),
      singletonCImpl.provideSettingsRepositoryProvider.get(), singletonCImpl.unitProgramRepository())
}
