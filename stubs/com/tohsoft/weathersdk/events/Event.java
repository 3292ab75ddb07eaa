/*
 * Stand-in for the weather SDK (not served by any registry): an event posted on EventBus.
 */
package com.tohsoft.weathersdk.events;

public class Event {
    public final EventType type;

    public Event(EventType type) {
        this.type = type;
    }
}
