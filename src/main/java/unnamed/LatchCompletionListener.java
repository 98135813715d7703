/*
 * Completion listener that counts down its CountDownLatch once per onComplete call, so a thread
 * waiting on the latch can continue. It does not look at the task result.
 */
package unnamed;

import com.google.firebase.iid.FirebaseInstanceId;

import java.util.concurrent.CountDownLatch;

public final class LatchCompletionListener implements CompletionListener {
    public final CountDownLatch latch;

    public LatchCompletionListener(CountDownLatch latch) {
        this.latch = latch;
    }

    @Override
    public final void onComplete(TaskResult task) {
        CountDownLatch latch = this.latch;
        InstanceIdStore store = FirebaseInstanceId.j;
        latch.countDown();
    }
}
