package com.norteren.noobmoney.entity;

/**
 * Answer of the id-card check service; no caller reads it.
 */
public class IdCardEntity {
}
