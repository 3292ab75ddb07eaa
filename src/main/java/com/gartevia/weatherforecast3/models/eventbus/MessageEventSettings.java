package com.gartevia.weatherforecast3.models.eventbus;

/**
 * Posted on EventBus to the home screen's tabs.
 */
public class MessageEventSettings {
    public EventSettings event;

    public MessageEventSettings(EventSettings event) {
        this.event = event;
    }
}
