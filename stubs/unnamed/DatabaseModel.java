// Stand-in for a Firebase Realtime Database class annotation (IgnoreExtraProperties): marks a class
// that the database maps to and from its public fields. Children with no matching field are left out.
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface DatabaseModel {}
