/*
 * Keeps one shared EventBus, created on first access and returned by both the property and
 * getEventBus().
 */
package com.evlalor.pettalk.utils.event

import com.google.firebase.crashlytics.buildtools.reloc.com.google.common.eventbus.EventBus

object EventBusUtil {
    private val EventBusName = "Happy"

    /**
     * Renames the JVM getter so it does not clash with the getEventBus() function declared below.
     */
    @get:JvmName("eventBus")
    val eventBus: EventBus by lazy { EventBus(EventBusName) }

    fun getEventBus() = eventBus

}
