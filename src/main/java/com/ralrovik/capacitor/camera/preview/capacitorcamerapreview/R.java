package com.ralrovik.capacitor.camera.preview.capacitorcamerapreview;

public final class R {
  private R() {}

  public static final class id {
    private id() {}

    public static int camera_container = 2131230842;
    public static int camera_loader = 2131230843;
    public static int camera_loader_spinner = 2131230844;
    public static int frame_camera_cont = 2131231060;
    public static int frame_container = 2131231061;
    public static int frame_view = 2131231062;
    public static int picture_view = 2131231228;
    public static int video_view = 2131231387;
    public static int webview = 2131231396;
  }

  public static final class layout {
    private layout() {}

    public static int bridge_layout_main = 2131427357;
    public static int camera_activity = 2131427360;
  }

  public static final class string {
    private string() {}

    public static int my_string = 2131755210;
  }

  public static final class style {
    private style() {}

    public static int CameraPreviewTheme = 2131821018;
  }
}
