package org.valnoria.ldssa.ui.widget

import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import `j$`.time.OffsetDateTime
import kotlin.UnsignedKt
import org.valnoria.ldssa.util.BannerUtil
import org.valnoria.mobile.ui.compose.material3.displayoptions.type.ContentTextSizeType
import org.valnoria.mobile.ui.compose.material3.displayoptions.type.FontStyleType
import org.tukaani.xz.common.DecoderUtil

// Restart lambda shared by Banner (classId 0) and DisplayOptionsFontStyleControls (classId 1);
// the fields are slots whose meaning depends on classId
class BannerComposableLambda private constructor(
    val `$classId`: Int,
    val locale: Any,
    val banner: Any,
    val index: Int,
    val onClicked: Function1<*, *>,
    val onAccessibilityNextAction: Function0<*>,
    val onAccessibilityPreviousAction: Function0<*>,
    val clock: Any,
    val changed: Int,
) : Function2<ComposerImpl?, Int, Unit> {

    constructor(
        locale: String,
        banner: BannerUtil.Banner,
        index: Int,
        onClicked: Function1<*, *>,
        onAccessibilityNextAction: Function0<*>,
        onAccessibilityPreviousAction: Function0<*>,
        clock: OffsetDateTime,
        `$changed`: Int,
    ) : this(
        0,
        locale,
        banner,
        index,
        onClicked,
        onAccessibilityNextAction,
        onAccessibilityPreviousAction,
        clock,
        `$changed`,
    )

    constructor(
        currentFont: FontStyleType,
        modifier: Modifier,
        textSize: ContentTextSizeType,
        onClicked: Function1<*, *>,
        onAccessibilityNextAction: Function0<*>,
        onAccessibilityPreviousAction: Function0<*>,
        `$changed`: Int,
        `$default`: Int,
    ) : this(
        1,
        currentFont,
        modifier,
        `$changed`,
        onClicked,
        onAccessibilityNextAction,
        onAccessibilityPreviousAction,
        textSize,
        `$default`,
    )

    override operator fun invoke(`$composer`: ComposerImpl?, `$changed`: Int) {
        when (`$classId`) {
            0 -> {
                val updateChangedFlags = AnchoredGroupPath.updateChangedFlags(changed or 1)
                UnsignedKt.Banner_CYZDHCY(
                    locale as String,
                    banner as BannerUtil.Banner,
                    index,
                    onClicked,
                    onAccessibilityNextAction,
                    onAccessibilityPreviousAction,
                    clock as OffsetDateTime,
                    `$composer`,
                    updateChangedFlags,
                )
            }
            else -> {
                val updateChangedFlags = AnchoredGroupPath.updateChangedFlags(index or 1)
                DecoderUtil.DisplayOptionsFontStyleControls(
                    locale as FontStyleType,
                    banner as Modifier,
                    clock as ContentTextSizeType,
                    onClicked,
                    onAccessibilityNextAction,
                    onAccessibilityPreviousAction,
                    `$composer`,
                    updateChangedFlags,
                    changed,
                )
            }
        }
    }
}
