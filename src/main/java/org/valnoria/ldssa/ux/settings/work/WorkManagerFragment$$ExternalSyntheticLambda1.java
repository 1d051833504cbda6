/*
 * Implements a two-argument function that draws one of many screens or rows, chosen by classId, by
 * passing its stored argument and subject objects to a composable call. The first invoke argument
 * is cast to ComposerImpl and passed on, every call gets updateChangedFlags(1) as its flags, and
 * every case returns Unit.INSTANCE. Cases 0, 2, 4, 6, 8, 10, 13, 15, 17, 19, 21, 22, 25 and 28 ask
 * a fragment held in subject to run ComposeScreen with argument as its controller. The other cases
 * call top-level functions with a view model, UI state or row item. WorkManagerFragment installs
 * case 0 as the restart block of its composition scope.
 */
package org.valnoria.ldssa.ux.settings.work;

import androidx.compose.runtime.AnchoredGroupPath;
import androidx.compose.runtime.ComposerImpl;
import androidx.navigation.NavHostController;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.valnoria.ldssa.ux.catalog.CatalogScreenKt;
import org.valnoria.ldssa.ux.settings.dev.DevPreviewsSettingsViewModel;
import org.valnoria.ldssa.ux.settings.dev.DevSearchSettingsFragment;
import org.valnoria.ldssa.ux.settings.dev.DevSearchSettingsViewModel;
import org.valnoria.ldssa.ux.settings.dev.DevUnitProgramSettingsFragment;
import org.valnoria.ldssa.ux.settings.dev.DevUnitProgramSettingsViewModel;
import org.valnoria.ldssa.ux.settings.dev.DevVersionsSettingsFragment;
import org.valnoria.ldssa.ux.settings.dev.DevVersionsSettingsViewModel;
import org.valnoria.ldssa.ux.settings.notifications.NotificationsFragment;
import org.valnoria.ldssa.ux.settings.notifications.NotificationsViewModel;
import org.valnoria.ldssa.ux.settings.notifications.newcontent.NewContentFragment;
import org.valnoria.ldssa.ux.settings.notifications.newcontent.NewContentUiState;
import org.valnoria.ldssa.ux.settings.notifications.newcontent.NewContentViewModel;
import org.valnoria.ldssa.ux.studyplans.featuredstudyplans.FeaturedStudyPlansFragment;
import org.valnoria.ldssa.ux.studyplans.featuredstudyplans.FeaturedStudyPlansViewModel;
import org.valnoria.ldssa.ux.studyplans.featuredstudyplans.featuredstudyplandetails.FeaturedStudyPlanDetailsFragment;
import org.valnoria.ldssa.ux.studyplans.featuredstudyplans.featuredstudyplandetails.FeaturedStudyPlanDetailsViewModel;
import org.valnoria.ldssa.ux.studyplans.items.StudyPlanItemsFragment;
import org.valnoria.ldssa.ux.studyplans.items.StudyPlanItemsViewModel;
import org.valnoria.ldssa.ux.studyplans.plans.StudyPlansFragment;
import org.valnoria.ldssa.ux.studyplans.plans.StudyPlansUiState;
import org.valnoria.ldssa.ux.studyplans.wizard.StudyPlanWizardFragment;
import org.valnoria.ldssa.ux.unitprogram.eldersquorumandreliefsocietylessonselection.EldersQuorumAndReliefSocietyLessonAdminViewModel;
import org.valnoria.ldssa.ux.unitprogram.eldersquorumandreliefsocietylessonselection.EldersQuorumAndReliefSocietyLessonSelectionFragment;
import org.valnoria.ldssa.ux.unitprogram.eldersquorumandreliefsocietylessonselection.EldersQuorumAndReliefSocietyLessonSelectionItem;
import org.valnoria.ldssa.ux.unitprogram.eldersquorumandreliefsocietylessonselection.EldersQuorumAndReliefSocietyLessonSelectionUiState;
import org.valnoria.ldssa.ux.unitprogram.eldersquorumandreliefsocietylessonviewall.EldersQuorumAndReliefSocietyLessonViewAllFragment;
import org.valnoria.ldssa.ux.unitprogram.eldersquorumandreliefsocietylessonviewall.EldersQuorumAndReliefSocietyLessonViewAllItem;
import org.valnoria.ldssa.ux.unitprogram.eldersquorumandreliefsocietylessonviewall.EldersQuorumAndReliefSocietyLessonViewAllUiState;
import org.valnoria.ldssa.ux.unitprogram.eldersquorumandreliefsocietylessonviewall.EldersQuorumAndReliefSocietyLessonViewAllViewModel;
import org.valnoria.ldssa.ux.unitprogram.eldersquorumandreliefsocietylessonviewsingleweek.EldersQuorumAndReliefSocietyLessonViewSingleViewModel;
import org.valnoria.ldssa.ux.unitprogram.eldersquorumandreliefsocietylessonviewsingleweek.EldersQuorumAndReliefSocietyLessonViewSingleWeekFragment;
import org.valnoria.ldssa.ux.widget.WidgetUtilKt;
import org.valnoria.mobile.ext.KotlinDateTimeExtKt;
import org.valnoria.mobile.ext.KtorExtKt;
import org.valnoria.mobile.ext.OkioExtKt;
import org.valnoria.mobile.network.ApiResponseKt;
import org.valnoria.mobile.network.ext.RetrofitExtKt;
import org.valnoria.pdf.PdfPageKt;
import org.tukaani.xz.common.DecoderUtil;

/**
 * Which constructor builds an instance decides which field holds which object, so a classId must
 * be paired with both the right constructor and the right argument order.
 */
public final /* synthetic */ class WorkManagerFragment$$ExternalSyntheticLambda1 implements Function2 {

    /**
     * Chooses the branch in invoke; 29 and every value not listed, negative ones included, reach
     * the default branch, which draws the single-week lesson screen.
     */
    public final /* synthetic */ int classId;
    /**
     * In most cases this holds the NavHostController; in cases 12, 23 and 27 it holds a Map.Entry
     * or a UI state instead, and it is cast again on every invoke.
     */
    public final /* synthetic */ Object argument;
    /**
     * Holds the fragment, view model, UI state or row item that the chosen case draws from.
     */
    public final /* synthetic */ Object subject;

    /**
     * Used when the caller holds a typed NavHostController; the controller lands in argument,
     * which every controller-taking case casts back to NavHostController.
     */
    public /* synthetic */ WorkManagerFragment$$ExternalSyntheticLambda1(NavHostController controller, Object subject, int changed, int classId) {
        this.classId = classId;
        this.argument = controller;
        this.subject = subject;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        // Each cast is checked only when invoke runs, so an instance whose classId does not match
        // the types of its stored objects throws ClassCastException during recomposition, not at
        // construction.
        switch (this.classId) {
            // Restart path for WorkManagerFragment: the fragment in subject composes itself again
            // with the same controller, which is also how it was set up by that fragment.
            case 0:
                ((WorkManagerFragment) this.subject).ComposeScreen((NavHostController) this.argument, (ComposerImpl) composer, AnchoredGroupPath.updateChangedFlags(1));
                return Unit.INSTANCE;
            // Screen-level path: the controller and a view model held in subject go straight to a
            // top-level screen function, with no fragment involved.
            case 1:
                KtorExtKt.DevPreviewsSettingsScreen((NavHostController) this.argument, (DevPreviewsSettingsViewModel) this.subject, (ComposerImpl) composer, AnchoredGroupPath.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 2:
                ((DevSearchSettingsFragment) this.subject).ComposeScreen((NavHostController) this.argument, (ComposerImpl) composer, AnchoredGroupPath.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 3:
                PdfPageKt.DevSearchSettingsScreen((NavHostController) this.argument, (DevSearchSettingsViewModel) this.subject, (ComposerImpl) composer, AnchoredGroupPath.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 4:
                ((DevUnitProgramSettingsFragment) this.subject).ComposeScreen((NavHostController) this.argument, (ComposerImpl) composer, AnchoredGroupPath.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 5:
                CatalogScreenKt.DevUnitProgramSettingsScreen((NavHostController) this.argument, (DevUnitProgramSettingsViewModel) this.subject, (ComposerImpl) composer, AnchoredGroupPath.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 6:
                ((DevVersionsSettingsFragment) this.subject).ComposeScreen((NavHostController) this.argument, (ComposerImpl) composer, AnchoredGroupPath.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 7:
                WidgetUtilKt.DevVersionsSettingsScreen((NavHostController) this.argument, (DevVersionsSettingsViewModel) this.subject, (ComposerImpl) composer, AnchoredGroupPath.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 8:
                ((NotificationsFragment) this.subject).ComposeScreen((NavHostController) this.argument, (ComposerImpl) composer, AnchoredGroupPath.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 9:
                KotlinDateTimeExtKt.NotificationsScreen((NavHostController) this.argument, (NotificationsViewModel) this.subject, (ComposerImpl) composer, AnchoredGroupPath.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 10:
                ((NewContentFragment) this.subject).ComposeScreen((NavHostController) this.argument, (ComposerImpl) composer, AnchoredGroupPath.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 11:
                OkioExtKt.NewContentScreen((NavHostController) this.argument, (NewContentViewModel) this.subject, (ComposerImpl) composer, AnchoredGroupPath.updateChangedFlags(1));
                return Unit.INSTANCE;
            // Row-level path with no controller: subject must be the NewContentUiState and
            // argument one Map.Entry. This means the instance comes from the Object-first
            // constructor, with the state passed first.
            case 12:
                OkioExtKt.LanguageNotificationItem((NewContentUiState) this.subject, (Map.Entry) this.argument, (ComposerImpl) composer, AnchoredGroupPath.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 13:
                ((FeaturedStudyPlansFragment) this.subject).ComposeScreen((NavHostController) this.argument, (ComposerImpl) composer, AnchoredGroupPath.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 14:
                DecoderUtil.FeaturedStudyPlansScreen((NavHostController) this.argument, (FeaturedStudyPlansViewModel) this.subject, (ComposerImpl) composer, AnchoredGroupPath.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 15:
                ((FeaturedStudyPlanDetailsFragment) this.subject).ComposeScreen((NavHostController) this.argument, (ComposerImpl) composer, AnchoredGroupPath.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 16:
                ApiResponseKt.FeaturedStudyPlanDetailsScreen((NavHostController) this.argument, (FeaturedStudyPlanDetailsViewModel) this.subject, (ComposerImpl) composer, AnchoredGroupPath.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 17:
                ((StudyPlanItemsFragment) this.subject).ComposeScreen((NavHostController) this.argument, (ComposerImpl) composer, AnchoredGroupPath.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 18:
                RetrofitExtKt.StudyPlanItemsScreen((NavHostController) this.argument, (StudyPlanItemsViewModel) this.subject, (ComposerImpl) composer, AnchoredGroupPath.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 19:
                ((StudyPlansFragment) this.subject).ComposeScreen((NavHostController) this.argument, (ComposerImpl) composer, AnchoredGroupPath.updateChangedFlags(1));
                return Unit.INSTANCE;
            // Here subject holds a StudyPlansUiState, not a view model, so this case redraws the
            // content from the state object the instance captured.
            case 20:
                KotlinDateTimeExtKt.StudyPlansContent((NavHostController) this.argument, (StudyPlansUiState) this.subject, (ComposerImpl) composer, AnchoredGroupPath.updateChangedFlags(1));
                return Unit.INSTANCE;
            // Case 21 is followed by another fragment case, so from here on fragment and screen
            // cases no longer alternate by number, and each classId has to be checked on its own.
            case 21:
                ((StudyPlanWizardFragment) this.subject).ComposeScreen((NavHostController) this.argument, (ComposerImpl) composer, AnchoredGroupPath.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 22:
                ((EldersQuorumAndReliefSocietyLessonSelectionFragment) this.subject).ComposeScreen((NavHostController) this.argument, (ComposerImpl) composer, AnchoredGroupPath.updateChangedFlags(1));
                return Unit.INSTANCE;
            // The order is the reverse of case 12's: subject holds the row item and argument holds
            // the selection UI state.
            case 23:
                OkioExtKt.EldersQuorumAndReliefSocietyLessonTopicSelectionRow((EldersQuorumAndReliefSocietyLessonSelectionItem) this.subject, (EldersQuorumAndReliefSocietyLessonSelectionUiState) this.argument, (ComposerImpl) composer, AnchoredGroupPath.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 24:
                OkioExtKt.EldersQuorumAndReliefSocietyLessonTopicSelectionScreen((NavHostController) this.argument, (EldersQuorumAndReliefSocietyLessonAdminViewModel) this.subject, (ComposerImpl) composer, AnchoredGroupPath.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 25:
                ((EldersQuorumAndReliefSocietyLessonViewAllFragment) this.subject).ComposeScreen((NavHostController) this.argument, (ComposerImpl) composer, AnchoredGroupPath.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 26:
                PdfPageKt.EldersQuorumAndReliefSocietyLessonViewAllScreen((NavHostController) this.argument, (EldersQuorumAndReliefSocietyLessonViewAllViewModel) this.subject, (ComposerImpl) composer, AnchoredGroupPath.updateChangedFlags(1));
                return Unit.INSTANCE;
            // Same layout as case 23: the view-all row item is in subject and the view-all UI
            // state is in argument.
            case 27:
                PdfPageKt.EldersQuorumAndReliefSocietyLessonViewAllRow((EldersQuorumAndReliefSocietyLessonViewAllItem) this.subject, (EldersQuorumAndReliefSocietyLessonViewAllUiState) this.argument, (ComposerImpl) composer, AnchoredGroupPath.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 28:
                ((EldersQuorumAndReliefSocietyLessonViewSingleWeekFragment) this.subject).ComposeScreen((NavHostController) this.argument, (ComposerImpl) composer, AnchoredGroupPath.updateChangedFlags(1));
                return Unit.INSTANCE;
            // Reached for 29 and for any other value not listed; it expects a controller in
            // argument and the single-week view model in subject.
            default:
                ApiResponseKt.EldersQuorumAndReliefSocietyLessonViewSingleWeekScreen((NavHostController) this.argument, (EldersQuorumAndReliefSocietyLessonViewSingleViewModel) this.subject, (ComposerImpl) composer, AnchoredGroupPath.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }

    /**
     * Stores subject and argument in the order given. WorkManagerFragment reaches this form by
     * passing itself first and the controller second, because the fragment is not a
     * NavHostController and so the other constructor cannot match.
     */
    public /* synthetic */ WorkManagerFragment$$ExternalSyntheticLambda1(Object subject, Object argument, int changed, int classId) {
        this.classId = classId;
        this.subject = subject;
        this.argument = argument;
    }
}
