package ru.peltazo.yandex.authwrapper;

public final class R {
  private R() {}

  public static final class dimen {
    public static final int activity_horizontal_margin = 0x7f070051;

    public static final int activity_vertical_margin = 0x7f070052;

    private dimen() {}
  }

  public static final class id {
    public static final int container = 0x7f0a00f2;

    public static final int loading = 0x7f0a01ac;

    public static final int login = 0x7f0a01ae;

    public static final int password = 0x7f0a02ec;

    public static final int username = 0x7f0a03b3;

    private id() {}
  }

  public static final class layout {
    public static final int activity_login = 0x7f0d001c;

    private layout() {}
  }

  public static final class string {
    public static final int action_sign_in = 0x7f140021;

    public static final int action_sign_in_short = 0x7f140022;

    public static final int invalid_password = 0x7f1400d0;

    public static final int invalid_username = 0x7f1400d1;

    public static final int login_failed = 0x7f1400d7;

    public static final int prompt_email = 0x7f140196;

    public static final int prompt_password = 0x7f140197;

    public static final int title_activity_login = 0x7f1401a9;

    public static final int welcome = 0x7f1401ab;

    private string() {}
  }

  public static final class style {
    public static final int Theme_YandexAuth = 0x7f1502c6;

    private style() {}
  }
}
