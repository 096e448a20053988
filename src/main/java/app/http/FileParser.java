/*
 * Streams a download body to the given file path and returns that path, not the content. It does
 * not call parseString, so no string hook or body listener runs.
 */
package app.http;

import java.io.IOException;

import okhttp3.Response;
import okhttp3.ResponseBody;

import network.ResponseHelper;

/**
 * 保存下载文件，并返回文件路径
 */
public class FileParser implements ResponseParser<String> {

    private String filePath;

    public FileParser(String filePath) {
        this.filePath = filePath;
    }

    @Override
    public String parse(Response response) throws IOException {
        ResponseBody body = ResponseHelper.getBody(response);
        rxhttp.wrapper.utils.LogUtil.log(response, filePath);
        // Under HTTP, a Content-Range header marks a partial response, and this flag is passed on
        // to the write.
        boolean isRange = response.header("Content-Range") != null;//是否是断点下载
        rxhttp.wrapper.utils.IOUtil.write(body.byteStream(), filePath, isRange);//保存文件
        return filePath;
    }
}
