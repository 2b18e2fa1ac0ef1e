/*
 * Edits or deletes one position record whose id and current values arrive as Intent extras.
 * onCreate opens a DBAdapter that stays open until onDestroy, fills three edit fields from the
 * extras and stores their starting text. The update button compares the current text with that
 * stored text before writing. The delete button asks for confirmation and refuses when
 * checkinuserposition reports the position in use. Both successful paths go to
 * Position_ListActivity, and the add, list and back buttons only start other activities with
 * FLAG_ACTIVITY_CLEAR_TOP.
 */
package com.example.chetra.hr_management;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.beardedhen.androidbootstrap.BootstrapButton;
import com.beardedhen.androidbootstrap.BootstrapEditText;

public class Position_ModifyActivity extends Activity implements View.OnClickListener {

	BootstrapButton btnUpdatePosition_modify;
	BootstrapButton btnDeletePosition_modify;
	BootstrapEditText PositionType_modify;
	BootstrapEditText PositionLevel_modify;
	BootstrapEditText PositionRemark_modify;
	/**
	 * Id exactly as received in the Intent; checkinuserposition gets this string, while
	 * position_id holds the parsed long used for update and delete.
	 */
	String positions_id;

	long position_id;
	BootstrapButton btnAddPosition_modify;
	BootstrapButton btnListPosition_modify;
	BootstrapButton btnBackPosition_modify;
	DBAdapter dbcon;

	/**
	 * Filled from the fields each time update is pressed and compared with the *old values
	 * captured at the end of onCreate.
	 */
	String setPositionTypenew;
	String setPositionLevelnew;
	String setPositionRemarknew;

	/**
	 * Captured once in onCreate from the views after they are filled, so they hold the text shown
	 * on entry.
	 */
	String setPositionTypeold;
	String setPositionLevelold;
	String setPositionRemarkold;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.position_modify);

		// Open connection
		dbcon = new DBAdapter(this);
		// Opened once here and closed in onDestroy, so the click handlers below can use it without
		// reopening it.
		dbcon.open();

		btnAddPosition_modify = (BootstrapButton) findViewById(R.id.btnPositionadd_modify);
		btnListPosition_modify = (BootstrapButton) findViewById(R.id.btnPositionlist_modify);
		btnBackPosition_modify = (BootstrapButton) findViewById(R.id.btnPositionback_modify);
		btnUpdatePosition_modify = (BootstrapButton) findViewById(R.id.update_bt_position);
		btnDeletePosition_modify = (BootstrapButton) findViewById(R.id.delete_bt_position);

		PositionType_modify = (BootstrapEditText) findViewById(R.id.edit_Position_type);
		PositionLevel_modify = (BootstrapEditText) findViewById(R.id.edit_Position_level);
		PositionRemark_modify = (BootstrapEditText) findViewById(R.id.edit_Position_remark);

		Intent i = getIntent();

		positions_id = i.getStringExtra("position_id");

		String positiontypes = i.getStringExtra("position_name");
		String positionlevels = i.getStringExtra("position_level");
		String positionremark = i.getStringExtra("position_remark");
		// The position_id extra must be a decimal long; if it is absent or not numeric,
		// Long.parseLong throws and onCreate does not finish.
		position_id = Long.parseLong(positions_id);

		PositionType_modify.setText(positiontypes);
		PositionLevel_modify.setText(positionlevels);
		PositionRemark_modify.setText(positionremark);

		// Remember the original values
		setPositionTypeold = PositionType_modify.getText().toString();
		// Read back from the views rather than taken from the extras, so the saved values are
		// always non-null strings and the equals checks in onClick cannot hit null.
		setPositionLevelold = PositionLevel_modify.getText().toString();
		setPositionRemarkold = PositionRemark_modify.getText().toString();

		// Register button click listeners
		btnUpdatePosition_modify.setOnClickListener(this);
		btnDeletePosition_modify.setOnClickListener(this);

		// These three buttons only navigate: with FLAG_ACTIVITY_CLEAR_TOP, an instance of the
		// target already in the task is brought forward and the activities above it are closed.
		btnAddPosition_modify.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent intentMain = new Intent(getApplicationContext(),
						PositionActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intentMain);
			}
		});
		btnListPosition_modify.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent intentMain = new Intent(getApplicationContext(),
						Position_ListActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intentMain);
			}
		});
		btnBackPosition_modify.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				Intent intentMain = new Intent(getApplicationContext(),
						LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intentMain);
			}
		});

	}

	@Override
	public void onClick(View v) {
		// Update or delete position
		switch (v.getId()) {

		case R.id.update_bt_position:

			// The _upd locals and the *new fields read the same text; the fields feed the change
			// check and the locals are what gets written.
			String positiontype_upd = PositionType_modify.getText().toString();
			String positionlevel_upd = PositionLevel_modify.getText()
					.toString();
			String positionremark_upd = PositionRemark_modify.getText()
					.toString();

			// check new values
			setPositionTypenew = PositionType_modify.getText().toString();
			setPositionLevelnew = PositionLevel_modify.getText().toString();
			setPositionRemarknew = PositionRemark_modify.getText().toString();

			// check new values with old values
			if ((setPositionTypenew.equals(setPositionTypeold))
					&& (setPositionLevelnew.equals(setPositionLevelold))
					&& (setPositionRemarknew.equals(setPositionRemarkold))) {
				// All three fields match what was shown on entry, so only a toast appears and
				// nothing is written.
				Toast.makeText(getApplicationContext(),
						"\u1796\u17bb\u17c6\u1798\u17b6\u1793\u1791\u17b7\u1793\u17d2\u1793\u1793\u17d0\u1799\u178e\u17b6\u1798\u17bd\u1799\u1794\u17b6\u1793\u1780\u17c2\u1794\u17d2\u179a\u17c2\u1791\u17c1!",
						Toast.LENGTH_LONG).show();
			} else if ((!setPositionTypenew.equals(""))
					&& (!setPositionLevelnew.equals(""))) {
				// Update position

				dbcon.updatePositions(position_id, positiontype_upd,
						positionlevel_upd, positionremark_upd);
				// Reached when at least one field changed and both type and level are non-empty;
				// the remark may be empty, so clearing only the remark still updates the row.
				Intent intentMain = new Intent(getApplicationContext(),
						Position_ListActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intentMain);
			} else {
				// A field changed but type or level is empty: a toast is shown and the screen
				// stays open with nothing written.
				Toast.makeText(getApplicationContext(),
						"\u178f\u17d2\u179a\u17bc\u179c\u178f\u17c2\u1798\u17b6\u1793\u1791\u17b7\u1793\u17d2\u1793\u17b7\u1793\u17d0\u1799!", Toast.LENGTH_LONG)
						.show();
			}

			break;

		case R.id.delete_bt_position:

			// The row is only touched from the dialog's positive button, never directly from this
			// click.
			AlertDialog.Builder adb = new AlertDialog.Builder(this);
			adb.setTitle("\u1780\u17b6\u179a\u179f\u17c6\u179a\u17c1\u1785\u1785\u17b7\u178f\u17d2\u178f\u179b\u17bb\u1794\u1785\u17c4\u179b\u17d6");
			adb.setMessage("\u178f\u17be\u17a2\u17d2\u1793\u1780\u1785\u1784\u17cb\u179b\u17bb\u1794 \u1794\u17d2\u179a\u1797\u17c1\u1791\u1798\u17bb\u1781\u178f\u17c6\u178e\u17c2\u1784\u1793\u17c1\u17c7?");

			// if delete button is clicked, delete position record unless it is in use
			adb.setPositiveButton("\u1799\u179b\u17cb\u1796\u17d2\u179a\u1798",
					new DialogInterface.OnClickListener() {

						public void onClick(DialogInterface dialog, int which) {
							// Asks whether the position is still in use; when this returns true,
							// only a toast is shown and the row stays.
							boolean checkpos = dbcon
									.checkinuserposition(positions_id);

							if (checkpos) {
								Toast.makeText(getApplicationContext(),
										"\u1780\u17c6\u1796\u17bb\u1784\u1794\u17d2\u179a\u17be\u1794\u17d2\u179a\u17b6\u179f\u17cb!!! ", Toast.LENGTH_LONG)
										.show();
							} else {
								dbcon.deletePositions(position_id);
								dialog.dismiss();
								// finish takes this editor off the back stack before the list is
								// started, so going back does not reopen the deleted record.
								finish();
								Intent intentMain = new Intent(
										getApplicationContext(),
										Position_ListActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
								startActivity(intentMain);
							}

						}
					});

			// if cancel button is clicked, close the dialog
			adb.setNegativeButton("\u1794\u17c4\u17c7\u1794\u1784\u17cb",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							// Close dialog
							dialog.dismiss();
						}
					});

			// Show the Alert Dialog box
			AlertDialog alert = adb.create();
			alert.show();
			break;

		default:
			break;
		}

	}

	/**
	 * Starts MainActivity with FLAG_ACTIVITY_CLEAR_TOP, following the same pattern as the
	 * navigation buttons.
	 */
	public void returnHome() {
		Intent home_intent = new Intent(getApplicationContext(), MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(home_intent);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pairs with the open in onCreate; the connection is shared by every handler while the
		// activity lives.
		dbcon.close();
	}
}
