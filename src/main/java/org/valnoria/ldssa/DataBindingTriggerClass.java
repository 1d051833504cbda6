package org.valnoria.ldssa;

/**
 * Intentionally empty.
 */
public class DataBindingTriggerClass {
}
