/*
 * Runs one suspending action of the sacramentmeeting use case inside a coroutine. create and
 * invoke both build a fresh instance with the same classId and use case, and invoke starts it at
 * once through invokeSuspend. invokeSuspend is a two-state machine: label 0 makes the repository
 * call, and label 1 is the path taken when that call suspended and later resumed.
 */
package org.valnoria.ldssa.ux.home.cards.sacramentmeeting;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import org.valnoria.ldssa.model.repository.HomeScreenRepository;
import org.valnoria.ldssa.model.repository.UnitProgramRepository;
import org.valnoria.ldssa.shared.model.domain.type.home.HomeScreenItemType;

// classId 0 disables the card and logs its removal; classId 1 loads all units
public final class GetSacramentMeetingCardUiStateUseCase$onHideClick$1 extends SuspendLambda implements Function2 {
    /**
     * 0 before the repository call, 1 after it has been started; any other value throws.
     */
    public int label;
    public final int classId;
    public final GetSacramentMeetingCardUiStateUseCase useCase;

    public GetSacramentMeetingCardUiStateUseCase$onHideClick$1(int classId, Continuation continuation,
            GetSacramentMeetingCardUiStateUseCase useCase) {
        super(2, continuation);
        this.classId = classId;
        this.useCase = useCase;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The scope argument is ignored; a fresh instance at label 0 needs only the classId and
        // the use case.
        switch (classId) {
            case 0:
                return new GetSacramentMeetingCardUiStateUseCase$onHideClick$1(0, continuation, useCase);
            default:
                return new GetSacramentMeetingCardUiStateUseCase$onHideClick$1(1, continuation, useCase);
        }
    }

    @Override
    public final Object invoke(Object scopeArg, Object continuationArg) {
        int id = classId;
        CoroutineScope scope = (CoroutineScope) scopeArg;
        Continuation continuation = (Continuation) continuationArg;
        switch (id) {
            case 0:
                return ((GetSacramentMeetingCardUiStateUseCase$onHideClick$1) create(scope, continuation))
                        .invokeSuspend(Unit.INSTANCE);
            default:
                return ((GetSacramentMeetingCardUiStateUseCase$onHideClick$1) create(scope, continuation))
                        .invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (classId) {
            case 0:
                {
                    Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    int label = this.label;
                    GetSacramentMeetingCardUiStateUseCase owner = useCase;
                    if (label != 0) {
                        if (label != 1) {
                            throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
                        }
                        // On resumption a failed update is rethrown here, so the removal is not
                        // logged.
                        ResultKt.throwOnFailure(result);
                    } else {
                        ResultKt.throwOnFailure(result);
                        HomeScreenRepository homeScreenRepository = owner.homeScreenRepository;
                        HomeScreenItemType type = GetSacramentMeetingCardUiStateUseCase.HOME_SCREEN_ITEM_TYPE;
                        // Set before the call so that a resumption skips the update and goes
                        // straight to logging.
                        this.label = 1;
                        // Returning COROUTINE_SUSPENDED hands the wait to the caller, and logging
                        // then happens on resumption.
                        if (homeScreenRepository.updateHomeScreenItemEnabled(type, false, this) == suspended) {
                            return suspended;
                        }
                    }
                    // Reached both when the update finished without suspending and after it
                    // resumed, so the removal is logged once for each completed update.
                    owner.analyticsUtil.logHomeCardRemoved(GetSacramentMeetingCardUiStateUseCase.HOME_SCREEN_ITEM_TYPE);
                    return Unit.INSTANCE;
                }
            default:
                {
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    int label = this.label;
                    if (label != 0) {
                        if (label != 1) {
                            throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
                        }
                        ResultKt.throwOnFailure(result);
                    } else {
                        ResultKt.throwOnFailure(result);
                        UnitProgramRepository unitProgramRepository = useCase.unitProgramRepository;
                        this.label = 1;
                        // The unit list becomes the lambda's result, either directly or as the
                        // suspension marker; after resumption the label-1 path returns the resumed
                        // value.
                        result = unitProgramRepository.getAllUnits(this);
                        if (result == suspended) {
                            result = suspended;
                        }
                    }
                    return result;
                }
        }
    }
}
