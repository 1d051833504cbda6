package org.valnoria.ldssa.ux.settings.dev

import org.valnoria.ldssa.shared.model.domain.type.service.MadServerType

/**
 * The MAD environments offered by the developer environment screen, in dialog order (the click
 * lambda's classId is the entry's ordinal). Production maps to the production server; every
 * prelive, beta and QA environment is served by the stage server.
 */
enum class MadEnvironment(val text: String, val serverType: MadServerType) {
    PRODUCTION("Production", MadServerType.PROD),
    PRELIVE4("Prelive 4", MadServerType.STAGE),
    BETA2("Beta 2", MadServerType.STAGE),
    PRELIVE6("Prelive 6", MadServerType.STAGE),
    QA2("QA 2", MadServerType.STAGE),
    BETA3("Beta 3", MadServerType.STAGE),
    QA3("QA 3", MadServerType.STAGE),
    BETA4("Beta 4", MadServerType.STAGE),
}
