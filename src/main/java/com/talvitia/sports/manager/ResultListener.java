/*
 * Callback for an integer result code with a message, plus a status string.
 */
package com.talvitia.sports.manager;

public interface ResultListener {
    void onResult(Integer code, String message);

    void onStatusResult(String status, Integer code);
}
