package io.grpc.okhttp.internal;

import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.graphics.vector.PathNode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * grpc-okhttp's header list (of its proxy requests), with the program's vector path builder that
 * R8 merged into its builder: the program's icons build their paths in a {@link Builder} made
 * with an id ({@link Builder#namesAndValues} is then the path's nodes). The program's class stands
 * over grpc-okhttp's on the class path, so it keeps grpc's members with grpc's behaviour; the path
 * steps hand on to compose's PathBuilder.
 */
public final class Headers {
    private final String[] namesAndValues;

    private Headers(Builder builder) {
        this.namesAndValues = builder.headers.toArray(new String[builder.headers.size()]);
    }

    /** The last value of the header {@code name} (any case), or null when there is none. */
    public String get(String name) {
        return get(namesAndValues, name);
    }

    /** The number of headers. */
    public int size() {
        return namesAndValues.length / 2;
    }

    /** The name of header {@code index}, or null when there is none. */
    public String name(int index) {
        int nameIndex = index * 2;
        if (nameIndex < 0 || nameIndex >= namesAndValues.length) {
            return null;
        }
        return namesAndValues[nameIndex];
    }

    /** The value of header {@code index}, or null when there is none. */
    public String value(int index) {
        int valueIndex = index * 2 + 1;
        if (valueIndex < 0 || valueIndex >= namesAndValues.length) {
            return null;
        }
        return namesAndValues[valueIndex];
    }

    /** A builder holding these headers. */
    public Builder newBuilder() {
        Builder result = new Builder();
        Collections.addAll(result.headers, namesAndValues);
        return result;
    }

    /** One "name: value" line per header. */
    @Override
    public String toString() {
        StringBuilder result = new StringBuilder();
        for (int i = 0, size = size(); i < size; i++) {
            result.append(name(i)).append(": ").append(value(i)).append("\n");
        }
        return result.toString();
    }

    private static String get(String[] namesAndValues, String name) {
        for (int i = namesAndValues.length - 2; i >= 0; i -= 2) {
            if (name.equalsIgnoreCase(namesAndValues[i])) {
                return namesAndValues[i + 1];
            }
        }
        return null;
    }

    public static final class Builder {
        private final List<String> headers = new ArrayList<>(20);

        private final PathBuilder path = new PathBuilder();

        /** The nodes of the path built here, in the order they were added. */
        public final List<PathNode> namesAndValues = path.getNodes();

        public Builder() {
        }

        /** A path builder; {@code classId} is R8's merged-class id and selects nothing here. */
        public Builder(int classId) {
        }

        /** Adds the header {@code name: value} as given, the value trimmed. */
        Builder addLenient(String name, String value) {
            headers.add(name);
            headers.add(value.trim());
            return this;
        }

        /** Removes every header named {@code name} (any case). */
        public Builder removeAll(String name) {
            for (int i = 0; i < headers.size(); i += 2) {
                if (name.equalsIgnoreCase(headers.get(i))) {
                    headers.remove(i);
                    headers.remove(i);
                    i -= 2;
                }
            }
            return this;
        }

        /** Sets the header {@code name} to {@code value}, in place of any it had. */
        public Builder set(String name, String value) {
            checkNameAndValue(name, value);
            removeAll(name);
            addLenient(name, value);
            return this;
        }

        private void checkNameAndValue(String name, String value) {
            if (name == null) {
                throw new IllegalArgumentException("name == null");
            }
            if (name.isEmpty()) {
                throw new IllegalArgumentException("name is empty");
            }
            for (int i = 0, length = name.length(); i < length; i++) {
                char c = name.charAt(i);
                if (c <= '\u001f' || c >= '\u007f') {
                    throw new IllegalArgumentException(String.format(Locale.US,
                            "Unexpected char %#04x at %d in header name: %s", (int) c, i, name));
                }
            }
            if (value == null) {
                throw new IllegalArgumentException("value == null");
            }
        }

        public Headers build() {
            return new Headers(this);
        }

        public Builder close() {
            path.close();
            return this;
        }

        public Builder moveTo(float x, float y) {
            path.moveTo(x, y);
            return this;
        }

        public Builder moveToRelative(float dx, float dy) {
            path.moveToRelative(dx, dy);
            return this;
        }

        public Builder lineTo(float x, float y) {
            path.lineTo(x, y);
            return this;
        }

        public Builder lineToRelative(float dx, float dy) {
            path.lineToRelative(dx, dy);
            return this;
        }

        public Builder horizontalLineTo(float x) {
            path.horizontalLineTo(x);
            return this;
        }

        public Builder horizontalLineToRelative(float dx) {
            path.horizontalLineToRelative(dx);
            return this;
        }

        public Builder verticalLineTo(float y) {
            path.verticalLineTo(y);
            return this;
        }

        public Builder verticalLineToRelative(float dy) {
            path.verticalLineToRelative(dy);
            return this;
        }

        public Builder curveTo(float x1, float y1, float x2, float y2, float x3, float y3) {
            path.curveTo(x1, y1, x2, y2, x3, y3);
            return this;
        }

        public Builder curveToRelative(float dx1, float dy1, float dx2, float dy2, float dx3, float dy3) {
            path.curveToRelative(dx1, dy1, dx2, dy2, dx3, dy3);
            return this;
        }

        public Builder reflectiveCurveTo(float x1, float y1, float x2, float y2) {
            path.reflectiveCurveTo(x1, y1, x2, y2);
            return this;
        }

        public Builder reflectiveCurveToRelative(float dx1, float dy1, float dx2, float dy2) {
            path.reflectiveCurveToRelative(dx1, dy1, dx2, dy2);
            return this;
        }
    }
}
