/*
 * Watches an input dialog's text; on each change it may gate the positive button on non-empty
 * text, updates the length indicator and, if configured, passes the text to the input callback.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

public class InputTextWatcher implements TextWatcher {
  public final InputDialog dialog;

  public InputTextWatcher(InputDialog dialog) {
    this.dialog = dialog;
  }

  @Override public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
  }

  @Override public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    int length = charSequence.toString().length();

    boolean emptyText = false;
    // When empty input is allowed, emptyText stays false, so the indicator never flags empty text.
    if (!dialog.builder.allowEmptyInput) {
      emptyText = length == 0;
      dialog.getActionButton(DialogButton.POSITIVE).setEnabled(!emptyText);
    }

    dialog.updateInputIndicator(length, emptyText);
    if (dialog.builder.alwaysCallInputCallback) {
      dialog.builder.inputCallback.onInput(dialog, charSequence);
    }
  }

  @Override public void afterTextChanged(Editable editable) {
  }
}
