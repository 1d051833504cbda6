// Stand-in of the program's servers, for runs and tests under Robolectric: the general conference of
// the sample library (SampleLibrary's English catalog), the last one held before today, as a book of a
// few talks. Its uri is the one the program looks a conference up by ("/general-conference/{year}/{month}",
// April or October), so the catalog and content rows that SamplePackages writes for it (its item and
// subitem_metadata rows, its content's nav items) are those the unit program's lesson topic screen
// reads to offer its talks.
package org.valnoria.standin.server

import java.time.LocalDate

/** The general conference last held on or before [today]'s month: a talk is a chapter. */
internal fun sampleGeneralConference(today: LocalDate = LocalDate.now()): SampleBook {
    val year = if (today.monthValue >= 4) today.year else today.year - 1
    val month = if (today.monthValue in 4..9) 4 else 10
    val uri = "/general-conference/$year/%02d".format(month)
    val talks = listOf("Faith in Small Things", "Ministering as the Savior Did", "Prayer at Every Season")
    return SampleBook(
        id = "general-conference",
        externalId = "gc-1",
        uri = uri,
        title = "${if (month == 4) "April" else "October"} $year general conference",
        version = 1,
        chapters = talks.mapIndexed { index, title ->
            SampleChapter("general-conference-talk${index + 1}", "$uri/${index + 1}", title, listOf("A talk of the sample conference: $title."))
        },
    )
}
