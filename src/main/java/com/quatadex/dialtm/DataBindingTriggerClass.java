/*
 * Declares an empty public class with no fields or methods.
 */
package com.quatadex.dialtm;

public class DataBindingTriggerClass {}
