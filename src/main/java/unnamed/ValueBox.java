/*
 * Immutable holder that wraps one object reference as a ValueHolder.
 */
package unnamed;

public final class ValueBox implements ValueHolder {
   public final Object value;

   public ValueBox(Object value) {
      this.value = value;
   }
}
