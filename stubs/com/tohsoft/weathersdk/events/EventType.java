/*
 * Stand-in for the weather SDK (not served by any registry): kinds of event posted on EventBus.
 */
package com.tohsoft.weathersdk.events;

public enum EventType {
    HOME_SCREEN_READY, SHOW_ICON_WARNING, HIDE_ICON_WARNING
}
