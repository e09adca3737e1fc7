/* Stand-in for LitePal (org.litepal), written for this app, over android.database.sqlite. */
package org.litepal.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Column options for a model field. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Column {
    boolean unique() default false;

    /** Written into the table as DEFAULT '<value>'; empty means no default. */
    String defaultValue() default "";

    /** true: the field is not a column. */
    boolean ignore() default false;

    boolean nullable() default true;
}
