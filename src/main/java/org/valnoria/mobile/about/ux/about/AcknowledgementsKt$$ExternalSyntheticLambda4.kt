/*
 * Wraps one captured value, f$0, as a three-argument composable body chosen by $r8$classId. Id 0
 * shows the acknowledgement WebView padded by the PaddingValues in p0. Ids 1 to 17 render the
 * content for a captured settings view model or a notifications, study-plan or music-topic UI
 * state. Id 18 draws a bookmark widget row, and every other id shows an image for a captured Uri.
 * Except in id 18, each body first asks the composer whether it must run and otherwise calls
 * skipToGroupEnd, so unchanged input can skip the work.
 */
package org.valnoria.mobile.about.ux.about

import android.net.Uri
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material3.Typography
import androidx.compose.material3.TypographyKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.glance.AndroidResourceImageProvider
import androidx.glance.ColorFilter
import androidx.glance.CompositionLocalsKt
import androidx.glance.ImageKt
import androidx.glance.TintColorFilterParams
import androidx.glance.color.DynamicThemeColorProviders
import androidx.glance.layout.HeightModifier
import androidx.glance.layout.WidthModifier
import androidx.glance.text.TextStyle
import androidx.glance.unit.Dimension.Dp
import androidx.glance.unit.Dimension.Fill
import coil.compose.AsyncImageKt
import coil.size.Dimension
import coil.util.DrawableUtils
import kotlin.text.RegexKt
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldssa.R
import org.valnoria.ldssa.ux.search.`SearchViewModel$$ExternalSyntheticLambda38`
import org.valnoria.ldssa.ux.settings.dev.DevImageOfTheWeekSettingsViewModel
import org.valnoria.ldssa.ux.settings.dev.DevImagesSettingsViewModel
import org.valnoria.ldssa.ux.settings.dev.DevLiteOtherSettingsViewModel
import org.valnoria.ldssa.ux.settings.dev.DevNoteEditorSettingsViewModel
import org.valnoria.ldssa.ux.settings.dev.DevNotificationSettingsViewModel
import org.valnoria.ldssa.ux.settings.dev.DevOtherSettingsViewModel
import org.valnoria.ldssa.ux.settings.dev.DevPreviewsSettingsViewModel
import org.valnoria.ldssa.ux.settings.dev.DevSearchSettingsViewModel
import org.valnoria.ldssa.ux.settings.dev.DevUnitProgramSettingsViewModel
import org.valnoria.ldssa.ux.settings.dev.DevVersionsSettingsViewModel
import org.valnoria.ldssa.ux.settings.notifications.NotificationsUiState
import org.valnoria.ldssa.ux.settings.notifications.newcontent.NewContentUiState
import org.valnoria.ldssa.ux.studyplans.featuredstudyplans.FeaturedStudyPlansScreenKt
import org.valnoria.ldssa.ux.studyplans.featuredstudyplans.FeaturedStudyPlansUiState
import org.valnoria.ldssa.ux.studyplans.featuredstudyplans.featuredstudyplandetails.FeaturedStudyPlanDetailsScreenKt
import org.valnoria.ldssa.ux.studyplans.featuredstudyplans.featuredstudyplandetails.FeaturedStudyPlanDetailsUiState
import org.valnoria.ldssa.ux.studyplans.items.StudyPlanItemsScreenKt
import org.valnoria.ldssa.ux.studyplans.items.StudyPlanItemsUiState
import org.valnoria.ldssa.ux.studyplans.plans.StudyPlansUiState
import org.valnoria.ldssa.ux.unitprogram.sacramentmeetingmusicselection.topic.SacramentMeetingMusicTopicScreenKt
import org.valnoria.ldssa.ux.unitprogram.sacramentmeetingmusicselection.topic.SacramentMeetingMusicTopicUiState
import org.valnoria.ldssa.ux.widget.bookmarks.BookmarkWidgetItem
import org.valnoria.media.ui.compose.ListItemClickableIconKt
import org.valnoria.media.ui.compose.MeasureViewHeightKt
import org.valnoria.media.ui.compose.draggable.DraggableListItemKt
import org.valnoria.mobile.about.data.AboutEmailUtilKt
import org.valnoria.mobile.about.util.`FeedbackUtil$$ExternalSyntheticLambda0`
import org.valnoria.mobile.ui.compose.material3.appbar.AppBarMenuKt
import org.valnoria.mobile.ui.compose.material3.listitem.ListItemExtKt
import org.valnoria.mobile.ui.compose.navigation.HandleNavigationKt
import org.valnoria.mobile.ui.compose.ui.HandleLifecycleKt
import org.valnoria.mobile.ui.ext.ContextExtKt
import org.valnoria.mobile.ui.ext.NavControllerExtKt
import org.valnoria.pdf.PdfPageKt
import org.tukaani.xz.common.ByteArrayViewStatics
import org.tukaani.xz.common.DecoderUtil

// Several composable lambda bodies share this class; $r8$classId selects the one to run.
class `AcknowledgementsKt$$ExternalSyntheticLambda4`(
    @JvmField val `f$0`: Any?,
    @JvmField val `$r8$classId`: Int,
) : Function3<Any?, Any?, Any?, Any?> {
  /**
   * p1 is always the composer. p2 carries the changed flags in every branch except 18, which never
   * reads it. Only branch 0 reads p0.
   */
  public override fun invoke(p0: Any?, p1: Any?, p2: Any?): Any? {
    when (`$r8$classId`) {
      0 -> {
        // The flow is passed on untouched; its value is collected inside AcknowledgementWebview,
        // not here.
        val acknowledgementHtmlFlow = `f$0` as StateFlow<String?>
        val paddingValues = p0 as PaddingValues
        val composer = p1 as ComposerImpl
        var changed = p2 as Int
        // A zero in bits 0x6 means the padding's change state is not yet known, so it is settled
        // here: 0x4 if the composer sees a different PaddingValues, 0x2 if it equals the last one.
        if ((changed and 0x6) == 0) {
          changed = changed or if (composer.changed(paddingValues)) 0x4 else 0x2
        }
        // The first argument is false only when the masked flags equal 0x12 exactly: 0x10 and the
        // 0x2 same-padding mark are set and the bit 0x1 is clear. changed and 1 passes that low
        // bit on. Trace from changed = 0x10: an equal padding gives 0x12, the argument is false
        // and the body may be skipped. A different padding gives 0x14, which masks to 0x10, so the
        // WebView is composed.
        if (composer.shouldExecute((changed and 0x13) != 0x12, changed and 1)) {
          // The padding from p0 goes in through the Modifier, so the WebView is inset by exactly
          // the values the caller supplied.
          AcknowledgementWebview(
              acknowledgementHtmlFlow,
              OffsetKt.padding(Modifier, paddingValues),
              composer,
              0,
              0,
          )
        } else {
          composer.skipToGroupEnd()
        }
        return Unit
      }
      1 -> {
        val viewModel = `f$0` as DevImageOfTheWeekSettingsViewModel
        val composer = p1 as ComposerImpl
        val changed = p2 as Int
        // These bodies take no parameter of their own, so the test is simpler. The first argument
        // is false only when bit 0x10 is set and bit 0x1 is clear: 0x10 may skip, while 0x11 or
        // 0x0 run. The same test recurs in ids 2 to 17 and in the last branch.
        if (composer.shouldExecute((changed and 0x11) != 0x10, changed and 1)) {
          // The view model is passed on as captured, with 0 as the changed flags.
          HandleLifecycleKt.DevImageOfTheWeekSettingsContent(viewModel, composer, 0)
        } else {
          composer.skipToGroupEnd()
        }
        return Unit
      }
      2 -> {
        val viewModel = `f$0` as DevImagesSettingsViewModel
        val composer = p1 as ComposerImpl
        val changed = p2 as Int
        if (composer.shouldExecute((changed and 0x11) != 0x10, changed and 1)) {
          PdfPageKt.DevImagesSettingsContent(viewModel, composer, 0)
        } else {
          composer.skipToGroupEnd()
        }
        return Unit
      }
      3 -> {
        val viewModel = `f$0` as DevLiteOtherSettingsViewModel
        val composer = p1 as ComposerImpl
        val changed = p2 as Int
        if (composer.shouldExecute((changed and 0x11) != 0x10, changed and 1)) {
          DecoderUtil.DevLiteOtherSettingsContent(viewModel, composer, 0)
        } else {
          composer.skipToGroupEnd()
        }
        return Unit
      }
      4 -> {
        val viewModel = `f$0` as DevNoteEditorSettingsViewModel
        val composer = p1 as ComposerImpl
        val changed = p2 as Int
        if (composer.shouldExecute((changed and 0x11) != 0x10, changed and 1)) {
          MeasureViewHeightKt.DevNoteEditorSettingsContent(viewModel, composer, 0)
        } else {
          composer.skipToGroupEnd()
        }
        return Unit
      }
      5 -> {
        val viewModel = `f$0` as DevNotificationSettingsViewModel
        val composer = p1 as ComposerImpl
        val changed = p2 as Int
        if (composer.shouldExecute((changed and 0x11) != 0x10, changed and 1)) {
          ListItemExtKt.DevNotificationSettingsContent(viewModel, composer, 0)
        } else {
          composer.skipToGroupEnd()
        }
        return Unit
      }
      6 -> {
        val viewModel = `f$0` as DevOtherSettingsViewModel
        val composer = p1 as ComposerImpl
        val changed = p2 as Int
        if (composer.shouldExecute((changed and 0x11) != 0x10, changed and 1)) {
          HandleNavigationKt.DevOtherSettingsContent(viewModel, composer, 0)
        } else {
          composer.skipToGroupEnd()
        }
        return Unit
      }
      7 -> {
        val viewModel = `f$0` as DevPreviewsSettingsViewModel
        val composer = p1 as ComposerImpl
        val changed = p2 as Int
        if (composer.shouldExecute((changed and 0x11) != 0x10, changed and 1)) {
          NavControllerExtKt.DevPreviewsSettingsContent(viewModel, composer, 0)
        } else {
          composer.skipToGroupEnd()
        }
        return Unit
      }
      8 -> {
        val viewModel = `f$0` as DevSearchSettingsViewModel
        val composer = p1 as ComposerImpl
        val changed = p2 as Int
        if (composer.shouldExecute((changed and 0x11) != 0x10, changed and 1)) {
          ByteArrayViewStatics.DevSearchSettingsContent(viewModel, composer, 0)
        } else {
          composer.skipToGroupEnd()
        }
        return Unit
      }
      9 -> {
        val viewModel = `f$0` as DevUnitProgramSettingsViewModel
        val composer = p1 as ComposerImpl
        val changed = p2 as Int
        if (composer.shouldExecute((changed and 0x11) != 0x10, changed and 1)) {
          ListItemClickableIconKt.DevUnitProgramSettingsContent(viewModel, composer, 0)
        } else {
          composer.skipToGroupEnd()
        }
        return Unit
      }
      10 -> {
        val viewModel = `f$0` as DevVersionsSettingsViewModel
        val composer = p1 as ComposerImpl
        val changed = p2 as Int
        if (composer.shouldExecute((changed and 0x11) != 0x10, changed and 1)) {
          DraggableListItemKt.DevVersionsSettingsContent(viewModel, composer, 0)
        } else {
          composer.skipToGroupEnd()
        }
        return Unit
      }
      11 -> {
        val state = `f$0` as NotificationsUiState
        val composer = p1 as ComposerImpl
        val changed = p2 as Int
        if (composer.shouldExecute((changed and 0x11) != 0x10, changed and 1)) {
          AboutEmailUtilKt.NotificationsContent(state, composer, 0)
        } else {
          composer.skipToGroupEnd()
        }
        return Unit
      }
      12 -> {
        val state = `f$0` as NewContentUiState
        val composer = p1 as ComposerImpl
        val changed = p2 as Int
        if (composer.shouldExecute((changed and 0x11) != 0x10, changed and 1)) {
          ContextExtKt.NewContentContent(state, composer, 0)
        } else {
          composer.skipToGroupEnd()
        }
        return Unit
      }
      13 -> {
        val state = `f$0` as FeaturedStudyPlansUiState
        val composer = p1 as ComposerImpl
        val changed = p2 as Int
        if (composer.shouldExecute((changed and 0x11) != 0x10, changed and 1)) {
          FeaturedStudyPlansScreenKt.FeaturedStudyPlansContent(state, composer, 0)
        } else {
          composer.skipToGroupEnd()
        }
        return Unit
      }
      14 -> {
        val state = `f$0` as FeaturedStudyPlanDetailsUiState
        val composer = p1 as ComposerImpl
        val changed = p2 as Int
        if (composer.shouldExecute((changed and 0x11) != 0x10, changed and 1)) {
          FeaturedStudyPlanDetailsScreenKt.FeaturedStudyPlanDetailsContent(state, composer, 0)
        } else {
          composer.skipToGroupEnd()
        }
        return Unit
      }
      15 -> {
        val state = `f$0` as StudyPlanItemsUiState
        val composer = p1 as ComposerImpl
        val changed = p2 as Int
        if (composer.shouldExecute((changed and 0x11) != 0x10, changed and 1)) {
          StudyPlanItemsScreenKt.StudyPlanItemsContent(state, composer, 0)
        } else {
          composer.skipToGroupEnd()
        }
        return Unit
      }
      16 -> {
        val state = `f$0` as StudyPlansUiState
        val composer = p1 as ComposerImpl
        val changed = p2 as Int
        if (composer.shouldExecute((changed and 0x11) != 0x10, changed and 1)) {
          // Only state.appBarMenuItems is passed, so nothing else in StudyPlansUiState affects
          // this body.
          AppBarMenuKt.AppBarMenu(state.appBarMenuItems, composer, 0)
        } else {
          composer.skipToGroupEnd()
        }
        return Unit
      }
      17 -> {
        val state = `f$0` as SacramentMeetingMusicTopicUiState
        val composer = p1 as ComposerImpl
        val changed = p2 as Int
        if (composer.shouldExecute((changed and 0x11) != 0x10, changed and 1)) {
          // Both flows are read off the state and passed along as they are; the list, not this
          // body, collects them.
          val sacramentMeetingMusicCatalogSourceItemsFlow = state.sacramentMeetingMusicCatalogSourceItemsFlow
          val allMusicPublicationsForTopicAndLocaleDownloadedFlow =
              state.allMusicPublicationsForTopicAndLocaleDownloadedFlow
          // Composer.Empty is what rememberedValue yields when nothing is stored yet, so comparing
          // with it detects the first composition.
          val empty = Composer.Empty
          val changedInstance = composer.changedInstance(state)
          // rememberedValue reads slots in call order, so the first read yields the one-argument
          // callback and the second the no-argument one; the casts below depend on that order.
          var oneArgCallback = composer.rememberedValue()
          // The callback is rebuilt on the first pass or when the state instance differs from the
          // last composition, so it always captures the current state. Otherwise the stored object
          // is reused and no new lambda is allocated.
          if (changedInstance || oneArgCallback === empty) {
            oneArgCallback = `SearchViewModel$$ExternalSyntheticLambda38`(state, 25)
            composer.updateRememberedValue(oneArgCallback)
          }
          val changedInstance1 = composer.changedInstance(state)
          var noArgCallback = composer.rememberedValue()
          if (changedInstance1 || noArgCallback === empty) {
            // The ids 25 and 15 choose which body those shared classes run for this state.
            noArgCallback = `FeedbackUtil$$ExternalSyntheticLambda0`(state, 15)
            composer.updateRememberedValue(noArgCallback)
          }
          // The casts rely on the objects stored just above; both flows and both callbacks go to
          // the list together, with 0 as the changed flags.
          SacramentMeetingMusicTopicScreenKt.SacramentMeetingMusicForTopicList(
              sacramentMeetingMusicCatalogSourceItemsFlow,
              allMusicPublicationsForTopicAndLocaleDownloadedFlow,
              oneArgCallback as Function1<Any?, Unit>,
              noArgCallback as Function0<Unit>,
              composer,
              0,
          )
        } else {
          composer.skipToGroupEnd()
        }
        return Unit
      }
      18 -> {
        // Only the item's name is read from it.
        val bookmarkWidgetItem = `f$0` as BookmarkWidgetItem
        val composer = p1 as ComposerImpl
        // This branch has no skip test and ignores p2, so the bookmark row is emitted on every
        // call.
        val provider = AndroidResourceImageProvider(R.drawable.ic_bookmark_outline_24)
        val fill = Fill
        // The icon modifier starts as fill width and fill height and then adds a 20 dp width and
        // height. Both pairs stay in the chain, in that order.
        val fillModifier = WidthModifier(fill).then(HeightModifier(fill))
        val iconSize = 20.dp
        val iconModifier = fillModifier.then(WidthModifier(Dp(iconSize))).then(HeightModifier(Dp(iconSize)))
        val localColors = CompositionLocalsKt.LocalColors
        // The tint is read from the current theme colors through LocalColors, so the icon follows
        // the theme's onSurfaceVariant.
        val onSurfaceVariant = (composer.consume(localColors) as DynamicThemeColorProviders).onSurfaceVariant
        // The tinted ColorFilter built from TintColorFilterParams makes the drawable draw in
        // onSurfaceVariant.
        ImageKt.Image_GCr5PR4(
            provider,
            iconModifier,
            0,
            ColorFilter(TintColorFilterParams(onSurfaceVariant)),
            composer,
            32816,
            0,
        )
        // An 8 dp square spacer separates the icon from the name.
        val spacerSize = 8.dp
        Dimension.Spacer(
            WidthModifier(Dp(spacerSize)).then(HeightModifier(Dp(spacerSize))),
            composer,
            0,
        )
        // The name uses the Material bodySmall style from LocalTypography, converted to a Glance
        // TextStyle and given the theme's onSurface color.
        DrawableUtils.Text(
            bookmarkWidgetItem.name,
            null,
            TextStyle.`copy_KmPxOYk$default`(
                RegexKt.toGlanceTextStyle(
                    (composer.consume(TypographyKt.LocalTypography) as Typography).bodySmall
                ),
                (composer.consume(localColors) as DynamicThemeColorProviders).onSurface,
                null,
                null,
                null,
                126,
            ),
            3,
            composer,
            3072,
            2,
        )
        return Unit
      }
      else -> {
        // Every id outside 0 to 18 ends here: the captured Uri is loaded with AsyncImage over the
        // whole available size.
        val imageData = `f$0` as Uri
        val composer = p1 as ComposerImpl
        val changed = p2 as Int
        if (composer.shouldExecute((changed and 0x11) != 0x10, changed and 1)) {
          AsyncImageKt.AsyncImage_gl8XCv8(imageData, SizeKt.FillWholeMaxSize, composer, 48)
        } else {
          composer.skipToGroupEnd()
        }
        return Unit
      }
    }
  }
}
