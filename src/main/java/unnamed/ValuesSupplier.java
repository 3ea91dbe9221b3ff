/*
 * Declares a single method that returns an ImmutableList of values.
 */
package unnamed;
import com.google.common.collect.ImmutableList;

public interface ValuesSupplier {
    ImmutableList get();
}
