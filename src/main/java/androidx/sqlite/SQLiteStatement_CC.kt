package androidx.sqlite

import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.ViewConfiguration

/**
 * Small helpers of the program that R8 outlined and merged under this name (androidx.sqlite has no
 * class of this name): a text join, an analytics parameter map, the names of the assurance
 * session's presentation types and two steps of compiled layouts.
 */
object `SQLiteStatement$_CC` {
    /** The four parts joined in order. */
    @JvmStatic
    fun `m$1`(a: String?, b: String?, c: String?, d: String?): String = a + b + c + d

    /** The parameters of an analytics event: the one entry [key] to [value]. */
    @JvmStatic
    fun m(key: String, value: Any): Map<String, Any> = mapOf(key to value)

    /** The name of presentation type [type] (1 PIN, 2 QUICK_CONNECT); "null" for any other code. */
    @JvmStatic
    fun `stringValueOf$3`(type: Int): String =
        when (type) {
            1 -> "PIN"
            2 -> "QUICK_CONNECT"
            else -> "null"
        }

    /**
     * Sets [viewConfiguration] on the layout node being composed with [composer] (when it is new
     * or the value changed), turns reusing back on for [nodeComposer] and gives back the updater
     * the node's modifier materializer takes. Internal, as compose's ComposeUiNode is.
     */
    @JvmStatic
    internal fun m(
        composer: Composer,
        viewConfiguration: ViewConfiguration,
        setter: ComposeUiNode.(ViewConfiguration) -> Unit,
        nodeComposer: Composer,
    ): SkippableUpdater<ComposeUiNode> {
        Updater<ComposeUiNode>(composer).set(viewConfiguration, setter)
        nodeComposer.enableReusing()
        return SkippableUpdater(nodeComposer)
    }

    /**
     * Ends four groups of [composer] in order, each a node group when its flag is true: the steps
     * that close a compiled layout.
     */
    @JvmStatic
    fun m(composer: Composer, first: Boolean, second: Boolean, third: Boolean, fourth: Boolean) {
        end(composer, first)
        end(composer, second)
        end(composer, third)
        end(composer, fourth)
    }

    private fun end(composer: Composer, isNode: Boolean) {
        if (isNode) {
            composer.endNode()
        } else {
            composer.endReplaceGroup()
        }
    }
}
