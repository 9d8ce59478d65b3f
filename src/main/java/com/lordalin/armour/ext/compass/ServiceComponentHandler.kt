/*
 * Carries out a service operation for a ServiceComponent. Plugin components are forwarded to
 * ArmourService, while other components start, stop, bind or unbind their named class directly.
 * Both paths need Navigator's context and quietly return when it is null.
 */
package com.lordalin.armour.ext.compass

import android.content.Context
import android.content.Intent

import com.lordalin.armour.ArmourService
import com.lordalin.armour.compass.ComponentType
import com.lordalin.armour.compass.Navigator
import com.lordalin.armour.compass.NavigatorComponent
import com.lordalin.armour.compass.NavigatorComponentHandler

class ServiceComponentHandler : NavigatorComponentHandler(ComponentType.instance.service) {

    companion object {
        val instance = ServiceComponentHandler()
    }

    override fun onHandle(component: NavigatorComponent, operation: String, jsonArg: String) {
        println("On Service Handle() :: $component arg :: $operation :: $jsonArg")
        if (component !is ServiceComponent) {
            return
        }

        // For plugins, the real component name and the raw operation go out as extras, so
        // ArmourService interprets the operation; jsonArg is not passed on.
        if (component.isPlugin) {
            val context: Context = Navigator.instance.context ?: return
            val i = Intent(context, ArmourService::class.java)
            i.putExtra(ArmourService.COMPONENT, component.realComponent)
            i.putExtra(ArmourService.ARG_OP, operation)
            context.startService(i)
        } else {
            val context: Context = Navigator.instance.context ?: return
            // The class is loaded through this handler's own class loader, and loadClass throws if
            // realComponent does not name a loadable class.
            val cls = javaClass.classLoader.loadClass(component.realComponent)
            val i = Intent(context, cls)
            // Operation strings other than the four listed here match no branch and do nothing.
            when {
                operation == ArmourService.START -> {
                    context.startService(i)
                }
                operation == ArmourService.STOP -> {
                    context.stopService(i)
                }
                operation == ArmourService.BIND -> {
                    // BIND and UNBIND need sc to be set beforehand, because a null sc throws a
                    // NullPointerException here.
                    context.bindService(i, component.sc!!, Context.BIND_AUTO_CREATE)
                }
                operation == ArmourService.UNBIND -> {
                    context.unbindService(component.sc!!)
                }
            }
        }
    }
}
