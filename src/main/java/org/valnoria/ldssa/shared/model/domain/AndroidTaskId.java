/*
 * Wraps a nonzero int task id as a value object compared and hashed by that int.
 */
package org.valnoria.ldssa.shared.model.domain;

public final class AndroidTaskId {
    public final int value;

    public AndroidTaskId(int value) {
        this.value = value;
        // Only zero is rejected; negative ids such as -3 construct normally.
        if (value == 0) {
            throw new IllegalArgumentException("AndroidTaskId must not be 0");
        }
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AndroidTaskId)) {
            return false;
        }
        AndroidTaskId id = (AndroidTaskId) other;
        return this.value == id.value;
    }

    @Override
    public int hashCode() {
        // The int is its own hash, so equal ids always hash equally without any mixing.
        return this.value;
    }

    @Override
    public String toString() {
        int taskId = this.value;
        return "AndroidTaskId(value=" + taskId + ")";
    }
}
