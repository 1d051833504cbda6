/*
 * Reverses one registration when a composition effect leaves, with classId choosing among thirteen
 * branches. The branches complete navigation transitions, detach animations or child transitions
 * from their parent, release window-inset listeners, record a lazy item key as previously
 * composed, cancel a pending press, remove a text link annotator, or unregister component
 * callbacks or lifecycle observers. The two fields hold the owner and the item that was registered
 * with it, and each branch casts them to its own types.
 */
package androidx.navigation.compose

import android.content.Context
import android.view.View
import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.animation.core.Transition
import androidx.compose.foundation.interaction.MutableInteractionSourceImpl
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.layout.WindowInsetsHolder
import androidx.compose.foundation.lazy.layout.LazySaveableStateHolder
import androidx.compose.foundation.text.TextLinkScope
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.platform.`AndroidCompositionLocals_androidKt$obtainImageVectorCache$callbacks$1$1`
import androidx.compose.ui.platform.`AndroidCompositionLocals_androidKt$obtainResourceIdCache$callbacks$1$1`
import androidx.core.view.ViewCompat
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.`FragmentNavigator$$ExternalSyntheticLambda0`

// Dispose handler shared by several effects; classId selects which cleanup runs.
public class `NavHostKt$NavHost$lambda$69$lambda$68$$inlined$onDispose$1`(
    @JvmField val classId: Int,
    @JvmField val visibleEntriesDelegateInlined: Any?,
    @JvmField val composeNavigatorInlined: Any?,
) : DisposableEffectResult {

    /**
     * Each branch casts both fields without checks, so values that do not match the classId throw
     * ClassCastException.
     */
    public override fun dispose() {
        val i: Int = this.classId
        val obj: Any? = this.composeNavigatorInlined
        val obj2: Any? = this.visibleEntriesDelegateInlined
        when (i) {
            0 -> {
                // Marks every visible entry complete so none stays in a transitioning state after
                // the effect leaves.
                for (navBackStackEntry: NavBackStackEntry in (obj2 as State<List<NavBackStackEntry>>).value) {
                    (obj as ComposeNavigator).state.markTransitionComplete(
                        navBackStackEntry
                    )
                }
            }

            1 -> {
                (obj2 as InfiniteTransition)._animations.remove(obj as InfiniteTransition.TransitionAnimationState<*, *>)
            }

            2 -> {
                (obj2 as Transition<*>)._transitions.remove(obj as Transition<*>)
            }

            // Removes the animation only when the deferred animation has data. With no data,
            // nothing is removed.
            3 -> {
                val transition = obj2 as Transition<*>
                val deferredAnimationData =
                    (obj as Transition<*>.DeferredAnimation<*, *>).data
                if (deferredAnimationData != null) {
                    transition._animations.remove(
                        deferredAnimationData.animation
                    )
                }
            }

            4 -> {
                (obj2 as Transition<*>)._animations.remove(obj as Transition<*>.TransitionAnimationState<*, *>)
            }

            5 -> {
                val windowInsetsHolder: WindowInsetsHolder = obj2 as WindowInsetsHolder
                val view = obj as View
                // Decrements a shared counter and removes the listeners only when it reaches zero.
                // For example, with two users the first dispose leaves 1 and keeps the listeners,
                // and the second reaches 0 and detaches the insets listener, the animation
                // callback and the attach-state listener.
                val accessCount: Int = windowInsetsHolder.accessCount - 1
                windowInsetsHolder.accessCount = accessCount
                if (accessCount == 0) {
                    ViewCompat.setOnApplyWindowInsetsListener(view, null)
                    ViewCompat.setWindowInsetsAnimationCallback(view, null)
                    view.removeOnAttachStateChangeListener(windowInsetsHolder.insetsListener)
                }
            }

            // Adds the key to the holder's set of keys composed before.
            6 -> {
                (obj2 as LazySaveableStateHolder).previouslyComposedKeys.plusAssign(obj as Any)
            }

            7 -> {
                val mutableState: MutableState<PressInteraction.Press?> = obj2 as MutableState<PressInteraction.Press?>
                val pressInteraction: PressInteraction.Press? = mutableState.value
                // A pending press is cancelled through the interaction source, skipped if the
                // source is null, and the state is cleared so the press cannot be cancelled twice.
                if (pressInteraction != null) {
                    (obj as MutableInteractionSourceImpl?)?.tryEmit(PressInteraction.Cancel(pressInteraction))
                    mutableState.value = null
                }
            }

            8 -> {
                (obj2 as TextLinkScope).annotators.remove(obj as Function1<*, *>)
            }

            // Unregisters the callbacks from the application context of the stored Context.
            9 -> {
                (obj2 as Context).getApplicationContext()
                    .unregisterComponentCallbacks(obj as `AndroidCompositionLocals_androidKt$obtainImageVectorCache$callbacks$1$1`)
            }

            10 -> {
                (obj2 as Context).getApplicationContext()
                    .unregisterComponentCallbacks(obj as `AndroidCompositionLocals_androidKt$obtainResourceIdCache$callbacks$1$1`)
            }

            // Removes the observer from the back stack entry's lifecycle.
            11 -> {
                (obj2 as NavBackStackEntry).impl.lifecycle.removeObserver(obj as `DialogHostKt$$ExternalSyntheticLambda4`)
            }

            else -> {
                (obj2 as Lifecycle).removeObserver(obj as `FragmentNavigator$$ExternalSyntheticLambda0`)
            }
        }
    }
}
