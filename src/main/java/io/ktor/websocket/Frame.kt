package io.ktor.websocket

import android.content.Context
import android.graphics.Color
import android.util.Log
import android.view.View

import androidx.compose.animation.core.Animation
import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.`ColumnScope$_CC`
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material.pullrefresh.PullRefreshIndicatorKt
import androidx.compose.material3.ModalBottomSheetKt
import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.internal.Expect_jvmKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.ZIndexModifierKt
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.layout.RulerKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.node.`NodeCoordinator$updateLayerParameters$1`
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.compose.ui.platform.CompositionLocalsKt
import androidx.compose.ui.platform.TestTagKt
import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.constraintlayout.core.`SolverVariable$Type$EnumUnboxingSharedUtility`
import androidx.core.graphics.ColorUtils
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavController
import androidx.navigation.`NavController$$ExternalSyntheticLambda0`
import androidx.sqlite.`SQLiteStatement$_CC`

import co.touchlab.kermit.DefaultsJVMKt
import co.touchlab.kermit.JvmMutableLoggerConfig
import co.touchlab.kermit.Logger
import co.touchlab.kermit.Severity

import coil.`RealImageLoader$execute$3`
import coil.size.Dimension

import com.adobe.marketing.mobile.assurance.internal.AssuranceConstants
import com.adobe.marketing.mobile.assurance.internal.ui.pin.error.`ActionButtonRowKt$ActionButtonRow$1$1`
import com.adobe.marketing.mobile.assurance.internal.ui.pin.error.`ActionButtonRowKt$ActionButtonRow$2`
import com.adobe.marketing.mobile.assurance.internal.ui.pin.error.`ComposableSingletons$ActionButtonRowKt`
import com.adobe.marketing.mobile.services.ServiceProvider
import com.google.common.collect.RegularImmutableSet

import dagger.hilt.android.flags.FragmentGetContextFix

import io.grpc.internal.InsightBuilder
import io.ktor.client.HttpClient
import io.ktor.client.plugins.logging.LoggedContent
import io.ktor.client.utils.EmptyContent
import io.ktor.events.Events
import io.ktor.http.CodecsKt
import io.ktor.http.ContentTypesKt
import io.ktor.http.ParametersBuilder
import io.ktor.http.URLBuilder
import io.ktor.http.URLUtilsKt
import io.ktor.http.content.ChannelWriterContent
import io.ktor.http.content.OutgoingContent
import io.ktor.resources.Resource
import io.ktor.resources.ResourceSerializationException
import io.ktor.resources.serialization.ParametersEncoder
import io.ktor.util.AttributesJvmKt
import io.ktor.util.CaseInsensitiveMap
import io.ktor.util.StringValuesImpl
import io.ktor.util.TextKt
import io.ktor.utils.io.ByteChannel
import io.ktor.utils.io.CloseTokenKt
import io.valnetra.Tag
import io.reactivex.Observable

import java.io.FileInputStream
import java.io.FileOutputStream

import kotlin.`UIntArray$Iterator`
import kotlin.collections.ArraysKt___ArraysKt
import kotlin.collections.CollectionsKt
import kotlin.collections.CollectionsKt__IteratorsJVMKt
import kotlin.collections.MapsKt__MapsKt
import kotlin.collections.builders.SetBuilder
import kotlin.ranges.RangesKt
import kotlin.sequences.SequenceBuilderIterator
import kotlin.text.RegexKt
import kotlin.text.StringsKt
import kotlin.text.StringsKt__StringsJVMKt
import kotlin.text.UStringsKt
import kotlin.time.DurationUnit
import kotlin.time.Instant
import kotlin.time.InstantJvmKt
import kotlin.time.InstantKt

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.DayOfWeek
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.LocalTime
import kotlinx.datetime.TimeZone
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.HashMapSerializer
import kotlinx.serialization.internal.HashSetSerializer
import kotlinx.serialization.internal.NullableSerializer

import okio.FileSystem
import okio.Path

import org.valnoria.ldsaccount.okta.AuthenticationManager
import org.valnoria.ldssa.R
import org.valnoria.ldssa.inject.`RepositoryModule$$ExternalSyntheticLambda0`
import org.valnoria.ldssa.shared.model.db.types.AnnotationStatusType
import org.valnoria.ldssa.shared.model.db.types.CatalogItemSourceType
import org.valnoria.ldssa.shared.model.db.userdata.playlist.PlaylistEntity
import org.valnoria.ldssa.shared.model.db.userdata.playlistitem.PlaylistItemEntity
import org.valnoria.ldssa.shared.model.domain.ShareKey
import org.valnoria.ldssa.shared.model.domain.playlist.PlaylistItem
import org.valnoria.ldssa.shared.model.domain.type.media.PlaylistMediaType
import org.valnoria.ldssa.shared.model.domain.type.media.ShareType
import org.valnoria.ldssa.shared.model.webservice.annotation.dto.PlaylistDto
import org.valnoria.ldssa.shared.model.webservice.annotation.dto.PlaylistItemDto
import org.valnoria.ldssa.ui.compose.`CoverArtImageKt$$ExternalSyntheticLambda1`
import org.valnoria.ldssa.ui.web.`ContentWebView$$ExternalSyntheticLambda25`
import org.valnoria.ldssa.ux.NavTrailTitleBarKt
import org.valnoria.ldssa.ux.annotations.tags.`TagsScreenKt$$ExternalSyntheticLambda24`
import org.valnoria.ldssa.ux.catalog.`CatalogScreenKt$$ExternalSyntheticLambda1`
import org.valnoria.ldssa.ux.catalog.browsecompose.NavResultViewModel
import org.valnoria.ldssa.ux.catalog.browsecompose.PopWithLocaleAndItemId
import org.valnoria.ldssa.ux.catalog.browsecompose.library.catalog.`CatalogBrowserComposeCatalogScreenKt$$ExternalSyntheticLambda3`
import org.valnoria.ldssa.ux.catalog.browsecompose.library.catalog.CatalogBrowserComposeCatalogUiState
import org.valnoria.ldssa.ux.catalog.browsecompose.library.catalog.CatalogBrowserComposeCatalogViewModel
import org.valnoria.ldssa.ux.content.`ContentDirectoryScreenKt$$ExternalSyntheticLambda0`
import org.valnoria.ldssa.ux.content.`ContentDirectoryScreenKt$$ExternalSyntheticLambda5`
import org.valnoria.ldssa.ux.content.`ContentDirectoryScreenKt$$ExternalSyntheticLambda7`
import org.valnoria.ldssa.ux.content.ContentDirectoryScreenType
import org.valnoria.ldssa.ux.content.ContentDirectoryUiState
import org.valnoria.ldssa.ux.content.ContentDirectoryViewModel
import org.valnoria.ldssa.ux.content.directory.ContentDirectoryKt
import org.valnoria.ldssa.ux.content.directory.music.AlbumArtKt
import org.valnoria.ldssa.ux.home.`HomeScreenKt$$ExternalSyntheticLambda13`
import org.valnoria.ldssa.ux.home.`HomeScreenKt$$ExternalSyntheticLambda18`
import org.valnoria.ldssa.ux.main.`MainActivity$$ExternalSyntheticLambda8`
import org.valnoria.ldssa.ux.main.MainViewModel
import org.valnoria.ldssa.ux.main.MediaPlayerInfo
import org.valnoria.ldssa.ux.settings.`SettingsFragment$$ExternalSyntheticLambda0`
import org.valnoria.ldssa.ux.settings.audio.AudioSettingsBottomSheetUiData
import org.valnoria.ldssa.ux.settings.audio.`AudioSettingsScreenKt$$ExternalSyntheticLambda13`
import org.valnoria.ldssa.ux.settings.audio.`AudioSettingsScreenKt$$ExternalSyntheticLambda3`
import org.valnoria.ldssa.ux.settings.audio.`AudioSettingsScreenKt$$ExternalSyntheticLambda7`
import org.valnoria.ldssa.ux.settings.audio.AudioSettingsViewModel
import org.valnoria.media.model.datastore.prefs.type.MediaLibraryAudioPlaybackSpeedType
import org.valnoria.media.ux.mediaplayer.`PlayerFullKt$$ExternalSyntheticLambda4`
import org.valnoria.mobile.ui.compose.material3.dialog.InputDialogKt
import org.valnoria.mobile.ui.compose.material3.setting.Setting
import org.valnoria.mobile.ui.compose.navigation.HandleNavigationKt
import org.valnoria.mobile.ui.ext.ContextExtKt
import org.slf4j.helpers.Util
import org.tukaani.xz.XZInputStream

import unnamed.StudyPlanCalloutKt

// R8 merged these statics of the program into ktor's Frame; they keep a name of their own so that ktor's Frame stays ktor's.
abstract class FrameStatics {
    companion object {
        @JvmField
        var _formatAlignJustify: ImageVector? = null

        /**
         * Cache for getLibrary: null until the first call builds the icon, and the built vector is
         * returned from then on.
         */
        @JvmField
        var _glLibrary: ImageVector? = null

        /**
         * Draws a row with a cancel button and, only when error is non-null and retryable, a retry
         * button; composer and changed are the Compose runtime parameters passed in by the calling
         * composable.
         */
        @JvmStatic
        fun ActionButtonRow(
            modifier: Modifier?,
            error: AssuranceConstants.AssuranceConnectionError?,
            onAction: Function1<*, *>,
            composer: ComposerImpl,
            changed: Int
        ) {
            // The group key has to stay fixed, because the slot table matches this call's stored
            // slots by it; endRestartGroup at the end attaches the block the runtime uses to
            // re-run only this function.
            composer.startRestartGroup(-787762350)
            // Compose change flags: bits for each parameter that has changed since the last composition
            var dirty = if ((changed and 0xe) == 0) (if (composer.changed(modifier)) 4 else 2) or changed else changed
            // Each parameter owns three bits of changed: modifier bits 1-3 (0xe), error bits 4-6
            // (0x70) and onAction bits 7-9 (0x380). A slot the caller left at zero is filled here
            // with 4 for changed or 2 for same, and the lambda is compared by instance through
            // changedInstance.
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composer.changed(error)) 32 else 16)
            }
            if ((changed and 0x380) == 0) {
                dirty = dirty or (if (composer.changedInstance(onAction)) 256 else 128)
            }
            // Mask 0x2db keeps bit 0 plus the low two bits of each slot. With all three parameters
            // unchanged, dirty is 2 + 16 + 128 = 146, and if the composer also reports skipping,
            // the earlier output is kept as it is.
            if ((dirty and 0x2db) == 146 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // When findActivity gives null for LocalContext, nothing is drawn. The restart
                // block must still be set before returning, here with 1 as its final argument
                // instead of the 0 used at the end.
                val activity = UStringsKt.findActivity(composer.consume(AndroidCompositionLocals_androidKt.LocalContext) as Context)
                if (activity == null) {
                    composer.endRestartGroup()?.block =
                        `ActionButtonRowKt$ActionButtonRow$2`(modifier, error, onAction, changed, 1)
                    return
                }
                // SpaceBetween puts the cancel button at the start edge and, when present, the
                // retry button at the end edge.
                val arrangement = Arrangement.SpaceBetween
                composer.startReplaceableGroup(693286680)
                // The Row is laid out inline: a measure policy for SpaceBetween and Top alignment
                // is built, and the current density, layout direction and view configuration are
                // read so they can be applied to the layout node.
                val measurePolicy = RowKt.rowMeasurePolicy(arrangement, Alignment.Companion.Top, composer, 6)
                composer.startReplaceableGroup(-1323940314)
                val density = composer.consume(CompositionLocalsKt.LocalDensity) as Density
                val layoutDirection = composer.consume(CompositionLocalsKt.LocalLayoutDirection) as LayoutDirection
                val viewConfiguration = composer.consume(CompositionLocalsKt.LocalViewConfiguration) as ViewConfiguration
                val constructor = ComposeUiNode.Companion.Constructor
                val content = RulerKt.materializerOf(modifier)
                // On the first pass, while the composer is inserting, a new node is created with
                // the ComposeUiNode constructor; later passes reuse that node and only update its
                // properties below.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                composer.reusing = false
                AnchoredGroupPath.set_impl(composer, measurePolicy, ComposeUiNode.Companion.SetMeasurePolicy)
                AnchoredGroupPath.set_impl(composer, density, ComposeUiNode.Companion.SetDensity)
                AnchoredGroupPath.set_impl(composer, layoutDirection, ComposeUiNode.Companion.SetLayoutDirection)
                content.invoke(
                    `SQLiteStatement$_CC`.m(composer, viewConfiguration, ComposeUiNode.Companion.SetViewConfiguration, composer),
                    composer, 0
                )
                composer.startReplaceableGroup(2058660585)
                val companion = Modifier.Companion
                // The test tags give UI tests fixed handles on the two buttons, so renaming either
                // one breaks any test that looks it up.
                val cancelModifier = TestTagKt.testTag(companion, "pinErrorCancelButton")
                // The cancel click lambda captures both onAction and the Activity; activity cannot
                // be null here because of the early return above.
                Dimension.TextButton(
                    `ActionButtonRowKt$ActionButtonRow$1$1`(onAction, activity, 0), cancelModifier, null,
                    `ComposableSingletons$ActionButtonRowKt`.lambda_1, composer, 805306416, 508
                )
                // This replaceable group wraps the optional retry button so its slots can appear
                // or disappear as error changes without shifting the slots that follow.
                composer.startReplaceableGroup(-1273821308)
                if (error != null && error.isRetryable) {
                    val retryModifier = TestTagKt.testTag(companion, "pinErrorRetryButton")
                    // The stored lambda is rebuilt only when onAction changed or the slot still
                    // holds Composer.Empty on first composition, so the retry button gets the same
                    // instance across recompositions.
                    composer.startReplaceableGroup(1157296644)
                    val onActionChanged = composer.changed(onAction)
                    var onRetry = composer.rememberedValue()
                    if (onActionChanged || onRetry === Composer.Companion.Empty) {
                        onRetry = `NodeCoordinator$updateLayerParameters$1`(onAction, 3)
                        composer.updateRememberedValue(onRetry)
                    }
                    composer.end(false)
                    Dimension.TextButton(
                        onRetry as Function0<*>, retryModifier, null,
                        `ComposableSingletons$ActionButtonRowKt`.lambda_2, composer, 805306416, 508
                    )
                }
                `SQLiteStatement$_CC`.m(composer, false, false, true, false)
                composer.end(false)
            }
            // This is reached on both the drawn and the skipped path, so the runtime always has a
            // way to restart this function with the same arguments.
            composer.endRestartGroup()?.block = `ActionButtonRowKt$ActionButtonRow$2`(modifier, error, onAction, changed, 0)
        }

        /**
         * Lays out the audio settings as a vertically scrolling column of three sections: spoken
         * word, music and text to speech. Each is built from the shared Setting header, clickable
         * and switch rows, wired to viewModel.
         */
        @JvmStatic
        fun AudioSettingsContent(viewModel: AudioSettingsViewModel?, composer: ComposerImpl, changed: Int) {
            composer.startRestartGroup(-1464655200)
            // Only viewModel has a slot here (bits 1-3), compared by instance.
            val dirty = (if (composer.changedInstance(viewModel)) 4 else 2) or changed
            // The body runs unless viewModel is unchanged and bit 0 is clear: an unchanged
            // viewModel gives dirty 2, 2 and 3 is 2, and shouldExecute may then skip.
            if (composer.shouldExecute((dirty and 3) != 2, dirty and 1)) {
                val scrollState = ImageKt.rememberScrollState(0, 1, composer)
                // viewModel!! throws NullPointerException when no view model is passed, and every
                // later use of viewModel relies on this check.
                val speedTypeState = androidx.glance.ImageKt.collectAsStateWithLifecycle(
                    viewModel!!.audioPlaybackSpeedTypeFlow, composer, 0
                )
                val speedCustomState = androidx.glance.ImageKt.collectAsStateWithLifecycle(
                    viewModel.audioPlaybackSpeedCustomFlow, composer, 0
                )
                val speedType = speedTypeState.value as MediaLibraryAudioPlaybackSpeedType
                val customType = MediaLibraryAudioPlaybackSpeedType.SPEED_CUSTOM
                // The displayed speed comes from the custom flow only when the selected type is
                // SPEED_CUSTOM; otherwise it is the enum constant's own speed. For example,
                // SPEED_CUSTOM with a custom value of 1.3 shows 1.3, while any preset shows its
                // fixed speed and ignores the custom flow.
                val speed = if (speedType === customType) (speedCustomState.value as Number).toFloat()
                else (speedTypeState.value as MediaLibraryAudioPlaybackSpeedType).speed
                val musicSpeedTypeState = androidx.glance.ImageKt.collectAsStateWithLifecycle(
                    viewModel.audioMusicPlaybackSpeedTypeFlow, composer, 0
                )
                val musicSpeedCustomState = androidx.glance.ImageKt.collectAsStateWithLifecycle(
                    viewModel.audioMusicPlaybackSpeedCustomFlow, composer, 0
                )
                // Music follows the same rule with its own pair of flows, so the two sections can
                // show different speeds.
                val musicSpeed = if ((musicSpeedTypeState.value as MediaLibraryAudioPlaybackSpeedType) === customType)
                    (musicSpeedCustomState.value as Number).toFloat()
                else (musicSpeedTypeState.value as MediaLibraryAudioPlaybackSpeedType).speed
                // scrollState starts at offset 0 and is remembered, so the scroll position
                // survives recomposition; the column itself is emitted inline below.
                val modifier = ImageKt.`scroll$default`(Modifier.Companion, scrollState, true)
                val measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.Top, Alignment.Companion.Start, composer, 0)
                val compositeKeyHashCode = composer.compositeKeyHashCode
                // Folds the 64-bit composite key hash into an Int by xoring its upper 32 bits into
                // its lower 32 bits. For 0x0000000300000005 that gives 3 xor 5 = 6.
                val keyHash = (compositeKeyHashCode xor (compositeKeyHashCode ushr 32)).toInt()
                val localMap = composer.currentCompositionLocalScope()
                val materializedModifier = ZIndexModifierKt.materializeModifier(composer, modifier)
                val constructor = ComposeUiNode.Companion.Constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                AnchoredGroupPath.set_impl(composer, measurePolicy, ComposeUiNode.Companion.SetMeasurePolicy)
                AnchoredGroupPath.set_impl(composer, localMap, ComposeUiNode.Companion.SetResolvedCompositionLocals)
                val setCompositeKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash
                // The key hash is written to the node only when the node is new or the remembered
                // hash differs, which saves a write on each recomposition.
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    Animation.m(keyHash, composer, keyHash, setCompositeKeyHash)
                }
                AnchoredGroupPath.set_impl(composer, materializedModifier, ComposeUiNode.Companion.SetModifier)
                // Titles are read from string resources on every composition, so they follow
                // configuration changes such as the locale.
                val spokenWordTitle = StudyPlanCalloutKt.stringResource(R.string.spoken_word, composer)
                val setting = Setting
                setting.Header(spokenWordTitle, composer, 0)
                val speedTitle = StudyPlanCalloutKt.stringResource(R.string.playback_speed, composer)
                // The summary formats the current speed into speed_multiplication_factor; the
                // music section uses the same resource with musicSpeed.
                val speedSummary = StudyPlanCalloutKt.stringResource(
                    R.string.speed_multiplication_factor, arrayOf<Any?>(speed), composer
                )
                // Every callback below is remembered with viewModel as its key, so a new view
                // model instance rebuilds all of them together.
                val speedChanged = composer.changedInstance(viewModel)
                var onSpeedClick = composer.rememberedValue()
                val emptyValue = Composer.Companion.Empty
                if (speedChanged || onSpeedClick === emptyValue) {
                    // The integer passed with viewModel differs for each row (3, 4, 5, 1 and 2
                    // here, and 0 for the sheet dismissal in HandleAudioSettingsBottomSheet), so
                    // each row receives its own callback instance.
                    onSpeedClick = `AudioSettingsScreenKt$$ExternalSyntheticLambda3`(viewModel, 3)
                    composer.updateRememberedValue(onSpeedClick)
                }
                setting.Clickable(speedTitle, speedSummary, onSpeedClick as Function0<*>, composer, 0, 4)
                val continuousPlayTitle = StudyPlanCalloutKt.stringResource(R.string.continuous_play, composer)
                val audioContinuousPlayFlow = viewModel.audioContinuousPlayFlow
                val continuousPlayChanged = composer.changedInstance(viewModel)
                var onContinuousPlayChange = composer.rememberedValue()
                if (continuousPlayChanged || onContinuousPlayChange === emptyValue) {
                    onContinuousPlayChange = `AudioSettingsScreenKt$$ExternalSyntheticLambda7`(viewModel, 0)
                    composer.updateRememberedValue(onContinuousPlayChange)
                }
                // Switch receives the Flow itself rather than a collected value, and its change
                // callback takes one argument, unlike the no-argument clickable callbacks.
                setting.Switch(
                    continuousPlayTitle, audioContinuousPlayFlow, null, null,
                    onContinuousPlayChange as Function1<*, *>, composer, 0, 28
                )
                val audioTypeTitle = StudyPlanCalloutKt.stringResource(R.string.preferred_audio_type, composer)
                val audioVoiceTypeNameFlow = viewModel.audioVoiceTypeNameFlow
                val audioTypeChanged = composer.changedInstance(viewModel)
                var onAudioTypeClick = composer.rememberedValue()
                if (audioTypeChanged || onAudioTypeClick === emptyValue) {
                    onAudioTypeClick = `AudioSettingsScreenKt$$ExternalSyntheticLambda3`(viewModel, 4)
                    composer.updateRememberedValue(onAudioTypeClick)
                }
                // For the audio type row the summary is a Flow of the voice type name, not a
                // formatted String.
                setting.Clickable(audioTypeTitle, audioVoiceTypeNameFlow, onAudioTypeClick as Function0<*>, composer, 0)
                // The music section repeats the three spoken word rows against the music flows and
                // reuses the same title resources.
                setting.Header(StudyPlanCalloutKt.stringResource(R.string.audio_settings_music, composer), composer, 0)
                val musicSpeedTitle = StudyPlanCalloutKt.stringResource(R.string.playback_speed, composer)
                val musicSpeedSummary = StudyPlanCalloutKt.stringResource(
                    R.string.speed_multiplication_factor, arrayOf<Any?>(musicSpeed), composer
                )
                val musicSpeedChanged = composer.changedInstance(viewModel)
                var onMusicSpeedClick = composer.rememberedValue()
                if (musicSpeedChanged || onMusicSpeedClick === emptyValue) {
                    onMusicSpeedClick = `AudioSettingsScreenKt$$ExternalSyntheticLambda3`(viewModel, 5)
                    composer.updateRememberedValue(onMusicSpeedClick)
                }
                setting.Clickable(musicSpeedTitle, musicSpeedSummary, onMusicSpeedClick as Function0<*>, composer, 0, 4)
                val musicContinuousPlayTitle = StudyPlanCalloutKt.stringResource(R.string.continuous_play, composer)
                val audioMusicContinuousPlayFlow = viewModel.audioMusicContinuousPlayFlow
                val musicContinuousPlayChanged = composer.changedInstance(viewModel)
                var onMusicContinuousPlayChange = composer.rememberedValue()
                if (musicContinuousPlayChanged || onMusicContinuousPlayChange === emptyValue) {
                    onMusicContinuousPlayChange = `AudioSettingsScreenKt$$ExternalSyntheticLambda7`(viewModel, 1)
                    composer.updateRememberedValue(onMusicContinuousPlayChange)
                }
                setting.Switch(
                    musicContinuousPlayTitle, audioMusicContinuousPlayFlow, null, null,
                    onMusicContinuousPlayChange as Function1<*, *>, composer, 0, 28
                )
                val musicAudioTypeTitle = StudyPlanCalloutKt.stringResource(R.string.preferred_audio_type, composer)
                val audioMusicVoiceTypeNameFlow = viewModel.audioMusicVoiceTypeNameFlow
                val musicAudioTypeChanged = composer.changedInstance(viewModel)
                var onMusicAudioTypeClick = composer.rememberedValue()
                if (musicAudioTypeChanged || onMusicAudioTypeClick === emptyValue) {
                    onMusicAudioTypeClick = `AudioSettingsScreenKt$$ExternalSyntheticLambda3`(viewModel, 1)
                    composer.updateRememberedValue(onMusicAudioTypeClick)
                }
                setting.Clickable(
                    musicAudioTypeTitle, audioMusicVoiceTypeNameFlow, onMusicAudioTypeClick as Function0<*>, composer, 0
                )
                // The text to speech section has one clickable row with no summary.
                setting.Header(StudyPlanCalloutKt.stringResource(R.string.text_to_speech, composer), composer, 0)
                val textToSpeechTitle = StudyPlanCalloutKt.stringResource(R.string.text_to_speech_settings, composer)
                val textToSpeechChanged = composer.changedInstance(viewModel)
                var onTextToSpeechClick = composer.rememberedValue()
                if (textToSpeechChanged || onTextToSpeechClick === emptyValue) {
                    onTextToSpeechClick = `AudioSettingsScreenKt$$ExternalSyntheticLambda3`(viewModel, 2)
                    composer.updateRememberedValue(onTextToSpeechClick)
                }
                setting.Clickable(textToSpeechTitle, null, onTextToSpeechClick as Function0<*>, composer, 0, 6)
                // end(true) closes the node opened by startReusableNode for the column.
                composer.end(true)
            } else {
                composer.skipToGroupEnd()
            }
            // The restart block captures the original changed value, not dirty.
            composer.endRestartGroup()?.block = `AudioSettingsScreenKt$$ExternalSyntheticLambda13`(viewModel, changed)
        }

        /**
         * Shows the audio settings inside the app scaffold with an up action, resolving the view
         * model when the caller has not, then attaches dialog and bottom sheet handling.
         */
        @JvmStatic
        fun AudioSettingsScreen(
            navController: NavController?,
            viewModel: AudioSettingsViewModel?,
            composer: ComposerImpl,
            changed: Int
        ) {
            composer.startRestartGroup(437161052)
            // navController fills bits 1-3, and 0x10 gives viewModel's slot a fixed value, so
            // whether the body runs depends on navController and bit 0. With navController
            // unchanged, dirty and 0x13 is 2 + 16 = 18, and the body may be skipped.
            val dirty = changed or (if (composer.changedInstance(navController)) 4 else 2) or 0x10
            val resolvedViewModel: AudioSettingsViewModel?
            if (composer.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
                composer.startDefaults()
                // Defaults are resolved between startDefaults and endDefaults. When bit 0 of
                // changed is set and the stored defaults are still valid, the passed viewModel is
                // reused; otherwise a new one is looked up.
                if ((changed and 1) != 0 && !composer.defaultsInvalid) {
                    composer.skipToGroupEnd()
                    resolvedViewModel = viewModel
                } else {
                    // Throws IllegalStateException when LocalViewModelStoreOwner provides no
                    // ViewModelStoreOwner.
                    val owner = LocalViewModelStoreOwner.getCurrent(composer)
                        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    val factory = MathKt.createHiltViewModelFactory(owner, composer)
                    // Extras come from the owner when it implements
                    // HasDefaultViewModelProviderFactory and are empty otherwise; the view model
                    // is then fetched for that owner with a null key and cast.
                    val extras: CreationExtras = if (owner is HasDefaultViewModelProviderFactory)
                        owner.defaultViewModelCreationExtras
                    else CreationExtras.Empty
                    resolvedViewModel = Util.get(
                        owner, AudioSettingsViewModel::class, null, factory, extras
                    ) as AudioSettingsViewModel
                }
                composer.endDefaults()
                val context = composer.consume(AndroidCompositionLocals_androidKt.LocalContext) as Context
                val title = StudyPlanCalloutKt.stringResource(R.string.audio_settings, composer)
                // The up lambda captures both navController and the context, so it is rebuilt when
                // either changes.
                val invalid = composer.changedInstance(navController) or composer.changedInstance(context)
                var onNavigateUp = composer.rememberedValue()
                if (invalid || onNavigateUp === Composer.Companion.Empty) {
                    onNavigateUp = `CatalogScreenKt$$ExternalSyntheticLambda1`(navController, context, 19)
                    composer.updateRememberedValue(onNavigateUp)
                }
                // The scaffold body is a remembered composable lambda keyed 882518383 that
                // captures resolvedViewModel.
                NavTrailTitleBarKt.MainAppScaffoldWithNavBar_ODZMSsk(
                    title, null, null, false, null, onNavigateUp as Function0<*>, false, true,
                    null, null, null, 0,
                    Expect_jvmKt.rememberComposableLambda(
                        882518383,
                        `HomeScreenKt$$ExternalSyntheticLambda13`(resolvedViewModel, 23), composer
                    ), composer, 12582912, 384, 3934
                )
                // Dialog and bottom sheet handling are composed after the scaffold, as its
                // siblings. The !! throws if a null viewModel was reused through the defaults
                // branch.
                InputDialogKt.HandleDialogUiState(resolvedViewModel!!.dialogUiStateFlow, null, composer, 0)
                HandleAudioSettingsBottomSheet(resolvedViewModel, null, composer, 0)
            } else {
                composer.skipToGroupEnd()
                resolvedViewModel = viewModel
            }
            // The restart block receives resolvedViewModel, so a restart can pass on the instance
            // found here instead of the original parameter.
            composer.endRestartGroup()?.block =
                `SettingsFragment$$ExternalSyntheticLambda0`(navController, resolvedViewModel, changed, 4)
        }

        /**
         * Shows the catalog directory as a list or a grid depending on listModeFlow, or an empty
         * full-size Box while the mode is still null.
         */
        @JvmStatic
        fun CatalogBrowserComposeCatalogContent(
            uiState: CatalogBrowserComposeCatalogUiState?,
            composer: ComposerImpl,
            changed: Int
        ) {
            composer.startRestartGroup(669635770)
            val dirty = (if (composer.changedInstance(uiState)) 4 else 2) or changed
            if (composer.shouldExecute((dirty and 3) != 2, dirty and 1)) {
                val listModeState = androidx.glance.ImageKt.collectAsStateWithLifecycle(uiState!!.listModeFlow, composer, 0)
                val directoryListState = androidx.glance.ImageKt.collectAsStateWithLifecycle(
                    uiState.catalogDirectoryListFlow, composer, 0
                )
                // A null mode draws only a Box filling the available space, which acts as a
                // placeholder until the flow has a value.
                val listMode = listModeState.value as Boolean?
                if (listMode == null) {
                    // Each of the three branches has its own replace group key, so switching mode
                    // discards the other branch's slots instead of reusing them.
                    composer.startReplaceGroup(-1003573890)
                    BoxKt.Box(SizeKt.FillWholeMaxSize, composer, 6)
                    composer.end(false)
                } else {
                    val isList = listMode == true
                    val emptyValue = Composer.Companion.Empty
                    if (isList) {
                        composer.startReplaceGroup(-1003510619)
                        // The directory list may be null and is handed on as it is.
                        val directoryList = directoryListState.value as List<*>?
                        val stateChanged = composer.changedInstance(uiState)
                        var onItemClick = composer.rememberedValue()
                        if (stateChanged || onItemClick === emptyValue) {
                            // The list callback is built with 0 and the grid callback with 1, each
                            // remembered per uiState instance.
                            onItemClick = `CatalogBrowserComposeCatalogScreenKt$$ExternalSyntheticLambda3`(uiState, 0)
                            composer.updateRememberedValue(onItemClick)
                        }
                        MapsKt__MapsKt.CatalogBrowserComposeCatalogList(directoryList, onItemClick as Function1<*, *>, composer, 0)
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(-1003300315)
                        val directoryList = directoryListState.value as List<*>?
                        val stateChanged = composer.changedInstance(uiState)
                        var onItemClick = composer.rememberedValue()
                        if (stateChanged || onItemClick === emptyValue) {
                            onItemClick = `CatalogBrowserComposeCatalogScreenKt$$ExternalSyntheticLambda3`(uiState, 1)
                            composer.updateRememberedValue(onItemClick)
                        }
                        RangesKt.CatalogBrowserComposeCatalogGrid(directoryList, onItemClick as Function1<*, *>, composer, 0)
                        composer.end(false)
                    }
                }
            } else {
                composer.skipToGroupEnd()
            }
            composer.endRestartGroup()?.block = `TagsScreenKt$$ExternalSyntheticLambda24`(uiState, changed, 8)
        }

        /**
         * Scaffolds the catalog picker and, when its view model reports a chosen item, hands the
         * locale and item id back through an Activity-scoped NavResultViewModel.
         */
        @JvmStatic
        fun CatalogBrowserComposeCatalogScreen(
            navController: NavController?,
            navResultViewModel: NavResultViewModel?,
            viewModel: CatalogBrowserComposeCatalogViewModel?,
            composer: ComposerImpl,
            changed: Int
        ) {
            composer.startRestartGroup(1011408515)
            // 0x90 gives fixed values to the slots of navResultViewModel (bits 4-6) and viewModel
            // (bits 7-9). With navController unchanged, dirty and 0x93 is 2 + 16 + 128 = 146, and
            // the body may be skipped.
            val dirty = changed or (if (composer.changedInstance(navController)) 4 else 2) or 0x90
            var resolvedNavResultViewModel = navResultViewModel
            val resolvedViewModel: CatalogBrowserComposeCatalogViewModel?
            if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
                composer.startDefaults()
                val defaultsDirty: Int
                if ((changed and 1) != 0 && !composer.defaultsInvalid) {
                    composer.skipToGroupEnd()
                    resolvedViewModel = viewModel
                    // Clearing bits 4-9 (0x3f0) drops the two view model slots, leaving
                    // navController's slot and bit 0 for HandleNavigation.
                    defaultsDirty = dirty and 0x3f0.inv()
                } else {
                    // NavResultViewModel is scoped to the Activity found from LocalContext, so
                    // other requests from that Activity get the same instance; the screen's own
                    // view model comes from LocalViewModelStoreOwner.
                    val activity = ContextExtKt.requireActivity(
                        composer.consume(AndroidCompositionLocals_androidKt.LocalContext) as Context
                    )
                    val activityFactory = MathKt.createHiltViewModelFactory(activity, composer)
                    // The extras fall back to CreationExtras.Empty when activity is null.
                    val activityExtras: CreationExtras = if (activity != null)
                        activity.defaultViewModelCreationExtras
                    else CreationExtras.Empty
                    resolvedNavResultViewModel = Util.get(
                        activity, NavResultViewModel::class, null, activityFactory, activityExtras
                    ) as NavResultViewModel
                    // Throws IllegalStateException when LocalViewModelStoreOwner provides no
                    // ViewModelStoreOwner.
                    val owner = LocalViewModelStoreOwner.getCurrent(composer)
                        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    val factory = MathKt.createHiltViewModelFactory(owner, composer)
                    val extras: CreationExtras = if (owner is HasDefaultViewModelProviderFactory)
                        owner.defaultViewModelCreationExtras
                    else CreationExtras.Empty
                    resolvedViewModel = Util.get(
                        owner, CatalogBrowserComposeCatalogViewModel::class, null, factory, extras
                    ) as CatalogBrowserComposeCatalogViewModel
                    defaultsDirty = dirty and 0x3f0.inv()
                }
                composer.endDefaults()
                val uiState = resolvedViewModel!!.uiState
                val titleState = androidx.glance.ImageKt.collectAsStateWithLifecycle(uiState.titleFlow, composer, 0)
                val result = androidx.glance.ImageKt.collectAsStateWithLifecycle(
                    uiState.resultFlow, composer, 0
                ).value as PopWithLocaleAndItemId?
                if (result != null) {
                    // While resultFlow holds a non-null result, each composition sends its
                    // localeAndItemId to _resultFlow and then calls onItemSelected with the whole
                    // result. The send comes first, so the shared view model has the value before
                    // onItemSelected runs.
                    val localeAndItemId = result.localeAndItemId
                    resolvedNavResultViewModel!!._resultFlow.send(localeAndItemId)
                    uiState.onItemSelected.invoke(result)
                }
                val title = StudyPlanCalloutKt.stringResource(R.string.select_content, composer)
                // The fixed title is select_content; the subtitle is the current titleFlow value
                // and may be null.
                val subtitle = titleState.value as String?
                val navControllerChanged = composer.changedInstance(navController)
                var onNavigateUp = composer.rememberedValue()
                if (navControllerChanged || onNavigateUp === Composer.Companion.Empty) {
                    onNavigateUp = `NavController$$ExternalSyntheticLambda0`(navController, 16)
                    composer.updateRememberedValue(onNavigateUp)
                }
                val onNavigateUpAction = onNavigateUp as Function0<*>
                // The body lambda is remembered under key 1999066128 and captures uiState.
                val content = Expect_jvmKt.rememberComposableLambda(
                    1999066128,
                    `RepositoryModule$$ExternalSyntheticLambda0`(uiState, 22), composer
                )
                NavTrailTitleBarKt.MainAppScaffoldWithNavBar_ODZMSsk(
                    title, null, subtitle, false, null, onNavigateUpAction, false, true,
                    null, null, null, 0, content, composer, 12582912, 384, 3930
                )
                InputDialogKt.HandleDialogUiState(uiState.dialogUiStateFlow, null, composer, 0)
                // HandleNavigation takes navController as its second parameter, so its slot is
                // moved from bits 1-3 to bits 4-6. An unchanged navController gives 2 shl 3 = 16,
                // and 16 and 0x70 keeps it.
                HandleNavigationKt.HandleNavigation(resolvedViewModel, navController, composer, (defaultsDirty shl 3) and 0x70)
            } else {
                composer.skipToGroupEnd()
                resolvedViewModel = viewModel
            }
            // The restart block gets the resolved view models, so a restart passes on the
            // instances found here.
            composer.endRestartGroup()?.block = `HomeScreenKt$$ExternalSyntheticLambda18`(
                navController, changed, resolvedNavResultViewModel, resolvedViewModel, 3
            )
        }

        /**
         * Lays out a pull-to-refresh Box holding one of three directory child screens, chosen by
         * contentViewTypeFlow, with the refresh indicator drawn at the top centre.
         */
        @JvmStatic
        fun ContentDirectoryContent(
            navController: NavController?,
            uiState: ContentDirectoryUiState?,
            composer: ComposerImpl,
            changed: Int
        ) {
            composer.startRestartGroup(-1088487721)
            // navController fills bits 1-3 and uiState bits 4-6. With both unchanged, dirty and
            // 0x13 is 2 + 16 = 18, and the body may be skipped; a changed uiState sets 32, which
            // is outside the mask, so the body runs.
            val dirty = (if (composer.changedInstance(navController)) 4 else 2) or changed or
                (if (composer.changedInstance(uiState)) 32 else 16)
            if (composer.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
                val viewTypeState = androidx.glance.ImageKt.collectAsStateWithLifecycle(
                    uiState!!.contentViewTypeFlow, composer, 0
                )
                val refreshingState = androidx.glance.ImageKt.collectAsStateWithLifecycle(uiState.refreshingFlow, composer, 0)
                // refreshing is read as a non-null Boolean and passed with onRefresh, which is
                // remembered per uiState, into the pull refresh state.
                val refreshing = refreshingState.value as Boolean
                val stateChanged = composer.changedInstance(uiState)
                var onRefresh = composer.rememberedValue()
                if (stateChanged || onRefresh === Composer.Companion.Empty) {
                    onRefresh = `ContentDirectoryScreenKt$$ExternalSyntheticLambda7`(uiState, 0)
                    composer.updateRememberedValue(onRefresh)
                }
                // The pull refresh state is applied to the Box through the modifier from
                // pullRefresh$default, so the gesture covers the whole Box.
                val pullRefreshState = androidx.glance.layout.BoxKt.rememberPullRefreshState_UuyPYSY(
                    refreshing, onRefresh as Function0<*>, composer, 0
                )
                val modifier = StudyPlanCalloutKt.`pullRefresh$default`(pullRefreshState)
                val measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.TopStart, false)
                val compositeKeyHashCode = composer.compositeKeyHashCode
                val keyHash = (compositeKeyHashCode xor (compositeKeyHashCode ushr 32)).toInt()
                val localMap = composer.currentCompositionLocalScope()
                val materializedModifier = ZIndexModifierKt.materializeModifier(composer, modifier)
                val constructor = ComposeUiNode.Companion.Constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                AnchoredGroupPath.set_impl(composer, measurePolicy, ComposeUiNode.Companion.SetMeasurePolicy)
                AnchoredGroupPath.set_impl(composer, localMap, ComposeUiNode.Companion.SetResolvedCompositionLocals)
                val setCompositeKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    Animation.m(keyHash, composer, keyHash, setCompositeKeyHash)
                }
                AnchoredGroupPath.set_impl(composer, materializedModifier, ComposeUiNode.Companion.SetModifier)
                // The choice depends on the enum's ordinal, so reordering
                // ContentDirectoryScreenType changes which screen appears: ordinal 1 shows the
                // music screen, 2 the category screen, and 0 or any other value the general
                // directory screen.
                when ((viewTypeState.value as ContentDirectoryScreenType).ordinal) {
                    1 -> {
                        // Distinct replace group keys keep each screen's slots apart when the type
                        // changes.
                        composer.startReplaceGroup(1410782466)
                        // dirty and 0xe forwards navController's slot, because navController is
                        // the child's first parameter too.
                        AlbumArtKt.ContentDirectoryMusicChildScreen(navController, null, composer, dirty and 0xe)
                        composer.end(false)
                    }
                    2 -> {
                        composer.startReplaceGroup(1410924415)
                        RegexKt.ContentDirectoryCategoryChildScreen(navController, null, composer, dirty and 0xe)
                        composer.end(false)
                    }
                    else -> {
                        composer.startReplaceGroup(1411026343)
                        ContentDirectoryKt.ContentDirectoryChildScreen(navController, null, composer, dirty and 0xe, 6)
                        composer.end(false)
                    }
                }
                // The indicator is emitted after the child screen, so the Box draws it above the
                // content. It reads refreshingState again instead of reusing refreshing.
                val refreshingNow = refreshingState.value as Boolean
                val alignment = Alignment.Companion.TopCenter
                PullRefreshIndicatorKt.PullRefreshIndicator_jB83MbM(
                    refreshingNow, pullRefreshState,
                    BoxScopeInstance.align(Modifier.Companion, alignment), 0L, 0L, composer, 64
                )
                // Closes the Box node.
                composer.end(true)
            } else {
                composer.skipToGroupEnd()
            }
            composer.endRestartGroup()?.block = `ContentDirectoryScreenKt$$ExternalSyntheticLambda0`(navController, uiState, changed)
        }

        /**
         * Wraps the content directory in the app scaffold, passes the mini player's height to the
         * content while the player is visible, and connects dialog, navigation and screen capture
         * handling to the view model.
         */
        @JvmStatic
        fun ContentDirectoryScreen(
            navController: NavController?,
            viewModel: ContentDirectoryViewModel?,
            mainViewModel: MainViewModel?,
            composer: ComposerImpl,
            changed: Int
        ) {
            composer.startRestartGroup(670985306)
            // The slot layout matches CatalogBrowserComposeCatalogScreen: 0x90 fixes the two view
            // model slots, so skipping depends on navController and bit 0.
            val dirty = changed or (if (composer.changedInstance(navController)) 4 else 2) or 0x90
            val resolvedViewModel: ContentDirectoryViewModel?
            val resolvedMainViewModel: MainViewModel?
            if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
                composer.startDefaults()
                val defaultsDirty: Int
                if ((changed and 1) != 0 && !composer.defaultsInvalid) {
                    composer.skipToGroupEnd()
                    resolvedMainViewModel = mainViewModel
                    defaultsDirty = dirty and 0x3f0.inv()
                    resolvedViewModel = viewModel
                } else {
                    // The directory view model comes from LocalViewModelStoreOwner, while
                    // MainViewModel comes from the Activity found from LocalContext, so this
                    // screen reads the Activity-wide MainViewModel.
                    val owner = LocalViewModelStoreOwner.getCurrent(composer)
                        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    val factory = MathKt.createHiltViewModelFactory(owner, composer)
                    val extras: CreationExtras = if (owner is HasDefaultViewModelProviderFactory)
                        owner.defaultViewModelCreationExtras
                    else CreationExtras.Empty
                    resolvedViewModel = Util.get(
                        owner, ContentDirectoryViewModel::class, null, factory, extras
                    ) as ContentDirectoryViewModel
                    val activity = ContextExtKt.requireActivity(
                        composer.consume(AndroidCompositionLocals_androidKt.LocalContext) as Context
                    )
                    val activityFactory = MathKt.createHiltViewModelFactory(activity, composer)
                    val activityExtras: CreationExtras = if (activity != null)
                        activity.defaultViewModelCreationExtras
                    else CreationExtras.Empty
                    resolvedMainViewModel = Util.get(
                        activity, MainViewModel::class, null, activityFactory, activityExtras
                    ) as MainViewModel
                    defaultsDirty = dirty and 0x3f0.inv()
                }
                composer.endDefaults()
                val uiState = resolvedViewModel!!.uiState
                val context = composer.consume(AndroidCompositionLocals_androidKt.LocalContext) as Context
                val mediaPlayerInfoState = androidx.glance.ImageKt.collectAsStateWithLifecycle(
                    resolvedMainViewModel!!.mainUiState.mediaPlayerInfoFlow, composer, 0
                )
                // visibleInfo is the player info only while mediaPlayerVisible is true. A null or
                // hidden player gives null and therefore a playerMiniHeight of 0f; a visible
                // player with a height of 64f passes 64f.
                val mediaPlayerInfo = mediaPlayerInfoState.value as MediaPlayerInfo?
                val visibleInfo = if (mediaPlayerInfo != null && mediaPlayerInfo.mediaPlayerVisible)
                    mediaPlayerInfoState.value as MediaPlayerInfo?
                else null
                val playerMiniHeight = visibleInfo?.playerMiniHeight ?: 0f
                // The title slot is a composable lambda over uiState and navController rather than
                // a String.
                val titleContent = Expect_jvmKt.rememberComposableLambda(
                    -1154861917,
                    `ContentDirectoryScreenKt$$ExternalSyntheticLambda0`(uiState, navController), composer
                )
                // Rebuilt when navController or context changes, since both are captured.
                val invalid = composer.changedInstance(navController) or composer.changedInstance(context)
                var onNavigateUp = composer.rememberedValue()
                val emptyValue = Composer.Companion.Empty
                if (invalid || onNavigateUp === emptyValue) {
                    onNavigateUp = `CatalogScreenKt$$ExternalSyntheticLambda1`(navController, context, 4)
                    composer.updateRememberedValue(onNavigateUp)
                }
                // Besides the title and up action, the scaffold gets three remembered lambdas; the
                // one keyed -1411867718 captures playerMiniHeight, so a change in the player's
                // height reaches it.
                NavTrailTitleBarKt.MainAppScaffoldWithNavBar_DN9VUoc(
                    titleContent, null, false, null, onNavigateUp as Function0<*>, false, false,
                    null,
                    Expect_jvmKt.rememberComposableLambda(
                        1291882227,
                        `RepositoryModule$$ExternalSyntheticLambda0`(uiState, 27), composer
                    ),
                    Expect_jvmKt.rememberComposableLambda(
                        -1411867718,
                        `CoverArtImageKt$$ExternalSyntheticLambda1`(uiState, playerMiniHeight, 4), composer
                    ), 0,
                    Expect_jvmKt.rememberComposableLambda(
                        820170062,
                        `ContentWebView$$ExternalSyntheticLambda25`(22, navController, uiState), composer
                    ), composer, 905969670, 48,
                    1262
                )
                InputDialogKt.HandleDialogUiState(uiState.dialogUiStateFlow, null, composer, 0)
                // As in the catalog screen, navController's slot is moved into HandleNavigation's
                // second slot.
                HandleNavigationKt.HandleNavigation(resolvedViewModel, navController, composer, (defaultsDirty shl 3) and 0x70)
                // The capture-screen callback is remembered per view model instance and handed to
                // HandleCaptureScreenState.
                val viewModelChanged = composer.changedInstance(resolvedViewModel)
                var onCaptureScreen = composer.rememberedValue()
                if (viewModelChanged || onCaptureScreen === emptyValue) {
                    onCaptureScreen = `ContentDirectoryScreenKt$$ExternalSyntheticLambda5`(resolvedViewModel, 0)
                    composer.updateRememberedValue(onCaptureScreen)
                }
                NavTrailTitleBarKt.HandleCaptureScreenState(onCaptureScreen as Function1<*, *>, composer, 0)
            } else {
                composer.skipToGroupEnd()
                resolvedViewModel = viewModel
                resolvedMainViewModel = mainViewModel
            }
            // The restart block gets both resolved view models, so a restart can pass on the
            // instances found here.
            composer.endRestartGroup()?.block = `HomeScreenKt$$ExternalSyntheticLambda18`(
                navController, changed, resolvedViewModel, resolvedMainViewModel, 10
            )
        }

        /**
         * Shows a modal bottom sheet while bottomSheetUiDataFlow holds non-null data and nothing
         * otherwise; the dismiss request runs a callback bound to viewModel.
         */
        @JvmStatic
        fun HandleAudioSettingsBottomSheet(
            viewModel: AudioSettingsViewModel?,
            modifier: Modifier?,
            composer: ComposerImpl,
            changed: Int
        ) {
            composer.startRestartGroup(542142692)
            // viewModel's slot is computed only when the caller left bits 1-2 (mask 6) at zero,
            // and 0x30 fixes modifier's slot. With viewModel unchanged, dirty and 0x13 is 2 + 16 =
            // 18, and the body may be skipped.
            val dirty = (if ((changed and 6) == 0) changed or (if (composer.changedInstance(viewModel)) 4 else 2) else changed) or 0x30
            val resolvedModifier: Modifier?
            if (composer.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
                val bottomSheetState = androidx.glance.ImageKt.collectAsStateWithLifecycle(
                    viewModel!!.bottomSheetUiDataFlow, composer, 0
                )
                // The sheet state is remembered outside the data check, so it persists while the
                // sheet is hidden and is reused when data appears again.
                val sheetState = ModalBottomSheetKt.rememberModalBottomSheetState(6, 2, composer)
                // Whenever the body runs, the sheet uses the empty Modifier; the modifier argument
                // reaches only the restart block, on the skip path.
                val bottomSheetUiData = bottomSheetState.value as AudioSettingsBottomSheetUiData?
                resolvedModifier = Modifier.Companion
                // Both branches open a replace group with different keys, so showing or hiding the
                // sheet keeps the slot table aligned; the single end below closes whichever group
                // was opened.
                if (bottomSheetUiData != null) {
                    composer.startReplaceGroup(1896239090)
                    val viewModelChanged = composer.changedInstance(viewModel)
                    var onDismiss = composer.rememberedValue()
                    if (viewModelChanged || onDismiss === Composer.Companion.Empty) {
                        onDismiss = `AudioSettingsScreenKt$$ExternalSyntheticLambda3`(viewModel, 0)
                        composer.updateRememberedValue(onDismiss)
                    }
                    // The sheet content receives the State object rather than its value, so it
                    // reads the current data each time it composes; dirty and 0x70 forwards the
                    // modifier slot.
                    ModalBottomSheetKt.ModalBottomSheet_YbuCTN8(
                        onDismiss as Function0<*>, resolvedModifier, sheetState, 0.0f, false, null, 0L, 0L,
                        0.0f, 0L, null, null, null,
                        Expect_jvmKt.rememberComposableLambda(
                            1695693021,
                            `MainActivity$$ExternalSyntheticLambda8`(bottomSheetState, 4), composer
                        ), composer, dirty and 0x70, 3072, 8184
                    )
                } else {
                    composer.startReplaceGroup(1891816382)
                }
                composer.end(false)
            } else {
                composer.skipToGroupEnd()
                resolvedModifier = modifier
            }
            composer.endRestartGroup()?.block = `PlayerFullKt$$ExternalSyntheticLambda4`(viewModel, resolvedModifier, changed, 4)
        }

        /**
         * Builds a HashSetSerializer over elementSerializer with 1 as its extra argument.
         */
        @JvmStatic
        fun ListSerializer(elementSerializer: KSerializer<*>): HashSetSerializer {
            return HashSetSerializer(elementSerializer, 1)
        }

        /**
         * Builds a HashMapSerializer from the key and value serializers with 1 as its extra
         * argument.
         */
        @JvmStatic
        fun MapSerializer(keySerializer: KSerializer<*>, valueSerializer: KSerializer<*>): HashMapSerializer {
            return HashMapSerializer(keySerializer, valueSerializer, 1)
        }

        /**
         * Signs the application in when needed and returns the client token value, or null if sign-in fails.
         */
        @JvmStatic
        suspend fun getClientToken(authenticationManager: AuthenticationManager): String? {
            // Sign-in is tried only when the app is not already signed in. A failed attempt
            // returns null before any token is requested, and a signed-in app can still give null
            // when getClientToken has no token.
            if (!authenticationManager.isAppSignedIn()) {
                if (!authenticationManager.signInApplication()) {
                    return null
                }
            }
            return authenticationManager.getClientToken()?.value
        }

        /**
         * Copies the entity field by field in constructor order; mediaType is the only field
         * converted, through toAudioPlaybackVoiceType.
         */
        @JvmStatic
        fun toDomain(entity: PlaylistItemEntity): PlaylistItem {
            return PlaylistItem(
                entity.id, entity.playlistId, entity.position, entity.assetId, entity.title,
                entity.author, entity.publication, ArraysKt___ArraysKt.toAudioPlaybackVoiceType(entity.mediaType),
                entity.locale, entity.imageAssetId, entity.shareUrl, entity.added, entity.sourceType
            )
        }

        /**
         * Maps a domain item back to a row. mediaType is mapped by ordinal, so the order of the
         * domain enum must stay in step with these thirteen branches.
         */
        @JvmStatic
        fun toEntity(item: PlaylistItem): PlaylistItemEntity {
            val id = item.id
            val playlistId = item.playlistId
            val position = item.position
            val assetId = item.assetId
            val title = item.title
            val author = item.author
            val publication = item.publication
            val mediaType = item.mediaType
            // Ordinals 0 to 12 pick a PlaylistMediaType, for example ordinal 4 gives AUDIO_VOCAL;
            // an ordinal of 13 or more throws NoWhenBranchMatchedException.
            val type = when (mediaType.ordinal) {
                0 -> PlaylistMediaType.UNKNOWN
                1 -> PlaylistMediaType.AUDIO_SPOKEN
                2 -> PlaylistMediaType.AUDIO_SPOKEN_MALE
                3 -> PlaylistMediaType.AUDIO_SPOKEN_FEMALE
                4 -> PlaylistMediaType.AUDIO_VOCAL
                5 -> PlaylistMediaType.AUDIO_VOCAL_CONGREGATION
                6 -> PlaylistMediaType.AUDIO_VOCAL_CHILDREN
                7 -> PlaylistMediaType.AUDIO_VOCAL_YOUTH
                8 -> PlaylistMediaType.AUDIO_VOCAL_FAMILY
                9 -> PlaylistMediaType.AUDIO_ACCOMPANIMENT
                10 -> PlaylistMediaType.AUDIO_ACCOMPANIMENT_GUITAR
                11 -> PlaylistMediaType.AUDIO_INSTRUMENTAL
                12 -> PlaylistMediaType.TEXT_TO_SPEECH
                else -> throw NoWhenBranchMatchedException()
            }
            val locale = item.locale
            val imageAssetId = item.imageAssetId
            val shareUrl = item.shareUrl
            val added = item.added
            val sourceType = item.sourceType
            return PlaylistItemEntity(
                id, playlistId, position, assetId, title, author, publication, type, locale,
                imageAssetId, shareUrl, added, sourceType
            )
        }

        /**
         * Finishes a SetBuilder: backing.build() runs first, then an empty result is swapped for
         * the shared SetBuilder.Empty instance, while a set with at least one element returns the
         * same builder.
         */
        @JvmStatic
        fun build(builder: SetBuilder<*>): SetBuilder<*> {
            val backing = builder.backing
            backing.build()
            if (backing.size > 0) {
                return builder
            }
            return SetBuilder.Empty
        }

        /**
         * Scales the colour's own alpha by alpha/255 with integer division and keeps its RGB. For
         * an original alpha of 128 and alpha 128, 128 * 128 / 255 = 16384 / 255 = 64. With alpha
         * in 0..255 the product stays at most 65025, far from Int overflow.
         */
        @JvmStatic
        fun compositeARGBWithAlpha(originalARGB: Int, alpha: Int): Int {
            return ColorUtils.setAlphaComponent(originalARGB, Color.alpha(originalARGB) * alpha / 255)
        }

        /**
         * Logs at debug under the fixed tag only when ServiceProvider's waitForReady is non-null
         * and ordinal(1) gives at least 2. error, warning, debug and trace use thresholds 0, 1, 2
         * and 3, so a level of 2 lets error, warning and debug through but not trace.
         */
        @JvmStatic
        fun debug(tag: String?, source: String?, format: String?, vararg params: Any?) {
            if (ServiceProvider.ServiceProviderSingleton.INSTANCE.waitForReady != null
                && `SolverVariable$Type$EnumUnboxingSharedUtility`.ordinal(1) >= 2
            ) {
                // The message is tag/source - formatted text. If String.format throws, for example
                // on a null format or a missing argument, the catch logs only source and the raw
                // format, dropping tag and params.
                try {
                    val prefix = "$tag/$source"
                    Log.d("AdobeExperienceSDK", prefix + " - " + java.lang.String.format(format, *params))
                } catch (e: Exception) {
                    Log.d("AdobeExperienceSDK", "$source - $format")
                }
            }
        }

        /**
         * Converts a hexadecimal string into the bytes it encodes.
         */
        @JvmStatic
        fun decode(hex: String): ByteArray {
            // Each byte takes two hex digits, so an odd length is rejected before any work; an
            // empty string gives an empty array.
            if (hex.length % 2 != 0) {
                throw IllegalArgumentException("Expected a string of even length")
            }
            val size = hex.length / 2
            val bytes = ByteArray(size)
            for (index in 0 until size) {
                val charIndex = index * 2
                // Character.digit gives -1 for any character that is not a radix-16 digit, and
                // letters are accepted in either case.
                val high = Character.digit(hex[charIndex], 16)
                val low = Character.digit(hex[charIndex + 1], 16)
                if (high == -1 || low == -1) {
                    throw IllegalArgumentException("input is not hexadecimal")
                }
                // high * 16 + low lies in 0..255, and toByte wraps values above 127: "7f" gives
                // 127, while "ff" gives 255 and is stored as -1.
                bytes[index] = (high * 16 + low).toByte()
            }
            return bytes
        }

        /**
         * Decompresses an XZ file into targetFile, logs the time taken at Debug, and returns
         * whether targetFile exists afterwards; any exception is logged at Error and gives false.
         */
        @JvmStatic
        fun decompressXz(fileSystem: FileSystem, sourceFile: Path, targetFile: Path?): Boolean {
            try {
                val startTime = System.currentTimeMillis()
                // use closes the output stream and then the XZ input even when the copy throws.
                // Both files are opened through java.io via toFile, not through fileSystem.
                XZInputStream(FileInputStream(sourceFile.toFile())).use { input ->
                    FileOutputStream(targetFile!!.toFile()).use { output ->
                        TextKt.copyTo(input, output, 8192)
                        output.flush()
                    }
                }
                val elapsed = System.currentTimeMillis() - startTime
                val logger = Logger.Companion
                val tag = DefaultsJVMKt.internalDefaultTag
                val severity = Severity.Debug
                // Kermit logs only when the configured minimum severity is at or below the
                // message's. With a minimum of Info, a Debug message is dropped and its string is
                // never built.
                if ((logger.config as JvmMutableLoggerConfig)._minSeverity.compareTo(severity) <= 0) {
                    logger.processLog(
                        severity, tag,
                        "Xz uncompress " + elapsed + "ms [" + fileSystem + "] -> [" + targetFile + "])", null
                    )
                }
                // Success rests on the target existing, not on a byte count.
                return fileSystem.exists(targetFile)
            } catch (e: Exception) {
                val logger = Logger.Companion
                val tag = DefaultsJVMKt.internalDefaultTag
                val severity = Severity.Error
                if ((logger.config as JvmMutableLoggerConfig)._minSeverity.compareTo(severity) <= 0) {
                    logger.processLog(
                        severity, tag,
                        Animation.m("Failed to decompress xz file [", sourceFile.name, "]"), e
                    )
                }
                // Every Exception, including a null targetFile failing at !!, ends here with
                // false.
                return false
            }
        }

        /**
         * Converts bytes into a lowercase hexadecimal string.
         */
        @JvmStatic
        fun encode(bytes: ByteArray): String {
            // Each byte becomes two characters, hence twice the byte count as capacity. Masking
            // with 0xff turns a negative byte into 0..255 before the split into high and low
            // digit: -1 becomes 255, giving "ff", and 10 gives "0a". decode reverses this.
            val builder = StringBuilder(bytes.size * 2)
            for (b in bytes) {
                val value = b.toInt() and 0xff
                builder.append("0123456789abcdef"[value / 16])
                builder.append("0123456789abcdef"[value % 16])
            }
            return builder.toString()
        }

        @JvmStatic
        fun error(tag: String?, source: String?, format: String?, vararg params: Any?) {
            if (ServiceProvider.ServiceProviderSingleton.INSTANCE.waitForReady != null
                && `SolverVariable$Type$EnumUnboxingSharedUtility`.ordinal(1) >= 0
            ) {
                try {
                    val prefix = "$tag/$source"
                    Log.e("AdobeExperienceSDK", prefix + " - " + java.lang.String.format(format, *params))
                } catch (e: Exception) {
                    Log.e("AdobeExperienceSDK", "$source - $format")
                }
            }
        }

        /**
         * Resolves the theme attribute against the view's context, passing the view's canonical
         * class name along with it.
         */
        @JvmStatic
        fun getColor(view: View, colorAttribute: Int): Int {
            return Observable.resolveOrThrow(colorAttribute, view.context, view.javaClass.canonicalName)
        }

        /**
         * Returns the Outlined.Library icon, building it on the first call and returning the
         * cached _glLibrary after that.
         */
        @JvmStatic
        fun getLibrary(): ImageVector {
            val cached = _glLibrary
            if (cached != null) {
                return cached
            }
            // Both the default size and the viewport are 24 by 24, so path coordinates map one to
            // one onto dp.
            val builder = ImageVector.Builder(
                "Outlined.Library", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0,
                false, 96
            )
            val clipPathData = emptyList<PathNode>()
            // The first group holds only the leaning book; the empty clip path list means nothing
            // is clipped.
            builder.addGroup("", 0.0f, 0.0f, 0.0f, 1.0f, 1.0f, 0.0f, 0.0f, clipPathData)
            val black = androidx.compose.ui.graphics.Color.Black
            val leaningBookColor = SolidColor(black)
            // The leaning book is a tilted outline. Its inner quadrilateral runs from about (17.2,
            // 5.7) to (21.0, 19.6), and the outer rounded one from about (15.6, 4.3) to (22.6,
            // 21.4). The two are traced in opposite directions, so the inner shape is left empty.
            val leaningBookPath = `ColumnScope$_CC`.m(17.2199f, 5.674f, 20.0139f, 19.746f)
            leaningBookPath.lineTo(20.9799f, 19.555f)
            `ColumnScope$_CC`.m(leaningBookPath, 18.1849f, 5.483f, 17.2199f, 5.674f)
            leaningBookPath.moveTo(19.4239f, 21.378f)
            leaningBookPath.curveTo(19.0739f, 21.378f, 18.7609f, 21.131f, 18.6889f, 20.775f)
            leaningBookPath.lineTo(15.6019f, 5.231f)
            leaningBookPath.curveTo(15.5639f, 5.035f, 15.6039f, 4.832f, 15.7149f, 4.667f)
            leaningBookPath.curveTo(15.8249f, 4.502f, 15.9969f, 4.387f, 16.1919f, 4.349f)
            leaningBookPath.lineTo(18.6289f, 3.865f)
            leaningBookPath.curveTo(19.0359f, 3.788f, 19.4299f, 4.049f, 19.5109f, 4.454f)
            leaningBookPath.lineTo(22.5969f, 19.998f)
            leaningBookPath.curveTo(22.6359f, 20.194f, 22.5949f, 20.397f, 22.4849f, 20.562f)
            leaningBookPath.curveTo(22.3739f, 20.727f, 22.2029f, 20.842f, 22.0079f, 20.88f)
            leaningBookPath.lineTo(19.5709f, 21.363f)
            leaningBookPath.curveTo(19.5219f, 21.373f, 19.4719f, 21.378f, 19.4239f, 21.378f)
            leaningBookPath.verticalLineTo(21.378f)
            leaningBookPath.close()
            ImageVector.Builder.`addPath_oIyEayM$default`(builder, leaningBookPath.buffer, 0, leaningBookColor, 1.0f, 2, 1.0f)
            // clearGroup closes the group opened by addGroup; the second group holds the four
            // remaining paths.
            builder.clearGroup()
            builder.addGroup("", 0.0f, 0.0f, 0.0f, 1.0f, 1.0f, 0.0f, 0.0f, clipPathData)
            val narrowBookColor = SolidColor(black)
            // The narrow upright book has an inner rectangle at x 2.5..3.82, y 6.471..19.8779
            // inside an outer rounded rectangle at x 1..5.32, y 4.971..21.378. They are traced in
            // opposite directions, so the inside stays hollow and a 1.5-unit border remains on
            // every side.
            val narrowBookPath = InsightBuilder(1, 0.toByte())
            narrowBookPath.moveTo(2.5f, 19.8779f)
            narrowBookPath.horizontalLineTo(3.82f)
            narrowBookPath.verticalLineTo(6.471f)
            narrowBookPath.horizontalLineTo(2.5f)
            narrowBookPath.verticalLineTo(19.8779f)
            narrowBookPath.close()
            narrowBookPath.moveTo(4.57f, 21.3779f)
            narrowBookPath.horizontalLineTo(1.75f)
            narrowBookPath.curveTo(1.336f, 21.3779f, 1.0f, 21.0419f, 1.0f, 20.6279f)
            narrowBookPath.verticalLineTo(5.721f)
            narrowBookPath.curveTo(1.0f, 5.307f, 1.336f, 4.971f, 1.75f, 4.971f)
            narrowBookPath.horizontalLineTo(4.57f)
            narrowBookPath.curveTo(4.984f, 4.971f, 5.32f, 5.307f, 5.32f, 5.721f)
            narrowBookPath.verticalLineTo(20.6279f)
            narrowBookPath.curveTo(5.32f, 21.0419f, 4.984f, 21.3779f, 4.57f, 21.3779f)
            narrowBookPath.verticalLineTo(21.3779f)
            narrowBookPath.close()
            ImageVector.Builder.`addPath_oIyEayM$default`(builder, narrowBookPath.buffer, 0, narrowBookColor, 1.0f, 2, 1.0f)
            val wideBookColor = SolidColor(black)
            // The wide book follows the same scheme: inner x 8.0381..13.2531, y 3.5..19.845 and
            // outer x 6.5381..14.7531, y 2..21.345, again leaving a 1.5-unit border.
            val wideBookPath = InsightBuilder(1, 0.toByte())
            wideBookPath.moveTo(8.0381f, 19.845f)
            wideBookPath.horizontalLineTo(13.2531f)
            wideBookPath.verticalLineTo(3.5f)
            wideBookPath.horizontalLineTo(8.0381f)
            wideBookPath.verticalLineTo(19.845f)
            wideBookPath.close()
            wideBookPath.moveTo(14.0031f, 21.345f)
            wideBookPath.horizontalLineTo(7.2881f)
            wideBookPath.curveTo(6.8741f, 21.345f, 6.5381f, 21.009f, 6.5381f, 20.595f)
            wideBookPath.verticalLineTo(2.75f)
            wideBookPath.curveTo(6.5381f, 2.336f, 6.8741f, 2.0f, 7.2881f, 2.0f)
            wideBookPath.horizontalLineTo(14.0031f)
            wideBookPath.curveTo(14.4171f, 2.0f, 14.7531f, 2.336f, 14.7531f, 2.75f)
            wideBookPath.verticalLineTo(20.595f)
            wideBookPath.curveTo(14.7531f, 21.009f, 14.4171f, 21.345f, 14.0031f, 21.345f)
            wideBookPath.verticalLineTo(21.345f)
            wideBookPath.close()
            ImageVector.Builder.`addPath_oIyEayM$default`(builder, wideBookPath.buffer, 0, wideBookColor, 1.0f, 2, 1.0f)
            val topBandColor = SolidColor(black)
            // The two bands are plain rectangles built directly as PathNode lists at x
            // 7.4434..13.8204, each 1.5 units tall (4.8579..6.3579 and 16.832..18.332). They cross
            // the hollow of the wide book to draw its top and bottom stripes.
            val topBandPath = ArrayList<PathNode>(32)
            topBandPath.add(PathNode.MoveTo(7.4434f, 6.3579f))
            topBandPath.add(PathNode.HorizontalTo(13.8204f))
            topBandPath.add(PathNode.VerticalTo(4.8579f))
            topBandPath.add(PathNode.HorizontalTo(7.4434f))
            topBandPath.add(PathNode.VerticalTo(6.3579f))
            // Close is a single object, so the same instance ends both band paths.
            val close = PathNode.Close
            topBandPath.add(close)
            ImageVector.Builder.`addPath_oIyEayM$default`(builder, topBandPath, 0, topBandColor, 1.0f, 2, 1.0f)
            val bottomBandColor = SolidColor(black)
            val bottomBandPath = ArrayList<PathNode>(32)
            bottomBandPath.add(PathNode.MoveTo(7.4434f, 18.332f))
            bottomBandPath.add(PathNode.HorizontalTo(13.8204f))
            bottomBandPath.add(PathNode.VerticalTo(16.832f))
            bottomBandPath.add(PathNode.HorizontalTo(7.4434f))
            bottomBandPath.add(PathNode.VerticalTo(18.332f))
            bottomBandPath.add(close)
            ImageVector.Builder.`addPath_oIyEayM$default`(builder, bottomBandPath, 0, bottomBandColor, 1.0f, 2, 1.0f)
            builder.clearGroup()
            val vector = builder.build()
            // With the cache set, later calls return this same ImageVector without rebuilding any
            // paths.
            _glLibrary = vector
            return vector
        }

        /**
         * A serializer that is already nullable is returned unchanged, so calling this twice never
         * wraps a NullableSerializer in another one.
         */
        @JvmStatic
        fun getNullable(serializer: KSerializer<*>): KSerializer<*> {
            if (serializer.descriptor.isNullable) {
                return serializer
            }
            @Suppress("UNCHECKED_CAST")
            return NullableSerializer(serializer as KSerializer<Any>)
        }

        /**
         * Returns the significand bits of [value], including the implicit leading bit for normal values.
         */
        @JvmStatic
        fun getSignificand(value: Double): Long {
            // isFinite is false only for NaN and the infinities, so zero and subnormal values pass
            // this check as well.
            URLUtilsKt.checkArgument("not a normal value", isFinite(value))
            val exponent = Math.getExponent(value)
            // The low 52 bits of the raw bits hold the stored fraction.
            val bits = java.lang.Double.doubleToRawLongBits(value) and 0xfffffffffffffL
            // getExponent gives -1023 for zero and subnormals, which have no implicit bit; their
            // fraction is shifted left by one instead, and zero gives 0.
            if (exponent == -1023) {
                return bits shl 1
            }
            // Normal values add the implicit bit 1 shl 52. For example, 1.0 has fraction 0 and
            // gives 0x10000000000000, and 1.5 has fraction 0x8000000000000 and gives
            // 0x18000000000000.
            return bits or 0x10000000000000L
        }

        /**
         * Builds the URL path and query parameters for a `@Resource` annotated object.
         */
        @JvmStatic
        fun href(resourcesFormat: Events, serializer: KSerializer<Any?>, resource: Any?, urlBuilder: URLBuilder) {
            // Serializing resource through ParametersEncoder collects its properties as named
            // string values. The path template is filled from these, and whatever is left becomes
            // the query.
            val encoder = ParametersEncoder(resourcesFormat.handlers as Tag)
            serializer.serialize(encoder, resource)
            val parameters = encoder.parametersBuilder.build_2()
            val pathBuilder = StringBuilder()
            // The loop climbs from the resource class through its parents, prepending each class's
            // @Resource path, until a class has no parent.
            var descriptor: SerialDescriptor? = serializer.descriptor
            while (descriptor != null) {
                val resourceAnnotations = ArrayList<Any?>()
                for (annotation in descriptor.annotations) {
                    if (annotation is Resource) {
                        resourceAnnotations.add(annotation)
                    }
                }
                // Each class on the chain needs a @Resource annotation; first throws
                // NoSuchElementException when none is found.
                val resourcePath = (CollectionsKt.first(resourceAnnotations) as Resource).path
                // A separator is inserted only when the built path does not start with '/' and the
                // parent path does not end with one. With parent "/users" and child "{id}", the
                // builder goes from "{id}" to "/{id}" to "/users/{id}".
                if (pathBuilder.length > 0 && !StringsKt.`startsWith$default`(pathBuilder, '/')
                    && !StringsKt.`endsWith$default`(resourcePath, '/')
                ) {
                    pathBuilder.insert(0, '/')
                }
                pathBuilder.insert(0, resourcePath)
                val parents = ArrayList<Any?>()
                // A parent is an element whose descriptor carries @Resource; elements with no
                // annotations are skipped.
                val elements = `UIntArray$Iterator`(descriptor)
                while (elements.hasNext()) {
                    val element = elements.next()
                    val elementAnnotations = (element as SerialDescriptor).annotations
                    if (elementAnnotations != null && elementAnnotations.isEmpty()) {
                        continue
                    }
                    for (annotation in elementAnnotations) {
                        if (annotation is Resource) {
                            parents.add(element)
                            break
                        }
                    }
                }
                // More than one such element is ambiguous and throws; none ends the walk, because
                // firstOrNull then gives null.
                if (parents.size > 1) {
                    throw ResourceSerializationException(
                        "There are multiple parents for resource " + descriptor.serialName
                    )
                }
                descriptor = CollectionsKt.firstOrNull(parents) as SerialDescriptor?
            }
            // A leading '/' is dropped so the split below does not produce an empty first segment:
            // "/users/{id}" becomes "users/{id}" and splits into users and {id}.
            if (StringsKt.`startsWith$default`(pathBuilder, '/')) {
                pathBuilder.deleteCharAt(0)
            }
            val path = pathBuilder.toString()
            val usedParameterNames = LinkedHashSet<String>()
            val segments = StringsKt.`split$default`(path, arrayOf("/"), 6)
            val pathSegments = ArrayList<String>()
            for (segment in segments as Iterable<String>) {
                val values: List<*>
                // A segment wrapped in braces is a placeholder whose name decides how many values
                // it takes; a literal segment is kept as its single value.
                if (StringsKt.`startsWith$default`(segment, '{') && StringsKt.`endsWith$default`(segment, '}')) {
                    val name = segment.substring(1, StringsKt.getLastIndex(segment))
                    // A name ending in ? takes zero or one value. More than one throws, and a
                    // missing key leaves the segment out of the path.
                    val optional = StringsKt.`endsWith$default`(name, '?')
                    var found: List<*> = emptyList<String>()
                    if (optional) {
                        val key = StringsKt.dropLast(1, name)
                        val keyValues = (parameters as StringValuesImpl).listForKey(key)
                        if (keyValues != null) {
                            if (keyValues.size > 1) {
                                throw ResourceSerializationException(
                                    "Expect zero or one parameter with name: " +
                                        StringsKt.dropLast(1, name) + ", but found " + keyValues.size
                                )
                            }
                            usedParameterNames.add(StringsKt.dropLast(1, name))
                            found = keyValues
                        }
                    } else if (StringsKt__StringsJVMKt.endsWith(name, "...", false)) {
                        // A name ending in ... takes every value of its key, each as its own
                        // segment, so files/{path...} with values a and b gives files, a, b. The
                        // name counts as used even when it has no values.
                        usedParameterNames.add(StringsKt.dropLast(3, name))
                        val key = StringsKt.dropLast(3, name)
                        val keyValues = (parameters as StringValuesImpl).listForKey(key)
                        if (keyValues != null) {
                            found = keyValues
                        }
                    } else {
                        // A plain name needs exactly one value; none or several throw with the
                        // count found.
                        val keyValues = (parameters as StringValuesImpl).listForKey(name)
                        if (keyValues == null || keyValues.size != 1) {
                            throw ResourceSerializationException(
                                Animation.m_2("Expect exactly one parameter with name: ", name, ", but found ")
                                    .append(keyValues?.size ?: 0).toString()
                            )
                        }
                        usedParameterNames.add(name)
                        found = keyValues
                    }
                    values = found
                } else {
                    values = RangesKt.listOf(segment)
                }
                CollectionsKt.addAll(pathSegments, values)
            }
            val encodedSegments = ArrayList<String>(
                CollectionsKt__IteratorsJVMKt.collectionSizeOrDefault(pathSegments, 10)
            )
            for (segment in pathSegments) {
                // Each segment is percent-encoded on its own, so a '/' inside a value is encoded
                // instead of splitting the path.
                encodedSegments.add(CodecsKt.encodeURLPathPart(segment))
            }
            // The built segments replace whatever path urlBuilder held before.
            urlBuilder.encodedPathSegments = encodedSegments
            // Parameters already consumed by the path are not repeated in the query string
            val parameterValues = parameters as StringValuesImpl
            val caseInsensitiveName = parameterValues.caseInsensitiveName
            val entries = parameterValues.entries()
            // The query map keeps the parameters' case rule, so a case-insensitive parameter set
            // stays case-insensitive.
            val remaining: MutableMap<String, List<String>> = if (caseInsensitiveName) {
                CaseInsensitiveMap()
            } else {
                LinkedHashMap(entries.size)
            }
            for (entry in entries as Set<Map.Entry<String, List<String>>>) {
                val kept = ArrayList<String>(entry.value.size)
                for (value in entry.value) {
                    // The check is made per key, so a name used in the path drops all its values.
                    // With id 5 and sort=name, users/{id} gives path users/5 and query sort=name.
                    if (!usedParameterNames.contains(entry.key)) {
                        kept.add(value)
                    }
                }
                // Keys with no values left are left out rather than added with an empty list.
                if (!kept.isEmpty()) {
                    remaining.put(entry.key, kept)
                }
            }
            val queryParameters = StringValuesImpl(remaining, caseInsensitiveName)
            ArraysKt___ArraysKt.appendAllEncoded(urlBuilder.parameters.zza as ParametersBuilder, queryParameters)
        }

        /**
         * Forwards to the package-level function of the same name with all three arguments
         * unchanged. The fully qualified call is needed, since an unqualified one inside this
         * companion would resolve to this member and recurse without end.
         */
        @JvmStatic
        fun installOktaAuthPlugin(client: HttpClient?, authenticationManager: AuthenticationManager, flag: Boolean) {
            // HttpSend must already be installed on client. The interceptor is appended after any
            // interceptors already registered (see OktaAuthPlugin.kt).
            io.ktor.websocket.installOktaAuthPlugin(client, authenticationManager, flag)
        }

        @JvmStatic
        fun isFinite(value: Double): Boolean {
            // Math.getExponent gives 1024 for NaN and both infinities and at most 1023 for every
            // finite double, including zero and subnormals.
            return Math.getExponent(value) <= 1023
        }

        /**
         * Answers from the set of bound flags: an empty set gives true, a single element gives its
         * Boolean, and more than one fails checkState.
         */
        @JvmStatic
        fun isFragmentGetContextFixDisabled(context: Context): Boolean {
            MapsKt__MapsKt.get(
                FragmentGetContextFix.FragmentGetContextFixEntryPoint::class.java,
                Observable.getApplication(context.applicationContext)
            )
            // flags is RegularImmutableSet.EMPTY, so its size is 0, checkState passes and the
            // method returns true.
            val flags = RegularImmutableSet.EMPTY
            ContentTypesKt.checkState(flags.size <= 1, "Cannot bind the flag @DisableFragmentGetContextFix more than once.")
            if (flags.isEmpty()) {
                return true
            }
            return flags.iterator_2().next() as Boolean
        }

        /**
         * Builds a sequence iterator driven by a coroutine. block becomes an unintercepted
         * coroutine whose receiver and completion are both the iterator, and storing it in
         * nextStep lets the iterator resume it when an element is requested.
         */
        @JvmStatic
        fun iterator(block: Function2<*, *, *>): SequenceBuilderIterator<*> {
            val iterator = SequenceBuilderIterator<Any?>()
            iterator.nextStep = AttributesJvmKt.createCoroutineUnintercepted(iterator, iterator, block)
            return iterator
        }

        /**
         * Scales the overlay's alpha by overlayAlpha, rounded to the nearest integer, then
         * composites the overlay over backgroundColor. An opaque overlay at 0.5 gets alpha
         * round(127.5) = 128 before compositing.
         */
        @JvmStatic
        fun layer(backgroundColor: Int, overlayAlpha: Float, overlayColor: Int): Int {
            return ColorUtils.compositeColors(
                ColorUtils.setAlphaComponent(overlayColor, Math.round(Color.alpha(overlayColor) * overlayAlpha)),
                backgroundColor
            )
        }

        /**
         * Tries an atomic move first. If that throws, it logs a warning with the exception's
         * message and falls back to copy and then delete.
         */
        @JvmStatic
        fun moveSafely(fileSystem: FileSystem, source: Path, target: Path?) {
            try {
                fileSystem.atomicMove(source, target!!)
            } catch (e: Exception) {
                val logger = Logger.Companion
                val tag = DefaultsJVMKt.internalDefaultTag
                val severity = Severity.Warn
                if ((logger.config as JvmMutableLoggerConfig)._minSeverity.compareTo(severity) <= 0) {
                    val message = e.message
                    logger.processLog(
                        severity, tag,
                        "Failed to move downloaded audio file [" + source + "] -> [" + target +
                            "]... trying copy() then delete() (message: " + message, null
                    )
                }
                // Copy runs before delete, so the source is removed only after the copy returns;
                // an exception from copy propagates and leaves the source in place.
                fileSystem.copy(source, target!!)
                fileSystem.delete(source)
            }
        }

        /**
         * Keeps insertion order and drops duplicates, so a, b, a gives [a, b]; the capacity from
         * mapCapacity means the set need not grow while it is filled.
         */
        @JvmStatic
        fun mutableSetOf(vararg elements: Any?): Set<Any?> {
            val set = LinkedHashSet<Any?>(MapsKt__MapsKt.mapCapacity(elements.size))
            for (element in elements) {
                set.add(element)
            }
            return set
        }

        /**
         * Copies the body of [content] into [channel] for logging and returns the content to send.
         */
        @JvmStatic
        suspend fun observe(content: OutgoingContent?, channel: ByteChannel): OutgoingContent {
            // Each content type is handled by how often its body can be read, so the sent body and
            // the logged copy never compete for a single-read source. A null content or any other
            // subtype throws NoWhenBranchMatchedException.
            when (content) {
                is OutgoingContent.ByteArrayContent -> {
                    // Bytes can be read again, so they are written to channel, which is then
                    // closed to mark the end, and the same content is sent.
                    val bytes = content.bytes()
                    CloseTokenKt.writeFully(channel, bytes, bytes.size)
                    channel.flushAndClose()
                    return content
                }
                is OutgoingContent.ReadChannelContent -> {
                    // A read channel can be consumed only once, so its bytes go to both the
                    // logging channel and a new channel, and a LoggedContent over the new channel
                    // is sent in its place.
                    val loggedChannel = ByteChannel(false)
                    UStringsKt.copyToBoth(content.readFrom(), channel, loggedChannel)
                    return LoggedContent(content, loggedChannel)
                }
                is ChannelWriterContent -> {
                    // Writer content is first run by a writer coroutine on GlobalScope with
                    // Dispatchers.Default to obtain a readable channel, which is then split the
                    // same way.
                    val loggedChannel = ByteChannel(false)
                    val dispatcher = Dispatchers.Default
                    val writerBlock = `RealImageLoader$execute$3`(content, null, 13)
                    UStringsKt.copyToBoth(
                        CloseTokenKt.`writer$default`(GlobalScope, dispatcher, writerBlock, 2).`val$callback` as ByteChannel,
                        channel, loggedChannel
                    )
                    return LoggedContent(content, loggedChannel)
                }
                is EmptyContent -> {
                    // With no body, closing channel tells the reader that the log has no content.
                    channel.flushAndClose()
                    return content
                }
                else -> throw NoWhenBranchMatchedException()
            }
        }

        @JvmStatic
        fun plus(set: Set<*>, elements: Iterable<*>): LinkedHashSet<Any?> {
            // The expected size is exact when elements is a Collection (set.size plus its size)
            // and a guess of twice set.size otherwise; it only sets the initial capacity. set's
            // elements come first, then the new ones in iteration order, and duplicates are kept
            // once.
            val count: Int? = if (elements is Collection<*>) elements.size else null
            val expectedSize = if (count != null) set.size + count else set.size * 2
            val capacity = MapsKt__MapsKt.mapCapacity(expectedSize)
            val result = LinkedHashSet<Any?>(capacity)
            result.addAll(set)
            CollectionsKt.addAll(result, elements)
            return result
        }

        @JvmStatic
        fun setOf(element: Any?): Set<Any?> {
            // Collections.singleton returns an immutable one-element set and accepts null.
            return java.util.Collections.singleton(element)
        }

        /**
         * shareKey and shareType come from the caller rather than the DTO; the other fields are
         * copied.
         */
        @JvmStatic
        fun toEntity(dto: PlaylistDto, shareKey: ShareKey?, shareType: ShareType): PlaylistEntity {
            val id = dto.id
            val title = dto.title
            val description = dto.description
            val position = dto.position
            val createdByApp = dto.createdByApp
            val created = dto.created
            val lastModified = dto.lastModified
            val lastUsed = dto.lastUsed
            // A null status from the DTO becomes AnnotationStatusType.ACTIVE.
            val status = dto.status ?: AnnotationStatusType.ACTIVE
            return PlaylistEntity(
                id, title, description, position, shareKey, shareType, createdByApp, created, lastModified,
                lastUsed, status, 4096
            )
        }

        @JvmStatic
        fun trace(tag: String?, source: String?, format: String?, vararg params: Any?) {
            if (ServiceProvider.ServiceProviderSingleton.INSTANCE.waitForReady != null
                && `SolverVariable$Type$EnumUnboxingSharedUtility`.ordinal(1) >= 3
            ) {
                try {
                    val prefix = "$tag/$source"
                    Log.v("AdobeExperienceSDK", prefix + " - " + java.lang.String.format(format, *params))
                } catch (e: Exception) {
                    Log.v("AdobeExperienceSDK", "$source - $format")
                }
            }
        }

        @JvmStatic
        fun warning(tag: String?, source: String?, format: String?, vararg params: Any?) {
            if (ServiceProvider.ServiceProviderSingleton.INSTANCE.waitForReady != null
                && `SolverVariable$Type$EnumUnboxingSharedUtility`.ordinal(1) >= 1
            ) {
                try {
                    val prefix = "$tag/$source"
                    Log.w("AdobeExperienceSDK", prefix + " - " + java.lang.String.format(format, *params))
                } catch (e: Exception) {
                    Log.w("AdobeExperienceSDK", "$source - $format")
                }
            }
        }

        @JvmStatic
        fun getColor(context: Context?, colorAttribute: Int, defaultValue: Int): Int {
            // When the attribute resolves, its data field is returned as the colour; when resolve
            // gives null, defaultValue is returned.
            val value = Observable.resolve(context, colorAttribute)
            if (value != null) {
                return value.data
            }
            return defaultValue
        }

        @JvmStatic
        fun plus(set: Set<*>, element: Any?): LinkedHashSet<Any?> {
            // Sized for one more element; if element is already in set, the result equals a copy
            // of set.
            val result = LinkedHashSet<Any?>(MapsKt__MapsKt.mapCapacity(set.size + 1))
            result.addAll(set)
            result.add(element)
            return result
        }

        @JvmStatic
        fun toEntity(dto: PlaylistItemDto): PlaylistItemEntity {
            // Fields are copied as they are, mediaType included, and sourceType is always
            // CatalogItemSourceType.DEFAULT.
            return PlaylistItemEntity(
                dto.id, dto.playlistId, dto.position, dto.assetId, dto.title, dto.author,
                dto.publication, dto.mediaType, dto.locale, dto.imageAssetId, dto.shareUrl, dto.added,
                CatalogItemSourceType.DEFAULT
            )
        }
    }
}
