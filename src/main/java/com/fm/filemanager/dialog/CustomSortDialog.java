/*
 * Full-width bottom dialog with one radio group for the sort key and one for the direction; on
 * confirm it maps the checked buttons to FileSortHelper constants, reports them to the listener
 * and dismisses. setFunc puts the category's name in the title.
 */
package com.fm.filemanager.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.fm.filemanager.R;

import app.clean.model.FileType;
import app.filepick.FileSortHelper;

/**
 * Bottom dialog choosing a sort type (name, size, time) and order; confirm reports both and
 * closes it.
 */
public class CustomSortDialog extends Dialog {

    public interface OnSortConfirmListener {
        void onSortConfirm(View dialog, String sortType, String order);
    }

    private OnSortConfirmListener listener;

    public CustomSortDialog(Context context) {
        super(context);
        setContentView(R.layout.fm_dialog_custom_sort);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        RadioGroup typeGroup = findViewById(R.id.rg_sort_type);
        RadioGroup orderGroup = findViewById(R.id.rg_sort_order);
        findViewById(R.id.btn_dialog_confirm).setOnClickListener(v -> {
            int type = typeGroup.getCheckedRadioButtonId();
            // Any checked id other than size or time, including -1 when nothing is checked, falls
            // to TYPE_NAME; for example checking rb_sort_time gives TYPE_TIME.
            String sortType = type == R.id.rb_sort_size ? FileSortHelper.TYPE_SIZE
                    : type == R.id.rb_sort_time ? FileSortHelper.TYPE_TIME : FileSortHelper.TYPE_NAME;
            // Likewise only rb_sort_desc gives ORDER_DESC, and no choice at all gives ORDER_ASC.
            String order = orderGroup.getCheckedRadioButtonId() == R.id.rb_sort_desc ? FileSortHelper.ORDER_DESC : FileSortHelper.ORDER_ASC;
            if (listener != null) listener.onSortConfirm(v, sortType, order);
            // Dismiss follows the callback, so the listener runs while the dialog is still
            // showing.
            dismiss();
        });
    }

    /**
     * The category being sorted, named in the title.
     */
    public void setFunc(FileType func) {
        if (func != null) {
            ((TextView) findViewById(R.id.txt_dialog_title)).setText(func.getFuncName() + "排序");
        }
    }

    public void setOnSortConfirmListener(OnSortConfirmListener listener) {
        this.listener = listener;
    }
}
