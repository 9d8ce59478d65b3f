package com.lordalin.armour.ext.helper

// parse the class name to packageName and simpleName (the simple name keeps its leading dot)
fun parseClassName(className: String): Pair<String, String> {
    val lastIndex = className.lastIndexOf(".")

    if (lastIndex == -1) {
        return Pair("", className)
    }

    val packageName = className.substring(0, lastIndex)
    // For "a.b.C" this gives package "a.b" and simple name ".C".
    val simpleName = className.substring(lastIndex)
    return Pair(packageName, simpleName)
}
