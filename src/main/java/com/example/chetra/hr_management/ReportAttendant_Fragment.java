/*
 * Lists attendance rows from readEmployeeAttendantreport in a ListView, filtered by an employee
 * name and a date that is typed or picked. The list is filled once when the view is created, with
 * both filters empty. The search button reruns the query with the current field text and swaps in
 * a new SimpleCursorAdapter. The database is opened and closed around each query, while each
 * cursor stays with its adapter until the next search or onDestroyView closes it.
 */
package com.example.chetra.hr_management;

import android.app.DatePickerDialog;
import android.app.Fragment;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;

import com.beardedhen.androidbootstrap.BootstrapButton;
import com.beardedhen.androidbootstrap.BootstrapEditText;

import java.util.Calendar;

public class ReportAttendant_Fragment extends Fragment implements
		View.OnClickListener {

	DBAdapter dbAdapter;
	private ListView reportattendantslist;
	private BootstrapButton btnsearchattendant;
	private BootstrapEditText empname;
	private BootstrapEditText empattendantdate;
	private BootstrapButton btndateattendant;
	/**
	 * Filter values passed to the report query; they start as empty strings in onCreateView and
	 * are replaced from the fields on each search.
	 */
	private String name, attendantdate;
	private int mYear, mMonth, mDay;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		name = "";
		attendantdate = "";
		dbAdapter = new DBAdapter(getActivity());
		View rootView = inflater.inflate(R.layout.report_attendant_fragment,
				container, false);

		reportattendantslist = (ListView) rootView
				.findViewById(R.id.listreportattendant);
		btndateattendant = (BootstrapButton) rootView
				.findViewById(R.id.btnDateattendant);
		btnsearchattendant = (BootstrapButton) rootView
				.findViewById(R.id.btnSearchattendant);
		empname = (BootstrapEditText) rootView.findViewById(R.id.txtempname);
		empattendantdate = (BootstrapEditText) rootView
				.findViewById(R.id.txtreportattendant);

		// Must run after reportattendantslist is found; it gives the list an adapter, so the
		// search handler and onDestroyView can always fetch a cursor from it.
		listattendant();
		btndateattendant.setOnClickListener(this);
		btnsearchattendant.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				name = empname.getText().toString();
				attendantdate = empattendantdate.getText().toString();
				dbAdapter.open();
				Cursor cursor = dbAdapter.readEmployeeAttendantreport(name,
						attendantdate);
				// Each column name maps by position to the view id in the same slot of the int
				// array, so both arrays must keep the same order and length; SimpleCursorAdapter
				// also needs an _id column in the cursor.
				String[] from = new String[] { "_id",
						"fName", "lName",
						"dates", };
				SimpleCursorAdapter adapter1 = new SimpleCursorAdapter(
						getActivity(), R.layout.report_attendant_item, cursor,
						from, new int[] { R.id.txtattendantempid,
								R.id.txtempfnameattendant,
								R.id.txtemplnameattendant,
								R.id.txtreportattendantdate });

				adapter1.notifyDataSetChanged();
				((SimpleCursorAdapter) reportattendantslist.getAdapter()).getCursor().close();
				// The previous adapter's cursor is closed on the line above before this
				// replacement, so each search leaves only the newest cursor open.
				reportattendantslist.setAdapter(adapter1);
				// close database
				dbAdapter.close();
			}
		});
		return rootView;
	}

	@Override
	public void onClick(View v) {
		if (v == btndateattendant) {
			// Process to get Current Date
			final Calendar c = Calendar.getInstance();
			// The dialog opens on today's date; Calendar.MONTH is zero-based, which is the month
			// form DatePickerDialog takes.
			mYear = c.get(Calendar.YEAR);
			mMonth = c.get(Calendar.MONTH);
			mDay = c.get(Calendar.DAY_OF_MONTH);

			// Launch Date Picker Dialog
			DatePickerDialog dpd = new DatePickerDialog(getActivity(),
					new DatePickerDialog.OnDateSetListener() {

						@Override
						public void onDateSet(DatePicker view, int year,
								int monthOfYear, int dayOfMonth) {
							// Writes dd/MM/yyyy with a two-digit day and month; because
							// monthOfYear is zero-based, dayOfMonth 5 with monthOfYear 2 gives
							// text beginning "05/03/".
							empattendantdate.setText(String
									.format("%02d", dayOfMonth) + "/" + String
									.format("%02d", (monthOfYear + 1)) + "/"
									+ year);

						}
					}, mYear, mMonth, mDay);
			dpd.show();
		}
	}

	public void listattendant() {
		dbAdapter.open();

		// Uses the name and attendantdate fields, which are still empty strings when this is
		// called from onCreateView.
		Cursor cursor = dbAdapter.readEmployeeAttendantreport(name,
				attendantdate);
		String[] from = new String[] { "_id",
				"fName", "lName", "dates", };
		SimpleCursorAdapter adapter1 = new SimpleCursorAdapter(getActivity(),
				R.layout.report_attendant_item, cursor, from, new int[] {
						R.id.txtattendantempid, R.id.txtempfnameattendant,
						R.id.txtemplnameattendant, R.id.txtreportattendantdate });

		reportattendantslist.setAdapter(adapter1);
		dbAdapter.close();
	}

	@Override
	public void onDestroyView() {
		// Closes the cursor of whichever adapter is current, either the initial list or the latest
		// search result.
		super.onDestroyView();
		((SimpleCursorAdapter) reportattendantslist.getAdapter()).getCursor().close();
	}
}
