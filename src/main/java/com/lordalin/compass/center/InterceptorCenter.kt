/*
 * Declares a class with no members, state or behaviour.
 */
package com.lordalin.compass.center

class InterceptorCenter
