package io.grpc.internal;

import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.graphics.vector.PathNode;

import java.util.ArrayList;
import java.util.List;

/**
 * grpc's builder of stream insights, with the program's vector path builder that R8 merged into
 * it: the program's icons build their paths here ({@link #buffer} is the path's nodes). The
 * program's class stands over grpc-core's on the class path, so it keeps grpc's members (the
 * no-argument constructor, append, appendKeyValue and toString) with grpc's behaviour; the path
 * steps hand on to compose's PathBuilder.
 */
public final class InsightBuilder {
    private final ArrayList<String> insights = new ArrayList<>();

    private final PathBuilder path = new PathBuilder();

    /** The path's nodes, in the order they were added. */
    public final List<PathNode> buffer = path.getNodes();

    public InsightBuilder() {
    }

    /** A path builder; {@code classId} is R8's merged-class id and selects nothing here. */
    public InsightBuilder(int classId, byte unused) {
    }

    /** Adds the insight {@code key=value}. */
    public InsightBuilder appendKeyValue(String key, Object value) {
        insights.add(key + "=" + value);
        return this;
    }

    /** Adds {@code value} as an insight. */
    public InsightBuilder append(Object value) {
        insights.add(String.valueOf(value));
        return this;
    }

    /** The insights added, as a list text. */
    @Override
    public String toString() {
        return insights.toString();
    }

    public InsightBuilder close() {
        path.close();
        return this;
    }

    public InsightBuilder moveTo(float x, float y) {
        path.moveTo(x, y);
        return this;
    }

    public InsightBuilder moveToRelative(float dx, float dy) {
        path.moveToRelative(dx, dy);
        return this;
    }

    public InsightBuilder lineTo(float x, float y) {
        path.lineTo(x, y);
        return this;
    }

    public InsightBuilder lineToRelative(float dx, float dy) {
        path.lineToRelative(dx, dy);
        return this;
    }

    public InsightBuilder horizontalLineTo(float x) {
        path.horizontalLineTo(x);
        return this;
    }

    public InsightBuilder horizontalLineToRelative(float dx) {
        path.horizontalLineToRelative(dx);
        return this;
    }

    public InsightBuilder verticalLineTo(float y) {
        path.verticalLineTo(y);
        return this;
    }

    public InsightBuilder verticalLineToRelative(float dy) {
        path.verticalLineToRelative(dy);
        return this;
    }

    public InsightBuilder curveTo(float x1, float y1, float x2, float y2, float x3, float y3) {
        path.curveTo(x1, y1, x2, y2, x3, y3);
        return this;
    }

    public InsightBuilder curveToRelative(float dx1, float dy1, float dx2, float dy2, float dx3, float dy3) {
        path.curveToRelative(dx1, dy1, dx2, dy2, dx3, dy3);
        return this;
    }

    public InsightBuilder reflectiveCurveTo(float x1, float y1, float x2, float y2) {
        path.reflectiveCurveTo(x1, y1, x2, y2);
        return this;
    }

    public InsightBuilder reflectiveCurveToRelative(float dx1, float dy1, float dx2, float dy2) {
        path.reflectiveCurveToRelative(dx1, dy1, dx2, dy2);
        return this;
    }
}
