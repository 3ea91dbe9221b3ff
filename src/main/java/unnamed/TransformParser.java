/*
 * Parses a layer's transform from the JSON token stream, either as its own object or as keys
 * already being read. It fills one slot per key, using PathAnimationParser for anchor and position
 * and FloatAnimationParser or ValueParser for the rest. It then clears every slot whose value is a
 * static identity, so the LayerTransform holds null for the anchor, position, scale, rotation and
 * skews that have no effect.
 */
package unnamed;

import android.graphics.PointF;

import java.util.List;

public final class TransformParser {
    private static final JsonOptions PROPERTY_NAMES = JsonOptions.of("a", "p", "s", "rz", "r", "o", "so", "eo", "sk", "sa");
    private static final JsonOptions K_NAMES = JsonOptions.of("k");

    public static LayerTransform parseLayer(JsonTokenReader jsonReader, AnimationComposition composition) {
        int token = jsonReader.peek();
        // Only token 3 is wrapped in beginObject/endObject; otherwise the keys are read from the
        // reader's current object and the caller closes it.
        if (token == 3) {
            jsonReader.beginObject();
        }
        KeyframeAnimation rotation = null;
        PathAnimation anchorPoint = null;
        PointAnimation position = null;
        AnimatableScale scale = null;
        KeyframeAnimation skew = null;
        KeyframeAnimation skewAngle = null;
        AnimatableOpacity opacity = null;
        KeyframeAnimation startOpacity = null;
        KeyframeAnimation endOpacity = null;
        while (jsonReader.hasNext()) {
            // Index order follows PROPERTY_NAMES: 0 anchor, 1 position, 2 scale, 3 and 4 rotation,
            // 5 opacity, 6 and 7 start and end opacity, 8 skew, 9 skew angle; a repeated key
            // overwrites the earlier value.
            switch (jsonReader.selectName(PROPERTY_NAMES)) {
                case 0:
                    jsonReader.beginObject();
                    while (jsonReader.hasNext()) {
                        // Inside the anchor object only "k" is parsed, and a later "k" replaces an
                        // earlier one.
                        if (jsonReader.selectName(K_NAMES) != 0) {
                            jsonReader.skipName();
                            jsonReader.skipValue();
                            continue;
                        }
                        anchorPoint = PathAnimationParser.parseShapeGroup(jsonReader, composition);
                    }
                    jsonReader.endObject();
                    continue;
                case 1:
                    position = PathAnimationParser.parseShapeLayer(jsonReader, composition);
                    continue;
                case 2:
                    scale = new AnimatableScale(ValueParser.parse(jsonReader, composition, 1.0f, Factory.SCALE, false));
                    continue;
                // The 3D key still adds a warning before falling through to the rotation parse
                // below.
                case 3:
                    composition.addWarning("Lottie doesn't support 3D layers.");
                    break;
                case 4:
                    break;
                case 5:
                    opacity = new AnimatableOpacity(ValueParser.parse(jsonReader, composition, 1.0f, Factory.OPACITY, false));
                    continue;
                case 6:
                    startOpacity = FloatAnimationParser.parse(jsonReader, composition, false);
                    continue;
                case 7:
                    endOpacity = FloatAnimationParser.parse(jsonReader, composition, false);
                    continue;
                case 8:
                    skew = FloatAnimationParser.parse(jsonReader, composition, false);
                    continue;
                case 9:
                    skewAngle = FloatAnimationParser.parse(jsonReader, composition, false);
                    continue;
                default:
                    jsonReader.skipName();
                    jsonReader.skipValue();
                    continue;
            }
            // Both "rz" and "r" are read as the rotation.
            rotation = FloatAnimationParser.parse(jsonReader, composition, false);
            List keyframes = rotation.keyframes;
            // A rotation with no keyframes, or a first keyframe without a value, gets a zero
            // keyframe spanning from frame 0 to the composition's end frame, so later reads always
            // find a value.
            if (keyframes.isEmpty()) {
                Float zero = Float.valueOf(0.0f);
                keyframes.add(new KeyframeEntry(composition, zero, zero, null, 0.0f, Float.valueOf(composition.endFrame)));
            } else if (((KeyframeEntry) keyframes.get(0)).value == null) {
                Float zero = Float.valueOf(0.0f);
                keyframes.set(0, new KeyframeEntry(composition, zero, zero, null, 0.0f, Float.valueOf(composition.endFrame)));
            }
        }
        if (token == 3) {
            jsonReader.endObject();
        }
        // A static anchor at (0, 0) has no effect, so it is dropped like a missing one.
        if (anchorPoint == null || (anchorPoint.isStatic() && ((PointF) ((KeyframeEntry) anchorPoint.keyframes.get(0)).value).equals(0.0f, 0.0f))) {
            anchorPoint = null;
        }
        // A split position is always kept, even if zero; only a single static position at the
        // origin is dropped.
        if (position == null || (!(position instanceof SplitPointAnimation) && position.isStatic() && ((PointF) ((KeyframeEntry) position.getKeyframes().get(0)).value).equals(0.0f, 0.0f))) {
            position = null;
        }
        KeyframeAnimation rotationValue = isNullOrZero(rotation) ? null : rotation;
        // A static scale of (1, 1) changes nothing and is dropped; an animated scale is kept
        // whatever its values.
        if (scale != null) {
            if (scale.isStatic()) {
                Vec2 vec2 = (Vec2) ((KeyframeEntry) scale.keyframes.get(0)).value;
                if (vec2.x == 1.0f && vec2.y == 1.0f) {
                    scale = null;
                }
            }
        } else {
            scale = null;
        }
        KeyframeAnimation skewValue = isNullOrZero(skew) ? null : skew;
        KeyframeAnimation skewAngleValue = isNullOrZero(skewAngle) ? null : skewAngle;
        return new LayerTransform(anchorPoint, position, scale, rotationValue, opacity, startOpacity, endOpacity, skewValue, skewAngleValue);
    }

    /**
     * Null counts as zero, and so does a static animation whose first keyframe is 0.0; any
     * animated value returns false.
     */
    private static boolean isNullOrZero(KeyframeAnimation animation) {
        if (animation != null) {
            return animation.isStatic() && ((Float) ((KeyframeEntry) animation.keyframes.get(0)).value).floatValue() == 0.0f;
        }
        return true;
    }
}
