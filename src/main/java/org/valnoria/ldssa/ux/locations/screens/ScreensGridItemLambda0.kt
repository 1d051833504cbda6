/*
 * Packs two composable lambda bodies into one Function3, chosen by classId. Variant 0 draws a
 * draggable screen card: it reads isDragging from p1, wraps a shadowed full-size modifier in
 * long-press drag handling, borders the card when screenId matches screenViewData.id, and uses
 * ScreensGridItemLambda4 variant 0 as the card body. Variant 1 draws an annotation item through
 * AidAnnotationItemWithAnnotatedStrings. Each constructor stores its arguments in f0 to f8 in a
 * set order that invoke casts back, so the constructors and the casts must change together.
 */
package org.valnoria.ldssa.ux.locations.screens

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material3.CardKt
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.ColorSchemeKt
import androidx.compose.material3.Shapes
import androidx.compose.material3.ShapesKt
import androidx.compose.runtime.`Composer$Companion`
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.Expect_jvmKt
import androidx.compose.ui.draw.ClipKt
import io.ktor.http.ContentTypesKt
import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function3
import org.valnoria.ldssa.shared.model.datastore.ContentDisplayOptionsSettings
import org.valnoria.ldssa.shared.model.db.userdata.screen.ScreenViewData
import org.valnoria.ldssa.shared.model.domain.ScreenId
import org.valnoria.ldssa.shared.model.domain.annotation.AidAnnotation
import org.valnoria.ldssa.ui.compose.draggable.GridDragDropState
import org.valnoria.ldssa.ux.annotations.aidannotation.AidAnnotationItemCardKt
import org.valnoria.ldssa.ux.main.`MainScreenKt$$ExternalSyntheticLambda4`

class ScreensGridItemLambda0 private constructor(
    val classId: Int,
    val f0: Any?,
    val f1: Any?,
    val f2: Function<*>,
    val f3: Any?,
    val f4: Any?,
    val f5: Function<*>,
    val f6: Function1<*, *>,
    val f7: Function<*>,
    val f8: Any?,
) : Function3<Any?, Any?, Any?, Unit> {
    /**
     * Variant 0 keeps parameter order, from state in f0 to expanded in f8; onResetImageClick lands
     * in f6 and is only forwarded to ScreensGridItemLambda4 as its second argument.
     */
    constructor(
        state: GridDragDropState,
        key: Any?,
        onClick: () -> Unit,
        screenId: ScreenId,
        screenViewData: ScreenViewData,
        onUserPreferencesClick: () -> Unit,
        onResetImageClick: (ScreenId) -> Unit,
        onToggleMenuClick: () -> Unit,
        expanded: MutableState<Boolean>,
    ) : this(0, state, key, onClick, screenId, screenViewData, onUserPreferencesClick, onResetImageClick, onToggleMenuClick, expanded)
    /**
     * Variant 1 reorders its arguments: f2 is navToNewLink, f3 navToContentSearch, f4 onCopy, f5
     * navToMedia, f6 navToGoogleSearch, f7 navToTopic and f8 onAddToJournal.
     */
    constructor(
        annotation: AidAnnotation,
        contentDisplayOptionsSettings: ContentDisplayOptionsSettings,
        navToGoogleSearch: Function1<*, *>,
        navToNewLink: Function1<*, *>,
        navToMedia: Function1<*, *>,
        navToTopic: Function1<*, *>,
        navToContentSearch: Function2<*, *, *>,
        onCopy: Function1<*, *>,
        onAddToJournal: Function1<*, *>,
    ) : this(1, annotation, contentDisplayOptionsSettings, navToNewLink, navToContentSearch, onCopy, navToMedia, navToGoogleSearch, navToTopic, onAddToJournal)

    // classId selects which captured lambda body runs
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
    ) {
        when (classId) {
            0 -> {
                val state = f0 as GridDragDropState
                val onClick = f2 as Function0<*>
                val screenId = f3 as ScreenId
                val screenViewData = f4 as ScreenViewData
                val onUserPreferencesClick = f5 as Function0<*>
                val onToggleMenuClick = f7 as Function0<*>
                val expanded = f8 as MutableState<*>
                val isDragging = p1 as Boolean
                val composer = p2 as ComposerImpl
                var changed = p3 as Int
                // When bits 1 and 2 of changed carry nothing about isDragging, the composer
                // compares it and adds 4 if it changed or 2 if not; starting from changed 16, that
                // gives 20 or 18.
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.changed(isDragging)) 4 else 2
                }
                // The body is skipped only when the bits under 0x13 equal 18: 18 stays 18 and may
                // skip, while 20 and 0x13 is 16, so the body runs.
                if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
                    val localShapes = ShapesKt.LocalShapes
                    val small = (composer.consume(localShapes) as Shapes).small
                    // Shadow elevation is 4 while the item is dragged and 2 otherwise, over a
                    // modifier that fills all available size.
                    val shadowModifier = ClipKt.`shadow_s4CzXII$default`(
                        SizeKt.FillWholeMaxSize,
                        if (isDragging) 4f else 2f,
                        (composer.consume(localShapes) as Shapes).small,
                        false,
                        28,
                    )
                    // The onClick wrapper is rebuilt only when onClick changed or no value was
                    // stored yet; the rememberedValue calls must run in the same order on every
                    // pass, since slots are read by position.
                    val changedOnClick = composer.changed(onClick)
                    var rememberedDrag = composer.rememberedValue()
                    val empty = `Composer$Companion`.Empty
                    if (changedOnClick || rememberedDrag === empty) {
                        rememberedDrag = `MainScreenKt$$ExternalSyntheticLambda4`(2, onClick)
                        composer.updateRememberedValue(rememberedDrag)
                    }
                    val onDrag = rememberedDrag as Function0<*>
                    val dragModifier = ContentTypesKt.`gridLongPressDragContainer$default`(shadowModifier, state, f1, onDrag)
                    val border: BorderStroke?
                    if (screenId == screenViewData.id) {
                        composer.startReplaceGroup(-499647515)
                        border = ImageKt.BorderStroke_cXLIe8U(
                            2f,
                            (composer.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).secondary,
                        )
                        composer.end(false)
                    } else {
                        // An empty group with its own key on this path lets the composer tell the
                        // two branches apart when the match changes.
                        composer.startReplaceGroup(1690855151)
                        composer.end(false)
                        border = null
                    }
                    // The non-short-circuit or makes both comparisons run on every pass; each
                    // records its argument in a slot, and skipping one would shift the slots read
                    // after it.
                    val changedClick = composer.changedInstance(state) or composer.changed(onUserPreferencesClick)
                    var rememberedClick = composer.rememberedValue()
                    if (changedClick || rememberedClick === empty) {
                        // Card clicks reach onUserPreferencesClick only while state.expandedMenu
                        // is false, through ScreensGridItemLambda3 variant 0.
                        rememberedClick = ScreensGridItemLambda3(state, onUserPreferencesClick, 0)
                        composer.updateRememberedValue(rememberedClick)
                    }
                    CardKt.Card(
                        rememberedClick as Function0<*>,
                        dragModifier,
                        false,
                        small,
                        null,
                        null,
                        border,
                        Expect_jvmKt.rememberComposableLambda(
                            -493588509,
                            ScreensGridItemLambda4(state, f6, screenId, screenViewData, onToggleMenuClick, expanded, 0),
                            composer,
                        ),
                        composer,
                        100663296,
                        180,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            else -> {
                val annotation = f0 as AidAnnotation
                val contentDisplayOptionsSettings = f1 as ContentDisplayOptionsSettings
                val navToNewLink = f2 as Function1<*, *>
                val navToMedia = f5 as Function1<*, *>
                val navToTopic = f7 as Function1<*, *>
                val navToContentSearch = f3 as Function2<*, *, *>
                val onCopy = f4 as Function1<*, *>
                val onAddToJournal = f8 as Function1<*, *>
                val composer = p2 as ComposerImpl
                val changed = p3 as Int
                // Variant 1 ignores p1; it skips only when the bits under 0x11 equal 16, so
                // changed 16 may skip while changed 17 always runs.
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    AidAnnotationItemCardKt.AidAnnotationItemWithAnnotatedStrings(
                        null,
                        false,
                        0,
                        false,
                        annotation,
                        contentDisplayOptionsSettings,
                        null,
                        false,
                        f6,
                        navToNewLink,
                        navToMedia,
                        navToTopic,
                        navToContentSearch,
                        onCopy,
                        onAddToJournal,
                        composer,
                        12582960,
                        77,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
