// Stand-in for Samsung's roaming policy (see EnterpriseDeviceManager); a new device enables roaming data.
package android.app.enterprise;

public class RoamingPolicy {
	private boolean roamingData = true;

	public void setRoamingData(boolean enable) {
		roamingData = enable;
	}

	public boolean isRoamingDataEnabled() {
		return roamingData;
	}
}
