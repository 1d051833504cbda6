@file:Suppress(
    "INVISIBLE_REFERENCE",
    "INVISIBLE_MEMBER",
    "SEALED_INHERITOR_IN_DIFFERENT_MODULE",
    "SEALED_INHERITOR_IN_DIFFERENT_PACKAGE",
    "EXPOSED_SUPER_CLASS",
    "EXPOSED_PARAMETER_TYPE",
    "FunctionName",
)

package androidx.compose.runtime

import androidx.compose.runtime.snapshots.SnapshotStateList
import kotlin.coroutines.CoroutineContext

/**
 * The runtime's path to a group by its anchor, with the helpers of the program's compiled
 * composables that R8 merged into this class. The program's class stands over the runtime's on the
 * class path, so it keeps the runtime's members (the group, its identity, equality) with the
 * runtime's behaviour, and it is public so that the compiled composables reach the helpers; each
 * helper hands on to the runtime's own function.
 */
class AnchoredGroupPath(val group: Int) : SourceInformationGroupPath() {
    override fun getIdentity(table: SlotTable): Any = table.anchor(group)

    override fun equals(other: Any?): Boolean = other is AnchoredGroupPath && other.group == group

    override fun hashCode(): Int = group * 31

    companion object {
        /** The changed flags a restarted composable passes on (see the runtime's updateChangedFlags). */
        @JvmStatic
        fun updateChangedFlags(flags: Int): Int = androidx.compose.runtime.updateChangedFlags(flags)

        /**
         * Sets [value] on the node being composed with [block], when the node is new or the value
         * changed since the last composition (the runtime's Updater.set).
         */
        @JvmStatic
        fun <T, V> set_impl(composer: Composer, value: V, block: T.(V) -> Unit) {
            if (composer.inserting || composer.rememberedValue() != value) {
                composer.updateRememberedValue(value)
                composer.apply(value, block)
            }
        }

        /** A mutable state holding [value], compared by equality. */
        @JvmStatic
        fun <T> `mutableStateOf$default`(value: T): MutableState<T> = androidx.compose.runtime.mutableStateOf(value)

        /** A mutable state holding [value], compared by equality. */
        @JvmStatic
        fun <T> mutableStateOf(value: T): MutableState<T> = androidx.compose.runtime.mutableStateOf(value)

        /** A state whose value [calculation] derives from the states it reads. */
        @JvmStatic
        fun <T> derivedStateOf(calculation: () -> T): State<T> = androidx.compose.runtime.derivedStateOf(calculation)

        /** A snapshot state list holding the elements of [elements]. */
        @JvmStatic
        fun <T> toMutableStateList(elements: Collection<T>): SnapshotStateList<T> = elements.toMutableStateList()

        /** The frame clock of [context]. */
        @JvmStatic
        fun getMonotonicFrameClock(context: CoroutineContext): MonotonicFrameClock = context.monotonicFrameClock

        /** The hash of the current group's position in the composition of [composer]. */
        @JvmStatic
        fun getCurrentCompositeKeyHash(composer: Composer): Int = composer.compoundKeyHash

        /** Runs [block] in the composition's scope, again whenever [key] changes. */
        @JvmStatic
        fun LaunchedEffect(composer: Composer, key: Any?, block: Function2<*, *, *>) {
            AnchoredGroupPathEffects.launchedEffect(key, block, composer)
        }

        /** Runs [block] in the composition's scope, again whenever a key changes. */
        @JvmStatic
        fun LaunchedEffect(key1: Any?, key2: Any?, block: Function2<*, *, *>, composer: Composer) {
            AnchoredGroupPathEffects.launchedEffect(key1, key2, block, composer)
        }

        /** Runs [effect] when [key] enters the composition, and disposes its result on leaving. */
        @JvmStatic
        fun DisposableEffect(
            key: Any?,
            effect: Function1<DisposableEffectScope, DisposableEffectResult>,
            composer: Composer,
        ) {
            AnchoredGroupPathEffects.disposableEffect(key, effect, composer)
        }

        /** Composes [content] with [value] provided. */
        @JvmStatic
        fun CompositionLocalProvider(value: ProvidedValue<*>, content: Function2<*, *, *>, composer: Composer, changed: Int) {
            AnchoredGroupPathEffects.compositionLocalProvider(value, content, composer, changed)
        }

        /** Composes [content] with [values] provided. */
        @JvmStatic
        fun CompositionLocalProvider(
            values: Array<out ProvidedValue<*>>,
            content: Function2<*, *, *>,
            composer: Composer,
            changed: Int,
        ) {
            AnchoredGroupPathEffects.compositionLocalProvider(values, content, composer, changed)
        }
    }
}
