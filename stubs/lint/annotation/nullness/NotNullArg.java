// Stand-in for a lint nullness annotation (like android.support.annotation.NonNull) that the files name lint.annotation.nullness.NotNullArg.
package lint.annotation.nullness;

import java.lang.annotation.*;

@Retention(RetentionPolicy.CLASS)
@Target({ElementType.PARAMETER})
public @interface NotNullArg {
}
