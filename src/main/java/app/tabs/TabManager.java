/*
 * Switches fragments inside one container as tabs are selected, keeping tab definitions keyed by
 * int and a cache of fragment instances keyed by class name. selectTab looks up the tab, and
 * changeTab ignores a repeat selection of the current tab. switchFragment then detaches the old
 * tab's fragment and attaches or adds the new one in one committed transaction before telling the
 * listener. A tab's fragment comes from the cache when present, otherwise it is instantiated by
 * class name and cached, so tabs sharing a class share one instance.
 */
package app.tabs;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.HashMap;

public class TabManager<T> {
    private final Context context;
    private final int containerId;
    private final FragmentManager fragmentManager;
    private final SparseArray<TabInfo<T>> tabs = new SparseArray<>();
    private final OnTabChangeListener<T> listener;
    private TabInfo<T> currentTab;
    /**
     * Filled by both cacheFragment and switchFragment; clearCache empties it, but tabs keep their
     * own fragment reference.
     */
    private HashMap<String, Fragment> fragments;

    public TabManager(Context context, int containerId, FragmentManager fragmentManager, OnTabChangeListener<T> listener) {
        this.context = context;
        this.containerId = containerId;
        this.fragmentManager = fragmentManager;
        this.listener = listener;
        fragments = new HashMap<String, Fragment>();
    }

    public void cacheFragment(String clazzName, Fragment fragment) {
        if (TextUtils.isEmpty(clazzName)) return;
        if (fragment == null) return;
        // An existing entry is never replaced, so the first fragment cached under a name wins.
        if (fragments.containsKey(clazzName)) return;
        fragments.put(clazzName, fragment);
    }

    public Fragment removeCachedFragment(String clazzName) {
        if (TextUtils.isEmpty(clazzName)) return null;
       return fragments.remove(clazzName);
    }

    /**
     * Only drops the definition; this method touches neither the FragmentManager nor the fragment
     * cache.
     */
    public void removeTab(int key) {
        TabInfo<T> info = tabs.get(key);
        if (info == null) return;
        tabs.remove(key);
    }

    public Fragment getCachedFragment(String clazz) {
        return TextUtils.isEmpty(clazz) ? null : fragments.get(clazz);
    }

    private void notifyTabChanged(TabInfo<T> newTab, TabInfo<T> oldTab) {
        if (listener != null) listener.onTabChanged(newTab, oldTab);
    }

    public void clearCache() {
        if (fragments.size() <= 0) return;
        fragments.clear();
    }

    public TabManager<T> addTab(int key, TabInfo<T> info) {
        tabs.put(key, info);
        return this;
    }

    public boolean selectTab(int key) {
        TabInfo<T> info = tabs.get(key);
        if (info != null) {
            changeTab(info);
            return true;
        }
        return false;
    }

    private void changeTab(TabInfo<T> newTab) {
        TabInfo<T> prev = null;
        if (currentTab != null) {
            // Selecting the current tab again goes to the empty onTabExit, so no transaction is
            // made and the listener is not called.
            if (currentTab == newTab) {
                onTabExit(newTab);
                return;
            }
            prev = currentTab;
        }
        currentTab = newTab;
        switchFragment(newTab, prev);
    }

    private void onTabExit(TabInfo<T> curTab) {

    }

    private void switchFragment(TabInfo<T> newTab, TabInfo<T> oldTab) {
        FragmentTransaction ft = fragmentManager.beginTransaction();

        // Detach keeps the fragment in the manager, so a later attach can reuse it with its state.
        if (oldTab != null && oldTab.fragment != null) {
            ft.detach(oldTab.fragment);
        }
        if (newTab != null) {
            if (newTab.fragment == null) {
                Fragment fragment;
                if (fragments.containsKey(newTab.clazz.getName())){
                    fragment = fragments.get(newTab.clazz.getName());

                }else {
                    fragment = Fragment.instantiate(context, newTab.clazz.getName(), null);
                    fragments.put(newTab.clazz.getName(), fragment);
                }
                newTab.fragment = fragment;
                // The class name serves as the tag and matches the cache key.
                ft.add(containerId, newTab.fragment, newTab.clazz.getName());
            } else {
                ft.attach(newTab.fragment);
            }
        }
        // commit only schedules the transaction, so the listener may run before the fragments have
        // actually changed.
        ft.commit();
        notifyTabChanged(newTab, oldTab);
    }

    public interface OnTabChangeListener<T> {
        void onTabChanged(TabInfo<T> currentTab, TabInfo<T> prevTab);

    }

    public static class TabInfo<T> {
        public Class<?> clazz;
        public T data;
        /**
         * Package-private and set lazily by switchFragment on first selection; null until then.
         */
        Fragment fragment;

        public TabInfo(Class<?> clazz, T data) {
            this.clazz = clazz;
            this.data = data;
        }
    }
}
