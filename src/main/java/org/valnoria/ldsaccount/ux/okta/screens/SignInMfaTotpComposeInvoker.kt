/*
 * Stores up to eight captured arguments plus a changed mask, and re-invokes the matching
 * composable when the composer calls it back. The eight fields are storage slots, not argument
 * positions. Each secondary constructor scatters its parameters into them, and the matching when
 * branch reads them back in the callee's own argument order. Ids 1, 2 and 4 have no secondary
 * constructor, so they must be built through the primary one with the slots filled to fit their
 * branch.
 */
package org.valnoria.ldsaccount.ux.okta.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.NavigationBarItemColors
import androidx.compose.material3.adaptive.layout.MutableThreePaneScaffoldState
import androidx.compose.material3.adaptive.layout.PaneExpansionState
import androidx.compose.material3.adaptive.layout.PaneScaffoldDirective
import androidx.compose.material3.adaptive.layout.ThreePaneScaffold
import androidx.compose.material3.adaptive.layout.ThreePaneScaffoldHorizontalOrder
import androidx.compose.material3.adaptive.layout.ThreePaneScaffoldValue
import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.layer.GraphicsLayer
import androidx.compose.ui.graphics.vector.ImageVector
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldsaccount.okta.dto.type.OktaAuthNFactorType
import org.valnoria.ldssa.model.repository.ImageOfTheWeekUiData
import org.valnoria.ldssa.shared.model.domain.type.color.ChurchColorsType
import org.valnoria.ldssa.shared.model.domain.type.imageoftheweek.ImageOfTheWeekFontSizeType
import org.valnoria.ldssa.shared.model.domain.type.imageoftheweek.ImageOfTheWeekLayoutType
import org.valnoria.ldssa.shared.model.domain.type.imageoftheweek.ImageOfTheWeekQuotePositionType
import org.valnoria.ldssa.util.ScrollPosition
import org.valnoria.ldssa.ux.imageoftheweek.shareimage.OverlayContent
import org.valnoria.media.ui.compose.AppBottomNavigationItem
import kotlin.CustomCollectionsCatalogDirectory

// Recomposes one of several composables; classId selects which one and how the captured values are read.
@Suppress("UNCHECKED_CAST")
class SignInMfaTotpComposeInvoker(
    val first: Any?,
    val sixth: Any?,
    val seventh: Any?,
    val second: Any?,
    val fourth: Any?,
    val fifth: Any?,
    val third: Any?,
    val eighth: Any?,
    val changed: Int,
    val classId: Int
): (ComposerImpl, Int) -> Unit {

    /**
     * Builds id 5, which falls to the else branch. For example, otherIcon goes to second,
     * onItemClick to third and colors to eighth, so AppBottomNavigationItem receives them in the
     * same order as this constructor's parameters.
     */
    constructor(
        rowScope: RowScope,
        currentItem: Enum<*>,
        icon: ImageVector,
        otherIcon: ImageVector,
        item: Enum<*>,
        count: Int?,
        colors: NavigationBarItemColors,
        onItemClick: Function1<*, *>,
        changed: Int
    ) : this(rowScope, currentItem, icon, otherIcon, item, count, onItemClick, colors, changed, 5)

    /**
     * Builds id 0 for SigninMfaTotpContent. The state flows go to first, sixth and seventh, the
     * four callbacks go to second through fifth, and factorType goes to eighth; branch 0 reads
     * them back in this parameter order.
     */
    constructor(
        uiState: StateFlow<*>,
        onBackClick: () -> Unit,
        onNextClick: (String) -> Unit,
        onUseRecoveryCodeClick: () -> Unit,
        onUseAnotherFactorClick: () -> Unit,
        code: StateFlow<*>,
        countdownState: StateFlow<*>,
        factorType: OktaAuthNFactorType,
        changed: Int
    ) : this(
        uiState,
        code,
        countdownState,
        onBackClick,
        onUseRecoveryCodeClick,
        onUseAnotherFactorClick,
        onNextClick,
        factorType,
        changed,
        0
    )

    /**
     * Builds id 3 for CustomCollectionsCatalogDirectory. The no-argument action is stored in
     * second, so branch 3 passes it last even though other branches read second early.
     */
    constructor(
        stateFlow: StateFlow<*>,
        otherStateFlow: StateFlow<*>,
        items: List<*>,
        firstAction: Function2<*, *, *>,
        secondAction: Function2<*, *, *>,
        scrollPosition: ScrollPosition,
        thirdAction: Function2<*, *, *>,
        action: () -> Unit,
        changed: Int
    ) : this(
        stateFlow,
        otherStateFlow,
        items,
        action,
        firstAction,
        secondAction,
        scrollPosition,
        thirdAction,
        changed,
        3
    )

    /**
     * The flags argument is ignored. Every branch passes the stored changed mask with its lowest
     * bit set to updateChangedFlags, so a mask of 6 is handed over as 7.
     */
    override fun invoke(
        composer: ComposerImpl,
        flags: Int
    ) {
        // Casts are checked only against raw types. A classId that does not match how the slots
        // were filled fails with ClassCastException here, when the lambda is invoked, not when the
        // object is built.
        when (classId) {
            0 -> SigninMfaTotpContent(
                first as StateFlow<Nothing>,
                second as () -> Unit,
                third as (String) -> Unit,
                fourth as () -> Unit,
                fifth as () -> Unit,
                sixth as StateFlow<Nothing>,
                seventh as StateFlow<Nothing>,
                eighth as OktaAuthNFactorType,
                composer,
                AnchoredGroupPath.updateChangedFlags(changed or 0x1)
            )
            // Ids 1 and 2 differ only in the seventh slot: a ThreePaneScaffoldValue selects this
            // overload, and a MutableThreePaneScaffoldState selects the next one.
            1 -> ThreePaneScaffold(
                first as Modifier,
                sixth as PaneScaffoldDirective,
                seventh as ThreePaneScaffoldValue,
                second as ThreePaneScaffoldHorizontalOrder,
                fourth as ComposableLambdaImpl,
                fifth as PaneExpansionState,
                third as Function4<Any?, Any?, Any?, Any?, Unit>,
                eighth as ComposableLambdaImpl,
                composer,
                AnchoredGroupPath.updateChangedFlags(changed or 0x1)
            )
            2 -> ThreePaneScaffold(
                first as Modifier,
                sixth as PaneScaffoldDirective,
                seventh as MutableThreePaneScaffoldState,
                second as ThreePaneScaffoldHorizontalOrder,
                fourth as ComposableLambdaImpl,
                fifth as PaneExpansionState,
                third as Function4<Any?, Any?, Any?, Any?, Unit>,
                eighth as ComposableLambdaImpl,
                composer,
                AnchoredGroupPath.updateChangedFlags(changed or 0x1)
            )
            3 -> CustomCollectionsCatalogDirectory(
                first as StateFlow<Nothing>,
                sixth as StateFlow<Nothing>,
                seventh as List<Nothing>,
                fourth as (Any?, Any?) -> Unit,
                fifth as (Any?, Any?) -> Unit,
                third as ScrollPosition,
                eighth as (Any?, Any?) -> Unit,
                second as () -> Unit,
                composer,
                AnchoredGroupPath.updateChangedFlags(changed or 0x1)
            )
            // Any id other than 0 to 4, not only 5, falls through to the AppBottomNavigationItem
            // branch after this one.
            4 -> OverlayContent(
                first as GraphicsLayer,
                sixth as ImageOfTheWeekUiData,
                seventh as ImageOfTheWeekLayoutType,
                second as ImageOfTheWeekQuotePositionType,
                fourth as ChurchColorsType,
                fifth as ChurchColorsType,
                third as ImageOfTheWeekFontSizeType,
                eighth as Modifier,
                composer,
                AnchoredGroupPath.updateChangedFlags(changed or 0x1)
            )
            else -> AppBottomNavigationItem(
                first as RowScope,
                sixth as Enum<*>,
                seventh as ImageVector,
                second as ImageVector,
                fourth as Enum<*>,
                fifth as Int?,
                eighth as NavigationBarItemColors,
                third as (Any?) -> Unit,
                composer,
                AnchoredGroupPath.updateChangedFlags(changed or 0x1)
            )
        }
    }
}
