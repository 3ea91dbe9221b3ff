/*
 * Four combinations of availability and whether a sensor is present.
 */
package unnamed;

public enum SensorAvailability {
   UNAVAILABLE_AND_HAS_SENSOR,
   UNAVAILABLE_AND_NO_SENSOR,
   AVAILABLE_AND_HAS_SENSOR,
   AVAILABLE_AND_NO_SENSOR;
}
