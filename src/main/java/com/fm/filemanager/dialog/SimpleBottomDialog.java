/*
 * Full-width bottom dialog with a title, a message and two buttons. Each button calls its listener
 * when one is set and otherwise dismisses, so a set listener decides for itself whether the dialog
 * closes. The text and resource-id setters fill the same title and message views, and
 * setSingleButton hides cancel.
 */
package com.fm.filemanager.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fm.filemanager.R;

/**
 * Bottom dialog with a title, a message and cancel/confirm buttons. A button without a listener
 * closes the dialog.
 */
public class SimpleBottomDialog extends Dialog {

    private final TextView titleText;
    private final TextView messageText;
    private final View cancelButton;
    private View.OnClickListener confirmListener;
    private View.OnClickListener cancelListener;

    public SimpleBottomDialog(Context context) {
        super(context);
        setContentView(R.layout.fm_dialog_simple_bottom);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        titleText = findViewById(R.id.txt_dialog_title);
        messageText = findViewById(R.id.txt_dialog_message);
        cancelButton = findViewById(R.id.btn_dialog_cancel);
        // The listener field is read at click time, so a listener set after construction, even
        // while the dialog shows, takes effect on the next tap.
        cancelButton.setOnClickListener(v -> {
            if (cancelListener != null) cancelListener.onClick(v);
            else dismiss();
        });
        findViewById(R.id.btn_dialog_confirm).setOnClickListener(v -> {
            if (confirmListener != null) confirmListener.onClick(v);
            else dismiss();
        });
    }

    /**
     * Overrides Dialog.setTitle(int) to fill the layout's own title view instead of the window
     * title.
     */
    @Override
    public void setTitle(int titleId) {
        titleText.setText(titleId);
    }

    public void setTitle(String title) {
        titleText.setText(title);
    }

    public void setMessage(int messageId) {
        messageText.setText(messageId);
    }

    public void setMessage(String message) {
        messageText.setText(message);
    }

    /**
     * The body text, shown where the message is; may change while the dialog shows.
     */
    public void setContent(String content) {
        // Writes the same view as setMessage, so whichever of these setters runs last wins.
        messageText.setText(content);
    }

    /**
     * With a single button only confirm shows.
     */
    public void setSingleButton(boolean single) {
        // GONE rather than INVISIBLE, so the hidden cancel button also gives up its space in the
        // row.
        cancelButton.setVisibility(single ? View.GONE : View.VISIBLE);
    }

    public void setOnConfirmClickListener(View.OnClickListener listener) {
        confirmListener = listener;
    }

    public void setOnCancelClickListener(View.OnClickListener listener) {
        cancelListener = listener;
    }
}
