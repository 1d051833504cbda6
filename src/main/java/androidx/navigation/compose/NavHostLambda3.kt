/*
 * Bundles the captures of either a NavHost call that takes a NavGraph or a ScreensGridItem call
 * into one Function2 that the composer can invoke again. The NavHost constructor takes classId
 * from its caller, while the ScreensGridItem constructor always stores 3. invoke dispatches on
 * that value and casts each field back by position. The two trailing Int fields change meaning by
 * branch: for NavHost they hold the changed and defaults masks, and for ScreensGridItem they hold
 * the item index and the changed mask.
 */
package androidx.navigation.compose

import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.NavGraph
import androidx.navigation.NavHostController
import coil3.decode.DecodeUtils
import org.valnoria.ldssa.shared.model.db.userdata.screen.ScreenViewData
import org.valnoria.ldssa.shared.model.domain.ScreenId
import org.valnoria.ldssa.ui.compose.draggable.GridDragDropState
import org.valnoria.ldssa.ux.locations.screens.ScreensGridItem

/**
 * Shared composable lambda: [classId] 0 to 2 call NavHost, 3 calls ScreensGridItem.
 * Each field holds the capture that the selected body expects at that position.
 */
@Suppress("SameParameterValue")
class NavHostLambda3 private constructor(
    private val classId: Int,
    private val controllerOrScreenId: Any?,
    private val graphOrData: Any?,
    private val modifierOrValue: Any?,
    private val alignmentOrDragDropState: Any?,
    private val enterOrSelect: Function1<*, *>,
    private val exitOrSelectToggle: Function<*>,
    private val popEnterOrTogglePinned: Function<*>,
    private val popExitOrClearSearch: Function<*>,
    private val changedOrIndex: Int,
    private val defaultsOrChanged: Int,
) : Function2<ComposerImpl, Int, Unit> {
    /**
     * Stores onSelect in enterOrSelect because that field is the only one typed Function1, and
     * puts the three no-argument callbacks in the Function<*> fields. index goes to the first Int
     * field and changed to the second.
     */
    constructor(
        screenId: ScreenId,
        data: ScreenViewData,
        index: Int,
        value: Any?,
        state: GridDragDropState,
        onSelectToggle: () -> Unit,
        onTogglePinned: () -> Unit,
        onSelect: (ScreenId) -> Unit,
        onClearSearch: () -> Unit,
        changed: Int,
    ) : this(
        3,
        screenId,
        data,
        value,
        state,
        onSelect,
        onSelectToggle,
        onTogglePinned,
        onClearSearch,
        index,
        changed,
    )

    /**
     * classId must be 0, 1 or 2 for this variant, since any other value sends invoke to the
     * ScreensGridItem branch, whose casts expect the other capture types.
     */
    constructor(
        navController: NavHostController,
        graph: NavGraph,
        modifier: Modifier,
        alignment: Alignment,
        enterTransition: (Any?) -> Any?,
        exitTransition: (Any?) -> Any?,
        popEnterTransition: (Any?) -> Any?,
        popExitTransition: (Any?) -> Any?,
        changed: Int,
        defaults: Int,
        classId: Int,
    ) : this(
        classId,
        navController,
        graph,
        modifier,
        alignment,
        enterTransition,
        exitTransition,
        popEnterTransition,
        popExitTransition,
        changed,
        defaults,
    )

    override fun invoke(composer: ComposerImpl, i: Int) {
        when (classId) {
            0, 1, 2 -> {
                // Only the changed mask gets the lowest bit set; the defaults mask is passed on
                // exactly as stored.
                DecodeUtils.NavHost(
                    controllerOrScreenId as NavHostController,
                    graphOrData as NavGraph,
                    modifierOrValue as Modifier,
                    alignmentOrDragDropState as Alignment,
                    enterOrSelect as (Any?) -> Any?,
                    exitOrSelectToggle as (Any?) -> Any?,
                    popEnterOrTogglePinned as (Any?) -> Any?,
                    popExitOrClearSearch as (Any?) -> Any?,
                    composer,
                    AnchoredGroupPath.updateChangedFlags(changedOrIndex or 1),
                    defaultsOrChanged,
                )
            }
            else -> {
                // Here changedOrIndex is the item index and is passed unmodified, while
                // defaultsOrChanged holds the changed mask and gets the lowest bit set.
                // modifierOrValue is forwarded uncast as the value argument.
                ScreensGridItem(
                    controllerOrScreenId as ScreenId,
                    graphOrData as ScreenViewData,
                    changedOrIndex,
                    modifierOrValue,
                    alignmentOrDragDropState as GridDragDropState,
                    exitOrSelectToggle as () -> Unit,
                    popEnterOrTogglePinned as () -> Unit,
                    enterOrSelect as (ScreenId) -> Unit,
                    popExitOrClearSearch as () -> Unit,
                    composer,
                    AnchoredGroupPath.updateChangedFlags(defaultsOrChanged or 1),
                )
            }
        }
    }
}
