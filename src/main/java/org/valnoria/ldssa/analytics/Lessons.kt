package org.valnoria.ldssa.analytics

import org.valnoria.mobile.analytics.LDSAnalytics

data object Lessons : Analytic(
    name = "All Lessons Viewed",
    scopeLevel = LDSAnalytics.ScopeLevel.BUSINESS
) {
    /**
     * Both attributes are required. Their enum value strings, not the constant names, are what
     * gets reported.
     */
    fun createAttributes(
        type: Type,
        userType: UserType,
    ) = hashMapOf(
        "Type" to type.value,
        "User Type" to userType.value,
    )

    enum class Type(val value: String) {
        YOUTH("Youth"),
        ADULT("Adult"),
        STUDENT("Student"),
        PRIMARY("Primary"),
        NURSERY("Nursery"),
    }

    /**
     * Changing a value string here changes the reported User Type data.
     */
    enum class UserType(val value: String) {
        FEMALE("Female"),
        MALE("Male"),
        BOTH("Both"),
    }
}
