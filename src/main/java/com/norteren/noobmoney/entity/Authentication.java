package com.norteren.noobmoney.entity;

/**
 * Answer of the real-name authentication call; the caller only parses it.
 */
public class Authentication {
}
