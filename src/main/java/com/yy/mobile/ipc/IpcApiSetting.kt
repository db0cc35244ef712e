package com.yy.mobile.ipc

// Saved by ordinal: keep the order.
enum class IpcApiSetting { None, Server, Client }
