/*
 * RecyclerView adapter listing every ToolModule constant in declaration order, one icon-and-name
 * cell each. A tap starts the module's target activity and then reports the module's type string
 * to HomeTracker.
 */
package com.fm.filemanager.module.main.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fm.filemanager.R;

import app.analytics.HomeTracker;
import app.clean.model.ToolModule;

/**
 * The tools grid: every ToolModule in order, each opening its screen.
 */
public class BottomToolsAdapter extends RecyclerView.Adapter<BottomToolsAdapter.ToolHolder> {

    private final Context context;
    /**
     * values() is read once at construction, so the item count and each position's tool stay fixed
     * for the adapter's life.
     */
    private final ToolModule[] tools = ToolModule.values();

    public BottomToolsAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public ToolHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false gives the cell the grid's layout
        // params while RecyclerView adds it itself.
        return new ToolHolder(LayoutInflater.from(context).inflate(R.layout.home_item_tool, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ToolHolder holder, int position) {
        ToolModule tool = tools[position];
        holder.imgIcon.setImageResource(tool.getIconId());
        holder.txtName.setText(tool.getToolsName());
        // The listener is replaced on every bind, so a recycled cell opens the tool now at its
        // position.
        holder.itemView.setOnClickListener(v -> {
            context.startActivity(new Intent(context, tool.getTargetClass()));
            HomeTracker.trackFunctionClick(tool.getTypeStr());
        });
    }

    @Override
    public int getItemCount() {
        return tools.length;
    }

    static class ToolHolder extends RecyclerView.ViewHolder {
        final ImageView imgIcon;
        final TextView txtName;

        ToolHolder(@NonNull View itemView) {
            super(itemView);
            imgIcon = itemView.findViewById(R.id.img_tool_icon);
            txtName = itemView.findViewById(R.id.txt_tool_name);
        }
    }
}
