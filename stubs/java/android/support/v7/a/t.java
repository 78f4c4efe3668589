// Stand-in for the support library's alert dialog builder, under its obfuscated name: hands on
// to the framework's AlertDialog.Builder.
package android.support.v7.a;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class t {
    private final AlertDialog.Builder builder;

    public t(Context context) {
        builder = new AlertDialog.Builder(context);
    }

    public void a(int icon) {
        builder.setIcon(icon);
    }

    public void b(CharSequence message) {
        builder.setMessage(message);
    }

    public void a(CharSequence text, DialogInterface.OnClickListener listener) {
        builder.setPositiveButton(text, listener);
    }

    public void b(CharSequence text, DialogInterface.OnClickListener listener) {
        builder.setNegativeButton(text, listener);
    }

    /** Shows the dialog. */
    public void c() {
        builder.show();
    }
}
