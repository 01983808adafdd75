package app.module.base.page.menu.holder;

import android.view.View;

import com.valmefen.base.widget.page.holder.AbstractHolder;

/**
 * Makes the cells of a PageMenuLayout: the cell layout and its holder.
 */
public interface PageHolderCreator {

    /**
     * itemView is the cell inflated from getLayoutId().
     */
    AbstractHolder createHolder(View itemView);

    int getLayoutId();
}
