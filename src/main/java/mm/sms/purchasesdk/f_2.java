package mm.sms.purchasesdk;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * TaskThread's work handler: runs each task (a b_2 in msg.obj) on the worker's looper. what 0 is
 * init, 1 auth and 2 order.
 */
class f_2 extends Handler {
    private final TaskThread taskThread;

    f_2(TaskThread taskThread, Looper looper) {
        super(looper);
        this.taskThread = taskThread;
    }

    @Override
    public void handleMessage(Message msg) {
        b_2 param = (b_2) msg.obj;
        switch (msg.what) {
            case 0:
                taskThread.initAgent(param);
                break;
            case 1:
                taskThread.auth(param);
                break;
            case 2:
                taskThread.order(param);
                break;
        }
    }
}
