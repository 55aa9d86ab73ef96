/*
 * Runs TaskThread on its own looper under Robolectric, posts tasks to its work handler and records
 * each message its result handler gets. The paid flag and the settings are static, so setUp resets
 * them before starting the thread. Each test checks the reply's what, the status code in arg1 and,
 * where it matters, that the same task object comes back.
 */
package mm.sms.purchasesdk;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import mm.sms.purchasesdk.f.c;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** Drives the worker as the SDK's caller does: settings in, tasks on the work handler, results back. */
@RunWith(RobolectricTestRunner.class)
public class TaskThreadTest {
    private final List<Message> results = new ArrayList<>();
    private TaskThread thread;

    @Before
    public void setUp() {
        mm.sms.purchasesdk.b.a.setPaidForTest(false);
        c.setup(RuntimeEnvironment.getApplication(), "app-1", "channel-1");
        thread = new TaskThread("purchase");
        thread.start();
        thread.setResultHandler(new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // The looper recycles msg once this returns, so a copy is kept instead of the
                // message itself.
                results.add(Message.obtain(msg));
            }
        });
    }

    @After
    public void tearDown() {
        thread.quit();
    }

    private Message run(int what, b_2 task) {
        thread.getWorkHandler().obtainMessage(what, task).sendToTarget();
        // Worker looper first so its reply is queued, then the main looper, where the result
        // handler runs.
        shadowOf(thread.getLooper()).idle();
        shadowOf(Looper.getMainLooper()).idle();
        // With no reply the list is empty and get(-1) throws.
        return results.get(results.size() - 1);
    }

    @Test
    public void initStartsTheAgentAndAnswers1000() {
        b_2 task = new b_2();
        Message result = run(0, task);
        assertEquals(0, result.what);
        assertEquals(1000, result.arg1);
        assertSame(task, result.obj);
        // A single line, built from the context's package name and the values given to setup,
        // proves init ran exactly once with those settings.
        assertEquals(asList("init mobi.priraren.bpbjs app-1 channel-1"),
                ShadowLog.getLogsForTag("MobileAgent").stream().map(log -> log.msg).collect(Collectors.toList()));
    }

    @Test
    public void authIsUnpaidUnlessTheTestPays() {
        Message unpaid = run(1, new b_2());
        assertEquals(2, unpaid.what);
        assertEquals(mm.sms.purchasesdk.b.a.UNPAID, unpaid.arg1);
        assertNotNull(TaskThread.getAuthManager());
        mm.sms.purchasesdk.b.a.setPaidForTest(true);
        // Paid is read when auth runs, so flipping it changes the very next auth reply to 1202.
        assertEquals(1202, run(1, new b_2()).arg1);
    }

    @Test
    public void orderAnswersWithTheStandInsCode() {
        // Order needs an auth record: the order code answers NO_AUTH (1402) for a null record, not
        // UNPAID (1401).
        run(1, new b_2());
        b_2 task = new b_2();
        Message result = run(2, task);
        assertEquals(2, result.what);
        assertEquals(mm.sms.purchasesdk.b.a.UNPAID, result.arg1);
        assertSame(task, result.obj);
    }
}
