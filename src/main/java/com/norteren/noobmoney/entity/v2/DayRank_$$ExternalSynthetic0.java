package com.norteren.noobmoney.entity.v2;

/**
 * Has no fields or methods, so an instance holds no state.
 */
public class DayRank_$$ExternalSynthetic0 {}
