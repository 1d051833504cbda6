/*
 * Supplies one of two button-area bodies for a banner, picked by $classId. Class 0 shows
 * ButtonFlowRow for the banner; any other value shows Button1 and, only when uiData.showButton2 is
 * true, Button2.
 */
package org.valnoria.ldssa.ux.home.cards.banner

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import org.valnoria.ldssa.shared.model.domain.banner.Banner
import org.valnoria.ldssa.util.BannerUtil.BannerClickInfo

/**
 * The scope argument is never read; only the captured banner, uiData and click handler are used.
 */
class BannerCardLambda16(
    @JvmField val `$banner`: Banner,
    @JvmField val `$uiData`: UiDataForBanner,
    @JvmField val `$onClick`: (BannerClickInfo) -> Unit,
    @JvmField val `$classId`: Int,
) : Function3<Any, Composer?, Int, Unit> {
    // 0: content of BannerTextAndButtons (column scope), else: content of the button FlowRow
    override fun invoke(scope: Any, composer: Composer?, `$changed`: Int) {
        val impl = composer as ComposerImpl
        when (`$classId`) {
            0 -> {
                // Skips when the flags equal 0x10, meaning inputs are unchanged and the run is not
                // forced.
                if (impl.shouldExecute(`$changed` and 0x11 != 0x10, `$changed` and 0x1)) {
                    BannerCardKt.ButtonFlowRow(`$banner`, `$uiData`, null, `$onClick`, impl, 0, 4)
                } else {
                    impl.skipToGroupEnd()
                }
            }
            else -> {
                if (impl.shouldExecute(`$changed` and 0x11 != 0x10, `$changed` and 0x1)) {
                    BannerCardKt.Button1(`$banner`, `$uiData`, `$onClick`, impl, 0)
                    // Button2 sits in its own replace group with a different key from the empty
                    // branch, so toggling showButton2 replaces that group instead of reusing its
                    // slots.
                    if (`$uiData`.showButton2) {
                        impl.startReplaceGroup(1778165786)
                        BannerCardKt.Button2(`$banner`, `$onClick`, impl, 0)
                    } else {
                        impl.startReplaceGroup(1749403211)
                    }
                    impl.end(false)
                } else {
                    impl.skipToGroupEnd()
                }
            }
        }
    }
}
