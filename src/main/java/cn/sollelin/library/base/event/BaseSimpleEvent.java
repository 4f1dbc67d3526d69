/*
 * Event object carrying a string id and an optional payload; the payload stays null until
 * setEventData is called.
 */
package cn.sollelin.library.base.event;

/**
 * EventBus 事件: an id from EventConstants and optional data.
 */
public class BaseSimpleEvent<T> {

    private String eventId;
    private T eventData;

    public BaseSimpleEvent(String eventId) {
        this.eventId = eventId;
    }

    public String getEventId() {
        return eventId;
    }

    public T getEventData() {
        return eventData;
    }

    public void setEventData(T eventData) {
        this.eventData = eventData;
    }
}
