// Stand-in for Samsung's location policy (see EnterpriseDeviceManager); PolicyHelper only fetches it.
package android.app.enterprise;

public class LocationPolicy {
}
