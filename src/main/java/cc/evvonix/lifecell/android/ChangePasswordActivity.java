/*
 * Lets a logged-in user change their password. postDataToServer checks the entered fields locally
 * and starts PostDataToServer only when every check passes. That task sends the old and new
 * passwords with the stored user id to the web service on a background thread. It then maps the
 * integer reply to a status code in dataFetchResult, which onPostExecute turns into a toast, an
 * error popup or, on success, closing the screen. While the task runs, the progress dialog cannot
 * be cancelled and the submit button is disabled.
 */
package cc.evvonix.lifecell.android;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import cc.evvonix.lifecell.android.utils.CommonUtilities;
import cc.evvonix.lifecellmanagerapp.R;

import com.FensaLio.WebService.REManagerWebService.REManagerWebService;

public class ChangePasswordActivity extends Activity{
	
	ProgressDialog pd;
	int dataFetchResult = 0;
	String userId, reId;
	/**
	 * Raw reply from the password-change call: 0, -1, -2 and -3 are distinct failures, and any
	 * other value counts as success.
	 */
	int result;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_change_password);
		Log.i("REMANAGERCELLAPP", "ChangePasswordActivity");

		if(CommonUtilities.validateLogin(getApplicationContext())){
			Log.i("REMANAGERCELLAPP", "Logged in so proceed");
			userId = CommonUtilities.getUserIdFromSharedPreferences(getApplicationContext());
			// Created only for a logged-in user, which is why onDestroy checks it for null.
			pd = new ProgressDialog(ChangePasswordActivity.this);
		} else {
			Log.i("REMANAGERCELLAPP", "Not logged in so sending to LoginActivity");
			startActivity(new Intent(this, LoginActivity.class));
			finish();
		}
	}

	@Override
	protected void onDestroy() {
		if (pd != null && pd.isShowing()) {
			pd.dismiss();
		}
		super.onDestroy();
	}
	
	/**
	 * Checks run in this order and stop at the first failure: old and new both filled, new differs
	 * from old, new is 8 to 16 characters, new holds only letters and digits, and repeat matches
	 * new. For example "pass1234" passes, "abc123" fails the length check and "pass_1234" fails
	 * the character check; an empty repeat fails only at the last check.
	 */
	public void postDataToServer(View view){
		String oldPasswd = ((EditText)findViewById(R.id.oldPassword)).getText().toString();
		String newPasswd = ((EditText)findViewById(R.id.newPassword)).getText().toString();
		String repeatPasswd = ((EditText)findViewById(R.id.repeatPassword)).getText().toString();
		Log.i("REMANAGERCELLAPP", "Checking passwords");
		
		if(oldPasswd.isEmpty() || newPasswd.isEmpty()){
			CommonUtilities.showErrorPopup(this, getString(R.string.errorEnterPassword));
		}else if(oldPasswd.equals(newPasswd)){
			CommonUtilities.showErrorPopup(this, getString(R.string.errorSamePassword));
		}
		else if(newPasswd.length() < 8 || newPasswd.length() > 16){
			CommonUtilities.showErrorPopup(this, getString(R.string.errorShortPassword));
		} else if(!newPasswd.matches("^[a-zA-Z0-9]+$")){
			CommonUtilities.showErrorPopup(this, getString(R.string.errorInvalidPassword));
		} else if(!newPasswd.equals(repeatPasswd)){
			CommonUtilities.showErrorPopup(this, getString(R.string.errorPasswordsDoNotMatch));
		} else {
			new PostDataToServer().execute();
		}
	}
	
	@Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_only_back, menu);
        return true;
    }
	
	@Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case R.id.options_back:
            	onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
	
	class PostDataToServer extends AsyncTask<Void, Void, Void>{
		/**
		 * Looked up when the task is constructed on the main thread inside postDataToServer, so
		 * onPreExecute and onPostExecute can toggle it.
		 */
		private Button chngPawrdBtn = (Button)findViewById(R.id.chngPawrdBtn); 
		
		@Override
		protected Void doInBackground(Void... params) {
			try{
				
				// The fields are read again here rather than passed in, so they hold whatever the
				// fields contain when the task runs.
				String oldPwd = ((EditText)findViewById(R.id.oldPassword)).getText().toString();
				String newPwd = ((EditText)findViewById(R.id.newPassword)).getText().toString();
				// A null or non-numeric stored id throws here, and through the catch it is
				// reported as code 5, the network error popup.
				int userId_int = Integer.parseInt(userId);

				Log.i("REMANAGERCELLAPP", "Going to call webservice");
				REManagerWebService service = new REManagerWebService();
				result = service.changePassword(userId_int, oldPwd, newPwd, "YOUR_SERVICE_TOKEN");
				
				// Maps the reply to screen codes: 0 to 4 (not updated), -1 to 9 (older version),
				// -2 to 5 (network error), -3 to 12 (wrong password) and anything else to 3
				// (success).
				if(result == 0){
					dataFetchResult = 4;
					Log.i("REMANAGERCELLAPP", "Could not update password" + result);
				} else if(result == -1){
					dataFetchResult = 9;
					Log.i("REMANAGERCELLAPP", "Could not update password" + result);
				}else if(result == -2){
					dataFetchResult = 5;
					Log.i("REMANAGERCELLAPP", "Could not update password" + result);
				} else if (result == -3) {
					dataFetchResult = 12;
					Log.i("REMANAGERCELLAPP", "Could not update password" + result);
				}
				else {
					dataFetchResult = 3;
					Log.i("REMANAGERCELLAPP", "result=" + result);
				}
			} catch(Exception e){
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
			pd.dismiss();
			Log.i("REMANAGERCELLAPP", "Reached OnPostExecute");

			switch(dataFetchResult){
				case 3:
					Toast.makeText(ChangePasswordActivity.this, R.string.msgPasswordChangedSuccessfully, Toast.LENGTH_SHORT).show();
					
					// The first successful change also sets the verified flag and opens
					// SyncDatabaseActivity; later changes only close this screen.
					if(!CommonUtilities.getIsPwdVerifiedFromSharedPreferences(getApplicationContext())) {
						CommonUtilities.setIsPwdVerifiedFromSharedPreferences(getApplicationContext());
						Intent moveToSyncDatabaseActivity = new Intent(ChangePasswordActivity.this, SyncDatabaseActivity.class);
						ChangePasswordActivity.this.startActivity(moveToSyncDatabaseActivity);
					}
					finish();
					break;
				case 4:
					Toast.makeText(ChangePasswordActivity.this, R.string.msgCouldNotUpdatePassword, Toast.LENGTH_SHORT).show();
					break;
				case 5:
					CommonUtilities.showErrorPopup(ChangePasswordActivity.this, getString(R.string.errorNetworkError) );
					break;
				case 9:
					CommonUtilities.showErrorPopup(ChangePasswordActivity.this, getString(R.string.errorOlderVersion) );
					break;
				case 12:
					CommonUtilities.showErrorPopup(ChangePasswordActivity.this, getString(R.string.errorWrongPassword) );
					break;
			}
			// Runs for every code.
			chngPawrdBtn.setEnabled(true);
			
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			Log.i("REMANAGERCELLAPP", "Inside preExecute");
			
			pd.setMessage(getString(R.string.msgRetreiving));
			// Not cancellable, so the user cannot dismiss it and resubmit while the request is in
			// flight, and the button disabled below also blocks a second tap.
			pd.setCancelable(false);
			pd.show();
			
			dataFetchResult = 0;
			chngPawrdBtn.setEnabled(false);
		}
		
	}
}
