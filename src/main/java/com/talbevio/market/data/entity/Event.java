/*
 * Holds one statistics event, an event type with a package name, as stored in the pending event
 * queue. Equality and hashing use both fields, so a queued event can be found and removed by value
 * after a JSON round trip.
 */
package com.talbevio.market.data.entity;

/**
 * This class represent events in market for statistics
 */
public class Event {

    EventType eventType;
    String packageName;

    /**
     * Lets Gson and other callers build an empty event and fill it later.
     */
    public Event() {
    }

    public Event(EventType eventType, String packageName) {
        this.eventType = eventType;
        this.packageName = packageName;
    }

    public EventType getEventType() {
        return eventType;
    }

    public void setEventType(EventType eventType) {
        this.eventType = eventType;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    @Override
    public String toString() {
        return "Event{" +
                "eventType=" + eventType +
                ", packageName='" + packageName + '\'' +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Event)) return false;

        Event event = (Event) o;

        if (eventType != event.eventType) return false;
        // Two events of the same type whose package names are both null count as equal.
        return !(packageName != null ? !packageName.equals(event.packageName) : event.packageName != null);
    }

    @Override
    public int hashCode() {
        // Built from the same two fields as equals, so equal events give equal hashes.
        int result = eventType != null ? eventType.hashCode() : 0;
        result = 31 * result + (packageName != null ? packageName.hashCode() : 0);
        return result;
    }

    public enum EventType {
        MARKET_UPDATE, MARKET_PUSHID, THEME_INSTALL, THEME_UNINSTALL, THEME_PUSHID;
    }
}
