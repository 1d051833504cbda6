/*
 * Turns a hymns write permission flag and a unit number into the edit button data of a home card:
 * null when the flag is false, otherwise an EditButtonData whose click handler is built from the
 * owning use case, the locale, that unit number and the navigate function. classId picks the owner
 * type: 0 is the sacrament meeting use case, 1 the elders quorum lesson topic use case, and any
 * other value the relief society lesson topic use case. invoke copies its arguments into a fresh
 * instance and runs invokeSuspend at once, which never suspends and returns the result directly.
 */
package org.valnoria.ldssa.ux.home.cards.sacramentmeeting;

import kotlin.jvm.functions.Function1;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

import org.valnoria.ldssa.auth.AccountUtil$$ExternalSyntheticLambda7;
import org.valnoria.ldssa.shared.model.domain.LocaleIso3;
import org.valnoria.ldssa.shared.model.domain.UnitNumber;
import org.valnoria.ldssa.ux.home.EditButtonData;
import org.valnoria.ldssa.ux.home.HomeScreenKt$$ExternalSyntheticLambda15;
import org.valnoria.ldssa.ux.home.cards.eldersquorumlessontopic.GetEldersQuorumLessonTopicCardUiStateUseCase;
import org.valnoria.ldssa.ux.home.cards.reliefsocietylessontopic.GetReliefSocietyLessonTopicCardUiStateUseCase;

// Shared by several home cards; classId selects which card's use case owns it
public final class GetSacramentMeetingCardUiStateUseCase$invoke$editButtonDataFlow$2 extends SuspendLambda
        implements Function3 {
    /**
     * Unit number of the current call; the click handler captures it.
     */
    public UnitNumber L$0;
    /**
     * Permission flag of the current call; false yields a null result.
     */
    public boolean Z$0;
    public final int classId;
    /**
     * Use case that owns the handler; its runtime type must match classId, since each branch casts
     * it and a mismatch throws ClassCastException.
     */
    public final Object owner;
    public final LocaleIso3 locale;
    /**
     * Must be a HomeScreenKt$$ExternalSyntheticLambda15, because every branch casts it to that
     * class.
     */
    public final Function1 navigate;

    public GetSacramentMeetingCardUiStateUseCase$invoke$editButtonDataFlow$2(Object owner, LocaleIso3 locale,
            Function1 navigate, Continuation continuation, int classId) {
        super(3, continuation);
        this.classId = classId;
        this.owner = owner;
        this.locale = locale;
        this.navigate = navigate;
    }

    @Override
    public final Object invoke(Object enabledArg, Object unitNumberArg, Object continuationArg) {
        int id = classId;
        // The Boolean is unboxed, so a null flag throws NullPointerException here.
        boolean enabled = (Boolean) enabledArg;
        UnitNumber unitNumber = (UnitNumber) unitNumberArg;
        Continuation continuation = (Continuation) continuationArg;
        switch (id) {
            case 0:
                {
                    GetSacramentMeetingCardUiStateUseCase useCase = (GetSacramentMeetingCardUiStateUseCase) owner;
                    HomeScreenKt$$ExternalSyntheticLambda15 navigateLambda = (HomeScreenKt$$ExternalSyntheticLambda15) navigate;
                    // A new instance per call keeps each emission's flag and unit number apart,
                    // and the casts above make a wrongly typed owner or navigate fail before the
                    // body runs.
                    GetSacramentMeetingCardUiStateUseCase$invoke$editButtonDataFlow$2 lambda = new GetSacramentMeetingCardUiStateUseCase$invoke$editButtonDataFlow$2(useCase,
                            locale, navigateLambda, continuation, 0);
                    lambda.Z$0 = enabled;
                    lambda.L$0 = unitNumber;
                    return lambda.invokeSuspend(Unit.INSTANCE);
                }
            case 1:
                {
                    GetEldersQuorumLessonTopicCardUiStateUseCase useCase = (GetEldersQuorumLessonTopicCardUiStateUseCase) owner;
                    HomeScreenKt$$ExternalSyntheticLambda15 navigateLambda = (HomeScreenKt$$ExternalSyntheticLambda15) navigate;
                    GetSacramentMeetingCardUiStateUseCase$invoke$editButtonDataFlow$2 lambda = new GetSacramentMeetingCardUiStateUseCase$invoke$editButtonDataFlow$2(useCase,
                            locale, navigateLambda, continuation, 1);
                    lambda.Z$0 = enabled;
                    lambda.L$0 = unitNumber;
                    return lambda.invokeSuspend(Unit.INSTANCE);
                }
            default:
                {
                    GetReliefSocietyLessonTopicCardUiStateUseCase useCase = (GetReliefSocietyLessonTopicCardUiStateUseCase) owner;
                    HomeScreenKt$$ExternalSyntheticLambda15 navigateLambda = (HomeScreenKt$$ExternalSyntheticLambda15) navigate;
                    GetSacramentMeetingCardUiStateUseCase$invoke$editButtonDataFlow$2 lambda = new GetSacramentMeetingCardUiStateUseCase$invoke$editButtonDataFlow$2(useCase,
                            locale, navigateLambda, continuation, 2);
                    lambda.Z$0 = enabled;
                    lambda.L$0 = unitNumber;
                    return lambda.invokeSuspend(Unit.INSTANCE);
                }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int id = classId;
        // Stays null unless the flag is true, which is how a missing permission becomes a null
        // result.
        EditButtonData data = null;
        Object ownerUseCase = owner;
        switch (id) {
            case 0:
                {
                    boolean enabled = Z$0;
                    UnitNumber unitNumber = L$0;
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    // invoke passes Unit, so this does not throw on that path.
                    ResultKt.throwOnFailure(result);
                    // Example: flag true with unit U gives an EditButtonData whose handler holds
                    // U; a later emission with unit V builds a new EditButtonData rather than
                    // changing the old one. Flag false returns null whatever the unit.
                    if (enabled) {
                        GetSacramentMeetingCardUiStateUseCase useCase = (GetSacramentMeetingCardUiStateUseCase) ownerUseCase;
                        LocaleIso3 localeIso3 = locale;
                        HomeScreenKt$$ExternalSyntheticLambda15 navigateLambda = (HomeScreenKt$$ExternalSyntheticLambda15) navigate;
                        AccountUtil$$ExternalSyntheticLambda7 onClick = new AccountUtil$$ExternalSyntheticLambda7(useCase,
                                localeIso3, unitNumber, navigateLambda, 23);
                        data = new EditButtonData(onClick);
                    }
                    return data;
                }
            case 1:
                {
                    boolean enabled = Z$0;
                    UnitNumber unitNumber = L$0;
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(result);
                    // Same result rule as case 0, with the elders quorum use case as owner.
                    if (enabled) {
                        GetEldersQuorumLessonTopicCardUiStateUseCase useCase = (GetEldersQuorumLessonTopicCardUiStateUseCase) ownerUseCase;
                        LocaleIso3 localeIso3 = locale;
                        HomeScreenKt$$ExternalSyntheticLambda15 navigateLambda = (HomeScreenKt$$ExternalSyntheticLambda15) navigate;
                        AccountUtil$$ExternalSyntheticLambda7 onClick = new AccountUtil$$ExternalSyntheticLambda7(useCase,
                                localeIso3, unitNumber, navigateLambda, 20);
                        data = new EditButtonData(onClick);
                    }
                    return data;
                }
            default:
                {
                    boolean enabled = Z$0;
                    UnitNumber unitNumber = L$0;
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(result);
                    // Same result rule again, with the relief society use case as owner.
                    if (enabled) {
                        GetReliefSocietyLessonTopicCardUiStateUseCase useCase = (GetReliefSocietyLessonTopicCardUiStateUseCase) ownerUseCase;
                        LocaleIso3 localeIso3 = locale;
                        HomeScreenKt$$ExternalSyntheticLambda15 navigateLambda = (HomeScreenKt$$ExternalSyntheticLambda15) navigate;
                        AccountUtil$$ExternalSyntheticLambda7 onClick = new AccountUtil$$ExternalSyntheticLambda7(useCase,
                                localeIso3, unitNumber, navigateLambda, 22);
                        data = new EditButtonData(onClick);
                    }
                    return data;
                }
        }
    }
}
