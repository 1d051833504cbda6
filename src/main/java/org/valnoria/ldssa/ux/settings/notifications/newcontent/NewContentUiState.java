/*
 * Bundles what the new-content settings screen reads and calls: a mutable flow for the navigation
 * bar, a read-only flow of per-language notification settings, and five callbacks that each take a
 * locale, a URI and a new state type. NewContentLanguageToggle picks one of the callbacks by id.
 * Value semantics come from equals, hashCode and toString over all seven fields in declaration
 * order.
 */
package org.valnoria.ldssa.ux.settings.notifications.newcontent;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import org.valnoria.ldssa.shared.model.db.userdata.languagenotifications.LanguageNotificationStateType;
import org.valnoria.ldssa.shared.model.domain.LocaleIso3;
import androidx.compose.animation.core.Animation;

import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class NewContentUiState {
    /**
     * Mutable, so holders of this state can push new navigation-bar values; the other flow is
     * read-only here.
     */
    public final MutableStateFlow navBarInfoFlow;
    public final StateFlow languageNotificationsMapFlow;
    /**
     * Each callback gets a locale, a URI string and ENABLED or DISABLED; the field, not an
     * argument, decides which content kind the change concerns.
     */
    public final Function3<LocaleIso3, String, LanguageNotificationStateType, Unit> onLiahonaNotificationChanged;
    public final Function3<LocaleIso3, String, LanguageNotificationStateType, Unit> onForTheStrengthOfYouthNotificationChanged;
    public final Function3<LocaleIso3, String, LanguageNotificationStateType, Unit> onFriendNotificationChanged;
    public final Function3<LocaleIso3, String, LanguageNotificationStateType, Unit> onYAWeeklyNotificationChanged;
    public final Function3<LocaleIso3, String, LanguageNotificationStateType, Unit> onAllOtherContentNotificationChanged;

    /**
     * Stores every argument as given, with no null checks, so a null field later makes equals or
     * hashCode throw NullPointerException.
     */
    public NewContentUiState(MutableStateFlow navBarInfoFlow, StateFlow languageNotificationsMapFlow, Function3<LocaleIso3, String, LanguageNotificationStateType, Unit> onLiahonaNotificationChanged, Function3<LocaleIso3, String, LanguageNotificationStateType, Unit> onForTheStrengthOfYouthNotificationChanged, Function3<LocaleIso3, String, LanguageNotificationStateType, Unit> onFriendNotificationChanged, Function3<LocaleIso3, String, LanguageNotificationStateType, Unit> onYAWeeklyNotificationChanged, Function3<LocaleIso3, String, LanguageNotificationStateType, Unit> onAllOtherContentNotificationChanged) {
        this.navBarInfoFlow = navBarInfoFlow;
        this.languageNotificationsMapFlow = languageNotificationsMapFlow;
        this.onLiahonaNotificationChanged = onLiahonaNotificationChanged;
        this.onForTheStrengthOfYouthNotificationChanged = onForTheStrengthOfYouthNotificationChanged;
        this.onFriendNotificationChanged = onFriendNotificationChanged;
        this.onYAWeeklyNotificationChanged = onYAWeeklyNotificationChanged;
        this.onAllOtherContentNotificationChanged = onAllOtherContentNotificationChanged;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof NewContentUiState) {
                NewContentUiState state = (NewContentUiState)o;
                // Callbacks compare through their own equals, so the result depends on how each
                // function object defines equality.
                if (this.navBarInfoFlow.equals(state.navBarInfoFlow) && this.languageNotificationsMapFlow.equals(state.languageNotificationsMapFlow) && this.onLiahonaNotificationChanged.equals(state.onLiahonaNotificationChanged) && this.onForTheStrengthOfYouthNotificationChanged.equals(state.onForTheStrengthOfYouthNotificationChanged) && this.onFriendNotificationChanged.equals(state.onFriendNotificationChanged) && this.onYAWeeklyNotificationChanged.equals(state.onYAWeeklyNotificationChanged) && this.onAllOtherContentNotificationChanged.equals(state.onAllOtherContentNotificationChanged)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        return ((((Animation.m(this.languageNotificationsMapFlow, this.navBarInfoFlow.hashCode() * 31, 31) + this.onLiahonaNotificationChanged.hashCode()) * 31 + this.onForTheStrengthOfYouthNotificationChanged.hashCode()) * 31 + this.onFriendNotificationChanged.hashCode()) * 31 + this.onYAWeeklyNotificationChanged.hashCode()) * 31 + this.onAllOtherContentNotificationChanged.hashCode();
    }

    @Override
    public final String toString() {
        return "NewContentUiState(navBarInfoFlow=" + this.navBarInfoFlow + ", languageNotificationsMapFlow=" + this.languageNotificationsMapFlow + ", onLiahonaNotificationChanged=" + this.onLiahonaNotificationChanged + ", onForTheStrengthOfYouthNotificationChanged=" + this.onForTheStrengthOfYouthNotificationChanged + ", onFriendNotificationChanged=" + this.onFriendNotificationChanged + ", onYAWeeklyNotificationChanged=" + this.onYAWeeklyNotificationChanged + ", onAllOtherContentNotificationChanged=" + this.onAllOtherContentNotificationChanged + ")";
    }
}
