// Stand-in for jaaksi pickerview's IGlobalDialogCreator (library not served here); written from this project's calls:
// makes the dialog of every picker created after BasePicker.sDefaultDialogCreator is set.
package org.jaaksi.pickerview.dialog;

import android.content.Context;

public interface IGlobalDialogCreator {
    IPickerDialog create(Context context);
}
