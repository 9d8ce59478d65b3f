/*
 * Shared singleton that supplies the name of the service component type.
 */
package com.lordalin.armour.compass

class ComponentType {
    companion object {
        val instance = ComponentType()
    }

    val service = "service"
}
