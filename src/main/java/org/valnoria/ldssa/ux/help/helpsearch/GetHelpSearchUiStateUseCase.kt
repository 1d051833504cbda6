package org.valnoria.ldssa.ux.help.helpsearch

import javax.inject.Inject
import org.valnoria.ldssa.model.repository.HelpTipsRepository

/**
 * Exposes the help tips repository as a public property for callers.
 */
class GetHelpSearchUiStateUseCase @Inject constructor(
    val helpTipsRepository: HelpTipsRepository,
)
