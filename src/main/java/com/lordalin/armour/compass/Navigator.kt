/*
 * Shared singleton holding the Context that callers set before handling components.
 */
package com.lordalin.armour.compass

import android.content.Context

class Navigator {
    companion object {
        val instance = Navigator()
    }

    var context: Context? = null
}
