// Stand-in for the Firebase Realtime Database's @Exclude: the marked getter or field is not stored.
// (The local database maps public fields only, so on a getter it only documents that.)
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD, ElementType.FIELD})
public @interface DatabaseGetter {}
