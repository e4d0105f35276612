/*
 * Serializable holder for three values set together in the constructor: a time string, a sign-in
 * flag and a fraction string. Each value can be replaced later through its setter, and nothing is
 * parsed or checked.
 */
package com.branemex.heyi.bean;

import java.io.Serializable;

public class AttendanceBean implements Serializable {

    private String time;
    private boolean isSignIn;
    private String fraction;

    public AttendanceBean(String time, boolean isSignIn, String fraction) {
        this.time = time;
        this.isSignIn = isSignIn;
        this.fraction = fraction;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    /**
     * The flag is read with isSignIn() but written with setSignIn(), following the JavaBean style
     * for booleans.
     */
    public boolean isSignIn() {
        return isSignIn;
    }

    public void setSignIn(boolean signIn) {
        isSignIn = signIn;
    }

    public String getFraction() {
        return fraction;
    }

    public void setFraction(String fraction) {
        this.fraction = fraction;
    }
}
