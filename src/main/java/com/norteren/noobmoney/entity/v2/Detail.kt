/*
 * Mutable record of image, picture, type, url and numeric status.
 */
package com.norteren.noobmoney.entity.v2

data class Detail(var img: String, var imgPic: String, var type: String, var url: String, var status: Number)
