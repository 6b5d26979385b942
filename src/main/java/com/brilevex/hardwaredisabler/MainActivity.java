/*
 * Builds the policy screen in onCreate, which runs once per activity instance. It collects the
 * system UI, hardware key and restriction groups from PolicyHelper in that order and adds one
 * CheckBox per item to policy_list. Each box is first ticked from the device through
 * loadPolicyState. Each later toggle sends the item's id and new state to applyPolicy. Only title,
 * id and description of each PolicyItem are read here.
 */
package com.brilevex.hardwaredisabler;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.brilevex.hardwaredisabler.model.PolicyItem;
import com.brilevex.hardwaredisabler.utils.PolicyHelper;

import java.util.ArrayList;
import java.util.List;

// Lists every policy as a box that shows the device's state and applies the policy when checked.
public class MainActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		LinearLayout policyList = (LinearLayout) findViewById(R.id.policy_list);

		// The order of this list is the order of the boxes on screen; MainActivityTest checks that
		// the boxes match these three calls index by index.
		List<PolicyItem> items = new ArrayList<PolicyItem>();
		items.addAll(PolicyHelper.buildSystemUiItems(this));
		items.addAll(PolicyHelper.buildHardwareKeyItems(this));
		items.addAll(PolicyHelper.buildRestrictionItems(this));

		for (final PolicyItem item : items) {
			CheckBox checkBox = new CheckBox(this);
			checkBox.setText(item.title);
			// Loaded before the listener is set, so loading applies nothing.
			PolicyHelper.loadPolicyState(item.id, checkBox, this);
			checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
					PolicyHelper.applyPolicy(item.id, isChecked, MainActivity.this);
				}
			});
			checkBox.setOnLongClickListener(new View.OnLongClickListener() {
				@Override
				public boolean onLongClick(View v) {
					new AlertDialog.Builder(MainActivity.this).setTitle(item.title).setMessage(item.description).show();
					// Returning true consumes the long press, so Android does not also deliver a
					// click on release, and the box keeps its tick.
					return true;
				}
			});
			policyList.addView(checkBox);
		}
	}
}
