package com.talvitia.sports.baselib.utils;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * TextWatcher with empty callbacks, so a listener overrides only the ones it needs.
 */
public class SimpleTextWatcher implements TextWatcher {

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
  }

  @Override
  public void afterTextChanged(Editable s) {
  }
}
