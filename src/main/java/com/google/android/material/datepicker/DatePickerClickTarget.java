package com.google.android.material.datepicker;

/**
 * A click target of the date picker whose owner supplies what a click does.
 */
public abstract class DatePickerClickTarget {
    public abstract void handleClick();
}
