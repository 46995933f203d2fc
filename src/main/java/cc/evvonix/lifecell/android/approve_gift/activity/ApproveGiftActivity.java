/*
 * Shows the gift requests waiting for a manager's decision and sends each accept or reject
 * decision to REManagerWebService. Each server call runs on a MakeServerCalls background task,
 * chosen by its type code: a load fills requestedGiftDTOs for GiftListAdapter, and a decision sets
 * resultVariable. A result code of 1 or 2 starts a fresh load, so the decided request drops out of
 * the list. A bottom sheet holds a second list of gift stock figures, which RefreshGiftStatus
 * fetches when refresh is tapped and binds through GAdapter. The tasks share requestedGiftDTOs,
 * resultVariable, dataPostResult and the progress dialog pd with the UI thread.
 */
package cc.evvonix.lifecell.android.approve_gift.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cc.evvonix.lifecell.android.approve_gift.adapter.GiftListAdapter;
import cc.evvonix.lifecell.android.approve_gift.model.GiftDTO;
import cc.evvonix.lifecell.android.approve_gift.model.RequestedGiftDTO;
import cc.evvonix.lifecell.android.utils.CommonUtilities;
import cc.evvonix.lifecellmanagerapp.R;

import com.FensaLio.WebService.REManagerWebService.REManagerWebService;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.ArrayList;
import java.util.List;

public class ApproveGiftActivity extends Activity {


    /**
     * Type codes that MakeServerCalls compares against its type field, both to pick the web
     * service call and to pick the result handling.
     */
    public static final int LOAD_LIST_OF_GIFT_TO_APPROVE = 1;
    public static final int ACCEPT_OR_REJECT_GIFT_REQUEST = 2;
    /**
     * The activity itself, kept as a field so the inner task and adapter classes can pass it
     * wherever a Context or Activity is needed.
     */
    Activity context = this;

    ProgressDialog pd;
    RecyclerView recyclerApproveGift;
    TextView textEmpty;
    private BottomSheetBehavior<LinearLayout> sheetBehavior;
    private LinearLayout bottomSheetLayout;
    private LinearLayout gestureLayout;
    private ImageView bottomSheetArrowImageView;
    private TextView refresh;
    /**
     * Set to 5 before each load and again on any failure; RefreshGiftStatus writes it to the log.
     */
    private int dataPostResult = 5;
    private RecyclerView giftRec;
    /**
     * Holds the last loaded requests. Each load replaces the whole list with the service result,
     * which may be null, and onPostExecute treats null as empty.
     */
    List<RequestedGiftDTO> requestedGiftDTOs = new ArrayList<>();

    /**
     * Result code of the last decision call, matched against the messages in onPostExecute: 1
     * approved, 2 rejection saved, 3 none left, 4 CRM number already generated, 0 failure.
     */
    int resultVariable = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_approve_gift);
        initViews();
    }

    @Override
    protected void onDestroy() {
        // Dismissing a dialog that is still showing before the activity goes away keeps its window
        // from outliving the activity.
        if (pd != null && pd.isShowing()) {
            pd.dismiss();
        }
        super.onDestroy();
    }



    private void initViews() {
        pd = new ProgressDialog(context);
        // Not cancelable, so the user cannot close it while a task runs; only onPostExecute
        // dismisses it.
        pd.setCancelable(false);
        pd.setMessage("Please wait...");
        recyclerApproveGift = findViewById(R.id.recyclerApproveGift);
        textEmpty = findViewById(R.id.textEmpty);
        recyclerApproveGift.setHasFixedSize(true);
        recyclerApproveGift.setLayoutManager(new LinearLayoutManager(context));

        bottomSheetLayout = findViewById(R.id.bottom_sheet_layout);
        gestureLayout = findViewById(R.id.gesture_layout);
        sheetBehavior = BottomSheetBehavior.from(bottomSheetLayout);
        bottomSheetArrowImageView = findViewById(R.id.bottom_sheet_arrow);
        refresh = findViewById(R.id.refresh);
        giftRec = findViewById(R.id.giftRecycler);
        giftRec.setHasFixedSize(true);
        giftRec.setLayoutManager(new LinearLayoutManager(context));

        // Starts the first load. For a load, doInBackground ignores every argument after the type,
        // so zeros and an empty reason are enough.
        new MakeServerCalls(LOAD_LIST_OF_GIFT_TO_APPROVE, 0, 0, CommonUtilities.getCurrentDateTime(), "", 0, 0, 0).execute();
        ViewTreeObserver vto = gestureLayout.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself first, so the peek height is set only once, on the
                // first layout pass. Before layout, getMeasuredHeight would still be 0.
                gestureLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int height = gestureLayout.getMeasuredHeight();
                // With the peek height equal to the gesture strip's height, the collapsed sheet
                // shows just that strip.
                sheetBehavior.setPeekHeight(height);
            }
        });
        // The sheet cannot be swiped away, so it always stays at least at its peek height.
        sheetBehavior.setHideable(false);

        sheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View view, int newState) {
                // The arrow points down when the sheet is expanded and up when it is collapsed or
                // settling; dragging leaves it as it is.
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
                // The button stays disabled until RefreshGiftStatus.onPostExecute enables it
                // again, so repeated taps cannot start overlapping fetches.
                refresh.setClickable(false);
                refresh.setEnabled(false);
                new RefreshGiftStatus().execute();
            }
        });
    }

    /**
     * Starts a MakeServerCalls task with these arguments. For ACCEPT_OR_REJECT_GIFT_REQUEST, all
     * of them are passed on unchanged to acceptRejectByRequestIdManager.
     */
    public void makeServerCall(int type, int id, int flag, String date_of_rejection, String reason_of_rejection, int  apptId, int deduction, int noOfGifts) {
        new MakeServerCalls(type, id, flag, date_of_rejection, reason_of_rejection, apptId, deduction, noOfGifts).execute();
    }

    // Loads the requested gifts or submits an approval/rejection, depending on type.
    public class MakeServerCalls extends AsyncTask<Void, Void, Void> {
        int type;
        int id;
        int flag;
        String date_of_rejection;
        String reason_of_rejection;
        int apptId, deduction, noOfGifts;

        public MakeServerCalls(int type, int id, int flag, String date_of_rejection, String reason_of_rejection, int  apptId, int deduction, int noOfGifts) {
            this.type = type;
            this.id = id;
            this.flag = flag;
            this.date_of_rejection = date_of_rejection;
            this.reason_of_rejection = reason_of_rejection;
            this.apptId = apptId;
            this.deduction = deduction;
            this.noOfGifts = noOfGifts;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if (pd != null) {
                pd.setMessage(getString(R.string.msgConnecting));
                pd.show();

            }
            // Reset before the task runs, so a value left over from an earlier task does not carry
            // into this one.
            dataPostResult = 5;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            try {
                REManagerWebService REManagerWebService = new REManagerWebService();
                // Integer.parseInt throws NumberFormatException when the stored value is null or
                // not numeric. That exception ends in the catch below, so a decision call then
                // reports failure with code 0.
                int reId = Integer.parseInt(CommonUtilities.getReIdFromSharedPreferences(context));
                if (type == LOAD_LIST_OF_GIFT_TO_APPROVE) {
                    // Clearing first means that if the service call below throws, the list stays
                    // empty and onPostExecute shows textEmpty.
                    requestedGiftDTOs.clear();
                    requestedGiftDTOs = REManagerWebService.requestedGiftsForManager("managerAppUpgradeLive1sep");
                } else if (type == ACCEPT_OR_REJECT_GIFT_REQUEST) {
                    resultVariable = REManagerWebService.acceptRejectByRequestIdManager("managerAppUpgradeLive1sep", id, flag, date_of_rejection, reason_of_rejection, apptId, deduction, noOfGifts);
                }


            } catch (Exception e) {
                Log.e("REMANAGERCELLAPP", "Could not connect to Server :" + e.toString());
                e.printStackTrace();
                dataPostResult = 5;
                // Only a decision resets the code to 0, so a failed call shows the error popup. A
                // failed load is shown through the emptied list instead.
                if (type == ACCEPT_OR_REJECT_GIFT_REQUEST) resultVariable = 0;
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            if (pd != null) {
                pd.dismiss();
            }

            // A null list and an empty list both lead to the same result: the recycler is hidden
            // and textEmpty is shown.
            if (type == LOAD_LIST_OF_GIFT_TO_APPROVE) {
                if (requestedGiftDTOs != null) {
                    if (requestedGiftDTOs.size() > 0) {

                        recyclerApproveGift.setVisibility(View.VISIBLE);
                        textEmpty.setVisibility(View.GONE);
                        // Each load builds a new adapter over the list that was just fetched,
                        // instead of updating the old adapter.
                        GiftListAdapter adapter = new GiftListAdapter(context, requestedGiftDTOs);
                        recyclerApproveGift.setAdapter(adapter);
                    } else {
                        recyclerApproveGift.setVisibility(View.GONE);
                        textEmpty.setVisibility(View.VISIBLE);
                    }
                } else {
                    recyclerApproveGift.setVisibility(View.GONE);
                    textEmpty.setVisibility(View.VISIBLE);
                }
            } else if (type == ACCEPT_OR_REJECT_GIFT_REQUEST) {
                // Codes 3 and 4 only show a toast and leave the list unchanged. Any code not
                // listed here shows nothing at all.
                switch (resultVariable) {
                    case 2:
                        CommonUtilities.showToast(context, "Rejection and status saved successfully.");
                        // Reloads so the request that was just rejected disappears from the list.
                        new MakeServerCalls(LOAD_LIST_OF_GIFT_TO_APPROVE, 0, 0, CommonUtilities.getCurrentDateTime(), "", 0, 0, 0).execute();
                        break;

                    case 3:
                        CommonUtilities.showToast(context, "No Gift left for approval.");
                        break;
                    case 4:
                        CommonUtilities.showToast(context, "Gift does not approve because crm no is already generated.");
                        break;
                    case 1:
                        CommonUtilities.showToast(context, "Approved Successfully.");
                        new MakeServerCalls(LOAD_LIST_OF_GIFT_TO_APPROVE, 0, 0, CommonUtilities.getCurrentDateTime(), "", 0, 0, 0).execute();
                        break;
                    case 0:
                        CommonUtilities.showErrorPopup(context, "Something went wrong.");
                        break;
                }
            }
        }
    }


    /**
     * Binds the gift stock rows in the bottom sheet. Each row shows the gift's reason, its total
     * stock, the consumed stock and the remaining quantity.
     */
    class GAdapter extends RecyclerView.Adapter<GAdapter.GHolder> {


        private List<GiftDTO> list;

        GAdapter(List<GiftDTO> list) {
            this.list = list;
        }

        @NonNull
        @Override
        public GHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.gift_alert_card, viewGroup, false);
            return new GHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull GHolder gHolder, int i) {
            GiftDTO giftDTO = list.get(i);
            gHolder.name.setText(giftDTO.getReasonForGift());
            gHolder.tot.setText(String.valueOf(giftDTO.getStock()));
            // Consumed is stock minus stockLeft; for example, a stock of 50 with 20 left shows 30.
            gHolder.consume.setText(String.valueOf(giftDTO.getStock() - giftDTO.getStockLeft()));
            // Remaining is taken from the quantity fields, not from stock; for example, a quantity
            // of 10 with 4 used shows 6.
            gHolder.left.setText(String.valueOf(giftDTO.getQuantity() - giftDTO.getQuantityUsed()));
        }

        @Override
        public int getItemCount() {
            // A null list gives zero rows instead of throwing.
            return list == null ? 0 : list.size();
        }

        class GHolder extends RecyclerView.ViewHolder {


            private TextView name, tot, consume, left;
            public GHolder(@NonNull View itemView) {
                super(itemView);
                name = itemView.findViewById(R.id.giftName);
                tot = itemView.findViewById(R.id.totalGift);
                consume = itemView.findViewById(R.id.consumedGift);
                left = itemView.findViewById(R.id.remainGift);
            }
        }

    }

    /**
     * Fetches the gift alert list for the bottom sheet, showing a loading label on the refresh
     * button while it runs and restoring it afterwards.
     */
    class RefreshGiftStatus extends AsyncTask<Void, Void, Void> {

        private List<GiftDTO> giftDTO;
        @Override
        protected void onPreExecute() {
            refresh.setText(getString(R.string.loading));
        }

        @Override
        protected Void doInBackground(Void... voids) {

            try {
                REManagerWebService REManagerWebService = new REManagerWebService();
               // If this call throws, giftDTO stays null, and onPostExecute shows the toast
               // instead of an adapter.
               giftDTO = REManagerWebService.listOfGiftsAlert("managerAppUpgradeLive1sep");
            } catch (Exception e) {
                e.printStackTrace();
                dataPostResult = 5;
            }
            Log.i("REMANAGERCELLAPP", "DataFetch=" + dataPostResult);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // Enables the button again; the click handler had disabled it while the fetch ran.
            refresh.setEnabled(true);
            refresh.setClickable(true);
            refresh.setText(getString(R.string.refresh));
            // An empty but non-null list still sets an adapter, which simply shows no rows.
            if (giftDTO != null) {
                GAdapter adapter = new GAdapter(giftDTO);
                giftRec.setAdapter(adapter);
            }else{
                Toast.makeText(ApproveGiftActivity.this,"Gift list not refreshed or available",Toast.LENGTH_SHORT).show();
            }
        }
    }
}
