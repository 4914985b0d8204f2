// Stand-in for the horizontal date picker library (com.github.jhonnyx2012.horizontalpicker, not
// served by Maven Central): told of the day picked.
package com.github.jhonnyx2012.horizontalpicker;

import org.joda.time.DateTime;

public interface DatePickerListener {
    void onDateSelected(DateTime dateSelected);
}
