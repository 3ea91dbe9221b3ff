/*
 * A DetectionComponent subtype that declares no members of its own.
 */
package unnamed;

public interface LabelSource extends DetectionComponent {
}
