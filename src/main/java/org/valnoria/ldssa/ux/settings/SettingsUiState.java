/*
 * Bundles the streams and callbacks that a settings screen reads from and calls into as one
 * immutable holder, with value-style equals, hashCode and toString written out by hand. A producer
 * builds it once through the positional constructor, and consumers then collect the StateFlow
 * fields, use the three MutableEventStateFlow fields and call the Function0 and Function1
 * callbacks. Every field appears in the same order in the declarations, the constructor, equals,
 * hashCode and toString. Equality and hashing go through each field object's own equals and
 * hashCode and never read the values the flows currently hold, so two holders over the same flow
 * objects compare equal even while those flows emit new values.
 */
package org.valnoria.ldssa.ux.settings;

import androidx.compose.animation.core.Animation;

import kotlinx.coroutines.flow.StateFlow;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.MutableStateFlow;

import org.valnoria.mobile.ui.compose.flow.MutableEventStateFlow;

/**
 * Final and with only public final fields, so no field can be reassigned after construction. The
 * objects behind the fields can still change their own state, as dialogUiStateFlow may. Adding a
 * field means adding it to the declarations, the constructor, equals, hashCode and toString in the
 * same position, or equality, hashing and printing drift apart.
 */
public final class SettingsUiState {
    /**
     * The only state flow typed as MutableStateFlow instead of StateFlow. Holders of this
     * state therefore get the MutableStateFlow type for the dialog state.
     */
    public final MutableStateFlow dialogUiStateFlow;
    /**
     * Typed as the read-only StateFlow interface, which has no value setter, so holders of this
     * class can read and collect these flows but cannot push values into them through these
     * references. The generic type is raw, so the element type of each flow is not checked by the
     * compiler here.
     */
    public final StateFlow developerModeFlow;
    public final StateFlow developerModeLiteFlow;
    public final StateFlow currentSystemThemeTitleFlow;
    public final StateFlow appThemesVisibleFlow;
    public final StateFlow currentAppThemeTitleFlow;
    public final StateFlow listModeFlow;
    public final StateFlow hideFootnotesFlow;
    public final StateFlow downloadedMediaSummaryFlow;
    public final StateFlow accountSettingsStateFlow;
    public final StateFlow showArchivedContentFlow;
    public final StateFlow limitMobileNetworkFlow;
    public final StateFlow versionNameFlow;
    public final StateFlow contentServerTypeFlow;
    public final StateFlow offlineSearchEnabledFlow;
    /**
     * These three are declared with the library's MutableEventStateFlow type rather than
     * StateFlow. Holders therefore see whatever mutating API that type exposes. In equals,
     * hashCode and toString they are handled the same way as every other field.
     */
    public final MutableEventStateFlow showSignInEventFlow;
    public final MutableEventStateFlow showSignInAgainEventFlow;
    public final MutableEventStateFlow restartAppEventFlow;
    /**
     * Click callbacks take no argument; the "Changed" callbacks take the new Boolean value.
     */
    public final Function0 onSignInClick;
    public final Function0 onSignOutClick;
    public final Function0 onSignInSuccessful;
    public final Function0 onSystemThemeClick;
    public final Function0 onAppThemeStyleClick;
    /**
     * Function1 is used raw, so invoke takes a plain Object and the compiler will accept any
     * argument. The real parameter type is enforced only inside the lambda that the producer
     * supplied, and a wrong type shows up at run time, not at build time.
     */
    public final Function1 onListModeChanged;
    public final Function0 onDownloadedMediaClick;
    public final Function0 onAudioSettingsClick;
    public final Function1 onShowArchivedContentChanged;
    public final Function1 onLimitMobileNetworkUseChanged;
    public final Function0 onAppDetailsClick;
    public final Function0 onFeaturedAppsClick;
    public final Function0 onAboutClick;
    public final Function0 onNotificationSettingsClick;
    public final Function1 onOfflineSearchEnabledChanged;
    /**
     * The developer callbacks run from onDevAppInfoClick through onDevImageSettingsClick and are
     * all Function0, so each can be called with no argument. Because they share one type, the
     * compiler cannot catch two of them being swapped in the constructor call.
     */
    public final Function0 onDevAppInfoClick;
    public final Function0 onDevAnnotationSettingsClick;
    public final Function0 onDevEnvironmentSettingsClick;
    public final Function0 onDevPreviewsSettingsClick;
    public final Function0 onDevBannerSettingsClick;
    public final Function0 onDevComeFollowMeSettingsClick;
    public final Function0 onDevVersionsOverrideSettingsClick;
    public final Function0 onDevContentSettingsClick;
    public final Function0 onDevNoteEditorSettingsClick;
    public final Function0 onDevAuthSettingsClick;
    public final Function0 onDevSearchSettingsClick;
    public final Function0 onDevNotificationSettingsClick;
    public final Function0 onDevOtherSettingsClick;
    public final Function0 onDevLiteOtherSettingsClick;
    public final Function0 onDevContentEnvironmentClick;
    public final Function0 onDevUnitProgramSettingsClick;
    public final Function0 onDevImageSettingsClick;
    /**
     * This is the only StateFlow declared after the callbacks. It is the last constructor
     * parameter, the last field compared in equals, the last one folded into hashCode and the last
     * one printed by toString, so keep it last everywhere if the order changes.
     */
    public final StateFlow currentContentEnvTextFlow;

    /**
     * Stores each argument as given, with no checks. Callers must pass non-null values, because
     * equals and hashCode call methods on every field and would throw NullPointerException on a
     * null one. Arguments are positional, and many share a type: all the StateFlow slots
     * are interchangeable to the compiler, and so are all the Function0 slots. Swapping two of them
     * still compiles, so the order must be matched by name.
     */
    public SettingsUiState(MutableStateFlow dialogUiStateFlow, StateFlow developerModeFlow, StateFlow developerModeLiteFlow, StateFlow currentSystemThemeTitleFlow, StateFlow appThemesVisibleFlow, StateFlow currentAppThemeTitleFlow, StateFlow listModeFlow, StateFlow hideFootnotesFlow, StateFlow downloadedMediaSummaryFlow, StateFlow accountSettingsStateFlow, StateFlow showArchivedContentFlow, StateFlow limitMobileNetworkFlow, StateFlow versionNameFlow, StateFlow contentServerTypeFlow, StateFlow offlineSearchEnabledFlow, MutableEventStateFlow showSignInEventFlow, MutableEventStateFlow showSignInAgainEventFlow, MutableEventStateFlow restartAppEventFlow, Function0 onSignInClick, Function0 onSignOutClick, Function0 onSignInSuccessful, Function0 onSystemThemeClick, Function0 onAppThemeStyleClick, Function1 onListModeChanged, Function0 onDownloadedMediaClick, Function0 onAudioSettingsClick, Function1 onShowArchivedContentChanged, Function1 onLimitMobileNetworkUseChanged, Function0 onAppDetailsClick, Function0 onFeaturedAppsClick, Function0 onAboutClick, Function0 onNotificationSettingsClick, Function1 onOfflineSearchEnabledChanged, Function0 onDevAppInfoClick, Function0 onDevAnnotationSettingsClick, Function0 onDevEnvironmentSettingsClick, Function0 onDevPreviewsSettingsClick, Function0 onDevBannerSettingsClick, Function0 onDevComeFollowMeSettingsClick, Function0 onDevVersionsOverrideSettingsClick, Function0 onDevContentSettingsClick, Function0 onDevNoteEditorSettingsClick, Function0 onDevAuthSettingsClick, Function0 onDevSearchSettingsClick, Function0 onDevNotificationSettingsClick, Function0 onDevOtherSettingsClick, Function0 onDevLiteOtherSettingsClick, Function0 onDevContentEnvironmentClick, Function0 onDevUnitProgramSettingsClick, Function0 onDevImageSettingsClick, StateFlow currentContentEnvTextFlow) {
        // Assignments follow the declaration order one to one. Each parameter has the same name as
        // its field, so a misspelled left-hand side would leave a final field unassigned, and the
        // compiler rejects that.
        this.dialogUiStateFlow = dialogUiStateFlow;
        this.developerModeFlow = developerModeFlow;
        this.developerModeLiteFlow = developerModeLiteFlow;
        this.currentSystemThemeTitleFlow = currentSystemThemeTitleFlow;
        this.appThemesVisibleFlow = appThemesVisibleFlow;
        this.currentAppThemeTitleFlow = currentAppThemeTitleFlow;
        this.listModeFlow = listModeFlow;
        this.hideFootnotesFlow = hideFootnotesFlow;
        this.downloadedMediaSummaryFlow = downloadedMediaSummaryFlow;
        this.accountSettingsStateFlow = accountSettingsStateFlow;
        this.showArchivedContentFlow = showArchivedContentFlow;
        this.limitMobileNetworkFlow = limitMobileNetworkFlow;
        this.versionNameFlow = versionNameFlow;
        this.contentServerTypeFlow = contentServerTypeFlow;
        this.offlineSearchEnabledFlow = offlineSearchEnabledFlow;
        this.showSignInEventFlow = showSignInEventFlow;
        this.showSignInAgainEventFlow = showSignInAgainEventFlow;
        this.restartAppEventFlow = restartAppEventFlow;
        this.onSignInClick = onSignInClick;
        this.onSignOutClick = onSignOutClick;
        this.onSignInSuccessful = onSignInSuccessful;
        this.onSystemThemeClick = onSystemThemeClick;
        this.onAppThemeStyleClick = onAppThemeStyleClick;
        this.onListModeChanged = onListModeChanged;
        this.onDownloadedMediaClick = onDownloadedMediaClick;
        this.onAudioSettingsClick = onAudioSettingsClick;
        this.onShowArchivedContentChanged = onShowArchivedContentChanged;
        this.onLimitMobileNetworkUseChanged = onLimitMobileNetworkUseChanged;
        this.onAppDetailsClick = onAppDetailsClick;
        this.onFeaturedAppsClick = onFeaturedAppsClick;
        this.onAboutClick = onAboutClick;
        this.onNotificationSettingsClick = onNotificationSettingsClick;
        this.onOfflineSearchEnabledChanged = onOfflineSearchEnabledChanged;
        this.onDevAppInfoClick = onDevAppInfoClick;
        this.onDevAnnotationSettingsClick = onDevAnnotationSettingsClick;
        this.onDevEnvironmentSettingsClick = onDevEnvironmentSettingsClick;
        this.onDevPreviewsSettingsClick = onDevPreviewsSettingsClick;
        this.onDevBannerSettingsClick = onDevBannerSettingsClick;
        this.onDevComeFollowMeSettingsClick = onDevComeFollowMeSettingsClick;
        this.onDevVersionsOverrideSettingsClick = onDevVersionsOverrideSettingsClick;
        this.onDevContentSettingsClick = onDevContentSettingsClick;
        this.onDevNoteEditorSettingsClick = onDevNoteEditorSettingsClick;
        this.onDevAuthSettingsClick = onDevAuthSettingsClick;
        this.onDevSearchSettingsClick = onDevSearchSettingsClick;
        this.onDevNotificationSettingsClick = onDevNotificationSettingsClick;
        this.onDevOtherSettingsClick = onDevOtherSettingsClick;
        this.onDevLiteOtherSettingsClick = onDevLiteOtherSettingsClick;
        this.onDevContentEnvironmentClick = onDevContentEnvironmentClick;
        this.onDevUnitProgramSettingsClick = onDevUnitProgramSettingsClick;
        this.onDevImageSettingsClick = onDevImageSettingsClick;
        // This is the last assignment. After it every final field is set, and the object never
        // changes which flows and callbacks it refers to.
        this.currentContentEnvTextFlow = currentContentEnvTextFlow;
    }

    /**
     * Two holders are equal only when every field object reports equal through its own equals.
     * Comparison goes field by field in declaration order and stops at the first mismatch, so
     * later fields are never touched once an earlier one differs.
     */
    @Override
    public final boolean equals(Object other) {
        // A holder compared with itself skips the field checks and falls through to the final
        // return true.
        if (this != other) {
            // instanceof is false for null and for any other class, so both cases end at return
            // false without any field being read.
            if (other instanceof SettingsUiState) {
                SettingsUiState settingsUiState = (SettingsUiState) other;
                // This compares the flow objects themselves, not their current values. Two holders
                // built around different flow instances that happen to hold the same value are
                // treated as unequal, unless the flow class's equals says otherwise.
                if (!this.dialogUiStateFlow.equals(settingsUiState.dialogUiStateFlow)) {
                    return false;
                }
                if (!this.developerModeFlow.equals(settingsUiState.developerModeFlow)) {
                    return false;
                }
                if (!this.developerModeLiteFlow.equals(settingsUiState.developerModeLiteFlow)) {
                    return false;
                }
                if (!this.currentSystemThemeTitleFlow.equals(settingsUiState.currentSystemThemeTitleFlow)) {
                    return false;
                }
                if (!this.appThemesVisibleFlow.equals(settingsUiState.appThemesVisibleFlow)) {
                    return false;
                }
                if (!this.currentAppThemeTitleFlow.equals(settingsUiState.currentAppThemeTitleFlow)) {
                    return false;
                }
                if (!this.listModeFlow.equals(settingsUiState.listModeFlow)) {
                    return false;
                }
                if (!this.hideFootnotesFlow.equals(settingsUiState.hideFootnotesFlow)) {
                    return false;
                }
                if (!this.downloadedMediaSummaryFlow.equals(settingsUiState.downloadedMediaSummaryFlow)) {
                    return false;
                }
                if (!this.accountSettingsStateFlow.equals(settingsUiState.accountSettingsStateFlow)) {
                    return false;
                }
                if (!this.showArchivedContentFlow.equals(settingsUiState.showArchivedContentFlow)) {
                    return false;
                }
                if (!this.limitMobileNetworkFlow.equals(settingsUiState.limitMobileNetworkFlow)) {
                    return false;
                }
                if (!this.versionNameFlow.equals(settingsUiState.versionNameFlow)) {
                    return false;
                }
                if (!this.contentServerTypeFlow.equals(settingsUiState.contentServerTypeFlow)) {
                    return false;
                }
                if (!this.offlineSearchEnabledFlow.equals(settingsUiState.offlineSearchEnabledFlow)) {
                    return false;
                }
                // The three event flows are compared through their own equals like the state
                // flows. A holder therefore stays equal to itself no matter what events pass
                // through these flows.
                if (!this.showSignInEventFlow.equals(settingsUiState.showSignInEventFlow)) {
                    return false;
                }
                if (!this.showSignInAgainEventFlow.equals(settingsUiState.showSignInAgainEventFlow)) {
                    return false;
                }
                if (!this.restartAppEventFlow.equals(settingsUiState.restartAppEventFlow)) {
                    return false;
                }
                // Callbacks are compared through the callback objects' own equals. A holder
                // rebuilt with freshly created callback objects is equal to the old one only if
                // those objects' equals reports a match, so rebuilding callbacks can make
                // otherwise identical holders compare unequal.
                if (!this.onSignInClick.equals(settingsUiState.onSignInClick)) {
                    return false;
                }
                if (!this.onSignOutClick.equals(settingsUiState.onSignOutClick)) {
                    return false;
                }
                if (!this.onSignInSuccessful.equals(settingsUiState.onSignInSuccessful)) {
                    return false;
                }
                if (!this.onSystemThemeClick.equals(settingsUiState.onSystemThemeClick)) {
                    return false;
                }
                if (!this.onAppThemeStyleClick.equals(settingsUiState.onAppThemeStyleClick)) {
                    return false;
                }
                if (!this.onListModeChanged.equals(settingsUiState.onListModeChanged)) {
                    return false;
                }
                if (!this.onDownloadedMediaClick.equals(settingsUiState.onDownloadedMediaClick)) {
                    return false;
                }
                if (!this.onAudioSettingsClick.equals(settingsUiState.onAudioSettingsClick)) {
                    return false;
                }
                if (!this.onShowArchivedContentChanged.equals(settingsUiState.onShowArchivedContentChanged)) {
                    return false;
                }
                if (!this.onLimitMobileNetworkUseChanged.equals(settingsUiState.onLimitMobileNetworkUseChanged)) {
                    return false;
                }
                if (!this.onAppDetailsClick.equals(settingsUiState.onAppDetailsClick)) {
                    return false;
                }
                if (!this.onFeaturedAppsClick.equals(settingsUiState.onFeaturedAppsClick)) {
                    return false;
                }
                if (!this.onAboutClick.equals(settingsUiState.onAboutClick)) {
                    return false;
                }
                if (!this.onNotificationSettingsClick.equals(settingsUiState.onNotificationSettingsClick)) {
                    return false;
                }
                if (!this.onOfflineSearchEnabledChanged.equals(settingsUiState.onOfflineSearchEnabledChanged)) {
                    return false;
                }
                if (!this.onDevAppInfoClick.equals(settingsUiState.onDevAppInfoClick)) {
                    return false;
                }
                if (!this.onDevAnnotationSettingsClick.equals(settingsUiState.onDevAnnotationSettingsClick)) {
                    return false;
                }
                if (!this.onDevEnvironmentSettingsClick.equals(settingsUiState.onDevEnvironmentSettingsClick)) {
                    return false;
                }
                if (!this.onDevPreviewsSettingsClick.equals(settingsUiState.onDevPreviewsSettingsClick)) {
                    return false;
                }
                if (!this.onDevBannerSettingsClick.equals(settingsUiState.onDevBannerSettingsClick)) {
                    return false;
                }
                if (!this.onDevComeFollowMeSettingsClick.equals(settingsUiState.onDevComeFollowMeSettingsClick)) {
                    return false;
                }
                if (!this.onDevVersionsOverrideSettingsClick.equals(settingsUiState.onDevVersionsOverrideSettingsClick)) {
                    return false;
                }
                if (!this.onDevContentSettingsClick.equals(settingsUiState.onDevContentSettingsClick)) {
                    return false;
                }
                if (!this.onDevNoteEditorSettingsClick.equals(settingsUiState.onDevNoteEditorSettingsClick)) {
                    return false;
                }
                if (!this.onDevAuthSettingsClick.equals(settingsUiState.onDevAuthSettingsClick)) {
                    return false;
                }
                if (!this.onDevSearchSettingsClick.equals(settingsUiState.onDevSearchSettingsClick)) {
                    return false;
                }
                if (!this.onDevNotificationSettingsClick.equals(settingsUiState.onDevNotificationSettingsClick)) {
                    return false;
                }
                if (!this.onDevOtherSettingsClick.equals(settingsUiState.onDevOtherSettingsClick)) {
                    return false;
                }
                if (!this.onDevLiteOtherSettingsClick.equals(settingsUiState.onDevLiteOtherSettingsClick)) {
                    return false;
                }
                if (!this.onDevContentEnvironmentClick.equals(settingsUiState.onDevContentEnvironmentClick)) {
                    return false;
                }
                if (!this.onDevUnitProgramSettingsClick.equals(settingsUiState.onDevUnitProgramSettingsClick)) {
                    return false;
                }
                if (!this.onDevImageSettingsClick.equals(settingsUiState.onDevImageSettingsClick)) {
                    return false;
                }
                // This is the last field checked, kept in step with its position in the
                // constructor and in hashCode.
                if (!this.currentContentEnvTextFlow.equals(settingsUiState.currentContentEnvTextFlow)) {
                    return false;
                }
                // Reached only when all fields matched in order, from dialogUiStateFlow through
                // currentContentEnvTextFlow.
                return true;
            }
            // The other object is null or not a SettingsUiState.
            return false;
        }
        // The same reference was passed in, so the object is equal to itself.
        return true;
    }

    /**
     * Visits the same fields in the same order as equals, so holders that equals treats as equal,
     * because each field reports equal, should get equal hashes when each field's hashCode is
     * consistent with its equals. A null field throws NullPointerException here, as it does in
     * equals.
     */
    @Override
    public final int hashCode() {
        // Folds each field's hash into the running result, multiplying by 31 per step
        int result = this.dialogUiStateFlow.hashCode() * 31;
        result = Animation.m(this.developerModeFlow, result, 31);
        result = Animation.m(this.developerModeLiteFlow, result, 31);
        result = Animation.m(this.currentSystemThemeTitleFlow, result, 31);
        result = Animation.m(this.appThemesVisibleFlow, result, 31);
        result = Animation.m(this.currentAppThemeTitleFlow, result, 31);
        result = Animation.m(this.listModeFlow, result, 31);
        result = Animation.m(this.hideFootnotesFlow, result, 31);
        result = Animation.m(this.downloadedMediaSummaryFlow, result, 31);
        result = Animation.m(this.accountSettingsStateFlow, result, 31);
        result = Animation.m(this.showArchivedContentFlow, result, 31);
        result = Animation.m(this.limitMobileNetworkFlow, result, 31);
        result = Animation.m(this.versionNameFlow, result, 31);
        result = Animation.m(this.contentServerTypeFlow, result, 31);
        result = Animation.m(this.offlineSearchEnabledFlow, result, 31);
        // From here each step adds one field's hash to the running result and then multiplies by
        // 31. With three fields of hash 1, 2 and 3 in this scheme: 1 * 31 = 31, then (2 + 31) * 31
        // = 1023, then the last one is added without a multiply, giving 3 + 1023 = 1026.
        result = (this.showSignInEventFlow.hashCode() + result) * 31;
        result = (this.showSignInAgainEventFlow.hashCode() + result) * 31;
        result = (this.restartAppEventFlow.hashCode() + result) * 31;
        result = (this.onSignInClick.hashCode() + result) * 31;
        result = (this.onSignOutClick.hashCode() + result) * 31;
        result = (this.onSignInSuccessful.hashCode() + result) * 31;
        result = (this.onSystemThemeClick.hashCode() + result) * 31;
        result = (this.onAppThemeStyleClick.hashCode() + result) * 31;
        result = (this.onListModeChanged.hashCode() + result) * 31;
        result = (this.onDownloadedMediaClick.hashCode() + result) * 31;
        result = (this.onAudioSettingsClick.hashCode() + result) * 31;
        result = (this.onShowArchivedContentChanged.hashCode() + result) * 31;
        result = (this.onLimitMobileNetworkUseChanged.hashCode() + result) * 31;
        result = (this.onAppDetailsClick.hashCode() + result) * 31;
        result = (this.onFeaturedAppsClick.hashCode() + result) * 31;
        result = (this.onAboutClick.hashCode() + result) * 31;
        result = (this.onNotificationSettingsClick.hashCode() + result) * 31;
        result = (this.onOfflineSearchEnabledChanged.hashCode() + result) * 31;
        result = (this.onDevAppInfoClick.hashCode() + result) * 31;
        result = (this.onDevAnnotationSettingsClick.hashCode() + result) * 31;
        result = (this.onDevEnvironmentSettingsClick.hashCode() + result) * 31;
        result = (this.onDevPreviewsSettingsClick.hashCode() + result) * 31;
        result = (this.onDevBannerSettingsClick.hashCode() + result) * 31;
        result = (this.onDevComeFollowMeSettingsClick.hashCode() + result) * 31;
        result = (this.onDevVersionsOverrideSettingsClick.hashCode() + result) * 31;
        result = (this.onDevContentSettingsClick.hashCode() + result) * 31;
        result = (this.onDevNoteEditorSettingsClick.hashCode() + result) * 31;
        result = (this.onDevAuthSettingsClick.hashCode() + result) * 31;
        result = (this.onDevSearchSettingsClick.hashCode() + result) * 31;
        result = (this.onDevNotificationSettingsClick.hashCode() + result) * 31;
        result = (this.onDevOtherSettingsClick.hashCode() + result) * 31;
        result = (this.onDevLiteOtherSettingsClick.hashCode() + result) * 31;
        result = (this.onDevContentEnvironmentClick.hashCode() + result) * 31;
        result = (this.onDevUnitProgramSettingsClick.hashCode() + result) * 31;
        // This is the last step that multiplies. The final field is added without a multiply,
        // which matches the start, where only the first field's hash is multiplied.
        result = (this.onDevImageSettingsClick.hashCode() + result) * 31;
        // int arithmetic wraps silently on overflow in Java. With this many fields the result will
        // usually wrap, so any int, including a negative one, is a normal result and not a sign of
        // error.
        return this.currentContentEnvTextFlow.hashCode() + result;
    }

    /**
     * Prints every field as name=value, in declaration order, inside SettingsUiState(...). Each
     * value is the field object's own string form, so flows show up as flow objects and not as the
     * values they currently hold.
     */
    @Override
    public final String toString() {
        // The opening text already includes the first field's label, so the loop of appends below
        // starts with its value and not with a separator.
        StringBuilder sb = new StringBuilder("SettingsUiState(dialogUiStateFlow=");
        // StringBuilder.append(Object) goes through String.valueOf, so a null field would print as
        // null here instead of throwing. equals and hashCode do throw on a null field.
        sb.append(this.dialogUiStateFlow);
        sb.append(", developerModeFlow=");
        sb.append(this.developerModeFlow);
        sb.append(", developerModeLiteFlow=");
        sb.append(this.developerModeLiteFlow);
        sb.append(", currentSystemThemeTitleFlow=");
        sb.append(this.currentSystemThemeTitleFlow);
        sb.append(", appThemesVisibleFlow=");
        sb.append(this.appThemesVisibleFlow);
        sb.append(", currentAppThemeTitleFlow=");
        sb.append(this.currentAppThemeTitleFlow);
        sb.append(", listModeFlow=");
        sb.append(this.listModeFlow);
        sb.append(", hideFootnotesFlow=");
        sb.append(this.hideFootnotesFlow);
        sb.append(", downloadedMediaSummaryFlow=");
        sb.append(this.downloadedMediaSummaryFlow);
        sb.append(", accountSettingsStateFlow=");
        sb.append(this.accountSettingsStateFlow);
        sb.append(", showArchivedContentFlow=");
        sb.append(this.showArchivedContentFlow);
        sb.append(", limitMobileNetworkFlow=");
        sb.append(this.limitMobileNetworkFlow);
        sb.append(", versionNameFlow=");
        sb.append(this.versionNameFlow);
        sb.append(", contentServerTypeFlow=");
        sb.append(this.contentServerTypeFlow);
        sb.append(", offlineSearchEnabledFlow=");
        sb.append(this.offlineSearchEnabledFlow);
        // Event flows print their own string form, so pending or consumed events are visible only
        // if that type's toString includes them.
        sb.append(", showSignInEventFlow=");
        sb.append(this.showSignInEventFlow);
        sb.append(", showSignInAgainEventFlow=");
        sb.append(this.showSignInAgainEventFlow);
        sb.append(", restartAppEventFlow=");
        sb.append(this.restartAppEventFlow);
        // Callbacks print as their lambda or class string form. This identifies which object is
        // stored, but it says nothing about what the callback does.
        sb.append(", onSignInClick=");
        sb.append(this.onSignInClick);
        sb.append(", onSignOutClick=");
        sb.append(this.onSignOutClick);
        sb.append(", onSignInSuccessful=");
        sb.append(this.onSignInSuccessful);
        sb.append(", onSystemThemeClick=");
        sb.append(this.onSystemThemeClick);
        sb.append(", onAppThemeStyleClick=");
        sb.append(this.onAppThemeStyleClick);
        sb.append(", onListModeChanged=");
        sb.append(this.onListModeChanged);
        sb.append(", onDownloadedMediaClick=");
        sb.append(this.onDownloadedMediaClick);
        sb.append(", onAudioSettingsClick=");
        sb.append(this.onAudioSettingsClick);
        sb.append(", onShowArchivedContentChanged=");
        sb.append(this.onShowArchivedContentChanged);
        sb.append(", onLimitMobileNetworkUseChanged=");
        sb.append(this.onLimitMobileNetworkUseChanged);
        sb.append(", onAppDetailsClick=");
        sb.append(this.onAppDetailsClick);
        sb.append(", onFeaturedAppsClick=");
        sb.append(this.onFeaturedAppsClick);
        sb.append(", onAboutClick=");
        sb.append(this.onAboutClick);
        sb.append(", onNotificationSettingsClick=");
        sb.append(this.onNotificationSettingsClick);
        sb.append(", onOfflineSearchEnabledChanged=");
        sb.append(this.onOfflineSearchEnabledChanged);
        sb.append(", onDevAppInfoClick=");
        sb.append(this.onDevAppInfoClick);
        sb.append(", onDevAnnotationSettingsClick=");
        sb.append(this.onDevAnnotationSettingsClick);
        sb.append(", onDevEnvironmentSettingsClick=");
        sb.append(this.onDevEnvironmentSettingsClick);
        sb.append(", onDevPreviewsSettingsClick=");
        sb.append(this.onDevPreviewsSettingsClick);
        sb.append(", onDevBannerSettingsClick=");
        sb.append(this.onDevBannerSettingsClick);
        sb.append(", onDevComeFollowMeSettingsClick=");
        sb.append(this.onDevComeFollowMeSettingsClick);
        sb.append(", onDevVersionsOverrideSettingsClick=");
        sb.append(this.onDevVersionsOverrideSettingsClick);
        sb.append(", onDevContentSettingsClick=");
        sb.append(this.onDevContentSettingsClick);
        sb.append(", onDevNoteEditorSettingsClick=");
        sb.append(this.onDevNoteEditorSettingsClick);
        sb.append(", onDevAuthSettingsClick=");
        sb.append(this.onDevAuthSettingsClick);
        sb.append(", onDevSearchSettingsClick=");
        sb.append(this.onDevSearchSettingsClick);
        sb.append(", onDevNotificationSettingsClick=");
        sb.append(this.onDevNotificationSettingsClick);
        sb.append(", onDevOtherSettingsClick=");
        sb.append(this.onDevOtherSettingsClick);
        sb.append(", onDevLiteOtherSettingsClick=");
        sb.append(this.onDevLiteOtherSettingsClick);
        sb.append(", onDevContentEnvironmentClick=");
        sb.append(this.onDevContentEnvironmentClick);
        sb.append(", onDevUnitProgramSettingsClick=");
        sb.append(this.onDevUnitProgramSettingsClick);
        sb.append(", onDevImageSettingsClick=");
        sb.append(this.onDevImageSettingsClick);
        // The last label and value pair matches the last field in declaration order.
        sb.append(", currentContentEnvTextFlow=");
        sb.append(this.currentContentEnvTextFlow);
        // The closing parenthesis balances the one in the opening text, and the last field gets no
        // trailing separator.
        sb.append(")");
        // A new String is built on every call. Nothing is cached, because the output depends on
        // each field's current toString.
        return sb.toString();
    }
}
