/*
 * Lists the server sets the app can target. Each constant carries one base URL per service: notes,
 * reminders, circles, content, entity contacts and push. PdsWebServiceLane reads these through its
 * getters. PdsInterceptor treats PROD as the only production value and maps every other constant
 * to the stage account environment.
 */
package org.valnoria.pds.model.webservice

/**
 * Values are positional, so a constant written out of order would send one service's calls to
 * another service's URL.
 */
enum class PdsEnvironment(
    val noteBaseUrl: String,
    val reminderBaseUrl: String,
    val circleBaseUrl: String,
    val contentBaseUrl: String,
    val entityBaseUrl: String,
    val pushBaseUrl: String
) {
    PROD(
        "https://api.service.example/ws/note-sync/v1.0/rest",
        "https://api.service.example/ws/reminder-sync/v1.0/rest",
        "https://api.service.example/ws/circle-sync/v1.1/rest",
        "https://api.service.example/ws/content/v1.0/rest",
        "https://api.service.example/ws/entity-contact/v1.0/rest",
        "https://push.service.example/ws/mobile-platform-push/v1.0/rest"
    ),
    INTEGRATION(
        "https://note-int.service.example/ws/note-sync/v1.0/rest",
        "https://reminder-int.service.example/ws/reminder-sync/v1.0/rest",
        "https://circle-int.service.example/ws/circle-sync/v1.1/rest",
        "https://content-int.service.example/ws/content/v1.0/rest",
        "https://entity-contact-int.service.example/ws/entity-contact/v1.1/rest",
        "https://push-int.service.example/ws/mobile-platform-push/v1.0/rest"
    ),
    STAGING_INTERNAL(
        "https://note-stage.service.example/ws/note-sync/v1.0/rest",
        "https://reminder-stage.service.example/ws/reminder-sync/v1.0/rest",
        "https://circle-stage.service.example/ws/circle-sync/v1.1/rest",
        "https://content-stage.service.example/ws/content/v1.0/rest",
        "https://entity-contact-stage.service.example/ws/entity-contact/v1.1/rest",
        "https://push-int.service.example/ws/mobile-platform-push/v1.0/rest"
    ),
    /**
     * Here all six services share one host, unlike the other constants.
     */
    STAGING_EXTERNAL(
        "https://api-stage.service.example/ws/note-sync/v1.0/rest",
        "https://api-stage.service.example/ws/reminder-sync/v1.0/rest",
        "https://api-stage.service.example/ws/circle-sync/v1.1/rest",
        "https://api-stage.service.example/ws/content/v1.0/rest",
        "https://api-stage.service.example/ws/entity-contact/v1.0/rest",
        "https://api-stage.service.example/ws/mobile-platform-push/v1.0/rest"
    )
}
