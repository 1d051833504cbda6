/*
 * Adapts a Compose restart call into one of two composables chosen by classId. Branch 0 renders
 * ShareableImageContent; any other value renders AnnotationContent from the same nine slots. Each
 * slot is cast to whatever that branch's parameter needs. The stored dirty flags are ORed with 1
 * and run through updateChangedFlags before being handed on with the current Composer, so the
 * callee reruns with the flags captured when this object was built.
 */
package org.valnoria.ldssa.ux.imageoftheweek.shareimage

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.layer.GraphicsLayer

import org.valnoria.ldssa.model.repository.ImageOfTheWeekUiData
import org.valnoria.ldssa.shared.model.datastore.ContentDisplayOptionsSettings
import org.valnoria.ldssa.shared.model.domain.annotation.AidAnnotation
import org.valnoria.ldssa.shared.model.domain.type.color.ChurchColorsType
import org.valnoria.ldssa.shared.model.domain.type.imageoftheweek.ImageOfTheWeekFontSizeType
import org.valnoria.ldssa.shared.model.domain.type.imageoftheweek.ImageOfTheWeekLayoutType
import org.valnoria.ldssa.shared.model.domain.type.imageoftheweek.ImageOfTheWeekQuotePositionType
import org.valnoria.ldssa.shared.model.domain.type.imageoftheweek.ImageOfTheWeekQuoteType
import org.valnoria.ldssa.ux.content.item.sidebar.annotation.AnnotationContent

/**
 * Nine slots are typed Any so one class can carry two unrelated argument lists; their names
 * describe only the classId 0 use, and the caller must fill them in the order the chosen branch
 * reads them.
 */
class ShareImageScreenLambda0(
    private val graphicsLayer: Any,
    private val imageOfTheWeekUiData: Any,
    private val imageOfTheWeekLayoutType: Any,
    private val imageOfTheWeekQuoteType: Any,
    private val imageOfTheWeekPositionType: Any,
    private val imageContentColor: Any,
    private val footnoteColor: Any,
    private val imageOfTheWeekFontSizeType: Any,
    private val modifier: Any,
    private val dirty: Int,
    private val classId: Int
) : (Composer, Int) -> Unit {
    /**
     * p1 is the active Composer and is passed through unchanged; both branches receive identical
     * flag handling.
     */
    override fun invoke(p1: Composer, p2: Int) {
        when(classId) {
            0 -> {
                // Casts to class types such as GraphicsLayer or Modifier throw ClassCastException
                // at once if a slot holds the wrong kind of value, so slot order must line up with
                // this parameter list.
                ShareableImageContent(
                    graphicsLayer = graphicsLayer as GraphicsLayer,
                    imageOfTheWeekUiData = imageOfTheWeekUiData as ImageOfTheWeekUiData,
                    imageOfTheWeekLayoutType = imageOfTheWeekLayoutType as ImageOfTheWeekLayoutType,
                    imageOfTheWeekQuoteType = imageOfTheWeekQuoteType as ImageOfTheWeekQuoteType,
                    imageOfTheWeekPositionType = imageOfTheWeekPositionType as ImageOfTheWeekQuotePositionType,
                    imageContentColor = imageContentColor as ChurchColorsType,
                    footnoteColor = footnoteColor as ChurchColorsType,
                    imageOfTheWeekFontSizeType = imageOfTheWeekFontSizeType as ImageOfTheWeekFontSizeType,
                    modifier = modifier as Modifier,
                    composer = p1,
                    changed = updateChangedFlags(dirty or 1)
                )
            }
            else -> {
                // Casts to function types check only the Function arity, so a lambda whose
                // parameter types differ passes here and fails later, when AnnotationContent
                // invokes it.
                AnnotationContent(
                    aidAnnotationEntity = graphicsLayer as AidAnnotation,
                    displayOptionsSettings = imageOfTheWeekUiData as ContentDisplayOptionsSettings,
                    onAnnotationSelected = imageOfTheWeekLayoutType as (AidAnnotation) -> Unit,
                    onHighlight = imageOfTheWeekQuoteType as (AidAnnotation) -> Unit,
                    onUnderline = imageOfTheWeekPositionType as (AidAnnotation) -> Unit,
                    onRemoveHighlight = imageContentColor as (AidAnnotation) -> Unit,
                    onNoteSave = footnoteColor as (AidAnnotation, String) -> Unit,
                    onCopy = imageOfTheWeekFontSizeType as (AidAnnotation) -> Unit,
                    onClose = modifier as (AidAnnotation) -> Unit,
                    composer = p1,
                    changed = updateChangedFlags(dirty or 1)
                )
            }
        }
    }

}
