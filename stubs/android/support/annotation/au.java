// Stand-in for the support library's @UiThread (android.support.annotation.UiThread), under its shortened name.
package android.support.annotation;

import java.lang.annotation.*;

@Retention(RetentionPolicy.CLASS)
@Target({ElementType.METHOD, ElementType.CONSTRUCTOR, ElementType.TYPE})
public @interface au {
}
