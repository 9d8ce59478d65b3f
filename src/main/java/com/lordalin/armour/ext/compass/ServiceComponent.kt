/*
 * Describes a service navigation target of the service component type, noting whether it is a
 * plugin and optionally holding a ServiceConnection for binding.
 */
package com.lordalin.armour.ext.compass

import android.content.ServiceConnection

import com.lordalin.armour.compass.ComponentType
import com.lordalin.armour.compass.NavigatorComponent

class ServiceComponent(
    val isPlugin: Boolean,
    module: String,
    component: String,
    realComponent: String,
    var sc: ServiceConnection? = null
) : NavigatorComponent(
    module, component, realComponent,
    ComponentType.instance.service
)
