/*
 * Packs many small Compose callbacks and one coroutine launcher into a single two-argument
 * function object. classId chooses the branch in invoke, and first and second hold the objects
 * that branch was built with. Most branches draw a home card in a medium or compact variant chosen
 * from a WindowSize. Others re-run a fragment's ComposeScreen or a screen function, or render a
 * hymn heading, a details scaffold or single-select button rows. Composable branches expect the
 * composer and an Integer changed mask as arguments, while branch 22 takes an Activity and a
 * Bitmap. The stored objects must match the casts of the branch that classId names.
 */
package org.valnoria.ldssa.ux.image;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Bitmap;

import androidx.compose.foundation.layout.ColumnScope$_CC;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.TextKt;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.AnchoredGroupPath;
import androidx.compose.runtime.Composer$Companion;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.NeverEqualPolicy;
import androidx.compose.runtime.internal.Expect_jvmKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.Modifier$Companion;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.viewmodel.internal.CloseableCoroutineScope;
import androidx.navigation.NavController;

import io.ktor.http.URLUtilsKt;
import io.ktor.util.StringValues$_CC;
import io.reactivex.exceptions.CompositeException$WrappedPrintStream;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.UnsignedKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt__MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.JobKt;

import org.jsoup.safety.Safelist;
import org.valnoria.ldssa.R;
import org.valnoria.ldssa.shared.model.db.unitprogram.subitem.UnitProgramSubitem;
import org.valnoria.ldssa.shared.model.domain.type.imageoftheweek.ImageOfTheWeekLayoutType;
import org.valnoria.ldssa.shared.model.domain.type.imageoftheweek.ImageOfTheWeekQuotePositionType;
import org.valnoria.ldssa.shared.model.domain.type.imageoftheweek.ImageOfTheWeekQuoteType;
import org.valnoria.ldssa.ux.NavTrailTitleBarKt;
import org.valnoria.ldssa.ux.home.GetHomeUiStateUseCaseLambda;
import org.valnoria.ldssa.ux.home.HomeViewModelSuspendLambda;
import org.valnoria.ldssa.ux.home.cards.banner.BannerCardLambda;
import org.valnoria.ldssa.ux.home.cards.helptipoftheweek.HelpTipOfTheWeekCardKt;
import org.valnoria.ldssa.ux.home.cards.helptipoftheweek.HelpTipOfTheWeekCardKt$WhenMappings;
import org.valnoria.ldssa.ux.home.cards.helptipoftheweek.HelpTipOfTheWeekCardUiState;
import org.valnoria.ldssa.ux.home.cards.imageoftheweek.ImageOfTheWeekCardKt;
import org.valnoria.ldssa.ux.home.cards.imageoftheweek.ImageOfTheWeekCardUiState;
import org.valnoria.ldssa.ux.home.cards.patriarchalblessing.PatriarchalBlessingCardKt$WhenMappings;
import org.valnoria.ldssa.ux.home.cards.patriarchalblessing.PatriarchalBlessingCardUiState;
import org.valnoria.ldssa.ux.home.cards.playlists.CreateNewPlaylistsData;
import org.valnoria.ldssa.ux.home.cards.playlists.PlaylistsCardKt;
import org.valnoria.ldssa.ux.home.cards.playlists.PlaylistsCardKt$WhenMappings;
import org.valnoria.ldssa.ux.home.cards.playlists.PlaylistsCardUiState;
import org.valnoria.ldssa.ux.home.cards.quoteoftheday.QuoteOfTheDayCardKt;
import org.valnoria.ldssa.ux.home.cards.quoteoftheday.QuoteOfTheDayCardUiState;
import org.valnoria.ldssa.ux.home.cards.sacramentmeeting.SacramentMeetingCardKt;
import org.valnoria.ldssa.ux.home.cards.sacramentmeeting.SacramentMeetingCardKt$WhenMappings;
import org.valnoria.ldssa.ux.home.cards.sacramentmeeting.SacramentMeetingCardUiState;
import org.valnoria.ldssa.ux.home.cards.studyplans.StudyPlansCardKt;
import org.valnoria.ldssa.ux.home.cards.studyplans.StudyPlansCardKt$WhenMappings;
import org.valnoria.ldssa.ux.home.cards.studyplans.StudyPlansCardUiState;
import org.valnoria.ldssa.ux.home.cards.studytools.IconButtonWithTextInfo;
import org.valnoria.ldssa.ux.home.cards.studytools.StudyToolsCardKt$WhenMappings;
import org.valnoria.ldssa.ux.home.cards.studytools.StudyToolsCardUiState;
import org.valnoria.ldssa.ux.home.cards.verseoftheday.VerseOfTheDayCardKt;
import org.valnoria.ldssa.ux.home.cards.verseoftheday.VerseOfTheDayCardKt$WhenMappings;
import org.valnoria.ldssa.ux.home.cards.verseoftheday.VerseOfTheDayCardUiState;
import org.valnoria.ldssa.ux.home.homeedit.HomeEditFragment;
import org.valnoria.ldssa.ux.home.homeedit.HomeEditScreenKt;
import org.valnoria.ldssa.ux.home.homeedit.HomeEditViewModel;
import org.valnoria.ldssa.ux.imageoftheweek.imageoftheweekdetails.ImageOfTheWeekDetailsFragment;
import org.valnoria.ldssa.ux.imageoftheweek.imageoftheweekdetails.ImageOfTheWeekDetailsScreenLambda;
import org.valnoria.ldssa.ux.imageoftheweek.imageoftheweekdetails.ImageOfTheWeekDetailsUiState;
import org.valnoria.ldssa.ux.imageoftheweek.imageoftheweekdetails.ImageOfTheWeekDetailsViewModel;
import org.valnoria.ldssa.ux.imageoftheweek.recentimages.RecentImagesFragment;
import org.valnoria.ldssa.ux.imageoftheweek.recentimages.RecentImagesViewModel;
import org.valnoria.ldssa.ux.imageoftheweek.shareimage.ShareImageBottomSheetUiData;
import org.valnoria.ldssa.ux.imageoftheweek.shareimage.ShareImageFragment;
import org.valnoria.ldssa.ux.imageoftheweek.shareimage.ShareImageScreenKt;
import org.valnoria.ldssa.ux.imageoftheweek.shareimage.ShareImageUiState;
import org.valnoria.ldssa.ux.imageoftheweek.shareimage.ShareImageViewModel;
import org.valnoria.ldssa.ux.language.LanguageSelectionFragment;
import org.valnoria.ldssa.ux.language.LanguageSelectionScreenLambda;
import org.valnoria.mobile.ui.compose.WindowSize;

import unnamed.StudyPlanCalloutKt;

/* Function2 shared by several screens and cards; classId selects which callback runs. */
public final class SharedComposeLambda implements Function2 {
    /**
     * Branch selector, read once per invoke call. Values 0 to 28 have their own cases, and any
     * other value falls to the LanguageSelectionFragment default.
     */
    public final int classId;
    /**
     * First captured object. Depending on the branch it is a fragment, a WindowSize, a view model,
     * a UI state, a subitem, a Safelist or other data, and invoke casts it without checking.
     */
    public final Object first;
    /**
     * Second captured object, usually the NavController or the UI state paired with first. A wrong
     * type shows up as a ClassCastException only when invoke runs, not when the object is built.
     */
    public final Object second;

    /**
     * Stores the branch id and both captured objects exactly as given, with no validation.
     */
    public SharedComposeLambda(int classId, Object first, Object second) {
        this.classId = classId;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object firstArgument, Object secondArgument) {
        int id = classId;
        // Modifier base, used only by branches 26 to 28 to build their full-width modifier.
        Modifier$Companion companion = Modifier$Companion.$$INSTANCE;
        // Composer$Companion.Empty is the sentinel that rememberedValue returns for a slot that
        // holds nothing yet. Branches 18 and 26 to 28 compare against it to decide whether to
        // build and store a new callback.
        NeverEqualPolicy policy = Composer$Companion.Empty;
        // Always false, so the ternary conditions in branches 26 to 28 reduce to the same test the
        // other branches use.
        boolean fallback = false;
        Unit unit = Unit.INSTANCE;
        Object secondValue = second;
        Object firstValue = first;
        // Starts at 1, meaning the medium card, and only branches 2 and 6 clear it, when a compact
        // portrait window or any other non-medium size should get the compact card.
        int mediumLayout = 1;
        // Each case is self-contained and returns, so no case falls through into the next.
        switch (id) {
            case 0:
                {
                    ImageViewerFragment fragment = (ImageViewerFragment) firstValue;
                    NavController controller = (NavController) secondValue;
                    ComposerImpl impl = (ComposerImpl) firstArgument;
                    // Re-enters the viewer fragment's ComposeScreen with the composer passed in;
                    // secondArgument is not read here.
                    fragment.ComposeScreen(controller, impl, AnchoredGroupPath.updateChangedFlags(1));
                    return unit;
                }
            case 1:
                {
                    // The stored WindowSize decides the layout, and the stored UI state is handed
                    // unchanged to whichever card is drawn.
                    WindowSize size = (WindowSize) firstValue;
                    HelpTipOfTheWeekCardUiState state = (HelpTipOfTheWeekCardUiState) secondValue;
                    ComposerImpl impl = (ComposerImpl) firstArgument;
                    // Unboxing assumes the caller passes an Integer; a null mask would throw
                    // before anything is drawn.
                    int intValue = (Integer) secondArgument;
                    // When the low two bits equal 2, the caller reports the parameters unchanged
                    // and the composer may skip. A mask of 2 gives false and can reach
                    // skipToGroupEnd, while a mask of 3 gives true and tells shouldExecute the
                    // parameters changed. The low bit is passed on as the second argument.
                    if (impl.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                        // The size's ordinal indexes this card's own mapping table. Only the size
                        // mapped to entry 1 gets MediumCard, and every other size, whatever its
                        // entry, falls through to CompactCard.
                        switch (HelpTipOfTheWeekCardKt$WhenMappings.$EnumSwitchMapping$0[size.ordinal()]) {
                            case 1:
                                // Each variant sits in a replace group with its own key, so the
                                // composer can tell which card it emitted last time. Every
                                // startReplaceGroup here is closed by the matching end(false).
                                impl.startReplaceGroup(1966249983);
                                HelpTipOfTheWeekCardKt.MediumCard(state, impl, 0);
                                impl.end(false);
                                break;
                            default:
                                impl.startReplaceGroup(1966321438);
                                HelpTipOfTheWeekCardKt.CompactCard(state, impl, 0);
                                impl.end(false);
                                break;
                        }
                    } else {
                        // Nothing changed, so the composer keeps the card it already emitted
                        // instead of rebuilding it.
                        impl.skipToGroupEnd();
                    }
                    return unit;
                }
            case 2:
                {
                    WindowSize size = (WindowSize) firstValue;
                    ImageOfTheWeekCardUiState state = (ImageOfTheWeekCardUiState) secondValue;
                    ComposerImpl impl = (ComposerImpl) firstArgument;
                    int intValue = (Integer) secondArgument;
                    if (impl.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                        // Medium windows take MediumCard directly, without reading the
                        // configuration.
                        if (size == WindowSize.MEDIUM) {
                            impl.startReplaceGroup(1460804381);
                            ImageOfTheWeekCardKt.MediumCard(state, impl, 0);
                            impl.end(false);
                        } else {
                            // Compact windows in landscape use the medium card
                            if (size == WindowSize.COMPACT) {
                                // Compact windows read LocalConfiguration inside their own group,
                                // so only the compact path depends on configuration changes such
                                // as rotation.
                                impl.startReplaceGroup(-922704963);
                                // Orientation 2 is Configuration.ORIENTATION_LANDSCAPE. A compact
                                // portrait window (orientation 1) drops mediumLayout to 0, so the
                                // compact card is drawn.
                                if (((Configuration) impl.consume(AndroidCompositionLocals_androidKt.LocalConfiguration)).orientation
                                        != 2) {
                                    mediumLayout = 0;
                                }
                                impl.end(false);
                            } else {
                                // Sizes other than medium and compact still open and close an
                                // empty group, which keeps the group structure the same on every
                                // pass, and then force the compact card.
                                impl.startReplaceGroup(1460918456);
                                impl.end(false);
                                mediumLayout = 0;
                            }
                            // Worked through: COMPACT with orientation 2 keeps mediumLayout at 1
                            // and draws MediumCard. COMPACT with orientation 1, or any other
                            // non-medium size, sets it to 0 and draws CompactCard.
                            if (mediumLayout != 0) {
                                impl.startReplaceGroup(1460933341);
                                ImageOfTheWeekCardKt.MediumCard(state, impl, 0);
                                impl.end(false);
                            } else {
                                impl.startReplaceGroup(1461004796);
                                ImageOfTheWeekCardKt.CompactCard(state, impl, 0);
                                impl.end(false);
                            }
                        }
                    } else {
                        impl.skipToGroupEnd();
                    }
                    return unit;
                }
            case 3:
                {
                    WindowSize size = (WindowSize) firstValue;
                    PatriarchalBlessingCardUiState state = (PatriarchalBlessingCardUiState) secondValue;
                    ComposerImpl impl = (ComposerImpl) firstArgument;
                    int intValue = (Integer) secondArgument;
                    if (impl.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                        // Same size dispatch as branch 1, using the patriarchal blessing card's
                        // mapping table. The cards themselves come from ResultKt.MediumCard and
                        // ResultKt.CompactCard.
                        switch (PatriarchalBlessingCardKt$WhenMappings.$EnumSwitchMapping$0[size.ordinal()]) {
                            case 1:
                                impl.startReplaceGroup(606336369);
                                ResultKt.MediumCard(state, impl, 0);
                                impl.end(false);
                                break;
                            default:
                                impl.startReplaceGroup(606389968);
                                ResultKt.CompactCard(state, impl, 0);
                                impl.end(false);
                                break;
                        }
                    } else {
                        impl.skipToGroupEnd();
                    }
                    return unit;
                }
            case 4:
                {
                    WindowSize size = (WindowSize) firstValue;
                    PlaylistsCardUiState state = (PlaylistsCardUiState) secondValue;
                    ComposerImpl impl = (ComposerImpl) firstArgument;
                    int intValue = (Integer) secondArgument;
                    if (impl.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                        // Same dispatch for the playlists card: entry 1 of its mapping table
                        // selects PlaylistsCardKt.MediumCard, and anything else selects the
                        // compact card.
                        switch (PlaylistsCardKt$WhenMappings.$EnumSwitchMapping$0[size.ordinal()]) {
                            case 1:
                                impl.startReplaceGroup(108578785);
                                PlaylistsCardKt.MediumCard(state, impl, 0);
                                impl.end(false);
                                break;
                            default:
                                impl.startReplaceGroup(108651232);
                                PlaylistsCardKt.CompactCard(state, impl, 0);
                                impl.end(false);
                                break;
                        }
                    } else {
                        impl.skipToGroupEnd();
                    }
                    return unit;
                }
            case 5:
                {
                    CreateNewPlaylistsData data = (CreateNewPlaylistsData) firstValue;
                    List list = (List) secondValue;
                    ComposerImpl impl = (ComposerImpl) firstArgument;
                    // Re-runs PlaylistsCardKt.MediumZeroPlaylists with the stored data and list.
                    // secondArgument is ignored and the mask comes from updateChangedFlags(1).
                    PlaylistsCardKt.MediumZeroPlaylists(data, list, impl, AnchoredGroupPath.updateChangedFlags(1));
                    return unit;
                }
            case 6:
                {
                    WindowSize size = (WindowSize) firstValue;
                    QuoteOfTheDayCardUiState state = (QuoteOfTheDayCardUiState) secondValue;
                    ComposerImpl impl = (ComposerImpl) firstArgument;
                    int intValue = (Integer) secondArgument;
                    if (impl.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                        // Mirrors branch 2 for the quote of the day card, with its own group keys.
                        // MEDIUM draws MediumCard; otherwise the orientation test below decides.
                        if (size == WindowSize.MEDIUM) {
                            impl.startReplaceGroup(292985095);
                            QuoteOfTheDayCardKt.MediumCard(state, impl, 0);
                            impl.end(false);
                        } else {
                            // Compact windows in landscape use the medium card
                            if (size == WindowSize.COMPACT) {
                                // Reading LocalConfiguration here makes the choice follow
                                // rotation: turning a compact window to landscape switches the
                                // quote card to MediumCard on the next pass.
                                impl.startReplaceGroup(-1098923885);
                                if (((Configuration) impl.consume(AndroidCompositionLocals_androidKt.LocalConfiguration)).orientation
                                        != 2) {
                                    mediumLayout = 0;
                                }
                                impl.end(false);
                            } else {
                                // Non-medium, non-compact sizes get an empty group and then the
                                // compact card.
                                impl.startReplaceGroup(293099170);
                                impl.end(false);
                                mediumLayout = 0;
                            }
                            if (mediumLayout != 0) {
                                impl.startReplaceGroup(293114055);
                                QuoteOfTheDayCardKt.MediumCard(state, impl, 0);
                                impl.end(false);
                            } else {
                                impl.startReplaceGroup(293185510);
                                QuoteOfTheDayCardKt.CompactCard(state, impl, 0);
                                impl.end(false);
                            }
                        }
                    } else {
                        impl.skipToGroupEnd();
                    }
                    return unit;
                }
            case 7:
                {
                    WindowSize size = (WindowSize) firstValue;
                    SacramentMeetingCardUiState state = (SacramentMeetingCardUiState) secondValue;
                    ComposerImpl impl = (ComposerImpl) firstArgument;
                    int intValue = (Integer) secondArgument;
                    if (impl.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                        // Sacrament meeting card dispatch: only mapping entry 1 gives MediumCard,
                        // and every other entry gives CompactCard.
                        switch (SacramentMeetingCardKt$WhenMappings.$EnumSwitchMapping$0[size.ordinal()]) {
                            case 1:
                                impl.startReplaceGroup(-877284151);
                                SacramentMeetingCardKt.MediumCard(state, impl, 0);
                                impl.end(false);
                                break;
                            default:
                                impl.startReplaceGroup(-877212696);
                                SacramentMeetingCardKt.CompactCard(state, impl, 0);
                                impl.end(false);
                                break;
                        }
                    } else {
                        impl.skipToGroupEnd();
                    }
                    return unit;
                }
            case 8:
                {
                    UnitProgramSubitem subitem = (UnitProgramSubitem) firstValue;
                    Function1 function = (Function1) secondValue;
                    ComposerImpl impl = (ComposerImpl) firstArgument;
                    // Re-runs SacramentMeetingListItem with the stored subitem and its Function1
                    // callback, ignoring secondArgument.
                    SacramentMeetingCardKt.SacramentMeetingListItem(subitem, function, impl,
                            AnchoredGroupPath.updateChangedFlags(1));
                    return unit;
                }
            case 9:
                {
                    UnitProgramSubitem subitem = (UnitProgramSubitem) firstValue;
                    // The subtitle may be null; the stored subitem's subType alone decides whether
                    // there is a heading.
                    String subtitle = (String) secondValue;
                    ComposerImpl impl = (ComposerImpl) firstArgument;
                    int intValue = (Integer) secondArgument;
                    if (impl.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                        // The subType ordinal picks the heading: 0 gives none, 1 the opening hymn,
                        // 2 the closing hymn, 3 the sacrament hymn and 4 the additional hymn. Any
                        // higher ordinal throws.
                        int ordinal = subitem.subType.ordinal();
                        String heading;
                        if (ordinal != 0) {
                            int groupKey;
                            int stringRes;
                            if (ordinal != 1) {
                                if (ordinal != 2) {
                                    if (ordinal != 3) {
                                        if (ordinal != 4) {
                                            // An ordinal past 4 throws the value built by
                                            // ColumnScope$_CC.m with this group key, so a subType
                                            // added after the fifth makes this row throw until it
                                            // gets a heading here.
                                            throw ColumnScope$_CC.m(1638811105, impl, false);
                                        }
                                        groupKey = 1638823894;
                                        stringRes = R.string.additional_hymn;
                                    } else {
                                        groupKey = 1638820821;
                                        stringRes = R.string.sacrament_hymn;
                                    }
                                } else {
                                    groupKey = 1638817843;
                                    stringRes = R.string.closing_hymn;
                                }
                            } else {
                                groupKey = 1638814931;
                                stringRes = R.string.opening_hymn;
                            }
                            // The heading string comes from StringValues$_CC.m, given the
                            // composer, the branch's group key and the chosen string resource. For
                            // ordinal 2 that means group key 1638817843 with
                            // R.string.closing_hymn.
                            heading = StringValues$_CC.m(impl, groupKey, stringRes, impl, false);
                        } else {
                            // Ordinal 0 opens and closes an empty group and leaves heading null,
                            // so nothing is drawn for that subitem.
                            impl.startReplaceGroup(-736403249);
                            impl.end(false);
                            heading = null;
                        }
                        // This outer group wraps the text, and the shared end(false) after both
                        // branches closes it.
                        if (heading != null) {
                            impl.startReplaceGroup(-735963079);
                            // With a subtitle, the row shows R.string.author_content_subtitle
                            // formatted with the heading first and the subtitle second. Without
                            // one, it shows the heading alone.
                            if (subtitle != null) {
                                impl.startReplaceGroup(-735926220);
                                // The text takes its color from the theme's onSurfaceVariant and
                                // its style from bodyMedium in the current typography; both are
                                // read through the composer.
                                TextKt.Text_Nvy7gAk(StudyPlanCalloutKt.stringResource(R.string.author_content_subtitle,
                                        new Object[]{heading, subtitle}, impl), null,
                                        ((ColorScheme) impl.consume(ColorSchemeKt.LocalColorScheme)).onSurfaceVariant,
                                        0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                                        ((Typography) impl.consume(TypographyKt.LocalTypography)).bodyMedium, impl, 0,
                                        0, 131066);
                                impl.end(false);
                            } else {
                                impl.startReplaceGroup(-735605060);
                                TextKt.Text_Nvy7gAk(heading, null,
                                        ((ColorScheme) impl.consume(ColorSchemeKt.LocalColorScheme)).onSurfaceVariant,
                                        0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                                        ((Typography) impl.consume(TypographyKt.LocalTypography)).bodyMedium, impl, 0,
                                        0, 131066);
                                impl.end(false);
                            }
                        } else {
                            // A null heading still opens a group, so the single end(false) below
                            // has a group to close on both paths.
                            impl.startReplaceGroup(-746212268);
                        }
                        // Closes the outer group opened in either branch above. Removing it, or
                        // the start on the null path, would leave the composer's groups
                        // unbalanced.
                        impl.end(false);
                    } else {
                        impl.skipToGroupEnd();
                    }
                    return unit;
                }
            case 10:
                {
                    WindowSize size = (WindowSize) firstValue;
                    StudyPlansCardUiState state = (StudyPlansCardUiState) secondValue;
                    ComposerImpl impl = (ComposerImpl) firstArgument;
                    int intValue = (Integer) secondArgument;
                    if (impl.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                        // Study plans card: mapping entry 1 selects StudyPlansCardKt.MediumCard,
                        // and any other entry selects the compact card.
                        switch (StudyPlansCardKt$WhenMappings.$EnumSwitchMapping$0[size.ordinal()]) {
                            case 1:
                                impl.startReplaceGroup(1685025049);
                                StudyPlansCardKt.MediumCard(state, impl, 0);
                                impl.end(false);
                                break;
                            default:
                                impl.startReplaceGroup(1685096504);
                                StudyPlansCardKt.CompactCard(state, impl, 0);
                                impl.end(false);
                                break;
                        }
                    } else {
                        impl.skipToGroupEnd();
                    }
                    return unit;
                }
            case 11:
                {
                    WindowSize size = (WindowSize) firstValue;
                    StudyToolsCardUiState state = (StudyToolsCardUiState) secondValue;
                    ComposerImpl impl = (ComposerImpl) firstArgument;
                    int intValue = (Integer) secondArgument;
                    if (impl.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                        switch (StudyToolsCardKt$WhenMappings.$EnumSwitchMapping$0[size.ordinal()]) {
                            case 1:
                                impl.startReplaceGroup(-341985381);
                                // The study tools card is drawn through UnsignedKt.MediumCard or
                                // UnsignedKt.CompactCard, chosen by mapping entry 1 as in the
                                // other card branches.
                                UnsignedKt.MediumCard(state, impl, 0);
                                impl.end(false);
                                break;
                            default:
                                impl.startReplaceGroup(-341913926);
                                UnsignedKt.CompactCard(state, impl, 0);
                                impl.end(false);
                                break;
                        }
                    } else {
                        impl.skipToGroupEnd();
                    }
                    return unit;
                }
            case 12:
                {
                    IconButtonWithTextInfo info = (IconButtonWithTextInfo) firstValue;
                    Modifier modifier = (Modifier) secondValue;
                    ComposerImpl impl = (ComposerImpl) firstArgument;
                    // Re-runs UnsignedKt.HorizontalIconButtonWithText with the stored info and
                    // modifier; secondArgument is ignored.
                    UnsignedKt.HorizontalIconButtonWithText(info, modifier, impl,
                            AnchoredGroupPath.updateChangedFlags(1));
                    return unit;
                }
            case 13:
                {
                    WindowSize size = (WindowSize) firstValue;
                    VerseOfTheDayCardUiState state = (VerseOfTheDayCardUiState) secondValue;
                    ComposerImpl impl = (ComposerImpl) firstArgument;
                    int intValue = (Integer) secondArgument;
                    if (impl.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                        // Verse of the day card: the same mapping-table dispatch, with its own
                        // pair of group keys.
                        switch (VerseOfTheDayCardKt$WhenMappings.$EnumSwitchMapping$0[size.ordinal()]) {
                            case 1:
                                impl.startReplaceGroup(880706069);
                                VerseOfTheDayCardKt.MediumCard(state, impl, 0);
                                impl.end(false);
                                break;
                            default:
                                impl.startReplaceGroup(880777524);
                                VerseOfTheDayCardKt.CompactCard(state, impl, 0);
                                impl.end(false);
                                break;
                        }
                    } else {
                        impl.skipToGroupEnd();
                    }
                    return unit;
                }
            case 14:
                {
                    HomeEditFragment fragment = (HomeEditFragment) firstValue;
                    NavController controller = (NavController) secondValue;
                    ComposerImpl impl = (ComposerImpl) firstArgument;
                    // Re-enters HomeEditFragment.ComposeScreen; like the other fragment branches,
                    // it ignores secondArgument.
                    fragment.ComposeScreen(controller, impl, AnchoredGroupPath.updateChangedFlags(1));
                    return unit;
                }
            case 15:
                {
                    NavController controller = (NavController) secondValue;
                    HomeEditViewModel model = (HomeEditViewModel) firstValue;
                    ComposerImpl impl = (ComposerImpl) firstArgument;
                    // Here first holds the view model and second the controller, the layout that
                    // the NavController-and-ViewModel constructor produces.
                    HomeEditScreenKt.HomeEditScreen(controller, model, impl, AnchoredGroupPath.updateChangedFlags(1));
                    return unit;
                }
            case 16:
                {
                    NavController controller = (NavController) secondValue;
                    ImageViewerViewModel model = (ImageViewerViewModel) firstValue;
                    ComposerImpl impl = (ComposerImpl) firstArgument;
                    // Re-runs URLUtilsKt.ImageViewerScreen with the stored controller and
                    // ImageViewerViewModel.
                    URLUtilsKt.ImageViewerScreen(controller, model, impl, AnchoredGroupPath.updateChangedFlags(1));
                    return unit;
                }
            case 17:
                {
                    ImageOfTheWeekDetailsFragment fragment = (ImageOfTheWeekDetailsFragment) firstValue;
                    NavController controller = (NavController) secondValue;
                    ComposerImpl impl = (ComposerImpl) firstArgument;
                    // Re-enters the image of the week details fragment's ComposeScreen with the
                    // fixed mask.
                    fragment.ComposeScreen(controller, impl, AnchoredGroupPath.updateChangedFlags(1));
                    return unit;
                }
            case 18:
                {
                    NavController controller = (NavController) secondValue;
                    ImageOfTheWeekDetailsUiState state = (ImageOfTheWeekDetailsUiState) firstValue;
                    ComposerImpl impl = (ComposerImpl) firstArgument;
                    int intValue = (Integer) secondArgument;
                    if (impl.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                        // Builds the image of the week details scaffold from three parts: the
                        // title from R.string.image_of_the_week_details, a remembered Function0,
                        // and two composable slots built from the stored UI state.
                        String title = StudyPlanCalloutKt.stringResource(R.string.image_of_the_week_details, impl);
                        // The Function0 captures the controller, so it is rebuilt whenever a
                        // different controller instance arrives or the slot is still empty.
                        // Otherwise the stored one is reused.
                        boolean changedInstance = impl.changedInstance(controller);
                        Object remembered = impl.rememberedValue();
                        if (changedInstance || remembered == policy) {
                            remembered = new LanguageSelectionScreenLambda(controller, 1);
                            // Storing the new callback in the slot means the next pass finds it
                            // there instead of the Empty sentinel.
                            impl.updateRememberedValue(remembered);
                        }
                        // rememberComposableLambda keeps each slot lambda under its own key, and
                        // both wrap the same state. ImageOfTheWeekDetailsScreenLambda variant 0
                        // goes in the earlier slot and variant 1 in the later one.
                        NavTrailTitleBarKt.MainAppScaffoldWithNavBar_ODZMSsk(title, null, null, false, null,
                                (Function0) remembered,
                                false, true, null,
                                Expect_jvmKt.rememberComposableLambda(-1662361910,
                                new ImageOfTheWeekDetailsScreenLambda(state, 0), impl), null, 0,
                                Expect_jvmKt.rememberComposableLambda(301578789,
                                new ImageOfTheWeekDetailsScreenLambda(state, 1), impl), impl,
                                817889280, 384, 3422);
                    } else {
                        impl.skipToGroupEnd();
                    }
                    return unit;
                }
            case 19:
                {
                    NavController controller = (NavController) secondValue;
                    ImageOfTheWeekDetailsViewModel model = (ImageOfTheWeekDetailsViewModel) firstValue;
                    ComposerImpl impl = (ComposerImpl) firstArgument;
                    // Re-runs MapsKt__MapsKt.ImageOfTheWeekDetailsScreen with the stored
                    // controller and view model.
                    MapsKt__MapsKt.ImageOfTheWeekDetailsScreen(controller, model, impl,
                            AnchoredGroupPath.updateChangedFlags(1));
                    return unit;
                }
            case 20:
                {
                    RecentImagesFragment fragment = (RecentImagesFragment) firstValue;
                    NavController controller = (NavController) secondValue;
                    ComposerImpl impl = (ComposerImpl) firstArgument;
                    // Re-enters RecentImagesFragment.ComposeScreen, ignoring secondArgument.
                    fragment.ComposeScreen(controller, impl, AnchoredGroupPath.updateChangedFlags(1));
                    return unit;
                }
            case 21:
                {
                    NavController controller = (NavController) secondValue;
                    RecentImagesViewModel model = (RecentImagesViewModel) firstValue;
                    ComposerImpl impl = (ComposerImpl) firstArgument;
                    // Re-runs CompositeException$WrappedPrintStream.RecentImagesScreen with the
                    // controller and the RecentImagesViewModel.
                    CompositeException$WrappedPrintStream.RecentImagesScreen(controller, model, impl,
                            AnchoredGroupPath.updateChangedFlags(1));
                    return unit;
                }
            case 22:
                {
                    Safelist safelist = (Safelist) firstValue;
                    CloseableCoroutineScope scope = (CloseableCoroutineScope) secondValue;
                    Activity activity = (Activity) firstArgument;
                    Bitmap bitmap = (Bitmap) secondArgument;
                    // This branch is not composable: its arguments are an Activity and a Bitmap.
                    // It launches a coroutine on the stored scope running
                    // HomeViewModelSuspendLambda with the stored Safelist, the activity and the
                    // bitmap, and returns Unit without waiting for it to finish.
                    JobKt.launch$default(scope, null, null,
                            new HomeViewModelSuspendLambda(safelist, activity, bitmap, null, 28), 3);
                    return unit;
                }
            case 23:
                {
                    ShareImageFragment fragment = (ShareImageFragment) firstValue;
                    NavController controller = (NavController) secondValue;
                    ComposerImpl impl = (ComposerImpl) firstArgument;
                    // Re-enters ShareImageFragment.ComposeScreen with the fixed mask.
                    fragment.ComposeScreen(controller, impl, AnchoredGroupPath.updateChangedFlags(1));
                    return unit;
                }
            case 24:
                {
                    NavController controller = (NavController) secondValue;
                    ShareImageViewModel model = (ShareImageViewModel) firstValue;
                    ComposerImpl impl = (ComposerImpl) firstArgument;
                    // Re-runs ShareImageScreen with the stored controller and ShareImageViewModel.
                    ShareImageScreenKt.ShareImageScreen(controller, model, impl,
                            AnchoredGroupPath.updateChangedFlags(1));
                    return unit;
                }
            case 25:
                {
                    ShareImageBottomSheetUiData data = (ShareImageBottomSheetUiData) firstValue;
                    Modifier modifier = (Modifier) secondValue;
                    ComposerImpl impl = (ComposerImpl) firstArgument;
                    // Re-runs ColorSelectBottomSheetContent with the stored sheet data and
                    // modifier.
                    ShareImageScreenKt.ColorSelectBottomSheetContent(data, modifier, impl,
                            AnchoredGroupPath.updateChangedFlags(1));
                    return unit;
                }
            case 26:
                {
                    ShareImageUiState state = (ShareImageUiState) firstValue;
                    ImageOfTheWeekLayoutType type = (ImageOfTheWeekLayoutType) secondValue;
                    ComposerImpl impl = (ComposerImpl) firstArgument;
                    int intValue = (Integer) secondArgument;
                    if (impl.shouldExecute((intValue & 3) != 2 ? true : fallback, intValue & 1)) {
                        // The options are all ImageOfTheWeekLayoutType entries in declaration
                        // order, with the stored type as the current selection.
                        List list = CollectionsKt.toList(ImageOfTheWeekLayoutType.$ENTRIES);
                        Modifier modifier = SizeKt.fillMaxWidth(companion, 1.0F);
                        // Selection changes go to the UI state's onLayoutTypeChange callback.
                        GetHomeUiStateUseCaseLambda onLayoutTypeChange = state.onLayoutTypeChange;
                        Object remembered = impl.rememberedValue();
                        // BannerCardLambda(27) is built on the first pass and then reused, because
                        // no key ever invalidates it.
                        if (remembered == policy) {
                            remembered = new BannerCardLambda(27);
                            impl.updateRememberedValue(remembered);
                        }
                        // SingleSelectConnectedButtonGroup receives the options, the selection,
                        // the remembered Function1, the change callback and the full-width
                        // modifier.
                        CompositeException$WrappedPrintStream.SingleSelectConnectedButtonGroup(list, type,
                                (Function1) remembered, onLayoutTypeChange, modifier, impl, 24960, 0);
                    } else {
                        impl.skipToGroupEnd();
                    }
                    return unit;
                }
            case 27:
                {
                    ShareImageUiState state = (ShareImageUiState) firstValue;
                    ImageOfTheWeekQuoteType type = (ImageOfTheWeekQuoteType) secondValue;
                    ComposerImpl impl = (ComposerImpl) firstArgument;
                    int intValue = (Integer) secondArgument;
                    if (impl.shouldExecute((intValue & 3) != 2 ? true : fallback, intValue & 1)) {
                        // Same button row for quote types: all ImageOfTheWeekQuoteType entries,
                        // the stored type selected, and changes sent to onQuoteTypeChange.
                        List list = CollectionsKt.toList(ImageOfTheWeekQuoteType.$ENTRIES);
                        Modifier modifier = SizeKt.fillMaxWidth(companion, 1.0F);
                        GetHomeUiStateUseCaseLambda onQuoteTypeChange = state.onQuoteTypeChange;
                        Object remembered = impl.rememberedValue();
                        if (remembered == policy) {
                            // This row remembers BannerCardLambda(26), so the three rows use 27,
                            // 26 and 25 in turn. Keep each id paired with its row when editing.
                            remembered = new BannerCardLambda(26);
                            impl.updateRememberedValue(remembered);
                        }
                        CompositeException$WrappedPrintStream.SingleSelectConnectedButtonGroup(list, type,
                                (Function1) remembered, onQuoteTypeChange, modifier, impl, 24960, 0);
                    } else {
                        impl.skipToGroupEnd();
                    }
                    return unit;
                }
            case 28:
                {
                    ShareImageUiState state = (ShareImageUiState) firstValue;
                    ImageOfTheWeekQuotePositionType type = (ImageOfTheWeekQuotePositionType) secondValue;
                    ComposerImpl impl = (ComposerImpl) firstArgument;
                    int intValue = (Integer) secondArgument;
                    if (impl.shouldExecute((intValue & 3) != 2 ? true : fallback, intValue & 1)) {
                        // Quote position row: all ImageOfTheWeekQuotePositionType entries, the
                        // stored selection, changes sent to onQuotePositionChange, and a
                        // remembered BannerCardLambda(25).
                        List list = CollectionsKt.toList(ImageOfTheWeekQuotePositionType.$ENTRIES);
                        Modifier modifier = SizeKt.fillMaxWidth(companion, 1.0F);
                        GetHomeUiStateUseCaseLambda onQuotePositionChange = state.onQuotePositionChange;
                        Object remembered = impl.rememberedValue();
                        if (remembered == policy) {
                            remembered = new BannerCardLambda(25);
                            impl.updateRememberedValue(remembered);
                        }
                        CompositeException$WrappedPrintStream.SingleSelectConnectedButtonGroup(list, type,
                                (Function1) remembered, onQuotePositionChange, modifier, impl, 24960, 0);
                    } else {
                        impl.skipToGroupEnd();
                    }
                    return unit;
                }
            default:
                {
                    // Every classId outside 0 to 28 lands here and is treated as a
                    // LanguageSelectionFragment. A wrong id therefore fails with a
                    // ClassCastException instead of being rejected.
                    LanguageSelectionFragment fragment = (LanguageSelectionFragment) firstValue;
                    NavController controller = (NavController) secondValue;
                    ComposerImpl impl = (ComposerImpl) firstArgument;
                    fragment.ComposeScreen(controller, impl, AnchoredGroupPath.updateChangedFlags(1));
                    return unit;
                }
        }
    }

    /**
     * Used for screen branches: the view model goes in first and the controller in second,
     * matching branches 15, 16, 19, 21 and 24. The changed value is accepted but not stored.
     */
    public SharedComposeLambda(NavController controller, ViewModel model, int changed, int classId) {
        this.classId = classId;
        this.second = controller;
        this.first = model;
    }

    /**
     * Fixes classId to 18, the details scaffold branch, with the UI state in first and the
     * controller in second.
     */
    public SharedComposeLambda(NavController controller, ImageOfTheWeekDetailsUiState state) {
        this.classId = 18;
        this.second = controller;
        this.first = state;
    }

    /**
     * General form that takes any two objects. The changed value is not kept, so invoke never sees
     * it.
     */
    public SharedComposeLambda(Object first, Object second, int changed, int classId) {
        this.classId = classId;
        this.first = first;
        this.second = second;
    }
}
