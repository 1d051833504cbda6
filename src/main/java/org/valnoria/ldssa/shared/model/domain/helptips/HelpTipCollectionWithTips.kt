/*
 * Pairs a collection summary with its list of tips.
 */
package org.valnoria.ldssa.shared.model.domain.helptips

data class HelpTipCollectionWithTips(
    val helpTipCollection: HelpTipCollection,
    val tips: List<HelpTip>,
)
