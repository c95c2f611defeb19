package com.norteren.noobmoney.entity;

/**
 * Answer of the daily-dare list; no caller reads it.
 */
public class NumEntity {
}
