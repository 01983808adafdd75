/*
 * Builds a four-slot verification code input by pairing one EditText with four
 * MobileVerifyItemView slots. Each text change runs updateDigits, which copies one character into
 * each slot and moves the blinking cursor to the next empty slot, then passes the full text to the
 * registered TextChangeListener. Attaching to a window refreshes the slots and asks for the soft
 * keyboard, tapping a slot asks again, and detaching stops every cursor animation.
 */
package com.valmefen.mine.widget;

import com.valmefen.xiang.R;
import app.resource.fallback.ViewIds;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

public class MobileVerifyView extends RelativeLayout implements View.OnClickListener {

    public EditText inputEdit;
    public List<MobileVerifyItemView> itemViews = new ArrayList<>();
    public TextChangeListener textListener;

    public MobileVerifyView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MobileVerifyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        RelativeLayout.inflate(context, R.layout.view_mobile_verify, this);

        inputEdit = findViewById(ViewIds.et_input);

        // Order matters: index i in this list shows character i of the input, and updateDigits
        // relies on exactly four entries.
        itemViews.add(findViewById(ViewIds.item_view1));
        itemViews.add(findViewById(ViewIds.item_view2));
        itemViews.add(findViewById(ViewIds.item_view3));
        itemViews.add(findViewById(ViewIds.item_view4));

        inputEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateDigits();
                if (null != textListener) {
                    textListener.onTextChanged(inputEdit.getText().toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        for (MobileVerifyItemView item : itemViews) {
            item.setOnClickListener(this);
        }
    }

    public final void updateDigits() {
        String passwordString = inputEdit.getText().toString();
        int len = inputEdit.length();
        // For input "12", len is 2: slots 0 and 1 get "1" and "2", slots 2 and 3 are cleared, and
        // slot 2 gets the cursor; characters past the fourth are never shown.
        for (int i = 0; i < itemViews.size(); i++) {
            if (i < len){
                itemViews.get(i).setText(passwordString.substring(i, i + 1));
            } else {
                itemViews.get(i).setText("");
            }
            // Every slot is unfocused first so that at most one cursor blinks after the call.
            itemViews.get(i).setFocus(false);
        }

        // Focus the next empty slot, or the last one once all are filled
        if (len < 4){
            itemViews.get(len).setFocus(true);
        } else {
            itemViews.get(3).setFocus(true);
        }
    }

    public final void showKeyboard() {
        final InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The showSoftInput call runs 300 ms later on this view's message queue, using the manager
        // fetched now.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                imm.showSoftInput(inputEdit, 0);
            }
        }, 300);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        updateDigits();
        showKeyboard();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancels each slot's repeating animator so nothing keeps animating after the view leaves
        // the window.
        for (MobileVerifyItemView item : itemViews) {
            item.setFocus(false);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == ViewIds.item_view1 || v.getId() == ViewIds.item_view2 ||  v.getId() == ViewIds.item_view3 ||  v.getId() == ViewIds.item_view4) {
            showKeyboard();
        }
    }

    public void setTextWatcher(TextChangeListener watcher) {
        textListener = watcher;
    }

    public interface TextChangeListener {
        void onTextChanged(String text);
    }
}
