package com.talvitia.sports.common.glide.progress;

/**
 * Download progress of one image request: total length (-1 when the server does not say), bytes
 * read so far and in the last step, the time of that step, and whether the body was read to the
 * end.
 */
public class ProgressInfo {

    private final long id;
    private long contentLength;
    private long currentBytes;
    private long eachBytes;
    private long intervalTime;
    private boolean finish;

    public ProgressInfo(long id) {
        this.id = id;
    }

    public long getId() {
        return id;
    }

    public long getContentLength() {
        return contentLength;
    }

    public void setContentLength(long contentLength) {
        this.contentLength = contentLength;
    }

    public void setCurrentBytes(long currentBytes) {
        this.currentBytes = currentBytes;
    }

    public void setEachBytes(long eachBytes) {
        this.eachBytes = eachBytes;
    }

    public void setIntervalTime(long intervalTime) {
        this.intervalTime = intervalTime;
    }

    public void setFinish(boolean finish) {
        this.finish = finish;
    }

    public boolean isFinished() {
        return finish;
    }

    /**
     * Percent read, 0 to 100; 0 while the length is unknown.
     */
    public int getProgress() {
        if (contentLength <= 0) return 0;
        return (int) Math.min(100, currentBytes * 100 / contentLength);
    }

    @Override
    public String toString() {
        return "ProgressInfo{id=" + id + ", contentLength=" + contentLength + ", currentBytes=" + currentBytes
                + ", eachBytes=" + eachBytes + ", intervalTime=" + intervalTime + ", finish=" + finish + '}';
    }
}
