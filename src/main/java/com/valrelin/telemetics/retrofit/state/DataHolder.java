/*
 * Plain mutable holder for an outcome: a success flag, a message and a code.
 */
package com.valrelin.telemetics.retrofit.state;

public class DataHolder {
    public boolean success;
    public String message;
    public int code;
}
