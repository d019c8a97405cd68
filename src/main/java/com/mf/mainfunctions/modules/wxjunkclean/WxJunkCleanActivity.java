/*
 * Opens a plain tool screen in the shared mf_activity_tool layout, with its title taken from a
 * string resource rather than from ToolModule.
 */
package com.mf.mainfunctions.modules.wxjunkclean;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.mf.mainfunctions.R;

/**
 * The WeChat junk clean: a plain screen with its title.
 */
public class WxJunkCleanActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set first so that the title lookup below can find txt_title.
        setContentView(R.layout.mf_activity_tool);
        ((TextView) findViewById(R.id.txt_title)).setText(R.string.wx_junk_clean_title);
    }
}
