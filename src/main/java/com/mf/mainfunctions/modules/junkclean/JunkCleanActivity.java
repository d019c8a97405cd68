package com.mf.mainfunctions.modules.junkclean;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.b.common.util.SizeFormatter;
import com.kunyu.lib.app_proxy.app.AppProxy;
import com.mf.mainfunctions.R;
import com.wx.widget.view.cleanbutton.RotateFanCleanView;

import app.cleanstats.SizeCalculator;
import app.features.FeatureSwitch;
import app.junk.JunkManager;
import app.junkmodel.ProcessInfo;
import app.junkscan.JunkScanListener;
import app.junkscanner.JunkScanner;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Scans for junk with the fan turning and the running total shown. Once the scan is done, the
 * clean button deletes the junk found, counts it into today's cleaned size and marks the junk
 * clean (feature 1) done.
 */
public class JunkCleanActivity extends AppCompatActivity implements JunkScanListener {

    private final Map<String, Long> junkFiles = new LinkedHashMap<>();
    private long total = 0;
    private TextView txtJunkSize;
    private View btnClean;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mf_activity_junk_clean);
        RotateFanCleanView fanView = findViewById(R.id.fan_view);
        txtJunkSize = findViewById(R.id.txt_junk_size);
        btnClean = findViewById(R.id.btn_clean);
        btnClean.setOnClickListener(v -> clean());

        fanView.startScan();
        JunkScanner.newBuilder(AppProxy.getContext()).setListener(this).build().scan();
    }

    @Override
    public void onJunkFound(String path, long size) {
        junkFiles.put(path, size);
        total += size;
        txtJunkSize.setText(SizeFormatter.formatShortSize(this, total));
    }

    @Override
    public void onScanResult(List<ProcessInfo> pids) {
        // The scan has stored its total in JunkManager by now, so it cannot overwrite a clean's 0.
        btnClean.setEnabled(true);
    }

    @Override
    public void onScanProgress(int count) {
    }

    private void clean() {
        long cleaned = 0;
        for (Map.Entry<String, Long> junk : junkFiles.entrySet()) {
            if (new File(junk.getKey()).delete()) {
                cleaned += junk.getValue();
            }
        }
        SizeCalculator.addCleanedSize(cleaned);
        JunkManager.getInstance().setJunkSize(0);
        FeatureSwitch.setEnabled(1);
        finish();
    }
}
