// Stand-in for the IPC library com.unionyy.ipcapi: what IPCManager uses.
package com.unionyy.ipcapi

interface HermesService

interface HermesListener {
    fun onHermesConnected(service: Class<out HermesService>?)

    fun onHermesDisconnected(service: Class<out HermesService>?)
}
