/*
 * Builds an about screen: the app version, the user name and id from shared preferences, and a
 * table of branches read from the local database. A clinic list is also loaded from
 * BranchDataSource, but it is only logged. The options menu has a single back item that behaves
 * like the system Back button.
 */
package cc.evvonix.lifecell.android;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import cc.evvonix.lifecell.android.domain.Clinic;
import cc.evvonix.lifecell.android.sql.BranchDataSource;
import cc.evvonix.lifecell.android.sql.REDataSource;
import cc.evvonix.lifecell.android.utils.CommonUtilities;
import cc.evvonix.lifecellmanagerapp.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class HelpActivity extends Activity {


    REDataSource reDataSource;
    BranchDataSource branchDataSource;

    private String userId, userName, reId;
    List<Map<String, Object>> branchList;
    List<Clinic> clinicList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);
        PackageManager manager = this.getPackageManager();
        String appVersion;
        reDataSource = new REDataSource(getApplicationContext());
        branchDataSource = new BranchDataSource(getApplicationContext());

        TextView aboutText = (TextView) findViewById(R.id.aboutText);
        TextView userNameText = (TextView) findViewById(R.id.userName);
        TextView userIdText = (TextView) findViewById(R.id.userId);
        branchList = new ArrayList<Map<String, Object>>();
        clinicList = new ArrayList<>();
        try {
            // Looks up this app's own package to get its versionName. If the lookup fails, the
            // version falls back to an error string, and the name and id reads later in this try
            // are skipped, which leaves those fields null for the formatted texts below.
            PackageInfo info = manager.getPackageInfo(this.getPackageName(), 0);
            appVersion = info.versionName;
            userName = CommonUtilities.getUserNameFromSharedPreferences(this.getApplicationContext());
            Log.i("REMANAGERCELLAPP", "USERNAME :" + userName);
            userId = CommonUtilities.getUserIdFromSharedPreferences(this.getApplicationContext());
            Log.i("REMANAGERCELLAPP", "userId :" + userId);
            // Both texts are set again below with formatted strings.
            userNameText.setText(userName);
            userIdText.setText(userId);

        } catch (PackageManager.NameNotFoundException ex) {
            appVersion = getString(R.string.errorVersion);
        }

        // Any failure here is swallowed, and branchList stays the empty list made above, so the
        // table is left as the layout defines it.
        try {
            reDataSource.open();
            branchList = reDataSource.getBranchDetails();
            reDataSource.close();
        }catch (Exception e){
            e.toString();
        }
        // Unlike the branch read above, this read has no try, so an exception here propagates out
        // of onCreate.
        branchDataSource.open();
        clinicList = branchDataSource.getAllClinic();
        branchDataSource.close();

        Log.i("REMANAGERCELLAPP","clinicList :"+ clinicList);
        Log.i("REMANAGERCELLAPP","branchList :"+ branchList);
        userNameText.setText(getString(R.string.userName, userName));
        userIdText.setText(getString(R.string.userId, userId));
        aboutText.setText(getString(R.string.about_text, appVersion));
        TableRow tr;
        TableLayout stk = null;

        // The table is cleared and rebuilt only when there is at least one branch. An empty list
        // keeps the layout's initial contents.
        if (branchList.size() > 0) {
            stk = (TableLayout) findViewById(R.id.clinicListTable);
            stk.removeAllViews();
            // One row per branch, each followed by a divider row
            for (int i = 0; i < branchList.size(); i++) {

                Map<String, Object> branchMap = branchList.get(i);
                String clinicId, clinicName, noOfReStr;
                try {
                    tr = (TableRow) getLayoutInflater().inflate(R.layout.branch_detail_list_row, null);
                    // Each map must hold the keys clinicId, clinicName and noOfRe. A missing key
                    // gives null, and toString then throws, so the catch below logs it, that
                    // branch's row and divider are skipped, and the loop moves on.
                    clinicId = branchMap.get("clinicId").toString();
                    clinicName = branchMap.get("clinicName").toString();
                    noOfReStr = branchMap.get("noOfRe").toString();
                    ((TextView) tr.findViewById(R.id.clinic_id)).setText("  " + clinicId);
                    ((TextView) tr.findViewById(R.id.clinic_name)).setText("  " + clinicName);
                    ((TextView) tr.findViewById(R.id.no_of_re)).setText("  " + noOfReStr);
                    tr.setClickable(false);
                    stk.addView(tr);
                    // A divider is added only after its branch row was added successfully.
                    TableRow rw = (TableRow) getLayoutInflater().inflate(R.layout.tabl_row_divider, null);
                    stk.addView(rw);
                } catch (Exception e) {
                    Log.i("REMANAGERCELLAPP", Log.getStackTraceString(e));
                }
            }
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_only_back, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.options_back) {
            onBackPressed();
            return true;
        }
        // Any id other than the back item falls through to the default handling.
        return super.onOptionsItemSelected(item);
    }



}
