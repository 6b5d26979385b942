/*
 * Robolectric tests that start MainActivity and compare its boxes with PolicyHelper's lists and
 * with the state of a stub device. A fresh EnterpriseDeviceManager is installed on the
 * application's base context before each test, so the activity, PolicyHelper and the assertions
 * all see one shared device. launch builds a new activity and returns its boxes in screen order,
 * and box picks one by its string resource title. The tests cover the initial ticks loaded from
 * the device, applying a policy by clicking, and the description dialog shown on a long press.
 */
package com.brilevex.hardwaredisabler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Application;
import android.app.enterprise.EnterpriseDeviceManager;
import android.view.KeyEvent;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.brilevex.hardwaredisabler.model.PolicyItem;
import com.brilevex.hardwaredisabler.utils.PolicyHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowContextImpl;

import java.util.ArrayList;
import java.util.List;

// Launches the app's start as the host does, on the device stand-in registered as "enterprise_policy".
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	private final Application app = RuntimeEnvironment.getApplication();
	/**
	 * JUnit makes a new test object per test method, so every test starts from a default device
	 * with nothing hidden, blocked or disallowed.
	 */
	private final EnterpriseDeviceManager device = new EnterpriseDeviceManager();

	/**
	 * Must run before launch, because onCreate already asks the device for each box's state.
	 */
	@Before
	public void registerDevice() {
		((ShadowContextImpl) Shadow.extract(app.getBaseContext())).setSystemService("enterprise_policy", device);
	}

	private static List<CheckBox> launch() {
		// setupActivity drives the activity through create, start and resume, so every box exists
		// and is loaded before it returns.
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);
		LinearLayout policyList = (LinearLayout) activity.findViewById(R.id.policy_list);
		List<CheckBox> boxes = new ArrayList<CheckBox>();
		for (int i = 0; i < policyList.getChildCount(); i++) {
			boxes.add((CheckBox) policyList.getChildAt(i));
		}
		return boxes;
	}

	/**
	 * Takes a string resource id and compares its text with each box label; if no box matches, the
	 * AssertionError names that id.
	 */
	private static CheckBox box(List<CheckBox> boxes, int title) {
		for (CheckBox box : boxes) {
			if (box.getText().toString().equals(RuntimeEnvironment.getApplication().getString(title))) {
				return box;
			}
		}
		throw new AssertionError("no box titled " + title);
	}

	@Test
	public void showsEveryPolicyInGroupOrderLoadedFromTheDevice() {
		device.kioskMode.hideStatusBar(true);
		List<CheckBox> boxes = launch();

		List<PolicyItem> items = new ArrayList<PolicyItem>();
		items.addAll(PolicyHelper.buildSystemUiItems(app));
		items.addAll(PolicyHelper.buildHardwareKeyItems(app));
		items.addAll(PolicyHelper.buildRestrictionItems(app));
		// 47 is 6 system UI, 5 hardware key and 36 restriction items, the group sizes that
		// PolicyHelperTest pins.
		assertEquals(47, boxes.size());
		for (int i = 0; i < boxes.size(); i++) {
			assertEquals(items.get(i).title, boxes.get(i).getText().toString());
			// Only the status bar was hidden before launch, so of all 47 boxes only id 1002 may
			// load ticked.
			assertEquals(items.get(i).id == 1002, boxes.get(i).isChecked());
		}
		// Loading state does not write to the device: the bar is still hidden after the screen is
		// built.
		assertTrue(device.kioskMode.isStatusBarHidden());
	}

	@Test
	public void clickingABoxAppliesItsPolicy() {
		List<CheckBox> boxes = launch();
		// performClick toggles the unticked box to ticked, which fires the listener and so
		// applyPolicy with true.
		box(boxes, R.string.api_allow_task_manager).performClick();
		box(boxes, R.string.api_disable_home_button).performClick();
		box(boxes, R.string.api_disallow_bluetooth).performClick();
		assertFalse(device.kioskMode.isTaskManagerAllowed());
		assertFalse(device.kioskMode.isHardwareKeyAllowed(KeyEvent.KEYCODE_HOME));
		assertFalse(device.getRestrictionPolicy().isBluetoothEnabled(false));

		// The second launch is a new activity on the same device, so these ticks can only come
		// from loading the device state, not from the old views.
		boxes = launch();
		assertTrue(box(boxes, R.string.api_allow_task_manager).isChecked());
		assertTrue(box(boxes, R.string.api_disable_home_button).isChecked());
		// This box loaded ticked, so the click unticks it and applies false, which enables
		// Bluetooth again.
		box(boxes, R.string.api_disallow_bluetooth).performClick();
		assertTrue(device.getRestrictionPolicy().isBluetoothEnabled(false));
	}

	@Test
	public void longPressShowsTheDescription() {
		box(launch(), R.string.api_disable_home_button).performLongClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		ShadowAlertDialog shown = Shadow.extract(dialog);
		assertTrue(dialog.isShowing());
		assertEquals("Disable home button", shown.getTitle().toString());
		// The dialog shows the item's description text unchanged, including its leading " - ".
		assertEquals(" - Disable Home Key", shown.getMessage().toString());
	}
}
