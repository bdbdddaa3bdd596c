/*
 * Declares an empty public class with no fields or methods.
 */
package be.weltedex.solucall;

public class DataBindingTriggerClass {
}
