/*
 * Opens one OkHttp WebSocket to WS_URL with the given id appended, keeps it alive with a 10-second
 * ping, and routes incoming events to a WebSocketHandler. init must run first: getWebSocketHandler
 * throws before it, while send and disconnect do nothing until a socket exists.
 */
package com.norteren.noobmoney.net.websocket

import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.WebSocket
import java.util.concurrent.TimeUnit

class MyWebSocketClient {
    companion object {
        const val WS_URL = "ws://api.example/renwu/webSocket/"
    }

    private lateinit var mWebSocketHandler: WebSocketHandler
    private var mWebSocket: WebSocket? = null
    private var mClient: OkHttpClient? = null

    fun getWebSocketHandler(): WebSocketHandler {
        return mWebSocketHandler
    }

    fun init(id: String) {
        val url = "$WS_URL$id"
        //和服务器保持连接，这个时间是10秒，就是10秒互相ping一下
        mClient =
            OkHttpClient.Builder().pingInterval(10, TimeUnit.SECONDS)
                .build()

        val request = Request.Builder().url(url).build()
        mWebSocketHandler = WebSocketHandler()
        mWebSocket = mClient?.newWebSocket(request, mWebSocketHandler)
    }

    fun send(message: String) {
        mWebSocket?.send(message)
    }

    fun disconnect(code: Int, reason: String) {
        mWebSocket?.close(code, reason)
    }

    fun disconnect() {
        // 1000 is the normal closure code defined by the WebSocket protocol.
        disconnect(1000, "disconnect")
    }
}
