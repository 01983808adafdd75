/*
 * Shows one digit slot of a verification code entry: a number label, a blinking cursor and an
 * indicator, all found in the inflated item layout. setFocus switches the slot between focused and
 * idle by starting or cancelling a repeating alpha animation on the cursor and toggling the
 * indicator's selected state, while setText only replaces the digit.
 */
package com.valmefen.mine.widget;

import com.valmefen.xiang.R;
import app.resource.fallback.ViewIds;

import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class MobileVerifyItemView extends RelativeLayout {

    public TextView numberText;
    public View cursorView;
    public View indicatorView;
    public ObjectAnimator cursorAnimator;
    /**
     * Keyframe set shared by every animator this view creates; with the 1500 ms cycle set in
     * setFocus the cursor is opaque for 600 ms, fades over 75 ms and stays hidden for 825 ms.
     */
    public PropertyValuesHolder blinkValues;

    public MobileVerifyItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MobileVerifyItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        RelativeLayout.inflate(context, R.layout.item_view_mobile_verify,this);
        numberText = findViewById(ViewIds.tv_number);
        cursorView = findViewById(ViewIds.view_cursor);
        indicatorView = findViewById(ViewIds.view_indicator);
        // Cursor stays visible for the first 40% of each cycle, then fades out and stays hidden
        blinkValues = PropertyValuesHolder.ofKeyframe("alpha",
                Keyframe.ofFloat(0.0f, 1.0f),
                Keyframe.ofFloat(0.4f, 1.0f),
                Keyframe.ofFloat(0.45f, 0.0f),
                Keyframe.ofFloat(1.0f, 0.0f)
        );
    }

    public void setFocus(boolean focus){
        if (focus) {
            cursorView.setVisibility(VISIBLE);
            // Cancelling first keeps two animators from driving the same alpha when focus is set
            // to true twice in a row.
            if (null != cursorAnimator) {
                cursorAnimator.cancel();
            }
            cursorAnimator = ObjectAnimator.ofPropertyValuesHolder(cursorView, blinkValues);
            cursorAnimator.setDuration(1500);
            cursorAnimator.setRepeatCount(ValueAnimator.INFINITE);
            cursorAnimator.start();
        } else {
            cursorView.setVisibility(INVISIBLE);
            if (null != cursorAnimator) {
                cursorAnimator.cancel();
                cursorAnimator = null;
            }
        }

        // Applied in both branches, so the indicator's selected state always matches the last
        // focus value passed in.
        indicatorView.setSelected(focus);
    }

    public void setText(String text){
        numberText.setText(text);
    }
}
