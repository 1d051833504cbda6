/*
 * Limits the card state to two cases: full card info, or only a non-null item title.
 */
package org.valnoria.ldssa.ux.home.cards.comefollowme

sealed class ComeFollowMeCardInfoUiModel {
    data class ComeFollowMeCard(val comeFollowMeCardInfo: ComeFollowMeCardInfo) : ComeFollowMeCardInfoUiModel()
    data class NotAvailable(val itemTitle: String) : ComeFollowMeCardInfoUiModel()
}
