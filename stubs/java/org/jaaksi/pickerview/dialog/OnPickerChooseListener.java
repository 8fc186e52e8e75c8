// Stand-in for jaaksi pickerview's OnPickerChooseListener (library not served here); written from this project's
// calls: the project's PickerDialog asks it on its confirm and cancel buttons.
package org.jaaksi.pickerview.dialog;

public interface OnPickerChooseListener {
    /** false keeps the dialog open and the choice unconfirmed. */
    boolean onConfirm();

    void onCancel();
}
