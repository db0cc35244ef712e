/*
 * Robolectric tests for IPCManager's singleton, its stored API setting and connect app name, and
 * the connection status its listener sets.
 */
package com.yy.mobile.ipc

import android.content.Context
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class IPCManagerTest {
    private val context = RuntimeEnvironment.getApplication()
    private val ipc get() = IPCManager.instance

    @Before
    fun freshInstance() {
        // Clearing the init flag before init gives each test a newly initialised manager.
        IPCManager.init.set(false)
        IPCManager.init(context)
    }

    @Test
    fun initKeepsOneInstance() {
        val first = ipc
        IPCManager.init(context)
        assertSame(first, ipc)
    }

    @Test
    fun ipcApiSetting() {
        assertEquals(IpcApiSetting.None, ipc.getIpcApiSetting())
        ipc.setIpcApiSetting(IpcApiSetting.Client)
        assertEquals(IpcApiSetting.Client, ipc.getIpcApiSetting())
        // Writes ordinal 5 straight into the preferences file; with only three constants, the
        // getter is expected to fall back to None.
        context.getSharedPreferences("IPCSharedPref", Context.MODE_PRIVATE).edit()
            .putInt(IPCManager.PREF_IPC_API_SETTING, 5).commit()
        assertEquals(IpcApiSetting.None, ipc.getIpcApiSetting())
    }

    @Test
    fun connectAppName() {
        // Before any name is saved, the getter returns an empty string.
        assertEquals("", ipc.getIpcApiConnectApp())
        ipc.setConnectAppName("server.app")
        assertEquals("server.app", ipc.getIpcApiConnectApp())
    }

    @Test
    fun listenerFollowsConnection() {
        // The listener is called with a null service class; only the connection flag is checked.
        IPCManager.iPCListener.onHermesConnected(null)
        assertTrue(IPCManager.connectStatus)
        IPCManager.iPCListener.onHermesDisconnected(null)
        assertFalse(IPCManager.connectStatus)
    }
}
