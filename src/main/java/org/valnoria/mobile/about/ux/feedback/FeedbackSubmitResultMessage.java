/*
 * Holds an immutable pair, a message text and an error flag, describing the result of a feedback
 * submission, compared and hashed by value.
 */
package org.valnoria.mobile.about.ux.feedback;

public final class FeedbackSubmitResultMessage {

    public final String message;
    public final boolean isError;

    public FeedbackSubmitResultMessage(String message, boolean isError) {
        this.message = message;
        this.isError = isError;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FeedbackSubmitResultMessage)) {
            return false;
        }
        FeedbackSubmitResultMessage that = (FeedbackSubmitResultMessage) o;
        // message is dereferenced here and in hashCode, so both expect a non-null message.
        return message.equals(that.message) && isError == that.isError;
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false; e.g. message
        // "ok" with isError true gives "ok".hashCode() * 31 + 1231.
        return message.hashCode() * 31 + (isError ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        return "FeedbackSubmitResultMessage(message=" + message + ", isError=" + isError + ")";
    }
}
