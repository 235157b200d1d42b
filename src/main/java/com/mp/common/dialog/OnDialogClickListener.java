/*
 * Two-callback contract that dialogs invoke when the user confirms or cancels.
 */
package com.mp.common.dialog;

public interface OnDialogClickListener {
  void onConfirm();

  void onCancel();
}
