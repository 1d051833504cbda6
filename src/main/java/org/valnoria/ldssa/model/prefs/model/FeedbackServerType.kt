/*
 * Each feedback server entry carries a config JSON URL plus username and password strings. STAGE
 * and PROD share the same username and differ in URL and password.
 */
package org.valnoria.ldssa.model.prefs.model

enum class FeedbackServerType(
    val configFileUrl: String,
    val username: String,
    val password: String
) {
    STAGE(
        "https://config.example/mobile/config/android/v1/feedback_stage.json",
        "B3EFFC121ABB16D307CC9BAF4EC6B432BD700E9298C2DFD5EF5B6393BC35AA32",
        "E28B7CDF7F68046B50537802363A3C24DEEF0E6B3BE1D72E25E924EB857C796DFD32D4FF95FE4775D0601EADA1B2AAF6"
    ),
    PROD(
        "https://config.example/mobile/config/android/v1/feedback_prod.json",
        "B3EFFC121ABB16D307CC9BAF4EC6B432BD700E9298C2DFD5EF5B6393BC35AA32",
        "0DBFD6AC1B0438EF42B338210A9734ABC247789D2D2A184ED14115C571F684217E850EFD3607C0909CB5C35B10BA4E77"
    )
}
