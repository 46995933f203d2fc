/*
 * Lists gift requests that already have a decision, showing for each one the gift, the RE, the
 * number of gifts and the status. FetchApprovedGiftList loads them from approvedGiftsForManager
 * and binds them through ApprovedGiftAdapter, or shows textEmpty when there are none. The load
 * runs once at startup and again on every refresh tap; the button stays disabled until the task
 * ends. The bottom sheet is set up the same way as on the approval screen: its peek height comes
 * from the measured gesture strip, it cannot be hidden, and its arrow follows its state.
 * requestedGiftDTOs is written on the background thread and read only in onPostExecute on the UI
 * thread.
 */
package cc.evvonix.lifecell.android.approve_gift.activity;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cc.evvonix.lifecell.android.approve_gift.model.ApprovedGiftDTO;
import cc.evvonix.lifecellmanagerapp.R;

import com.FensaLio.WebService.REManagerWebService.REManagerWebService;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.ArrayList;
import java.util.List;

public class GiftStatusListActivity extends AppCompatActivity {

    public static final int LOAD_LIST_OF_GIFT_TO_APPROVE = 1;
    public static final int ACCEPT_OR_REJECT_GIFT_REQUEST = 2;
    ProgressDialog pd;
    RecyclerView recyclerApproveGift;
    TextView textEmpty;
    private BottomSheetBehavior<LinearLayout> sheetBehavior;
    private LinearLayout bottomSheetLayout;
    private LinearLayout gestureLayout;
    private ImageView bottomSheetArrowImageView;
    private TextView refresh;
    private int dataPostResult = 5;
    private TextView totalGifts, consumedGift, leftGift;
    /**
     * Replaced as a whole by each fetch, and possibly with null, which onPostExecute treats the
     * same as an empty list.
     */
    List<ApprovedGiftDTO> requestedGiftDTOs = new ArrayList<>();

    int resultVariable = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gift_status_list);
        initViews();
    }

    @Override
    protected void onDestroy() {
        if (pd != null && pd.isShowing()) {
            pd.dismiss();
        }
        super.onDestroy();
    }

    private void initViews() {
        pd = new ProgressDialog(this);
        // Not cancelable, so it stays on screen until onPostExecute dismisses it or onDestroy
        // does.
        pd.setCancelable(false);
        pd.setMessage("Please wait...");
        recyclerApproveGift = findViewById(R.id.recyclerGiftList);

        recyclerApproveGift.setHasFixedSize(true);
        recyclerApproveGift.setLayoutManager(new LinearLayoutManager(this));

        textEmpty = findViewById(R.id.textEmpty);

        bottomSheetLayout = findViewById(R.id.bottom_sheet_layout);
        gestureLayout = findViewById(R.id.gesture_layout);
        sheetBehavior = BottomSheetBehavior.from(bottomSheetLayout);
        bottomSheetArrowImageView = findViewById(R.id.bottom_sheet_arrow);
        refresh = findViewById(R.id.refresh);

        // Starts the first load right away; it does not wait for the bottom sheet's peek height,
        // which is set after layout.
        new FetchApprovedGiftList().execute();
        ViewTreeObserver vto = gestureLayout.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself before reading the height, so the peek height is
                // taken only once, after the first layout, when the measured height is no longer
                // 0.
                gestureLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int height = gestureLayout.getMeasuredHeight();
                sheetBehavior.setPeekHeight(height);
            }
        });
        // Not hideable, so the collapsed sheet always keeps the gesture strip visible.
        sheetBehavior.setHideable(false);

        sheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View view, int newState) {
                // The arrow points down when the sheet is expanded and up when it is collapsed or
                // settling; dragging and hidden states leave it unchanged.
                switch (newState) {
                    case BottomSheetBehavior.STATE_DRAGGING:
                        break;
                    case BottomSheetBehavior.STATE_SETTLING:
                        bottomSheetArrowImageView.setImageResource(R.drawable.ic_up);
                        break;
                    case BottomSheetBehavior.STATE_EXPANDED:
                        bottomSheetArrowImageView
                                .setImageResource(R.drawable.ic_down);
                        break;
                    case BottomSheetBehavior.STATE_COLLAPSED:
                        bottomSheetArrowImageView.setImageResource(R.drawable.ic_up);
                        break;
                    case BottomSheetBehavior.STATE_HIDDEN:
                        break;
                }
            }

            @Override
            public void onSlide(@NonNull View view, float v) {

            }
        });


        refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabled until FetchApprovedGiftList.onPostExecute enables it again, so one tap
                // starts at most one fetch.
                refresh.setClickable(false);
                refresh.setEnabled(false);
                new FetchApprovedGiftList().execute();
            }
        });


    }

    /**
     * Fetches the decided gift requests and shows them, or textEmpty when there are none. The
     * progress dialog shows while it runs; the refresh button is enabled again when it ends.
     */
    class FetchApprovedGiftList extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if (pd != null) {
                pd.setMessage(getString(R.string.msgConnecting));
                pd.show();
            }
            // Reset at the start of every fetch, including fetches started from the refresh
            // button.
            dataPostResult = 5;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // If the activity was destroyed while the fetch ran, onDestroy has already closed pd
            // and the views belong to a finished window, so nothing here is updated.
            if (isDestroyed()) {
                return;
            }
            pd.dismiss();
            refresh.setEnabled(true);
            refresh.setClickable(true);
            // A null list and an empty list both hide the recycler and show textEmpty.
            if (requestedGiftDTOs != null && requestedGiftDTOs.size() > 0) {
                recyclerApproveGift.setVisibility(View.VISIBLE);
                textEmpty.setVisibility(View.GONE);
                // The adapter is created only for a non-empty list, so ApprovedGiftAdapter never
                // receives null here.
                recyclerApproveGift.setAdapter(new ApprovedGiftAdapter(requestedGiftDTOs));
            } else {
                recyclerApproveGift.setVisibility(View.GONE);
                textEmpty.setVisibility(View.VISIBLE);
            }
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // Replaces the shared list with the service result. onPostExecute reads it only after
            // this method returns.
            requestedGiftDTOs = new REManagerWebService().approvedGiftsForManager("managerAppUpgradeLive1sep");
            return null;
        }
    }

    /** Rows of the decided requests: gift, RE, number of gifts and the decision. */
    class ApprovedGiftAdapter extends RecyclerView.Adapter<ApprovedGiftAdapter.AHolder> {

        private List<ApprovedGiftDTO> list;

        ApprovedGiftAdapter(List<ApprovedGiftDTO> list) {
            this.list = list;
        }

        @NonNull
        @Override
        public AHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.approved_gift_row, viewGroup, false);
            return new AHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull AHolder aHolder, int i) {
            ApprovedGiftDTO approvedGiftDTO = list.get(i);
            aHolder.name.setText(approvedGiftDTO.getReasonForGift());
            aHolder.re.setText(approvedGiftDTO.getReName());
            // The gift count is an int, so it is turned into a String here; setText would
            // otherwise treat the int as a resource id.
            aHolder.count.setText(String.valueOf(approvedGiftDTO.getNoOFgifts()));
            aHolder.status.setText(approvedGiftDTO.getStatus());
        }

        @Override
        public int getItemCount() {
            // No null check is needed, because the one place that creates this adapter passes only
            // a non-empty list.
            return list.size();
        }

        class AHolder extends RecyclerView.ViewHolder {

            private TextView name, re, count, status;
            /**
             * Looks up the four row views once per holder, so binding a row only has to set their
             * text.
             */
            public AHolder(@NonNull View itemView) {
                super(itemView);
                name = itemView.findViewById(R.id.approvedGiftName);
                re = itemView.findViewById(R.id.approvedGiftRe);
                count = itemView.findViewById(R.id.approvedGiftCount);
                status = itemView.findViewById(R.id.approvedGiftStatus);
            }
        }
    }
}
