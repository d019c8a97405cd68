/*
 * Full-width dialog pinned to the window's bottom, with a title and one text field; the setters
 * return the dialog so calls chain before show. Confirm passes the current text and the tapped
 * button to the listener and leaves the dialog open, while cancel dismisses it.
 */
package com.fm.filemanager.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.fm.filemanager.R;

/**
 * Bottom dialog with a title and one input line. Confirm hands the text to the listener, which
 * decides whether to dismiss; cancel closes it.
 */
public class BottomInputDialog extends Dialog {

    public interface OnEditConfirmClickListener {
        void onEditConfirmClick(String text, View confirm);
    }

    private final TextView titleText;
    private final EditText input;
    private OnEditConfirmClickListener listener;

    public BottomInputDialog(Context context) {
        super(context);
        setContentView(R.layout.fm_dialog_bottom_input);
        // Gravity and size go on the window after setContentView, so the dialog spans the screen
        // width and its height wraps the content.
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        titleText = findViewById(R.id.txt_dialog_title);
        input = findViewById(R.id.edit_dialog_input);
        findViewById(R.id.btn_dialog_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.btn_dialog_confirm).setOnClickListener(v -> {
            // With no listener set, confirm does nothing and the dialog stays open; a listener
            // that wants it closed must call dismiss itself.
            if (listener != null) listener.onEditConfirmClick(input.getText().toString(), v);
        });
    }

    public BottomInputDialog setTitle(String title) {
        titleText.setText(title);
        return this;
    }

    public BottomInputDialog setInputHint(String hint) {
        input.setHint(hint);
        return this;
    }

    public BottomInputDialog setTextContent(String text) {
        input.setText(text);
        return this;
    }

    public BottomInputDialog setOnEditConfirmClickListener(OnEditConfirmClickListener listener) {
        this.listener = listener;
        return this;
    }
}
