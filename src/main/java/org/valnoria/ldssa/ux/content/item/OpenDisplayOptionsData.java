/*
 * Immutable value saying whether display options are open and in which mode, with value equality.
 */
package org.valnoria.ldssa.ux.content.item;

public final class OpenDisplayOptionsData {
    public final DisplayOptionMode mode;
    public final boolean visible;

    public OpenDisplayOptionsData(boolean visible, DisplayOptionMode displayOptionMode) {
        this.visible = visible;
        this.mode = displayOptionMode;
    }

    public final int hashCode() {
        // visible true gives 1231*31 = 38161 plus mode's hash, and false gives 1237*31 = 38347
        // plus it. A null mode throws NullPointerException.
        return this.mode.hashCode() + ((this.visible ? 1231 : 1237) * 31);
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            // Equal only to another instance with the same visible flag and the identical mode
            // object.
            return (obj instanceof OpenDisplayOptionsData) && this.visible == ((OpenDisplayOptionsData) obj).visible && this.mode == ((OpenDisplayOptionsData) obj).mode;
        }
        return true;
    }

    public final String toString() {
        return "OpenDisplayOptionsData(visible=" + this.visible + ", mode=" + this.mode + ")";
    }
}
