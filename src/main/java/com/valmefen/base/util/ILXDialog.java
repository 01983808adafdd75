package com.valmefen.base.util;

/**
 * What a screen needs of the dialog it keeps: show, dismiss and whether it is showing.
 */
public interface ILXDialog {
    /**
     * BaseActivity keeps one in mLxDialog.
     */
    void show();

    void dismiss();

    boolean isShowing();
}
