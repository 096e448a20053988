package com.talvitia.sports.manager;

/**
 * Outcome of loading the customer-service channel (AppConfigManager.loadChannelInfo): the chat
 * address with its service status, or a failure code and message.
 */
public interface ResultCallback {

    void onStatusResult(String url, Integer status);

    void onResult(Integer code, String message);
}
