/*
 * Base for per-type handlers that apply an operation to a component.
 */
package com.lordalin.armour.compass

abstract class NavigatorComponentHandler(val type: String) {
    abstract fun onHandle(component: NavigatorComponent, operation: String, jsonArg: String)
}
