/*
 * The three button slots of a dialog: positive, neutral and negative.
 */
package unnamed;

public enum DialogButton {
    POSITIVE,
    NEUTRAL,
    NEGATIVE
}
