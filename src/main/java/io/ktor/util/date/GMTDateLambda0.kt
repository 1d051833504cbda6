package io.ktor.util.date

/** The program's empty callbacks under the name some of its Kotlin screens give them. */
typealias GMTDateLambda0 = `GMTDate$$ExternalSyntheticLambda0`
