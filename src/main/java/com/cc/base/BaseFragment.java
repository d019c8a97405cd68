/*
 * Fragment base whose onCreateView inflates the subclass's layout without attaching it, binds the
 * ButterKnife fields to that view, then runs the findView and initWidget hooks in that order;
 * onDestroyView undoes the binding.
 */
package com.cc.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Inflates getLayoutResID(), binds it with ButterKnife, then calls findView and initWidget.
 */
public abstract class BaseFragment extends Fragment {
    private Unbinder unbinder;

    protected abstract int getLayoutResID();

    protected void findView(View root, Bundle savedInstanceState) {
    }

    protected void initWidget(Bundle savedInstanceState) {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(getLayoutResID(), container, false);
        // Binding comes before the hooks so findView and initWidget can already use the bound
        // fields.
        unbinder = ButterKnife.bind(this, root);
        findView(root, savedInstanceState);
        initWidget(savedInstanceState);
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check covers onDestroyView arriving when no binding was made, and clearing the
        // field lets the next onCreateView bind afresh.
        if (unbinder != null) unbinder.unbind();
        unbinder = null;
    }
}
