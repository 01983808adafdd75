/*
 * Supplies a normal drawable, a selected drawable and a text label for one item.
 */
package app.callback;

import androidx.annotation.DrawableRes;

public interface IconSource {

    @DrawableRes
    int getIconRes();

    @DrawableRes
    int getSelectedIconRes();

    String getLabel();

}
