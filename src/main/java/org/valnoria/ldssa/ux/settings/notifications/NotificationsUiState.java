/*
 * Bundles 31 observable state flows and 27 Kotlin callback functions into one immutable holder: a
 * reader collects values from the flows and calls the functions back when the user acts. The
 * constructor takes every field by position and stores each reference exactly as given, with no
 * checks, copies or derived values. equals, hashCode and toString each walk all 58 fields in
 * declaration order, so two holders match only when every flow and every callback object reports
 * equal. Those three methods call the flows' own equals, hashCode and toString and never read the
 * values the flows currently hold.
 */
package org.valnoria.ldssa.ux.settings.notifications;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * The class is final and every field is public final, so an instance never changes which flows and
 * callbacks it points to. Swapping any single flow or handler means building a new instance
 * through the 58-argument constructor. Equality also never has to deal with a subclass.
 */
public final class NotificationsUiState {
    /**
     * navBarInfoFlow and dialogUiStateFlow are the only fields declared with the MutableStateFlow
     * type rather than StateFlow. Code holding this object sees them through that wider
     * type.
     */
    public final MutableStateFlow navBarInfoFlow;
    /**
     * final fixes only the reference. The flow it points to can still take new values after
     * construction, and equals and hashCode do not notice those values changing.
     */
    public final MutableStateFlow dialogUiStateFlow;
    /**
     * Every flow field uses the raw StateFlow type, so the compiler does not check the
     * element type. A reader that casts the value to the wrong type fails only at run time. The
     * String suffix marks flows whose values are text.
     */
    public final StateFlow quoteOfTheDayEnabledFlow;
    /**
     * The Enabled and LocalTimeString flows come in pairs here, one pair for each of three stems.
     * Each pair matches a Changed handler and a TimeClick handler with the same stem further down.
     */
    public final StateFlow quoteOfTheDayLocalTimeStringFlow;
    /**
     * Same pairing as quoteOfTheDay: this flow matches onVerseOfTheDayChanged, and the next field
     * matches onVerseOfTheDayTimeClick.
     */
    public final StateFlow verseOfTheDayEnabledFlow;
    public final StateFlow verseOfTheDayLocalTimeStringFlow;
    public final StateFlow dailyPrayerAndStudyEnabledFlow;
    public final StateFlow dailyPrayerAndStudyLocalTimeStringFlow;
    /**
     * This is the first of four flows with the EldersQuorum stem. A membership flow comes first,
     * then Enabled, SelectedDaysString and NotificationTimeString. The last three line up with the
     * Changed, DaysClick and TimeClick handlers of the same stem.
     */
    public final StateFlow isEldersQuorumMemberFlow;
    public final StateFlow eldersQuorumLessonEnabledFlow;
    public final StateFlow eldersQuorumLessonSelectedDaysStringFlow;
    public final StateFlow eldersQuorumLessonNotificationTimeStringFlow;
    /**
     * This group mirrors the EldersQuorum group above field for field: a membership flow followed
     * by Enabled, days and time flows.
     */
    public final StateFlow isReliefSocietyMemberFlow;
    public final StateFlow reliefSocietyLessonEnabledFlow;
    public final StateFlow reliefSocietyLessonSelectedDaysStringFlow;
    public final StateFlow reliefSocietyLessonNotificationTimeStringFlow;
    /**
     * These two flows stand alone. Each has only a Changed handler, with no days or time flow and
     * no click handler of its own.
     */
    public final StateFlow liveEventsEnabledFlow;
    public final StateFlow featuredMessagesEnabledFlow;
    /**
     * Three groups start here, each with four flows. A has...WritePermissions flow comes first,
     * then Enabled, SelectedDaysString and NotificationTimeString for a select... stem. Each
     * group's last three flows pair with that stem's Changed, DaysClick and TimeClick handlers.
     */
    public final StateFlow hasHymnsWritePermissionsFlow;
    public final StateFlow selectHymnsForSacramentMeetingsEnabledFlow;
    public final StateFlow selectHymnsForSacramentMeetingsSelectedDaysStringFlow;
    public final StateFlow selectHymnsForSacramentMeetingsNotificationTimeStringFlow;
    /**
     * This is the second permission-led group, built like the Hymns group above it.
     */
    public final StateFlow hasEldersQuorumWritePermissionsFlow;
    public final StateFlow selectEldersQuorumLessonsEnabledFlow;
    public final StateFlow selectEldersQuorumLessonsSelectedDaysStringFlow;
    public final StateFlow selectEldersQuorumLessonsNotificationTimeStringFlow;
    /**
     * This is the third permission-led group, built like the two above it.
     */
    public final StateFlow hasReliefSocietyWritePermissionsFlow;
    public final StateFlow selectReliefSocietyLessonsEnabledFlow;
    public final StateFlow selectReliefSocietyLessonsSelectedDaysStringFlow;
    public final StateFlow selectReliefSocietyLessonsNotificationTimeStringFlow;
    /**
     * This is the last flow field. It pairs with onTipOfTheWeekClick, and it is the last flow the
     * constructor, equals, hashCode and toString handle before they move on to the handlers.
     */
    public final StateFlow tipOfTheWeekEnabledFlow;
    /**
     * Handlers use two types: Function0 for the Click and TimeClick or DaysClick fields, and
     * Function1 (taking the new value) for the Changed fields.
     */
    public final Function0 onManageNotificationsClick;
    /**
     * A caller runs a Function1 with invoke(value) and a Function0 with invoke(). The value's type
     * is not checked at compile time because the field types are raw.
     */
    public final Function1 onQuoteOfTheDayChanged;
    public final Function0 onQuoteOfTheDayTimeClick;
    public final Function1 onVerseOfTheDayChanged;
    public final Function0 onVerseOfTheDayTimeClick;
    public final Function1 onDailyPrayerAndStudyChanged;
    public final Function0 onDailyPrayerAndStudyTimeClick;
    /**
     * The handlers below keep the same stem order as the flows above. Elders quorum comes first,
     * then relief society, then the hymns and the two select-lessons groups, each as Changed,
     * DaysClick and TimeClick.
     */
    public final Function1 onEldersQuorumLessonChanged;
    public final Function0 onEldersQuorumLessonDaysClick;
    public final Function0 onEldersQuorumLessonTimeClick;
    public final Function1 onReliefSocietyLessonChanged;
    public final Function0 onReliefSocietyLessonDaysClick;
    public final Function0 onReliefSocietyLessonTimeClick;
    /**
     * onStudyPlansClick, onNewContentClick and onManageNotificationsClick have no matching flow.
     * They are the only Function0 fields whose stems appear nowhere among the flows.
     */
    public final Function0 onStudyPlansClick;
    public final Function1 onLiveEventsChanged;
    public final Function1 onFeaturedMessagesChanged;
    public final Function0 onNewContentClick;
    public final Function1 onSelectHymnsForSacramentMeetingsChanged;
    public final Function0 onSelectHymnsForSacramentMeetingsDaysClick;
    public final Function0 onSelectHymnsForSacramentMeetingsTimeClick;
    public final Function1 onSelectEldersQuorumLessonsChanged;
    public final Function0 onSelectEldersQuorumLessonsDaysClick;
    public final Function0 onSelectEldersQuorumLessonsTimeClick;
    public final Function1 onSelectReliefSocietyLessonsChanged;
    public final Function0 onSelectReliefSocietyLessonsDaysClick;
    public final Function0 onSelectReliefSocietyLessonsTimeClick;
    /**
     * onTipOfTheWeekClick is named like a Click handler but has the Function1 type of the Changed
     * handlers, not the Function0 type of the other Click fields. It pairs with
     * tipOfTheWeekEnabledFlow.
     */
    public final Function1 onTipOfTheWeekClick;

    /**
     * Parameters are assigned in the same order as the fields are declared. Many of them share a
     * type: 29 raw StateFlow, 2 MutableStateFlow, 15 Function0 and 12 Function1. Passing two
     * same-typed arguments in swapped positions still compiles and wires the wrong flow or handler
     * to a setting. Nothing rejects null here, but equals and hashCode later call methods on every
     * field, so a null argument makes those methods throw NullPointerException.
     */
    public NotificationsUiState(MutableStateFlow navBarInfoFlow, MutableStateFlow dialogUiStateFlow, StateFlow quoteOfTheDayEnabledFlow, StateFlow quoteOfTheDayLocalTimeStringFlow, StateFlow verseOfTheDayEnabledFlow, StateFlow verseOfTheDayLocalTimeStringFlow, StateFlow dailyPrayerAndStudyEnabledFlow, StateFlow dailyPrayerAndStudyLocalTimeStringFlow, StateFlow isEldersQuorumMemberFlow, StateFlow eldersQuorumLessonEnabledFlow, StateFlow eldersQuorumLessonSelectedDaysStringFlow, StateFlow eldersQuorumLessonNotificationTimeStringFlow, StateFlow isReliefSocietyMemberFlow, StateFlow reliefSocietyLessonEnabledFlow, StateFlow reliefSocietyLessonSelectedDaysStringFlow, StateFlow reliefSocietyLessonNotificationTimeStringFlow, StateFlow liveEventsEnabledFlow, StateFlow featuredMessagesEnabledFlow, StateFlow hasHymnsWritePermissionsFlow, StateFlow selectHymnsForSacramentMeetingsEnabledFlow, StateFlow selectHymnsForSacramentMeetingsSelectedDaysStringFlow, StateFlow selectHymnsForSacramentMeetingsNotificationTimeStringFlow, StateFlow hasEldersQuorumWritePermissionsFlow, StateFlow selectEldersQuorumLessonsEnabledFlow, StateFlow selectEldersQuorumLessonsSelectedDaysStringFlow, StateFlow selectEldersQuorumLessonsNotificationTimeStringFlow, StateFlow hasReliefSocietyWritePermissionsFlow, StateFlow selectReliefSocietyLessonsEnabledFlow, StateFlow selectReliefSocietyLessonsSelectedDaysStringFlow, StateFlow selectReliefSocietyLessonsNotificationTimeStringFlow, StateFlow tipOfTheWeekEnabledFlow, Function0 onManageNotificationsClick, Function1 onQuoteOfTheDayChanged, Function0 onQuoteOfTheDayTimeClick, Function1 onVerseOfTheDayChanged, Function0 onVerseOfTheDayTimeClick, Function1 onDailyPrayerAndStudyChanged, Function0 onDailyPrayerAndStudyTimeClick, Function1 onEldersQuorumLessonChanged, Function0 onEldersQuorumLessonDaysClick, Function0 onEldersQuorumLessonTimeClick, Function1 onReliefSocietyLessonChanged, Function0 onReliefSocietyLessonDaysClick, Function0 onReliefSocietyLessonTimeClick, Function0 onStudyPlansClick, Function1 onLiveEventsChanged, Function1 onFeaturedMessagesChanged, Function0 onNewContentClick, Function1 onSelectHymnsForSacramentMeetingsChanged, Function0 onSelectHymnsForSacramentMeetingsDaysClick, Function0 onSelectHymnsForSacramentMeetingsTimeClick, Function1 onSelectEldersQuorumLessonsChanged, Function0 onSelectEldersQuorumLessonsDaysClick, Function0 onSelectEldersQuorumLessonsTimeClick, Function1 onSelectReliefSocietyLessonsChanged, Function0 onSelectReliefSocietyLessonsDaysClick, Function0 onSelectReliefSocietyLessonsTimeClick, Function1 onTipOfTheWeekClick) {
        // The reference is stored as passed, so the caller and this object share one
        // MutableStateFlow, and a value set through either one is visible through both.
        this.navBarInfoFlow = navBarInfoFlow;
        this.dialogUiStateFlow = dialogUiStateFlow;
        // From here to tipOfTheWeekEnabledFlow, each StateFlow argument is stored under the field
        // of the same name.
        this.quoteOfTheDayEnabledFlow = quoteOfTheDayEnabledFlow;
        this.quoteOfTheDayLocalTimeStringFlow = quoteOfTheDayLocalTimeStringFlow;
        this.verseOfTheDayEnabledFlow = verseOfTheDayEnabledFlow;
        this.verseOfTheDayLocalTimeStringFlow = verseOfTheDayLocalTimeStringFlow;
        this.dailyPrayerAndStudyEnabledFlow = dailyPrayerAndStudyEnabledFlow;
        this.dailyPrayerAndStudyLocalTimeStringFlow = dailyPrayerAndStudyLocalTimeStringFlow;
        this.isEldersQuorumMemberFlow = isEldersQuorumMemberFlow;
        this.eldersQuorumLessonEnabledFlow = eldersQuorumLessonEnabledFlow;
        this.eldersQuorumLessonSelectedDaysStringFlow = eldersQuorumLessonSelectedDaysStringFlow;
        this.eldersQuorumLessonNotificationTimeStringFlow = eldersQuorumLessonNotificationTimeStringFlow;
        this.isReliefSocietyMemberFlow = isReliefSocietyMemberFlow;
        this.reliefSocietyLessonEnabledFlow = reliefSocietyLessonEnabledFlow;
        this.reliefSocietyLessonSelectedDaysStringFlow = reliefSocietyLessonSelectedDaysStringFlow;
        this.reliefSocietyLessonNotificationTimeStringFlow = reliefSocietyLessonNotificationTimeStringFlow;
        this.liveEventsEnabledFlow = liveEventsEnabledFlow;
        this.featuredMessagesEnabledFlow = featuredMessagesEnabledFlow;
        this.hasHymnsWritePermissionsFlow = hasHymnsWritePermissionsFlow;
        this.selectHymnsForSacramentMeetingsEnabledFlow = selectHymnsForSacramentMeetingsEnabledFlow;
        this.selectHymnsForSacramentMeetingsSelectedDaysStringFlow = selectHymnsForSacramentMeetingsSelectedDaysStringFlow;
        this.selectHymnsForSacramentMeetingsNotificationTimeStringFlow = selectHymnsForSacramentMeetingsNotificationTimeStringFlow;
        this.hasEldersQuorumWritePermissionsFlow = hasEldersQuorumWritePermissionsFlow;
        this.selectEldersQuorumLessonsEnabledFlow = selectEldersQuorumLessonsEnabledFlow;
        this.selectEldersQuorumLessonsSelectedDaysStringFlow = selectEldersQuorumLessonsSelectedDaysStringFlow;
        this.selectEldersQuorumLessonsNotificationTimeStringFlow = selectEldersQuorumLessonsNotificationTimeStringFlow;
        this.hasReliefSocietyWritePermissionsFlow = hasReliefSocietyWritePermissionsFlow;
        this.selectReliefSocietyLessonsEnabledFlow = selectReliefSocietyLessonsEnabledFlow;
        this.selectReliefSocietyLessonsSelectedDaysStringFlow = selectReliefSocietyLessonsSelectedDaysStringFlow;
        this.selectReliefSocietyLessonsNotificationTimeStringFlow = selectReliefSocietyLessonsNotificationTimeStringFlow;
        this.tipOfTheWeekEnabledFlow = tipOfTheWeekEnabledFlow;
        // Handler assignments start here, in the same order the handler fields are declared.
        this.onManageNotificationsClick = onManageNotificationsClick;
        this.onQuoteOfTheDayChanged = onQuoteOfTheDayChanged;
        this.onQuoteOfTheDayTimeClick = onQuoteOfTheDayTimeClick;
        this.onVerseOfTheDayChanged = onVerseOfTheDayChanged;
        this.onVerseOfTheDayTimeClick = onVerseOfTheDayTimeClick;
        this.onDailyPrayerAndStudyChanged = onDailyPrayerAndStudyChanged;
        this.onDailyPrayerAndStudyTimeClick = onDailyPrayerAndStudyTimeClick;
        this.onEldersQuorumLessonChanged = onEldersQuorumLessonChanged;
        this.onEldersQuorumLessonDaysClick = onEldersQuorumLessonDaysClick;
        this.onEldersQuorumLessonTimeClick = onEldersQuorumLessonTimeClick;
        this.onReliefSocietyLessonChanged = onReliefSocietyLessonChanged;
        this.onReliefSocietyLessonDaysClick = onReliefSocietyLessonDaysClick;
        this.onReliefSocietyLessonTimeClick = onReliefSocietyLessonTimeClick;
        this.onStudyPlansClick = onStudyPlansClick;
        this.onLiveEventsChanged = onLiveEventsChanged;
        this.onFeaturedMessagesChanged = onFeaturedMessagesChanged;
        this.onNewContentClick = onNewContentClick;
        this.onSelectHymnsForSacramentMeetingsChanged = onSelectHymnsForSacramentMeetingsChanged;
        this.onSelectHymnsForSacramentMeetingsDaysClick = onSelectHymnsForSacramentMeetingsDaysClick;
        this.onSelectHymnsForSacramentMeetingsTimeClick = onSelectHymnsForSacramentMeetingsTimeClick;
        this.onSelectEldersQuorumLessonsChanged = onSelectEldersQuorumLessonsChanged;
        this.onSelectEldersQuorumLessonsDaysClick = onSelectEldersQuorumLessonsDaysClick;
        this.onSelectEldersQuorumLessonsTimeClick = onSelectEldersQuorumLessonsTimeClick;
        this.onSelectReliefSocietyLessonsChanged = onSelectReliefSocietyLessonsChanged;
        this.onSelectReliefSocietyLessonsDaysClick = onSelectReliefSocietyLessonsDaysClick;
        this.onSelectReliefSocietyLessonsTimeClick = onSelectReliefSocietyLessonsTimeClick;
        // This is the last of 58 assignments. A field added to the class has to be added here, in
        // equals, in hashCode and in toString, or those methods will ignore it.
        this.onTipOfTheWeekClick = onTipOfTheWeekClick;
    }

    /**
     * Two holders are equal only when all 58 field pairs are equal under the fields' own equals.
     * Equality is decided by the flow and function objects, not by the values the flows hold at
     * the moment of the call.
     */
    @Override
    public final boolean equals(Object other) {
        // When other is this same instance, the check skips to the final branch and returns true
        // without comparing any field.
        if (this != other) {
            // instanceof is false for null and for any other class, so both fall through to return
            // false. Because the class is final, an object that passes is exactly a
            // NotificationsUiState.
            if (other instanceof NotificationsUiState) {
                NotificationsUiState that = (NotificationsUiState) other;
                // The && chain stops at the first unequal pair and follows declaration order: the
                // 31 flows first, then the 27 handlers. A null field on this side throws
                // NullPointerException once the chain reaches it. A null field on the other side
                // is passed as the argument, and what happens then depends on that field's own
                // equals.
                if (this.navBarInfoFlow.equals(that.navBarInfoFlow) && this.dialogUiStateFlow.equals(that.dialogUiStateFlow) && this.quoteOfTheDayEnabledFlow.equals(that.quoteOfTheDayEnabledFlow) && this.quoteOfTheDayLocalTimeStringFlow.equals(that.quoteOfTheDayLocalTimeStringFlow) && this.verseOfTheDayEnabledFlow.equals(that.verseOfTheDayEnabledFlow) && this.verseOfTheDayLocalTimeStringFlow.equals(that.verseOfTheDayLocalTimeStringFlow) && this.dailyPrayerAndStudyEnabledFlow.equals(that.dailyPrayerAndStudyEnabledFlow) && this.dailyPrayerAndStudyLocalTimeStringFlow.equals(that.dailyPrayerAndStudyLocalTimeStringFlow) && this.isEldersQuorumMemberFlow.equals(that.isEldersQuorumMemberFlow) && this.eldersQuorumLessonEnabledFlow.equals(that.eldersQuorumLessonEnabledFlow) && this.eldersQuorumLessonSelectedDaysStringFlow.equals(that.eldersQuorumLessonSelectedDaysStringFlow) && this.eldersQuorumLessonNotificationTimeStringFlow.equals(that.eldersQuorumLessonNotificationTimeStringFlow) && this.isReliefSocietyMemberFlow.equals(that.isReliefSocietyMemberFlow) && this.reliefSocietyLessonEnabledFlow.equals(that.reliefSocietyLessonEnabledFlow) && this.reliefSocietyLessonSelectedDaysStringFlow.equals(that.reliefSocietyLessonSelectedDaysStringFlow) && this.reliefSocietyLessonNotificationTimeStringFlow.equals(that.reliefSocietyLessonNotificationTimeStringFlow) && this.liveEventsEnabledFlow.equals(that.liveEventsEnabledFlow) && this.featuredMessagesEnabledFlow.equals(that.featuredMessagesEnabledFlow) && this.hasHymnsWritePermissionsFlow.equals(that.hasHymnsWritePermissionsFlow) && this.selectHymnsForSacramentMeetingsEnabledFlow.equals(that.selectHymnsForSacramentMeetingsEnabledFlow) && this.selectHymnsForSacramentMeetingsSelectedDaysStringFlow.equals(that.selectHymnsForSacramentMeetingsSelectedDaysStringFlow) && this.selectHymnsForSacramentMeetingsNotificationTimeStringFlow.equals(that.selectHymnsForSacramentMeetingsNotificationTimeStringFlow) && this.hasEldersQuorumWritePermissionsFlow.equals(that.hasEldersQuorumWritePermissionsFlow) && this.selectEldersQuorumLessonsEnabledFlow.equals(that.selectEldersQuorumLessonsEnabledFlow) && this.selectEldersQuorumLessonsSelectedDaysStringFlow.equals(that.selectEldersQuorumLessonsSelectedDaysStringFlow) && this.selectEldersQuorumLessonsNotificationTimeStringFlow.equals(that.selectEldersQuorumLessonsNotificationTimeStringFlow) && this.hasReliefSocietyWritePermissionsFlow.equals(that.hasReliefSocietyWritePermissionsFlow) && this.selectReliefSocietyLessonsEnabledFlow.equals(that.selectReliefSocietyLessonsEnabledFlow) && this.selectReliefSocietyLessonsSelectedDaysStringFlow.equals(that.selectReliefSocietyLessonsSelectedDaysStringFlow) && this.selectReliefSocietyLessonsNotificationTimeStringFlow.equals(that.selectReliefSocietyLessonsNotificationTimeStringFlow) && this.tipOfTheWeekEnabledFlow.equals(that.tipOfTheWeekEnabledFlow) && this.onManageNotificationsClick.equals(that.onManageNotificationsClick) && this.onQuoteOfTheDayChanged.equals(that.onQuoteOfTheDayChanged) && this.onQuoteOfTheDayTimeClick.equals(that.onQuoteOfTheDayTimeClick) && this.onVerseOfTheDayChanged.equals(that.onVerseOfTheDayChanged) && this.onVerseOfTheDayTimeClick.equals(that.onVerseOfTheDayTimeClick) && this.onDailyPrayerAndStudyChanged.equals(that.onDailyPrayerAndStudyChanged) && this.onDailyPrayerAndStudyTimeClick.equals(that.onDailyPrayerAndStudyTimeClick) && this.onEldersQuorumLessonChanged.equals(that.onEldersQuorumLessonChanged) && this.onEldersQuorumLessonDaysClick.equals(that.onEldersQuorumLessonDaysClick) && this.onEldersQuorumLessonTimeClick.equals(that.onEldersQuorumLessonTimeClick) && this.onReliefSocietyLessonChanged.equals(that.onReliefSocietyLessonChanged) && this.onReliefSocietyLessonDaysClick.equals(that.onReliefSocietyLessonDaysClick) && this.onReliefSocietyLessonTimeClick.equals(that.onReliefSocietyLessonTimeClick) && this.onStudyPlansClick.equals(that.onStudyPlansClick) && this.onLiveEventsChanged.equals(that.onLiveEventsChanged) && this.onFeaturedMessagesChanged.equals(that.onFeaturedMessagesChanged) && this.onNewContentClick.equals(that.onNewContentClick) && this.onSelectHymnsForSacramentMeetingsChanged.equals(that.onSelectHymnsForSacramentMeetingsChanged) && this.onSelectHymnsForSacramentMeetingsDaysClick.equals(that.onSelectHymnsForSacramentMeetingsDaysClick) && this.onSelectHymnsForSacramentMeetingsTimeClick.equals(that.onSelectHymnsForSacramentMeetingsTimeClick) && this.onSelectEldersQuorumLessonsChanged.equals(that.onSelectEldersQuorumLessonsChanged) && this.onSelectEldersQuorumLessonsDaysClick.equals(that.onSelectEldersQuorumLessonsDaysClick) && this.onSelectEldersQuorumLessonsTimeClick.equals(that.onSelectEldersQuorumLessonsTimeClick) && this.onSelectReliefSocietyLessonsChanged.equals(that.onSelectReliefSocietyLessonsChanged) && this.onSelectReliefSocietyLessonsDaysClick.equals(that.onSelectReliefSocietyLessonsDaysClick) && this.onSelectReliefSocietyLessonsTimeClick.equals(that.onSelectReliefSocietyLessonsTimeClick) && this.onTipOfTheWeekClick.equals(that.onTipOfTheWeekClick)) {
                    return true;
                }
            }
            // This line is reached both when other is not a NotificationsUiState and when any one
            // field pair differs.
            return false;
        } else {
            // This branch is taken only when other is the same reference, so reflexivity holds
            // without reading any field.
            return true;
        }
    }

    /**
     * Uses the same 58 fields as equals, so equal holders give equal hashes. The hash comes only
     * from the fields' own hashCode results, so it does not move when a flow's value changes
     * unless that flow's own hashCode does.
     */
    @Override
    public final int hashCode() {
        int result = this.navBarInfoFlow.hashCode() * 31;
        // int arithmetic wraps on overflow with no error. With 58 fields, most results exceed the
        // int range along the way and end as some wrapped, possibly negative, value.
        result = (this.dialogUiStateFlow.hashCode() + result) * 31;
        result = (this.quoteOfTheDayEnabledFlow.hashCode() + result) * 31;
        result = (this.quoteOfTheDayLocalTimeStringFlow.hashCode() + result) * 31;
        result = (this.verseOfTheDayEnabledFlow.hashCode() + result) * 31;
        result = (this.verseOfTheDayLocalTimeStringFlow.hashCode() + result) * 31;
        result = (this.dailyPrayerAndStudyEnabledFlow.hashCode() + result) * 31;
        result = (this.dailyPrayerAndStudyLocalTimeStringFlow.hashCode() + result) * 31;
        result = (this.isEldersQuorumMemberFlow.hashCode() + result) * 31;
        result = (this.eldersQuorumLessonEnabledFlow.hashCode() + result) * 31;
        result = (this.eldersQuorumLessonSelectedDaysStringFlow.hashCode() + result) * 31;
        result = (this.eldersQuorumLessonNotificationTimeStringFlow.hashCode() + result) * 31;
        result = (this.isReliefSocietyMemberFlow.hashCode() + result) * 31;
        result = (this.reliefSocietyLessonEnabledFlow.hashCode() + result) * 31;
        result = (this.reliefSocietyLessonSelectedDaysStringFlow.hashCode() + result) * 31;
        result = (this.reliefSocietyLessonNotificationTimeStringFlow.hashCode() + result) * 31;
        result = (this.liveEventsEnabledFlow.hashCode() + result) * 31;
        result = (this.featuredMessagesEnabledFlow.hashCode() + result) * 31;
        result = (this.hasHymnsWritePermissionsFlow.hashCode() + result) * 31;
        result = (this.selectHymnsForSacramentMeetingsEnabledFlow.hashCode() + result) * 31;
        result = (this.selectHymnsForSacramentMeetingsSelectedDaysStringFlow.hashCode() + result) * 31;
        result = (this.selectHymnsForSacramentMeetingsNotificationTimeStringFlow.hashCode() + result) * 31;
        result = (this.hasEldersQuorumWritePermissionsFlow.hashCode() + result) * 31;
        result = (this.selectEldersQuorumLessonsEnabledFlow.hashCode() + result) * 31;
        result = (this.selectEldersQuorumLessonsSelectedDaysStringFlow.hashCode() + result) * 31;
        result = (this.selectEldersQuorumLessonsNotificationTimeStringFlow.hashCode() + result) * 31;
        result = (this.hasReliefSocietyWritePermissionsFlow.hashCode() + result) * 31;
        result = (this.selectReliefSocietyLessonsEnabledFlow.hashCode() + result) * 31;
        result = (this.selectReliefSocietyLessonsSelectedDaysStringFlow.hashCode() + result) * 31;
        result = (this.selectReliefSocietyLessonsNotificationTimeStringFlow.hashCode() + result) * 31;
        result = (this.tipOfTheWeekEnabledFlow.hashCode() + result) * 31;
        // The handler fields start here. Their hashes keep folding into the same running result as
        // the flows with no break in the pattern, so the order handlers-after-flows must match
        // equals.
        result = (this.onManageNotificationsClick.hashCode() + result) * 31;
        result = (this.onQuoteOfTheDayChanged.hashCode() + result) * 31;
        result = (this.onQuoteOfTheDayTimeClick.hashCode() + result) * 31;
        result = (this.onVerseOfTheDayChanged.hashCode() + result) * 31;
        result = (this.onVerseOfTheDayTimeClick.hashCode() + result) * 31;
        result = (this.onDailyPrayerAndStudyChanged.hashCode() + result) * 31;
        result = (this.onDailyPrayerAndStudyTimeClick.hashCode() + result) * 31;
        result = (this.onEldersQuorumLessonChanged.hashCode() + result) * 31;
        result = (this.onEldersQuorumLessonDaysClick.hashCode() + result) * 31;
        result = (this.onEldersQuorumLessonTimeClick.hashCode() + result) * 31;
        result = (this.onReliefSocietyLessonChanged.hashCode() + result) * 31;
        result = (this.onReliefSocietyLessonDaysClick.hashCode() + result) * 31;
        result = (this.onReliefSocietyLessonTimeClick.hashCode() + result) * 31;
        result = (this.onStudyPlansClick.hashCode() + result) * 31;
        result = (this.onLiveEventsChanged.hashCode() + result) * 31;
        result = (this.onFeaturedMessagesChanged.hashCode() + result) * 31;
        result = (this.onNewContentClick.hashCode() + result) * 31;
        result = (this.onSelectHymnsForSacramentMeetingsChanged.hashCode() + result) * 31;
        result = (this.onSelectHymnsForSacramentMeetingsDaysClick.hashCode() + result) * 31;
        result = (this.onSelectHymnsForSacramentMeetingsTimeClick.hashCode() + result) * 31;
        result = (this.onSelectEldersQuorumLessonsChanged.hashCode() + result) * 31;
        result = (this.onSelectEldersQuorumLessonsDaysClick.hashCode() + result) * 31;
        result = (this.onSelectEldersQuorumLessonsTimeClick.hashCode() + result) * 31;
        result = (this.onSelectReliefSocietyLessonsChanged.hashCode() + result) * 31;
        result = (this.onSelectReliefSocietyLessonsDaysClick.hashCode() + result) * 31;
        result = (this.onSelectReliefSocietyLessonsTimeClick.hashCode() + result) * 31;
        // The last field's hash is added but not multiplied. Each earlier field ends up weighted
        // by a higher power of 31, and the last one by 31^0.
        return this.onTipOfTheWeekClick.hashCode() + result;
    }

    /**
     * Output has the form NotificationsUiState(name=value, name=value, ...) with all 58 fields in
     * declaration order. Each value is the field's own toString, so flows and lambdas print
     * whatever their classes produce, not necessarily a current value.
     */
    @Override
    public final String toString() {
        // The StringBuilder starts with the class name, an opening parenthesis and the first field
        // label, so the first field needs no leading comma, unlike every later one.
        StringBuilder sb = new StringBuilder("NotificationsUiState(navBarInfoFlow=");
        // StringBuilder.append(Object) writes "null" for a null reference, so toString does not
        // throw on a null field the way equals and hashCode do.
        sb.append(this.navBarInfoFlow);
        sb.append(", dialogUiStateFlow=");
        sb.append(this.dialogUiStateFlow);
        sb.append(", quoteOfTheDayEnabledFlow=");
        sb.append(this.quoteOfTheDayEnabledFlow);
        sb.append(", quoteOfTheDayLocalTimeStringFlow=");
        sb.append(this.quoteOfTheDayLocalTimeStringFlow);
        sb.append(", verseOfTheDayEnabledFlow=");
        sb.append(this.verseOfTheDayEnabledFlow);
        sb.append(", verseOfTheDayLocalTimeStringFlow=");
        sb.append(this.verseOfTheDayLocalTimeStringFlow);
        sb.append(", dailyPrayerAndStudyEnabledFlow=");
        sb.append(this.dailyPrayerAndStudyEnabledFlow);
        sb.append(", dailyPrayerAndStudyLocalTimeStringFlow=");
        sb.append(this.dailyPrayerAndStudyLocalTimeStringFlow);
        sb.append(", isEldersQuorumMemberFlow=");
        sb.append(this.isEldersQuorumMemberFlow);
        sb.append(", eldersQuorumLessonEnabledFlow=");
        sb.append(this.eldersQuorumLessonEnabledFlow);
        sb.append(", eldersQuorumLessonSelectedDaysStringFlow=");
        sb.append(this.eldersQuorumLessonSelectedDaysStringFlow);
        sb.append(", eldersQuorumLessonNotificationTimeStringFlow=");
        sb.append(this.eldersQuorumLessonNotificationTimeStringFlow);
        sb.append(", isReliefSocietyMemberFlow=");
        sb.append(this.isReliefSocietyMemberFlow);
        sb.append(", reliefSocietyLessonEnabledFlow=");
        sb.append(this.reliefSocietyLessonEnabledFlow);
        sb.append(", reliefSocietyLessonSelectedDaysStringFlow=");
        sb.append(this.reliefSocietyLessonSelectedDaysStringFlow);
        sb.append(", reliefSocietyLessonNotificationTimeStringFlow=");
        sb.append(this.reliefSocietyLessonNotificationTimeStringFlow);
        sb.append(", liveEventsEnabledFlow=");
        sb.append(this.liveEventsEnabledFlow);
        sb.append(", featuredMessagesEnabledFlow=");
        sb.append(this.featuredMessagesEnabledFlow);
        sb.append(", hasHymnsWritePermissionsFlow=");
        sb.append(this.hasHymnsWritePermissionsFlow);
        sb.append(", selectHymnsForSacramentMeetingsEnabledFlow=");
        sb.append(this.selectHymnsForSacramentMeetingsEnabledFlow);
        sb.append(", selectHymnsForSacramentMeetingsSelectedDaysStringFlow=");
        sb.append(this.selectHymnsForSacramentMeetingsSelectedDaysStringFlow);
        sb.append(", selectHymnsForSacramentMeetingsNotificationTimeStringFlow=");
        sb.append(this.selectHymnsForSacramentMeetingsNotificationTimeStringFlow);
        sb.append(", hasEldersQuorumWritePermissionsFlow=");
        sb.append(this.hasEldersQuorumWritePermissionsFlow);
        sb.append(", selectEldersQuorumLessonsEnabledFlow=");
        sb.append(this.selectEldersQuorumLessonsEnabledFlow);
        sb.append(", selectEldersQuorumLessonsSelectedDaysStringFlow=");
        sb.append(this.selectEldersQuorumLessonsSelectedDaysStringFlow);
        sb.append(", selectEldersQuorumLessonsNotificationTimeStringFlow=");
        sb.append(this.selectEldersQuorumLessonsNotificationTimeStringFlow);
        sb.append(", hasReliefSocietyWritePermissionsFlow=");
        sb.append(this.hasReliefSocietyWritePermissionsFlow);
        sb.append(", selectReliefSocietyLessonsEnabledFlow=");
        sb.append(this.selectReliefSocietyLessonsEnabledFlow);
        sb.append(", selectReliefSocietyLessonsSelectedDaysStringFlow=");
        sb.append(this.selectReliefSocietyLessonsSelectedDaysStringFlow);
        sb.append(", selectReliefSocietyLessonsNotificationTimeStringFlow=");
        sb.append(this.selectReliefSocietyLessonsNotificationTimeStringFlow);
        sb.append(", tipOfTheWeekEnabledFlow=");
        sb.append(this.tipOfTheWeekEnabledFlow);
        // From here on the output lists the handlers, one label and value per field, still
        // separated by ", ".
        sb.append(", onManageNotificationsClick=");
        sb.append(this.onManageNotificationsClick);
        sb.append(", onQuoteOfTheDayChanged=");
        sb.append(this.onQuoteOfTheDayChanged);
        sb.append(", onQuoteOfTheDayTimeClick=");
        sb.append(this.onQuoteOfTheDayTimeClick);
        sb.append(", onVerseOfTheDayChanged=");
        sb.append(this.onVerseOfTheDayChanged);
        sb.append(", onVerseOfTheDayTimeClick=");
        sb.append(this.onVerseOfTheDayTimeClick);
        sb.append(", onDailyPrayerAndStudyChanged=");
        sb.append(this.onDailyPrayerAndStudyChanged);
        sb.append(", onDailyPrayerAndStudyTimeClick=");
        sb.append(this.onDailyPrayerAndStudyTimeClick);
        sb.append(", onEldersQuorumLessonChanged=");
        sb.append(this.onEldersQuorumLessonChanged);
        sb.append(", onEldersQuorumLessonDaysClick=");
        sb.append(this.onEldersQuorumLessonDaysClick);
        sb.append(", onEldersQuorumLessonTimeClick=");
        sb.append(this.onEldersQuorumLessonTimeClick);
        sb.append(", onReliefSocietyLessonChanged=");
        sb.append(this.onReliefSocietyLessonChanged);
        sb.append(", onReliefSocietyLessonDaysClick=");
        sb.append(this.onReliefSocietyLessonDaysClick);
        sb.append(", onReliefSocietyLessonTimeClick=");
        sb.append(this.onReliefSocietyLessonTimeClick);
        sb.append(", onStudyPlansClick=");
        sb.append(this.onStudyPlansClick);
        sb.append(", onLiveEventsChanged=");
        sb.append(this.onLiveEventsChanged);
        sb.append(", onFeaturedMessagesChanged=");
        sb.append(this.onFeaturedMessagesChanged);
        sb.append(", onNewContentClick=");
        sb.append(this.onNewContentClick);
        sb.append(", onSelectHymnsForSacramentMeetingsChanged=");
        sb.append(this.onSelectHymnsForSacramentMeetingsChanged);
        sb.append(", onSelectHymnsForSacramentMeetingsDaysClick=");
        sb.append(this.onSelectHymnsForSacramentMeetingsDaysClick);
        sb.append(", onSelectHymnsForSacramentMeetingsTimeClick=");
        sb.append(this.onSelectHymnsForSacramentMeetingsTimeClick);
        sb.append(", onSelectEldersQuorumLessonsChanged=");
        sb.append(this.onSelectEldersQuorumLessonsChanged);
        sb.append(", onSelectEldersQuorumLessonsDaysClick=");
        sb.append(this.onSelectEldersQuorumLessonsDaysClick);
        sb.append(", onSelectEldersQuorumLessonsTimeClick=");
        sb.append(this.onSelectEldersQuorumLessonsTimeClick);
        sb.append(", onSelectReliefSocietyLessonsChanged=");
        sb.append(this.onSelectReliefSocietyLessonsChanged);
        sb.append(", onSelectReliefSocietyLessonsDaysClick=");
        sb.append(this.onSelectReliefSocietyLessonsDaysClick);
        sb.append(", onSelectReliefSocietyLessonsTimeClick=");
        sb.append(this.onSelectReliefSocietyLessonsTimeClick);
        sb.append(", onTipOfTheWeekClick=");
        sb.append(this.onTipOfTheWeekClick);
        // The closing parenthesis balances the one opened at the start of the builder.
        sb.append(')');
        // A new String is built on each call, and nothing is cached, so each call walks all 58
        // fields again.
        return sb.toString();
    }
}
