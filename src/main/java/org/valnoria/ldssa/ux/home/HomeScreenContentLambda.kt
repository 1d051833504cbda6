/*
 * Sends one two-argument callback to one of many screen bodies, picked by the classId fixed at
 * construction. For most ids the first argument is the ComposerImpl, and captured is cast to a UI
 * state that goes to a content function along with a fresh changed mask. Ids 4, 7, 9, 23 and 24
 * draw a single image or Text only when the composer says to execute. Ids 14, 27 and 28 return a
 * String read inside their own replace group. Ids 10 and 26 take arguments that are not a composer
 * and launch background work. captured and classId must agree, because every branch casts captured
 * without checking.
 */
package org.valnoria.ldssa.ux.home

import androidx.compose.material3.LocalTypography
import androidx.compose.material3.Text_Nvy7gAk
import androidx.compose.material3.Text_Z58ophY
import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.ComposerImpl
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import io.ktor.http.ImageViewerScreenContent
import io.ktor.http.SubcategoryImage
import org.valnoria.ldssa.ux.home.homeedit.titleResId
import io.ktor.util.MediumCardContent
import io.reactivex.Observable
import io.reactivex.exceptions.CompositeException
import kotlin.collections.ImageOfTheWeekDetailsContent
import kotlin.collections.SettingsScreenContent
import kotlin.toStringResId
import kotlin.uuid.HistoryScreenContent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.valdaza.mobile.commons.data.ImageAssetId
import org.valnoria.ldssa.R
import org.valnoria.ldssa.search.FindOnXSearchSuggestion
import org.valnoria.ldssa.search.SearchSubcategory
import org.valnoria.ldssa.shared.model.db.unitprogram.subitem.UnitProgramSubitem
import org.valnoria.ldssa.shared.model.db.userdata.homescreenItem.HomeScreenListItem
import org.valnoria.ldssa.shared.model.domain.type.AppThemeType
import org.valnoria.ldssa.shared.model.domain.type.SystemThemeType
import org.valnoria.ldssa.startup.`AppUpgrade$upgradeApp$1`
import org.valnoria.ldssa.ui.compose.CoverArtImage_Fgv66IU
import org.valnoria.ldssa.util.`AnalyticsUtil$logContinuousPlayChanged$1`
import org.valnoria.ldssa.util.DevModeUtil
import org.valnoria.ldssa.util.ext.htmlToAnnotatedString_BEcO0OE
import org.valnoria.ldssa.ux.downloadedmedia.items.DownloadedMediaItemsUiState
import org.valnoria.ldssa.ux.helptips.HelpTipsContent
import org.valnoria.ldssa.ux.helptips.HelpUiState
import org.valnoria.ldssa.ux.helptips.helptipspager.HelpTipPagerContent
import org.valnoria.ldssa.ux.helptips.helptipspager.HelpTipPagerUiState
import org.valnoria.ldssa.ux.home.cards.callings.CallingsCard
import org.valnoria.ldssa.ux.home.cards.callings.CallingsCardUiState
import org.valnoria.ldssa.ux.home.cards.comefollowme.ComeFollowMeCardInfo
import org.valnoria.ldssa.ux.home.homeedit.HomeEditContent
import org.valnoria.ldssa.ux.home.homeedit.HomeEditUiState
import org.valnoria.ldssa.ux.home.homeedit.HomeEditViewModel
import org.valnoria.ldssa.ux.image.ImageViewerUiState
import org.valnoria.ldssa.ux.imageoftheweek.imageoftheweekdetails.ImageOfTheWeekDetailsUiState
import org.valnoria.ldssa.ux.imageoftheweek.recentimages.RecentImagesUiState
import org.valnoria.ldssa.ux.language.LanguageSelectionViewModel.LanguageItemWithLocale
import org.valnoria.ldssa.ux.locations.history.HistoryUiState
import org.valnoria.ldssa.ux.patriarchalblessing.patriarchalblessinglist.PatriarchalBlessingListContent
import org.valnoria.ldssa.ux.patriarchalblessing.patriarchalblessinglist.PatriarchalBlessingListUiState
import org.valnoria.ldssa.ux.playlist.editplaylist.EditPlaylistContent
import org.valnoria.ldssa.ux.playlist.editplaylist.EditPlaylistUiState
import org.valnoria.ldssa.ux.playlist.playlists.PlaylistsContent
import org.valnoria.ldssa.ux.playlist.playlists.PlaylistsUiState
import org.valnoria.ldssa.ux.search.SearchProgressIndicator
import org.valnoria.ldssa.ux.search.SearchViewModel.SearchSuggestionsUiModel.FullSearch
import org.valnoria.ldssa.ux.search.advancedsearchfilters.speakers.SpeakerDialog
import org.valnoria.ldssa.ux.search.advancedsearchfilters.speakers.SpeakerDialogUiState
import org.valnoria.ldssa.ux.search.advancedsearchfilters.topics.TopicDialog
import org.valnoria.ldssa.ux.search.advancedsearchfilters.topics.TopicDialogUiState
import org.valnoria.ldssa.ux.settings.SettingsUiState
import org.valnoria.ldssa.ux.settings.SettingsViewModel
import org.valnoria.ldssa.ux.settings.dev.DevAnnotationSettingsViewModel
import org.valnoria.mobile.about.data.DevAnnotationSettingsContent
import unnamed.stringResource

/**
 * Holds one captured value and the branch selector. Both are fixed for the life of the object, so
 * an instance always runs the same branch.
 */
public class HomeScreenContentLambda(
  public val captured: Any,
  public val classId: Int,
) : Function2<Any?, Any?, Any?> {

  /**
   * Takes a middle Int and throws it away, so a three-argument call builds the same object as the
   * two-argument form.
   */
  public constructor(captured: Any, unused: Int, classId: Int) : this(captured, classId)

  /**
   * Every branch returns Unit except 14, 27 and 28, which return the resolved String, so callers
   * using those ids must read the result. If an argument's runtime type does not match its branch,
   * the cast throws ClassCastException.
   */
  public override fun invoke(p1: Any?, p2: Any?): Any? = when (classId) {
    0 -> {
      val state = captured as HomeUiState
      val composer = p1 as ComposerImpl
      // The branch passes updateChangedFlags(1) instead of p2, so the incoming changed mask never
      // reaches HomeEmptyState. The other branches that forward a state use the same pattern.
      HomeEmptyState(state, composer, AnchoredGroupPath.updateChangedFlags(1))
      Unit
    }
    1 -> {
      val it = captured as DownloadedMediaItemsUiState
      val composer = p1 as ComposerImpl
      Observable.DownloadedMediaItemsContent(it, composer, AnchoredGroupPath.updateChangedFlags(1))
      Unit
    }
    2 -> {
      val state = captured as HelpUiState
      val composer = p1 as ComposerImpl
      HelpTipsContent(state, composer, AnchoredGroupPath.updateChangedFlags(1))
      Unit
    }
    3 -> {
      val state = captured as HelpTipPagerUiState
      val composer = p1 as ComposerImpl
      HelpTipPagerContent(state, composer, AnchoredGroupPath.updateChangedFlags(1))
      Unit
    }
    4 -> {
      val coverArt = captured as ImageAssetId
      val composer = p1 as ComposerImpl
      // Here p2 must be the changed mask as an Int; any other type throws at this cast.
      val changed = p2 as Int
      // The image is drawn whenever the low two bits of changed are not 2, for example 0, 1 or 3.
      // When they equal 2, the composer decides, and if it does not execute, skipToGroupEnd keeps
      // what the group emitted last time instead of emitting it again.
      if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
        CoverArtImage_Fgv66IU(coverArt, null, "", 66, 0.0f, 0.0f, null, 0L, null, null, 0.0f, composer, 3456, 0, 4082)
      } else {
        composer.skipToGroupEnd()
      }
      Unit
    }
    5 -> {
      val state = captured as CallingsCardUiState
      val composer = p1 as ComposerImpl
      CallingsCard(state, composer, AnchoredGroupPath.updateChangedFlags(1))
      Unit
    }
    6 -> {
      val item = captured as ComeFollowMeCardInfo
      val composer = p1 as ComposerImpl
      MediumCardContent(item, composer, AnchoredGroupPath.updateChangedFlags(1))
      Unit
    }
    7 -> {
      val item = captured as UnitProgramSubitem
      val composer = p1 as ComposerImpl
      val changed = p2 as Int
      if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
        // The title HTML is turned into an annotated string on every execution. The text style is
        // the titleMedium entry of the current LocalTypography.
        Text_Z58ophY(item.title.htmlToAnnotatedString_BEcO0OE(), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer.consume(LocalTypography).titleMedium, composer, 0, 0, 262142)
      } else {
        composer.skipToGroupEnd()
      }
      Unit
    }
    8 -> {
      val state = captured as HomeEditUiState
      val composer = p1 as ComposerImpl
      HomeEditContent(state, composer, AnchoredGroupPath.updateChangedFlags(1))
      Unit
    }
    9 -> {
      val homeItem = captured as HomeScreenListItem
      val composer = p1 as ComposerImpl
      val changed = p2 as Int
      if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
        // The label is a string resource found from the item's homeScreenItemType through
        // titleResId, so it follows the resources of the current configuration.
        Text_Nvy7gAk(stringResource(homeItem.homeScreenItemType.titleResId(), composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
      } else {
        composer.skipToGroupEnd()
      }
      Unit
    }
    10 -> {
      val viewModel = captured as HomeEditViewModel
      // Unlike the composable branches, here p1 is the list item and p2 a Boolean, so this id
      // works as an item-and-flag callback rather than as content.
      val homeItem = p1 as HomeScreenListItem
      val isPlay = p2 as Boolean
      // The generated suspend lambda class is used directly as the coroutine body
      @Suppress("UNCHECKED_CAST")
      viewModel.appScope.launch(
        viewModel.ioDispatcher,
        block = `AnalyticsUtil$logContinuousPlayChanged$1`(viewModel, isPlay, homeItem, null) as suspend CoroutineScope.() -> Unit,
      )
      Unit
    }
    11 -> {
      val imageViewerUiState = captured as ImageViewerUiState
      val composer = p1 as ComposerImpl
      ImageViewerScreenContent(imageViewerUiState, composer, AnchoredGroupPath.updateChangedFlags(1))
      Unit
    }
    12 -> {
      val it = captured as ImageOfTheWeekDetailsUiState
      val composer = p1 as ComposerImpl
      ImageOfTheWeekDetailsContent(it, composer, AnchoredGroupPath.updateChangedFlags(1))
      Unit
    }
    13 -> {
      val it = captured as RecentImagesUiState
      val composer = p1 as ComposerImpl
      CompositeException.WrappedPrintStream.RecentImagesContent(it, composer, AnchoredGroupPath.updateChangedFlags(1))
      Unit
    }
    14 -> {
      val languageItem = captured as LanguageItemWithLocale
      val composer = p1 as ComposerImpl
      // The fixed key opens a replace group around the resource read so the lookup keeps a stable
      // place in composition. end(false) must close that group before the value is returned, or
      // the group stack is left unbalanced.
      composer.startReplaceGroup(657463122)
      // The language title is the only format argument for delete_language_message.
      val str = stringResource(R.string.delete_language_message, arrayOf<Any>(languageItem.title), composer)
      composer.end(false)
      str
    }
    15 -> {
      val state = captured as HistoryUiState
      val composer = p1 as ComposerImpl
      HistoryScreenContent(state, composer, AnchoredGroupPath.updateChangedFlags(1))
      Unit
    }
    16 -> {
      val state = captured as PatriarchalBlessingListUiState
      val composer = p1 as ComposerImpl
      PatriarchalBlessingListContent(state, composer, AnchoredGroupPath.updateChangedFlags(1))
      Unit
    }
    17 -> {
      val state = captured as EditPlaylistUiState
      val composer = p1 as ComposerImpl
      EditPlaylistContent(state, composer, AnchoredGroupPath.updateChangedFlags(1))
      Unit
    }
    18 -> {
      val uiState = captured as PlaylistsUiState
      val composer = p1 as ComposerImpl
      PlaylistsContent(uiState, composer, AnchoredGroupPath.updateChangedFlags(1))
      Unit
    }
    19 -> {
      // Only the flow type is checked here, not its element type, so SearchProgressIndicator gets
      // whatever values the caller stored.
      val stateFlow = captured as MutableStateFlow<*>
      val composer = p1 as ComposerImpl
      SearchProgressIndicator(stateFlow, composer, AnchoredGroupPath.updateChangedFlags(1))
      Unit
    }
    20 -> {
      val subcategory = captured as SearchSubcategory
      val composer = p1 as ComposerImpl
      SubcategoryImage(subcategory, composer, AnchoredGroupPath.updateChangedFlags(1))
      Unit
    }
    21 -> {
      val uiState = captured as SpeakerDialogUiState
      val composer = p1 as ComposerImpl
      SpeakerDialog(uiState, composer, AnchoredGroupPath.updateChangedFlags(1))
      Unit
    }
    22 -> {
      val uiState = captured as TopicDialogUiState
      val composer = p1 as ComposerImpl
      TopicDialog(uiState, composer, AnchoredGroupPath.updateChangedFlags(1))
      Unit
    }
    23 -> {
      val item = captured as FindOnXSearchSuggestion
      val composer = p1 as ComposerImpl
      val changed = p2 as Int
      if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
        // A null text is shown as empty text instead of failing.
        Text_Nvy7gAk(item.text ?: "", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
      } else {
        composer.skipToGroupEnd()
      }
      Unit
    }
    24 -> {
      val item = captured as FullSearch
      val composer = p1 as ComposerImpl
      val changed = p2 as Int
      if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
        // Only the title of fullSearchSuggestion is shown; its other fields are not read here.
        Text_Nvy7gAk(item.fullSearchSuggestion.title, null, 0L, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, null, null, composer, 0, 24960, 241662)
      } else {
        composer.skipToGroupEnd()
      }
      Unit
    }
    25 -> {
      val state = captured as SettingsUiState
      val composer = p1 as ComposerImpl
      SettingsScreenContent(state, composer, AnchoredGroupPath.updateChangedFlags(1))
      Unit
    }
    26 -> {
      val settingsViewModel = captured as SettingsViewModel
      // This id works as a lifecycle observer callback: p1 is the owner, p2 is the event, and no
      // composer is involved.
      val lifecycleOwner = p1 as LifecycleOwner
      val event = p2 as Lifecycle.Event
      when (event) {
        // Only ON_RESUME starts work; every other event falls to the empty branch. Each resume
        // launches a new coroutine on devModeUtil.appScope with its ioDispatcher, so repeated
        // resumes launch repeatedly.
        Lifecycle.Event.ON_RESUME -> {
          val devModeUtil: DevModeUtil = settingsViewModel.devModeUtil
          // The generated suspend lambda class is used directly as the coroutine body
          @Suppress("UNCHECKED_CAST")
          devModeUtil.appScope.launch(
            devModeUtil.ioDispatcher,
            block = `AppUpgrade$upgradeApp$1`(devModeUtil, null, 6) as suspend CoroutineScope.() -> Unit,
          )
        }
        else -> {
        }
      }
      Unit
    }
    27 -> {
      val type = captured as AppThemeType
      val composer = p1 as ComposerImpl
      // Follows the same group rule as branch 14, with its own key. toStringResId maps the theme
      // type to its resource id.
      composer.startReplaceGroup(-905146203)
      val str = stringResource(type.toStringResId(), composer)
      composer.end(false)
      str
    }
    28 -> {
      val type = captured as SystemThemeType
      val composer = p1 as ComposerImpl
      // Works like branch 27, with a separate key, for the system theme type.
      composer.startReplaceGroup(719635204)
      val str = stringResource(type.toStringResId(), composer)
      composer.end(false)
      str
    }
    else -> {
      // Any classId outside 0 to 28 lands here, so an unexpected id whose capture is not a
      // DevAnnotationSettingsViewModel fails at this cast.
      val devAnnotationSettingsViewModel = captured as DevAnnotationSettingsViewModel
      val composer = p1 as ComposerImpl
      DevAnnotationSettingsContent(devAnnotationSettingsViewModel, composer, AnchoredGroupPath.updateChangedFlags(1))
      Unit
    }
  }
}
