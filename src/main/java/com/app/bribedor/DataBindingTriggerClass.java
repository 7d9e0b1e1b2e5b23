/*
 * Declares an empty public class with no members of its own.
 */
package com.app.bribedor;

public class DataBindingTriggerClass {
}
