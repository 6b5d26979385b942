// Stand-in for Samsung's kiosk mode (see EnterpriseDeviceManager). A new device hides no bar,
// blocks no key and allows every mode; each setter changes that state and its query reads it back.
package android.app.enterprise.kioskmode;

import android.app.enterprise.EnterpriseDeviceManager;
import android.content.Context;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class KioskMode {
	private final Set<Integer> blockedKeys = new HashSet<Integer>();
	private boolean navigationBarHidden;
	private boolean statusBarHidden;
	private boolean taskManagerAllowed = true;
	private boolean airViewModeAllowed = true;
	private boolean multiWindowModeAllowed = true;
	private boolean airCommandModeAllowed = true;

	// The one kiosk mode of the device that ctx reaches as "enterprise_policy".
	public static KioskMode getInstance(Context ctx) {
		return ((EnterpriseDeviceManager) ctx.getSystemService("enterprise_policy")).kioskMode;
	}

	public void allowHardwareKeys(List<Integer> keys, boolean allow) {
		if (allow) {
			blockedKeys.removeAll(keys);
		} else {
			blockedKeys.addAll(keys);
		}
	}

	public boolean isHardwareKeyAllowed(int key) {
		return !blockedKeys.contains(key);
	}

	public boolean hideNavigationBar(boolean hide) {
		navigationBarHidden = hide;
		// This and the other kiosk setters here always return true, unlike Knox KioskMode, which
		// returns false when a change fails.
		return true;
	}

	public boolean isNavigationBarHidden() {
		return navigationBarHidden;
	}

	public boolean hideStatusBar(boolean hide) {
		statusBarHidden = hide;
		return true;
	}

	public boolean isStatusBarHidden() {
		return statusBarHidden;
	}

	public boolean allowTaskManager(boolean allow) {
		taskManagerAllowed = allow;
		return true;
	}

	public boolean isTaskManagerAllowed() {
		return taskManagerAllowed;
	}

	public boolean allowAirViewMode(boolean allow) {
		airViewModeAllowed = allow;
		return true;
	}

	public boolean isAirViewModeAllowed() {
		return airViewModeAllowed;
	}

	public boolean allowMultiWindowMode(boolean allow) {
		multiWindowModeAllowed = allow;
		return true;
	}

	public boolean isMultiWindowModeAllowed() {
		return multiWindowModeAllowed;
	}

	public boolean allowAirCommandMode(boolean allow) {
		airCommandModeAllowed = allow;
		return true;
	}

	public boolean isAirCommandModeAllowed() {
		return airCommandModeAllowed;
	}
}
