package com.norteren.noobmoney.entity;

/**
 * Answer of the game-wall query; no caller reads it.
 */
public class JxwEntity {
}
