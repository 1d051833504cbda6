/*
 * Turns a button press into a BannerClickInfo for the captured banner and hands it to $onClick.
 * $classId picks the button: 0 and 2 report BUTTON1, while 1 and every other value report BUTTON2.
 * A banner with a null position is reported as position 0.
 */
package org.valnoria.ldssa.ux.home.cards.banner

import org.valnoria.ldssa.shared.model.domain.banner.Banner
import org.valnoria.ldssa.util.BannerButtonPositionType
import org.valnoria.ldssa.util.BannerUtil.BannerClickInfo

class BannerCardLambda17(
    @JvmField val `$onClick`: (BannerClickInfo) -> Unit,
    @JvmField val `$banner`: Banner,
    @JvmField val `$classId`: Int,
) : Function0<Unit> {
    override fun invoke() {
        when (`$classId`) {
            0 -> {
                `$onClick`(
                    BannerClickInfo(
                        `$banner`,
                        `$banner`.position ?: 0,
                        BannerButtonPositionType.BUTTON1,
                    ),
                )
            }
            // Same call as class 0 but reported as the second button.
            1 -> {
                `$onClick`(
                    BannerClickInfo(
                        `$banner`,
                        `$banner`.position ?: 0,
                        BannerButtonPositionType.BUTTON2,
                    ),
                )
            }
            2 -> {
                `$onClick`(
                    BannerClickInfo(
                        `$banner`,
                        `$banner`.position ?: 0,
                        BannerButtonPositionType.BUTTON1,
                    ),
                )
            }
            else -> {
                // Any value outside 0 to 2, for example 3 or -1, falls here and is reported as
                // BUTTON2.
                `$onClick`(
                    BannerClickInfo(
                        `$banner`,
                        `$banner`.position ?: 0,
                        BannerButtonPositionType.BUTTON2,
                    ),
                )
            }
        }
    }
}
