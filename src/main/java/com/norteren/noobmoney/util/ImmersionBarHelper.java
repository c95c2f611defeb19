/*
 * Declares an empty helper class with no fields or methods.
 */
package com.norteren.noobmoney.util;

public class ImmersionBarHelper {
}
