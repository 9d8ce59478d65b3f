/*
 * Robolectric tests for routing service components. An app component's intent is checked directly.
 * A plugin component's intents drive ArmourService, which hosts TestService and records its
 * lifecycle. Class-name splitting is also tested.
 */
package com.lordalin.armour

import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.lordalin.armour.compass.ComponentType
import com.lordalin.armour.compass.Navigator
import com.lordalin.armour.ext.compass.ServiceComponent
import com.lordalin.armour.ext.compass.ServiceComponentHandler
import com.lordalin.armour.ext.helper.parseClassName
import com.lordalin.compass.center.ComponentHandlerCenter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Every TestService instance appends lifecycle events here. runsPluginService asserts the whole
 * list, so nothing else may append first.
 */
private val log = mutableListOf<String>()

@RunWith(RobolectricTestRunner::class)
class ArmourTest {
    class TestService : Service() {
        override fun onBind(intent: Intent?): IBinder? = null
        override fun onCreate() { log += packageName }
        override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int { log += "start"; return START_NOT_STICKY }
        override fun onDestroy() { log += "destroy" }
    }

    val app = RuntimeEnvironment.getApplication()

    // Sets the context, registers the service handler and dispatches the operation. Returns the
    // next intent started on the app.
    fun handle(isPlugin: Boolean, operation: String): Intent {
        val component = ServiceComponent(isPlugin, "app", "test", TestService::class.java.name)
        Navigator.instance.context = app
        ComponentHandlerCenter.instance.registerComponentHandler(ComponentType.instance.service, ServiceComponentHandler.instance)
        ComponentHandlerCenter.instance.getComponentHandler(component.type)!!.onHandle(component, operation, "")
        return shadowOf(app).nextStartedService
    }

    @Test
    fun startsAppService() {
        assertEquals(TestService::class.java.name, handle(false, ArmourService.START).component!!.className)
    }

    @Test
    fun runsPluginService() {
        // ArmourService loads TestService and attaches its context, so packageName is logged
        // first. It then calls onCreate and onStartCommand.
        val service = Robolectric.buildService(ArmourService::class.java, handle(true, ArmourService.START)).startCommand(0, 1)
        service.withIntent(handle(true, ArmourService.STOP)).startCommand(0, 2)
        assertEquals(listOf(app.packageName, "start", "destroy"), log)
    }

    @Test
    fun parsesClassName() {
        // A dotted name splits at the last dot, and the dot stays on the class part.
        assertEquals(Pair("a.b", ".C"), parseClassName("a.b.C"))
        assertEquals(Pair("", "C"), parseClassName("C"))
    }
}
