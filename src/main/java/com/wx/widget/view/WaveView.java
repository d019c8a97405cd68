/*
 * A bare View subclass with only the inflation constructor, adding no drawing.
 */
package com.wx.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class WaveView extends View {
    public WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
