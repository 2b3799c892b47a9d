package com.dorvetor.videomaker.activity

import c.j_2

/**
 * Adapts j_2.o() into a no-argument function returning its result.
 */
class ViewModelFactoryGetterB(private val activity: j_2) : Function0<Any?> {

    override fun invoke(): Any? = activity.o()
}
