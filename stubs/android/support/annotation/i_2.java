// Stand-in for the support library's @CallSuper (android.support.annotation.CallSuper), under its shortened name.
package android.support.annotation;

import java.lang.annotation.*;

@Retention(RetentionPolicy.CLASS)
@Target({ElementType.METHOD})
public @interface i_2 {
}
