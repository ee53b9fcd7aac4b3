package com.seltalia.street;

/**
 * This class is used to trigger Data binding to generate
 * all attributes of xml
 */
public class DataBindingTriggerClass {
}
