/*
 * Holds every argument of one AidAnnotationItems call, so the composable can be run again later
 * with a new composer and the same inputs.
 */
package org.valnoria.ldssa.ux.annotations

import android.net.Uri
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.fragment.app.FragmentManager
import org.valnoria.ldssa.model.datastore.ContentDisplayOptionsSettings
import org.valnoria.ldssa.model.domain.inlinevalue.FolderId
import org.valnoria.ldssa.model.domain.inlinevalue.TagId
import org.valnoria.ldssa.util.AidAnnotation

class AidAnnotationItemsContent(
    private val collapsed: Boolean,
    private val annotation: AidAnnotation,
    private val settings: ContentDisplayOptionsSettings,
    private val manager: FragmentManager?,
    private val onTagChipClick: (TagId) -> Unit,
    private val onFolderChipClick: (FolderId) -> Unit,
    private val onLinkContentClick: (Uri) -> Unit,
    private val onLinkButtonClick: () -> Unit,
    private val changedFlags: Int,
) : (Composer?, Int) -> Unit {
    override fun invoke(composer: Composer?, changed: Int) {
        // The incoming changed value is ignored. Instead, the stored changedFlags with the lowest
        // bit set go through updateChangedFlags, so each rerun uses the flags captured when this
        // object was made.
        AidAnnotationItems(
            collapsed,
            annotation,
            settings,
            manager,
            onTagChipClick,
            onFolderChipClick,
            onLinkContentClick,
            onLinkButtonClick,
            composer,
            updateChangedFlags(changedFlags or 0b1)
        )
    }
}
