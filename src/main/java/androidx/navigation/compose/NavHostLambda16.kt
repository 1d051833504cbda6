/*
 * Packs the captures of one of two composable calls into a single Function2, so the composer can
 * run the call again with a new composer. A secondary constructor stores the classId (0 for
 * NavHost, 1 for VerticalMonthsList) and ten captured values in the shared untyped fields. invoke
 * then casts those fields back by position before it makes the call. Because the primary
 * constructor is private, every instance comes from one of those two constructors, which keeps
 * each field's runtime type matched to the branch that reads it.
 */
package androidx.navigation.compose

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.DatePickerColors
import androidx.compose.material3.DatePickerFormatterImpl
import androidx.compose.material3.SelectableDates
import androidx.compose.material3.VerticalMonthsList
import androidx.compose.material3.internal.CalendarModel
import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import coil3.decode.DecodeUtils
import kotlin.ranges.IntRange

/**
 * Shared composable lambda: [classId] 0 calls NavHost, 1 calls VerticalMonthsList.
 * Each field holds the capture that the selected body expects at that position.
 */
class NavHostLambda16 private constructor(
    private val classId: Int,
    private val controllerOrListState: Any?,
    private val destinationOrStartDate: Any?,
    private val modifierOrEndDate: Any?,
    private val alignmentOrDateCallback: Any?,
    private val mapOrCalendarModel: Any?,
    private val enterTransitionOrCallback: (Any?) -> Any?,
    private val exitTransitionOrRange: Any?,
    private val popEnterOrFormatter: Any?,
    private val popExitOrSelectableDates: Any?,
    private val builderOrColors: Any?,
    private val changed: Int,
) : Function2<ComposerImpl, Int, Unit> {
    /**
     * Builds the VerticalMonthsList variant. The parameters are stored out of their declared
     * order: calendarModel goes to the sixth field, and callback goes to
     * enterTransitionOrCallback, the only field already typed as a one-argument function. invoke
     * puts them back in the callee's order.
     */
    constructor(
        lazyListState: LazyListState,
        startDate: Long?,
        endDate: Long?,
        dateCallback: (Any?, Any?) -> Any?,
        callback: (Any?) -> Any?,
        calendarModel: CalendarModel,
        intRange: IntRange,
        datePickerFormatterImpl: DatePickerFormatterImpl,
        selectableDates: SelectableDates,
        datePickerColors: DatePickerColors,
        changed: Int
    ) : this(
        1,
        lazyListState,
        startDate,
        endDate,
        dateCallback,
        calendarModel,
        callback,
        intRange,
        datePickerFormatterImpl,
        selectableDates,
        datePickerColors,
        changed
    )
    /**
     * Builds the NavHost variant, with each argument landing in the field at the same position;
     * destination stays untyped because NavHost receives it as Any?.
     */
    constructor(
        navHostController: NavHostController,
        destination: Any?,
        modifier: Modifier,
        alignment: Alignment,
        map: Map<*, *>,
        enterTransition: (Any?) -> Any?,
        exitTransition: (Any?) -> Any?,
        popEnterTransition: (Any?) -> Any?,
        popExitTransition: (Any?) -> Any?,
        builder: (Any?) -> Any?,
        changed: Int
    ) : this(0,
        navHostController,
        destination,
        modifier,
        alignment,
        map,
        enterTransition,
        exitTransition,
        popEnterTransition,
        popExitTransition,
        builder,
        changed
    )

    /**
     * Runs the selected composable with the given composer, using the changed flags captured at
     * construction with the lowest bit set and passed through updateChangedFlags.
     */
    override fun invoke(composer: ComposerImpl, i: Int) {
        when (classId) {
            0 -> {
                // These casts hold because classId 0 is set only by the NavHost constructor; a
                // mismatched field would throw ClassCastException here.
                val navHostController = controllerOrListState as NavHostController
                val modifier = modifierOrEndDate as Modifier
                val alignment = alignmentOrDateCallback as Alignment
                val map = mapOrCalendarModel as Map<*, *>
                val exitTransition = exitTransitionOrRange as (Any?) -> Any?
                val popEnterTransition = popEnterOrFormatter as (Any?) -> Any?
                val popExitTransition = popExitOrSelectableDates as (Any?) -> Any?
                val builder = builderOrColors as (Any?) -> Any?
                DecodeUtils.NavHost(
                    navHostController, destinationOrStartDate, modifier, alignment, map, enterTransitionOrCallback, exitTransition, popEnterTransition, popExitTransition, builder, composer, AnchoredGroupPath.updateChangedFlags(changed or 1)
                )
            }

            else -> {
                // Any classId other than 0 lands here, and the only other value ever stored is 1,
                // from the VerticalMonthsList constructor.
                val lazyListState = controllerOrListState as LazyListState
                // The Long? casts accept null, so a missing start or end date passes through as
                // null.
                val startDate = destinationOrStartDate as Long?
                val endDate = modifierOrEndDate as Long?
                val dateCallback = alignmentOrDateCallback as (Any?, Any?) -> Any?
                val calendarModel = mapOrCalendarModel as CalendarModel
                val intRange = exitTransitionOrRange as IntRange
                val datePickerFormatterImpl = popEnterOrFormatter as DatePickerFormatterImpl
                val selectableDates = popExitOrSelectableDates as SelectableDates
                val datePickerColors = builderOrColors as DatePickerColors
                // enterTransitionOrCallback is passed between dateCallback and calendarModel,
                // which restores the parameter order the constructor took.
                VerticalMonthsList(
                    lazyListState, startDate, endDate, dateCallback, enterTransitionOrCallback, calendarModel, intRange, datePickerFormatterImpl, selectableDates, datePickerColors, composer, AnchoredGroupPath.updateChangedFlags(changed or 1)
                )
            }
        }
    }
}
