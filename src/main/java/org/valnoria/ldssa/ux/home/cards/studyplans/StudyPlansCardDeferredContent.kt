/*
 * Captures the arguments of one of two composable calls so that it can run them later as a
 * (Composer, Int) lambda. The annotation constructor sets classId to 1, and invoke then calls
 * AidAnnotationContentText. The image constructor sets classId to 0, and invoke then calls
 * GridItemImage. The stored fields are loosely typed, so invoke casts each one back to the type
 * its constructor stored.
 */
package org.valnoria.ldssa.ux.home.cards.studyplans

import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import org.valdaza.mobile.commons.data.ImageAssetId
import org.valdaza.mobile.commons.image.ImageRenditions
import org.valnoria.ldssa.shared.model.datastore.ContentDisplayOptionsSettings
import org.valnoria.ldssa.shared.model.domain.annotation.AidAnnotation
import org.valnoria.ldssa.ux.annotations.aidannotation.AidAnnotationContentText

// The fields are shared by both variants: 0 composes GridItemImage, otherwise AidAnnotationContentText
internal class StudyPlansCardDeferredContent : (Composer, Int) -> Unit {
    val classId: Int
    val subject: Any
    val options: Any
    val flag: Boolean
    val attachment: Any
    val firstInt: Int
    val secondInt: Int

    public constructor(
        annotation: AidAnnotation,
        displayOptions: ContentDisplayOptionsSettings,
        flag: Boolean,
        value: Int,
        modifier: Modifier,
        changed: Int
    ) {
        this.classId = 1
        this.subject = annotation
        this.options = displayOptions
        this.flag = flag
        // In this variant firstInt holds the plain value and secondInt holds the changed flags.
        // The image constructor uses the reverse layout.
        this.firstInt = value
        this.attachment = modifier
        this.secondInt = changed
    }

    public constructor(
        assetId: ImageAssetId,
        renditions: ImageRenditions,
        fixedSize: Boolean,
        mediaTypeOverride: Function1<*, *>,
        changed: Int,
        defaults: Int
    ) {
        this.classId = 0
        this.subject = assetId
        this.options = renditions
        this.flag = fixedSize
        this.attachment = mediaTypeOverride
        // Here firstInt holds the changed flags and secondInt holds the defaults mask. invoke must
        // read them in that order.
        this.firstInt = changed
        this.secondInt = defaults
    }

    /**
     * The suppression covers the cast of attachment to a function type. A wrongly typed stored
     * value fails only when invoke runs, not at construction.
     */
    @Suppress("UNCHECKED_CAST")
    public override fun invoke(composer: Composer, changed: Int) {
        when (classId) {
            // Writing "firstInt or 1" sets the lowest bit before updateChangedFlags, so 6 becomes
            // 7 and 7 stays 7. secondInt passes through untouched as the defaults mask.
            0 -> GridItemImage(
                subject as ImageAssetId,
                options as ImageRenditions,
                flag,
                attachment as (Any?) -> Unit,
                composer as ComposerImpl,
                AnchoredGroupPath.updateChangedFlags(firstInt or 1),
                secondInt
            )

            else -> AidAnnotationContentText(
                subject as AidAnnotation,
                options as ContentDisplayOptionsSettings,
                flag,
                firstInt,
                attachment as Modifier,
                composer as ComposerImpl,
                AnchoredGroupPath.updateChangedFlags(secondInt or 1)
            )
        }
    }
}
