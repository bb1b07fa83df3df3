package com.microsoft.clarity.utils;

/**
 * The two buttons of a message dialog ({@link DialogUtils#showAlertDialog}).
 */
public interface BottomSheetDialogListener {

    void okButtonClick();

    void cancelButtonClick();
}
