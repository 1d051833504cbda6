/*
 * Turns a per-language switch on the new-content screen into a call on NewContentUiState. Each
 * instance binds the shared state, one LanguageNotification and an id that picks the callback, and
 * a toggle forwards that notification's locale and URI with the matching state type.
 */
package org.valnoria.ldssa.ux.settings.notifications.newcontent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.valnoria.ldssa.shared.model.db.userdata.languagenotifications.LanguageNotification;
import org.valnoria.ldssa.shared.model.db.userdata.languagenotifications.LanguageNotificationStateType;

public final class NewContentLanguageToggle implements Function1 {
    // Selects which state callback this instance forwards to.
    public final int id;
    public final NewContentUiState state;
    /**
     * Supplies the locale and URI on every toggle; both are read when invoke runs.
     */
    public final LanguageNotification notification;

    public NewContentLanguageToggle(NewContentUiState state, LanguageNotification notification, int id) {
        this.id = id;
        this.state = state;
        this.notification = notification;
    }

    /**
     * Every branch maps true to ENABLED and false to DISABLED, so switching on with id 0 calls
     * onLiahonaNotificationChanged(locale, uri, ENABLED).
     */
    public final void invoke(boolean enabled) {
        switch (this.id) {
            case 0:
                this.state.onLiahonaNotificationChanged.invoke(this.notification.getLocale(), this.notification.getUri(), enabled ? LanguageNotificationStateType.ENABLED : LanguageNotificationStateType.DISABLED);
                break;
            case 1:
                this.state.onForTheStrengthOfYouthNotificationChanged.invoke(this.notification.getLocale(), this.notification.getUri(), enabled ? LanguageNotificationStateType.ENABLED : LanguageNotificationStateType.DISABLED);
                break;
            case 2:
                this.state.onFriendNotificationChanged.invoke(this.notification.getLocale(), this.notification.getUri(), enabled ? LanguageNotificationStateType.ENABLED : LanguageNotificationStateType.DISABLED);
                break;
            case 3:
                this.state.onYAWeeklyNotificationChanged.invoke(this.notification.getLocale(), this.notification.getUri(), enabled ? LanguageNotificationStateType.ENABLED : LanguageNotificationStateType.DISABLED);
                break;
            // Id 4 and any unlisted id fall through to onAllOtherContentNotificationChanged.
            default:
                this.state.onAllOtherContentNotificationChanged.invoke(this.notification.getLocale(), this.notification.getUri(), enabled ? LanguageNotificationStateType.ENABLED : LanguageNotificationStateType.DISABLED);
        }
    }

    @Override
    public final Object invoke(Object p1) {
        this.invoke(((Boolean)p1).booleanValue());
        return Unit.INSTANCE;
    }
}
