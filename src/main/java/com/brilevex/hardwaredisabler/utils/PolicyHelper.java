/*
 * Builds the lists of device-policy entries that the app shows as checkboxes, and turns a checkbox
 * id and state into enterprise policy calls in both directions. Each of the three build methods
 * creates PolicyItem objects holding a localized title, an integer id and a help text, then sorts
 * them by title. The id is the only link to applyPolicy and loadPolicyState, which both switch on
 * it. A checked box means the feature is blocked or hidden, so applyPolicy negates the value for
 * every allow- or enable-style call and loadPolicyState negates what the matching query returns.
 * The navigation and status bar ids are the exception: their value is passed and read unchanged.
 * No state is kept between calls, since each method fetches the policy objects from the Context
 * again.
 */
package com.brilevex.hardwaredisabler.utils;

import android.app.enterprise.EnterpriseDeviceManager;
import android.app.enterprise.RestrictionPolicy;
import android.app.enterprise.RoamingPolicy;
import android.app.enterprise.kioskmode.KioskMode;
import android.content.Context;
import android.view.KeyEvent;
import android.widget.CheckBox;

import com.brilevex.hardwaredisabler.R;
import com.brilevex.hardwaredisabler.model.ApiVersion;
import com.brilevex.hardwaredisabler.model.PolicyItem;
import com.brilevex.hardwaredisabler.model.PolicyType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

// Policy ids: 1xxx kiosk mode UI, 2xxx hardware keys, 3xxx restrictions.
public class PolicyHelper {
	/**
	 * Returns a new list of the six kiosk-mode UI entries, ids 1001 to 1006, sorted by title. The
	 * titles are read from the Context's string resources on every call, so the final order
	 * follows the resolved text of the current configuration rather than the order of the add
	 * calls below.
	 */
	public static ArrayList<PolicyItem> buildSystemUiItems(Context ctx){
		ArrayList<PolicyItem> systemUiItems = new ArrayList<PolicyItem>();
		// The id passed here is the value applyPolicy and loadPolicyState switch on, so it must
		// match a case in both methods for the checkbox to do anything. The help text is a string
		// literal rather than a resource, so it reads the same in every locale while the title
		// does not.
		systemUiItems.add(new PolicyItem(ctx.getString(R.string.api_hide_nav_bar), PolicyType.SETTER, false, ApiVersion.VER_3_0, null, 1001, " - The navigation bar is a re-tuned version of the system bar designed for handsets.\n - The navigation bar provides navigation controls for devices that do not have hardware counterparts for navigating the system but leaves out the system bar's notification UI and setting controls.\n - As such, a device that provides the navigation bar also has the status bar on the top."));
		systemUiItems.add(new PolicyItem(ctx.getString(R.string.api_hide_status_bar), PolicyType.SETTER, false, ApiVersion.VER_3_0, null, 1002, "- The status bar resides at the top of the handset devices to deliver information such as carrier signal, time, notifications, and so forth."));
		systemUiItems.add(new PolicyItem(ctx.getString(R.string.api_allow_task_manager), PolicyType.SETTER, false, ApiVersion.VER_3_0, null, 1003, " - This function help you allow or deny task manager application and recent applications window.\n - It will block the user from using the task manager and accessing recent applications"));
		// This entry is the only one in this list tagged with ApiVersion.VER_5_2; the others use
		// VER_3_0.
		systemUiItems.add(new PolicyItem(ctx.getString(R.string.api_allow_air_command_mode), PolicyType.SETTER, false, ApiVersion.VER_5_2, null, 1004, " - This function help you allow or deny Air Command on device.\n - It set this policy to block Air Command feature on device.\n - If it set to false, user will not be able use the stylus air command"));
		systemUiItems.add(new PolicyItem(ctx.getString(R.string.api_allow_air_view_mode), PolicyType.SETTER, false, ApiVersion.VER_3_0, null, 1005, " - This function help you set this policy to block Air View feature on device.\n - If it set to false, user will not be able use the stylus pen air view mode"));
		systemUiItems.add(new PolicyItem(ctx.getString(R.string.api_allow_multi_mode), PolicyType.SETTER, false, ApiVersion.VER_3_0, null, 1006, " - This function allow or deny multi window mode on device.\n - It set this policy to block using multi window feature on device.\n - If it set to false, user will not be able to launch flash bar that supports to launch apps with multi window by long pressing back key administrator allows it again"));					
		
		// String.compareTo orders by UTF-16 code units and is case-sensitive, so a title starting
		// with "Z" sorts before one starting with "a". Collections.sort is stable, so two entries
		// with equal titles keep the order in which they were added.
		Collections.sort(systemUiItems, new Comparator<PolicyItem>() {
	        @Override
	        public int compare(PolicyItem lhs, PolicyItem rhs) {
	            return lhs.title.compareTo(rhs.title);
	        }
	    });
		
		// A fresh ArrayList is built on each call, so a caller that changes the returned list does
		// not affect later calls.
		return systemUiItems;
	}
	
	/**
	 * Returns the five hardware-key entries, ids 2001 to 2005, in title order. Each id stands for
	 * one key code in applyPolicy and loadPolicyState, except 2003, which stands for two.
	 */
	public static ArrayList<PolicyItem> buildHardwareKeyItems(Context ctx){
		ArrayList<PolicyItem> hardwareKeysItems = new ArrayList<PolicyItem>();
		hardwareKeysItems.add(new PolicyItem(ctx.getString(R.string.api_disable_home_button), PolicyType.SETTER, false, ApiVersion.VER_3_0, null, 2001, " - Disable Home Key"));
		hardwareKeysItems.add(new PolicyItem(ctx.getString(R.string.api_disable_back_button), PolicyType.SETTER, false, ApiVersion.VER_3_0, null, 2002, " - Disable Back Key"));
		// The recent-apps entry covers both the app-switch and the menu key codes; applyPolicy
		// sets both with one call and loadPolicyState reads both back.
		hardwareKeysItems.add(new PolicyItem(ctx.getString(R.string.api_disable_recent_app_button), PolicyType.SETTER, false, ApiVersion.VER_3_0, null, 2003, " - Disable Recent Key"));
		hardwareKeysItems.add(new PolicyItem(ctx.getString(R.string.api_disable_volume_up_button), PolicyType.SETTER, false, ApiVersion.VER_3_0, null, 2004, " - Disable Volume Up Key"));
		hardwareKeysItems.add(new PolicyItem(ctx.getString(R.string.api_disable_volume_down_button), PolicyType.SETTER, false, ApiVersion.VER_3_0, null, 2005, " - Disable Volume Down Key"));
	
		// Same case-sensitive title ordering as the UI list; after sorting, the id, not the
		// position in the list, identifies the policy.
		Collections.sort(hardwareKeysItems, new Comparator<PolicyItem>() {
	        @Override
	        public int compare(PolicyItem lhs, PolicyItem rhs) {
	            return lhs.title.compareTo(rhs.title);
	        }
	    });
		
		return hardwareKeysItems;
	}
	
	/**
	 * Returns the restriction entries, ids in the 3000 range, sorted by title like the other two
	 * lists, as a new list on each call.
	 */
	public static ArrayList<PolicyItem> buildRestrictionItems(Context ctx){
		ArrayList<PolicyItem> restrictionsItems = new ArrayList<PolicyItem>();
		restrictionsItems.add(new PolicyItem(ctx.getString(R.string.api_disallow_airplane_mode), PolicyType.SETTER, false, ApiVersion.VER_3_0, null, 3000, " - This function help you disallow Airplane Mode.\n - If administrator disallows Airplane Mode when it is already on, Airplane Mode will be turned off."));
		// This entry is tagged VER_4_0. Unlike the other restrictions, applyPolicy and
		// loadPolicyState handle it through the roaming policy object rather than the restriction
		// policy.
		restrictionsItems.add(new PolicyItem(ctx.getString(R.string.api_disable_data_roaming_mode), PolicyType.SETTER, false, ApiVersion.VER_4_0, null, 3001, " - Disabling prevents applications from connecting to the Internet while the device is in roaming mode.\n - This setting is applied only when the device is in roaming mode.\n - If set to false (disable), the user cannot change this setting because the corresponding UI is disabled.\n - If set to true, the corresponding UI setting is enabled, and the user can change settings."));
		restrictionsItems.add(new PolicyItem(ctx.getString(R.string.api_disable_android_beam_mode), PolicyType.SETTER, false, ApiVersion.VER_4_0, null, 3002, " - When Android Beam is disabled, the user is not able to send information (contacts, e-mails, Web addresses, etc.) using Android Beam.\n - S Beam is also disabled when Android Beam is disabled"));
		restrictionsItems.add(new PolicyItem(ctx.getString(R.string.api_disallow_audio_record), PolicyType.SETTER, false, ApiVersion.VER_3_0, null, 3003, " - The device microphone is still available after disabling audio recording so that the user can make calls and use audio streaming.\n - This API relies on declared use of the audio, allowing only calls, voice recognition, and voice over IP (VoIP).\n - If the application declares a use type and does something else, then this API is not able to block it.\n - When audio recording is disabled, any ongoing audio recording is interrupted.\n - Video recording is still allowed if no audio recording is attempted"));
		restrictionsItems.add(new PolicyItem(ctx.getString(R.string.api_disallow_bluetooth), PolicyType.SETTER, false, ApiVersion.VER_3_0, null, 3004, " - This function help you disable Bluetooth access without user interaction.\n - User or third-party applications cannot enable Bluetooth access once it is disabled.\n - Bluetooth is turned off and disabled if it is turned on when this API is called.\n - When set to true, Bluetooth UI access is enabled but not Bluetooth functionality."));
		restrictionsItems.add(new PolicyItem(ctx.getString(R.string.api_disallow_clipboard), PolicyType.SETTER, false, ApiVersion.VER_3_0, null, 3005, " - This function help you check whether cut, copy, and paste operations that access the clipboard are allowed.\n - The default value is true (enabled).For a device managed by multiple administrators, access to the clipboard is disabled if at least one administrator has disabled it"));
		restrictionsItems.add(new PolicyItem(ctx.getString(R.string.api_disallow_developer_mode), PolicyType.SETTER, false, ApiVersion.VER_3_0, null, 3006, " - This function help you disallow the user of changing any Developer Mode option in Settings application.\n - Once this policy is applied, every developer option is reset to its default state."));
		restrictionsItems.add(new PolicyItem(ctx.getString(R.string.api_disallow_factory_reset), PolicyType.SETTER, false, ApiVersion.VER_3_0, null, 3007, " - This function help you disable the user performing a factory reset.\n - If set to false (disable), the user cannot change the option through the Settings application.\n - This will also disable factory reset via recovery mode and adb command.\n - In other case that involve the factory reset, it does not affect.\n - For example, firmware upgrade or binary download and etc."));
		restrictionsItems.add(new PolicyItem(ctx.getString(R.string.api_disallow_google_account_auto_sync), PolicyType.SETTER, false, ApiVersion.VER_3_0, null, 3008, " - This function help you disallow google accounts to sync automatically.\n - This policy will not block play store from update installed apps because it doesn't rely on google account auto sync for that.\n - Also, user will still be able to perform manual sync from inside some applications like Gmail."));
		restrictionsItems.add(new PolicyItem(ctx.getString(R.string.api_disallow_google_crash_report), PolicyType.SETTER, false, ApiVersion.VER_3_0, null, 3009, " - This function help you disable sending a crash report to Google.\n - If disabled, all possible Google crash reports are blocked"));
		
		// Each of these entries is handled in applyPolicy by a setter that takes !value, and in
		// loadPolicyState by a query whose result is negated.
		restrictionsItems.add(new PolicyItem(ctx.getString(R.string.api_disallow_power_off), PolicyType.SETTER, false, ApiVersion.VER_3_0, null, 3011, " - This function help you disallow the user to power off the device by pressing the power button.\n - For a device managed by multiple administrators, each administrator can apply a different status.\n - Powering off using the power button is disabled if at least one administrator disables it.\n - Powering off is enabled only if all administrators enable it."));
		restrictionsItems.add(new PolicyItem(ctx.getString(R.string.api_disallow_sbeam), PolicyType.SETTER, false, ApiVersion.VER_3_0, null, 3012, " - S Beam allows users to share content using near field communication (NFC) or Wi-Fi Direct.\n - When S Beam is disabled, the user cannot send or receive files using S Beam."));
		restrictionsItems.add(new PolicyItem(ctx.getString(R.string.api_disallow_sd_card_move), PolicyType.SETTER, false, ApiVersion.VER_3_0, null, 3013, " - This function help you disallow SDCard Move options in the device Settings."));
		restrictionsItems.add(new PolicyItem(ctx.getString(R.string.api_disallow_sd_card_write), PolicyType.SETTER, false, ApiVersion.VER_3_0, null, 3014, " - This function help you disable writing to the SD card.\n - If disabled, all possible writes to the SD card are blocked."));
		restrictionsItems.add(new PolicyItem(ctx.getString(R.string.api_disallow_svoice), PolicyType.SETTER, false, ApiVersion.VER_3_0, null, 3015, " - This function disallow launching the S Voice application (Samsung personal assistant).\n - When S Voice is disabled, the user can neither set a new wake-up command nor unlock the device by using a wake-up command set prior to disallowing S Voice.\n - In addition, once disallowed, the administrator can no longer set a new face and voice lock screen.\n - However, the device can still be unlocked if the lock screen had already been set prior to disallowing S Voice."));
		restrictionsItems.add(new PolicyItem(ctx.getString(R.string.api_disallow_safe_mode), PolicyType.SETTER, false, ApiVersion.VER_3_0, null, 3016, " - This function disallow Safe Mode boot."));
		restrictionsItems.add(new PolicyItem(ctx.getString(R.string.api_disallow_settings_change), PolicyType.SETTER, false, ApiVersion.VER_3_0, null, 3017, " - This function prevent changes to Settings application.\n - After disabling Settings, several changes to system preferences cannot be made."));
		restrictionsItems.add(new PolicyItem(ctx.getString(R.string.api_disallow_smart_clip_mode), PolicyType.SETTER, false, ApiVersion.VER_3_0, null, 3018, " - This function block Smart Clip feature on device.\n - If it is set to false, user will not be able use the stylus pen smart clip copy/paste.\n - Otherwise, if it is set to true, this mode will be allowed again."));
		restrictionsItems.add(new PolicyItem(ctx.getString(R.string.api_disallow_stop_sytem_app), PolicyType.SETTER, false, ApiVersion.VER_3_0, null, 3019, " - This function disable a force stop button for system-signed applications on the application Info UI in Settings and the stop button for the system application process on the Running application UI in Settings."));
		restrictionsItems.add(new PolicyItem(ctx.getString(R.string.api_disallow_usb_host_storage), PolicyType.SETTER, false, ApiVersion.VER_3_0, null, 3020, " - This function disable the usage of USB host storage via USB OTG.\n - If enabled, a user can connect any pen drive (portable USB storage), external HD, or Secure Digital (SD) card reader, and it is mounted as a storage drive on the device.\n - If disabled, external storage devices are disallowed from being mounted."));
		restrictionsItems.add(new PolicyItem(ctx.getString(R.string.api_disallow_video_record), PolicyType.SETTER, false, ApiVersion.VER_3_0, null, 3021, " - This function disable video recording without user interaction.\n - Tne device camera is still available after disabling video recording so that user can take pictures and use video streaming.\n - When video recording is disabled, any ongoing video recording is interrupted."));
		restrictionsItems.add(new PolicyItem(ctx.getString(R.string.api_disallow_VPN), PolicyType.SETTER, false, ApiVersion.VER_3_0, null, 3022, " - This function disallow the user to use the native virtual private network (VPN) functionality."));
		restrictionsItems.add(new PolicyItem(ctx.getString(R.string.api_disallow_wallpaper_change), PolicyType.SETTER, false, ApiVersion.VER_3_0, null, 3023, " - This function deny the user to change the device wallpaper.\n - If set to false, changing wallpaper is disabled, and the user cannot change it until the administrator enables the change again; A toast with the message \"Security policy restricts changing wallpaper\" is shown when the user tries to change the wallpaper.\n - If set to true, the wallpaper change UI control is enabled.\n - Enabling wallpaper change has no effect until the user attempts again to change the wallpaper."));
		restrictionsItems.add(new PolicyItem(ctx.getString(R.string.api_disallow_wifi), PolicyType.SETTER, false, ApiVersion.VER_3_0, null, 3024, " - This function disable or enabled Wi-Fi access without user interaction.\n - User or third-party applications cannot enable Wi-Fi access once it is disabled.\n - Wi-Fi is turned off and disabled if it is turned on when this API is called.\n - If set to true, the Wi-Fi UI setting is enabled for user access but Wi-Fi functionality is not enabled.\n - Wi-Fi Direct and S-Beam features which depend on this policy will also be affected by this setting."));
		restrictionsItems.add(new PolicyItem(ctx.getString(R.string.api_disallow_wifi_direct), PolicyType.SETTER, false, ApiVersion.VER_3_0, null, 3025, " - This function disable Wi-Fi Direct without user interaction.\n - When Wi-Fi Direct is disabled, any ongoing Wi-Fi Direct connection is interrupted, and the user cannot turn on Wi-Fi Direct.\n - S-Beam feature which depend on this policy will also be affected by this setting."));
		restrictionsItems.add(new PolicyItem(ctx.getString(R.string.api_disable_google_backup), PolicyType.SETTER, false, ApiVersion.VER_3_0, null, 3026, " - This function disable backing up to Google servers.\n - If disabled, the user cannot back up data onto Google servers."));
		restrictionsItems.add(new PolicyItem(ctx.getString(R.string.api_disable_camera), PolicyType.SETTER, false, ApiVersion.VER_3_0, null, 3027, " - This function disable the camera without user interaction.\n - User or third-party applications cannot enable the camera once it is disabled.\n - The camera is turned off and disabled if it is turned on when this API is called.\n - The API disables the photo camera, video camera, and video telephony functionality."));
		restrictionsItems.add(new PolicyItem(ctx.getString(R.string.api_disable_headphone), PolicyType.SETTER, false, ApiVersion.VER_3_0, null, 3028, " - This function disable Headphone usage.\n - NOTE: Enabling headphones while they are still plugged in will not work because headphones need to be initialized by re-plugging in."));
		restrictionsItems.add(new PolicyItem(ctx.getString(R.string.api_disable_microphone), PolicyType.SETTER, false, ApiVersion.VER_3_0, null, 3029, " - This function disable the microphone without user interaction.\n - User or third-party applications cannot enable the microphone once it is disabled.\n - The microphone is turned off and disabled if it is turned on when this API is called.\n - This API disables only the microphone used for recording, not the phone application microphone."));
		restrictionsItems.add(new PolicyItem(ctx.getString(R.string.api_disable_nfc), PolicyType.SETTER, false, ApiVersion.VER_3_0, null, 3030, " - This function disable NFC.\n - If set to false (disable), NFC will be turned off and the user will not able to turn it on.\n - S-Beam feature which depend on this policy will also be affected by this setting.\n - NOTE: Enabling NFC through this API does not enforce NFC to be turned on, it only allows the user to enable NFC."));
		restrictionsItems.add(new PolicyItem(ctx.getString(R.string.api_disallow_non_market_app), PolicyType.SETTER, false, ApiVersion.VER_3_0, null, 3031, " - This function disallow installation of non-Google-Play applications.\n - If set to false, installation of non-Google-Play applications is disabled, and the user cannot access the UI until the administrator enables access again.\n - If set to true, UI access to enabling installation of non-Google-Play applications is enabled.\n - Enabling UI access does not enable the actual functionality."));
		restrictionsItems.add(new PolicyItem(ctx.getString(R.string.api_disable_usb_tethering), PolicyType.SETTER, false, ApiVersion.VER_3_0, null, 3032, " - This function block the device from sharing its carrier data with another device through USB, WiFi, and Bluetooth."));
		restrictionsItems.add(new PolicyItem(ctx.getString(R.string.api_disable_usb_debuging), PolicyType.SETTER, false, ApiVersion.VER_3_0, null, 3033, " - This function block USB access.\n - This function blocks any kind of device debugging through Dalvik Debug Monitor Server (DDMS) or adb."));
		restrictionsItems.add(new PolicyItem(ctx.getString(R.string.api_disallow_mtp), PolicyType.SETTER, false, ApiVersion.VER_3_0, null, 3034, " - This function disallow MTP (media transfer protocol).\n - Since Android only supports USB file transfer through MTP, using this API will allow the administrator to block any kind of file transfer through USB.\n - PTP (picture transfer protocol) is a subset of MTP and will also be affected by this API."));
		restrictionsItems.add(new PolicyItem(ctx.getString(R.string.api_disable_screen_capture), PolicyType.SETTER, false, ApiVersion.VER_3_0, null, 3035, " - This function prevent a user from taking screenshots of the device screen.\n - The API also blocks the user from taking screenshots using the Dalvik Debug Monitor Server (DDMS)."));
		restrictionsItems.add(new PolicyItem(ctx.getString(R.string.api_disable_cellular_Data), PolicyType.SETTER, false, ApiVersion.VER_3_0, null, 3036, " - This function disallow mobile data connections.\n - If disallowed, the user cannot use its data connection through the SIM."));
		
		// Sorted by title with the same comparator as the other lists; the help texts play no part
		// in the order.
		Collections.sort(restrictionsItems, new Comparator<PolicyItem>() {
	        @Override
	        public int compare(PolicyItem lhs, PolicyItem rhs) {
	            return lhs.title.compareTo(rhs.title);
	        }
	    });
		
		return restrictionsItems;
	}
	
	/**
	 * Applies the policy with the given id so that value true blocks the feature, or hides the bar
	 * for 1001 and 1002, and false allows or shows it again. The result is the boolean the policy
	 * call returns. The hardware-key and roaming branches return true once their call completes
	 * without throwing. An id that no case matches, or a call that throws inside the try, gives
	 * false.
	 */
	public static boolean applyPolicy(int policyId, boolean value, Context ctx) {
		// The enterprise device manager is looked up by this service name string. This lookup and
		// the three policy objects below are fetched before the try, so an exception thrown while
		// getting them is not caught by the handler at the end and reaches the caller.
		EnterpriseDeviceManager edm = (EnterpriseDeviceManager) ctx.getSystemService("enterprise_policy");
		RestrictionPolicy restrictionPolicy = edm.getRestrictionPolicy();
		RoamingPolicy roamingPolicy = edm.getRoamingPolicy();
		KioskMode kioskMode = KioskMode.getInstance(ctx);
		
		try {
			// The cases are not in numeric order, but only the id value decides which branch runs.
			// Every case returns, so control never falls through from one case into the next.
			switch (policyId) {
			
			// Hardware Key Items, Value is inverted
			case 2001: {
				// Each hardware-key case builds a fresh list of key codes and passes !value as the
				// allow flag. For example, applyPolicy(2004, true) calls allowHardwareKeys with
				// [KEYCODE_VOLUME_UP] and false, which blocks volume up.
				List<Integer> keys = new ArrayList<Integer>();
				keys.add(KeyEvent.KEYCODE_HOME);
				kioskMode.allowHardwareKeys(keys, !value);
				// The result of allowHardwareKeys is not read here; reaching this line means only
				// that the call did not throw.
				return true;
			}
			case 2002: {
				List<Integer> keys = new ArrayList<Integer>();
				keys.add(KeyEvent.KEYCODE_BACK);
				kioskMode.allowHardwareKeys(keys, !value);
				return true;
			}
			case 2003: {
				List<Integer> keys = new ArrayList<Integer>();
				// Recent apps is treated as two keys, app switch and menu, so one call sets both
				// with the same flag; loadPolicyState shows the box checked only when both are
				// blocked.
				keys.add(KeyEvent.KEYCODE_APP_SWITCH);
				keys.add(KeyEvent.KEYCODE_MENU);
				kioskMode.allowHardwareKeys(keys, !value);
				return true;
			}
			case 2004: {
				List<Integer> keys = new ArrayList<Integer>();
				keys.add(KeyEvent.KEYCODE_VOLUME_UP);
				kioskMode.allowHardwareKeys(keys, !value);
				return true;
			}
			case 2005: {
				List<Integer> keys = new ArrayList<Integer>();
				keys.add(KeyEvent.KEYCODE_VOLUME_DOWN);
				kioskMode.allowHardwareKeys(keys, !value);
				return true;
			}
				
			// From here on, each case returns what its policy setter returns, so a false from the
			// setter goes straight to the caller. For example, applyPolicy(3000, true) calls
			// allowAirplaneMode(false) and returns that call's result.
			case 3000: {
				return restrictionPolicy.allowAirplaneMode(!value);
			}
			case 1003: {
				// Kiosk features phrased as allow also take !value, so a checked task-manager box
				// passes false to allowTaskManager.
				return kioskMode.allowTaskManager(!value);
			}
				
			case 1005: {
				return kioskMode.allowAirViewMode(!value);
			}
			case 1006: {
				return kioskMode.allowMultiWindowMode(!value);
			}
			case 1004: {
				return kioskMode.allowAirCommandMode(!value);
			}
				
			// The bar cases pass value without negation because their setters are phrased as hide
			// rather than allow: applyPolicy(1001, true) calls hideNavigationBar(true), and
			// loadPolicyState reads the hide state back directly.
			case 1001: {
				return kioskMode.hideNavigationBar(value);
			}
				
			case 1002: {
				return kioskMode.hideStatusBar(value);
			}
				
			case 3001: {
				// Roaming data goes through the roaming policy. Passing !value means a checked box
				// turns roaming data off, and the case returns true whenever setRoamingData
				// returns without throwing.
				roamingPolicy.setRoamingData(!value);
				return true;
			}
				
			case 3002: {
				return restrictionPolicy.allowSBeam(!value);
			}
				
			case 3003: {
				return restrictionPolicy.allowAudioRecord(!value);
			}
				
			case 3004: {
				return restrictionPolicy.allowBluetooth(!value);
			}
				
			case 3005: {
				return restrictionPolicy.setClipboardEnabled(!value);
			}
				
			case 3006: {
				return restrictionPolicy.allowDeveloperMode(!value);
			}
				
			case 3007: {
				return restrictionPolicy.allowFactoryReset(!value);
			}
				
			case 3008: {
				return restrictionPolicy.allowGoogleAccountsAutoSync(!value);
			}
				
			case 3009: {
				return restrictionPolicy.allowGoogleCrashReport(!value);
			}
				
			case 3010: {
				return restrictionPolicy.allowOTAUpgrade(!value);
			}
				
			case 3011: {
				return restrictionPolicy.allowPowerOff(!value);
			}
				
			case 3012: {
				return restrictionPolicy.allowSBeam(!value);
			}
				
			case 3013: {
				return restrictionPolicy.allowSDCardMove(!value);
			}
				
			case 3014: {
				return restrictionPolicy.allowSDCardWrite(!value);
			}
				
			case 3015: {
				return restrictionPolicy.allowSVoice(!value);
			}
				
			case 3016: {
				return restrictionPolicy.allowSafeMode(!value);
			}
			
			case 3017: {
				return restrictionPolicy.allowSettingsChanges(!value);
			}
				
			case 3018: {
				return restrictionPolicy.allowSmartClipMode(!value);
			}
			
			case 3019: {
				return restrictionPolicy.allowStopSystemApp(!value);
			}
			case 3020: {
				return restrictionPolicy.allowUsbHostStorage(!value);
			}
			case 3021: {
				return restrictionPolicy.allowVideoRecord(!value);
			}
			case 3022: {
				return restrictionPolicy.allowVpn(!value);
			}
			case 3023: {
				return restrictionPolicy.allowWallpaperChange(!value);
			}
			case 3024: {
				return restrictionPolicy.allowWiFi(!value);
			}
			case 3025: {
				return restrictionPolicy.allowWifiDirect(!value);
			}
			case 3026: {
				return restrictionPolicy.setBackup(!value);
			}
			case 3027: {
				return restrictionPolicy.setCameraState(!value);		
			}
			case 3028: {
				return restrictionPolicy.setHeadphoneState(!value);
			}
			case 3029: {
				return restrictionPolicy.setMicrophoneState(!value);
			}
			case 3030: {
				return restrictionPolicy.setEnableNFC(!value);
			}
			case 3031: {
				return restrictionPolicy.setAllowNonMarketApps(!value);
			}
			case 3032: {
				return restrictionPolicy.setUsbTethering(!value);
			}
			case 3033: {
				return restrictionPolicy.setUsbDebuggingEnabled(!value);
			}
			case 3034: {
				return restrictionPolicy.setUsbMediaPlayerAvailability(!value);
			}
			case 3035: {
				return restrictionPolicy.setScreenCapture(!value);
			}	
			case 3036: {
				return restrictionPolicy.setCellularData(!value);
			}
			}
			
		} catch (Exception e) {
			// The stack trace is printed and execution falls through to the false result below, so
			// the caller never sees the exception itself.
			e.printStackTrace();
		}
		
		// Reached for an id that no case matches and after a caught exception; a caller cannot
		// tell these apart from a setter that returned false.
		return false;
	}
	
	/**
	 * Sets checkBox to match the device's current state for the policy id, using the same
	 * convention as applyPolicy: checked means blocked, or hidden for 1001 and 1002. An id with no
	 * case leaves the box as it was. Nothing is returned, so callers see the outcome only through
	 * the box.
	 */
	public static void loadPolicyState(int policyId, CheckBox checkBox, Context ctx) {
		// Fetched outside the try, as in applyPolicy; only a SecurityException from the queries
		// below is caught.
		EnterpriseDeviceManager edm = (EnterpriseDeviceManager) ctx.getSystemService("enterprise_policy");
		RestrictionPolicy restrictionPolicy = edm.getRestrictionPolicy();
		RoamingPolicy roamingPolicy = edm.getRoamingPolicy();
		KioskMode kioskMode = KioskMode.getInstance(ctx);

		try {
			// Each allow or enable query is negated so that a true answer leaves the box
			// unchecked. For example, when isCameraEnabled returns false, the box for 3027 is
			// checked, matching a prior applyPolicy(3027, true) that passed false to
			// setCameraState.
			switch (policyId) {

			case 3000:
				// Restriction queries come first here. Each negation mirrors the !value that the
				// matching applyPolicy case passes to its setter.
				checkBox.setChecked(!restrictionPolicy.isAirplaneModeAllowed());
				break;
			case 3001:
				// Reads roaming data from the roaming policy, the same object applyPolicy uses for
				// 3001, so the box reflects the last setRoamingData call.
				checkBox.setChecked(!roamingPolicy.isRoamingDataEnabled());
				break;
			case 3002:
				checkBox.setChecked(!restrictionPolicy.isSBeamAllowed());
				break;
				
			case 3003:
				checkBox.setChecked(!restrictionPolicy.isAudioRecordAllowed());
				break;
			case 3004:
				checkBox.setChecked(!restrictionPolicy
						.isBluetoothEnabled(false));
				break;
			case 3005:
				checkBox.setChecked(!restrictionPolicy
						.isClipboardAllowed(false));
				break;
			case 3006:
				checkBox.setChecked(!restrictionPolicy.isDeveloperModeAllowed());
				break;
			case 3007:
				checkBox.setChecked(!restrictionPolicy.isFactoryResetAllowed());
				break;
			case 3008:
				checkBox.setChecked(!restrictionPolicy
						.isGoogleAccountsAutoSyncAllowed());
				break;
			case 3009:
				checkBox.setChecked(!restrictionPolicy.isGoogleCrashReportAllowed());
				break;
			case 3011:
				checkBox.setChecked(!restrictionPolicy.isPowerOffAllowed());
				break;
			case 3012:
				checkBox.setChecked(!restrictionPolicy.isSBeamAllowed());
				break;
			case 3013:
				checkBox.setChecked(!restrictionPolicy.isSDCardMoveAllowed(false));
				break;
			case 3014:
				checkBox.setChecked(!restrictionPolicy.isSDCardWriteAllowed());
				break;
			case 3015:
				checkBox.setChecked(!restrictionPolicy.isSVoiceAllowed());
				break;
			case 3016:
				checkBox.setChecked(!restrictionPolicy.isSafeModeAllowed());
				break;
			case 3017:
				checkBox.setChecked(!restrictionPolicy.isSettingsChangesAllowed(false));
				break;
			case 3018:
				checkBox.setChecked(!restrictionPolicy.isSmartClipModeAllowed());
				break;
			case 3019:
				checkBox.setChecked(!restrictionPolicy.isStopSystemAppAllowed());
				break;
			case 3020:
				checkBox.setChecked(!restrictionPolicy.isUsbHostStorageAllowed());
				break;
			case 3021:
				checkBox.setChecked(!restrictionPolicy.isVideoRecordAllowed());
				break;
			case 3022:
				checkBox.setChecked(!restrictionPolicy.isVpnAllowed());
				break;
			case 3023:
				checkBox.setChecked(!restrictionPolicy.isWallpaperChangeAllowed());
				break;
			case 3024:
				checkBox.setChecked(!restrictionPolicy.isWiFiEnabled(false));
				break;
			case 3025:
				checkBox.setChecked(!restrictionPolicy.isWifiDirectAllowed());
				break;
			case 3026:
				checkBox.setChecked(!restrictionPolicy.isBackupAllowed(false));
				break;
			case 3027:
				checkBox.setChecked(!restrictionPolicy.isCameraEnabled(false));
				break;
			case 3028:
				checkBox.setChecked(!restrictionPolicy.isHeadphoneEnabled(false));
				break;
			case 3029:
				checkBox.setChecked(!restrictionPolicy.isMicrophoneEnabled(false));
				break;
			case 3030:
				checkBox.setChecked(!restrictionPolicy.isNFCEnabled());
				break;
			case 3031:
				checkBox.setChecked(!restrictionPolicy.isNonMarketAppAllowed());
				break;
			case 3032:
				checkBox.setChecked(!restrictionPolicy.isUsbTetheringEnabled());
				break;
			case 3033:
				checkBox.setChecked(!restrictionPolicy.isUsbDebuggingEnabled());
				break;
			case 3034:
				checkBox.setChecked(!restrictionPolicy.isUsbMediaPlayerAvailable(false));
				break;
			case 3035:
				checkBox.setChecked(!restrictionPolicy.isScreenCaptureEnabled(false));
				break;
			case 3036:
				checkBox.setChecked(!restrictionPolicy.isCellularDataAllowed());
				break;
				
			case 2001:
				// Single-key entries are checked exactly when their one key is reported as not
				// allowed.
				checkBox.setChecked(!kioskMode.isHardwareKeyAllowed(KeyEvent.KEYCODE_HOME));
				break;
			case 2002:
				checkBox.setChecked(!kioskMode.isHardwareKeyAllowed(KeyEvent.KEYCODE_BACK));
				break;
			case 2003:
				// The recent-apps box is checked only when both keys are blocked. With app switch
				// blocked but menu allowed, !(false || true) gives false and the box stays
				// unchecked, so a partly blocked state shows as not restricted.
				checkBox.setChecked(!(kioskMode.isHardwareKeyAllowed(KeyEvent.KEYCODE_APP_SWITCH) || kioskMode.isHardwareKeyAllowed(KeyEvent.KEYCODE_MENU)));
				break;
			case 2004:
				checkBox.setChecked(!kioskMode.isHardwareKeyAllowed(KeyEvent.KEYCODE_VOLUME_UP));
				break;
			case 2005:
				checkBox.setChecked(!kioskMode.isHardwareKeyAllowed(KeyEvent.KEYCODE_VOLUME_DOWN));
				break;
			// The bar entries read the hide state with no negation, mirroring the unnegated hide
			// setters in applyPolicy.
			case 1001:
				checkBox.setChecked(kioskMode.isNavigationBarHidden());
				break;
			case 1002:
				checkBox.setChecked(kioskMode.isStatusBarHidden());
				break;
				
			case 1003:
				// Kiosk allow queries are negated like the restriction ones, so a blocked task
				// manager shows as a checked box.
				checkBox.setChecked(!kioskMode.isTaskManagerAllowed());
				break;
			case 1006:
				checkBox.setChecked(!kioskMode.isMultiWindowModeAllowed());
				break;
			case 1005:
				checkBox.setChecked(!kioskMode.isAirViewModeAllowed());
				break;
			case 1004:
				checkBox.setChecked(!kioskMode.isAirCommandModeAllowed());
				break;
			}

		} catch (SecurityException e) {
			// On a SecurityException the query throws before setChecked runs, so the box keeps
			// whatever checked state it had before this call.
			e.printStackTrace();
		}
	}
}
