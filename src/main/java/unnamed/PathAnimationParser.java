/*
 * Reads animated positions from a JSON token stream into keyframe animations, scaled by the system
 * display density. parseShapeLayer walks one object and hands its "k" value to parseShapeGroup,
 * while "x" and "y" go to FloatAnimationParser. A combined path animation is returned when "k" was
 * present, otherwise a split animation from the separate x and y values.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

public final class PathAnimationParser {
    private static final JsonOptions KEYS = JsonOptions.of("k", "x", "y");

    public static PathAnimation parseShapeGroup(JsonTokenReader jsonReader, AnimationComposition composition) {
        List arrayList = new ArrayList();
        // Token 1 is the one the code opens with beginArray; for it every element becomes a
        // keyframe, while anything else is read as one static point.
        if (jsonReader.peek() == 1) {
            jsonReader.beginArray();
            while (jsonReader.hasNext()) {
                int token = jsonReader.peek();
                ThreadLocal threadCache = ParserUtils.THREAD_CACHE;
                // Density comes from the system resources, not the app's, so points are scaled the
                // same wherever the caller's resources come from.
                float density = Resources.getSystem().getDisplayMetrics().density;
                boolean isObject = token == 3;
                KeyframeEntry keyframe = AnimatableParser.parse(jsonReader, composition, density, Factory.DEFAULT, isObject, false);
                arrayList.add(new ShapeKeyframe(composition, keyframe));
            }
            jsonReader.endArray();
            // The collected keyframes go through ValueParser.reverse before being wrapped, so its
            // result order is what PathAnimation receives.
            ValueParser.reverse(arrayList);
        } else {
            ThreadLocal threadCache = ParserUtils.THREAD_CACHE;
            // The single point is wrapped as a lone keyframe, which makes the result a
            // non-animated value.
            PointF point = PointReader.readPoint(jsonReader, Resources.getSystem().getDisplayMetrics().density);
            arrayList.add(new KeyframeEntry(point));
        }
        return new PathAnimation(arrayList);
    }

    static PointAnimation parseShapeLayer(JsonTokenReader jsonReader, AnimationComposition composition) {
        jsonReader.beginObject();
        PathAnimation pathAnimation = null;
        KeyframeAnimation xValue = null;
        KeyframeAnimation yValue = null;
        boolean z = false;
        // Token 4 ends the object, token 6 is a string (an expression).
        while (jsonReader.peek() != 4) {
            // KEYS gives index 0 for "k", 1 for "x" and 2 for "y"; unknown names are skipped with
            // their values.
            int selectName = jsonReader.selectName(KEYS);
            if (selectName != 0) {
                if (selectName != 1) {
                    if (selectName != 2) {
                        jsonReader.skipName();
                        jsonReader.skipValue();
                    } else {
                        // A string value here is an expression: it is skipped and flagged, leaving
                        // that coordinate null.
                        if (jsonReader.peek() == 6) {
                            jsonReader.skipValue();
                            z = true;
                        } else {
                            yValue = FloatAnimationParser.parse(jsonReader, composition, true);
                        }
                    }
                } else if (jsonReader.peek() == 6) {
                    jsonReader.skipValue();
                    z = true;
                } else {
                    xValue = FloatAnimationParser.parse(jsonReader, composition, true);
                }
            } else {
                pathAnimation = parseShapeGroup(jsonReader, composition);
            }
        }
        jsonReader.endObject();
        // The warning is added once per object, however many expressions were skipped.
        if (z) {
            composition.addWarning("Lottie doesn't support expressions.");
        }
        // When "k" was read it wins and any separate x and y values are dropped; otherwise the
        // split animation may hold null for a missing or skipped axis.
        if (pathAnimation != null) {
            return pathAnimation;
        }
        return new SplitPointAnimation(xValue, yValue);
    }
}
