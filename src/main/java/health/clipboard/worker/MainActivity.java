/*
 * Initializes the Radar SDK with this activity and a publishable key before Capacitor's bridge
 * activity startup runs.
 */
package health.clipboard.worker;

import android.os.Bundle;

import com.getcapacitor.BridgeActivity;

import io.radar.sdk.Radar;

public class MainActivity extends BridgeActivity {
  @Override
  public void onCreate(Bundle savedInstanceState) {

    Radar.initialize(this, "RADAR_PUBLISHABLE_KEY_PLACEHOLDER");
    super.onCreate(savedInstanceState);
  
  }
}
