/*
 * Invokes the stored click callback with a BannerClickedInfo built from the banner and its index,
 * but only while enabled is true.
 */
package org.valnoria.ldssa.ui.widget

import org.valnoria.ldssa.util.BannerUtil

class BannerClickLambda(
    val `$enabled`: Boolean,
    val `$onClicked`: Function1<BannerUtil.BannerClickedInfo, Unit>,
    val `$banner`: BannerUtil.Banner,
    val `$index`: Int,
) : Function0<Unit> {

    override operator fun invoke() {
        if (`$enabled`) {
            `$onClicked`.invoke(BannerUtil.BannerClickedInfo(`$banner`, `$index`))
        }
    }
}
