/*
 * A single add, a removal by name and a bulk add from a map each return an HttpRequest; getParams
 * exposes the map with Object values.
 */
package app.request;

import http.HttpRequest;

import java.util.Map;

public interface ParamRequest {

    HttpRequest addParam(String name, Object value);

    HttpRequest removeParam(String name);

    HttpRequest addParams(Map<? extends String, ?> params);

    Map<String, Object> getParams();
}
