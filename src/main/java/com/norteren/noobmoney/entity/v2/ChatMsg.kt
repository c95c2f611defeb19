/*
 * Mutable holder of a message id, body text and type code.
 */
package com.norteren.noobmoney.entity.v2

data class ChatMsg(var id: String, var body: String, var type: Int)
