// Stand-in for jaaksi pickerview's OptionDataSet (library not served here); written from this project's calls:
// one option of an OptionPicker column, with the options of the next column under it.
package org.jaaksi.pickerview.dataset;

import java.util.List;

public interface OptionDataSet {
    CharSequence getCharSequence();

    String getValue();

    List<? extends OptionDataSet> getSubs();
}
