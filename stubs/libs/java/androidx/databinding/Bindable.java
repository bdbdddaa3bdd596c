/*
 * Stand-in for androidx.databinding.Bindable of the androidx data binding runtime
 * (androidx.databinding:databinding-common), which no registry serves. Written from its callers.
 */
package androidx.databinding;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a binding variable field or getter as observable under its BR id.
 */
@Target({ElementType.FIELD, ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
public @interface Bindable {
    /** The properties this one depends on; empty for a plain variable. */
    String[] value() default {};
}
