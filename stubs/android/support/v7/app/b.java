// Stand-in for the support library's alert dialog (b) and its builder (b.a), known here only by
// their obfuscated names; both hand on to the framework's AlertDialog.
package android.support.v7.app;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class b extends AlertDialog {

    protected b(Context context) {
        super(context);
    }

    public static class a {
        private final Context context;
        private CharSequence title;
        private CharSequence message;
        private CharSequence positiveText;
        private DialogInterface.OnClickListener positiveListener;

        public a(Context context) {
            this.context = context;
        }

        /** Sets the title. */
        public a a(CharSequence title) {
            this.title = title;
            return this;
        }

        /** Sets the message. */
        public a b(CharSequence message) {
            this.message = message;
            return this;
        }

        /** Sets the positive button. */
        public a a(CharSequence text, DialogInterface.OnClickListener listener) {
            positiveText = text;
            positiveListener = listener;
            return this;
        }

        /** Creates the dialog. */
        public b b() {
            b dialog = new b(context);
            dialog.setTitle(title);
            dialog.setMessage(message);
            dialog.setButton(BUTTON_POSITIVE, positiveText, positiveListener);
            return dialog;
        }

        /** Creates the dialog and shows it. */
        public b c() {
            b dialog = b();
            dialog.show();
            return dialog;
        }
    }
}
