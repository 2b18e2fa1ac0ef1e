/*
 * Home screen shown to an employee after login. onCreate reads the employee id, username and
 * permission from the launching intent and parses the id as a long. It fetches that employee's
 * details as one "~"-separated string, which fills the profile text views and the photo. It also
 * builds an eight-item navigation drawer from the mymenu string array and the nav_drawer_icons
 * array. A drawer click goes through onItemClick to displyAct, which uses the clicked position to
 * swap a fragment into R.id.container, relaunch this activity, or exit the process. The drawer
 * toggle is created in onCreate and synced in onPostCreate, and the adapter opened in onCreate is
 * closed in onDestroy.
 */
package com.example.chetra.hr_management;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

public class MainMenuEmployee extends Activity implements ListView.OnItemClickListener {

    private DrawerLayout drawergue;
    private ListView mylistview;
    private String[] menugue;
    private TypedArray navMenuIcons;
    private NavDrawerListAdapter adapter;
    private static int RESULT_LOAD_IMAGE = 1;
    private ArrayList<NavDrawerItem> navDrawerItems;

    private ActionBarDrawerToggle drawerlistener;
    private CharSequence mDrawerTitle;
    private CharSequence mTitle;
    private Toolbar tooldra;
    DBAdapter dbAdapter;
    TextView fname, lname, position, addres, email, dob, pob, sfname, slname;
    String useridemp, picturePaths, username, useridpermiss;
    ImageView imageView;
    /**
     * Numeric form of useridemp, used as the key for getnameemployee.
     */
    long id;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_menu_test);
        dbAdapter = new DBAdapter(this);
        dbAdapter.open();

        mTitle = mDrawerTitle = getTitle();
        Intent i = getIntent();
        useridemp = i.getStringExtra("employee_id");
        username = i.getStringExtra("username");
        // Long.parseLong throws NumberFormatException when the "employee_id" extra is missing or
        // not a whole number, which stops onCreate here.
        id = Long.parseLong(useridemp);
        useridpermiss = i.getStringExtra("permission_id");
        fname = (TextView) findViewById(R.id.tvfnamef);
        lname = (TextView) findViewById(R.id.tvlnamef);
        position = (TextView) findViewById(R.id.tvpositionf);
        addres = (TextView) findViewById(R.id.tvaddress);
        email = (TextView) findViewById(R.id.tvemail);
        dob = (TextView) findViewById(R.id.tvdob);
        pob = (TextView) findViewById(R.id.tvpob);
        imageView = (ImageView) findViewById(R.id.imageEmployeeForm);

        // Items are read at indexes 0 to 7, so both mymenu and nav_drawer_icons need at least
        // eight entries; getResourceId returns -1 for an entry that is not a resource.
        navMenuIcons = getResources().obtainTypedArray(R.array.nav_drawer_icons);
        drawergue = (DrawerLayout) findViewById(R.id.drawer_layout);
        menugue = getResources().getStringArray(R.array.mymenu);
        mylistview = (ListView) findViewById(R.id.drawer_list);

        // List order is the drawer position later passed to displyAct, so item 0 is the punch
        // fragment, 5 the settings fragment, 6 a relaunch, and 7 exit.
        navDrawerItems = new ArrayList<NavDrawerItem>();

        navDrawerItems.add(new NavDrawerItem(menugue[0], navMenuIcons.getResourceId(0, -1)));
        navDrawerItems.add(new NavDrawerItem(menugue[1], navMenuIcons.getResourceId(1, -1)));
        navDrawerItems.add(new NavDrawerItem(menugue[2], navMenuIcons.getResourceId(2, -1)));
        navDrawerItems.add(new NavDrawerItem(menugue[3], navMenuIcons.getResourceId(3, -1)));
        navDrawerItems.add(new NavDrawerItem(menugue[4], navMenuIcons.getResourceId(4, -1)));
        //setting
        navDrawerItems.add(new NavDrawerItem(menugue[5], navMenuIcons.getResourceId(5, -1)));
        navDrawerItems.add(new NavDrawerItem(menugue[6], navMenuIcons.getResourceId(6, -1)));
        //exit from app
        navDrawerItems.add(new NavDrawerItem(menugue[7], navMenuIcons.getResourceId(7,-1)));

        // Recycle the typed array
        navMenuIcons.recycle();

        mylistview.setOnItemClickListener(this);

        // The adapter renders navDrawerItems as the drawer rows.
        adapter = new NavDrawerListAdapter(getApplicationContext(), navDrawerItems);
        mylistview.setAdapter(adapter);
        // employee details come back as one "~"-separated string
        String details = dbAdapter.getnameemployee(id);
        // At least eight fields are needed, in this order: first name, last name, position,
        // address, email, date of birth, place of birth, picture path. The limit -1 keeps an empty
        // picture path at the end as parts[7].
        String[] parts = details.split("~", -1);
        fname.setText(parts[0]);
        lname.setText(parts[1]);
        position.setText(parts[2]);
        addres.setText(parts[3]);
        email.setText(parts[4]);
        dob.setText(parts[5]);
        pob.setText(parts[6]);
        picturePaths = parts[7];
        // BitmapFactory.decodeFile returns null for an empty or unreadable path, and
        // setImageBitmap(null) leaves the image view blank.
        imageView.setImageBitmap(BitmapFactory.decodeFile(picturePaths));

        // Both titles hold the activity title captured at the start of onCreate, as nothing else
        // assigns them.
        drawerlistener = new ActionBarDrawerToggle (this, drawergue, tooldra,
                R.string.navigation_drawer_open, R.string.navigation_drawer_open) {
            public void onDrawerClosed(View view) {
                getActionBar().setTitle(mTitle);
                invalidateOptionsMenu();
            }
            public void onDrawerOpened(View drawerView) {
                getActionBar().setTitle(mDrawerTitle);
                invalidateOptionsMenu();
            }
        };

        drawergue.setDrawerListener(drawerlistener);

        // Shows the home button that drawerlistener answers in onOptionsItemSelected.
        getActionBar().setHomeButtonEnabled(true);
        getActionBar().setDisplayHomeAsUpEnabled(true);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem i) {
        // The toggle consumes clicks on the home button and opens or closes the drawer; other
        // items go to the default handling.
        if (drawerlistener.onOptionsItemSelected(i)) {
            return true;
        }
        return super.onOptionsItemSelected(i);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfiger) {
        super.onConfigurationChanged(newConfiger);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Called after any saved state is restored so the toggle indicator matches whether the
        // drawer is open.
        drawerlistener.syncState();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        displyAct(position);

    }

    /**
     * Position 0 and position 5 create fragments. Position 6 starts this activity again with the
     * same employee_id, username, permission_id and password extras. Position 7 finishes and ends
     * the process. Positions 1 to 4 create nothing. Any position without a fragment, including 6,
     * reaches the else branch and logs an error.
     */
    private void displyAct(int position){
        Fragment fragment = null;
        Intent intentssetting;
        switch (position) {
            case 0:
                fragment = new punchFragment();
                break;
            case 5:
                fragment = new Setting_EmployeeFragment();
                break;
            case 6:
                // reopen the menu for the same employee
                intentssetting =new Intent (getApplicationContext(),MainMenuEmployee.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intentssetting.putExtra("employee_id", useridemp);
                intentssetting.putExtra("username", getIntent().getStringExtra("username"));
                intentssetting.putExtra("permission_id", useridpermiss);
                intentssetting.putExtra("password", getIntent().getStringExtra("password"));
                startActivity(intentssetting);
                break;
            case 7:
                finish();
                System.exit(0);
                break;
            default:
        }

        if (fragment != null) {
            // create a FragmentManager
            android.app.FragmentManager fm = getFragmentManager();

            // create a FragmentTransaction to begin the transaction and replace the Fragment
            FragmentTransaction fragmentTransaction = fm.beginTransaction();

            // replace the FrameLayout with new Fragment
            fragmentTransaction.replace(R.id.container, fragment);
            fragmentTransaction.commit();

            // Marks the chosen row, uses its menu text as the title, and closes the drawer so the
            // new fragment is visible.
            mylistview.setItemChecked(position, true);
            mylistview.setSelection(position);
            setTitle(menugue[position]);
            drawergue.closeDrawer(mylistview);
        } else {
            // error in creating fragment
            Log.e("Activity", "Error");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the adapter opened in onCreate.
        dbAdapter.close();
    }
}
