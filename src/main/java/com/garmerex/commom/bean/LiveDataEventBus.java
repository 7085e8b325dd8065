package com.garmerex.commom.bean;

/**
 * Carries one object from a screen to the screens that observe it.
 */
public class LiveDataEventBus {
    public Object obj;
}
