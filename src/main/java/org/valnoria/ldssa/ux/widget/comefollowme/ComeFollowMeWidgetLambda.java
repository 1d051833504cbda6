/*
 * Runs one of 30 content bodies (cases 0 to 28 plus the default) from a single invoke(composer,
 * changed) entry point, choosing the body by the classId stored at construction. This lets one
 * class serve as many parameterless composable lambdas across the come-follow-me, quote, verse,
 * lesson-admin and sacrament-music screens. Most bodies first ask the composer whether they must
 * run and skip their group otherwise. A few always run and forward fixed flags into a screen
 * function. Cases 23, 26 and the default wrap widget screens in MathKt.GlanceTheme, using the
 * lambda fields declared beside those screens.
 */
package org.valnoria.ldssa.ux.widget.comefollowme;

import androidx.compose.material3.IconKt;
import androidx.compose.material3.TextKt;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.AnchoredGroupPath;
import androidx.compose.runtime.Composer$Companion;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.StaticProvidableCompositionLocal;
import androidx.glance.BackgroundModifier$Color;
import androidx.glance.CompositionLocalsKt;
import androidx.glance.GlanceModifier;
import androidx.glance.color.DynamicThemeColorProviders;
import androidx.glance.layout.PaddingModifier;
import androidx.glance.layout.WidthModifier;
import androidx.glance.text.FontWeight;
import androidx.glance.text.TextStyle;
import androidx.glance.unit.Dimension$Fill;
import androidx.glance.unit.ResourceColorProvider;
import androidx.room.Room;
import coil.util.DrawableUtils;
import coil.util._Collections;
import io.ktor.util.StringValues$_CC;
import io.reactivex.Observable;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.math.MathKt;
import kotlin.text.RegexKt;
import org.valnoria.ldssa.R;
import org.valnoria.ldssa.shared.model.domain.PublicationTopicId;
import org.valnoria.ldssa.shared.model.domain.TopicNameId;
import org.valnoria.ldssa.shared.model.domain.unitprogram.SacramentMusicTopicListItem;
import org.valnoria.ldssa.ux.unitprogram.eqrslessonadmin.EQRSLessonAdminScreenKt;
import org.valnoria.ldssa.ux.unitprogram.sacramentmeetingmusicselection.SacramentMeetingMusicAdminScreenKt;
import org.valnoria.ldssa.ux.unitprogram.sacramentmeetingmusicselection.sacramentmeetingmusicsourceselection.SacramentMeetingMusicTopicsScreenKt;
import org.valnoria.ldssa.ux.widget.quoteoftheday.QuoteOfTheDayWidgetScreenKt;
import org.valnoria.ldssa.ux.widget.verseoftheday.VerseOfTheDayWidgetScreenKt;
import unnamed.StudyPlanCalloutKt;

// Composable lambda bodies for several screens, selected by classId.
public final class ComeFollowMeWidgetLambda implements Function2 {
    /**
     * Selects the body that invoke runs. Any value outside 0 to 28, including negatives, falls
     * through to the default case.
     */
    public final int classId;

    public ComeFollowMeWidgetLambda(int classId) {
        this.classId = classId;
    }

    /**
     * The first argument is ignored and only classId is stored, so both constructors build
     * identical instances for the same classId.
     */
    public ComeFollowMeWidgetLambda(int changed, int classId) {
        this.classId = classId;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Both casts are unchecked. A composer that is not a ComposerImpl, or a changed argument
        // that is not an Integer, throws ClassCastException, and a null changed argument throws
        // NullPointerException when it is unboxed.
        ComposerImpl composer = (ComposerImpl) composerArg;
        int changed = (Integer) changedArg;
        switch (this.classId) {
            // Runs regardless of changed and passes AnchoredGroupPath.updateChangedFlags(1) as the
            // screen's flags instead of the caller's value. Cases 5, 6, 15, 16 and 27 follow the
            // same pattern.
            case 0:
                ComeFollowMeWidgetScreenKt.ComeFollowMeWidgetScreen(composer, AnchoredGroupPath.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 1:
                // Skip check shared by every guarded case: the first argument is false only when
                // the two low bits of changed equal 2, and bit 0 is passed as the second argument.
                // For example, changed 2 gives (false, 0) and changed 3 gives (true, 1). When
                // shouldExecute returns false, skipToGroupEnd keeps the previously emitted content
                // instead of rebuilding it.
                if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    composer.skipToGroupEnd();
                } else {
                    // The trailing literals go unchanged to TextKt.Text_Nvy7gAk. Cases 3, 11, 13
                    // and 18 make the same call with other string resources.
                    TextKt.Text_Nvy7gAk(StudyPlanCalloutKt.stringResource(R.string.select_sunday_lesson_talk, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                }
                return Unit.INSTANCE;
            case 2:
                if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    composer.skipToGroupEnd();
                } else {
                    // Passes 0 as flags, unlike case 5, which passes updateChangedFlags(1) for the
                    // same placeholder.
                    EQRSLessonAdminScreenKt.SelectEldersQuorumAndReliefSocietyLessonTopicPlaceholder(0, composer);
                }
                return Unit.INSTANCE;
            case 3:
                if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    composer.skipToGroupEnd();
                } else {
                    TextKt.Text_Nvy7gAk(StudyPlanCalloutKt.stringResource(R.string.add_talk, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                }
                return Unit.INSTANCE;
            case 4:
                if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    composer.skipToGroupEnd();
                } else {
                    EQRSLessonAdminScreenKt.AddUnselectedLessonIcon(0, composer);
                }
                return Unit.INSTANCE;
            case 5:
                EQRSLessonAdminScreenKt.SelectEldersQuorumAndReliefSocietyLessonTopicPlaceholder(AnchoredGroupPath.updateChangedFlags(1), composer);
                return Unit.INSTANCE;
            case 6:
                EQRSLessonAdminScreenKt.AddUnselectedLessonIcon(AnchoredGroupPath.updateChangedFlags(1), composer);
                return Unit.INSTANCE;
            case 7:
                // Returns the result of StringValues$_CC.m rather than Unit.INSTANCE. Cases 9, 17
                // and 20 do the same with their own integer keys and strings.
                return StringValues$_CC.m(composer, 43293250, R.string.scroll_to_today, composer, false);
            case 8:
                if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    composer.skipToGroupEnd();
                } else {
                    // The content description comes from R.string.edit. Case 10 passes null,
                    // leaving its close icon without a description.
                    IconKt.Icon_ww6aTOc(_Collections.getEdit(), StudyPlanCalloutKt.stringResource(R.string.edit, composer), null, 0L, composer, 0, 12);
                }
                return Unit.INSTANCE;
            case 9:
                return StringValues$_CC.m(composer, 200965464, R.string.today, composer, false);
            case 10:
                if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    composer.skipToGroupEnd();
                } else {
                    IconKt.Icon_ww6aTOc(Room.getClose(), null, null, 0L, composer, 48, 12);
                }
                return Unit.INSTANCE;
            case 11:
                if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    composer.skipToGroupEnd();
                } else {
                    TextKt.Text_Nvy7gAk(StudyPlanCalloutKt.stringResource(R.string.select_hymn, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                }
                return Unit.INSTANCE;
            case 12:
                if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    composer.skipToGroupEnd();
                } else {
                    SacramentMeetingMusicAdminScreenKt.SelectHymnPlaceholder(0, composer);
                }
                return Unit.INSTANCE;
            case 13:
                if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    composer.skipToGroupEnd();
                } else {
                    TextKt.Text_Nvy7gAk(StudyPlanCalloutKt.stringResource(R.string.add_hymn, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                }
                return Unit.INSTANCE;
            case 14:
                if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    composer.skipToGroupEnd();
                } else {
                    SacramentMeetingMusicAdminScreenKt.AddHymnIcon(0, composer);
                }
                return Unit.INSTANCE;
            case 15:
                SacramentMeetingMusicAdminScreenKt.SelectHymnPlaceholder(AnchoredGroupPath.updateChangedFlags(1), composer);
                return Unit.INSTANCE;
            case 16:
                SacramentMeetingMusicAdminScreenKt.AddHymnIcon(AnchoredGroupPath.updateChangedFlags(1), composer);
                return Unit.INSTANCE;
            case 17:
                return StringValues$_CC.m(composer, 1608256318, R.string.today, composer, false);
            case 18:
                if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    composer.skipToGroupEnd();
                } else {
                    TextKt.Text_Nvy7gAk(StudyPlanCalloutKt.stringResource(R.string.find_by_topic, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                }
                return Unit.INSTANCE;
            case 19:
                if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    composer.skipToGroupEnd();
                } else {
                    // Builds one fixed item from literals (topic id 1234, name id agency, title
                    // Agency, value 6) rather than from any loaded source.
                    SacramentMusicTopicListItem sacramentMusicTopicListItem = new SacramentMusicTopicListItem(new PublicationTopicId(1234L), new TopicNameId("agency"), "Agency", 6L);
                    // The no-op click handler is stored in the composition slot on the first run,
                    // when the slot holds Composer$Companion.Empty, and read back afterwards. This
                    // way every recomposition passes the same Function1 instance.
                    Object onTopicClick = composer.rememberedValue();
                    if (onTopicClick == Composer$Companion.Empty) {
                        onTopicClick = (Function1<Object, Unit>) topic -> Unit.INSTANCE;
                        composer.updateRememberedValue(onTopicClick);
                    }
                    SacramentMeetingMusicTopicsScreenKt.SacramentMeetingMusicTopicListItem(sacramentMusicTopicListItem, (Function1) onTopicClick, composer, 48);
                }
                return Unit.INSTANCE;
            case 20:
                return StringValues$_CC.m(composer, -1832887191, R.string.network_required, composer, false);
            case 21:
                if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    composer.skipToGroupEnd();
                } else {
                    // Builds the Glance modifier chain in order: fill width, then padding with 16
                    // at the first and third positions and 8 at the second and fourth, then a
                    // background. Each then() appends, so the background follows the padding in
                    // the chain.
                    WidthModifier fillWidth = new WidthModifier(Dimension$Fill.INSTANCE);
                    float horizontalPadding = 16;
                    float verticalPadding = 8;
                    GlanceModifier paddedModifier = fillWidth.then(new PaddingModifier(Room.toPadding_0680j_4(horizontalPadding),
                            Room.toPadding_0680j_4(verticalPadding), Room.toPadding_0680j_4(horizontalPadding),
                            Room.toPadding_0680j_4(verticalPadding)));
                    StaticProvidableCompositionLocal localColors = CompositionLocalsKt.LocalColors;
                    // surfaceVariant fills the background, while onSurface, read from the same
                    // LocalColors below, colors the text.
                    ResourceColorProvider surfaceVariant = ((DynamicThemeColorProviders) composer.consume(localColors)).surfaceVariant;
                    GlanceModifier backgroundModifier = paddedModifier.then(new BackgroundModifier$Color(surfaceVariant));
                    // The style starts from Material titleMedium converted by
                    // RegexKt.toGlanceTextStyle. copy_KmPxOYk$default then overrides the color and
                    // sets FontWeight(500). The string is R.string.bookmarks with no format
                    // arguments.
                    DrawableUtils.Text(Observable.glanceStringResource(R.string.bookmarks, new Object[0], composer),
                            backgroundModifier,
                            TextStyle.copy_KmPxOYk$default(RegexKt.toGlanceTextStyle(((Typography) composer.consume(TypographyKt.LocalTypography)).titleMedium),
                                    ((DynamicThemeColorProviders) composer.consume(localColors)).onSurface, new FontWeight(500), null,
                                    null, 122), 1, composer, 3072, 0);
                }
                return Unit.INSTANCE;
            case 22:
                if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    composer.skipToGroupEnd();
                } else {
                    // Same screen as case 0, but guarded by the skip check and called with flags
                    // 0.
                    ComeFollowMeWidgetScreenKt.ComeFollowMeWidgetScreen(composer, 0);
                }
                return Unit.INSTANCE;
            case 23:
                if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    composer.skipToGroupEnd();
                } else {
                    // Themes the come-follow-me screen by passing
                    // ComeFollowMeWidgetScreenKt.Lambda1605120301 as content, the same wrapping
                    // that Lambda1576493302 does in Kotlin.
                    MathKt.GlanceTheme(null, ComeFollowMeWidgetScreenKt.Lambda1605120301, composer, 48);
                }
                return Unit.INSTANCE;
            case 24:
                // Emits nothing even when it runs; its only effect is skipping the group when
                // shouldExecute returns false.
                if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 25:
                if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    composer.skipToGroupEnd();
                } else {
                    QuoteOfTheDayWidgetScreenKt.QuoteOfTheDayWidgetScreen(0, composer);
                }
                return Unit.INSTANCE;
            case 26:
                if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    composer.skipToGroupEnd();
                } else {
                    // Same themed wrapper as case 23, applied to the quote-of-the-day screen
                    // lambda.
                    MathKt.GlanceTheme(null, QuoteOfTheDayWidgetScreenKt.Lambda1717878896, composer, 48);
                }
                return Unit.INSTANCE;
            case 27:
                // Unguarded quote-of-the-day call with updateChangedFlags(1), mirroring cases 0, 5
                // and 6.
                QuoteOfTheDayWidgetScreenKt.QuoteOfTheDayWidgetScreen(AnchoredGroupPath.updateChangedFlags(1), composer);
                return Unit.INSTANCE;
            case 28:
                if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    composer.skipToGroupEnd();
                } else {
                    VerseOfTheDayWidgetScreenKt.VerseOfTheDayWidgetScreen(0, composer);
                }
                return Unit.INSTANCE;
            default:
                // Reached for classId 29 and any other unmatched value. It wraps the
                // verse-of-the-day screen lambda in MathKt.GlanceTheme after the usual skip check.
                if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    composer.skipToGroupEnd();
                } else {
                    MathKt.GlanceTheme(null, VerseOfTheDayWidgetScreenKt.LambdaMinus620192439, composer, 48);
                }
                return Unit.INSTANCE;
        }
    }
}
