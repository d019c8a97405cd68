/*
 * Checks that sending "inner_sof" through LocalBroadcastManager ends with SofStore holding the
 * value that SofReader reads.
 */
package app.receiver;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.ad.SofReader;
import app.config.SofStore;

@RunWith(RobolectricTestRunner.class)
public class InnerSofReceiverTest {

    @Test
    public void innerSofBroadcastStoresTheAdValue() {
        // Seeds another value first, so the assertion sees the store overwritten by the broadcast.
        SofStore.INSTANCE.setSof(7);
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).sendBroadcast(new Intent("inner_sof"));
        // LocalBroadcastManager delivers on the main looper, so that looper is idled before the
        // store is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(new SofReader().readSof(), SofStore.INSTANCE.getSof());
    }
}
