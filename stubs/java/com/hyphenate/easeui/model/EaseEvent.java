/* Stand-in for EaseIMKit (com.hyphenate.easeui), the UI kit of the Hyphenate chat SDK. */
package com.hyphenate.easeui.model;

/** A change event posted on the app's LiveDataBus. */
public class EaseEvent {
    public enum TYPE { MESSAGE }

    public String event;
    public TYPE type;

    public static EaseEvent create(String event, TYPE type) {
        EaseEvent easeEvent = new EaseEvent();
        easeEvent.event = event;
        easeEvent.type = type;
        return easeEvent;
    }
}
