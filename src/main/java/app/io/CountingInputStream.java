/*
 * Abstract InputStream base that keeps a running total of bytes read, which subclasses feed
 * through onSingleByte or countBytes.
 */
package app.io;

import java.io.InputStream;

/**
 * 用于计算读取的字节数
 */
public abstract class CountingInputStream extends InputStream {

    private long bytesRead = 0;

    /**
     * 将int形式的读取长度交给countBytes统计
     */
    protected void onSingleByte(int len) {
        countBytes(len);
    }

    /**
     * 累加读取的字节数，-1不计入
     */
    protected void countBytes(long len) {
        if (len != -1) {
            bytesRead += len;
        }
    }
}
