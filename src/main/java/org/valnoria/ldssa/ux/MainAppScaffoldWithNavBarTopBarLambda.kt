/*
 * Packs the arguments of one of eight composable calls into six untyped slots plus classId, and
 * replays that call on invoke. The private constructor holds classId plus item, detail, flag,
 * action, extra and callback. Each public constructor maps its typed parameters into those slots
 * and either fixes classId or takes it from the caller. invoke casts the slots back to the types
 * the chosen composable expects and calls it with the composer from p1, so a constructor's slot
 * order and its matching branch must stay in step.
 */
package org.valnoria.ldssa.ux

import androidx.compose.material3.AppBarKt
import androidx.compose.material3.PinnedScrollBehavior
import androidx.compose.material3.`TimePickerKt$$ExternalSyntheticLambda30`
import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.internal.Expect_jvmKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import kotlinx.datetime.DayOfWeek
import org.valdaza.mobile.commons.data.ImageAssetId
import org.valdaza.mobile.commons.image.ImageRenditions
import org.valnoria.ldssa.ui.compose.`SidebarToolbarKt$$ExternalSyntheticLambda2`
import org.valnoria.ldssa.ui.type.CatalogBrowserModeType
import org.valnoria.ldssa.ux.catalog.browsecompose.search.CatalogBrowserComposeSearchScreenKt
import org.valnoria.ldssa.ux.catalog.browsecompose.search.CatalogBrowserComposeSearchViewModel.CatalogBrowserComposeSearchAllUiModel.Goto
import org.valnoria.ldssa.ux.catalog.browsecompose.search.CatalogBrowserComposeSearchViewModel.CatalogBrowserComposeSearchRecentUiModel.Recent
import org.valnoria.ldssa.ux.home.cards.playlists.CreateNewPlaylistsData
import org.valnoria.ldssa.ux.home.cards.playlists.PlaylistsCardKt
import org.valnoria.ldssa.ux.home.cards.studyplans.CustomStudyPlanItemData
import org.valnoria.ldssa.ux.home.cards.studyplans.StudyPlansCardKt
import org.valnoria.ldssa.ux.unitprogram.eldersquorumandreliefsocietylessonviewall.EldersQuorumAndReliefSocietyLessonViewAllScreenKt
import org.valnoria.ldssa.ux.unitprogram.sacramentmeetingmusicselection.SacramentMeetingMusicAdminScreenKt
import org.valnoria.ldssa.ux.unitprogram.sacramentmeetingmusicselection.SacramentMeetingMusicAdminUiState
import org.valnoria.mobile.ui.compose.material3.setting.Setting

/* synthetic lambdas */
class MainAppScaffoldWithNavBarTopBarLambda private constructor(
  // classId selects which lambda body invoke() runs.
  val classId: Int,
  val item: Any?,
  val detail: Any?,
  val flag: Boolean,
  val action: Any?,
  val extra: Any?,
  val callback: Any?,
) : Function2<Any?, Any?, Any?> {

  /**
   * Top app bar variant with classId 0: the title goes to item, the scroll behavior to detail, the
   * navigation click to action, the icon to extra and the actions lambda to callback.
   */
  constructor(
    title: ComposableLambdaImpl?,
    scrollBehavior: PinnedScrollBehavior?,
    showNavigationIcon: Boolean,
    onNavigationClick: Function0<*>?,
    navigationIcon: ImageVector?,
    actions: Function3<*, *, *, *>?,
  ) : this(0, title, scrollBehavior, showNavigationIcon, onNavigationClick, navigationIcon, actions)

  /**
   * Search row variant: the caller's classId picks branch 1, which expects a Recent, or branch 2,
   * which expects a Goto. The unused Int is discarded.
   */
  constructor(
    searchItem: Any?,
    modeType: CatalogBrowserModeType?,
    flag: Boolean,
    onClick: Function0<*>?,
    onSecondaryClick: Function0<*>?,
    onRemove: Function0<*>?,
    unused: Int,
    classId: Int,
  ) : this(classId, searchItem, modeType, flag, onClick, onSecondaryClick, onRemove)

  /**
   * Home card variant: the caller's classId picks branch 3 for playlists or 4 for study plans.
   * onCreateNew goes to action, otherItems to extra and onItemClick to callback, which is where
   * branches 3 and 4 read them back.
   */
  constructor(
    items: List<*>?,
    createNewData: Any?,
    otherItems: List<*>?,
    flag: Boolean,
    onItemClick: Function1<*, *>?,
    onCreateNew: Function0<*>?,
    unused: Int,
    classId: Int,
  ) : this(classId, items, createNewData, flag, onCreateNew, otherItems, onItemClick)

  /**
   * Lesson list item with classId 5; the title lands in extra and the subtitle in callback, and
   * branch 5 reads both back as Strings.
   */
  constructor(
    imageAssetId: ImageAssetId?,
    imageRenditions: ImageRenditions?,
    title: String?,
    subtitle: String?,
    flag: Boolean,
    onClick: Function0<*>?,
    unused: Int,
  ) : this(5, imageAssetId, imageRenditions, flag, onClick, title, subtitle)

  /**
   * Music selection content with classId 6; dayOfWeek goes to extra and the second action to
   * callback.
   */
  constructor(
    uiState: SacramentMeetingMusicAdminUiState?,
    items: List<*>?,
    dayOfWeek: DayOfWeek?,
    flag: Boolean,
    onFirstAction: Function0<*>?,
    onSecondAction: Function0<*>?,
    unused: Int,
  ) : this(6, uiState, items, flag, onFirstAction, dayOfWeek, onSecondAction)

  /**
   * Setting switch with classId 7; the modifier is stored in action, the summary in extra and the
   * change listener in callback.
   */
  constructor(
    setting: Setting?,
    title: String?,
    modifier: Modifier?,
    checked: Boolean,
    summary: String?,
    onCheckedChange: Function1<*, *>?,
    unused: Int,
  ) : this(7, setting, title, checked, modifier, summary, onCheckedChange)

  @Suppress("UNCHECKED_CAST")
  override fun invoke(p1: Any?, p2: Any?): Any? {
    // Every branch except 0 ignores p2 and passes updateChangedFlags with a fixed value.
    when (classId) {
      0 -> {
        val composer = p1 as ComposerImpl
        val changed = p2 as Int
        // Branch 0 skips when the low two bits of changed are 2. Otherwise it builds the top app
        // bar with remembered lambdas for the navigation icon and the actions.
        if (composer.shouldExecute(changed.and(0x3) != 2, changed.and(0x1))) {
          AppBarKt.TopAppBar_gNPyAyM(
            item as ComposableLambdaImpl?,
            null,
            Expect_jvmKt.rememberComposableLambda(
              940612907,
              `TimePickerKt$$ExternalSyntheticLambda30`(this.flag, action as Function0<*>?, extra as ImageVector?, 5),
              composer,
            ),
            Expect_jvmKt.rememberComposableLambda(
              -1545509292,
              `SidebarToolbarKt$$ExternalSyntheticLambda2`(callback as Function3<*, *, *, *>?, 1),
              composer,
            ),
            0.0f,
            null,
            null,
            detail as PinnedScrollBehavior?,
            null,
            composer,
            3456,
            370,
          )
        } else {
          composer.skipToGroupEnd()
        }
      }
      1 -> {
        val composer = p1 as ComposerImpl
        // The casts use nullable types, so null slots pass through as null, while a slot holding
        // another type throws ClassCastException.
        CatalogBrowserComposeSearchScreenKt.RecentListItem(item as Recent?, detail as CatalogBrowserModeType?, this.flag, action as (() -> Unit)?, extra as (() -> Unit)?, callback as (() -> Unit)?, composer, AnchoredGroupPath.updateChangedFlags(1))
      }
      2 -> {
        val composer = p1 as ComposerImpl
        CatalogBrowserComposeSearchScreenKt.GotoListItem(item as Goto?, detail as CatalogBrowserModeType?, this.flag, action as (() -> Unit)?, extra as (() -> Unit)?, callback as (() -> Unit)?, composer, AnchoredGroupPath.updateChangedFlags(1))
      }
      3 -> {
        val composer = p1 as ComposerImpl
        PlaylistsCardKt.MediumSixPlaylists(
          item as List<*>?,
          detail as CreateNewPlaylistsData?,
          extra as List<*>?,
          this.flag,
          callback as ((Any?) -> Unit)?,
          action as (() -> Unit)?,
          composer,
          AnchoredGroupPath.updateChangedFlags(1),
        )
      }
      4 -> {
        val composer = p1 as ComposerImpl
        StudyPlansCardKt.MediumSixStudyPlans(
          item as List<*>?,
          detail as CustomStudyPlanItemData?,
          extra as List<*>?,
          this.flag,
          callback as ((Any?) -> Unit)?,
          action as (() -> Unit)?,
          composer,
          AnchoredGroupPath.updateChangedFlags(1),
        )
      }
      5 -> {
        val composer = p1 as ComposerImpl
        EldersQuorumAndReliefSocietyLessonViewAllScreenKt.SelectedEldersQuorumAndReliefSocietyLessonViewAllListItem(
          item as ImageAssetId?,
          detail as ImageRenditions?,
          extra as String?,
          callback as String?,
          this.flag,
          action as (() -> Unit)?,
          composer,
          AnchoredGroupPath.updateChangedFlags(1),
        )
      }
      // Unlike the other forwarding branches, this call passes a fixed changed value of 221185
      // instead of 1.
      6 -> {
        val composer = p1 as ComposerImpl
        SacramentMeetingMusicAdminScreenKt.SacramentMeetingMusicSelectionContent(
          item as SacramentMeetingMusicAdminUiState?,
          detail as List<*>?,
          extra as DayOfWeek?,
          this.flag,
          action as (() -> Unit)?,
          callback as (() -> Unit)?,
          composer,
          AnchoredGroupPath.updateChangedFlags(221185),
        )
      }
      else -> {
        // Reached for classId 7 and for any id not matched above. item is cast to a non-null
        // Setting, whose Switch receives the remaining slots.
        val composer = p1 as ComposerImpl
        (item as Setting).Switch(detail as String?, action as Modifier?, this.flag, extra as String?, callback as ((Any?) -> Unit)?, composer, AnchoredGroupPath.updateChangedFlags(1))
      }
    }
    return Unit
  }
}
