/*
 * Fills the tools card with a three-column grid backed by a BottomToolsAdapter. The adapter is
 * created in initViews and held only by the RecyclerView, so no data is passed in from outside.
 */
package app.holder;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fm.filemanager.R;
import com.fm.filemanager.module.main.adapter.BottomToolsAdapter;

import app.holderbase.BaseHolder;

public class ToolsHolder extends BaseHolder {

    private RecyclerView toolsList;

    public ToolsHolder(View itemView) {
        super(itemView);
    }

    @Override
    protected void initViews(View rootView) {
        toolsList = rootView.findViewById(R.id.list_tools);
        GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
        toolsList.setLayoutManager(layoutManager);

        BottomToolsAdapter adapter = new BottomToolsAdapter(context);
        toolsList.setAdapter(adapter);
    }
}
