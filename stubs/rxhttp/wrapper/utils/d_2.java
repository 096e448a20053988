// Stands in for RxHttp's rxhttp.wrapper.utils url hook (obfuscated d_2): a turns the final request
// url, its query parameters and its body text into the url to send (the app signs it).
package rxhttp.wrapper.utils;

import java.util.Map;

public interface d_2 {
    String a(String url, Map<String, String> params, String body);
}
