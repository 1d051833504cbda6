/*
 * Runs one notifications-settings action per instance, chosen by classId: it opens the system
 * notification permission screen, opens a time or day picker, dismisses the dialog, or navigates.
 * Each picker gets its current value from the matching flow. The picked value goes to a
 * NotificationsViewModelValueAction whose own id selects the repository setter, so the ids in the
 * two files must stay paired by hand. The pairing does not follow the order of the ids.
 */
package org.valnoria.ldssa.ux.settings.notifications

import org.valnoria.ldssa.shared.model.db.types.schedule.SelectedDaysOfWeek
import org.valnoria.ldssa.ui.notification.NotificationUtil
import org.valnoria.ldssa.ux.settings.notifications.newcontent.NewContentRoute
import org.valnoria.ldssa.ux.studyplans.plans.StudyPlansRoute
import org.valnoria.mobile.ui.compose.material3.dialog.dismissDialog

/**
 * Takes no arguments: the constructor fixes both the model and the branch, so one instance is one
 * UI callback.
 */
public class NotificationsViewModelAction(
    val model: NotificationsViewModel,
    val classId: Int,
) : Function0<Unit> {
    override fun invoke() {
        when (classId) {
            0 -> NotificationUtil.showAppNotificationsPermissions(model.application)
            // The picker opens on the stored hymns time, and id 10 on the value side writes the
            // picked time back to that same setting.
            1 -> model.showTimePicker(model.selectHymnsForSacramentMeetingsNotificationTimeFlow.value, NotificationsViewModelValueAction(model, 10))
            // The stored day string is parsed before the picker opens; the picked days go back as
            // their database string.
            2 -> model.showDaySelectionPicker(SelectedDaysOfWeek.parseDbString(model.selectEldersQuorumLessonsSelectedDaysFlow.value), onConfirm = { NotificationsViewModelValueAction(model, 19)(it.toDbString()) })
            3 -> model.showTimePicker(model.selectEldersQuorumLessonsNotificationTimeFlow.value, NotificationsViewModelValueAction(model, 13))
            4 -> model.showDaySelectionPicker(SelectedDaysOfWeek.parseDbString(model.selectReliefSocietyLessonsSelectedDaysFlow.value), onConfirm = { NotificationsViewModelValueAction(model, 14)(it.toDbString()) })
            5 -> model.showTimePicker(model.selectReliefSocietyLessonsNotificationTimeFlow.value, NotificationsViewModelValueAction(model, 15))
            6 -> model.showTimePicker(model.quoteOfTheDayNotificationTimeFlow.value, NotificationsViewModelValueAction(model, 16))
            // Shows why the pairing must be checked case by case: verse of the day is 7 here but 9
            // on the value side.
            7 -> model.showTimePicker(model.verseOfTheDayNotificationTimeFlow.value, NotificationsViewModelValueAction(model, 9))
            8 -> model.showTimePicker(model.dailyPrayerAndStudyNotificationTimeFlow.value, NotificationsViewModelValueAction(model, 18))
            9 -> model.showDaySelectionPicker(SelectedDaysOfWeek.parseDbString(model.eldersQuorumLessonSelectedDaysFlow.value), onConfirm = { NotificationsViewModelValueAction(model, 17)(it.toDbString()) })
            10 -> model.showTimePicker(model.eldersQuorumLessonNotificationTimeFlow.value, NotificationsViewModelValueAction(model, 8))
            11 -> model.showDaySelectionPicker(SelectedDaysOfWeek.parseDbString(model.reliefSocietyLessonSelectedDaysFlow.value), onConfirm = { NotificationsViewModelValueAction(model, 12)(it.toDbString()) })
            12 -> model.showTimePicker(model.reliefSocietyLessonNotificationTimeFlow.value, NotificationsViewModelValueAction(model, 11))
            // Ids 13, 14 and 18, and any id not listed, all just dismiss the current dialog.
            13 -> model.dialogUiStateFlow.dismissDialog()
            14 -> model.dialogUiStateFlow.dismissDialog()
            15 -> model.navigate(StudyPlansRoute.createRoute(model.locale, 0), false)
            16 -> model.navigate(NewContentRoute.createRoute(), false)
            17 -> model.showDaySelectionPicker(SelectedDaysOfWeek.parseDbString(model.selectHymnsForSacramentMeetingsSelectedDaysFlow.value), onConfirm = { NotificationsViewModelValueAction(model, 20)(it.toDbString()) })
            18 -> model.dialogUiStateFlow.dismissDialog()
            else -> model.dialogUiStateFlow.dismissDialog()
        }
    }
}
