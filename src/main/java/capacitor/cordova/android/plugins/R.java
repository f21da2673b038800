package capacitor.cordova.android.plugins;

public final class R {
  private R() {}

  public static final class drawable {
    private drawable() {}

    public static int ic_action_next_item = 2131165378;
    public static int ic_action_previous_item = 2131165379;
    public static int ic_action_remove = 2131165380;
    public static int power = 2131165472;
  }

  public static final class xml {
    private xml() {}

    public static int emailcomposer_provider_paths = 2131951617;
  }
}
