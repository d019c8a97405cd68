/*
 * Opens a plain tool screen in the shared mf_activity_tool layout and puts the phone boost tool's
 * name from ToolModule into its title.
 */
package com.mf.mainfunctions.modules.boost;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.mf.mainfunctions.R;

import app.clean.model.ToolModule;

/**
 * The phone boost tool: a plain screen with its title.
 */
public class PhoneBoostActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set first so that the title lookup below can find txt_title.
        setContentView(R.layout.mf_activity_tool);
        ((TextView) findViewById(R.id.txt_title)).setText(ToolModule.PHONE_BOOST.getToolsName());
    }
}
