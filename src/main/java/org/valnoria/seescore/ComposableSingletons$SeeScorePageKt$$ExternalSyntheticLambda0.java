/*
 * Implements a three-argument Compose function whose body is picked by the integer stored at
 * construction. Ids 0 through 17 each select a fixed piece of UI, and any other id selects a
 * dialog body. Every branch casts the second argument to ComposerImpl and the third to a boxed
 * Integer change mask, while only the dialog branch reads the first argument, as a DialogUiState.
 * The bodies emit text labels, 12 dp spacers, placeholder messages, app bar icon buttons or
 * dialogs into the caller's composition, and invoke returns Unit for every id.
 */
package org.valnoria.seescore;

import androidx.compose.material3.CardKt;
import androidx.compose.material3.TextKt;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.Composer$Companion;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.NeverEqualPolicy;
import androidx.compose.ui.Modifier$Companion;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.text.style.TextAlign;
import androidx.glance.CompositionLocalsKt;
import androidx.glance.GlanceModifier;
import androidx.glance.color.DynamicThemeColorProviders;
import androidx.glance.layout.HeightModifier;
import androidx.glance.layout.PaddingDimension;
import androidx.glance.layout.PaddingModifier;
import androidx.glance.layout.WidthModifier;
import androidx.glance.text.TextStyle;
import androidx.glance.unit.Dimension$Dp;
import androidx.glance.unit.Dimension$Fill;
import androidx.glance.unit.FixedColorProvider;
import androidx.room.Room;
import coil.size.Dimension;
import coil.util.DrawableUtils;
import io.ktor.util.date.GMTDate$$ExternalSyntheticLambda0;
import io.reactivex.Observable;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import org.valnoria.ldssa.R;
import org.valnoria.mobile.about.ui.compose.AboutScaffoldKt;
import org.valnoria.mobile.ui.compose.material3.appbar.AppBarMenuKt;
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState;
import org.valnoria.mobile.ui.compose.material3.dialog.InputDialogKt;
import kotlin.text.RegexKt;
import unnamed.StudyPlanCalloutKt;

/**
 * Shared composable lambda bodies, selected by {@link #$r8$classId}.
 */
public final class ComposableSingletons$SeeScorePageKt$$ExternalSyntheticLambda0 implements Function3 {
    /**
     * Set once by the constructor and never reassigned. invoke switches on it: 0–17 map to fixed
     * bodies, and every other value, such as 18 or -1, falls to the dialog branch.
     */
    public final int $r8$classId;

    public ComposableSingletons$SeeScorePageKt$$ExternalSyntheticLambda0(int i) {
        this.$r8$classId = i;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Each case ends in break, so exactly one body runs per call before Unit is returned.
        switch (this.$r8$classId) {
            case 0:
                ComposerImpl composer = (ComposerImpl) obj2;
                // The mask arrives boxed, so a third argument that is not an Integer makes this
                // cast throw ClassCastException.
                int changed = ((Integer) obj3).intValue();
                // Worked mask: changed = 16 gives 16 & 0x11 == 16, so the second argument is false
                // and the first is 0. Changed = 0 or 17 makes the second argument true. When
                // shouldExecute returns false, the else branch calls skipToGroupEnd, so the label
                // emitted earlier is kept rather than rebuilt.
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    // The label text is looked up from R.string.scroll_to_top through
                    // StudyPlanCalloutKt.stringResource with the current composer, and all other
                    // styling arguments are left at their placeholder values.
                    TextKt.Text__4IGK_g(StudyPlanCalloutKt.stringResource(R.string.scroll_to_top, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            case 1:
                ComposerImpl composer2 = (ComposerImpl) obj2;
                int changed2 = ((Integer) obj3).intValue();
                if (composer2.shouldExecute(changed2 & 1, (changed2 & 0x11) != 16)) {
                    // Same skip pattern as case 0, but through the Text_Nvy7gAk overload, which
                    // takes one more argument and a different final mask.
                    TextKt.Text_Nvy7gAk(StudyPlanCalloutKt.stringResource(R.string.start_plan, composer2), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer2, 0, 0, 262142);
                } else {
                    composer2.skipToGroupEnd();
                }
                break;
            case 2:
                ComposerImpl composer3 = (ComposerImpl) obj2;
                int changed3 = ((Integer) obj3).intValue();
                if (composer3.shouldExecute(changed3 & 1, (changed3 & 0x11) != 16)) {
                    // Unlike cases 0 and 1, this label passes an explicit Modifier$Companion
                    // instance and TextAlign(3), and it reports 48 rather than 0 as its changed
                    // flags.
                    TextKt.Text_Nvy7gAk(StudyPlanCalloutKt.stringResource(R.string.recalculate, composer3), Modifier$Companion.$$INSTANCE, 0L, 0L, null, null, 0L, new TextAlign(3), 0L, 0, false, 0, 0, null, null, composer3, 48, 0, 261116);
                } else {
                    composer3.skipToGroupEnd();
                }
                break;
            case 3:
                ComposerImpl menuComposer = (ComposerImpl) obj2;
                int menuChanged = ((Integer) obj3).intValue();
                if (menuComposer.shouldExecute(menuChanged & 1, (menuChanged & 0x11) != 16)) {
                    // Renders the app bar menu with an empty item list, handing over 6 as its
                    // changed flags.
                    AppBarMenuKt.AppBarMenu(EmptyList.INSTANCE, menuComposer, 6);
                } else {
                    menuComposer.skipToGroupEnd();
                }
                break;
            case 4:
                ComposerImpl composer4 = (ComposerImpl) obj2;
                int changed4 = ((Integer) obj3).intValue();
                if (composer4.shouldExecute(changed4 & 1, (changed4 & 0x11) != 16)) {
                    TextKt.Text_Nvy7gAk(StudyPlanCalloutKt.stringResource(R.string.download_all, composer4), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer4, 0, 0, 262142);
                } else {
                    composer4.skipToGroupEnd();
                }
                break;
            case 5:
                ComposerImpl composer5 = (ComposerImpl) obj2;
                ((Integer) obj3).intValue();
                // Cases 5 through 13 unbox the mask but never read it. These bodies therefore have
                // no skip check and run on every invocation.
                String stringResource2 = Observable.glanceStringResource(R.string.bookmark_empty, new Object[0], composer5);
                Dimension$Fill fill = Dimension$Fill.INSTANCE;
                // The text box fills the full width and height first, and the padding from the
                // next step is applied inside that area.
                GlanceModifier modifier = new WidthModifier(fill).then(new HeightModifier(fill));
                // One PaddingDimension, built from 16, is reused for all four sides of the
                // PaddingModifier below.
                PaddingDimension dimension = Room.toPadding_0680j_4(16);
                // The style starts from the theme's bodyMedium, is converted by
                // RegexKt.toGlanceTextStyle, and is then copied with the onSurface colour and
                // TextAlign(3). The typography and colour both come from composition locals, so
                // the text follows the current theme.
                DrawableUtils.Text(stringResource2, modifier.then(new PaddingModifier(dimension, dimension, dimension, dimension)), TextStyle.copy_KmPxOYk$default(RegexKt.toGlanceTextStyle(((Typography) composer5.consume(TypographyKt.LocalTypography)).bodyMedium), ((DynamicThemeColorProviders) composer5.consume(CompositionLocalsKt.LocalColors)).onSurface, null, null, new androidx.glance.text.TextAlign(3), 110), 0, composer5, 0, 8);
                break;
            case 6:
                ComposerImpl composer6 = (ComposerImpl) obj2;
                ((Integer) obj3).intValue();
                // A fixed 12 dp vertical gap. Cases 6, 7, 9, 10, 11 and 13 emit this same spacer
                // with no other content.
                Dimension.Spacer(new HeightModifier(new Dimension$Dp(12)), composer6, 0);
                break;
            case 7:
                ComposerImpl composer7 = (ComposerImpl) obj2;
                ((Integer) obj3).intValue();
                Dimension.Spacer(new HeightModifier(new Dimension$Dp(12)), composer7, 0);
                break;
            case 8:
                ComposerImpl composer8 = (ComposerImpl) obj2;
                ((Integer) obj3).intValue();
                TextStyle quoteStyle = RegexKt.toGlanceTextStyle(((Typography) composer8.consume(TypographyKt.LocalTypography)).bodySmall);
                // Draws the quote_of_the_day_missing_quote message in bodySmall with a
                // FixedColorProvider of white. Its colour therefore ignores the theme, unlike case
                // 5, which takes onSurface from LocalColors.
                DrawableUtils.Text(Observable.glanceStringResource(R.string.quote_of_the_day_missing_quote, new Object[0], composer8), null, TextStyle.copy_KmPxOYk$default(quoteStyle, new FixedColorProvider(Color.White), null, null, null, 126), 0, composer8, 0, 10);
                break;
            case 9:
                ComposerImpl composer9 = (ComposerImpl) obj2;
                ((Integer) obj3).intValue();
                Dimension.Spacer(new HeightModifier(new Dimension$Dp(12)), composer9, 0);
                break;
            case 10:
                ComposerImpl composer10 = (ComposerImpl) obj2;
                ((Integer) obj3).intValue();
                Dimension.Spacer(new HeightModifier(new Dimension$Dp(12)), composer10, 0);
                break;
            case 11:
                ComposerImpl composer11 = (ComposerImpl) obj2;
                ((Integer) obj3).intValue();
                Dimension.Spacer(new HeightModifier(new Dimension$Dp(12)), composer11, 0);
                break;
            case 12:
                ComposerImpl composer12 = (ComposerImpl) obj2;
                ((Integer) obj3).intValue();
                TextStyle verseStyle = RegexKt.toGlanceTextStyle(((Typography) composer12.consume(TypographyKt.LocalTypography)).bodySmall);
                // Identical to case 8 except that it shows the verse_of_the_day_missing_verse
                // message.
                DrawableUtils.Text(Observable.glanceStringResource(R.string.verse_of_the_day_missing_verse, new Object[0], composer12), null, TextStyle.copy_KmPxOYk$default(verseStyle, new FixedColorProvider(Color.White), null, null, null, 126), 0, composer12, 0, 10);
                break;
            case 13:
                ComposerImpl composer13 = (ComposerImpl) obj2;
                ((Integer) obj3).intValue();
                Dimension.Spacer(new HeightModifier(new Dimension$Dp(12)), composer13, 0);
                break;
            case 14:
                ComposerImpl composer14 = (ComposerImpl) obj2;
                int changed14 = ((Integer) obj3).intValue();
                if (composer14.shouldExecute(changed14 & 1, (changed14 & 0x11) != 16)) {
                    // Settings label, using the same overload and skip pattern as case 0.
                    TextKt.Text__4IGK_g(StudyPlanCalloutKt.stringResource(R.string.settings, composer14), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer14, 0, 0, 131070);
                } else {
                    composer14.skipToGroupEnd();
                }
                break;
            case 15:
                ComposerImpl composer15 = (ComposerImpl) obj2;
                int changed15 = ((Integer) obj3).intValue();
                if (composer15.shouldExecute(changed15 & 1, (changed15 & 0x11) != 16)) {
                    // Click handlers are remembered so they survive recomposition
                    Object licenseOnClick = composer15.rememberedValue();
                    // Empty marks a slot that holds nothing yet. Each handler is created and
                    // stored only on the first composition, and later compositions reuse the
                    // stored object.
                    NeverEqualPolicy empty = Composer$Companion.Empty;
                    if (licenseOnClick == empty) {
                        licenseOnClick = new GMTDate$$ExternalSyntheticLambda0(7);
                        composer15.updateRememberedValue(licenseOnClick);
                    }
                    // The icon content is the composable AboutScaffoldKt._lambda$_581787921. The
                    // second button differs only in its content lambda and its own remembered
                    // handler.
                    CardKt.IconButton((Function0) licenseOnClick, null, false, null, null, AboutScaffoldKt._lambda$_581787921, composer15, 1572870, 62);
                    // This reads the next remembered slot after the first handler. The two lookups
                    // therefore rely on running in this fixed order every time this branch
                    // composes.
                    Object privacyOnClick = composer15.rememberedValue();
                    if (privacyOnClick == empty) {
                        privacyOnClick = new GMTDate$$ExternalSyntheticLambda0(7);
                        composer15.updateRememberedValue(privacyOnClick);
                    }
                    CardKt.IconButton((Function0) privacyOnClick, null, false, null, null, AboutScaffoldKt._lambda$_1364024026, composer15, 1572870, 62);
                } else {
                    composer15.skipToGroupEnd();
                }
                break;
            case 16:
                ComposerImpl composer16 = (ComposerImpl) obj2;
                int changed16 = ((Integer) obj3).intValue();
                if (composer16.shouldExecute(changed16 & 1, (changed16 & 0x11) != 16)) {
                    // The ok and copy labels in cases 16 and 17 follow the same pattern as case 1.
                    TextKt.Text_Nvy7gAk(StudyPlanCalloutKt.stringResource(R.string.ok, composer16), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer16, 0, 0, 262142);
                } else {
                    composer16.skipToGroupEnd();
                }
                break;
            case 17:
                ComposerImpl composer17 = (ComposerImpl) obj2;
                int changed17 = ((Integer) obj3).intValue();
                if (composer17.shouldExecute(changed17 & 1, (changed17 & 0x11) != 16)) {
                    TextKt.Text_Nvy7gAk(StudyPlanCalloutKt.stringResource(R.string.copy, composer17), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer17, 0, 0, 262142);
                } else {
                    composer17.skipToGroupEnd();
                }
                break;
            default:
                // Ids outside 0–17 land here, and this is the only branch that uses the first
                // argument.
                DialogUiState dialogUiState = (DialogUiState) obj;
                ComposerImpl composer18 = (ComposerImpl) obj2;
                int changed18 = ((Integer) obj3).intValue();
                // When bits 1–2 (mask 6) are zero, the caller has not reported whether
                // dialogUiState changed, so the state is compared here. The comparison uses
                // changedInstance when bit 3 (value 8) is set and changed otherwise, then adds 4
                // for changed or 2 for unchanged.
                if ((changed18 & 6) == 0) {
                    changed18 |= ((changed18 & 8) == 0 ? composer18.changed(dialogUiState) : composer18.changedInstance(dialogUiState)) ? 4 : 2;
                }
                // Example: starting from 16 with an unchanged state gives 18, and 18 & 0x13 == 18
                // makes the second argument false. A changed state gives 20, and 20 & 0x13 == 16
                // makes it true.
                if (composer18.shouldExecute(changed18 & 1, (changed18 & 0x13) != 18)) {
                    // Only bits 1–3 (0xe) are forwarded, passing this parameter's state flags on
                    // to LibraryDialogs.
                    InputDialogKt.LibraryDialogs(dialogUiState, composer18, changed18 & 0xe);
                } else {
                    composer18.skipToGroupEnd();
                }
                break;
        }
        // Every id ends here, and the returned Unit carries no data.
        return Unit.INSTANCE;
    }
}
