// Stand-in for jaaksi pickerview's IPickerDialog (library not served here); written from this project's calls:
// the dialog that hosts a picker's view.
package org.jaaksi.pickerview.dialog;

import org.jaaksi.pickerview.picker.BasePicker;

public interface IPickerDialog {
    /** Called once when the picker is created; the dialog adds picker.view() to its layout. */
    void onCreate(BasePicker picker);

    void showDialog();
}
