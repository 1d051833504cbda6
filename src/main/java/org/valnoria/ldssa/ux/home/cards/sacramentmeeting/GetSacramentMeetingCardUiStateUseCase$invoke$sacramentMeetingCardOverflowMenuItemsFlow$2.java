/*
 * Builds the overflow menu list of a home card from three inputs: the number of units, the
 * selected unit number, which may be null, and a boolean that only reaches the "view all" handler.
 * classId picks the owner: 0 is the sacrament meeting use case, 1 the elders quorum lesson topic
 * use case, and any other value the relief society lesson topic use case. invoke copies the
 * arguments into a fresh instance and runs invokeSuspend, which never suspends; it adds items in
 * display order to a list builder and returns the built list. The scope, dialog flow, locale and
 * navigate fields are captured by the click handlers and are not used while building.
 */
package org.valnoria.ldssa.ux.home.cards.sacramentmeeting;

import kotlin.jvm.functions.Function1;
import androidx.compose.material3.SheetDefaultsKt$$ExternalSyntheticLambda3;
import androidx.lifecycle.viewmodel.internal.CloseableCoroutineScope;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.builders.ListBuilder;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function4;
import kotlin.ranges.RangesKt;

import kotlinx.coroutines.flow.MutableStateFlow;

import org.valnoria.ldssa.R;
import org.valnoria.ldssa.model.config.GLConfig;
import org.valnoria.ldssa.shared.model.domain.LocaleIso3;
import org.valnoria.ldssa.shared.model.domain.UnitNumber;
import org.valnoria.ldssa.shared.model.domain.type.home.HomeScreenItemType;
import org.valnoria.ldssa.ux.helptips.HelpTipsScreenKt$$ExternalSyntheticLambda13;
import org.valnoria.ldssa.ux.home.GetHomeUiStateUseCase$$ExternalSyntheticLambda3;
import org.valnoria.ldssa.ux.home.GetHomeUiStateUseCase$$ExternalSyntheticLambda6;
import org.valnoria.ldssa.ux.home.HomeScreenKt$$ExternalSyntheticLambda15;
import org.valnoria.ldssa.ux.home.cards.dailystudy.DailyStudyCardKt$$ExternalSyntheticLambda7;
import org.valnoria.ldssa.ux.home.cards.eldersquorumlessontopic.GetEldersQuorumLessonTopicCardUiStateUseCase;
import org.valnoria.ldssa.ux.home.cards.patriarchalblessing.PatriarchalBlessingCardKt$$ExternalSyntheticLambda12;
import org.valnoria.ldssa.ux.home.cards.reliefsocietylessontopic.GetReliefSocietyLessonTopicCardUiStateUseCase;
import org.valnoria.mobile.ui.compose.material3.appbar.AppBarMenuItem;
import org.valnoria.mobile.ui.compose.material3.menu.OverflowMenuItem;

// Builds the overflow menu of a home card; classId selects which card's use case owns it
public final class GetSacramentMeetingCardUiStateUseCase$invoke$sacramentMeetingCardOverflowMenuItemsFlow$2
        extends SuspendLambda implements Function4 {
    /**
     * Unit count of the current call; it is only compared with 1.
     */
    public int I$0;
    /**
     * Selected unit of the current call; null drops "view all" in every branch, and also drops
     * "select unit" in branches 1 and 2.
     */
    public UnitNumber L$0;
    /**
     * Passed only to the "view all" handler.
     */
    public boolean Z$0;
    public final int classId;
    public final Object owner;
    /**
     * Captured only by the "hide" handler.
     */
    public final CloseableCoroutineScope coroutineScope;
    public final LocaleIso3 locale;
    /**
     * Captured only by the "select unit" handler.
     */
    public final MutableStateFlow dialogUiStateFlow;
    public final Function1 navigate;

    public GetSacramentMeetingCardUiStateUseCase$invoke$sacramentMeetingCardOverflowMenuItemsFlow$2(Object owner,
            CloseableCoroutineScope coroutineScope, LocaleIso3 locale, MutableStateFlow dialogUiStateFlow,
            Function1 navigate, Continuation continuation, int classId) {
        super(4, continuation);
        this.classId = classId;
        this.owner = owner;
        this.coroutineScope = coroutineScope;
        this.locale = locale;
        this.dialogUiStateFlow = dialogUiStateFlow;
        this.navigate = navigate;
    }

    @Override
    public final Object invoke(Object unitCountArg, Object unitNumberArg, Object flagArg, Object continuationArg) {
        int id = classId;
        // Any Number is accepted and truncated to int by intValue; a null count or a null flag
        // throws NullPointerException here.
        int unitCount = ((Number) unitCountArg).intValue();
        UnitNumber unitNumber = (UnitNumber) unitNumberArg;
        boolean flag = (Boolean) flagArg;
        Continuation continuation = (Continuation) continuationArg;
        switch (id) {
            case 0:
                {
                    GetSacramentMeetingCardUiStateUseCase useCase = (GetSacramentMeetingCardUiStateUseCase) owner;
                    Function1 navigateLambda = navigate;
                    // A new instance per call, so each combination of inputs is built from its own
                    // fields.
                    GetSacramentMeetingCardUiStateUseCase$invoke$sacramentMeetingCardOverflowMenuItemsFlow$2 lambda = new GetSacramentMeetingCardUiStateUseCase$invoke$sacramentMeetingCardOverflowMenuItemsFlow$2(useCase,
                            coroutineScope, locale, dialogUiStateFlow, navigateLambda, continuation, 0);
                    lambda.I$0 = unitCount;
                    lambda.L$0 = unitNumber;
                    lambda.Z$0 = flag;
                    return lambda.invokeSuspend(Unit.INSTANCE);
                }
            case 1:
                {
                    GetEldersQuorumLessonTopicCardUiStateUseCase useCase = (GetEldersQuorumLessonTopicCardUiStateUseCase) owner;
                    Function1 navigateLambda = navigate;
                    GetSacramentMeetingCardUiStateUseCase$invoke$sacramentMeetingCardOverflowMenuItemsFlow$2 lambda = new GetSacramentMeetingCardUiStateUseCase$invoke$sacramentMeetingCardOverflowMenuItemsFlow$2(useCase,
                            coroutineScope, locale, dialogUiStateFlow, navigateLambda, continuation, 1);
                    lambda.I$0 = unitCount;
                    lambda.L$0 = unitNumber;
                    lambda.Z$0 = flag;
                    return lambda.invokeSuspend(Unit.INSTANCE);
                }
            default:
                {
                    GetReliefSocietyLessonTopicCardUiStateUseCase useCase = (GetReliefSocietyLessonTopicCardUiStateUseCase) owner;
                    Function1 navigateLambda = navigate;
                    GetSacramentMeetingCardUiStateUseCase$invoke$sacramentMeetingCardOverflowMenuItemsFlow$2 lambda = new GetSacramentMeetingCardUiStateUseCase$invoke$sacramentMeetingCardOverflowMenuItemsFlow$2(useCase,
                            coroutineScope, locale, dialogUiStateFlow, navigateLambda, continuation, 2);
                    lambda.I$0 = unitCount;
                    lambda.L$0 = unitNumber;
                    lambda.Z$0 = flag;
                    return lambda.invokeSuspend(Unit.INSTANCE);
                }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int id = classId;
        // One shared divider instance, added only in dev mode just ahead of the dev item.
        AppBarMenuItem.OverflowDivider divider = AppBarMenuItem.OverflowDivider.INSTANCE;
        MutableStateFlow dialogFlow = dialogUiStateFlow;
        CloseableCoroutineScope scope = coroutineScope;
        Object ownerUseCase = owner;
        switch (id) {
            case 0:
                {
                    int unitCount = I$0;
                    UnitNumber unitNumber = L$0;
                    boolean flag = Z$0;
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(result);
                    GetSacramentMeetingCardUiStateUseCase useCase = (GetSacramentMeetingCardUiStateUseCase) ownerUseCase;
                    HomeScreenItemType type = GetSacramentMeetingCardUiStateUseCase.HOME_SCREEN_ITEM_TYPE;
                    ListBuilder builder = RangesKt.createListBuilder();
                    HomeScreenKt$$ExternalSyntheticLambda15 navigateLambda = navigate;
                    // Example for case 0 with devMode off: count 1 and unit U give [view all,
                    // hide]; count 3 and no unit give [select unit, hide].
                    if (unitNumber != null) {
                        OverflowMenuItem.MenuItem item;
                        // The handler captures useCase, locale, unitNumber, the flag and navigate
                        // at build time, so it acts on the values of this emission.
                        item = new OverflowMenuItem.MenuItem(R.string.view_all, null, null,
                                new SheetDefaultsKt$$ExternalSyntheticLambda3(useCase, locale, unitNumber, flag, navigateLambda, 4),
                                6);
                        builder.add(item);
                    }
                    // Unit selection is only offered when there is more than one unit
                    if (unitCount > 1) {
                        // Unlike branches 1 and 2, this check does not require a unit, so the
                        // handler can receive a null unitNumber.
                        builder.add(new OverflowMenuItem.MenuItem(R.string.select_unit, null, null,
                                new GetHomeUiStateUseCase$$ExternalSyntheticLambda6(useCase, unitNumber, dialogFlow, 7), 6));
                    }
                    // Added on every build, so the returned list is never empty in any branch.
                    builder.add(new OverflowMenuItem.MenuItem(R.string.hide_home_card, null, null,
                            new HelpTipsScreenKt$$ExternalSyntheticLambda13(29, useCase, scope), 6));
                    // devMode is read on each build, so a change only takes effect the next time a
                    // list is built.
                    if (GLConfig.devMode) {
                        builder.add(divider);
                        // This item is an AppBarMenuItem.OverflowMenuItem rather than an
                        // OverflowMenuItem.MenuItem like the others, so the list mixes both kinds.
                        builder.add(new AppBarMenuItem.OverflowMenuItem(new PatriarchalBlessingCardKt$$ExternalSyntheticLambda12(20),
                                null, new GetHomeUiStateUseCase$$ExternalSyntheticLambda3(navigateLambda, 18), 6));
                    }
                    // Finishes the builder into the list that is returned as the menu.
                    return RangesKt.build(builder);
                }
            case 1:
                {
                    int unitCount = I$0;
                    UnitNumber unitNumber = L$0;
                    boolean flag = Z$0;
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(result);
                    GetEldersQuorumLessonTopicCardUiStateUseCase useCase = (GetEldersQuorumLessonTopicCardUiStateUseCase) ownerUseCase;
                    HomeScreenItemType type = GetEldersQuorumLessonTopicCardUiStateUseCase.HOME_SCREEN_ITEM_TYPE;
                    ListBuilder builder = RangesKt.createListBuilder();
                    HomeScreenKt$$ExternalSyntheticLambda15 navigateLambda = navigate;
                    // Example for case 1 with devMode off: count 3 and unit U give [view all,
                    // select unit, notification settings, hide]; count 3 and no unit give
                    // [notification settings, hide].
                    if (unitNumber != null) {
                        OverflowMenuItem.MenuItem item;
                        item = new OverflowMenuItem.MenuItem(R.string.view_all, null, null,
                                new SheetDefaultsKt$$ExternalSyntheticLambda3(useCase, locale, unitNumber, flag, navigateLambda, 1),
                                6);
                        builder.add(item);
                    }
                    // Here, offering unit selection also needs a selected unit.
                    if (unitNumber != null && unitCount > 1) {
                        builder.add(new OverflowMenuItem.MenuItem(R.string.select_unit, null, null,
                                new GetHomeUiStateUseCase$$ExternalSyntheticLambda6(useCase, unitNumber, dialogFlow, 3), 6));
                    }
                    // Branches 1 and 2 add a notification settings entry that case 0 lacks, placed
                    // before "hide".
                    builder.add(new OverflowMenuItem.MenuItem(R.string.notification_settings, null, null,
                            new GetHomeUiStateUseCase$$ExternalSyntheticLambda3(useCase, navigateLambda, 7), 6));
                    builder.add(new OverflowMenuItem.MenuItem(R.string.hide_home_card, null, null,
                            new HelpTipsScreenKt$$ExternalSyntheticLambda13(20, useCase, scope), 6));
                    if (GLConfig.devMode) {
                        builder.add(divider);
                        builder.add(new AppBarMenuItem.OverflowMenuItem(new DailyStudyCardKt$$ExternalSyntheticLambda7(23),
                                null, new GetHomeUiStateUseCase$$ExternalSyntheticLambda3(navigateLambda, 8), 6));
                    }
                    return RangesKt.build(builder);
                }
            default:
                {
                    int unitCount = I$0;
                    UnitNumber unitNumber = L$0;
                    boolean flag = Z$0;
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(result);
                    GetReliefSocietyLessonTopicCardUiStateUseCase useCase = (GetReliefSocietyLessonTopicCardUiStateUseCase) ownerUseCase;
                    HomeScreenItemType type = GetReliefSocietyLessonTopicCardUiStateUseCase.HOME_SCREEN_ITEM_TYPE;
                    ListBuilder builder = RangesKt.createListBuilder();
                    HomeScreenKt$$ExternalSyntheticLambda15 navigateLambda = navigate;
                    if (unitNumber != null) {
                        builder.add(new OverflowMenuItem.MenuItem(R.string.view_all, null, null,
                                new SheetDefaultsKt$$ExternalSyntheticLambda3(useCase, locale, unitNumber, flag, navigateLambda, 3),
                                6));
                    }
                    // Same conditions as case 1.
                    if (unitNumber != null && unitCount > 1) {
                        builder.add(new OverflowMenuItem.MenuItem(R.string.select_unit, null, null,
                                new GetHomeUiStateUseCase$$ExternalSyntheticLambda6(useCase, unitNumber, dialogFlow, 6), 6));
                    }
                    builder.add(new OverflowMenuItem.MenuItem(R.string.notification_settings, null, null,
                            new GetHomeUiStateUseCase$$ExternalSyntheticLambda3(useCase, navigateLambda, 16), 6));
                    builder.add(new OverflowMenuItem.MenuItem(R.string.hide_home_card, null, null,
                            new HelpTipsScreenKt$$ExternalSyntheticLambda13(28, useCase, scope), 6));
                    if (GLConfig.devMode) {
                        builder.add(divider);
                        builder.add(new AppBarMenuItem.OverflowMenuItem(new PatriarchalBlessingCardKt$$ExternalSyntheticLambda12(17),
                                null, new GetHomeUiStateUseCase$$ExternalSyntheticLambda3(navigateLambda, 17), 6));
                    }
                    return RangesKt.build(builder);
                }
        }
    }
}
