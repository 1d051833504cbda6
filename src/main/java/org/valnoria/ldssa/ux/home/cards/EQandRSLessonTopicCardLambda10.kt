package org.valnoria.ldssa.ux.home.cards

// Every variant passes the stored text to the callback
class EQandRSLessonTopicCardLambda10(val classId: Int, val text: String, val onClick: (text: String) -> Unit) : () -> Unit {
    override fun invoke() {
        // classId has no effect here; every value reaches the single else branch.
        when (classId) {
            else -> onClick(text)
        }
    }
}
