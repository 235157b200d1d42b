package com.mb.pay;

public final class R {
  private R() {
  }
}
