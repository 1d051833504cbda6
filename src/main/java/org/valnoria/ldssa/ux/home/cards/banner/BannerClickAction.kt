/*
 * Runs, when invoked, the banner utility's click handling with a fixed locale, click info and
 * navigation callback, reaching the utility through the use case.
 */
package org.valnoria.ldssa.ux.home.cards.banner

import org.valnoria.ldssa.util.BannerUtil.BannerClickedInfo

public class BannerClickAction(
    private val useCase: GetBannerCardUiStateUseCase,
    private val locale: String,
    private val info: BannerClickedInfo,
    private val navigate: (Any) -> Unit,
) {
    public suspend operator fun invoke() {
        useCase.bannerUtil.onBannerClicked(locale, info, navigate)
    }
}
