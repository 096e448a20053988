/*
 * Executes a request from a Consumer. The default methods turn a file into its absolute path, and
 * a url and path into a new Consumer, so an implementation writes only execute.
 */
package app.request;

import http.HttpRequest;
import app.param.Consumer;

import java.io.File;

/**
 * 请求执行
 */
public interface RequestExecutor {

    HttpRequest execute(Consumer params);

    default HttpRequest executeFile(String url, File file) {
        return executeUrl(url, file.getAbsolutePath());
    }

    default HttpRequest executeUrl(String url, String path) {
        return execute(new Consumer(url, path));
    }
}
