package com.norteren.noobmoney.net.websocket

import okhttp3.WebSocketListener

/** Listener of MyWebSocketClient's connection. */
class WebSocketHandler : WebSocketListener()
