/*
 * Builds a plain vertical dialog in code from a Builder's settings: a title, and, only when
 * inputCallback is set, an input field, a length indicator and an OK button. Builder.show
 * constructs the dialog and shows it at once, so every setting must be filled in before it is
 * called. The dialog keeps the Builder and reads its callback only when OK is tapped. The field's
 * InputTextWatcher is given this dialog, and the OK button starts disabled unless empty input is
 * allowed.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A dialog showing its title; given an inputCallback it adds an input field watched by
 * InputTextWatcher, a length indicator and a positive button that hands the text to the callback.
 */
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
    public EditText input;
    public TextView indicator;
    public Button positiveButton;

    public InputDialog(Builder builder) {
        super(builder.context);
        this.builder = builder;
        LinearLayout layout = new LinearLayout(builder.context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(32, 32, 32, 32);
        TextView title = new TextView(builder.context);
        title.setText(builder.title);
        layout.addView(title);
        if (builder.inputCallback != null) {
            input = new EditText(builder.context);
            indicator = new TextView(builder.context);
            positiveButton = new Button(builder.context);
            positiveButton.setText("OK");
            positiveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Hands over the field's live text object rather than a String, then
                    // dismisses, so the callback runs while the dialog is still showing.
                    InputDialog.this.builder.inputCallback.onInput(InputDialog.this, input.getText());
                    dismiss();
                }
            });
            layout.addView(input);
            layout.addView(indicator);
            layout.addView(positiveButton);
            input.addTextChangedListener(new InputTextWatcher(this));
            // The field starts empty, so OK starts enabled only when empty input is allowed, and
            // the indicator starts at 0, red when it is not.
            positiveButton.setEnabled(builder.allowEmptyInput);
            updateInputIndicator(0, !builder.allowEmptyInput);
        }
        setContentView(layout);
    }

    public View getActionButton(DialogButton button) {
        // Only a button whose mapped value is 3 returns positiveButton, and that is null for a
        // dialog built without a callback; every other button gets null.
        switch (EnumSwitchMaps.dialogButtonMap[button.ordinal()]) {
            case 3:
                return positiveButton;
            default:
                return null;
        }
    }

    /** Shows the text's length, in red when empty input is refused. */
    public void updateInputIndicator(int length, boolean empty) {
        indicator.setText(String.valueOf(length));
        indicator.setTextColor(empty ? Color.RED : Color.GRAY);
    }
}
