/*
 * Opens a plain screen in the shared mf_activity_tool layout and sets its title from the
 * setting_title string resource.
 */
package com.vallelia.cleaner;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.anxin.file.manager.speed.R;

/**
 * The settings screen: a plain screen with its title.
 */
public class SettingActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set first so that the title lookup below can find txt_title.
        setContentView(R.layout.mf_activity_tool);
        ((TextView) findViewById(R.id.txt_title)).setText(R.string.setting_title);
    }
}
