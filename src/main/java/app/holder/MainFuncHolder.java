/*
 * Shows the main function entries as a five-column grid. The adapter is created in initViews, so
 * setFuncs must only be called after initViews has run.
 */
package app.holder;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fm.filemanager.R;
import com.fm.filemanager.module.main.adapter.MainFuncAdapter;

import app.clean.model.FileType;
import app.holderbase.BaseHolder;

import java.util.List;

public class MainFuncHolder extends BaseHolder {

    private RecyclerView recyclerView;

    public MainFuncHolder(View itemView) {
        super(itemView);
    }

    @Override
    protected void initViews(View rootView) {
        recyclerView = rootView.findViewById(R.id.rv_main_functions);
        GridLayoutManager layoutManager = new GridLayoutManager(context, 5);
        recyclerView.setLayoutManager(layoutManager);

        adapter = new MainFuncAdapter(context);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Assigned in initViews and null until then, so setFuncs would throw if called earlier.
     */
    private MainFuncAdapter adapter;

    public void setFuncs(List<FileType> funcs) {
        adapter.setData(funcs);
    }
}
