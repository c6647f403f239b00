package com.yandex.pay.inapps.feature.splitview;

public final class R {
  private R() {}

  public static final class drawable {
    public static final int ypay_bg_split_delimeter = 0x7f0802e1;

    public static final int ypay_bg_split_progress_step = 0x7f0802e2;

    public static final int ypay_ic_plus = 0x7f08033a;

    private drawable() {}
  }

  public static final class id {
    public static final int ypayAmount = 0x7f0a03e5;

    public static final int ypayAnnotation = 0x7f0a03e6;

    public static final int ypayAnnotationTags = 0x7f0a03e7;

    public static final int ypayBottomBarrier = 0x7f0a03fa;

    public static final int ypayControllersBarrier = 0x7f0a0445;

    public static final int ypayDelimiter = 0x7f0a0449;

    public static final int ypayExpandDescription = 0x7f0a0452;

    public static final int ypayItemBackground = 0x7f0a0476;

    public static final int ypayItemTitleText = 0x7f0a047e;

    public static final int ypayPaymentIncreasedHint = 0x7f0a0498;

    public static final int ypayProgressDate = 0x7f0a04a4;

    public static final int ypayProgressIndicator = 0x7f0a04a5;

    public static final int ypayProgressView = 0x7f0a04a6;

    public static final int ypaySplitInfo = 0x7f0a04c3;

    public static final int ypaySplitItemRadio = 0x7f0a04c4;

    public static final int ypaySplitLogo = 0x7f0a04c5;

    public static final int ypaySplitPlans = 0x7f0a04c6;

    public static final int ypaySplitPlansBackground = 0x7f0a04c7;

    public static final int ypaySplitSwitch = 0x7f0a04c8;

    public static final int ypaySplitTitle = 0x7f0a04c9;

    public static final int ypaySplitTitleSubtitle = 0x7f0a04ca;

    public static final int ypaySplitViewDiscountTitle = 0x7f0a04cb;

    private id() {}
  }

  public static final class layout {
    public static final int ypay_view_split = 0x7f0d0159;

    public static final int ypay_view_split_item = 0x7f0d015a;

    public static final int ypay_view_split_progress_item = 0x7f0d015b;

    public static final int ypay_view_split_result = 0x7f0d015c;

    private layout() {}
  }
}
