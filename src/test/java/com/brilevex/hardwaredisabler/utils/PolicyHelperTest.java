/*
 * Robolectric tests that call PolicyHelper directly against a stub device installed as
 * "enterprise_policy" before each test. They check that each builder returns its items sorted by
 * title with a fixed set of ids. They also check that applyPolicy changes the matching device
 * state and that loadPolicyState reads that state back into a CheckBox. The helper loaded probes
 * one id through a throwaway box. An unknown id must leave both the device and the box alone.
 */
package com.brilevex.hardwaredisabler.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.enterprise.EnterpriseDeviceManager;
import android.view.KeyEvent;
import android.widget.CheckBox;

import com.brilevex.hardwaredisabler.model.PolicyItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowContextImpl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PolicyHelperTest {
	private final Application app = RuntimeEnvironment.getApplication();
	private final EnterpriseDeviceManager device = new EnterpriseDeviceManager();

	@Before
	public void registerDevice() {
		((ShadowContextImpl) Shadow.extract(app.getBaseContext())).setSystemService("enterprise_policy", device);
	}

	/**
	 * Fails unless the titles already appear in String natural order, so ["A", "B"] passes and
	 * ["B", "A"] fails. It then returns the ids sorted, so they can be compared with a fixed list
	 * whatever the title order.
	 */
	private static List<Integer> sortedIdsCheckingTitleOrder(List<PolicyItem> items) {
		List<String> titles = new ArrayList<String>();
		List<Integer> ids = new ArrayList<Integer>();
		for (PolicyItem item : items) {
			titles.add(item.title);
			ids.add(item.id);
		}
		List<String> sorted = new ArrayList<String>(titles);
		Collections.sort(sorted);
		assertEquals(sorted, titles);
		Collections.sort(ids);
		return ids;
	}

	/**
	 * Each probe uses a new, unticked box, so an id whose state is not applied reads as false.
	 */
	private boolean loaded(int id) {
		CheckBox box = new CheckBox(app);
		PolicyHelper.loadPolicyState(id, box, app);
		return box.isChecked();
	}

	@Test
	public void listsEachGroupSortedByTitle() {
		assertEquals(List.of(1001, 1002, 1003, 1004, 1005, 1006), sortedIdsCheckingTitleOrder(PolicyHelper.buildSystemUiItems(app)));
		assertEquals(List.of(2001, 2002, 2003, 2004, 2005), sortedIdsCheckingTitleOrder(PolicyHelper.buildHardwareKeyItems(app)));
		List<Integer> restrictionIds = sortedIdsCheckingTitleOrder(PolicyHelper.buildRestrictionItems(app));
		assertEquals(36, restrictionIds.size());
		// With the ids sorted, the first and last values bound the range 3000 to 3036, which holds
		// 37 numbers; 3010 is checked to be absent.
		assertEquals(3000, (int) restrictionIds.get(0));
		assertFalse(restrictionIds.contains(3010));
		assertEquals(3036, (int) restrictionIds.get(35));
	}

	@Test
	public void kioskUiPolicyHidesBarOrBlocksTaskManagerAndLoadsBack() {
		// A default device hides no navigation bar, so 1001 loads unticked.
		assertFalse(loaded(1001));
		assertTrue(PolicyHelper.applyPolicy(1001, true, app));
		assertTrue(device.kioskMode.isNavigationBarHidden());
		assertTrue(PolicyHelper.applyPolicy(1003, true, app));
		assertFalse(device.kioskMode.isTaskManagerAllowed());
		// 1001 and 1003 keep separate state, so both load ticked after both are applied.
		assertTrue(loaded(1001));
		assertTrue(loaded(1003));

		assertTrue(PolicyHelper.applyPolicy(1001, false, app));
		assertFalse(device.kioskMode.isNavigationBarHidden());
		assertFalse(loaded(1001));
	}

	@Test
	public void hardwareKeyPolicyBlocksItsKeysAndLoadsBack() {
		assertTrue(PolicyHelper.applyPolicy(2001, true, app));
		assertFalse(device.kioskMode.isHardwareKeyAllowed(KeyEvent.KEYCODE_HOME));
		// 2001 blocks only the home key; back stays allowed.
		assertTrue(device.kioskMode.isHardwareKeyAllowed(KeyEvent.KEYCODE_BACK));
		assertTrue(loaded(2001));
		assertFalse(loaded(2002));

		assertTrue(PolicyHelper.applyPolicy(2003, true, app));
		// Unlike 2001, 2003 blocks two keys, app switch and menu.
		assertFalse(device.kioskMode.isHardwareKeyAllowed(KeyEvent.KEYCODE_APP_SWITCH));
		assertFalse(device.kioskMode.isHardwareKeyAllowed(KeyEvent.KEYCODE_MENU));
		assertTrue(loaded(2003));
		// The recent-apps box shows checked only while both of its keys are blocked.
		device.kioskMode.allowHardwareKeys(List.of(KeyEvent.KEYCODE_APP_SWITCH), true);
		assertFalse(loaded(2003));
	}

	@Test
	public void everyRestrictionAppliesAndLoadsBack() {
		for (PolicyItem item : PolicyHelper.buildRestrictionItems(app)) {
			// The message argument names the item, so a failure points at the policy that broke.
			assertTrue(item.title, PolicyHelper.applyPolicy(item.id, true, app));
			assertTrue(item.title, loaded(item.id));
			// Each pass ends on false, leaving every policy unticked before the next item, so one
			// item's state cannot make another pass.
			assertTrue(item.title, PolicyHelper.applyPolicy(item.id, false, app));
			assertFalse(item.title, loaded(item.id));
		}
		// The loop only proves that apply and load agree, so these two spot checks pin which
		// device setting an id reaches: 3001 turns off roaming data and 3021 blocks video
		// recording.
		PolicyHelper.applyPolicy(3001, true, app);
		assertFalse(device.getRoamingPolicy().isRoamingDataEnabled());
		PolicyHelper.applyPolicy(3021, true, app);
		assertFalse(device.getRestrictionPolicy().isVideoRecordAllowed());
	}

	@Test
	public void unknownIdAppliesNothingAndLeavesTheBox() {
		// 9999 matches no policy, so applyPolicy reports false.
		assertFalse(PolicyHelper.applyPolicy(9999, true, app));
		CheckBox box = new CheckBox(app);
		box.setChecked(true);
		PolicyHelper.loadPolicyState(9999, box, app);
		// The box keeps the tick it had before, so loading an unknown id neither clears nor sets
		// it.
		assertTrue(box.isChecked());
	}
}
