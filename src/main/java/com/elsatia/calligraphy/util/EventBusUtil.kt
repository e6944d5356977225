/*
 * Wraps the default EventBus so that repeated register or unregister calls do no harm. Each call
 * checks the current registration first.
 */
package com.elsatia.calligraphy.util

import org.greenrobot.eventbus.EventBus

object EventBusUtil {
    fun register(subscriber: Any) {
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber)
        }
    }

    fun unRegister(subscriber: Any) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber)
        }
    }

    fun post(event: Any) {
        // The event is delivered to subscribers registered for its type.
        EventBus.getDefault().post(event)
    }
}
