/*
 * Shows the control items from ControlModelMamager.getW1800() in a checkable list. It sends the
 * checked items as a set or read command through the activity's msgService and decodes the reply.
 * onCreateView binds the views, fills the adapter and registers a local receiver, and
 * onViewClicked toggles select-all or sends a command. The receiver handles a reply only while the
 * fragment is visible and the reply carries this fragment's tag. The activity is cast to
 * MenuFragmentActivity throughout, so the fragment works only inside that activity.
 */
package com.qualerex.machinestatu.fengjisystem.fragmentPager.control;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qualerex.machinestatu.fengjisystem.R;
import com.qualerex.machinestatu.fengjisystem.activity.MenuFragmentActivity;
import com.qualerex.machinestatu.fengjisystem.byteModel.ControlModel;
import com.qualerex.machinestatu.fengjisystem.byteModel.ControlModelMamager;
import com.qualerex.machinestatu.fengjisystem.log.LogManager;
import com.qualerex.machinestatu.fengjisystem.utils.Hex2ByteUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A simple {@link Fragment} subclass.
 */
public class ControlChildW1800Fragment extends BaseChildFragment{
    private static final String TAG = ControlChildW1800Fragment.class.getSimpleName();
    /**
     * Holds the items of the last set or read request, and onReceive decodes replies against it.
     * It stays empty until the first request passes checkSelect.
     */
    Map<Integer, ControlModel> currentCheck = new HashMap<>();
    @Bind(R.id.tv_undo)
    TextView tvUndo;
    @Bind(R.id.lv_pagerContent)
    ListView lvPagerContent;

    /**
     * Kept on the fragment rather than the view, so it lasts across onCreateView calls along with
     * the adapter.
     */
    private boolean isSelectedAll = false;

    private DetailBroadCastReceiver detailBroadCastReceiver;
    private LocalBroadcastManager mLBM;
    /**
     * Created once per fragment instance in initData and reused whenever the view is rebuilt.
     */
    private ControlTabPagerListViewAdapter adapter;

    public ControlChildW1800Fragment() {
        // Required empty public constructor
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the root's layout attributes from the XML are not
        // applied against container.
        View view = inflater.inflate(R.layout.pager_content_layout, null);
        // Must run before initData, which reads tvUndo and lvPagerContent.
        ButterKnife.bind(this, view);

        initData();

        // Runs after initData, so the adapter the receiver passes on already exists.
        InitDetailBroadCastReceiver();

        return view;
    }

    private String mUserName;

    private void initData() {
        // Restores tvUndo to the stored select-all state, which can already be true when the view
        // is rebuilt.
        ControlMesureManager.setSelectedAllTextView(isSelectedAll, tvUndo);
        final List<ControlModel> W1800List = ControlModelMamager.getW1800();
        List<ControlModel> needW1800List = new ArrayList<>();
        ((MenuFragmentActivity) getActivity()).getCodeList();

        if (mUserName == null) {
            mUserName = ((MenuFragmentActivity) getActivity()).userName;
        }
        // Copies the shared list, but only the first call's copy is used, because the adapter is
        // built only while it is null.
        for (ControlModel item : W1800List) {
            needW1800List.add(item);
        }
        if (adapter == null) {
            adapter = new ControlTabPagerListViewAdapter(needW1800List, getActivity(), ((MenuFragmentActivity) getActivity()).userName,((MenuFragmentActivity)getActivity()).devType);
        }

        // Runs on every call because a rebuilt view has a new ListView that needs the reused
        // adapter.
        lvPagerContent.setAdapter(adapter);
    }

    /**
     * Registered each time onCreateView runs and unregistered in onDestroyView, so a rebuilt view
     * keeps one receiver.
     */
    private void InitDetailBroadCastReceiver() {
        mLBM = LocalBroadcastManager.getInstance(getActivity());
        detailBroadCastReceiver = new DetailBroadCastReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("Detail_ReceiveMainFragment");
        mLBM.registerReceiver(detailBroadCastReceiver, intentFilter);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mLBM.unregisterReceiver(detailBroadCastReceiver);
        // Sets the bound views to null, while the adapter stays alive.
        ButterKnife.unbind(this);
    }


    @OnClick({R.id.tv_undo, R.id.tv_set, R.id.tv_read})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_undo:
                // Toggle: when isSelectedAll is false, a tap calls selectAll and sets it true. The
                // next tap calls cancelSelect and sets it false.
                if (!isSelectedAll) {
                    adapter.selectAll();

                    isSelectedAll = true;
                } else {
                    adapter.cancelSelect();
                    isSelectedAll = false;
                }
                ControlMesureManager.setSelectedAllTextView(isSelectedAll, tvUndo);
                break;
            // The set and read branches run the same steps and differ only in the send call.
            case R.id.tv_set:
                adapter.setOldCheck("");
                final Map<Integer, ControlModel> checkedSet = adapter.getCheckedItem();
                // When checkSelect returns false, nothing is sent and currentCheck keeps the
                // previous request. Otherwise the fragment tag becomes TAG for onReceive to match.
                if (!checkSelect(checkedSet)) return;
                ((MenuFragmentActivity) getActivity()).setCurrentFragmentTag(TAG );
                // Stored before sending so that the reply handled in onReceive is matched against
                // these same items.
                currentCheck = checkedSet;
                ControlMesureManager.sendBltSEetting(checkedSet, ((MenuFragmentActivity)getActivity()).msgService);
                break;
            // Same as the set branch, except that the command goes through sendBltRead.
            case R.id.tv_read:
                adapter.setOldCheck("");
                final Map<Integer, ControlModel> checkedRead = adapter.getCheckedItem();
                if (!checkSelect(checkedRead)) return;
                ((MenuFragmentActivity) getActivity()).setCurrentFragmentTag(TAG );
                currentCheck = checkedRead;
                ControlMesureManager.sendBltRead(checkedRead, ((MenuFragmentActivity)getActivity()).msgService);
                break;
        }
    }



    /**
     * Shares the "Detail_ReceiveMainFragment" action with the other two control fragments, so each
     * broadcast reaches all of them and the fragmentTag check picks the one that handles it.
     */
    public class DetailBroadCastReceiver extends BroadcastReceiver {
        public DetailBroadCastReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // Replies are ignored while the fragment is not visible, and isVisible is inherited
            // from BaseChildFragment.
            if (ControlChildW1800Fragment.this.isVisible) {
                String str = intent.getStringExtra("fragmentTag");
                // TAG is the simple class name "ControlChildW1800Fragment", so only a broadcast
                // carrying exactly that string is handled here.
                if (str.equals(TAG)) {
                    Bundle bundle = intent.getExtras();
                    byte[] data = (byte[]) bundle.get("activity_data");
                    LogManager.e(TAG, Hex2ByteUtil.bytesToHexString(data));
                        // Decodes the raw bytes against currentCheck and hands over the adapter
                        // and activity, then queryOver runs for every handled reply.
                        ControlMesureManager.dealReciveData(data, currentCheck, adapter, getActivity());
                    queryOver();
                }
            }
        }
    }


}
