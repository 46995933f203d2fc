/*
 * Takes a username and password, checks them against the web service in a background task, and
 * routes the user onward. onCreate goes straight to HomeActivity while a login is still valid;
 * otherwise it prepares the progress dialog that DoLogin uses. onClick checks both fields and
 * connectivity before starting DoLogin, which turns the server's reply into the shared loginResult
 * code. onPostExecute then either stores the session and opens the password-change or
 * database-sync screen, or clears fields and reports the error.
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
import com.FensaLio.WebService.REManagerWebService.ReManagerUser;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.google.firebase.messaging.FirebaseMessaging;

public class LoginActivity extends Activity {
	ProgressDialog pd;
	private ReManagerUser reManagerUser;
	String reId,userId;
	String userName,chContactNo;
	/**
	 * Codes: 0 is the reset, 1 is success, 2 means userId 0 (wrong credentials), 9 means userId -1
	 * (older app version), and 5 means userId -2 or an exception (network error). Any other value
	 * shows the unknown-error popup.
	 */
	Integer loginResult=0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);
		Log.i("REMANAGERCELLAPP","Starting LoginActivity");
		if(!CommonUtilities.validateLogin(getApplicationContext())){
			Log.i("REMANAGERCELLAPP","Not logged in or login expired so show the login screen");
			// The dialog exists only on this branch; DoLogin depends on it.
			pd= new ProgressDialog(this);
		}else{
			Intent myIntent = new Intent(getApplicationContext(),HomeActivity.class);
			startActivity(myIntent);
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
	 * Both fields are trimmed, so whitespace alone counts as empty. The username is checked first,
	 * so if both are empty only the username error appears.
	 */
	public void onClick(View v) {
		//Check password and network and if acceptable login
		userName=((EditText)findViewById(R.id.username)).getText().toString().trim();
		String userPassword=((EditText)findViewById(R.id.password)).getText().toString().trim();
		if(userName.isEmpty()){
			Toast.makeText(this,R.string.errorEnterUsername, Toast.LENGTH_LONG).show();
		} else if(userPassword.isEmpty()){
			Toast.makeText(this, R.string.errorEnterPassword, Toast.LENGTH_LONG).show();
		} else{
			if(CommonUtilities.isInternetPresent(getApplicationContext())){
				// A new task is created on each click; onPreExecute disables the button so a
				// second tap cannot start another task while one runs.
				new DoLogin().execute();
			}else{
				CommonUtilities.showErrorPopup(this,getString(R.string.errorInternet));
			}
		}
	}

	class DoLogin extends AsyncTask<Void, Void, Void> {
		private Button btnLogin = (Button)findViewById(R.id.loginbtn);
		
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			pd.setMessage(getString(R.string.msgConnecting));
			pd.show();
			loginResult=0;
			btnLogin.setEnabled(false);
		}

		@Override
		protected Void doInBackground(Void... params) {
			try {
                // This local userName shadows the field. The field set in onClick is the one
                // stored in preferences on success.
                String userName=((EditText)findViewById(R.id.username)).getText().toString().trim();
				String userPassword=((EditText)findViewById(R.id.password)).getText().toString().trim();
				REManagerWebService rws=new REManagerWebService();
				Log.v("REMANAGERCELLAPP","Built the reWebService object");
				reManagerUser=rws.authenticateReManagerAndroidUser(userName,userPassword, "managerAppUpgradeLive1sep");
				Log.i("REMANAGERCELLAPP", "reManagerUser:"+reManagerUser.userId+" "+reManagerUser.roleId);
				// The special ids are tested in the order 0, -1, -2. Any other id counts as
				// success; for example, 42 gives userId "42" and result 1.
				if(reManagerUser.userId==0){
					Log.v("REMANAGERCELLAPP","No userId returned");
					loginResult=2;
				} 
				else if(reManagerUser.userId==-1) {
					loginResult=9;	
				} else if (reManagerUser.userId==-2){
					loginResult=5;
				} else if (reManagerUser==null){   // Should not happen
					loginResult=5;
				} else {
					userId=Integer.toString(reManagerUser.userId);
					loginResult=1;
					Log.v("REMANAGERCELLAPP", "userId"+userId);
					Log.v("REMANAGERCELLAPP", "Finished communication with server");
					// The six-second pause before leaving the login screen is taken here, off the
					// UI thread, so the screen stays responsive while the dialog shows.
					try {
						Thread.sleep(6000);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
			} catch (Exception e) {
				Log.e("REMANAGERCELLAPP", "Could not connect to Server :"+e.toString());
				e.printStackTrace();
				loginResult=5;
			} 
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			pd.dismiss();
			Log.i("REMANAGERCELLAPP","Inside postExecute");
			if(loginResult == 1) {
				Log.i("REMANAGERCELLAPP","Login was ok");
				Log.i("REMANAGERCELLAPP", "userId"+userId);
				chContactNo = reManagerUser.chContactNo;
				// The fourth-from-last flag is the inverse of isExpiredPwd, so a user with an
				// expired password is stored with false.
				CommonUtilities.storeIntoPreferences(Integer.toString(reManagerUser.userId), Integer.toString(reManagerUser.reId), userName, reManagerUser.roleId, !reManagerUser.isExpiredPwd, chContactNo,getApplicationContext());
				
				// The instance id is fetched asynchronously, and navigation below does not wait
				// for it. On failure the error is only logged; on success FCM auto-init is
				// switched on.
				FirebaseInstanceId.getInstance().getInstanceId()
				.addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
					@Override
					public void onComplete(Task<InstanceIdResult> task) {
						if (!task.isSuccessful()) {
							Log.w("REMANAGERCELLAPP", "getInstanceId failed", task.getException());
							return;
						}

						FirebaseMessaging firebaseMessaging = FirebaseMessaging.getInstance();
						firebaseMessaging.setAutoInitEnabled(true);
						// Get new Instance ID token
						task.getResult().getToken();
					}
				});
				Log.i("REMANAGERCELLAPP","Completed logging in going to SyncDb");
				// An expired password goes to ChangePasswordActivity instead of the database sync.
				// Both branches finish, so back does not return to the login screen.
				if(reManagerUser.isExpiredPwd){
					Intent changePwdIntent = new Intent(getApplicationContext(),ChangePasswordActivity.class);	
					startActivity(changePwdIntent);
					finish();					
				} else {
					Intent syncDbIntent = new Intent(getApplicationContext(),SyncDatabaseActivity.class);	
					startActivity(syncDbIntent);
					finish();
					Log.i("REMANAGERCELLAPP","Completed SyncDb");
				}
			} else {
				Log.i("REMANAGERCELLAPP","Could not login");
				// Every failure clears the password field; code 9 also clears the username.
				switch(loginResult) {
				case 2:
					EditText pwd = (EditText)findViewById(R.id.password);
					pwd.setText("");
					Toast.makeText(LoginActivity.this,R.string.errorIncorrectUsernameOrPassword,Toast.LENGTH_LONG).show();	
					break;
				case 5:
					EditText pwd2 = (EditText)findViewById(R.id.password);
					pwd2.setText("");
					CommonUtilities.showErrorPopup(LoginActivity.this,getString(R.string.errorNetworkError));
					break;
				case 9:
					EditText usr = (EditText)findViewById(R.id.username);
					usr.setText("");
					EditText pwd3 = (EditText)findViewById(R.id.password);
					pwd3.setText("");
					CommonUtilities.showErrorPopup(LoginActivity.this, getString(R.string.errorOlderVersion));
					break;
				default:	
					EditText pwd4 = (EditText)findViewById(R.id.password);
					pwd4.setText("");
					CommonUtilities.showErrorPopup(LoginActivity.this, getString(R.string.errorUnkownError));
					break;
				}
			}
			// Runs on every path, including success, where the screen is already finishing.
			btnLogin.setEnabled(true);
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.login, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item){
		switch(item.getItemId())
		{
		case R.id.options_help:
			Intent helpIntent = new Intent(this,HelpActivity.class);
			startActivity(helpIntent);
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}

}
