/*
 * Gives many small composable bodies and string providers the Function2 shape invoke(composer,
 * changed) by storing one text value and a case number. Each invoke casts its first argument to
 * ComposerImpl. Drawing cases also read the second argument as Integer change flags, run their
 * body only when composer.shouldExecute allows it, otherwise skip to the group end, and return
 * Unit. String cases open and close a replace group and return either the text itself or a
 * resource string built with it. Case 4 creates a second instance with case 5 and hands it to a
 * Surface as content.
 */
package org.valnoria.ldssa.ux.content.item;

import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.layout.OffsetKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.SurfaceKt;
import androidx.compose.material3.TextKt;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.internal.Expect_jvmKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextStyle;

import coil.decode.DecodeUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.valnoria.ldssa.R;
import org.valnoria.ldssa.shared.model.domain.type.annotation.HighlightColorType;
import org.valnoria.ldssa.util.ext.GlStringExtKt;
import org.valnoria.ldssa.ux.content.item.web.ContentViewerViewModel;

import unnamed.StudyPlanCalloutKt;

/**
 * Composable content and string providers for a single text value; classId selects which one runs.
 */
public final class ContentViewModelLambda0 implements Function2 {
    /**
     * Fixed at construction. A value with no case of its own falls to the default text case.
     */
    public final int classId;
    /**
     * Cases 7, 27 and the default turn a null text into empty text; the other cases use it as
     * given.
     */
    public final String text;

    public ContentViewModelLambda0(String text, int classId) {
        this.classId = classId;
        this.text = text;
    }

    /**
     * Returns a string result for the string cases and Unit for the drawing cases. obj is assigned
     * only by the cases that break out of the switch.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Modifier.Companion companion = Modifier.Companion.$$INSTANCE;
        Unit unit = Unit.INSTANCE;
        Object obj;
        switch (this.classId) {
            // Passes R.string.download_file_failed with the text as its single argument to
            // stringResource. Cases 13, 16 and 20 do the same, each in its own replace group.
            case 0: {
                ComposerImpl composer = (ComposerImpl) composerArg;
                composer.startReplaceGroup(-1323480094);
                obj = StudyPlanCalloutKt.stringResource(R.string.download_file_failed, new Object[]{text}, composer);
                composer.end(false);
                break;
            }
            // Draws the text at its wrapped size in the titleMedium style; cases 1 and 2 share
            // this body.
            case 1:
            case 2: {
                ComposerImpl composer = (ComposerImpl) composerArg;
                int changed = (Integer) changedArg;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    Modifier modifier = SizeKt.wrapContentSize$default(companion, null, 3);
                    TextStyle titleMedium = ((Typography) composer.consume(TypographyKt.LocalTypography)).titleMedium;
                    TextKt.Text_Nvy7gAk(text, modifier, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                            titleMedium, composer, 48, 0, 131068);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Draws the text with the default style and no modifier.
            case 3: {
                ComposerImpl composer = (ComposerImpl) composerArg;
                int changed = (Integer) changedArg;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    TextKt.Text_Nvy7gAk(text, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null,
                            composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Wraps case 5 in a default Surface. rememberComposableLambda keeps that content
            // lambda across recompositions.
            case 4: {
                ComposerImpl composer = (ComposerImpl) composerArg;
                int changed = (Integer) changedArg;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    SurfaceKt.Surface_T9BRK9s(null, null, 0L, 0L, 0.0F, 0.0F,
                            Expect_jvmKt.rememberComposableLambda(1213214070,
                                    new ContentViewModelLambda0(text, 5), composer),
                            composer, 12582912, 127);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 5: {
                ComposerImpl composer = (ComposerImpl) composerArg;
                int changed = (Integer) changedArg;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // The modifier is full width, then a surfaceVariant background with a
                    // rectangle shape, then 16 padding. This order puts the padding inside the
                    // coloured area.
                    Modifier modifier = OffsetKt.padding_3ABfNKs(ImageKt.background_bw27NRU(
                            SizeKt.fillMaxWidth(companion, 1.0F),
                            ((ColorScheme) composer.consume(ColorSchemeKt.LocalColorScheme)).surfaceVariant,
                            ColorKt.RectangleShape), 16);
                    // The text is read as HTML and turned into an AnnotatedString before it is
                    // drawn in bodySmall.
                    TextKt.Text_Z58ophY(GlStringExtKt.htmlToAnnotatedString_BEcO0OE$default(text, null, null, null, 15),
                            modifier, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null,
                            ((Typography) composer.consume(TypographyKt.LocalTypography)).bodySmall, composer, 0, 0,
                            262140);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Draws HTML text with the default style. Case 7 does the same but accepts a null
            // text.
            case 6: {
                ComposerImpl composer = (ComposerImpl) composerArg;
                int changed = (Integer) changedArg;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    TextKt.Text_Z58ophY(GlStringExtKt.htmlToAnnotatedString_BEcO0OE$default(text, null, null, null, 15),
                            null, 0L, 0L, null, 0L, null, 0L, 2, false, 1, 0, null, null, null, composer, 0, 24960,
                            503806);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 7: {
                ComposerImpl composer = (ComposerImpl) composerArg;
                int changed = (Integer) changedArg;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // A null text draws an empty AnnotatedString instead of being converted.
                    AnnotatedString annotatedText = text != null
                            ? GlStringExtKt.htmlToAnnotatedString_BEcO0OE$default(text, null, null, null, 15)
                            : new AnnotatedString("");
                    TextKt.Text_Z58ophY(annotatedText, null, 0L, 0L, null, 0L, null, 0L, 2, false, 1, 0, null, null,
                            null, composer, 0, 24960, 503806);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Returns the text unchanged inside its replace group, as cases 9, 21, 23, 24 and 25
            // also do.
            case 8: {
                ComposerImpl composer = (ComposerImpl) composerArg;
                HighlightColorType highlightDefaultColor = ContentViewerViewModel.HIGHLIGHT_DEFAULT_COLOR;
                composer.startReplaceGroup(-934520838);
                composer.end(false);
                return text;
            }
            case 9: {
                ComposerImpl composer = (ComposerImpl) composerArg;
                composer.startReplaceGroup(-1674279834);
                composer.end(false);
                return text;
            }
            // The title argument is the text converted from HTML to an AnnotatedString; case 22
            // passes the raw text instead.
            case 10: {
                ComposerImpl composer = (ComposerImpl) composerArg;
                composer.startReplaceGroup(-506731128);
                obj = StudyPlanCalloutKt.stringResource(R.string.delete_collection_item_title,
                        new Object[]{GlStringExtKt.htmlToAnnotatedString_BEcO0OE$default(text, null, null, null, 15)},
                        composer);
                composer.end(false);
                break;
            }
            // Cases 11 and 12 draw the plain text in bodyLarge.
            case 11:
            case 12: {
                ComposerImpl composer = (ComposerImpl) composerArg;
                int changed = (Integer) changedArg;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    TextStyle bodyLarge = ((Typography) composer.consume(TypographyKt.LocalTypography)).bodyLarge;
                    TextKt.Text_Nvy7gAk(text, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                            bodyLarge, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 13: {
                ComposerImpl composer = (ComposerImpl) composerArg;
                composer.startReplaceGroup(669861595);
                obj = StudyPlanCalloutKt.stringResource(R.string.download_file_failed, new Object[]{text}, composer);
                composer.end(false);
                break;
            }
            // Cases 14 and 18 draw an icon from DecodeUtils.getAdd(), with the text passed through
            // removeHtml as its content description.
            case 14:
            case 18: {
                ComposerImpl composer = (ComposerImpl) composerArg;
                int changed = (Integer) changedArg;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    IconKt.Icon_ww6aTOc(DecodeUtils.getAdd(), GlStringExtKt.removeHtml(text), null, 0L, composer, 0, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Passes R.string.selected_content_not_available_in_locale with the text as its
            // argument.
            case 15: {
                ComposerImpl composer = (ComposerImpl) composerArg;
                composer.startReplaceGroup(521194839);
                obj = StudyPlanCalloutKt.stringResource(R.string.selected_content_not_available_in_locale,
                        new Object[]{text}, composer);
                composer.end(false);
                break;
            }
            case 16: {
                ComposerImpl composer = (ComposerImpl) composerArg;
                composer.startReplaceGroup(406906192);
                obj = StudyPlanCalloutKt.stringResource(R.string.download_file_failed, new Object[]{text}, composer);
                composer.end(false);
                break;
            }
            // Nests two lookups: the music string is resolved first, then passed with the text as
            // the two arguments of content_not_available_in_selected_language.
            case 17: {
                ComposerImpl composer = (ComposerImpl) composerArg;
                composer.startReplaceGroup(-1005034574);
                obj = StudyPlanCalloutKt.stringResource(R.string.content_not_available_in_selected_language,
                        new Object[]{StudyPlanCalloutKt.stringResource(R.string.music, composer), text}, composer);
                composer.end(false);
                break;
            }
            // Passes R.string.downloading_x with the text as its argument.
            case 19: {
                ComposerImpl composer = (ComposerImpl) composerArg;
                composer.startReplaceGroup(1481292517);
                obj = StudyPlanCalloutKt.stringResource(R.string.downloading_x, new Object[]{text}, composer);
                composer.end(false);
                break;
            }
            case 20: {
                ComposerImpl composer = (ComposerImpl) composerArg;
                composer.startReplaceGroup(334526914);
                obj = StudyPlanCalloutKt.stringResource(R.string.download_file_failed, new Object[]{text}, composer);
                composer.end(false);
                break;
            }
            case 21: {
                ComposerImpl composer = (ComposerImpl) composerArg;
                composer.startReplaceGroup(1907608956);
                composer.end(false);
                return text;
            }
            case 22: {
                ComposerImpl composer = (ComposerImpl) composerArg;
                composer.startReplaceGroup(-1981344616);
                obj = StudyPlanCalloutKt.stringResource(R.string.delete_collection_item_title,
                        new Object[]{text}, composer);
                composer.end(false);
                break;
            }
            case 23: {
                ComposerImpl composer = (ComposerImpl) composerArg;
                composer.startReplaceGroup(-1134634868);
                composer.end(false);
                return text;
            }
            case 24: {
                ComposerImpl composer = (ComposerImpl) composerArg;
                composer.startReplaceGroup(-1110363941);
                composer.end(false);
                return text;
            }
            case 25: {
                ComposerImpl composer = (ComposerImpl) composerArg;
                composer.startReplaceGroup(-747508102);
                composer.end(false);
                return text;
            }
            // Draws the plain text at full width with the default style.
            case 26: {
                ComposerImpl composer = (ComposerImpl) composerArg;
                int changed = (Integer) changedArg;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    Modifier modifier = SizeKt.fillMaxWidth(companion, 1.0F);
                    TextKt.Text_Nvy7gAk(text, modifier, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null,
                            composer, 48, 0, 262140);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Draws a null text as empty, in the onSurfaceVariant color, with the default style;
            // the default case is the same but adds bodyMedium.
            case 27: {
                ComposerImpl composer = (ComposerImpl) composerArg;
                int changed = (Integer) changedArg;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    long color = ((ColorScheme) composer.consume(ColorSchemeKt.LocalColorScheme)).onSurfaceVariant;
                    TextKt.Text_Nvy7gAk(text == null ? "" : text, null, color, 0L, null, null, 0L, null, 0L, 2, false,
                            1, 0, null, null, composer, 0, 24960, 241658);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Like cases 1 and 2, but filling the width instead of wrapping.
            case 28: {
                ComposerImpl composer = (ComposerImpl) composerArg;
                int changed = (Integer) changedArg;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    Modifier modifier = SizeKt.fillMaxWidth(companion, 1.0F);
                    TextStyle titleMedium = ((Typography) composer.consume(TypographyKt.LocalTypography)).titleMedium;
                    TextKt.Text_Nvy7gAk(text, modifier, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                            titleMedium, composer, 48, 0, 131068);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Any case number not listed above lands here.
            default: {
                ComposerImpl composer = (ComposerImpl) composerArg;
                int changed = (Integer) changedArg;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    long color = ((ColorScheme) composer.consume(ColorSchemeKt.LocalColorScheme)).onSurfaceVariant;
                    TextKt.Text_Nvy7gAk(text == null ? "" : text, null, color, 0L, null, null, 0L, null, 0L, 2, false,
                            1, 0, null, ((Typography) composer.consume(TypographyKt.LocalTypography)).bodyMedium,
                            composer, 0, 24960, 110586);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
        // Reached only by the string cases that break. The drawing cases and the cases that return
        // the text unchanged return earlier.
        return obj;
    }
}
