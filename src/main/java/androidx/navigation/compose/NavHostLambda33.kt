/*
 * Runs one of four unrelated suspend bodies chosen by classId: settling navigation transition
 * state once an animation is at rest, building an annotation popup's define button, either opening
 * a message dialog or applying a selected annotation, and writing widget values into preferences.
 * The six untyped fields hold each body's captured objects, and each classId casts them to
 * different types. The coroutine machinery calls create to get a fresh copy bound to a new
 * continuation, and invoke then runs invokeSuspend on that copy. The classId must match the types
 * stored in the fields, because every body casts them without checks and a mismatch throws
 * ClassCastException.
 */
package androidx.navigation.compose

import android.app.Application
import android.net.Uri
import androidx.collection.MutableObjectFloatMap
import androidx.compose.animation.core.Transition
import androidx.compose.material3.`DatePickerKt$$ExternalSyntheticLambda1`
import androidx.compose.runtime.State
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.lifecycle.viewmodel.internal.CloseableCoroutineScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import coil3.util.UtilsKt
import com.google.android.material.shape.ShapeAppearanceModel
import io.ktor.util.date.`GMTDate$$ExternalSyntheticLambda0`
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.ReadonlyStateFlow
import kotlinx.coroutines.flow.StateFlowImpl
import org.valdaza.mobile.commons.data.ImageAssetId
import org.valnoria.ldssa.R
import org.valnoria.ldssa.shared.model.db.types.MarginIndicatorDisplayType
import org.valnoria.ldssa.shared.model.db.userdata.annotation.Annotation
import org.valnoria.ldssa.ui.compose.dialog.`UnitSelectDialogUtil$$ExternalSyntheticLambda0`
import org.valnoria.ldssa.ui.compose.popup.AnnotationButtonInfo
import org.valnoria.ldssa.ui.compose.popup.`GetAnnotationPopupUiStateUseCase$$ExternalSyntheticLambda6`
import org.valnoria.ldssa.util.`PlaylistUtil$$ExternalSyntheticLambda0`
import org.valnoria.ldssa.ux.content.item.web.`ContentViewerViewModel$$ExternalSyntheticLambda0`
import org.valnoria.ldssa.ux.content.item.web.`ContentViewerViewModel$$ExternalSyntheticLambda2`
import org.valnoria.ldssa.ux.content.item.web.SelectedAnnotationData
import org.valnoria.ldssa.ux.widget.comefollowme.ComeFollowMeWidgetReceiver
import org.valnoria.mobile.ui.compose.material3.dialog.InputDialogKt

// Suspend lambda shared by several call sites; classId selects which body runs.
public class `NavHostKt$NavHost$33$1`(
    @JvmField var transition: Any?,
    @JvmField val navController: Any?,
    @JvmField val backStackEntry: Any?,
    @JvmField val zIndices: Any?,
    @JvmField val visibleEntriesDelegate: Any?,
    @JvmField val composeNavigator: Any?,
    completion: Continuation<*>?,
    @JvmField val classId: Int,
) : SuspendLambda(2, completion as Continuation<Any?>?),
    Function2<Any?, Any?, Any?> {

    /**
     * Builds the classId 3 instance. The five widget values shift into navController through
     * composeNavigator, and transition starts null because create later stores the
     * MutablePreferences argument there.
     */
    public constructor(
        uri: Uri?,
        rawComeFollowMeImageAssetId: ImageAssetId?,
        comeFollowMeImageAssetWidth: Ref.IntRef?,
        comeFollowMeImageAssetHeight: Ref.IntRef?,
        fallbackImageAssetId: String?,
        completion: Continuation<*>?,
    ) : this(
        null,
        uri,
        rawComeFollowMeImageAssetId,
        comeFollowMeImageAssetWidth,
        comeFollowMeImageAssetHeight,
        fallbackImageAssetId,
        completion,
        3,
    )

    /**
     * Returns a new instance with the same captured fields and classId, bound to the given
     * continuation, so each run has its own state. For classIds 0 to 2 the value argument is
     * dropped.
     */
    public override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        when (this.classId) {
            0 -> {
                // Each field is recast to the type the classId 0 body expects, so a field of the
                // wrong type fails here instead of later.
                return `NavHostKt$NavHost$33$1`(
                    this.transition as Transition<*>?,
                    this.navController as NavHostController?,
                    this.backStackEntry as NavBackStackEntry?,
                    this.zIndices as MutableObjectFloatMap<*>?,
                    this.visibleEntriesDelegate as State<*>?,
                    this.composeNavigator as ComposeNavigator?,
                    completion,
                    0,
                )
            }

            1 -> {
                return `NavHostKt$NavHost$33$1`(
                    this.transition as ShapeAppearanceModel.Builder?,
                    this.navController as ReadonlyStateFlow<*>?,
                    this.backStackEntry as CloseableCoroutineScope?,
                    this.zIndices as `ContentViewerViewModel$$ExternalSyntheticLambda0`?,
                    this.visibleEntriesDelegate as `ContentViewerViewModel$$ExternalSyntheticLambda2`?,
                    this.composeNavigator as `ContentViewerViewModel$$ExternalSyntheticLambda0`?,
                    completion,
                    1,
                )
            }

            2 -> {
                return `NavHostKt$NavHost$33$1`(
                    this.transition as ReadonlyStateFlow<*>?,
                    this.navController as StateFlowImpl<*>?,
                    this.backStackEntry as `ContentViewerViewModel$$ExternalSyntheticLambda0`?,
                    this.zIndices as `ContentViewerViewModel$$ExternalSyntheticLambda2`?,
                    this.visibleEntriesDelegate as ShapeAppearanceModel.Builder?,
                    this.composeNavigator as CloseableCoroutineScope?,
                    completion,
                    2,
                )
            }

            else -> {
                // Goes through the secondary constructor so the fields keep their shifted layout.
                // The value being edited must be assigned afterward because that constructor
                // leaves transition null.
                val navHostLambda33 = `NavHostKt$NavHost$33$1`(
                    this.navController as Uri?,
                    this.backStackEntry as ImageAssetId?,
                    this.zIndices as Ref.IntRef?,
                    this.visibleEntriesDelegate as Ref.IntRef?,
                    this.composeNavigator as String?,
                    completion,
                )
                navHostLambda33.transition = value
                return navHostLambda33
            }
        }
    }

    /**
     * Every branch creates a fresh copy through create and runs its body at once with a successful
     * Unit result.
     */
    public override fun invoke(value: Any?, completion: Any?): Any? {
        when (this.classId) {
            0 -> {
                val navHostLambda33 =
                    create(value as CoroutineScope?, completion as Continuation<*>) as `NavHostKt$NavHost$33$1`
                val unit = Unit
                navHostLambda33.invokeSuspend(Result.success(unit))
                return unit
            }

            // Unlike the other branches, this one returns the body's result, an
            // AnnotationButtonInfo, instead of Unit.
            1 -> return (
                create(
                    value as SelectedAnnotationData?,
                    completion as Continuation<*>,
                ) as `NavHostKt$NavHost$33$1`
                ).invokeSuspend(Result.success(Unit))

            2 -> {
                val navHostLambda33 =
                    create(value as CoroutineScope?, completion as Continuation<*>) as `NavHostKt$NavHost$33$1`
                val unit = Unit
                navHostLambda33.invokeSuspend(Result.success(unit))
                return unit
            }

            else -> {
                val navHostLambda33 =
                    create(value as MutablePreferences?, completion as Continuation<*>) as `NavHostKt$NavHost$33$1`
                val unit = Unit
                navHostLambda33.invokeSuspend(Result.success(unit))
                return unit
            }
        }
    }

    /**
     * Reads the captured fields into locals up front, then runs the body for classId. Every branch
     * calls getOrThrow before any side effect, so a failed resume result is rethrown without
     * changing anything.
     */
    public override fun invokeSuspend(value: Result<Any?>): Any? {
        val i: Int = this.classId
        val unit: Unit = Unit
        val obj: Any? = this.composeNavigator
        val obj2: Any? = this.visibleEntriesDelegate
        val obj3: Any? = this.zIndices
        val obj4: Any? = this.backStackEntry
        val obj5: Any? = this.navController
        when (i) {
            0 -> {
                value.getOrThrow()
                val transition: Transition<*> = this.transition as Transition<*>
                val currentState: Any? = transition.currentState
                // Work happens only when the transition is at rest (current state equals target
                // state) and either the controller has no current entry or the target is the
                // captured backStackEntry. Otherwise the body returns Unit and nothing changes.
                if (currentState == transition.targetState) {
                    if (((obj5 as NavHostController).currentBackStackEntry == null) || (transition.targetState == obj4)) {
                        // Marks each entry in the visible list as finished transitioning on the
                        // navigator's state.
                        for (navBackStackEntry: NavBackStackEntry in (obj2 as State<List<NavBackStackEntry>>).value) {
                            (obj as ComposeNavigator).state.markTransitionComplete(navBackStackEntry)
                        }
                        // Drop every z-index except the one keyed by the target entry's id.
                        val mutableObjectFloatMap: MutableObjectFloatMap<*> =
                            obj3 as MutableObjectFloatMap<*>
                        // The map keeps one control byte per slot, packed eight to a long. A byte
                        // below 128 marks an occupied slot, so the scan walks each long and tests
                        // its bytes one at a time from the low end.
                        val metadata: LongArray = mutableObjectFloatMap.metadata
                        // size is the index of the last metadata word to scan. A negative value
                        // means there is nothing to visit.
                        val size: Int = metadata.size - 2
                        if (size >= 0) {
                            var i2: Int = 0

                            while (true) {
                                var j: Long = metadata[i2]
                                // Skips a word in one test when none of its eight bytes marks an
                                // occupied slot.
                                if ((j.inv() shl 7) and j and -0x7f7f7f7f7f7f7f80L != -0x7f7f7f7f7f7f7f80L) {
                                    // i4 is 8 for every word before the last and 7 for the last
                                    // one. When i2 equals size, (i2 - size).inv() is -1 and its
                                    // top bit shifted down gives 1. When i2 is less than size, the
                                    // inverted difference is non-negative and gives 0.
                                    val i4: Int = 8 - ((i2 - size).inv() ushr 31)
                                    for (i5: Int in 0 until i4) {
                                        if ((j and 255L) < 128L) {
                                            // The slot index is the word index times eight plus
                                            // the byte position. For example, byte 3 of word 2 is
                                            // slot 19.
                                            val i6: Int = (i2 shl 3) + i5
                                            val objArr: Any? = mutableObjectFloatMap.keys[i6]
                                            val f: Float = mutableObjectFloatMap.values[i6]
                                            // Every entry whose key differs from the target
                                            // entry's id is removed in place during the scan, so
                                            // only the target's z-index, if present, survives.
                                            if ((objArr as String?) != (transition.targetState as NavBackStackEntry).id) {
                                                mutableObjectFloatMap._size -= 1
                                                val jArr2: LongArray = mutableObjectFloatMap.metadata
                                                val i7: Int = mutableObjectFloatMap._capacity
                                                // For slot 19, i8 is 2 and i9 is 24. The byte at
                                                // bits 24 to 31 of word 2 is cleared and replaced
                                                // with 254, which is not below 128, so later scans
                                                // treat the slot as unoccupied.
                                                val i8: Int = i6 shr 3
                                                val i9: Int = (i6 and 7) shl 3
                                                val i13: Long = (jArr2[i8] and (255L shl i9).inv()) or (254L shl i9)
                                                jArr2[i8] = i13
                                                // The same updated word is also written at a second
                                                // index derived from the capacity, so the map's
                                                // other copy of this control byte stays in step.
                                                jArr2[(((i6 - 7) and i7) + (i7 and 7)) shr 3] = i13
                                                // Clearing the key drops its reference; the float
                                                // value is left in place.
                                                mutableObjectFloatMap.keys[i6] = null
                                            }
                                        }
                                        j = j shr 8
                                    }
                                    // Only the last word yields fewer than eight bytes, so the
                                    // scan ends right after processing it.
                                    if (i4 != 8) {
                                        break
                                    }
                                }
                                // Also stops at the last word when the quick occupancy test
                                // skipped it.
                                if (i2 == size) {
                                    break
                                }
                                i2++
                            }
                        }
                    }
                }
                return unit
            }

            1 -> {
                value.getOrThrow()
                // The label is read from R.string.define through the object stored in the
                // builder's topLeftCorner. The enabled flag is true only when the selected
                // annotation's text is non-blank, and false when nothing is selected. The click
                // action receives the same six captured objects.
                return AnnotationButtonInfo(
                    UtilsKt.getHelpCenter(),
                    `UnitSelectDialogUtil$$ExternalSyntheticLambda0`(27),
                    ((this.transition as ShapeAppearanceModel.Builder).topLeftCorner as Application)
                        .getString(R.string.define),
                    (this.navController as ReadonlyStateFlow<SelectedAnnotationData?>)
                        .value?.selectedText?.isNotBlank() ?: false,
                    `GetAnnotationPopupUiStateUseCase$$ExternalSyntheticLambda6`(
                        this.transition as ShapeAppearanceModel.Builder,
                        this.backStackEntry as CloseableCoroutineScope,
                        this.navController as ReadonlyStateFlow<SelectedAnnotationData?>,
                        this.zIndices as `ContentViewerViewModel$$ExternalSyntheticLambda0`,
                        this.visibleEntriesDelegate as `ContentViewerViewModel$$ExternalSyntheticLambda2`,
                        this.composeNavigator as `ContentViewerViewModel$$ExternalSyntheticLambda0`,
                        1,
                    ),
                )
            }

            2 -> {
                val function0 = obj3 as `ContentViewerViewModel$$ExternalSyntheticLambda2`
                val function1 = obj4 as `ContentViewerViewModel$$ExternalSyntheticLambda0`
                value.getOrThrow()
                val flow = this.transition as ReadonlyStateFlow<SelectedAnnotationData?>
                val selectedAnnotationData: SelectedAnnotationData? = flow.value
                // Does nothing when no annotation is selected.
                if (selectedAnnotationData != null) {
                    val annotation: Annotation = selectedAnnotationData.annotation
                    val empty: Boolean = annotation.links.isEmpty()
                    val z = !empty
                    val empty2: Boolean = annotation.tags.isEmpty()
                    val z2 = !empty2
                    val z5 = annotation.note != null
                    val empty3: Boolean = annotation.folders.isEmpty()
                    // Flags which of links, tags, note and folders the annotation has, then counts
                    // them.
                    val zArr = booleanArrayOf(
                        z, z2, z5, !empty3
                    )
                    var i3 = 0
                    for (i16 in 0..3) {
                        if (zArr[i16]) {
                            i3++
                        }
                    }
                    // More than one kind present gives NOTE. With exactly one kind, it maps to
                    // LINK, TAG, NOTEBOOK or NOTE, and none gives OTHER. For example, tags alone
                    // give TAG, while tags plus a note give NOTE.
                    val type: MarginIndicatorDisplayType =
                        if (i3 > 1) MarginIndicatorDisplayType.NOTE else if (!empty) MarginIndicatorDisplayType.LINK else if (!empty2) MarginIndicatorDisplayType.TAG else if (!empty3) MarginIndicatorDisplayType.NOTEBOOK else if (z5) MarginIndicatorDisplayType.NOTE else MarginIndicatorDisplayType.OTHER
                    // An annotation with any content gets a message dialog on the StateFlowImpl,
                    // and one of its callbacks is built from the same captured objects. A bare
                    // annotation skips the dialog.
                    if (type != MarginIndicatorDisplayType.OTHER) {
                        val impl = obj5 as StateFlowImpl<*>
                        InputDialogKt.`showMessageDialog$default`(
                            impl,
                            `UnitSelectDialogUtil$$ExternalSyntheticLambda0`(29),
                            `PlaylistUtil$$ExternalSyntheticLambda0`(1, 0.toByte()),
                            `PlaylistUtil$$ExternalSyntheticLambda0`(2, 0.toByte()),
                            null,
                            `DatePickerKt$$ExternalSyntheticLambda1`(
                                obj2 as ShapeAppearanceModel.Builder,
                                obj as CloseableCoroutineScope,
                                flow,
                                function1,
                                function0,
                                impl,
                            ),
                            `GMTDate$$ExternalSyntheticLambda0`(7),
                            null,
                            296,
                        )
                    } else {
                        // The annotation is handed to function1 first, and then function0 runs.
                        function1.invoke(annotation)
                        function0.invoke()
                    }
                }
                return unit
            }

            else -> {
                // Writes the widget's URI, image asset id, width, height and fallback id into the
                // preferences being edited.
                val mutablePreferences: MutablePreferences = this.transition as MutablePreferences
                value.getOrThrow()
                val longKey: Preferences.Key<String?> =
                    ComeFollowMeWidgetReceiver.COME_FOLLOW_ME_URI as Preferences.Key<String?>
                val uri: Uri = obj5 as Uri
                mutablePreferences.set(longKey, uri.toString())
                val key2: Preferences.Key<String?> =
                    ComeFollowMeWidgetReceiver.COME_FOLLOW_ME_IMAGE_ASSET_ID as Preferences.Key<String?>
                val imageAssetId: ImageAssetId? = obj4 as ImageAssetId?
                val value2: String? = if (imageAssetId != null) imageAssetId.value else null
                val rawString: String? =
                    if (value2 != null) value2 else ""
                // A missing asset id, or one whose value is null, is stored as an empty string
                // instead of null.
                mutablePreferences.set(key2, rawString)
                val key3: Preferences.Key<Int?> =
                    ComeFollowMeWidgetReceiver.COME_FOLLOW_ME_IMAGE_ASSET_WIDTH as Preferences.Key<Int?>
                // Width and height are read from the IntRef holders when this body runs, so the
                // stored values are whatever the holders contain at that moment.
                mutablePreferences.set(
                    key3,
                    (obj3 as Ref.IntRef).element
                )
                mutablePreferences.set(
                    ComeFollowMeWidgetReceiver.COME_FOLLOW_ME_IMAGE_ASSET_HEIGHT,
                    (obj2 as Ref.IntRef).element
                )
                val key4: Preferences.Key<String?> =
                    ComeFollowMeWidgetReceiver.COME_FOLLOW_ME_FALLBACK_IMAGE_ASSET_ID as Preferences.Key<String?>
                // The fallback id is stored as given, including null.
                mutablePreferences.set(key4, obj as String?)
                return unit
            }
        }
    }
}
