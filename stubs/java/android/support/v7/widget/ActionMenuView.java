// Stand-in for the support library's ActionMenuView: the framework's ActionMenuView, taking the
// obfuscated listener type y.
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;

public class ActionMenuView extends android.widget.ActionMenuView {
    public ActionMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnMenuItemClickListener(y listener) {
        super.setOnMenuItemClickListener(listener::a);
    }
}
