/*
 * Keeps IPC settings in a private SharedPreferences file through the inherited
 * putInt/getInt/putString/getString helpers, and tracks whether the IPC service is connected. init
 * must run once before instance is read. The setters save a setting's ordinal and an app name, and
 * the getters read them back with fallbacks. The listener sets connectStatus on connect and
 * disconnect callbacks.
 */
package com.yy.mobile.ipc

import android.content.Context
import android.content.SharedPreferences
import android.util.Log

import com.unionyy.ipcapi.HermesListener
import com.unionyy.ipcapi.HermesService

import java.util.concurrent.atomic.AtomicBoolean

class IPCManager(pref: SharedPreferences) : AbstractSharedPref(pref) {
    companion object{
        var PREF_IPC_API_SETTING = "PREF_IPC_API_SETTING"
        var PREF_IPC_API_CONNECT_APP_SETTING = "PREF_IPC_API_CONNECT_APP_SETTING"

        lateinit var instance: IPCManager

        @Volatile
        @JvmField
        var init = AtomicBoolean(false)

        // Creates the shared instance only on the first call.
        @Synchronized
        @JvmStatic
        fun init(context: Context) {
            // Only the first call creates the instance; later calls keep the existing one.
            if (init.compareAndSet(false, true)) {
                instance = IPCManager(context.getSharedPreferences("IPCSharedPref", Context.MODE_PRIVATE))
            }
        }

        @JvmField
        var connectStatus = false

        val iPCListener: HermesListener = object  : HermesListener{
            override fun onHermesConnected(service: Class<out HermesService>?) {
                Log.i("IPCApiBridge", "onServiceConnected success")
                connectStatus = true
            }

            override fun onHermesDisconnected(service: Class<out HermesService>?) {
                Log.i("IPCApiBridge", "onHermesDisconnected")
                connectStatus = false
            }
        }
    }

    fun setIpcApiSetting(ipcApiSetting: IpcApiSetting) {
        // Only the ordinal is saved, so reordering the IpcApiSetting constants changes what saved
        // values mean.
        putInt(PREF_IPC_API_SETTING, ipcApiSetting.ordinal)
    }

    fun setConnectAppName(connectAppName: String) {
        putString(PREF_IPC_API_CONNECT_APP_SETTING, connectAppName)
    }

    fun getIpcApiSetting(): IpcApiSetting {
        val value = getInt(PREF_IPC_API_SETTING, -1)
        // The default -1, or any out-of-range ordinal (for example a saved 5 when there are three
        // constants), falls back to None.
        if (value > -1 && value < IpcApiSetting.values().size) {
            return IpcApiSetting.values()[value]
        }
        return IpcApiSetting.None
    }

    fun getIpcApiConnectApp(): String {
        return getString(PREF_IPC_API_CONNECT_APP_SETTING, "")
    }
}
