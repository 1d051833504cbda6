/*
 * A function object whose classId picks one of several jobs on the shared list: reading rows from
 * a SQLite statement into it (0 and 4), placing pages or placeables in a Compose placement scope
 * (1, 2, 3), binding it as statement arguments (5), or adding one lazy-list item per entry (any
 * other id). The type of the argument depends on classId, and a mismatch fails at the cast. Every
 * branch returns Unit.
 */
package org.dbtools.room.ext

import androidx.compose.foundation.internal.throwIllegalArgumentException
import androidx.compose.foundation.pager.MeasuredPage
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.autofill.PopulateViewStructureAndroidKtPopulate5
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.Placeable.PlacementScope
import androidx.compose.ui.layout.RootMeasurePolicyMeasure3
import androidx.compose.ui.unit.IntOffset
import androidx.glance.appwidget.lazy.LazyListScopeImpl
import androidx.glance.appwidget.lazy.LazyListScopeImplItems1
import androidx.sqlite.SQLiteStatement
import io.ktor.http.bindArgs

/**
 * The list is both output and input: branches 0 and 4 append to it, and the other branches only
 * read it.
 */
class TransactorExtKtExternalSyntheticLambda1(
    private val classId: Int,
    private val list: ArrayList<Any?>
) : (Any?) -> Any {
    override fun invoke(it: Any?): Any {
        when (classId) {
            0, 4 -> {
                val preparedStatement = it as SQLiteStatement
                // step() is true while a row is available, so column 0 of each row is appended in
                // row order; an empty result leaves the list unchanged.
                while (preparedStatement.step()) {
                    val uuid = preparedStatement.getText(0)
                    list.add(uuid)
                }
            }
            1 -> {
                val scope = it as PlacementScope
                for (i in 0 until list.size) {
                    val page = list[i] as MeasuredPage
                    val placeables = page.placeables
                    val isVertical = page.isVertical
                    // Int.MIN_VALUE marks a page whose position has not been set yet, so placing
                    // it throws before anything is placed.
                    if (page.mainAxisLayoutSize == Int.MIN_VALUE) {
                        throwIllegalArgumentException("position() should be called first")
                    }
                    for (j in 0 until placeables.size) {
                        val placeable = placeables[j]
                        // offsets hold the x and y of each placeable one after the other
                        val offsets = page.placeableOffsets
                        // For example, placeable j = 1 reads offsets[2] and offsets[3] as its x
                        // and y, and the result is then shifted by the page's visualOffset.
                        val position = IntOffset(offsets[j * 2], offsets[j * 2 + 1]) + page.visualOffset
                        with(scope) {
                            // Vertical pages are placed as given, while horizontal pages use
                            // placeRelative, which mirrors x in right-to-left layouts.
                            if (isVertical) {
                                placeable.placeWithLayer(position)
                            } else {
                                placeable.placeRelativeWithLayer(position)
                            }
                        }
                    }
                }
            }
            2 -> {
                val scope = it as PlacementScope
                for (i in 0 until list.size) {
                    // Every placeable goes at the origin, one after another in list order.
                    with(scope) {
                        (list[i] as Placeable).placeRelative(0, 0)
                    }
                }
            }
            3 -> {
                val scope = it as PlacementScope
                for (i in 0 until list.size) {
                    with(scope) {
                        (list[i] as Placeable).place(0, 0)
                    }
                }
            }
            5 -> {
                val preparedStatement = it as SQLiteStatement
                // Here the list supplies the values to bind rather than collecting results.
                bindArgs(preparedStatement, list)
            }
            else -> {
                val listScope = it as LazyListScopeImpl
                val size = list.size
                // itemKey is invoked for every index, but its result is discarded.
                val itemKey = RootMeasurePolicyMeasure3(4, list)
                val itemContent = ComposableLambdaImpl(PopulateViewStructureAndroidKtPopulate5(list, 2), true, 33490014)
                for (i in 0 until size) {
                    itemKey.invoke(i)
                    // Each index i gets its own item that wraps the shared itemContent with i, and
                    // every item is given the same id, Long.MIN_VALUE.
                    listScope.item(Long.MIN_VALUE, ComposableLambdaImpl(LazyListScopeImplItems1(i, itemContent), true, 19676320))
                }
            }
        }

        return Unit
    }
}
