// Stand-in for Samsung's enterprise device API, the firmware service "enterprise_policy" that no
// registry serves. Written from PolicyHelper's calls alone: one instance is one device, which keeps
// each policy's state. On a real device the firmware registers it; under Robolectric the host does.
package android.app.enterprise;

import android.app.enterprise.kioskmode.KioskMode;

public class EnterpriseDeviceManager {
	private final RestrictionPolicy restrictionPolicy = new RestrictionPolicy();
	private final RoamingPolicy roamingPolicy = new RoamingPolicy();
	// The device's kiosk mode, handed out by KioskMode.getInstance.
	public final KioskMode kioskMode = new KioskMode();

	public RestrictionPolicy getRestrictionPolicy() {
		return restrictionPolicy;
	}

	public RoamingPolicy getRoamingPolicy() {
		return roamingPolicy;
	}
}
