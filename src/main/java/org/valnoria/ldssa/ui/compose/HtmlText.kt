package org.valnoria.ldssa.ui.compose

import android.text.format.DateUtils
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.StateFlow
import kotlinx.datetime.DayOfWeek
import kotlinx.datetime.LocalDate
import kotlinx.datetime.atTime
import org.valdaza.mobile.commons.data.ImageAssetId
import org.valdaza.mobile.commons.date.DaysOfWeekUtil
import org.valdaza.mobile.commons.image.ImageRenditions
import org.valnoria.ldssa.R
import org.valnoria.ldssa.shared.model.db.types.schedule.SelectedDaysOfWeek
import org.valnoria.mobile.ui.compose.material3.text.ClickableTextField

@Composable
fun CoverArtListMediumImage(
    coverArtImageAssetId: ImageAssetId,
    imageRenditions: ImageRenditions,
    altText: String?,
) {
    CoverArtImage(
        coverArtImageAssetId = coverArtImageAssetId,
        imageRenditions = imageRenditions,
        altText = altText,
        35.dp,
    )
}

@Composable
fun DateClickableTextField(
    label: String,
    localDateFlow: StateFlow<LocalDate?>,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    errorStateFlow: StateFlow<String?>,
) {
    val datePlanStart by localDateFlow.collectAsStateWithLifecycle()
    val context = LocalContext.current
    // A null date gives an empty string, so the field shows blank instead of the text "null".
    val myDatePlanStartString = datePlanStart
        ?.let {
            // The date is turned into epoch milliseconds at midnight, because
            // DateUtils.formatDateTime takes millis rather than a LocalDate.
            val startMillis = it.atTime(0, 0, 0, 0).toEpochMilliseconds()
            DateUtils.formatDateTime(context, startMillis, DateUtils.FORMAT_SHOW_YEAR or DateUtils.FORMAT_SHOW_DATE)
        }
        .orEmpty()
    val error by errorStateFlow.collectAsStateWithLifecycle()

    ClickableTextField(
        label = label,
        textValue = myDatePlanStartString,
        onClick = onClick,
        modifier = modifier,
        error = error,
        isError = !error.isNullOrBlank(),
    )
}

@Composable
fun DaySelection(
    daysOfWeek: SelectedDaysOfWeek,
    selectionChanged: (Int) -> Unit,
    modifier: Modifier = Modifier,
    titleContent: @Composable () -> String? = { null },
    dailyCheckbox: Boolean,
    labelContent: @Composable () -> String? = { null },
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
) {
    // Seeded once from daysOfWeek. Because remember has no key, later changes to the daysOfWeek
    // argument do not reset this state; only taps inside this composable change it.
    var selectedDays by remember { mutableStateOf(daysOfWeek) }

    // Stores the new selection and reports it to the caller
    fun updateSelectedDays(newSelectedDays: SelectedDaysOfWeek) {
        selectedDays = newSelectedDays
        // The caller gets the Int encoding from toInt(), not the SelectedDaysOfWeek object, so it
        // must decode that form itself.
        selectionChanged(newSelectedDays.toInt())
    }

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier,
    ) {
        // When titleContent returns null, no title is shown and no space is left for it.
        titleContent()?.let { title ->
            Text(
                text = title,
                style = MaterialTheme.typography.headlineSmall,
                modifier = Modifier
                    .padding(start = 16.dp, end = 16.dp, top = 16.dp)
            )
        }

        if (dailyCheckbox) {
            Row(
                modifier = Modifier
                    .padding(horizontal = 0.dp)
                    .clickable(
                        onClick = { updateSelectedDays(SelectedDaysOfWeek.daily) },
                    ),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Checkbox(
                    checked = selectedDays.isDaily,
                    onCheckedChange = { updateSelectedDays(SelectedDaysOfWeek.daily) },
                )
                Text(
                    text = stringResource(R.string.study_plan_daily),
                    modifier = Modifier.padding(horizontal = 8.dp),
                )
            }
        } else {
            // This keeps the same top gap when the daily row is hidden.
            Spacer(modifier = Modifier.height(16.dp))
        }

        // The toggles run Monday through Sunday, whatever the locale's first day of the week.
        Row(
            horizontalArrangement = horizontalArrangement,
            verticalAlignment = Alignment.Top,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 4.dp),
        ) {
            DaySelectionToggle(
                label = DaysOfWeekUtil.getDayOfWeekSingleLetter(DayOfWeek.MONDAY),
                checked = selectedDays.monday,
                onCheckedChange = {
                    updateSelectedDays(selectedDays.changeMonday(checked = it))
                },
            )
            DaySelectionToggle(
                label = DaysOfWeekUtil.getDayOfWeekSingleLetter(DayOfWeek.TUESDAY),
                checked = selectedDays.tuesday,
                onCheckedChange = {
                    updateSelectedDays(selectedDays.changeTuesday(checked = it))
                },
            )
            DaySelectionToggle(
                label = DaysOfWeekUtil.getDayOfWeekSingleLetter(DayOfWeek.WEDNESDAY),
                checked = selectedDays.wednesday,
                onCheckedChange = {
                    updateSelectedDays(selectedDays.changeWednesday(checked = it))
                },
            )
            DaySelectionToggle(
                label = DaysOfWeekUtil.getDayOfWeekSingleLetter(DayOfWeek.THURSDAY),
                checked = selectedDays.thursday,
                onCheckedChange = {
                    updateSelectedDays(selectedDays.changeThursday(checked = it))
                },
            )
            DaySelectionToggle(
                label = DaysOfWeekUtil.getDayOfWeekSingleLetter(DayOfWeek.FRIDAY),
                checked = selectedDays.friday,
                onCheckedChange = {
                    updateSelectedDays(selectedDays.changeFriday(checked = it))
                },
            )
            DaySelectionToggle(
                label = DaysOfWeekUtil.getDayOfWeekSingleLetter(DayOfWeek.SATURDAY),
                checked = selectedDays.saturday,
                onCheckedChange = {
                    updateSelectedDays(selectedDays.changeSaturday(checked = it))
                },
            )
            DaySelectionToggle(
                label = DaysOfWeekUtil.getDayOfWeekSingleLetter(DayOfWeek.SUNDAY),
                checked = selectedDays.sunday,
                onCheckedChange = {
                    updateSelectedDays(selectedDays.changeSunday(checked = it))
                },
            )
        }
        labelContent()
            ?.let { label ->
                Text(
                    text = label,
                    modifier = Modifier.padding(start = 16.dp, top = 8.dp, end = 16.dp)
                )
            }
    }
}
