/*
 * Wraps an upstream flow so that each value passes through a mapping collector, chosen by classId,
 * before it reaches the downstream collector. Nothing is collected until collect is called, and
 * each call collects upstream anew with a fresh wrapper. classId 1 to 10 select
 * SearchViewModelMapCollector variants. Every other value selects a
 * DevOtherSettingsViewModelMapCollector variant.
 */
package org.valnoria.ldssa.ux.settings.dev

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import org.valnoria.ldssa.ux.search.SearchViewModelMapCollector

/**
 * Because upstream is typed Flow<*>, the wrapping collectors receive untyped values and emit Any?
 * downstream.
 */
class MappedFlow(
    private val upstream: Flow<*>,
    private val classId: Int
) : Flow<Any?> {
    // classId picks which mapping collector wraps the downstream collector
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // For classId 1 to 10, the Search variant is classId plus 19; for example, classId 5 uses
        // variant 24. For classId 11 to 19, the DevOtherSettings variant is classId minus 10.
        when (classId) {
            0 -> upstream.collect(DevOtherSettingsViewModelMapCollector(collector, 0))
            1 -> upstream.collect(SearchViewModelMapCollector(collector, 20))
            2 -> upstream.collect(SearchViewModelMapCollector(collector, 21))
            3 -> upstream.collect(SearchViewModelMapCollector(collector, 22))
            4 -> upstream.collect(SearchViewModelMapCollector(collector, 23))
            5 -> upstream.collect(SearchViewModelMapCollector(collector, 24))
            6 -> upstream.collect(SearchViewModelMapCollector(collector, 25))
            7 -> upstream.collect(SearchViewModelMapCollector(collector, 26))
            8 -> upstream.collect(SearchViewModelMapCollector(collector, 27))
            9 -> upstream.collect(SearchViewModelMapCollector(collector, 28))
            10 -> upstream.collect(SearchViewModelMapCollector(collector, 29))
            11 -> upstream.collect(DevOtherSettingsViewModelMapCollector(collector, 1))
            12 -> upstream.collect(DevOtherSettingsViewModelMapCollector(collector, 2))
            13 -> upstream.collect(DevOtherSettingsViewModelMapCollector(collector, 3))
            14 -> upstream.collect(DevOtherSettingsViewModelMapCollector(collector, 4))
            15 -> upstream.collect(DevOtherSettingsViewModelMapCollector(collector, 5))
            16 -> upstream.collect(DevOtherSettingsViewModelMapCollector(collector, 6))
            17 -> upstream.collect(DevOtherSettingsViewModelMapCollector(collector, 7))
            18 -> upstream.collect(DevOtherSettingsViewModelMapCollector(collector, 8))
            19 -> upstream.collect(DevOtherSettingsViewModelMapCollector(collector, 9))
            // From classId 20 onward, the DevOtherSettings variants no longer follow classId: 20
            // maps to 11 and 24 to 17, and variants 10, 12 and 13 are not used by this flow.
            20 -> upstream.collect(DevOtherSettingsViewModelMapCollector(collector, 11))
            21 -> upstream.collect(DevOtherSettingsViewModelMapCollector(collector, 14))
            22 -> upstream.collect(DevOtherSettingsViewModelMapCollector(collector, 15))
            23 -> upstream.collect(DevOtherSettingsViewModelMapCollector(collector, 16))
            24 -> upstream.collect(DevOtherSettingsViewModelMapCollector(collector, 17))
            25 -> upstream.collect(DevOtherSettingsViewModelMapCollector(collector, 19))
            26 -> upstream.collect(DevOtherSettingsViewModelMapCollector(collector, 20))
            // classId 26 and 27 take variants 20 and 18, out of ascending order. Any classId above
            // 28, or a negative one, falls to variant 22.
            27 -> upstream.collect(DevOtherSettingsViewModelMapCollector(collector, 18))
            28 -> upstream.collect(DevOtherSettingsViewModelMapCollector(collector, 21))
            else -> upstream.collect(DevOtherSettingsViewModelMapCollector(collector, 22))
        }
    }
}
