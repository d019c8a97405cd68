package app.holderbase;

import android.content.Context;
import android.view.View;

/**
 * A home card's views: binds them with initViews, then loads with initData.
 */
public abstract class BaseHolder {
    protected final Context context;
    protected final View itemView;

    public BaseHolder(View itemView) {
        this.itemView = itemView;
        this.context = itemView.getContext();
        initViews(itemView);
        initData();
    }

    protected abstract void initViews(View rootView);

    protected void initData() {
    }
}
