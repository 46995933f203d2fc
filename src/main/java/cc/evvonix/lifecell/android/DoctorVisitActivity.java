/*
 * Shows doctor visits in four swipeable tabs, each backed by a list fragment built with a
 * different date filter, plus a button that opens the visit-creation screen. The work runs only
 * when a network connection is present. Without one, the screen shows an error popup, opens
 * LoginActivity and finishes. When the creation screen returns RESULT_OK under this screen's
 * request code, the tab adapter is built again. The inner adapter keeps fragments and titles in
 * two parallel lists so each tab's page and label share one index.
 */
package cc.evvonix.lifecell.android;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cc.evvonix.lifecell.android.utils.CommonUtilities;
import cc.evvonix.lifecellmanagerapp.R;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class DoctorVisitActivity extends AppCompatActivity {
    /**
     * Shared by startActivityForResult in the button listener and the check in onActivityResult,
     * so only results from that launch rebuild the tabs.
     */
    private int REQUEST_CODE = 111;
    private Toolbar toolbar;
    private CardView fabCreateDoctorVisit;
    private ViewPagerAdapter adapter;
    private ViewPager viewPager;
    private TabLayout tabLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doctor_visit);
        toolbar = findViewById(R.id.listToolbar);
        fabCreateDoctorVisit = findViewById(R.id.fabCreateDoctorVisit);
        viewPager = findViewById(R.id.pager);
        tabLayout = findViewById(R.id.tabs);

        // Everything below, including toolbar, tabs and button wiring, depends on this check; when
        // it fails none of these views get listeners or an adapter.
        if (CommonUtilities.isInternetPresent(getApplicationContext())) {
            toolbar.setTitle("Doctor Visit");
            setSupportActionBar(toolbar);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
            // getSupportActionBar returns the toolbar set just above, which is why
            // setSupportActionBar must run first.
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

            setupViewPager();

            fabCreateDoctorVisit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i = new Intent(DoctorVisitActivity.this, CreateDoctorVisitActivity.class);
                    startActivityForResult(i, REQUEST_CODE);
                }
            });
        } else {
            // finish() follows startActivity so pressing back from LoginActivity does not return
            // to this half-initialised screen.
            CommonUtilities.showErrorPopup(this,getString(R.string.errorInternet));
            Log.i("REMANAGERCELLAPP", "Not logged in so sending to LoginActivity");
            Intent i = new Intent(DoctorVisitActivity.this, LoginActivity.class);
            startActivity(i);
            finish();
        }
    }

    private void setupViewPager() {
        // With four pages, a limit of 3 keeps every other page within reach of the current one, so
        // all four fragments stay alive while swiping.
        viewPager.setOffscreenPageLimit(3);
        adapter = new ViewPagerAdapter(getSupportFragmentManager());
        // Insertion order sets tab order: position 0 is today, then yesterday, last 7 days and
        // last 15 days.
        adapter.addFragment(DoctorVisitListFragment.getInstance(DoctorVisitListFragment.LIST_TODAYS), getResources().getString(R.string.today));
        adapter.addFragment(DoctorVisitListFragment.getInstance(DoctorVisitListFragment.LIST_YESTERDAYS), getResources().getString(R.string.yesterday));
        adapter.addFragment(DoctorVisitListFragment.getInstance(DoctorVisitListFragment.LIST_LAST_WEEK), getResources().getString(R.string.last7Days));
        adapter.addFragment(DoctorVisitListFragment.getInstance(DoctorVisitListFragment.LIST_LAST_FIFTEEN_DAYS), getResources().getString(R.string.last15days));
        viewPager.setAdapter(adapter);
        // setupWithViewPager takes tab labels from getPageTitle, so the adapter must already be
        // attached.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //Check which request we're responding to
        if (requestCode == REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                // Swaps in a fresh adapter holding four new list fragments.
                setupViewPager();
            }
        }
    }

    /**
     * Fragments and titles live in separate lists that addFragment keeps the same length, so
     * getItem and getPageTitle index them together.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }
    }


}
