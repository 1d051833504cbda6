/*
 * Adapts the notifications screen's toggle switches to NotificationsUiState callbacks. One class
 * serves every toggle: each instance holds the shared state and a fixed id, and invoke forwards
 * the new Boolean to the callback that id picks.
 */
package org.valnoria.ldssa.ux.settings.notifications;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NotificationsScreenBooleanCallback implements Function1 {
    // Selects which state callback this instance forwards to.
    public final int id;
    public final NotificationsUiState state;

    public NotificationsScreenBooleanCallback(NotificationsUiState state, int id) {
        this.id = id;
        this.state = state;
    }

    /**
     * Forwards the value as given, null included, without unboxing; ids 0 to 9 each pick a
     * distinct callback.
     */
    public final void invoke(Boolean enabled) {;
        switch (this.id) {
            case 0:
                this.state.onReliefSocietyLessonChanged.invoke(enabled);
                break;
            case 1:
                this.state.onTipOfTheWeekClick.invoke(enabled);
                break;
            case 2:
                this.state.onSelectHymnsForSacramentMeetingsChanged.invoke(enabled);
                break;
            case 3:
                this.state.onQuoteOfTheDayChanged.invoke(enabled);
                break;
            case 4:
                this.state.onSelectEldersQuorumLessonsChanged.invoke(enabled);
                break;
            case 5:
                this.state.onSelectReliefSocietyLessonsChanged.invoke(enabled);
                break;
            case 6:
                this.state.onVerseOfTheDayChanged.invoke(enabled);
                break;
            case 7:
                this.state.onDailyPrayerAndStudyChanged.invoke(enabled);
                break;
            case 8:
                this.state.onEldersQuorumLessonChanged.invoke(enabled);
                break;
            case 9:
                this.state.onLiveEventsChanged.invoke(enabled);
                break;
            // Any id outside 0 to 9, such as 10 or -1, lands on onFeaturedMessagesChanged.
            default:
                this.state.onFeaturedMessagesChanged.invoke(enabled);
        }
    }

    @Override
    public final Object invoke(Object p1) {
        this.invoke((Boolean)p1);
        return Unit.INSTANCE;
    }
}
