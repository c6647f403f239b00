package com.yandex.pay.inapps.feature.nfc.impl;

public final class R {
  private R() {}

  public static final class id {
    public static final int nfc_scanner_graph = 0x7f0a02bc;

    public static final int ypay_back_button = 0x7f0a04e9;

    public static final int ypay_disabled_layout = 0x7f0a052b;

    public static final int ypay_enable_button = 0x7f0a052e;

    public static final int ypay_enabled_layout = 0x7f0a052f;

    public static final int ypay_enter_manually = 0x7f0a0530;

    public static final int ypay_nfc_scanner_graph = 0x7f0a0545;

    public static final int ypay_nfcscannerfragment = 0x7f0a0546;

    public static final int ypay_progress_image = 0x7f0a055a;

    public static final int ypay_progress_subtitle = 0x7f0a055b;

    public static final int ypay_progress_title = 0x7f0a055c;

    public static final int ypay_scan_image = 0x7f0a0562;

    private id() {}
  }

  public static final class layout {
    public static final int ypay_fragment_nfc_scan = 0x7f0d00fd;

    public static final int ypay_fragment_nfc_scan_disabled = 0x7f0d00fe;

    public static final int ypay_fragment_nfc_scan_enable = 0x7f0d00ff;

    private layout() {}
  }

  public static final class navigation {
    public static final int ypay_nfc_scanner_graph = 0x7f110007;

    private navigation() {}
  }
}
