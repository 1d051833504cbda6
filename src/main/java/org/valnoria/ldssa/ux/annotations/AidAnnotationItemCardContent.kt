/*
 * Lays out an annotation card as a column that fills its parent, with a title row holding the
 * last-modified value and the overflow menu items at the top and the annotation's items below it.
 * It takes the column scope, composer and change flags. It builds or reuses one layout node,
 * configures it, emits the two children into it and then closes it. When the flags show nothing to
 * redo and the composer is skipping, it skips the whole group and keeps the earlier output.
 */
package org.valnoria.ldssa.ux.annotations

import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.fragment.app.FragmentManager
import org.valnoria.ldssa.model.datastore.ContentDisplayOptionsSettings
import org.valnoria.ldssa.model.domain.inlinevalue.FolderId
import org.valnoria.ldssa.model.domain.inlinevalue.TagId
import org.valnoria.ldssa.util.AidAnnotation

class AidAnnotationItemCardContent(
    private val aidAnnotation: AidAnnotation,
    private val menuItems: List<AidAnnotationItemOverflowMenuItem>,
    private val collapsed: Boolean,
    private val contentDisplayOptionsSettings: ContentDisplayOptionsSettings,
    private val fragmentManager: FragmentManager?,
    private val onTagChipClick: (TagId) -> Unit,
    private val onFolderChipClick: (FolderId) -> Unit,
    private val onLinkContentClick: (Uri) -> Unit,
    private val onLinkButtonClick: () -> Unit,
) : (ColumnScope, Composer, Int) -> Unit {
    override fun invoke(
        columnScope: ColumnScope,
        composer: Composer,
        changed: Int,
    ) {
        // The body runs unless the flags report the inputs as unchanged and the composer allows
        // skipping. In that one case the else branch reuses what was emitted before.
        if ((changed and 0b10001) != 0b10000 || !composer.skipping) {
            // Full-size column node laid out from the top start
            val fillModifier = Modifier.fillMaxSize()
            val measurePolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
            val compositeKeyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val modifier = composer.materializeModifier(fillModifier)
            val factory = ComposeUiNode.Constructor
            // startReusableNode must be matched by the endNode call below, and every child emitted
            // between them becomes a child of this column node.
            composer.startReusableNode()
            // On first composition a new node is built from ComposeUiNode.Constructor. On
            // recomposition the existing node is reused and only its properties are updated.
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash is stored as a remembered value, so it is applied to the node only on
            // insertion or when it differs from the stored one, not on every recomposition.
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                composer.updateRememberedValue(compositeKeyHash)
                composer.apply(compositeKeyHash, setCompositeKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(modifier, ComposeUiNode.SetModifier)
            AidAnnotationItemTitleAndOverflowMenu(
                aidAnnotation.lastModified,
                menuItems,
                composer,
                0
            )
            // Items are emitted after the title row, so the Top arrangement places them below it.
            // The collapsed flag, settings, fragment manager and all four click handlers pass
            // through unchanged.
            AidAnnotationItems(
                collapsed,
                aidAnnotation,
                contentDisplayOptionsSettings,
                fragmentManager,
                onTagChipClick,
                onFolderChipClick,
                onLinkContentClick,
                onLinkButtonClick,
                composer,
                0
            )
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
    }
}
