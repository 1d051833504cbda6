/*
 * Re-invokes one of several composable functions with a stored tip list, item callback and changed
 * flag, as a two-argument function that a composer can call again. The generic invoke casts its
 * arguments to a Composer and an Int and hands them to the typed invoke, which branches on
 * classId. Three constructors fill the same four fields: two fix classId at 6 or 0, and the third
 * takes it as an argument. Every branch except 6 forwards changed through
 * EffectsKt.updateChangedFlags with its lowest bit set, while branch 6 may return early instead of
 * calling its target.
 */
package org.valnoria.ldssa.ux.help

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.EffectsKt
import coil.util._Logs
import kotlin.ResultKt
import kotlin.TuplesKt
import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import org.jsoup.Jsoup
import org.jsoup.helper.Validate
import retrofit2.Utils

/**
 * Shared composable lambda that re-invokes a list composable with [overviewTips] and
 * [onOverviewItemClick]; [classId] selects the composable.
 */
class HelpScreenOverviewsSectionComposable : Lambda<Any?>, Function2<Any?, Any?, Any?> {
    /**
     * Chooses the target in the typed invoke: values 0 to 6 each name a branch, and any other
     * value falls to _Logs.TipSearchResultList.
     */
    @JvmField val classId: Int
    @JvmField val overviewTips: List<Any?>
    @JvmField val onOverviewItemClick: Function1<Any?, Any?>
    /**
     * Flag bits captured when the lambda was built; the typed invoke passes these on rather than
     * the flags it is called with, which are read only by the skip test in branch 6.
     */
    @JvmField val changed: Int

    constructor(changed: Int, overviewTips: List<Any?>, onOverviewItemClick: Function1<Any?, Any?>, classId: Int) : super(2) {
        this.classId = classId
        this.overviewTips = overviewTips
        this.onOverviewItemClick = onOverviewItemClick
        this.changed = changed
    }

    /**
     * Fixes classId at 6, so this instance takes the skip-checking path in invoke.
     */
    constructor(overviewTips: List<Any?>, changed: Int, onOverviewItemClick: Function1<Any?, Any?>) : super(2) {
        this.classId = 6
        this.overviewTips = overviewTips
        this.changed = changed
        this.onOverviewItemClick = onOverviewItemClick
    }

    /**
     * Fixes classId at 0, so invoke calls Utils.OverviewsSection.
     */
    constructor(onOverviewItemClick: Function1<Any?, Any?>, overviewTips: List<Any?>, changed: Int) : super(2) {
        this.classId = 0
        this.onOverviewItemClick = onOverviewItemClick
        this.overviewTips = overviewTips
        this.changed = changed
    }

    /**
     * A composer that is not a Composer, or flags that are not a Number, throw ClassCastException
     * here, and the result is always Unit.
     */
    override fun invoke(composer: Any?, flags: Any?): Any? {
        invoke(composer as Composer, (flags as Number).toInt())
        return Unit
    }

    fun invoke(composer: Composer, flags: Int) {
        when (classId) {
            // Bit 0 is set before updateChangedFlags, so a changed of 6 becomes 7. This and every
            // later branch except 6 do the same.
            0 -> Utils.OverviewsSection(EffectsKt.updateChangedFlags(changed or 1), composer, overviewTips, onOverviewItemClick)
            1 -> Jsoup.`_access$WorkManagerStatusContent`(EffectsKt.updateChangedFlags(changed or 1), composer, overviewTips, onOverviewItemClick)
            2 -> Jsoup.FolderChipColumn(EffectsKt.updateChangedFlags(changed or 1), composer, overviewTips, onOverviewItemClick)
            3 -> Jsoup.TagChipFlowRow(EffectsKt.updateChangedFlags(changed or 1), composer, overviewTips, onOverviewItemClick)
            4 -> ResultKt.CatalogBrowserComposeCatalogGrid(EffectsKt.updateChangedFlags(changed or 1), composer, overviewTips, onOverviewItemClick)
            5 -> TuplesKt.CatalogBrowserComposeCatalogList(EffectsKt.updateChangedFlags(changed or 1), composer, overviewTips, onOverviewItemClick)
            6 -> {
                // Skip recomposition when nothing changed
                if ((flags and 0xb) == 2) {
                    val impl = composer as ComposerImpl
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                // Passes changed unmodified together with the constant 8, unlike the other
                // branches.
                Validate.`_access$ContentMusicTabs`(changed, 8, composer, overviewTips, onOverviewItemClick)
            }
            else -> _Logs.TipSearchResultList(EffectsKt.updateChangedFlags(changed or 1), composer, overviewTips, onOverviewItemClick)
        }
    }
}
