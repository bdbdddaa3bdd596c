/*
 * Stand-in for androidx.databinding.BindingAdapter of the androidx data binding runtime
 * (androidx.databinding:databinding-common), which no registry serves. Written from its callers.
 */
package androidx.databinding;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/**
 * Marks a static method as the setter of one or more layout attributes. The checked-in binding
 * classes call these methods directly; the annotation documents which attributes they serve.
 */
@Target(ElementType.METHOD)
public @interface BindingAdapter {
    /** The attribute names this adapter sets. */
    String[] value();

    /** Whether every attribute must be present for the adapter to apply. */
    boolean requireAll() default true;
}
