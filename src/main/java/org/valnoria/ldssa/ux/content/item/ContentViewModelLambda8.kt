/*
 * Bundles many two-argument Compose lambdas into one class, with classId selecting which body
 * runs. Ids 1 to 15, 23 and 24 take a ComposerImpl and an Int, open a replace group, read one
 * string resource, close the group and return the text, while id 0 returns a literal instead. Ids
 * 16 to 21, 25 to 28 and all unmatched ids run their body only when the composer's skip check
 * allows it and otherwise call skipToGroupEnd. Those bodies emit an icon, a text or an
 * AnnotationContent preview, except id 18, which emits nothing. Id 22 only checks that its
 * arguments are an AnnotationId and a TagId.
 */
package org.valnoria.ldssa.ux.content.item

import androidx.compose.foundation.layout.size_3ABfNKs
import androidx.compose.material3.Icon_ww6aTOc
import androidx.compose.material3.Text_Nvy7gAk
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.room.Room
import coil.util.DrawableUtils
import coil3.util.getTextFields
import kotlin.math.getArrowBack
import org.valnoria.ldssa.R
import org.valnoria.ldssa.shared.model.datastore.ContentDisplayOptionsSettings
import org.valnoria.ldssa.shared.model.db.userdata.annotation.Annotation
import org.valnoria.ldssa.shared.model.db.userdata.note.Note
import org.valnoria.ldssa.shared.model.domain.AnnotationId
import org.valnoria.ldssa.shared.model.domain.TagId
import org.valnoria.ldssa.shared.model.domain.annotation.AidAnnotation
import org.valnoria.ldssa.ux.content.item.accompanist.MusicPdfAccompanistPageKtLambda7
import org.valnoria.ldssa.ux.content.item.sidebar.annotation.AnnotationContent
import org.valnoria.ldssa.ux.content.item.web.ContentPrintType
import unnamed.stringResource

/**
 * The only state is classId, and callers must pass arguments of exactly the types the chosen
 * branch casts to, or the cast throws ClassCastException.
 */
class ContentViewModelLambda8(
    val classId: Int,
) : Function2<Any?, Any?, Any> {
    @Suppress("detekt:MagicNumber", "UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any {
        // The when expression is the return value, so each branch's last expression is the result:
        // a String for text branches and Unit for UI branches.
        return when (classId) {
            0 -> {
                p1 as ComposerImpl
                p2 as Int
                // This group is empty and the returned text is a fixed literal rather than a
                // string resource, so it does not change with the locale.
                p1.startReplaceGroup(569213543)
                p1.endReplaceGroup()
                "Show Source"
            }

            1 -> {
                p1 as ComposerImpl
                p2 as Int
                p1.startReplaceGroup(361187815)
                // The resource lookup runs with composer p1 between a balanced startReplaceGroup
                // and endReplaceGroup, and each branch passes its own distinct key to
                // startReplaceGroup.
                val text = stringResource(R.string.playlist_add_restricted_title, p1)
                p1.endReplaceGroup()
                text
            }

            2 -> {
                p1 as ComposerImpl
                p2 as Int
                p1.startReplaceGroup(1524769000)
                val text = stringResource(R.string.playlist_add_restricted_description, p1)
                p1.endReplaceGroup()
                text
            }

            3 -> {
                p1 as ComposerImpl
                p2 as Int
                p1.startReplaceGroup(1062488781)
                val text = stringResource(R.string.pdf, p1)
                p1.endReplaceGroup()
                text
            }

            4 -> {
                p1 as ComposerImpl
                p2 as Int
                p1.startReplaceGroup(-797127096)
                ContentPrintType.PRINT_TYPE_NORMAL
                val text = stringResource(R.string.print_option_normal, p1)
                p1.endReplaceGroup()
                text
            }

            5 -> {
                p1 as ComposerImpl
                p2 as Int
                p1.startReplaceGroup(-1074592143)
                ContentPrintType.PRINT_TYPE_NORMAL
                val text = stringResource(R.string.print_option_normal_columns, p1)
                p1.endReplaceGroup()
                text
            }

            6 -> {
                p1 as ComposerImpl
                p2 as Int
                p1.startReplaceGroup(-301550192)
                ContentPrintType.PRINT_TYPE_NORMAL
                val text = stringResource(R.string.print_option_no_images, p1)
                p1.endReplaceGroup()
                text
            }

            7 -> {
                p1 as ComposerImpl
                p2 as Int
                p1.startReplaceGroup(1336776398)
                val text = stringResource(R.string.annotations, p1)
                p1.endReplaceGroup()
                text
            }

            8 -> {
                p1 as ComposerImpl
                p2 as Int
                p1.startReplaceGroup(2021352645)
                val text = stringResource(R.string.footnotes, p1)
                p1.endReplaceGroup()
                text
            }

            9 -> {
                p1 as ComposerImpl
                p2 as Int
                p1.startReplaceGroup(-1176296762)
                val text = stringResource(R.string.videos, p1)
                p1.endReplaceGroup()
                text
            }

            10 -> {
                p1 as ComposerImpl
                p2 as Int
                p1.startReplaceGroup(-78978873)
                val text = stringResource(R.string.images, p1)
                p1.endReplaceGroup()
                text
            }

            11 -> {
                p1 as ComposerImpl
                p2 as Int
                p1.startReplaceGroup(1018339016)
                val text = stringResource(R.string.publications, p1)
                p1.endReplaceGroup()
                text
            }

            12 -> {
                p1 as ComposerImpl
                p2 as Int
                p1.startReplaceGroup(1133184905)
                val text = stringResource(R.string.rca_filters, p1)
                p1.endReplaceGroup()
                text
            }

            13 -> {
                p1 as ComposerImpl
                p2 as Int
                p1.startReplaceGroup(594854149)
                val text = stringResource(R.string.cancel, p1)
                p1.endReplaceGroup()
                text
            }

            14 -> {
                p1 as ComposerImpl
                p2 as Int
                p1.startReplaceGroup(1025617191)
                val text = stringResource(R.string.download_audio, p1)
                p1.endReplaceGroup()
                text
            }

            15 -> {
                p1 as ComposerImpl
                p2 as Int
                p1.startReplaceGroup(315763716)
                val text = stringResource(R.string.download, p1)
                p1.endReplaceGroup()
                text
            }

            16 -> {
                p1 as ComposerImpl
                p2 as Int
                // When the low two bits of p2 equal 2, the first argument is false and the
                // composer may skip. For example, p2 = 2 gives 2 and 3 = 2, so the body may be
                // skipped, while p2 = 3 gives 3 and 3 = 3, so the icon is emitted. The value p2
                // and 1 is passed as the second argument.
                if (p1.shouldExecute(p2 and 3 != 2, p2 and 1)) {
                    Icon_ww6aTOc(
                        getArrowBack(),
                        stringResource(R.string.back, p1),
                        null,
                        0L,
                        p1,
                        0,
                        12,
                    )
                } else {
                    // When the body is not run, skipToGroupEnd moves past the content emitted
                    // earlier, so that content is kept instead of rebuilt.
                    p1.skipToGroupEnd()
                }
                Unit
            }

            17 -> {
                p1 as ComposerImpl
                p2 as Int
                if (p1.shouldExecute(p2 and 3 != 2, p2 and 1)) {
                    Icon_ww6aTOc(
                        getTextFields(),
                        stringResource(R.string.display_options, p1),
                        null,
                        0L,
                        p1,
                        0,
                        12,
                    )
                } else {
                    p1.skipToGroupEnd()
                }
                Unit
            }

            18 -> {
                p1 as ComposerImpl
                p2 as Int
                // When this body runs it emits nothing, and the same skip check only decides
                // whether skipToGroupEnd is called.
                if (!p1.shouldExecute(p2 and 3 != 2, p2 and 1)) {
                    p1.skipToGroupEnd()
                }
                Unit
            }

            19 -> {
                p1 as ComposerImpl
                p2 as Int
                if (p1.shouldExecute(p2 and 3 != 2, p2 and 1)) {
                    // This call shows the note string resource and passes the same remaining
                    // arguments as branches 25 and 27, which differ from it only in the resource.
                    Text_Nvy7gAk(
                        stringResource(R.string.note, p1),
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        0L,
                        null,
                        0L,
                        2,
                        false,
                        1,
                        0,
                        null,
                        null,
                        p1,
                        0,
                        24960,
                        241662,
                    )
                } else {
                    p1.skipToGroupEnd()
                }
                Unit
            }

            20 -> {
                p1 as ComposerImpl
                p2 as Int
                if (p1.shouldExecute(p2 and 3 != 2, p2 and 1)) {
                    Icon_ww6aTOc(
                        Room.getClose(),
                        stringResource(R.string.close, p1),
                        null,
                        0L,
                        p1,
                        0,
                        12,
                    )
                } else {
                    p1.skipToGroupEnd()
                }
                Unit
            }

            21 -> {
                p1 as ComposerImpl
                p2 as Int
                if (p1.shouldExecute(p2 and 3 != 2, p2 and 1)) {
                    // Builds preview data: an Annotation with a fixed id and empty source and
                    // device, given a Note with sample title and text and wrapped for
                    // AnnotationContent.
                    val annotation = Annotation(
                        AnnotationId(
                            value = "1234",
                        ),
                        source = "",
                        device = "",
                    )
                    // The note's annotationId uses the same value as the annotation's id, so the
                    // note and the annotation refer to the same annotation.
                    annotation.note = Note(
                        annotationId = AnnotationId(
                            value = "1234",
                        ),
                        title = "1st Nephi 1 - New Beginnings",
                        text = "My dear brothers and sisters, today is an historic day for President Dallin H. Oaks and me. It was 40 years ago, on April 7, 1984, when we were sustained to the Quorum of the Twelve Apostles.1 We have rejoiced in each and every general conference since then, including this one. We have once again been blessed with a sacred outpouring of the Spirit. I hope you will repeatedly study the messages of this conference throughout the coming months.\n\nWhen I was born,2 there were six functioning temples in the Church—one each in St. George, Logan, Manti, and Salt Lake City, Utah; as well as in Cardston, Alberta, Canada; and Laie, Hawaii. Two earlier temples had functioned briefly in Kirtland, Ohio, and Nauvoo, Illinois. As the body of the Church moved west, the Saints were forced to leave those two temples behind.\n\nThe Nauvoo Temple was destroyed by an arsonist’s fire. It was rebuilt and then dedicated by President Gordon B. Hinckley.3 The Kirtland Temple was desecrated by enemies of the Church. Later the Kirtland Temple was acquired by Community of Christ, which has owned it for many years.",
                    )
                    // The preview is rendered from the wrapped AidAnnotation, not from the raw
                    // Annotation.
                    val aidAnnotation = AidAnnotation(annotation)
                    // Default display settings are built anew each time this body runs and are not
                    // remembered like the callbacks below.
                    val displaySettings = ContentDisplayOptionsSettings()

                    // callbacks are remembered so the preview keeps the same instances across recompositions
                    var onTagClick = p1.rememberedValue()
                    // Composer.Empty marks a slot with nothing stored yet, so each callback is
                    // created only on the first run and read back afterwards. The seven
                    // rememberedValue calls must keep this order, because each call reads the next
                    // slot in sequence.
                    if (onTagClick == Composer.Empty) {
                        onTagClick = MusicPdfAccompanistPageKtLambda7(1)
                        p1.updateRememberedValue(onTagClick)
                    }
                    var onGoToClick = p1.rememberedValue()
                    if (onGoToClick == Composer.Empty) {
                        onGoToClick = MusicPdfAccompanistPageKtLambda7(2)
                        p1.updateRememberedValue(onGoToClick)
                    }
                    var onEditClick = p1.rememberedValue()
                    if (onEditClick == Composer.Empty) {
                        onEditClick = MusicPdfAccompanistPageKtLambda7(3)
                        p1.updateRememberedValue(onEditClick)
                    }
                    var onDeleteClick = p1.rememberedValue()
                    if (onDeleteClick == Composer.Empty) {
                        onDeleteClick = MusicPdfAccompanistPageKtLambda7(4)
                        p1.updateRememberedValue(onDeleteClick)
                    }
                    var onTagRemoveClick = p1.rememberedValue()
                    if (onTagRemoveClick == Composer.Empty) {
                        // Tag removal is the only two-argument callback, so it uses this class
                        // with id 22, which accepts an AnnotationId and a TagId and returns Unit.
                        onTagRemoveClick = ContentViewModelLambda8(22)
                        p1.updateRememberedValue(onTagRemoveClick)
                    }
                    var onAssociatedTextClick = p1.rememberedValue()
                    if (onAssociatedTextClick == Composer.Empty) {
                        onAssociatedTextClick = MusicPdfAccompanistPageKtLambda7(5)
                        p1.updateRememberedValue(onAssociatedTextClick)
                    }
                    var onFootnoteClick = p1.rememberedValue()
                    if (onFootnoteClick == Composer.Empty) {
                        onFootnoteClick = MusicPdfAccompanistPageKtLambda7(6)
                        p1.updateRememberedValue(onFootnoteClick)
                    }
                    // The remembered values are stored untyped, so each is cast to its function
                    // type here, and the final integer is passed to AnnotationContent as given.
                    AnnotationContent(
                        aidAnnotation,
                        displaySettings,
                        onTagClick as (Any?) -> Unit,
                        onGoToClick as (Any?) -> Unit,
                        onEditClick as (Any?) -> Unit,
                        onDeleteClick as (Any?) -> Unit,
                        onTagRemoveClick as (Any?, Any?) -> Unit,
                        onAssociatedTextClick as (Any?) -> Unit,
                        onFootnoteClick as (Any?) -> Unit,
                        p1,
                        115043712,
                    )
                } else {
                    p1.skipToGroupEnd()
                }
                Unit
            }

            // Only the casts run here: a wrong argument type throws ClassCastException, and
            // otherwise Unit is returned with no other effect.
            22 -> {
                p1 as AnnotationId
                p2 as TagId
                Unit
            }

            23 -> {
                p1 as ComposerImpl
                p2 as Int
                p1.startReplaceGroup(1800457059)
                val text = stringResource(R.string.related_content, p1)
                p1.endReplaceGroup()
                text
            }

            24 -> {
                p1 as ComposerImpl
                p2 as Int
                p1.startReplaceGroup(1133959080)
                val text = stringResource(R.string.edit_note, p1)
                p1.endReplaceGroup()
                text
            }

            25 -> {
                p1 as ComposerImpl
                p2 as Int
                // This branch uses the same skip test and Text arguments as branch 27, with the
                // related_content resource.
                if (p1.shouldExecute(p2 and 3 != 2, p2 and 1)) {
                    Text_Nvy7gAk(
                        stringResource(R.string.related_content, p1),
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        0L,
                        null,
                        0L,
                        2,
                        false,
                        1,
                        0,
                        null,
                        null,
                        p1,
                        0,
                        24960,
                        241662,
                    )
                } else {
                    p1.skipToGroupEnd()
                }
                Unit
            }

            26 -> {
                p1 as ComposerImpl
                p2 as Int
                if (p1.shouldExecute(p2 and 3 != 2, p2 and 1)) {
                    // This branch draws the same close icon as branches 20 and 28.
                    Icon_ww6aTOc(
                        Room.getClose(),
                        stringResource(R.string.close, p1),
                        null,
                        0L,
                        p1,
                        0,
                        12,
                    )
                } else {
                    p1.skipToGroupEnd()
                }
                Unit
            }

            27 -> {
                p1 as ComposerImpl
                p2 as Int
                if (p1.shouldExecute(p2 and 3 != 2, p2 and 1)) {
                    Text_Nvy7gAk(
                        stringResource(R.string.related_content, p1),
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        0L,
                        null,
                        0L,
                        2,
                        false,
                        1,
                        0,
                        null,
                        null,
                        p1,
                        0,
                        24960,
                        241662,
                    )
                } else {
                    p1.skipToGroupEnd()
                }
                Unit
            }

            28 -> {
                p1 as ComposerImpl
                p2 as Int
                if (p1.shouldExecute(p2 and 3 != 2, p2 and 1)) {
                    Icon_ww6aTOc(
                        Room.getClose(),
                        stringResource(R.string.close, p1),
                        null,
                        0L,
                        p1,
                        0,
                        12,
                    )
                } else {
                    p1.skipToGroupEnd()
                }
                Unit
            }

            else -> {
                // Every classId not matched above, including negative ids and ids above 28,
                // reaches this branch.
                p1 as ComposerImpl
                p2 as Int
                if (p1.shouldExecute(p2 and 3 != 2, p2 and 1)) {
                    // The icon is drawn at half opacity and size 72 and tinted white.
                    val modifier = Modifier.alpha(0.5f).size_3ABfNKs(72f)
                    // Unlike the other icons, this call passes a modifier and a tint, and its
                    // trailing integers are 3456 and 0 instead of 0 and 12.
                    Icon_ww6aTOc(DrawableUtils.getPlayCircleFilled(), stringResource(R.string.accessibility_play_video, p1), modifier, Color.White, p1, 3456, 0)
                } else {
                    p1.skipToGroupEnd()
                }
                Unit
            }
        }
    }
}
