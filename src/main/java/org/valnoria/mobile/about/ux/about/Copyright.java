package org.valnoria.mobile.about.ux.about;

public final class Copyright {
    public final Integer year;

    public Copyright(Integer year) {
        this.year = year;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Copyright)) {
            return false;
        }
        Copyright copyright = (Copyright) obj;
        // A null year throws NullPointerException here.
        return this.year.equals(copyright.year);
    }

    public final int hashCode() {
        return (this.year.hashCode() * 31) + 0;
    }

    public final String toString() {
        return "Copyright(year=" + this.year + ", customCopyright=" + ((Object) null) + ")";
    }
}
