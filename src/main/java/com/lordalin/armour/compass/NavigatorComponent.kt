/*
 * Navigation target; only realComponent and type are kept as properties.
 */
package com.lordalin.armour.compass

open class NavigatorComponent(module: String, component: String, val realComponent: String, val type: String)
