/*
 * Runs one fetchResult and coordinates with sibling tasks through a shared TaskControl. Each run
 * stores its result and counts it as valid when both network and result state are true. Only the
 * first valid result among all tasks sharing the TaskControl reaches the callback. The run then
 * bumps the shared completed count and calls onFinished once that count reaches mutxTaskSize.
 * Every counter change is made while synchronized on the TaskControl instance, so all tasks of one
 * batch must share the same object.
 */
package pingtask;

import callback.ResultCallback;

import com.talvitia.sports.gsb4.bean.PingResultBean;

public abstract class PingTask<T extends PingResultBean> extends BaseTask<T> {
    // 外部控制参数
    private TaskControl taskControl;

    public PingTask(ResultCallback<T> callback, TaskControl taskControl) {
        super(callback);
        this.taskControl = taskControl;
    }

    // 获取全局已完成数量
    private int readCompleted() {
        synchronized (taskControl) {
            return taskControl.getCompletedCount();
        }
    }

    // 有响应，则有效数量累加
    private void incrementValid() {
        synchronized (taskControl) {
            taskControl.setValidCount(taskControl.getValidCount() + 1);
        }
    }

    // 更新callback是否可回调状态
    private void updateCallbackFlag(boolean flag) {
        synchronized (taskControl) {
            taskControl.setCallbackFlag(flag);
        }
    }

    // 更新全局已完成任务数量
    private void updateCompleted(int completed) {
        // 如果是个超出的结果则舍弃
        if (completed > taskControl.getMutxTaskSize()) {
            return;
        }
        synchronized (taskControl) {
            taskControl.setCompletedCount(completed);
        }
    }

    // 获取全局结果状态
    protected boolean isCallbackEnabled() {
        synchronized (taskControl) {
            return taskControl.isCallbackFlag();
        }
    }

    // 检查并占用callback回调权
    private boolean claimCallback() {
        synchronized (taskControl) {
            // Test and clear happen under one lock on the TaskControl. Java monitors are
            // reentrant, so the nested synchronized calls are allowed, and exactly one task can
            // see true and win.
            if (!isCallbackEnabled()) {
                return false;
            }
            updateCallbackFlag(false);
            return true;
        }
    }


    @Override
    public void run() {
        // The result may be null. addResult ignores null, and the validity check below skips it.
        T result = fetchResult();
        // 将单次结果放入结果列表
        taskControl.addResult(result);
        // 如果有响应那么回调
        if (result != null && result.isNetState() && result.isState()) {
            // 增加一次有效数量
            incrementValid();
            // The subclass onResult hook runs only in the task that won the callback, right after
            // the external callback.
            if (null != callback && claimCallback()) {
                // 回调第一个有效的结果
                callback.onResult(result);
                onResult(result);
            }
        }
        // 此处判断已完成数量是否为1，为1则回调首次结果
        if (readCompleted() == 1) {
            onFirstResult();
        }
        // 执行到此处则完成一次任务，任务完成数量累加一次并且更新
        int completed;
        // Read and write share one lock so two tasks cannot both compute the same next count.
        synchronized (taskControl) {
            completed = readCompleted() + 1;
            updateCompleted(completed);
        }
        // 判断是否完成所有任务，完成则回调
        if (completed >= taskControl.getMutxTaskSize()) {
            onFinished();
        }
    }

    public abstract void onFirstResult();
    public abstract void onFinished();
    public abstract void onResult(T t);

    public TaskControl getTaskControl() {
        return taskControl;
    }
}
