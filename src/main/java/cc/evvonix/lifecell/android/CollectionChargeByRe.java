/*
 * Shows the enrolments of one RE, fetched from a web service, as rows of a table. onCreate checks
 * login and network, then starts GetCashCollectedListByRe, which fetches the list for the "reId"
 * intent extra in the background. The fetch leaves its result in enrolmentList and a status code
 * in dataFetchResult, and onPostExecute reads both on the UI thread to fill the table or show a
 * message. Tapping a row opens ViewCashCollectionByEnrolmentId for that enrolment, and the refresh
 * menu item restarts the activity with the same intent, which fetches the list again.
 */
package cc.evvonix.lifecell.android;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import cc.evvonix.lifecell.android.domain.EnrolmentByReDTO;
import cc.evvonix.lifecell.android.utils.CommonUtilities;
import cc.evvonix.lifecellmanagerapp.R;

import com.FensaLio.WebService.REManagerWebService.REManagerWebService;
import com.FensaLio.WebService.REManagerWebService.VectorEnrolmentByReDTO;

/**
 *
 * Shows the list of enrolments for the selected RE
 */
public class CollectionChargeByRe extends Activity {

    /**
     * Written in doInBackground and read in onPostExecute; AsyncTask makes the background writes
     * visible to onPostExecute on the UI thread.
     */
    VectorEnrolmentByReDTO enrolmentList;
    String userId;
    /**
     * Created only on the logged-in, network-present path, so it stays null otherwise; onDestroy
     * checks for null before touching it.
     */
    ProgressDialog pd;
    /**
     * Status of the last fetch: 0 reset or not run, 3 rows received, 4 empty list, 5 any exception
     * during the fetch; onPostExecute branches on these values.
     */
    int dataFetchResult = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collection_charge_by_re);
        Log.i("REMANAGERCELLAPP", "Collection Charge By Re");
        // When login fails, the user is sent to LoginActivity and this activity finishes without
        // starting a fetch.
        if (CommonUtilities.validateLogin(getApplicationContext())) {
            Log.i("REMANAGERCELLAPP", "Logged in so proceed");
            userId = CommonUtilities.getUserIdFromSharedPreferences(getApplicationContext());
            if (!CommonUtilities.isInternetPresent(getApplicationContext())) {
                CommonUtilities.showErrorPopup(CollectionChargeByRe.this, getString(R.string.errorInternet));
            } else {
                // The dialog must exist before execute(), because onPreExecute calls methods on
                // pd.
                pd = new ProgressDialog(CollectionChargeByRe.this);
                Log.i("REMANAGERCELLAPP", "Going to webservice call");
                new GetCashCollectedListByRe().execute();

            }
        } else {
            Log.i("REMANAGERCELLAPP", "Not logged in so sending to LoginActivity");
            Intent login = new Intent(this, LoginActivity.class);
            startActivity(login);
            finish();

        }
    }

    @Override
    protected void onDestroy() {
        // Dismisses a dialog that is still showing, so it is not left attached to the window of
        // the destroyed activity.
        if (pd != null && pd.isShowing()) {
            pd.dismiss();
        }
        super.onDestroy();
    }

    class GetCashCollectedListByRe extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pd.setMessage(getString(R.string.msgRetreiving));
            pd.setCancelable(false);
            pd.show();
            Log.i("REMANAGERCELLAPP", "Finished preExecute");
            // Resetting here keeps a code from an earlier run from being read if this task object
            // is reused.
            dataFetchResult = 0;
        }

        @Override
        protected Void doInBackground(Void... params) {
            try {
                // Fails into the error path when the stored user id is not numeric
                Integer.parseInt(userId);
                Intent intent = getIntent();
                // Falls back to 0 when the extra is absent, and that 0 is sent to the service
                // unchanged.
                final int reId = intent.getIntExtra("reId", 0);

                REManagerWebService service = new REManagerWebService();
                Log.i("REMANAGERCELLAPP", "Going to call WebService -usereId=" + userId);
                // Any failure here, including a null return that makes isEmpty() throw, lands in
                // the catch block and sets code 5.
                enrolmentList = service.getEnrolmentPaymentListByRe(reId, "YOUR_SERVICE_TOKEN");
                if (enrolmentList.isEmpty()) {
                    dataFetchResult = 4;
                    Log.i("REMANAGERCELLAPP", "No Data fetched from server");
                } else {
                    dataFetchResult = 3;
                    Log.i("REMANAGERCELLAPP", "Got " + enrolmentList.size() + " rows from server.");
                }
            } catch (Exception e) {
                Log.e("REMANAGERCELLAPP", "Could not connect to Server");
                e.printStackTrace();
                dataFetchResult = 5;

            }
            Log.i("REMANAGERCELLAPP", "DataFetch=" + dataFetchResult);
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // The dialog is closed before branching, so it goes away on the success, empty and
            // error paths alike.
            pd.dismiss();
            Log.i("REMANAGERCELLAPP", "Reached OnPostExecute");
            if (dataFetchResult == 3) {
                Log.i("REMANAGERCELLAPP", "Received data correctly");
                String enrolmentId_str, customerName, reName, custPhoneNo;
                if (enrolmentList.size() > 0) {
                    TableLayout enrolmentListTable = (TableLayout) findViewById(R.id.cashCollectedTable);
                    // Clears rows from any earlier fill so the table shows only this fetch.
                    enrolmentListTable.removeAllViews();
                    for (int i = 0; i < enrolmentList.size(); i++) {
                        final EnrolmentByReDTO dto = enrolmentList.get(i);
                        try {
                            // Each row has its own try/catch, so a failing row is only logged and
                            // skipped while the loop renders the remaining entries.
                            final TableRow enrolmentRow = (TableRow) getLayoutInflater().inflate(R.layout.enrolment_list_row_layout, null);
                            final String enrolmentId;

                            enrolmentId_str = Integer.toString(dto.enrolmentId);
                            // A final copy is needed because the click listener below captures it.
                            enrolmentId = enrolmentId_str;
                            customerName = dto.customerName;
                            reName = dto.reName;
                            int reId = dto.reId;
                            String phoneNo = dto.phoneNo;
                            custPhoneNo = phoneNo;
                            Log.i("REMANAGERCELLAPP", " enrolment id== " + enrolmentId + " reId ==" + reId + " phone no == " + phoneNo);

                            TextView tvEnrolmentFetchId = (TextView) enrolmentRow.findViewById(R.id.enrolmentId);
                            TextView tvName = (TextView) enrolmentRow.findViewById(R.id.name);
                            TextView tvRename = (TextView) enrolmentRow.findViewById(R.id.rename);
                            TextView tvCustomerPhone = (TextView) enrolmentRow.findViewById(R.id.custPhoneNo);
                            //Set values to the tableRow
                            tvEnrolmentFetchId.setText("Enrolment Id: " + enrolmentId);
                            tvName.setText(customerName);
                            tvRename.setText(reName);
                            tvCustomerPhone.setText(custPhoneNo);

                            // The click sends dto.enrolmentId as an int under "enrolmentId" to the
                            // detail screen.
                            enrolmentRow.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Log.i("REMANAGERCELLAPP", "Button clicked for View enrolment Id= " + enrolmentId);
                                    Intent intend = new Intent(CollectionChargeByRe.this, ViewCashCollectionByEnrolmentId.class);
                                    Bundle data = new Bundle();
                                    data.putInt("enrolmentId", dto.enrolmentId);

                                    intend.putExtras(data);
                                    startActivity(intend);
                                }
                            });
                            enrolmentRow.setLongClickable(false);
                            enrolmentListTable.addView(enrolmentRow);
                            // A divider row is added after every enrolment row, including the last
                            // one.
                            TableRow divider = (TableRow) getLayoutInflater().inflate(R.layout.tabl_row_divider, null);
                            enrolmentListTable.addView(divider);
                        } catch (Exception e) {
                            Log.i("REMANAGERCELLAPP", Log.getStackTraceString(e));
                        }
                    }
                }
            } else if (dataFetchResult == 5) {
                // Code 5 (exception in the background) shows an error popup and leaves the table
                // as it was.
                CommonUtilities.showErrorPopup(CollectionChargeByRe.this, getString(R.string.errorNetworkError));
            } else {
                Log.i("REMANAGERCELLAPP", "Could not receive data");
                // Only code 4 gives feedback here; code 0 reaches this branch with just the log
                // line.
                if (dataFetchResult == 4) {
                    // Server returned no records
                    Context context = CollectionChargeByRe.this;
                    String text = context.getString(R.string.msgNoRecordsFounds);
                    int duration = Toast.LENGTH_SHORT;
                    Toast toast = Toast.makeText(context, text, duration);
                    toast.show();
                }
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_refresh_help_back, menu);
        return true;
    }
// Handle Menu at top right

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case R.id.options_refresh:
                // Reuses the current intent so the "reId" extra is kept; finish() then
                // startActivity recreates the screen and runs the fetch again.
                Intent newIntent = getIntent();
                finish();
                startActivity(newIntent);
                return true;
            case R.id.options_help:
                Intent openHelp = new Intent(CollectionChargeByRe.this, HelpActivity.class);
                startActivity(openHelp);
                return true;
            case R.id.options_back:
                // Routes the back menu item through the normal back handling.
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

}
