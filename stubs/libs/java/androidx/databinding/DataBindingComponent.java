/*
 * Stand-in for androidx.databinding.DataBindingComponent of the androidx data binding runtime
 * (androidx.databinding:databinding-runtime), which no registry serves. Written from its callers.
 */
package androidx.databinding;

/**
 * The object a binding is created with; it would hold instance binding adapters. This app's
 * adapters are all static, so no component is ever needed and the default one is null.
 */
public interface DataBindingComponent {
}
