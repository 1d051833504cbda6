/*
 * Dispatches one composable entry point on classId to one of thirty fixed bodies: cases 1 to 5, 17
 * and 20 return display text, while the rest compose playlist, sacrament meeting, study plan or
 * multiple-blessings cards from test data. The caller supplies the Composer and the changed
 * bitmask, and most composing branches pass that bitmask to shouldExecute, then either compose or
 * call skipToGroupEnd. Callback parameters are no-op lambdas kept in the composer's slot table
 * through rememberedValue and updateRememberedValue, so each branch must read its slots in the
 * same order on every composition. Because some branches yield a String and others the result of a
 * composable call, invoke is typed Any?, and a caller that wants the text has to cast the result.
 */
package org.valnoria.ldssa.ux.home.cards.patriarchalblessing

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.datetime.LocalDate
import org.valdaza.mobile.commons.data.ImageAssetId
import org.valnoria.ldssa.R
import org.valnoria.ldssa.shared.model.db.unitprogram.unitinfo.UnitInfo
import org.valnoria.ldssa.shared.model.domain.UnitNumber
import org.valnoria.ldssa.ux.home.EditButtonData
import org.valnoria.ldssa.ux.home.cards.playlists.PlaylistsCardKt
import org.valnoria.ldssa.ux.home.cards.playlists.PlaylistsCardUiState
import org.valnoria.ldssa.ux.home.cards.sacramentmeeting.SacramentMeetingCardKt
import org.valnoria.ldssa.ux.home.cards.sacramentmeeting.SacramentMeetingCardUiState
import org.valnoria.ldssa.ux.home.cards.sacramentmeeting.SelectedHymnsForUnitData
import org.valnoria.ldssa.ux.home.cards.studyplans.StudyPlansCardKt
import org.valnoria.ldssa.ux.home.cards.studyplans.StudyPlansCardUiState
import org.valnoria.ldssa.ux.studyplans.featuredstudyplans.FeaturedStudyPlansScreenKt
import unnamed.StudyPlanCalloutKt

/**
 * Composable content for the home cards, selected by [classId].
 * Remembered callbacks are no-op placeholders used by the preview states.
 */
class PatriarchalBlessingCardLambda12(val classId: Int) : Function2<Composer, Int, Any?> {
  /**
   * The id argument is dropped here; only classId is kept, and it alone picks the branch in
   * invoke.
   */
  constructor(id: Int, classId: Int) : this(classId)

  /**
   * changed is the caller's bitmask: branches 0 to 6, 17 and 20 never look at it, while every
   * other branch uses its low two bits to decide whether to skip.
   */
  operator override fun invoke(composer: Composer, changed: Int): Any? {
    // Any classId outside 0 to 28, including negatives, falls to the else branch and renders the
    // medium custom study plan item.
    return when (classId) {
      0 -> {
        // The fixed flag 0b0001 goes through updateChangedFlags instead of forwarding changed, so
        // the callee is asked for a forced run whatever the caller reported.
        val flags = updateChangedFlags(0b0001)
        CompactMultipleBlessingsCard(composer, flags)
      }
      1 -> {
        // The string lookup sits inside its own replaceable group, keyed uniquely for this branch,
        // so the resource read is tracked under that key.
        composer.startReplaceGroup(1698434615)
        // stringResource here takes the composer, so it has to run between the group start and
        // end, not before or after.
        val text = StudyPlanCalloutKt.stringResource(R.string.something_wrong_try_again_later, composer)
        composer.endReplaceGroup()
        text
      }
      2 -> {
        // The group is opened and closed with nothing inside, so this branch keeps the same
        // one-group shape as the resource-backed branches while returning a fixed literal that
        // needs no lookup.
        composer.startReplaceGroup(-748195885)
        composer.endReplaceGroup()
        "Dev PB Settings"
      }
      3 -> {
        composer.startReplaceGroup(-379138092)
        // Branches 3 to 5 repeat the pattern of branch 1: open a keyed group, read one string
        // resource, close the group, and return the string.
        val text = StudyPlanCalloutKt.stringResource(R.string.request_access, composer)
        composer.endReplaceGroup()
        text
      }
      4 -> {
        composer.startReplaceGroup(2104262003)
        val text = StudyPlanCalloutKt.stringResource(R.string.request_access_dialog_text, composer)
        composer.endReplaceGroup()
        text
      }
      5 -> {
        composer.startReplaceGroup(-1518872399)
        val text = StudyPlanCalloutKt.stringResource(R.string.request, composer)
        composer.endReplaceGroup()
        text
      }
      6 -> {
        // Same forced-flag call as branch 0, but for the medium-size variant.
        val flags = updateChangedFlags(0b0001)
        MediumMultipleBlessingsCard(composer, flags)
      }
      7 -> {
        // The low two bits of changed decide skipping: with changed = 2, 2 and 3 is 2, so the
        // first argument is false and the force bit (2 and 1) is 0, letting shouldExecute return
        // false when the composer may skip; with changed = 1 the first argument is true and the
        // force bit is 1, so the body runs.
        if (composer.shouldExecute(changed and 0b0011 != 0b0010, changed and 0b0001)) {
          // getTestEmptyPlaylist takes the composer, so it is itself a composable read that runs
          // before the item is emitted.
          PlaylistsCardKt.MediumFlatEmptyPlaylistItem(PlaylistsCardKt.getTestEmptyPlaylist(composer),
              PlaylistsCardKt.testPlaylistItems.mapNotNull({
                it.imageAssetId
              }),
              composer,
              0)
        } else {
          // Skipping leaves the content composed last time in place; nothing in this branch is
          // rebuilt.
          composer.skipToGroupEnd()
        }
      }
      8 -> {
        if (composer.shouldExecute(changed and 0b0011 != 0b0010, changed and 0b0001)) {
          // A stored content lambda from PlaylistsCardKt is wrapped in a Material 3 Surface with
          // its other parameters at their defaults; the even branches 10 to 16 and 22 to 28 do the
          // same with other lambdas.
          Surface(content = PlaylistsCardKt.lambda1538305295)
        } else {
          composer.skipToGroupEnd()
        }
      }
      9 -> {
        if (composer.shouldExecute(changed and 0b0011 != 0b0010, changed and 0b0001)) {
          // The MutableStateFlow instances are built fresh on each run that is not skipped, so
          // they are not kept across recompositions; only the callbacks below are remembered.
          PlaylistsCardKt.CompactCard(PlaylistsCardUiState(MutableStateFlow(emptyList()),
              MutableStateFlow(PlaylistsCardKt.testPlaylistItems.mapNotNull({
                it.imageAssetId
              })),
              MutableStateFlow(PlaylistsCardKt.getTestEmptyPlaylist(composer)),
              composer.rememberedValue().let {
                if (it === Composer.Empty) {
                  val value: (Any?) -> Unit = {}
                  composer.updateRememberedValue(value)
                  value
                } else {
                  it
                }
              } as (Any?) -> Unit,
              composer.rememberedValue().let {
                if (it === Composer.Empty) {
                  val value: () -> Unit = {}
                  composer.updateRememberedValue(value)
                  value
                } else {
                  it
                }
              } as () -> Unit,
              composer.rememberedValue().let {
                if (it === Composer.Empty) {
                  val value: () -> Unit = {}
                  composer.updateRememberedValue(value)
                  value
                } else {
                  it
                }
              } as () -> Unit),
              composer,
              0)
        } else {
          composer.skipToGroupEnd()
        }
      }
      10 -> {
        if (composer.shouldExecute(changed and 0b0011 != 0b0010, changed and 0b0001)) {
          Surface(content = PlaylistsCardKt.lambda1147804124)
        } else {
          composer.skipToGroupEnd()
        }
      }
      11 -> {
        if (composer.shouldExecute(changed and 0b0011 != 0b0010, changed and 0b0001)) {
          // Same state and three-slot callback order as branch 9, rendered by the medium card
          // instead of the compact one.
          PlaylistsCardKt.MediumCard(PlaylistsCardUiState(MutableStateFlow(emptyList()),
              MutableStateFlow(PlaylistsCardKt.testPlaylistItems.mapNotNull({
                it.imageAssetId
              })),
              MutableStateFlow(PlaylistsCardKt.getTestEmptyPlaylist(composer)),
              composer.rememberedValue().let {
                if (it === Composer.Empty) {
                  val value: (Any?) -> Unit = {}
                  composer.updateRememberedValue(value)
                  value
                } else {
                  it
                }
              } as (Any?) -> Unit,
              composer.rememberedValue().let {
                if (it === Composer.Empty) {
                  val value: () -> Unit = {}
                  composer.updateRememberedValue(value)
                  value
                } else {
                  it
                }
              } as () -> Unit,
              composer.rememberedValue().let {
                if (it === Composer.Empty) {
                  val value: () -> Unit = {}
                  composer.updateRememberedValue(value)
                  value
                } else {
                  it
                }
              } as () -> Unit),
              composer,
              0)
        } else {
          composer.skipToGroupEnd()
        }
      }
      12 -> {
        if (composer.shouldExecute(changed and 0b0011 != 0b0010, changed and 0b0001)) {
          Surface(content = PlaylistsCardKt.lambda1992170806)
        } else {
          composer.skipToGroupEnd()
        }
      }
      13 -> {
        if (composer.shouldExecute(changed and 0b0011 != 0b0010, changed and 0b0001)) {
          // Custom grid item with two null arguments and a one-element asset list; its title and
          // description come from two string resources, read in that order before the remembered
          // callback.
          PlaylistsCardKt.CompactCustomGridItem(null,
              listOf<ImageAssetId>(ImageAssetId("fr09lma25udylulrusscs3ehok47gzp90nll4uko")),
              null,
              StudyPlanCalloutKt.stringResource(R.string.playlist_add_button, composer),
              StudyPlanCalloutKt.stringResource(R.string.playlist_add_description, composer),
              composer.rememberedValue().let {
                if (it === Composer.Empty) {
                  val value: () -> Unit = {}
                  composer.updateRememberedValue(value)
                  value
                } else {
                  it
                }
              } as () -> Unit,
              composer,
              196608,
              0b0101)
        } else {
          composer.skipToGroupEnd()
        }
      }
      14 -> {
        if (composer.shouldExecute(changed and 0b0011 != 0b0010, changed and 0b0001)) {
          Surface(content = PlaylistsCardKt.lambda2018989766)
        } else {
          composer.skipToGroupEnd()
        }
      }
      15 -> {
        if (composer.shouldExecute(changed and 0b0011 != 0b0010, changed and 0b0001)) {
          // Medium empty playlist item with a null first argument, given the same test playlist
          // and filtered image list as branch 7.
          PlaylistsCardKt.MediumEmptyPlaylistItem(null,
              PlaylistsCardKt.getTestEmptyPlaylist(composer),
              PlaylistsCardKt.testPlaylistItems.mapNotNull({
                it.imageAssetId
              }),
              composer,
              0,
              0b0001)
        } else {
          composer.skipToGroupEnd()
        }
      }
      16 -> {
        if (composer.shouldExecute(changed and 0b0011 != 0b0010, changed and 0b0001)) {
          Surface(content = PlaylistsCardKt.lambda1261434922)
        } else {
          composer.skipToGroupEnd()
        }
      }
      17 -> {
        // Empty group with a fixed literal, as in branch 2; branch 20 returns the same literal
        // under a different group key.
        composer.startReplaceGroup(-913114967)
        composer.endReplaceGroup()
        "Dev Unit Program Settings"
      }
      18 -> {
        if (composer.shouldExecute(changed and 0b0011 != 0b0010, changed and 0b0001)) {
          // The SelectedHymnsForUnitData has no hymns, the current date from LocalDate.now, a
          // fixed label and a fixed unit number; the date is read again on every run that is not
          // skipped.
          SacramentMeetingCardKt.CompactCard(SacramentMeetingCardUiState(MutableStateFlow(SelectedHymnsForUnitData(emptyList(),
              LocalDate.now(),
              "Jan 11, 2022",
              UnitInfo(UnitNumber("24601")))),
              MutableStateFlow(EditButtonData(composer.rememberedValue().let {
                if (it === Composer.Empty) {
                  val value: () -> Unit = {}
                  composer.updateRememberedValue(value)
                  value
                } else {
                  it
                }
              } as () -> Unit)),
              MutableStateFlow(emptyList()),
              composer.rememberedValue().let {
                if (it === Composer.Empty) {
                  val value: (Any?) -> Unit = {}
                  composer.updateRememberedValue(value)
                  value
                } else {
                  it
                }
              } as (Any?) -> Unit,
              composer.rememberedValue().let {
                if (it === Composer.Empty) {
                  val value: () -> Unit = {}
                  composer.updateRememberedValue(value)
                  value
                } else {
                  it
                }
              } as () -> Unit),
              composer,
              0)
        } else {
          composer.skipToGroupEnd()
        }
      }
      19 -> {
        if (composer.shouldExecute(changed and 0b0011 != 0b0010, changed and 0b0001)) {
          // Identical state to branch 18, including its three-slot order, shown by the medium
          // sacrament meeting card.
          SacramentMeetingCardKt.MediumCard(SacramentMeetingCardUiState(MutableStateFlow(SelectedHymnsForUnitData(emptyList(),
              LocalDate.now(),
              "Jan 11, 2022",
              UnitInfo(UnitNumber("24601")))),
              MutableStateFlow(EditButtonData(composer.rememberedValue().let {
                if (it === Composer.Empty) {
                  val value: () -> Unit = {}
                  composer.updateRememberedValue(value)
                  value
                } else {
                  it
                }
              } as () -> Unit)),
              MutableStateFlow(emptyList()),
              composer.rememberedValue().let {
                if (it === Composer.Empty) {
                  val value: (Any?) -> Unit = {}
                  composer.updateRememberedValue(value)
                  value
                } else {
                  it
                }
              } as (Any?) -> Unit,
              composer.rememberedValue().let {
                if (it === Composer.Empty) {
                  val value: () -> Unit = {}
                  composer.updateRememberedValue(value)
                  value
                } else {
                  it
                }
              } as () -> Unit),
              composer,
              0)
        } else {
          composer.skipToGroupEnd()
        }
      }
      20 -> {
        composer.startReplaceGroup(-1191030238)
        composer.endReplaceGroup()
        "Dev Unit Program Settings"
      }
      21 -> {
        if (composer.shouldExecute(changed and 0b0011 != 0b0010, changed and 0b0001)) {
          // Flat custom study plan item from the test custom plan and the non-null image ids of
          // the featured plans list.
          StudyPlansCardKt.MediumFlatCustomStudyPlanItem(StudyPlansCardKt.getTestCustomStudyPlan(composer),
              FeaturedStudyPlansScreenKt.testFeaturedStudyPlans.mapNotNull({
                it.imageAssetId
              }),
              composer,
              0)
        } else {
          composer.skipToGroupEnd()
        }
      }
      22 -> {
        if (composer.shouldExecute(changed and 0b0011 != 0b0010, changed and 0b0001)) {
          Surface(content = StudyPlansCardKt.lambda1699504589)
        } else {
          composer.skipToGroupEnd()
        }
      }
      23 -> {
        if (composer.shouldExecute(changed and 0b0011 != 0b0010, changed and 0b0001)) {
          // The state takes an empty list flow, an integer flow starting at 0, the test custom
          // plan and the featured plans' image ids, followed by four callbacks.
          StudyPlansCardKt.CompactCard(StudyPlansCardUiState(MutableStateFlow(emptyList()),
              MutableStateFlow(0),
              MutableStateFlow(StudyPlansCardKt.getTestCustomStudyPlan(composer)),
              MutableStateFlow(FeaturedStudyPlansScreenKt.testFeaturedStudyPlans.mapNotNull({
                it.imageAssetId
              })),
              composer.rememberedValue().let {
                if (it === Composer.Empty) {
                  val value: (Any?) -> Unit = {}
                  composer.updateRememberedValue(value)
                  value
                } else {
                  it
                }
              } as (Any?) -> Unit,
              composer.rememberedValue().let {
                if (it === Composer.Empty) {
                  val value: (Any?) -> Unit = {}
                  composer.updateRememberedValue(value)
                  value
                } else {
                  it
                }
              } as (Any?) -> Unit,
              composer.rememberedValue().let {
                if (it === Composer.Empty) {
                  val value: () -> Unit = {}
                  composer.updateRememberedValue(value)
                  value
                } else {
                  it
                }
              } as () -> Unit,
              composer.rememberedValue().let {
                if (it === Composer.Empty) {
                  val value: () -> Unit = {}
                  composer.updateRememberedValue(value)
                  value
                } else {
                  it
                }
              } as () -> Unit),
              composer,
              0)
        } else {
          composer.skipToGroupEnd()
        }
      }
      24 -> {
        if (composer.shouldExecute(changed and 0b0011 != 0b0010, changed and 0b0001)) {
          Surface(content = StudyPlansCardKt.lambda2037893666)
        } else {
          composer.skipToGroupEnd()
        }
      }
      25 -> {
        if (composer.shouldExecute(changed and 0b0011 != 0b0010, changed and 0b0001)) {
          // Same state and four-slot order as branch 23, for the medium study plans card.
          StudyPlansCardKt.MediumCard(StudyPlansCardUiState(MutableStateFlow(emptyList()),
              MutableStateFlow(0),
              MutableStateFlow(StudyPlansCardKt.getTestCustomStudyPlan(composer)),
              MutableStateFlow(FeaturedStudyPlansScreenKt.testFeaturedStudyPlans.mapNotNull({
                it.imageAssetId
              })),
              composer.rememberedValue().let {
                if (it === Composer.Empty) {
                  val value: (Any?) -> Unit = {}
                  composer.updateRememberedValue(value)
                  value
                } else {
                  it
                }
              } as (Any?) -> Unit,
              composer.rememberedValue().let {
                if (it === Composer.Empty) {
                  val value: (Any?) -> Unit = {}
                  composer.updateRememberedValue(value)
                  value
                } else {
                  it
                }
              } as (Any?) -> Unit,
              composer.rememberedValue().let {
                if (it === Composer.Empty) {
                  val value: () -> Unit = {}
                  composer.updateRememberedValue(value)
                  value
                } else {
                  it
                }
              } as () -> Unit,
              composer.rememberedValue().let {
                if (it === Composer.Empty) {
                  val value: () -> Unit = {}
                  composer.updateRememberedValue(value)
                  value
                } else {
                  it
                }
              } as () -> Unit),
              composer,
              0)
        } else {
          composer.skipToGroupEnd()
        }
      }
      26 -> {
        if (composer.shouldExecute(changed and 0b0011 != 0b0010, changed and 0b0001)) {
          Surface(content = StudyPlansCardKt.lambda410972272)
        } else {
          composer.skipToGroupEnd()
        }
      }
      27 -> {
        if (composer.shouldExecute(changed and 0b0011 != 0b0010, changed and 0b0001)) {
          // Grid item for starting a new plan: two null arguments, a single asset id and an
          // integer 0, then two string resources and one remembered no-op callback, in that order.
          StudyPlansCardKt.CompactCustomGridItem(null,
              ImageAssetId("fb40c6fc8907092dc2021c8653bf994c509436fa"),
              null,
              0,
              StudyPlanCalloutKt.stringResource(R.string.start_new_plan, composer),
              StudyPlanCalloutKt.stringResource(R.string.start_new_plan_description, composer),
              composer.rememberedValue().let {
                if (it === Composer.Empty) {
                  val value: () -> Unit = {}
                  composer.updateRememberedValue(value)
                  value
                } else {
                  it
                }
              } as () -> Unit,
              composer,
              100663296,
              0b0001101)
        } else {
          composer.skipToGroupEnd()
        }
      }
      28 -> {
        if (composer.shouldExecute(changed and 0b0011 != 0b0010, changed and 0b0001)) {
          Surface(content = StudyPlansCardKt.lambda1728672908)
        } else {
          composer.skipToGroupEnd()
        }
      }
      else -> {
        if (composer.shouldExecute(changed and 0b0011 != 0b0010, changed and 0b0001)) {
          // Medium custom study plan item with a null first argument and the same test plan and
          // image ids as branch 21.
          StudyPlansCardKt.MediumCustomStudyPlanItem(null,
              StudyPlansCardKt.getTestCustomStudyPlan(composer),
              FeaturedStudyPlansScreenKt.testFeaturedStudyPlans.mapNotNull({
                it.imageAssetId
              }),
              composer,
              0,
              0b0001)
        } else {
          composer.skipToGroupEnd()
        }
      }
    }
  }
}
