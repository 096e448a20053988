// Stands in for an obfuscated video-processor library (rb.e_2) that UpFileVM drives as a builder:
// b(context) starts it, r = input path, s = output path, v = start time (ms), q = end time (ms),
// u = speed, p = change audio speed too, t = process. No video codec runs on a plain JVM, so t()
// writes the input unchanged to the output when the whole clip at speed 1 is asked for, and
// otherwise fails, so the caller falls back to the original file.
package rb;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public final class e_2 {

    private String input;
    private String output;
    private long startMs;
    private long endMs;
    private float speed = 1F;
    private boolean changeAudioSpeed;

    private e_2() {
    }

    public static e_2 b(Context context) {
        return new e_2();
    }

    public e_2 r(String input) {
        this.input = input;
        return this;
    }

    public e_2 s(String output) {
        this.output = output;
        return this;
    }

    public e_2 v(long startMs) {
        this.startMs = startMs;
        return this;
    }

    public e_2 q(long endMs) {
        this.endMs = endMs;
        return this;
    }

    public e_2 u(float speed) {
        this.speed = speed;
        return this;
    }

    public e_2 p(boolean changeAudioSpeed) {
        this.changeAudioSpeed = changeAudioSpeed;
        return this;
    }

    public void t() throws Exception {
        if (input == null || output == null) {
            throw new IllegalStateException("input and output are required");
        }
        if (startMs != 0 || speed != 1F) {
            throw new UnsupportedOperationException("re-encoding is not available");
        }
        try {
            Files.copy(new File(input).toPath(), new File(output).toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            throw new Exception("video process failed", e);
        }
    }
}
