/*
 * Unchecked exception that carries only a message.
 */
package com.mb.deviceid;

public class OAIDException extends RuntimeException {

    public OAIDException(String message) {
        super(message);
    }
}
