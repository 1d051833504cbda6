/*
 * Holds the arguments of one composable call and makes that call with them when invoked with a
 * composer. classId picks one of seven composables: a tip row, banner text and buttons, share
 * image content, a compact tab row, player info, an about scaffold, or a clickable setting. The
 * four object fields carry the call's arguments in an order that differs per branch, and the two
 * Int fields carry flags. Every branch ORs 1 into its changed flags and passes them through
 * updateChangedFlags before the call.
 */
package org.valnoria.ldssa.ux.helptips

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import org.valdaza.mobile.commons.data.ImageAssetId
import org.valnoria.ldssa.shared.model.domain.banner.Banner
import org.valnoria.ldssa.shared.model.domain.type.imageoftheweek.ImageOfTheWeekLayoutType
import org.valnoria.ldssa.ux.home.cards.banner.BannerCardKt
import org.valnoria.ldssa.ux.home.cards.banner.UiDataForBanner
import org.valnoria.ldssa.ux.imageoftheweek.shareimage.ShareImageScreenKt
import org.valnoria.media.data.MediaLibraryPlayerStyleType
import org.valnoria.media.ux.mediaplayer.AnchoredMediaPlayerUiState
import org.valnoria.media.ux.mediaplayer.PlayerFullKt
import org.valnoria.mobile.about.ui.compose.AboutScaffoldKt
import org.valnoria.mobile.ui.compose.material3.setting.Setting

class HelpTipsScreenLambda2 : (Any?, Any?) -> Unit {
    /**
     * Selects the branch in invoke. The typed constructors fix it at 0, 1 or 3, and the two
     * general constructors take it as a parameter.
     */
    @JvmField
    val classId: Int
    /**
     * first through fourth have no fixed meaning. For example, second is an ImageAssetId in
     * branches 0 and 2 but a Modifier in branch 4, so each value must sit in the field its branch
     * casts.
     */
    @JvmField
    val second: Any?
    @JvmField
    val first: Any?
    @JvmField
    val third: Any?
    @JvmField
    val fourth: Any?
    @JvmField
    val firstInt: Int
    /**
     * firstInt is the changed-flags value in branches 0, 2, 4, 5 and else, and secondInt is then
     * passed last. In branches 1 and 3 the roles swap: secondInt is the changed flags and firstInt
     * is a plain Int argument.
     */
    @JvmField
    val secondInt: Int

    /**
     * General constructor for branches with no typed constructor, such as 2, 4, 5 and else. A
     * wrong field order shows up only as a failed cast inside invoke.
     */
    constructor(second: Any?, first: Any?, third: Any?, fourth: Any?, firstInt: Int, secondInt: Int, classId: Int) {
        this.classId = classId
        this.second = second
        this.first = first
        this.third = third
        this.fourth = fourth
        this.firstInt = firstInt
        this.secondInt = secondInt
    }

    /**
     * Like the general constructor, but it requires fourth to be a Function0, which branches 4, 5
     * and else cast it to.
     */
    constructor(first: Any?, fourth: Function0<*>, second: Any?, third: Any?, firstInt: Int, secondInt: Int, classId: Int) {
        this.classId = classId
        this.first = first
        this.fourth = fourth
        this.second = second
        this.third = third
        this.firstInt = firstInt
        this.secondInt = secondInt
    }

    /**
     * Fixes classId 0, and its parameters follow the order of the TipRowItem call.
     */
    constructor(text: String, imageAssetId: ImageAssetId, paddingValues: PaddingValues, onClick: Function0<*>, changed: Int, defaults: Int) {
        this.classId = 0
        this.first = text
        this.second = imageAssetId
        this.third = paddingValues
        this.fourth = onClick
        this.firstInt = changed
        this.secondInt = defaults
    }

    /**
     * Fixes classId 1. The incoming changed value goes to secondInt, because branch 1 reads its
     * changed flags from there.
     */
    constructor(banner: Banner, uiDataForBanner: UiDataForBanner, modifier: Modifier, firstInt: Int, content: ComposableLambdaImpl, changed: Int) {
        this.classId = 1
        this.first = banner
        this.second = uiDataForBanner
        this.third = modifier
        this.firstInt = firstInt
        this.fourth = content
        this.secondInt = changed
    }

    /**
     * Fixes classId 3. second holds the callback and third the list, matching the casts in branch
     * 3.
     */
    constructor(styleType: MediaLibraryPlayerStyleType, firstInt: Int, callback: Function1<*, *>, items: List<*>, action: Function0<*>, changed: Int) {
        this.classId = 3
        this.first = styleType
        this.firstInt = firstInt
        this.second = callback
        this.third = items
        this.fourth = action
        this.secondInt = changed
    }

    /**
     * p1 must be a ComposerImpl; p2 is not read by any branch.
     */
    override fun invoke(p1: Any?, p2: Any?) {
        when (classId) {
            0 -> {
                val text = first as String
                val imageAssetId = second as ImageAssetId
                val paddingValues = third as PaddingValues
                val onClick = fourth as Function0<*>
                val composer = p1 as ComposerImpl
                HelpTipsScreenKt.TipRowItem(text, imageAssetId, paddingValues, onClick, composer,
                    AnchoredGroupPath.updateChangedFlags(firstInt or 1), secondInt)
            }
            1 -> {
                val banner = first as Banner
                val uiDataForBanner = second as UiDataForBanner
                val modifier = third as Modifier
                val content = fourth as ComposableLambdaImpl
                val composer = p1 as ComposerImpl
                // The changed flags come from secondInt here, the reverse of branch 0, and
                // firstInt is passed as an ordinary argument.
                val updateChangedFlags = AnchoredGroupPath.updateChangedFlags(secondInt or 1)
                BannerCardKt.BannerTextAndButtons(banner, uiDataForBanner, modifier, firstInt, content, composer, updateChangedFlags)
            }
            2 -> {
                val imageAssetId = second as ImageAssetId
                val layoutType = first as ImageOfTheWeekLayoutType
                val modifier = third as Modifier
                val contentScale = fourth as ContentScale
                val composer = p1 as ComposerImpl
                ShareImageScreenKt.ImageContent(imageAssetId, layoutType, modifier, contentScale, composer,
                    AnchoredGroupPath.updateChangedFlags(firstInt or 1), secondInt)
            }
            3 -> {
                val styleType = first as MediaLibraryPlayerStyleType
                val callback = second as Function1<*, *>
                val items = third as List<*>
                val action = fourth as Function0<*>
                val composer = p1 as ComposerImpl
                val updateChangedFlags = AnchoredGroupPath.updateChangedFlags(secondInt or 1)
                PlayerFullKt.CompactTabRow(styleType, firstInt, callback, items, action, composer, updateChangedFlags)
            }
            4 -> {
                val uiState = first as AnchoredMediaPlayerUiState
                val action = fourth as Function0<*>
                val modifier = second as Modifier
                val horizontalAlignment = third as Alignment.Horizontal
                val composer = p1 as ComposerImpl
                PlayerFullKt.PlayerInfo(uiState, action, modifier, horizontalAlignment, composer,
                    AnchoredGroupPath.updateChangedFlags(firstInt or 1), secondInt)
            }
            5 -> {
                val title = first as String
                val action = fourth as Function0<*>
                val actions = second as Function3<*, *, *, *>
                val content = third as ComposableLambdaImpl
                val composer = p1 as ComposerImpl
                AboutScaffoldKt.AboutScaffold(title, action, actions, content, composer,
                    AnchoredGroupPath.updateChangedFlags(firstInt or 1), secondInt)
            }
            else -> {
                val setting = second as Setting
                val text = first as String
                val secondaryText = third as String
                val onClick = fourth as Function0<*>
                val composer = p1 as ComposerImpl
                // The Setting in second is the receiver, so Clickable is called as its member
                // rather than as a top-level function.
                setting.Clickable(text, secondaryText, onClick, composer, AnchoredGroupPath.updateChangedFlags(firstInt or 1), secondInt)
            }
        }
    }
}
