/*
 * Declares Ktor typed resources for the help endpoints: Help targets /help and, since lang, device
 * and version are not in its path, sends them as query parameters, while TipOfWeek puts both dates
 * into its path.
 */
package org.valnoria.ldssa.model.webservice.helptips

import io.ktor.resources.Resource
import kotlinx.datetime.LocalDate
import kotlinx.serialization.Serializable
import org.valnoria.ldssa.shared.model.domain.LocaleIso3

@Serializable
object HelpTipsServiceResource {
    @Serializable
    @Resource("/help")
    class Help(
        val parent: HelpTipsServiceResource = HelpTipsServiceResource,
        val lang: LocaleIso3,
        val device: String = "android",
        val version: String = "7.5.2"
    ) {
        /**
         * Lets callers such as HelpTipsService pass only lang, leaving parent, device and version
         * at their defaults.
         */
        constructor(
            lang: LocaleIso3,
        ) : this(HelpTipsServiceResource, lang)
    }

    @Serializable
    @Resource("/TipOfTheWeek/{startDate}/{endDate}")
    class TipOfWeek(
        val parent: HelpTipsServiceResource = HelpTipsServiceResource,
        val startDate: LocalDate,
        val endDate: LocalDate
    ) {
        constructor(
            startDate: LocalDate,
            endDate: LocalDate
        ) : this(HelpTipsServiceResource, startDate, endDate)
    }
}
