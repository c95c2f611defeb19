/*
 * Empty public class with no fields or methods, only the implicit no-argument constructor.
 */
package com.norteren.noobmoney.entity.v2;

public class Chat_$$ExternalSynthetic0 {}
