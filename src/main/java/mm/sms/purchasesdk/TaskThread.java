/*
 * Runs the SDK's init, auth and order steps on a background HandlerThread and reports each outcome
 * as a Message to resultHandler. The thread must be started before getWorkHandler, because init
 * builds workHandler on this thread's looper. setResultHandler must be called before any step,
 * since every step obtains its message from resultHandler. Init and sendTask report with what 0,
 * while auth and order use what 2 with the current PurchaseCode status in arg1. The static
 * authManager is created by the first auth call and reused by later auths and by order.
 */
package mm.sms.purchasesdk;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.chinaMobile.MobileAgent;

import mm.sms.purchasesdk.a.a;
import mm.sms.purchasesdk.a.b;
import mm.sms.purchasesdk.f.c;
import mm.sms.purchasesdk.f.d;

/**
 * 作用：定义工作线程（同步执行任务队列）
 * 功能：
 * 完成二代计费初始化init
 * 完成二代计费鉴权auth
 * 完成二代计费订购order
 */
public class TaskThread extends HandlerThread {
    Handler workHandler;// 任务工作线程
    Handler resultHandler;// 结果回调线程
    private static a authManager;// 用于记录上一次的鉴权信息
    static boolean enabled;

    /**
     * @param name 线程name
     */
    public TaskThread(String name) {
        super(name);
    }

    /**
     * @return 上次请求的鉴权信息，若未存在返回null
     */
    public static a getAuthManager() {
        return authManager;
    }

    /**
     * 完成二代初始化。 即调用init接口。
     */
    void initAgent(b_2 param) {
        d.c("TaskThread", "init() called");
        // 调用mobile agent的init方法初始化程序
        MobileAgent.init(c.getContext(), c.o_2(),
                c.r());
        // n is set to 1 here and to 2 in auth, each time just before c.a.b_3 is called.
        mm.sms.purchasesdk.c.a.n = 1;
        mm.sms.purchasesdk.c.a.b_3();
        c.f(-1);
        // 异步回调初始化结果
        Message message = resultHandler.obtainMessage();
        message.what = 0;
        message.obj = param;
        // Init reports a fixed code of 1000, whatever the calls above did.
        message.arg1 = 1000;
        message.sendToTarget();
    }

    /**
     * Posts task to the result handler with what 0 and a caller-chosen code in arg1, the same
     * message shape initAgent uses.
     */
    final void sendTask(b_2 task, int reqCode) {
        Message msg = resultHandler.obtainMessage();
        msg.what = 0;
        msg.arg1 = reqCode;
        msg.obj = task;
        msg.sendToTarget();
    }

    public static boolean isEnabled() {
        return enabled;
    }

    /**
     * 完成二代鉴权。
     *
     * @param param 任务
     */
    final void auth(b_2 param) {
        d.c("TaskThread", " enter auth  ");
        // authManager is static, so it is shared by all TaskThread instances and kept between auth
        // calls.
        if (authManager == null) {
            authManager = new a();
        }
        mm.sms.purchasesdk.c.a.n = 2;
        mm.sms.purchasesdk.c.a.b_3();
        // 调用二代鉴权方法（失败时由鉴权方法设置statusCode，随结果一并回调）
        if (mm.sms.purchasesdk.b.a.a(authManager)) {
            // Only the success branch overwrites the status code, so arg1 carries 1202 on success
            // and otherwise whatever status the failed check left.
            PurchaseCode.setStatusCode(1202);
            // 鉴权成功，异步回调结果
            Message msg = resultHandler.obtainMessage();
            msg.what = 2;
            msg.arg1 = PurchaseCode.getStatusCode();
            msg.obj = param;
            msg.sendToTarget();
        } else {
            d.d("TaskThread", "AuthManager checkAuth ret = null.code="
                    + PurchaseCode.getStatusCode());
            // 鉴权失败，将失败状态码异步回调
            Message msg = resultHandler.obtainMessage();
            msg.what = 2;
            msg.arg1 = PurchaseCode.getStatusCode();
            msg.obj = param;
            msg.sendToTarget();
        }
    }

    /**
     * 完成二代订购
     *
     * @param param 任务，里面包含计费参数，并且在结果回调handler中响应
     */
    final void order(b_2 param) {
        d.c("TaskThread", " enter order  ");
        c.d(Boolean.valueOf(false));
        // The message is filled but not sent here; it is handed to b.a together with authManager,
        // which is still null if auth has never run.
        Message msg = resultHandler.obtainMessage();
        msg.what = 2;
        msg.arg1 = PurchaseCode.getStatusCode();
        msg.obj = param;
        b.a(authManager, msg);
    }

    public Handler getWorkHandler() {
        if (workHandler == null) {
            init();
        }
        return workHandler;
    }


    public void setResultHandler(Handler resultHandler) {
        this.resultHandler = resultHandler;
    }

    /**
     * HandlerThread.getLooper waits until a started thread has its looper and returns null if the
     * thread was never started, so start must be called first.
     */
    public void init(){
        workHandler = new f_2(
                this, getLooper());
    }
}
