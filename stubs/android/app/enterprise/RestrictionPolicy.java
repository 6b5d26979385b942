// Stand-in for Samsung's restriction policy (see EnterpriseDeviceManager). A new device allows and
// enables every feature; each setter turns its feature on or off, and the matching query reads it
// back. The boolean of the queries that take one asks for a message on a real device only.
package android.app.enterprise;

import java.util.HashSet;
import java.util.Set;

public class RestrictionPolicy {
	private final Set<String> disallowed = new HashSet<String>();

	private boolean set(String feature, boolean allow) {
		if (allow) {
			disallowed.remove(feature);
		} else {
			disallowed.add(feature);
		}
		// Always reports success, unlike Samsung's Knox RestrictionPolicy, whose setters return
		// false when the change is refused or fails.
		return true;
	}

	private boolean get(String feature) {
		return !disallowed.contains(feature);
	}

	public boolean allowAirplaneMode(boolean allow) {
		return set("AirplaneMode", allow);
	}

	public boolean isAirplaneModeAllowed() {
		return get("AirplaneMode");
	}

	public boolean allowSBeam(boolean allow) {
		return set("SBeam", allow);
	}

	public boolean isSBeamAllowed() {
		return get("SBeam");
	}

	public boolean allowAudioRecord(boolean allow) {
		return set("AudioRecord", allow);
	}

	public boolean isAudioRecordAllowed() {
		return get("AudioRecord");
	}

	public boolean allowBluetooth(boolean allow) {
		return set("Bluetooth", allow);
	}

	public boolean isBluetoothEnabled(boolean showMsg) {
		return get("Bluetooth");
	}

	public boolean setClipboardEnabled(boolean allow) {
		return set("Clipboard", allow);
	}

	public boolean isClipboardAllowed(boolean showMsg) {
		return get("Clipboard");
	}

	public boolean allowDeveloperMode(boolean allow) {
		return set("DeveloperMode", allow);
	}

	public boolean isDeveloperModeAllowed() {
		return get("DeveloperMode");
	}

	public boolean allowFactoryReset(boolean allow) {
		return set("FactoryReset", allow);
	}

	public boolean isFactoryResetAllowed() {
		return get("FactoryReset");
	}

	public boolean allowGoogleAccountsAutoSync(boolean allow) {
		return set("GoogleAccountsAutoSync", allow);
	}

	public boolean isGoogleAccountsAutoSyncAllowed() {
		return get("GoogleAccountsAutoSync");
	}

	public boolean allowGoogleCrashReport(boolean allow) {
		return set("GoogleCrashReport", allow);
	}

	public boolean isGoogleCrashReportAllowed() {
		return get("GoogleCrashReport");
	}

	public boolean allowOTAUpgrade(boolean allow) {
		return set("OTAUpgrade", allow);
	}

	public boolean allowPowerOff(boolean allow) {
		return set("PowerOff", allow);
	}

	public boolean isPowerOffAllowed() {
		return get("PowerOff");
	}

	public boolean allowSDCardMove(boolean allow) {
		return set("SDCardMove", allow);
	}

	public boolean isSDCardMoveAllowed(boolean showMsg) {
		return get("SDCardMove");
	}

	public boolean allowSDCardWrite(boolean allow) {
		return set("SDCardWrite", allow);
	}

	public boolean isSDCardWriteAllowed() {
		return get("SDCardWrite");
	}

	public boolean allowSVoice(boolean allow) {
		return set("SVoice", allow);
	}

	public boolean isSVoiceAllowed() {
		return get("SVoice");
	}

	public boolean allowSafeMode(boolean allow) {
		return set("SafeMode", allow);
	}

	public boolean isSafeModeAllowed() {
		return get("SafeMode");
	}

	public boolean allowSettingsChanges(boolean allow) {
		return set("SettingsChanges", allow);
	}

	public boolean isSettingsChangesAllowed(boolean showMsg) {
		return get("SettingsChanges");
	}

	public boolean allowSmartClipMode(boolean allow) {
		return set("SmartClipMode", allow);
	}

	public boolean isSmartClipModeAllowed() {
		return get("SmartClipMode");
	}

	public boolean allowStopSystemApp(boolean allow) {
		return set("StopSystemApp", allow);
	}

	public boolean isStopSystemAppAllowed() {
		return get("StopSystemApp");
	}

	public boolean allowUsbHostStorage(boolean allow) {
		return set("UsbHostStorage", allow);
	}

	public boolean isUsbHostStorageAllowed() {
		return get("UsbHostStorage");
	}

	public boolean allowVideoRecord(boolean allow) {
		return set("VideoRecord", allow);
	}

	public boolean isVideoRecordAllowed() {
		return get("VideoRecord");
	}

	public boolean allowVpn(boolean allow) {
		return set("Vpn", allow);
	}

	public boolean isVpnAllowed() {
		return get("Vpn");
	}

	public boolean allowWallpaperChange(boolean allow) {
		return set("WallpaperChange", allow);
	}

	public boolean isWallpaperChangeAllowed() {
		return get("WallpaperChange");
	}

	public boolean allowWiFi(boolean allow) {
		return set("WiFi", allow);
	}

	public boolean isWiFiEnabled(boolean showMsg) {
		return get("WiFi");
	}

	public boolean allowWifiDirect(boolean allow) {
		return set("WifiDirect", allow);
	}

	public boolean isWifiDirectAllowed() {
		return get("WifiDirect");
	}

	public boolean setBackup(boolean allow) {
		return set("Backup", allow);
	}

	public boolean isBackupAllowed(boolean showMsg) {
		return get("Backup");
	}

	public boolean setCameraState(boolean allow) {
		return set("Camera", allow);
	}

	public boolean isCameraEnabled(boolean showMsg) {
		return get("Camera");
	}

	public boolean setHeadphoneState(boolean allow) {
		return set("Headphone", allow);
	}

	public boolean isHeadphoneEnabled(boolean showMsg) {
		return get("Headphone");
	}

	public boolean setMicrophoneState(boolean allow) {
		return set("Microphone", allow);
	}

	public boolean isMicrophoneEnabled(boolean showMsg) {
		return get("Microphone");
	}

	public boolean setEnableNFC(boolean allow) {
		return set("NFC", allow);
	}

	public boolean isNFCEnabled() {
		return get("NFC");
	}

	public boolean setAllowNonMarketApps(boolean allow) {
		return set("NonMarketApps", allow);
	}

	public boolean isNonMarketAppAllowed() {
		return get("NonMarketApps");
	}

	public boolean setUsbTethering(boolean allow) {
		return set("UsbTethering", allow);
	}

	public boolean isUsbTetheringEnabled() {
		return get("UsbTethering");
	}

	public boolean setUsbDebuggingEnabled(boolean allow) {
		return set("UsbDebugging", allow);
	}

	public boolean isUsbDebuggingEnabled() {
		return get("UsbDebugging");
	}

	public boolean setUsbMediaPlayerAvailability(boolean allow) {
		return set("UsbMediaPlayer", allow);
	}

	public boolean isUsbMediaPlayerAvailable(boolean showMsg) {
		return get("UsbMediaPlayer");
	}

	public boolean setScreenCapture(boolean allow) {
		return set("ScreenCapture", allow);
	}

	public boolean isScreenCaptureEnabled(boolean showMsg) {
		return get("ScreenCapture");
	}

	public boolean setCellularData(boolean allow) {
		return set("CellularData", allow);
	}

	public boolean isCellularDataAllowed() {
		return get("CellularData");
	}
}
