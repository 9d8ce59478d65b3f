/*
 * Runs service classes loaded by name inside this one Android service. Each intent's op extra
 * picks the lifecycle call to forward. Instances are built on the first START and kept until STOP.
 */
package com.lordalin.armour

import android.app.Service
import android.content.ContextWrapper
import android.content.Intent
import android.os.IBinder

class ArmourService : Service() {

    companion object {
        const val COMPONENT = "component"
        const val ARG_OP = "op"
        const val START = "start"
        const val STOP = "stop"
        const val BIND = "bind"
        const val UNBIND = "unbind"
    }

    /**
     * Keyed by the COMPONENT class name. There is at most one live instance per name.
     */
    private val services = mutableMapOf<String, Service>()

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val name = intent?.getStringExtra(COMPONENT) ?: return START_NOT_STICKY
        when (intent.getStringExtra(ARG_OP)) {
            // The first START loads the class and reflectively attaches this service as its base
            // context. It then calls onCreate before onStartCommand. Later STARTs only forward.
            START -> services.getOrPut(name) {
                (javaClass.classLoader.loadClass(name).newInstance() as Service).apply { ContextWrapper::class.java.declaredMethods.first { it.name == "attachBaseContext" }.also { it.isAccessible = true }.invoke(this, this@ArmourService); onCreate() }
            }.onStartCommand(intent, flags, startId)
            STOP -> services.remove(name)?.onDestroy()
            BIND -> services[name]?.onBind(intent)
            UNBIND -> services[name]?.onUnbind(intent)
        }
        return START_NOT_STICKY
    }
}
