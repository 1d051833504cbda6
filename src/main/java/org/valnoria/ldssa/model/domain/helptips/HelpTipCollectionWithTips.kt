/*
 * Pairs a help tip collection with its list of tips.
 */
package org.valnoria.ldssa.model.domain.helptips

data class HelpTipCollectionWithTips(
    val helpTipCollection: HelpTipCollection,
    val tips: List<HelpTip>
)
