package org.valnoria.mobile.ext

import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneId
import kotlin.time.Clock
import kotlinx.datetime.TimeZone
import kotlinx.datetime.todayIn

fun kotlinx.datetime.LocalDate.Companion.now(): kotlinx.datetime.LocalDate = Clock.System.todayIn(TimeZone.currentSystemDefault())

fun LocalDate.atEndOfDay(): LocalDateTime = atTime(LocalTime.MAX)

fun toEpochMilli(localDateTime: LocalDateTime): Long = localDateTime.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
