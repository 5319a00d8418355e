/*
 * Carries an event code plus optional program and type strings; the constructors set one, two or
 * all three fields, and whatever is not passed stays null.
 */
package com.lordator.medicine.bean.BusBean;

import app.binding.AppGlobals;

public class EventBean {
    public AppGlobals.EventCodes msgType;
    public String currProgram;
    public String currType;

    /**
     * No-argument constructor leaves every field null, for callers that assign the public fields
     * themselves.
     */
    public EventBean() {
    }

    @Override
    public String toString() {
        return "EventBean{" +
                "msgType=" + msgType +
                ", currProgram='" + currProgram + '\'' +
                ", currType='" + currType + '\'' +
                '}';
    }

    public EventBean(AppGlobals.EventCodes msgType, String currProgram, String currType) {
        this.msgType = msgType;
        this.currProgram = currProgram;
        this.currType = currType;
    }

    /**
     * currType stays null with this constructor.
     */
    public EventBean(AppGlobals.EventCodes msgType,String currProgram) {
        this.msgType = msgType;
        this.currProgram = currProgram;
    }

    /**
     * currProgram and currType stay null with this constructor.
     */
    public EventBean(AppGlobals.EventCodes msgType) {
        this.msgType = msgType;
    }
}
