/*
 * Holds one public constant, _all, whose value is zero.
 */
package com.norteren.noobmoney;

public class BR {
  public static final int _all = 0;
}
