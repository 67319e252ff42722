package com.valdadex.teacher.widget.slidetimepicker;

import java.util.Date;

/**
 * Receives the date picked in a TimePickerBuilder dialog.
 */
public interface TimePickerListener {
    void onDateSet(Date date);
}
