package com.lannotec.mirror;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TabHost;

import java.util.ArrayList;

/**
 * Displays a list of levels in the tab view, which we can choose and start.
 * 
 */
public class StageSelector extends TabActivity implements AdapterView.OnItemClickListener {

	/**
	 * Number of stage.
	 */
	public static final String STAGE_NUMBER = "s_num";
	/**
	 * ID of stage xml resource - map.
	 */
	public static final String STAGE_RES_ID = "s_res";
	/**
	 * Type of stage - basic or extended.
	 */
	public static final String STAGE_TYPE = "type";
	/**
	 * If tab "Basic stages" is clicked, we use this type = 11.
	 */
	public static final int TYPE_BASIC = 11;
	/**
	 * If tab "Extended stages" is clicked, we use this type = 12.
	 */
	public static final int TYPE_EXTENDED = 12;

	/**
	 * List of stages which we show to user.
	 */
	private ArrayList<StageAttrs> mBasicList;
	/**
	 * Custom BaseAdapter object which creates rows for ListView.
	 */
	private StageAdapter mBasicListAdapter;	
	/**
	 * Custom ListView object to show items and catch click on it.
	 */
	private ListView mBasicListView;
	/**
	 * List of stages which we show to user.
	 */
	private ArrayList<StageAttrs> mExtendedList;
	/**
	 * Custom BaseAdapter object which creates rows for ListView.
	 */
	private StageAdapter mExtendedListAdapter;
	/**
	 * Custom ListView object to show items and catch click on it.
	 */
	private ListView mExtendedListView;
	/**
	 * Object which gets all stages attributes from xml file and other complicated
	 * shit.
	 */
	private StageXML mStageXML;
	/**
	 * Link to tab host.
	 */
	private TabHost mTabHost;

	/**
	 * A fresh StageXML drops the cached lists, so both lists are re-read from their files and any
	 * statuses saved since the last read are shown.
	 */
	@Override
	protected void onResume() {
		mStageXML = new StageXML();
		initBasicList();
		initExtendedList();
		super.onResume();
	}
	
	/**
	 * Initialize list for basic stages 
	 */
	private void initBasicList() {
		// The adapter is built on the same list object that onItemClick reads, so the rows and the
		// clicked stage always agree.
		mBasicList = mStageXML.getBasicList();		
		mBasicListAdapter = new StageAdapter(this, mBasicList);
		mBasicListView.setAdapter(mBasicListAdapter);
	}
	
	/**
	 * Intitialize list for extended stages. 
	 */
	private void initExtendedList() {
		mExtendedList = mStageXML.getExtendedList();		
		mExtendedListAdapter = new StageAdapter(this, mExtendedList);
		mExtendedListView.setAdapter(mExtendedListAdapter);
	}
	
	/**
	 * Only the basic list gets an adapter here; the extended list gets its adapter in onResume,
	 * which always follows onCreate.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle(R.string.room_select);
		setContentView(R.layout.stage_selector);
		mStageXML = new StageXML();

		mBasicList = mStageXML.getBasicList();
		mBasicListView = (ListView) findViewById(R.id.list_1);		
		mBasicListView.setOnItemClickListener(this);
		
		mExtendedListView = (ListView) findViewById(R.id.list_2);
		mExtendedListView.setOnItemClickListener(this);
		
		mTabHost = getTabHost();

		// Tab order fixes the indices used in onItemClick: tab 0 is the basic list, tab 1 the
		// extended list.
		mTabHost.addTab(mTabHost.newTabSpec("tab1").setIndicator("", getResources()
				.getDrawable(R.drawable.pack_1)).setContent(R.id.list_1));

		mTabHost.addTab(mTabHost.newTabSpec("tab2").setIndicator("", getResources()
				.getDrawable(R.drawable.pack_2)).setContent(R.id.list_2));

		mBasicListAdapter = new StageAdapter(this, mBasicList);
		mBasicListView.setAdapter(mBasicListAdapter);
		mTabHost.setCurrentTab(0);
	}

	/**
	 * Show a dialog window or runs new stage, depending on status of stage
	 * (status 0 means blocked).
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Both list views share this listener, so the current tab, not the parent view, decides
		// which list the position indexes.
		if (mTabHost.getCurrentTab() == 0) {
			if (mBasicList.get(position).getStatus() == 0) {
				(new StageLockedDialog(this)).show();
			} else {
				// The extras carry the stage number, its xml resource id and which set the stage
				// belongs to.
				Intent stage = new Intent(this, Stage.class);
				stage.putExtra(STAGE_NUMBER, mBasicList.get(position).getNumber());
				stage.putExtra(STAGE_RES_ID, mBasicList.get(position).getResId());
				stage.putExtra(STAGE_TYPE, TYPE_BASIC);
				startActivity(stage);
			}
		}
		if (mTabHost.getCurrentTab() == 1) {
			if (mExtendedList.get(position).getStatus() == 0) {
				(new StageLockedDialog(this)).show();
			} else {
				Intent stage = new Intent(this, Stage.class);
				stage.putExtra(STAGE_NUMBER, mExtendedList.get(position).getNumber());
				stage.putExtra(STAGE_RES_ID, mExtendedList.get(position).getResId());
				stage.putExtra(STAGE_TYPE, TYPE_EXTENDED);
				startActivity(stage);
			}
		}
	}

	/**
	 * If we come back to this activity, we update some staff.
	 */
	@Override
	protected void onRestart() {
		mBasicListAdapter.notifyDataSetChanged();
		super.onRestart();
	}

}
