/*
 * Login screen for the app, backed by a DBAdapter that stays open from onCreate and is reopened
 * for each login attempt. On launch it checks for a stored permission and inserts an "Admin"
 * permission if there is none. The register button opens UserloginActivity. The login button first
 * tries Login and then LoginEmployee with the same username and password. A Login match sends the
 * user id and permission to LoginActivity. An employee match is accepted only if checkContract
 * passes, and then goes to MainMenuEmployee with the employee id, permission, username and
 * password as extras.
 */
package com.example.chetra.hr_management;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.beardedhen.androidbootstrap.BootstrapButton;
import com.beardedhen.androidbootstrap.BootstrapEditText;

public class MainActivity extends Activity {
    /**
     * Opened in onCreate and closed after every login attempt, so the login handler opens it again
     * before querying.
     */
    DBAdapter dbAdapter;
    BootstrapEditText txtUserName, txtPassword;
    BootstrapButton btnRegister, btnLogin;
    String permission_id;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login);
        dbAdapter = new DBAdapter(this);
        dbAdapter.open();
        // When permissioncheck reports false, the else branch inserts an "Admin" permission row,
        // so a new database has at least one permission; each branch shows its own toast.
        if(dbAdapter.permissioncheck()){
            Toast.makeText(this, "សូមស្វាគមន៍ការមកកាន់ប្រព័ន្ធគ្រប់គ្រងធនធានមនុស្ស！", Toast.LENGTH_LONG).show();
        }else {
            String permissiontype = "Admin";
            dbAdapter.insertPermission(permissiontype);
            Toast.makeText(this, "សូមស្វាគមន៍ការមកកាន់ការប្រើប្រាស់ដំបូងនៃប្រព័ន្ធគ្រប់គ្រងធនធានមនុស្ស！", Toast.LENGTH_LONG).show();
        }
        btnRegister = (BootstrapButton) findViewById(R.id.btnRegister);
        btnLogin = (BootstrapButton) findViewById(R.id.btnLogin);
        txtUserName = (BootstrapEditText) findViewById(R.id.textUsername);
        txtPassword = (BootstrapEditText) findViewById(R.id.textPassword);
        btnRegister.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intentRegister = new Intent(getApplicationContext(), UserloginActivity.class);
                startActivity(intentRegister);
            }
        });

        btnLogin.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Hides the soft keyboard for both fields so it does not cover the toast or field
                // errors that follow.
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(txtUserName.getWindowToken(), 0);
                imm.hideSoftInputFromWindow(txtPassword.getWindowToken(), 0);
                String username = txtUserName.getText().toString();
                String password = txtPassword.getText().toString();
                // Only empty text is rejected here; a value made of spaces passes on to the
                // database check.
                if((username.length()>0)&&(password.length()>0)) {
                    try {
                        // Needed because the previous attempt ended with close() on every path.
                        dbAdapter.open();
                        // Login is tried before LoginEmployee, so if a pair matches both, the
                        // LoginActivity path wins and the employee tables are never read.
                        if(dbAdapter.Login (username, password)) {
                            String stuserid = (dbAdapter.getid(username, password));
                            String stuserper = (dbAdapter.getpermission(username, password));
                            Toast.makeText(MainActivity.this, "ការចូលប្រើប្រាស់បានជោគជ័យ!!!!", Toast.LENGTH_LONG).show();
                            // FLAG_ACTIVITY_CLEAR_TOP clears activities above an existing instance
                            // of the target in the back stack.
                            Intent intentLogin = new Intent(getApplicationContext(), LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intentLogin.putExtra("user_id", stuserid);
                            intentLogin.putExtra("permission_id", stuserper);
                            startActivity(intentLogin);
                            dbAdapter.close();
                        } else if(dbAdapter.LoginEmployee(username, password)) {
                            String stuserid = (dbAdapter.getuserid(username, password));
                            String stuserper = (dbAdapter.getuserpermission(username, password));
                            // An employee without a contract gets only a toast and no navigation;
                            // the adapter is closed afterwards by the close() at the end of the
                            // handler.
                            if(dbAdapter.checkContract(stuserid) != false) {
                                Toast.makeText(MainActivity.this, "ការចូលប្រើប្រាស់បានជោគជ័យ!", Toast.LENGTH_LONG).show();
                                Intent intentLogin = new Intent(getApplicationContext(), MainMenuEmployee.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                intentLogin.putExtra("employee_id", stuserid);
                                intentLogin.putExtra("permission_id", stuserper);
                                intentLogin.putExtra("username", username);
                                intentLogin.putExtra("password", password);
                                startActivity(intentLogin);
                                dbAdapter.close();
                            } else {
                                Toast.makeText(MainActivity.this, "លោកអ្នកពុំទាន់បានចុះកិច្ចសន្យាធ្វើការងារជាមួយក្រុមហ៊ុនឡើយ!", Toast.LENGTH_LONG).show();
                            }
                        } else {
                            // Both fields are flagged because the query cannot tell which of the
                            // two values did not match.
                            txtUserName.setError("ពិនិត្យមើលគណនីរបស់អ្នកម្តងទៀត!");
                            txtPassword.setError("ពិនិត្យមើលលេខសំងាត់របស់អ្នកម្តងទៀត!");
                            txtUserName.requestFocus();
                            Toast.makeText(MainActivity.this, "ឈ្មោះរឺលេខសំងាត់ពុំត្រឹមត្រូវ!", Toast.LENGTH_LONG).show();
                            dbAdapter.close();
                        }
                    } catch(Exception e) {
                        Toast.makeText(MainActivity.this, "ប្រព័ន្ធមានបញ្ហា!", Toast.LENGTH_LONG).show();
                        dbAdapter.close();
                    }
                } else {
                    txtUserName.setError("ពិនិត្យមើលគណនីរបស់អ្នកម្តងទៀត!");
                    txtPassword.setError("ពិនិត្យមើលលេខសំងាត់របស់អ្នកម្តងទៀត!");
                    Toast.makeText(MainActivity.this, "មិនមានឈ្មោះរឺលេខសំងាត់!", Toast.LENGTH_LONG).show();
                    dbAdapter.close();
                }
                // Runs on every path, including the no-contract branch, which has no close of its
                // own.
                dbAdapter.close();
            }
        });
    }
}
