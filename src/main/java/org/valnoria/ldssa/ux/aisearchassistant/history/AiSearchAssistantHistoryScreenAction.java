/*
 * Zero-argument click callback that passes a history item's thread id to one of two handlers held
 * by the history UI state.
 */
package org.valnoria.ldssa.ux.aisearchassistant.history;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.valnoria.ldssa.shared.model.domain.aisearchassistant.AiSearchHistoryListItem;

public final class AiSearchAssistantHistoryScreenAction implements Function0 {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ AiSearchAssistantHistoryUiState f$0;
    public final /* synthetic */ AiSearchHistoryListItem f$1;

    public /* synthetic */ AiSearchAssistantHistoryScreenAction(AiSearchAssistantHistoryUiState aiSearchAssistantHistoryUiState, AiSearchHistoryListItem aiSearchHistoryListItem, int i) {
        this.$r8$classId = i;
        this.f$0 = aiSearchAssistantHistoryUiState;
        this.f$1 = aiSearchHistoryListItem;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The selector is fixed at construction. Selector 0 opens the thread through
        // onThreadClick. Any other value, such as 1, asks to delete it through
        // onDeleteThreadClick.
        switch (this.$r8$classId) {
            case 0:
                this.f$0.onThreadClick.invoke(this.f$1.threadId);
                break;
            default:
                this.f$0.onDeleteThreadClick.invoke(this.f$1.threadId);
                break;
        }
        // Returning Unit meets Kotlin's Function0 contract, since the handlers' results are
        // dropped.
        return Unit.INSTANCE;
    }
}
