package app.listener;

import java.util.Map;

/**
 * Signs the domain-list requests: the signature parameters to send with a request to url.
 */
public interface DomainListener {

    Map<String, String> getSignParams(String url);
}
