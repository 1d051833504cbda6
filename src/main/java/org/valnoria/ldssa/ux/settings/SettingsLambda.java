/*
 * Implements a two-argument function that takes a composer and a changed-flags integer, and sends
 * each call to one of thirty branches chosen by an id fixed at construction. Each constructor
 * stores two captured objects: a receiver in f$0, and a navigation controller or search term in
 * f$1. Each branch casts them back to the types it expects. Most branches forward to a fragment's
 * ComposeScreen or to a top-level settings screen function that takes a view model. Id 1 instead
 * draws an icon button for a search suggestion term.
 */
package org.valnoria.ldssa.ux.settings;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.CardKt;
import androidx.compose.runtime.AnchoredGroupPath;
import androidx.compose.runtime.Composer$Companion;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.Modifier$Companion;
import androidx.lifecycle.ViewModel;
import androidx.navigation.NavController;

import io.ktor.websocket.FrameStatics;

import kotlin.Unit;
import kotlin.collections.ArraysKt___ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.valnoria.ldssa.ui.compose.ComposeFragment;
import org.valnoria.ldssa.ux.search.SearchViewModel$SearchSuggestionsUiModel$CommonTerm;
import org.valnoria.ldssa.ux.search.suggestions.SearchSuggestionsScreenKt;
import org.valnoria.ldssa.ux.search.suggestions.SearchSuggestionsScreenKt$$ExternalSyntheticLambda6;
import org.valnoria.ldssa.ux.settings.audio.AudioSettingsFragment;
import org.valnoria.ldssa.ux.settings.audio.AudioSettingsViewModel;
import org.valnoria.ldssa.ux.settings.dev.DevAnnotationSettingsFragment;
import org.valnoria.ldssa.ux.settings.dev.DevAnnotationSettingsViewModel;
import org.valnoria.ldssa.ux.settings.dev.DevAuthenticationSettingsFragment;
import org.valnoria.ldssa.ux.settings.dev.DevAuthenticationSettingsViewModel;
import org.valnoria.ldssa.ux.settings.dev.DevBannerSettingsFragment;
import org.valnoria.ldssa.ux.settings.dev.DevBannerSettingsViewModel;
import org.valnoria.ldssa.ux.settings.dev.DevComeFollowMeSettingsFragment;
import org.valnoria.ldssa.ux.settings.dev.DevComeFollowMeSettingsViewModel;
import org.valnoria.ldssa.ux.settings.dev.DevContentSettingsFragment;
import org.valnoria.ldssa.ux.settings.dev.DevContentSettingsViewModel;
import org.valnoria.ldssa.ux.settings.dev.DevEnvironmentSettingsFragment;
import org.valnoria.ldssa.ux.settings.dev.DevEnvironmentSettingsViewModel;
import org.valnoria.ldssa.ux.settings.dev.DevImageOfTheWeekSettingsFragment;
import org.valnoria.ldssa.ux.settings.dev.DevImageOfTheWeekSettingsViewModel;
import org.valnoria.ldssa.ux.settings.dev.DevImagesSettingsFragment;
import org.valnoria.ldssa.ux.settings.dev.DevImagesSettingsViewModel;
import org.valnoria.ldssa.ux.settings.dev.DevLiteOtherSettingsFragment;
import org.valnoria.ldssa.ux.settings.dev.DevLiteOtherSettingsViewModel;
import org.valnoria.ldssa.ux.settings.dev.DevNoteEditorSettingsFragment;
import org.valnoria.ldssa.ux.settings.dev.DevNoteEditorSettingsViewModel;
import org.valnoria.ldssa.ux.settings.dev.DevNotificationSettingsFragment;
import org.valnoria.ldssa.ux.settings.dev.DevNotificationSettingsViewModel;
import org.valnoria.ldssa.ux.settings.dev.DevOtherSettingsFragment;
import org.valnoria.ldssa.ux.settings.dev.DevOtherSettingsViewModel;
import org.valnoria.ldssa.ux.settings.dev.DevPreviewsSettingsFragment;
import org.valnoria.media.ui.CoverArtImageKt;
import org.valnoria.media.ui.compose.MeasureViewHeightKt;
import org.valnoria.media.ui.compose.ResizableIconButtonKt;
import org.valnoria.media.ui.mediaplayer.MediaButtonKt;
import org.valnoria.mobile.about.data.AboutEmailUtilKt;
import org.valnoria.mobile.ui.compose.material3.listitem.ListItemExtKt;
import org.valnoria.mobile.ui.compose.navigation.HandleNavigationKt;
import org.valnoria.mobile.ui.compose.ui.HandleLifecycleKt;
import org.valnoria.mobile.ui.ext.ContextExtKt;
import org.valnoria.pdf.PdfPageKt;
import org.slf4j.MDC;
import org.tukaani.xz.common.DecoderUtil;

/**
 * Shared composable lambda for the settings screens; {@code switching_field} selects which screen it runs.
 */
public final class SettingsLambda implements Function2 {

    /**
     * Read on every invoke and fixed at construction. Values 0 to 28 pick explicit cases; anything
     * else, such as 29 or -1, falls to the default branch.
     */
    public final int switching_field;
    /**
     * Second captured value: the NavController in every branch except 1, where it is the
     * suggestion term. It is typed Object so one class can carry all pairings, and the branch
     * casts it.
     */
    public final Object f$1;
    /**
     * First captured value: a fragment for ids 0, the odd ids 3 to 27, and the default branch; a
     * view model for the even ids 2 to 28; the click callback for id 1.
     */
    public final Object f$0;

    /**
     * View-model variant: the view model goes into f$0 and the controller into f$1, the reverse of
     * the argument order. The id must name a case that casts f$0 to this view model's class, or
     * invoke throws ClassCastException.
     */
    public SettingsLambda(NavController navController, ViewModel viewModel, int changed, int id) {
        this.switching_field = id;
        this.f$1 = navController;
        this.f$0 = viewModel;
    }

    /**
     * Untyped entry point for callers that hold a Function2. It casts the first argument to
     * ComposerImpl and unboxes the second as an Integer, so any other composer type throws
     * ClassCastException and a null flag value throws NullPointerException.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return invoke((ComposerImpl) obj, ((Integer) obj2).intValue());
    }

    /**
     * Runs the branch picked by switching_field and always returns Unit. Only branch 1 reads
     * changed; every other branch ignores it and gives its callee fixed flags built from 1.
     */
    public final Unit invoke(ComposerImpl composer, int changed) {
        switch (this.switching_field) {
            // Restarts SettingsFragment's screen, which repeats its own skip check and
            // SettingsScreen call for the captured controller. The flag value has its low bit set,
            // the same bit SettingsFragment ORs into its own restart flags.
            case 0: {
                // This cast works only if this instance was built through the fragment constructor
                // with a SettingsFragment and id 0; any other fragment type throws here.
                SettingsFragment settingsFragment = (SettingsFragment) this.f$0;
                NavController navController = (NavController) this.f$1;
                settingsFragment.ComposeScreen(navController, composer, AnchoredGroupPath.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 1: {
                // These casts match the dedicated constructor, which always pairs id 1 with a
                // Function1 and a term.
                Function1 function = (Function1) this.f$0;
                SearchViewModel$SearchSuggestionsUiModel$CommonTerm term = (SearchViewModel$SearchSuggestionsUiModel$CommonTerm) this.f$1;
                // May skip when the low two flag bits equal 2. For example, changed 2 can skip if
                // the composer allows it, while changed 0 or 1 always runs the body.
                if ((!composer.shouldExecute((changed & 3) != 2, changed & 1))) {
                    composer.skipToGroupEnd();
                } else {
                    // The non-short-circuit | makes both changed calls always run. Each call
                    // compares against the composer's next stored slot, so skipping one would
                    // shift every later read.
                    boolean inputsChanged = composer.changed(function) | composer.changed(term);
                    Object remembered = composer.rememberedValue();
                    // Rebuilds the click lambda when the callback or the term changed, or on first
                    // composition while the slot still holds the Empty sentinel. Otherwise it
                    // reuses the lambda stored on an earlier pass, so the button keeps the same
                    // instance across recompositions.
                    if (inputsChanged || remembered == Composer$Companion.Empty) {
                        // The trailing 1 is an argument to the search screen's lambda class, not
                        // this class's id.
                        remembered = new SearchSuggestionsScreenKt$$ExternalSyntheticLambda6(function, term, 1);
                        composer.updateRememberedValue(remembered);
                    }
                    // Draws the icon button with the remembered click lambda, a fixed required
                    // size of 24, and the search screen's shared icon content; the last two
                    // integers are flag arguments for the callee.
                    CardKt.IconButton((Function0) remembered, SizeKt.requiredSize_3ABfNKs(Modifier$Companion.$$INSTANCE, 24), false, null, null, SearchSuggestionsScreenKt._lambda$_2060411456, composer, 1572912, 60);
                }
                return Unit.INSTANCE;
            }
            // Renders the main settings screen with the captured controller and view model; this
            // is the view-model counterpart of case 0.
            case 2: {
                NavController navController = (NavController) this.f$1;
                SettingsViewModel settingsViewModel = (SettingsViewModel) this.f$0;
                // Like every even case from 2 to 28, this reads no incoming flags and never skips
                // by itself, so any skip decision rests with the callee.
                ArraysKt___ArraysKt.SettingsScreen(navController, settingsViewModel, composer, AnchoredGroupPath.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            // From here to 28 the ids come in pairs: the odd id restarts a fragment's
            // ComposeScreen, and the next even id calls that screen's top-level function with its
            // view model. For example, 3 is the audio fragment and 4 is the audio view model.
            case 3: {
                AudioSettingsFragment audioSettingsFragment = (AudioSettingsFragment) this.f$0;
                NavController navController = (NavController) this.f$1;
                audioSettingsFragment.ComposeScreen(navController, composer, AnchoredGroupPath.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            // The screen function for this view model lives on FrameStatics, so the view model
            // type, not the owning class name, shows which screen is drawn.
            case 4: {
                NavController navController = (NavController) this.f$1;
                AudioSettingsViewModel audioSettingsViewModel = (AudioSettingsViewModel) this.f$0;
                FrameStatics.AudioSettingsScreen(navController, audioSettingsViewModel, composer, AnchoredGroupPath.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 5: {
                DevAnnotationSettingsFragment devAnnotationSettingsFragment = (DevAnnotationSettingsFragment) this.f$0;
                NavController navController = (NavController) this.f$1;
                devAnnotationSettingsFragment.ComposeScreen(navController, composer, AnchoredGroupPath.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            // Pairs with case 5: the annotation view model is passed to the screen function held
            // on AboutEmailUtilKt.
            case 6: {
                NavController navController = (NavController) this.f$1;
                DevAnnotationSettingsViewModel devAnnotationSettingsViewModel = (DevAnnotationSettingsViewModel) this.f$0;
                AboutEmailUtilKt.DevAnnotationSettingsScreen(navController, devAnnotationSettingsViewModel, composer, AnchoredGroupPath.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 7: {
                DevAuthenticationSettingsFragment devAuthenticationSettingsFragment = (DevAuthenticationSettingsFragment) this.f$0;
                NavController navController = (NavController) this.f$1;
                devAuthenticationSettingsFragment.ComposeScreen(navController, composer, AnchoredGroupPath.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            // Pairs with case 7; the callee for the authentication screen is held on ContextExtKt.
            case 8: {
                NavController navController = (NavController) this.f$1;
                DevAuthenticationSettingsViewModel devAuthenticationSettingsViewModel = (DevAuthenticationSettingsViewModel) this.f$0;
                ContextExtKt.DevAuthenticationSettingsScreen(navController, devAuthenticationSettingsViewModel, composer, AnchoredGroupPath.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 9: {
                DevBannerSettingsFragment devBannerSettingsFragment = (DevBannerSettingsFragment) this.f$0;
                NavController navController = (NavController) this.f$1;
                devBannerSettingsFragment.ComposeScreen(navController, composer, AnchoredGroupPath.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            // Pairs with case 9; the banner screen function is reached through MDC, as named here.
            case 10: {
                NavController navController = (NavController) this.f$1;
                DevBannerSettingsViewModel devBannerSettingsViewModel = (DevBannerSettingsViewModel) this.f$0;
                MDC.DevBannerSettingsScreen(navController, devBannerSettingsViewModel, composer, AnchoredGroupPath.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 11: {
                DevComeFollowMeSettingsFragment devComeFollowMeSettingsFragment = (DevComeFollowMeSettingsFragment) this.f$0;
                NavController navController = (NavController) this.f$1;
                devComeFollowMeSettingsFragment.ComposeScreen(navController, composer, AnchoredGroupPath.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            // Pairs with case 11; the view model cast must match the instance built with id 12.
            case 12: {
                NavController navController = (NavController) this.f$1;
                DevComeFollowMeSettingsViewModel devComeFollowMeSettingsViewModel = (DevComeFollowMeSettingsViewModel) this.f$0;
                CoverArtImageKt.DevComeFollowMeSettingsScreen(navController, devComeFollowMeSettingsViewModel, composer, AnchoredGroupPath.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 13: {
                DevContentSettingsFragment devContentSettingsFragment = (DevContentSettingsFragment) this.f$0;
                NavController navController = (NavController) this.f$1;
                devContentSettingsFragment.ComposeScreen(navController, composer, AnchoredGroupPath.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            // Pairs with case 13; the content screen function is held on ResizableIconButtonKt.
            case 14: {
                NavController navController = (NavController) this.f$1;
                DevContentSettingsViewModel devContentSettingsViewModel = (DevContentSettingsViewModel) this.f$0;
                ResizableIconButtonKt.DevContentSettingsScreen(navController, devContentSettingsViewModel, composer, AnchoredGroupPath.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 15: {
                DevEnvironmentSettingsFragment devEnvironmentSettingsFragment = (DevEnvironmentSettingsFragment) this.f$0;
                NavController navController = (NavController) this.f$1;
                devEnvironmentSettingsFragment.ComposeScreen(navController, composer, AnchoredGroupPath.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            // Pairs with case 15; the environment screen is drawn by MediaButtonKt's function with
            // this view model.
            case 16: {
                NavController navController = (NavController) this.f$1;
                DevEnvironmentSettingsViewModel devEnvironmentSettingsViewModel = (DevEnvironmentSettingsViewModel) this.f$0;
                MediaButtonKt.DevEnvironmentSettingsScreen(navController, devEnvironmentSettingsViewModel, composer, AnchoredGroupPath.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 17: {
                DevImageOfTheWeekSettingsFragment devImageOfTheWeekSettingsFragment = (DevImageOfTheWeekSettingsFragment) this.f$0;
                NavController navController = (NavController) this.f$1;
                devImageOfTheWeekSettingsFragment.ComposeScreen(navController, composer, AnchoredGroupPath.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            // Pairs with case 17; HandleLifecycleKt holds the image-of-the-week screen function.
            case 18: {
                NavController navController = (NavController) this.f$1;
                DevImageOfTheWeekSettingsViewModel devImageOfTheWeekSettingsViewModel = (DevImageOfTheWeekSettingsViewModel) this.f$0;
                HandleLifecycleKt.DevImageOfTheWeekSettingsScreen(navController, devImageOfTheWeekSettingsViewModel, composer, AnchoredGroupPath.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 19: {
                DevImagesSettingsFragment devImagesSettingsFragment = (DevImagesSettingsFragment) this.f$0;
                NavController navController = (NavController) this.f$1;
                devImagesSettingsFragment.ComposeScreen(navController, composer, AnchoredGroupPath.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            // Pairs with case 19; the images screen function is held on PdfPageKt.
            case 20: {
                NavController navController = (NavController) this.f$1;
                DevImagesSettingsViewModel devImagesSettingsViewModel = (DevImagesSettingsViewModel) this.f$0;
                PdfPageKt.DevImagesSettingsScreen(navController, devImagesSettingsViewModel, composer, AnchoredGroupPath.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 21: {
                DevLiteOtherSettingsFragment devLiteOtherSettingsFragment = (DevLiteOtherSettingsFragment) this.f$0;
                NavController navController = (NavController) this.f$1;
                devLiteOtherSettingsFragment.ComposeScreen(navController, composer, AnchoredGroupPath.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            // Pairs with case 21; DecoderUtil holds the lite-other screen function called here.
            case 22: {
                NavController navController = (NavController) this.f$1;
                DevLiteOtherSettingsViewModel devLiteOtherSettingsViewModel = (DevLiteOtherSettingsViewModel) this.f$0;
                DecoderUtil.DevLiteOtherSettingsScreen(navController, devLiteOtherSettingsViewModel, composer, AnchoredGroupPath.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 23: {
                DevNoteEditorSettingsFragment devNoteEditorSettingsFragment = (DevNoteEditorSettingsFragment) this.f$0;
                NavController navController = (NavController) this.f$1;
                devNoteEditorSettingsFragment.ComposeScreen(navController, composer, AnchoredGroupPath.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            // Pairs with case 23; the note-editor screen function is held on MeasureViewHeightKt.
            case 24: {
                NavController navController = (NavController) this.f$1;
                DevNoteEditorSettingsViewModel devNoteEditorSettingsViewModel = (DevNoteEditorSettingsViewModel) this.f$0;
                MeasureViewHeightKt.DevNoteEditorSettingsScreen(navController, devNoteEditorSettingsViewModel, composer, AnchoredGroupPath.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 25: {
                DevNotificationSettingsFragment devNotificationSettingsFragment = (DevNotificationSettingsFragment) this.f$0;
                NavController navController = (NavController) this.f$1;
                devNotificationSettingsFragment.ComposeScreen(navController, composer, AnchoredGroupPath.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            // Pairs with case 25; ListItemExtKt holds the notification screen function.
            case 26: {
                NavController navController = (NavController) this.f$1;
                DevNotificationSettingsViewModel devNotificationSettingsViewModel = (DevNotificationSettingsViewModel) this.f$0;
                ListItemExtKt.DevNotificationSettingsScreen(navController, devNotificationSettingsViewModel, composer, AnchoredGroupPath.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 27: {
                DevOtherSettingsFragment devOtherSettingsFragment = (DevOtherSettingsFragment) this.f$0;
                NavController navController = (NavController) this.f$1;
                devOtherSettingsFragment.ComposeScreen(navController, composer, AnchoredGroupPath.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            // Last explicit case, pairing with 27; HandleNavigationKt holds the other-settings
            // screen function.
            case 28: {
                NavController navController = (NavController) this.f$1;
                DevOtherSettingsViewModel devOtherSettingsViewModel = (DevOtherSettingsViewModel) this.f$0;
                HandleNavigationKt.DevOtherSettingsScreen(navController, devOtherSettingsViewModel, composer, AnchoredGroupPath.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            // Catches every id outside 0 to 28, including negative ones. It casts f$0 to the
            // previews fragment, so an instance built with an unlisted id and any other receiver
            // throws ClassCastException here. The previews fragment has no paired view-model case.
            default: {
                DevPreviewsSettingsFragment devPreviewsSettingsFragment = (DevPreviewsSettingsFragment) this.f$0;
                NavController navController = (NavController) this.f$1;
                devPreviewsSettingsFragment.ComposeScreen(navController, composer, AnchoredGroupPath.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Search-suggestion variant: it always sets id 1 and stores the callback in f$0 and the term
     * in f$1, so its casts always match.
     */
    public SettingsLambda(Function1 function, SearchViewModel$SearchSuggestionsUiModel$CommonTerm term) {
        this.switching_field = 1;
        this.f$0 = function;
        this.f$1 = term;
    }

    /**
     * Fragment variant: the fragment goes into f$0 and the controller into f$1, in argument order.
     * The id must name the case that casts f$0 to this fragment's class, such as 0 for
     * SettingsFragment or 3 for the audio fragment.
     */
    public SettingsLambda(ComposeFragment fragment, NavController navController, int changed, int id) {
        this.switching_field = id;
        this.f$0 = fragment;
        this.f$1 = navController;
    }
}
