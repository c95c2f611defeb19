package com.norteren.noobmoney;

/**
 * An empty class. It carries no fields or methods.
 */
public class DataBindingTriggerClass {
  // There is no data in this file.
}
