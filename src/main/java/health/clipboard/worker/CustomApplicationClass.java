package health.clipboard.worker;

import android.content.Context;
import android.os.Build;
import android.os.UserManager;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import io.branch.referral.Branch;

public class CustomApplicationClass extends MultiDexApplication {

	@Override
	public void onCreate() {
		super.onCreate();

		// Enable Branch SDK debugging
		Branch.enableLogging();

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			UserManager userManager= getApplicationContext().getSystemService(UserManager.class);
			if (userManager != null) {
				// Before the user unlocks the device, only device-protected storage can be read,
				// so Branch is not started until unlock.
				if (userManager.isUserUnlocked()) {
					// Only initialize Branch once the user has unlocked the device
					Branch.getAutoInstance(this);
				}
			}
		} else {
			// Initialize the Branch object
			Branch.getAutoInstance(this);
		}
	}

	@Override
	protected void attachBaseContext(Context base) {
		super.attachBaseContext(base);
		// Loads the secondary dex files before onCreate runs; classes in those files cannot be
		// used before this.
		MultiDex.install(this);
	}
}
