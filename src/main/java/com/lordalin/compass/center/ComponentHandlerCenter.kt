/*
 * Keeps one shared registry from component type strings to their handlers, and a lookup returns
 * null for a type that was never registered.
 */
package com.lordalin.compass.center

import com.lordalin.armour.compass.NavigatorComponentHandler

class ComponentHandlerCenter {
    companion object {
        val instance = ComponentHandlerCenter()
    }

    val map = mutableMapOf<String, NavigatorComponentHandler>()


    fun registerComponentHandler(componentType: String, handler: NavigatorComponentHandler) {
        // Registering the same type again replaces its earlier handler.
        map[componentType] = handler
    }


    fun getComponentHandler(componentType: String): NavigatorComponentHandler? {
        return map[componentType]
    }

}
