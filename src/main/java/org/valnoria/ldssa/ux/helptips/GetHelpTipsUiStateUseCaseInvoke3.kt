/*
 * Handles one click per invoke, picking a handler by classId and casting its untyped constructor
 * arguments only at that point, so a wrong argument type fails with ClassCastException when
 * clicked. Branch 0 logs an analytic event and then navigates to a help tip pager route for the
 * tapped collection. Any other classId launches a coroutine on navigate for the clicked history
 * id.
 */
package org.valnoria.ldssa.ux.helptips

import com.google.firebase.auth.internal.zzbv
import io.grpc.LoadBalancer.CreateSubchannelArgs.Builder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.valnoria.ldssa.analytics.Analytic.Tip.FeaturedBannerTapped
import org.valnoria.ldssa.model.domain.inlinevalue.HelpTipCollectionId
import org.valnoria.ldssa.model.domain.inlinevalue.HistoryId
import org.valnoria.ldssa.util.AnalyticsUtil
import org.valnoria.ldssa.ux.helptips.helptipspager.HelpTipPagerRoute
import org.valnoria.ldssa.ux.home.HomeScreenKtExternalSyntheticLambda4
import org.valnoria.ldssa.ux.locations.history.GetHistoryUiStateUseCaseOnHistoryItemClicked1
import org.valnoria.mobile.navigation.NavAction

/**
 * owner, navigate and locale are cast to different types in each branch.
 */
class GetHelpTipsUiStateUseCaseInvoke3(
    val owner: Any?,
    val navigate: Any?,
    val locale: Any?,
    val classId: Int,
) : (Any?) -> Any? {
    // classId 0: featured help tip banner tapped; otherwise: history item clicked
    override fun invoke(item: Any?): Any? {
        when (classId) {
            0 -> {
                val tipCollectionId = item as HelpTipCollectionId
                ((owner as Builder).customOptions as AnalyticsUtil).logAnalytic(FeaturedBannerTapped, null)
                val route = HelpTipPagerRoute.createRoute(locale as String, 0, tipCollectionId)
                (navigate as HelpViewModelExternalSyntheticLambda0).invoke(NavAction.Navigate(route))
            }

            else -> {
                // launch returns at once, so invoke does not wait for the history coroutine to
                // finish.
                val historyId = (item as HistoryId).value
                (navigate as CoroutineScope).launch(
                    block = GetHistoryUiStateUseCaseOnHistoryItemClicked1(owner as zzbv, historyId, locale as HomeScreenKtExternalSyntheticLambda4, null)
                )
            }
        }
        return Unit
    }
}
