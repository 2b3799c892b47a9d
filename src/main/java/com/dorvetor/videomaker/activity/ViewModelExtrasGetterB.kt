package com.dorvetor.videomaker.activity

import c.j_2

/**
 * Adapts j_2.i() into a no-argument function returning its result.
 */
class ViewModelExtrasGetterB(private val activity: j_2) : Function0<Any?> {

    override fun invoke(): Any? = activity.i()
}
