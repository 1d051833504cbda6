package org.valnoria.ldssa.ux.home.cards.patriarchalblessing

import io.reactivex.Observable
import org.valnoria.ldssa.R

/**
 * The patriarchal blessing card's texts, read from the app's string resources each time one is
 * asked for, so a change of the app's language is picked up.
 */
internal object LocalizeStr {
    private fun str(resId: Int): String = Observable.application.getString(resId)

    val alertDialogTitleNetworkError: String get() = str(R.string.alert_dialog_title_network_error)
    val commonNetworkUnavailable: String get() = str(R.string.network_unavailable)
    val alertDialogTitleError: String get() = str(R.string.error)
    val commonRequestSent: String get() = str(R.string.common_request_sent)
    val commonPatriarchalBlessingRequested: String get() = str(R.string.common_patriarchal_blessing_requested)
    val commonErrorRequestingPatriarchalBlessing: String get() = str(R.string.common_error_requesting_patriarchal_blessing)
    val commonRequestPatriarchalBlessing: String get() = str(R.string.common_request_patriarchal_blessing)
    val commonHideMenuOption: String get() = str(R.string.hide_home_card)
}

internal val localizeStr = LocalizeStr
