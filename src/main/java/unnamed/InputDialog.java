package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

public class InputDialog extends Dialog {

    public enum ListType {
        REGULAR,
        SINGLE,
        MULTI
    }

    public interface InputCallback {
        void onInput(InputDialog dialog, CharSequence input);
    }

    public static class Builder {
        public final Context context;
        public CharSequence title;
        public boolean allowEmptyInput;
        public boolean alwaysCallInputCallback;
        public InputCallback inputCallback;

        public Builder(Context context) {
            this.context = context;
        }

        public InputDialog show() {
            InputDialog dialog = new InputDialog(this);
            dialog.show();
            return dialog;
        }
    }

    public final Builder builder;

    public InputDialog(Builder builder) {
        super(builder.context);
        this.builder = builder;
    }

    public View getActionButton(DialogButton button) {
        return null;
    }

    public void updateInputIndicator(int length, boolean empty) {
    }
}
