/*
 * Four combinations of availability and sensor presence; declaration order fixes each ordinal.
 */
package unnamed;

public enum SensorState {
  UNAVAILABLE_AND_HAS_SENSOR,
  UNAVAILABLE_AND_NO_SENSOR,
  AVAILABLE_AND_HAS_SENSOR,
  AVAILABLE_AND_NO_SENSOR
}
