package com.vallelia.cleaner;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.anxin.file.manager.speed.R;
import com.vallelia.cleaner.fragment.CustomMainFragment;
import com.vallelia.cleaner.fragment.MainFragment;

import app.tabs.TabManager;

/**
 * The launcher: two tabs, MainFragment and CustomMainFragment, switched by the two bottom buttons.
 * Each tab keeps its bottom button as data, so the selected button marks the tab shown.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener, TabManager.OnTabChangeListener<View> {

    private TabManager<View> tabManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_activity_main);
        View tabMain = findViewById(R.id.tab_main);
        View tabCustom = findViewById(R.id.tab_custom);
        tabMain.setOnClickListener(this);
        tabCustom.setOnClickListener(this);
        tabManager = new TabManager<>(this, R.id.fl_tab_content, getSupportFragmentManager(), this);
        tabManager.addTab(R.id.tab_main, new TabManager.TabInfo<>(MainFragment.class, tabMain))
                .addTab(R.id.tab_custom, new TabManager.TabInfo<>(CustomMainFragment.class, tabCustom));
        tabManager.selectTab(R.id.tab_main);
    }

    @Override
    public void onClick(View v) {
        tabManager.selectTab(v.getId());
    }

    @Override
    public void onTabChanged(TabManager.TabInfo<View> currentTab, TabManager.TabInfo<View> prevTab) {
        currentTab.data.setSelected(true);
        if (prevTab != null) prevTab.data.setSelected(false);
        // The commit runs first, so the tab's fragment has its Activity when it hears it is shown.
        getSupportFragmentManager().executePendingTransactions();
        tabManager.getCachedFragment(currentTab.clazz.getName()).setUserVisibleHint(true);
    }
}
