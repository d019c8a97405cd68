/*
 * A bare View subclass that only forwards the two-argument constructor layout inflation calls.
 */
package com.wx.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class ColorChangeBackground extends View {
    public ColorChangeBackground(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
