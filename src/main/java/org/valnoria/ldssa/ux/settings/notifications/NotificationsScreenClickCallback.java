/*
 * Adapts taps on the notifications screen, such as time and day pickers, to NotificationsUiState's
 * no-argument callbacks. Each instance pairs the shared state with an id, and invoke runs the one
 * callback that id selects.
 */
package org.valnoria.ldssa.ux.settings.notifications;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NotificationsScreenClickCallback implements Function0 {
    // Selects which state callback this instance forwards to.
    public final int id;
    /**
     * The callback field is read on each invoke, not at construction.
     */
    public final NotificationsUiState state;

    public NotificationsScreenClickCallback(NotificationsUiState state, int id) {
        this.id = id;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                this.state.onReliefSocietyLessonTimeClick.invoke();
                break;
            case 1:
                this.state.onNewContentClick.invoke();
                break;
            case 2:
                this.state.onSelectHymnsForSacramentMeetingsTimeClick.invoke();
                break;
            case 3:
                this.state.onSelectHymnsForSacramentMeetingsDaysClick.invoke();
                break;
            case 4:
                this.state.onSelectEldersQuorumLessonsTimeClick.invoke();
                break;
            case 5:
                this.state.onSelectEldersQuorumLessonsDaysClick.invoke();
                break;
            case 6:
                this.state.onSelectReliefSocietyLessonsTimeClick.invoke();
                break;
            case 7:
                this.state.onSelectReliefSocietyLessonsDaysClick.invoke();
                break;
            case 8:
                this.state.onManageNotificationsClick.invoke();
                break;
            case 9:
                this.state.onQuoteOfTheDayTimeClick.invoke();
                break;
            case 10:
                this.state.onVerseOfTheDayTimeClick.invoke();
                break;
            case 11:
                this.state.onDailyPrayerAndStudyTimeClick.invoke();
                break;
            case 12:
                this.state.onEldersQuorumLessonTimeClick.invoke();
                break;
            case 13:
                this.state.onEldersQuorumLessonDaysClick.invoke();
                break;
            case 14:
                this.state.onReliefSocietyLessonDaysClick.invoke();
                break;
            // The default branch catches 15 and every other unlisted id, negatives included, and
            // calls onStudyPlansClick.
            default:
                this.state.onStudyPlansClick.invoke();
        }
        // Unit is returned whichever branch ran, which fills Function0's Object result.
        return Unit.INSTANCE;
    }
}
