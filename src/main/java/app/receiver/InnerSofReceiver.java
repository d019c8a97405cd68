/*
 * Listens on the app-local broadcast channel for the "inner_sof" action. On each matching
 * broadcast it reads a value through SofReader and stores it in SofStore. Broadcasts arrive only
 * after register has been called.
 */
package app.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.ad.SofReader;
import app.config.SofStore;

public class InnerSofReceiver extends BroadcastReceiver {

    private static InnerSofReceiver sReceiver;

    public static void register(Context context){
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("inner_sof");
        // One static receiver is created lazily and reused, so every register call passes the same
        // instance to LocalBroadcastManager.
        if(sReceiver == null){
            sReceiver = new InnerSofReceiver();
        }
        LocalBroadcastManager.getInstance(context).registerReceiver(sReceiver, intentFilter);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if(intent != null && "inner_sof".equals(intent.getAction())){
            SofReader sofReader = new SofReader();
            // A new SofReader is made for each broadcast.
            int sof = sofReader.readSof();
            SofStore.INSTANCE.setSof(sof);
        }
    }
}
