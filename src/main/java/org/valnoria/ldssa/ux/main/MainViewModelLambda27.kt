/*
 * Serves many Compose callbacks from one Function2, with classId choosing which one runs. Most
 * branches do one of two things. Some read a string resource inside a replaceable group with a
 * fixed key and return the String. Others take the composer as p1 and the changed bitmask as p2,
 * then either render a composable body and return Unit or skip to the group end. Two branches
 * ignore p1 and return the id value of a ScreenViewData or a PlaylistItem.
 */
package org.valnoria.ldssa.ux.main

import androidx.compose.foundation.layout.FixedIntInsets
import androidx.compose.material3.Icon_ww6aTOc
import androidx.compose.material3.NavigationBar_HsRjFd4
import androidx.compose.material3.Text_Nvy7gAk
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.glance.collectAsStateWithLifecycle
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import coil.decode.DecodeUtils
import kotlin.math.createHiltViewModelFactory
import org.valnoria.ldssa.R
import org.valnoria.ldssa.shared.model.db.userdata.screen.ScreenViewData
import org.valnoria.ldssa.shared.model.domain.playlist.PlaylistItem
import org.valnoria.ldssa.util.PatriarchalBlessingUtil
import org.valnoria.ldssa.ux.patriarchalblessing.textviewer.PatriarchalBlessingTextViewerContent
import org.valnoria.mobile.ui.compose.material3.appbar.AppBarTitle_b6BnsTs
import org.slf4j.helpers.Util
import unnamed.stringResource

class MainViewModelLambda27(private val classId: Int) : Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (classId) {
            // Branches 0 and 10 read the same text_to_speech resource but use different group
            // keys, so their groups stay distinct.
            0 -> groupedStringResource(p1 as ComposerImpl, -565047072, R.string.text_to_speech)
            1 -> {
                // p1 is unused here; the branch returns only the underlying value of the item's
                // id.
                val item = p2 as ScreenViewData
                item.id.value
            }
            2 -> {
                val composer = p1 as ComposerImpl
                val changed = p2 as Int
                // The first argument is true unless the low two bits equal 2. For example, changed
                // = 2 gives false, which lets the composer skip, while changed = 0 or 3 gives
                // true.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // If the composition provides no ViewModelStoreOwner, the branch throws
                    // instead of building the ViewModel.
                    val current = LocalViewModelStoreOwner.getCurrent(composer)
                        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    val factory = createHiltViewModelFactory(current, composer)
                    // Owners that supply default creation extras have them passed through; any
                    // other owner gets CreationExtras.Empty.
                    val extras = if (current is HasDefaultViewModelProviderFactory) {
                        current.defaultViewModelCreationExtras
                    } else {
                        CreationExtras.Empty
                    }
                    // The lookup result is cast to MainViewModel, so any other type throws
                    // ClassCastException.
                    val viewModel = Util.get(current, MainViewModel::class, null, factory, extras) as MainViewModel
                    val selectedBottomNav =
                        collectAsStateWithLifecycle(viewModel.selectedBottomNavFlow, composer, 0).value as BottomNavState

                    // The method reference is rebuilt only when the viewModel instance changes or
                    // nothing has been remembered yet. This gives BottomNav the same callback
                    // object across recompositions.
                    val navigateToBottomNavChanged = composer.changedInstance(viewModel)
                    var navigateToBottomNav = composer.rememberedValue()
                    if (navigateToBottomNavChanged || navigateToBottomNav === Composer.Empty) {
                        navigateToBottomNav = viewModel::navigateToBottomNav
                        composer.updateRememberedValue(navigateToBottomNav)
                    }
                    // onSyncTapped is cached the same way. The two rememberedValue reads take
                    // consecutive slots, so this order must match on every composition or the
                    // cached values would swap.
                    val onSyncTappedChanged = composer.changedInstance(viewModel)
                    var onSyncTapped = composer.rememberedValue()
                    if (onSyncTappedChanged || onSyncTapped === Composer.Empty) {
                        onSyncTapped = viewModel::onSyncTapped
                        composer.updateRememberedValue(onSyncTapped)
                    }

                    // The remembered values are typed Any?, so they are cast unchecked to the
                    // function types BottomNav expects.
                    @Suppress("UNCHECKED_CAST")
                    BottomNav(
                        selectedBottomNav,
                        navigateToBottomNav as (Any?) -> Unit,
                        onSyncTapped as () -> Unit,
                        composer,
                        0,
                    )
                } else {
                    // Skipping keeps the output from the previous composition in place.
                    composer.skipToGroupEnd()
                }
                Unit
            }
            3 -> {
                val composer = p1 as ComposerImpl
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Most parameters are left at their defaults, and the bar's contents come from
                    // navigationBarItemsContent.
                    NavigationBar_HsRjFd4(
                        null, 0L, 0L, 0.0f, FixedIntInsets(0),
                        navigationBarItemsContent, composer, 196608, 15,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            4 -> {
                val composer = p1 as ComposerImpl
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // A plain Text showing the screens string, with the remaining parameters at
                    // their defaults.
                    Text_Nvy7gAk(
                        stringResource(R.string.screens, composer), null, 0L, 0L,
                        null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            5 -> groupedStringResource(p1 as ComposerImpl, 1036118975, R.string.text_to_speech_audio_availability_information)
            6 -> groupedStringResource(p1 as ComposerImpl, 1544649820, R.string.settings)
            7 -> groupedStringResource(p1 as ComposerImpl, 1403975033, R.string.download_audio)
            8 -> groupedStringResource(p1 as ComposerImpl, -755507076, R.string.download)
            // Branches 9 and 20 both read cancel, each under its own group key.
            9 -> groupedStringResource(p1 as ComposerImpl, 1387977085, R.string.cancel)
            10 -> groupedStringResource(p1 as ComposerImpl, -1576349564, R.string.text_to_speech)
            11 -> {
                val composer = p1 as ComposerImpl
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Unlike branches 12 and 14, this title passes true as its third argument and
                    // uses different trailing flags.
                    AppBarTitle_b6BnsTs(
                        stringResource(R.string.patriarchal_blessings, composer),
                        null, true, 0, 0, composer, 384, 26,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            12 -> {
                val composer = p1 as ComposerImpl
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Branches 12 and 14 make identical calls; each instance keeps its own classId
                    // entry.
                    AppBarTitle_b6BnsTs(
                        stringResource(R.string.patriarchal_blessing, composer),
                        null, false, 0, 0, composer, 0, 30,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            13 -> {
                val composer = p1 as ComposerImpl
                // The nested lookup needs its own group around both resource reads. end(false)
                // must follow, or the composer's group nesting is left unbalanced.
                composer.startReplaceGroup(663853135)
                val text = stringResource(
                    R.string.download_file_failed,
                    arrayOf<Any>(stringResource(R.string.patriarchal_blessing, composer)),
                    composer,
                )
                composer.end(false)
                text
            }
            14 -> {
                val composer = p1 as ComposerImpl
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    AppBarTitle_b6BnsTs(
                        stringResource(R.string.patriarchal_blessing, composer),
                        null, false, 0, 0, composer, 0, 30,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            15 -> {
                val composer = p1 as ComposerImpl
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Renders the text viewer content with the fixed sample text from
                    // PatriarchalBlessingUtil.
                    PatriarchalBlessingTextViewerContent(
                        PatriarchalBlessingUtil.SAMPLE_DATA_TEXT1,
                        null, composer, 0, 2,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            16 -> {
                val composer = p1 as ComposerImpl
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    Text_Nvy7gAk(
                        stringResource(R.string.playlist_add_prompt_title, composer), null, 0L, 0L,
                        null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            17 -> {
                // Like branch 1, p1 is ignored and only the id value is returned.
                val playlistItem = p2 as PlaylistItem
                playlistItem.id.value
            }
            18 -> groupedStringResource(p1 as ComposerImpl, -185511268, R.string.delete)
            19 -> groupedStringResource(p1 as ComposerImpl, -1649914340, R.string.remove)
            20 -> groupedStringResource(p1 as ComposerImpl, 179291997, R.string.cancel)
            21 -> {
                val composer = p1 as ComposerImpl
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // The image comes from DecodeUtils.getAdd(), and the add string is passed as
                    // the second argument.
                    Icon_ww6aTOc(
                        DecodeUtils.getAdd(), stringResource(R.string.add, composer),
                        null, 0L, composer, 0, 12,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // Branches 22 to 24 supply the texts read for deleting a playlist.
            22 -> groupedStringResource(p1 as ComposerImpl, 1325371624, R.string.delete_playlist_title)
            23 -> groupedStringResource(p1 as ComposerImpl, 1448275561, R.string.delete_playlist_message)
            24 -> groupedStringResource(p1 as ComposerImpl, 1694083435, R.string.playlist_delete)
            // Branches 25 to 27 cover failure and network messages, each in its own group.
            25 -> groupedStringResource(p1 as ComposerImpl, -1124320386, R.string.something_wrong_try_again_later)
            26 -> groupedStringResource(p1 as ComposerImpl, 73362124, R.string.network_unavailable)
            27 -> groupedStringResource(p1 as ComposerImpl, 65981803, R.string.network_required)
            28 -> groupedStringResource(p1 as ComposerImpl, -1449021451, R.string.playlist_share_title)
            else -> groupedStringResource(p1 as ComposerImpl, 48424660, R.string.playlist_share_description)
        }
    }

    // Reads a string resource inside its own replaceable group.
    private fun groupedStringResource(composer: ComposerImpl, key: Int, resId: Int): String {
        // Every call opens a group and closes it before returning, so callers get a String with
        // the composer's nesting unchanged.
        composer.startReplaceGroup(key)
        val text = stringResource(resId, composer)
        composer.end(false)
        return text
    }
}

/**
 * The same class under the names its callers use.
 */
typealias `MainViewModel$$ExternalSyntheticLambda27` = MainViewModelLambda27

typealias MainViewModelExternalSyntheticLambda27 = MainViewModelLambda27
