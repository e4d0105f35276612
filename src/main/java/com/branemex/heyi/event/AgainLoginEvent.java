/*
 * Carries an optional code string, set at construction or later, or left null.
 */
package com.branemex.heyi.event;

public class AgainLoginEvent
{
    private String code;

    public AgainLoginEvent(String code) {
        this.code = code;
    }

    public AgainLoginEvent() {
    }

    public String getCode()
    {
        return code;
    }

    public void setCode(String code)
    {
        this.code = code;
    }
}
