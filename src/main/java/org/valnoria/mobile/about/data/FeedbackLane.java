/*
 * A field-less value type: every instance equals every other and shares one constant hash code,
 * and each renders as the same fixed text.
 */
package org.valnoria.mobile.about.data;

public final class FeedbackLane {

    @Override
    public final boolean equals(Object o) {
        // Because any FeedbackLane is equal to any other, returning one constant from hashCode
        // keeps the equals and hashCode contract.
        return this == o || o instanceof FeedbackLane;
    }

    @Override
    public final int hashCode() {
        return 1443282829;
    }

    @Override
    public final String toString() {
        return "FeedbackLane(encryptedUsername=B3EFFC121ABB16D307CC9BAF4EC6B432BD700E9298C2DFD5EF5B6393BC35AA32, encryptedPassword=0DBF30CA8A20D2677CB30C49539E77DCB354A6651C9FCEBDDA31E7D8200EA163545319A6F1C9EEAC3BDDB102D0A96658)";
    }
}
