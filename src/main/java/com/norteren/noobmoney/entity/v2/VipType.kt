package com.norteren.noobmoney.entity.v2

/**
 * A member type of the membertypeapi list; no caller reads its fields.
 */
class VipType
