/*
 * Holds a main picture, a show-details flag and a list of Detail.
 */
package com.norteren.noobmoney.entity.v2

data class Numerology (var mainPic: String, var showDetails: Boolean, var details: List<Detail>) {
}
