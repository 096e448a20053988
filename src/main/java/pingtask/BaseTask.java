/*
 * Runnable base that holds a ResultCallback for subclasses and leaves fetchResult to produce the
 * result.
 */
package pingtask;

import callback.ResultCallback;

abstract public class BaseTask<T> implements Runnable {
    // 事件回调接口
    protected ResultCallback<T> callback;

    public BaseTask(ResultCallback<T> callback) {
        this.callback = callback;
    }

    // 获取任务结果
    abstract public T fetchResult();
}
