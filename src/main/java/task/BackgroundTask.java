package task;

/**
 * One piece of work with an input, run off the main thread, whose result is then handed back on
 * the main thread (see app.rxjava.RxJavaUtils). The runner calls doInBackground and then
 * doInUiThread with the stored result.
 * <p>
 * Subclasses name the two steps in several ways: the background step as doInBackground,
 * doInThread, compute or parse, the main-thread step as doInUiThread, doInUIThread, onResult,
 * onPostExecute, deliverResult or onSuccess. Each name hands on to the next one, so whichever a subclass overrides is the one
 * that runs.
 */
public abstract class BackgroundTask<T, R> {
    private final T input;
    private R result;

    public BackgroundTask(T input) {
        this.input = input;
    }

    public T getInput() {
        return input;
    }

    public R getResult() {
        return result;
    }

    public void setResult(R result) {
        this.result = result;
    }

    /** Runs on a worker thread. */
    public R doInBackground(T input) {
        return doInThread(input);
    }

    public R doInThread(T input) {
        return compute(input);
    }

    public R compute(T input) {
        return parse(input);
    }

    public R parse(T input) {
        return null;
    }

    /** Runs on the main thread with the result of doInBackground. */
    public void doInUiThread(R result) {
        doInUIThread(result);
    }

    public void doInUIThread(R result) {
        onResult(result);
    }

    public void onResult(R result) {
        onPostExecute(result);
    }

    public void onPostExecute(R result) {
        deliverResult(result);
    }

    public void deliverResult(R result) {
        onSuccess(result);
    }

    public void onSuccess(R result) {
    }
}
