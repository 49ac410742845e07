package com.lannotec.mirror;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AbsoluteLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.lannotec.mirror.gameobjects.DualerGameObject;
import com.lannotec.mirror.gameobjects.GameObject;
import com.lannotec.mirror.gameobjects.LaserGameObject;
import com.lannotec.mirror.gameobjects.LaserLine;
import com.lannotec.mirror.gameobjects.LaserView;
import com.lannotec.mirror.gameobjects.MirrorGameObject;
import com.lannotec.mirror.gameobjects.TargetGameObject;
import com.lannotec.mirror.gameobjects.WallGameObject;
import com.lannotec.mirror.res.Sounds;
import com.lannotec.mirror.settings.SoundSettings;
import com.smaato.SOMA.SOMABanner;

import java.io.IOException;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParserException;

/**
 * This class provide an interface for the whole stage process
 */
public class Stage extends Activity implements View.OnClickListener
{
	/**
	 * Item IDs for the options menu; onOptionsItemSelected switches on them.
	 */
	private final static int STANDART_CONTROLS_MENU_ID=1;
	private final static int BUTTONS_CONTROLS_MENU_ID=2;
	
	/**
	 * Message code for stateProcessHandler; the handler ignores any other code.
	 */
	public final static int STATE_PROCESS=1;
	private int mResId;
	private int mType;
	
	//Layout and Layout controll variables
	private LaserView mLaserView; 
	private AbsoluteLayout mALayout;
	private ImageButton mRightButton;
	private ImageButton mLeftButton; 

	//Some Attributes
	private Controll mControll;
	private EndStageDialog mEndStageDialog;
	private TextView mLvlNumber;
	private ImageView mControllIndicator;
	/**
	 * Null until an object is tapped or rotated; cleared again for each new stage.
	 */
	private GameObject mFocusObject;
	private SoundManager mSoundManager;
	private SoundSettings mSoundSettings;
	private int mNumber;
	private ArrayList<GameObject> mGameObjectsArray;
	private ArrayList<LaserLine> mLaserLinesArray;
	private ArrayList<StageAttrs> mStageAttrsList;
	private ArrayList<TargetGameObject> mTargetsList;	//list of targets on current stage	
	private StageXML mStageXML;
	/**
	 * Set from mType by initLaser before any laser or dualer object is created.
	 */
	public int LASER_COLOR;
	
	//Time Attributes
	private long mStartTime;
	private long mFinishTime;
	
	//Power Management
	private PowerManager.WakeLock mWakeLock = null; 
    private PowerManager mPowerManager = null;
    
    //Inner Handler
    public Handler stateProcessHandler = new Handler(){
		@Override
		public void handleMessage(Message msg)
		{
			switch(msg.what)
	    	{
    		case STATE_PROCESS:
    			stateProcess();
    			break;
	    	}
			super.handleMessage(msg);
		}
    };

	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		init();
	}
	
	/**
	 * This method init all of the necessary stage information:
	 * -screen orientation
	 * -widgets on screen
	 * -audio settings,etc
	 */
	private void init()
	{
		// Order matters: mType must be read before the list is chosen, the window feature
		// requested before any setContentView, and the layout set before views are looked up. The
		// timer starts only after the stage is built.
		initExtras();
		initStageAttrsList();
		initArrays();
		initAppWindow();
		layoutInit();
		initIndicators();
		initObjectsFromRes(mResId);
		initSound();
		initPowerManagement();
		initBanner();
		initTimer();
		initControlls();
	}
	
	private void initLaser()
	{
		// Any other type value leaves the color at 0.
		if(mType==StageSelector.TYPE_EXTENDED)
			LASER_COLOR=0xFF3BB4FF;
		if(mType==StageSelector.TYPE_BASIC)
			LASER_COLOR=0xFFFF0000;
	}
	
	/**
	 * Init time
	 */
	private void initTimer()
	{
		mStartTime=System.currentTimeMillis();
	}
	
	/**
	 * Init controlls of the stage:
	 * -control mode
	 * -control indicators
	 * -buttons with the given control mode
	 */
	private void initControlls()
	{
		// Created before setIndicator and initButtons, which both read its mode.
		mControll=new Controll();
		setIndicator();		//set image of the controll indicator
		initButtons();		//init buttons according to the control methode
	}
	
	/**
	 * Display the ad from the server
	 */
	private void initBanner()
	{
		SOMABanner.setPubID("YOUR_PUB_ID");
		SOMABanner.setAdID("YOUR_AD_ID");
		SOMABanner banner=(SOMABanner)findViewById(R.id.BannerView);
		SOMABanner.setMediaType("ALL");
		banner.nextAd(30);
	}
	
	/**
	 * Init necessary lists
	 * -gameobject list
	 * -laserline array
	 * -targets list
	 */
	private void initArrays()
	{
		mGameObjectsArray=new ArrayList<GameObject>();
		mLaserLinesArray=new ArrayList<LaserLine>();
		mTargetsList=new ArrayList<TargetGameObject>();
	}
	
	/**
	 * Load stage attribute list for the current stage type
	 */
	private void initStageAttrsList()
	{
		mStageXML=new StageXML();
		// Only the basic and extended types load a list; any other value leaves it null.
		if(mType==StageSelector.TYPE_BASIC)
			mStageAttrsList=mStageXML.getBasicList();
		if(mType==StageSelector.TYPE_EXTENDED)
			mStageAttrsList=mStageXML.getExtendedList();
	}
	
	private void initExtras()
	{
		Bundle extras=getIntent().getExtras();
		// Missing keys read as 0.
		mResId=extras.getInt(StageSelector.STAGE_RES_ID);
		mNumber=extras.getInt(StageSelector.STAGE_NUMBER);
		mType=extras.getInt(StageSelector.STAGE_TYPE);
	}
	
	public ArrayList<TargetGameObject> getTargetsList(){ return mTargetsList; }

	@Override
	protected void onDestroy()
	{
		try 
		{
			// onPause normally releases the lock first; any error here is ignored so
			// super.onDestroy always runs.
			if(mWakeLock!=null && mWakeLock.isHeld())
				mWakeLock.release();
		}
		catch(Exception ex){}
		super.onDestroy();	
	}

	/**
	 * This method refresh all of the necessary data(change sete attributes)
	 * and init stage with the next level...
	 */
	public void initNext()
	{
		// Lists are cleared in place because the same instances are held by LaserView and by laser
		// and dualer objects.
		mGameObjectsArray.clear();
		mLaserLinesArray.clear();
		mTargetsList.clear();
		mFocusObject=null;
		mEndStageDialog=null;
		// setContentView replaces every view, so the indicators and buttons are bound again below.
		layoutInit();
		initIndicators();
		mNumber+=1;
		try
		{
			// mNumber is a zero-based index into the list; if it has no entry, the previous
			// resource is loaded again.
			mResId=mStageAttrsList.get(mNumber).getResId();
		}
		catch(Exception ex){}
		initObjectsFromRes(mResId);
		setIndicator();
		initButtons();
		initTimer();
	}

	/**
	 * Initialization of the game screen layout and the Laser View
	 */
	private void layoutInit()
	{
		setContentView(R.layout.game_screen);
		mALayout=(AbsoluteLayout) findViewById(R.id.AbsoluteLayout01);
		mLaserView=(LaserView) findViewById(R.id.LaserView01);
		mLaserView.setLaserLinesArray(mLaserLinesArray);
	}

	/**
	 * This method create objects and adds them and theirs stuff
	 * into game object array
	 * @param id	Id of the xml resource of the stage
	 */
	public void initObjectsFromRes(int id)
	{
		// Runs first so laser and dualer objects get the color for this stage type.
		initLaser();
		GameObject gObject;
		Resources res=getResources();
        XmlResourceParser _xml=res.getXml(id);
        try
		{
			// Only start tags are read; unknown tags are skipped and missing attributes default to
			// 0.
			while(_xml.getEventType()!=XmlResourceParser.END_DOCUMENT)
			{
				if(_xml.getEventType() == XmlResourceParser.START_TAG ) 
		        {
					String tagName=_xml.getName();
					Log.i("Iu",tagName);
					if(tagName.equals("target"))
					{
						int x=_xml.getAttributeIntValue(null, "x", 0);
						int y=_xml.getAttributeIntValue(null, "y", 0);
						
						gObject=new TargetGameObject(this,new Point(x,y));
						mGameObjectsArray.add(gObject);	
					}
					if(tagName.equals("wall"))
					{
						int x=_xml.getAttributeIntValue(null, "x", 0);
						int y=_xml.getAttributeIntValue(null, "y", 0);
											
						gObject=new WallGameObject(this,new Point(x,y));
						mGameObjectsArray.add(gObject);	
					}
					if(tagName.equals("laser"))
					{
						int x=_xml.getAttributeIntValue(null, "x", 0);
						int y=_xml.getAttributeIntValue(null, "y", 0);
						int angle=_xml.getAttributeIntValue(null, "angle", 0);
											
						// Laser and dualer get the live list, so objects added later from the same
						// file are in it too.
						gObject=new LaserGameObject(this, new Point(x,y), angle, mGameObjectsArray,LASER_COLOR);
						mGameObjectsArray.add(gObject);	
					}
					if(tagName.equals("dualer"))
					{
						int x=_xml.getAttributeIntValue(null, "x", 0);
						int y=_xml.getAttributeIntValue(null, "y", 0);
						int angle=_xml.getAttributeIntValue(null, "angle", 0);
						gObject=new DualerGameObject(this, new Point(x,y), angle, mGameObjectsArray,LASER_COLOR);
						mGameObjectsArray.add(gObject);	
					}
					if(tagName.equals("mirror"))
					{
						int x=_xml.getAttributeIntValue(null, "x", 0);
						int y=_xml.getAttributeIntValue(null, "y", 0);
						int angle=_xml.getAttributeIntValue(null, "angle", 0);
												
						// Mirror angles are reduced modulo 4, e.g. 5 gives 1; a negative angle
						// stays negative, so -1 gives -1.
						gObject=new MirrorGameObject(this, new Point(x,y), angle%4);
						mGameObjectsArray.add(gObject);	
					}					
		        }
				_xml.next();
			}
		} 
        catch (XmlPullParserException e)
		{
			// On a parse error the objects read so far are kept and the rest of the method still
			// runs.
			Log.i("XML","error");
			e.printStackTrace();
		} 
        catch (IOException e)
		{
			Log.i("IO","error");
			e.printStackTrace();
		}
        _xml.close(); 
        for(GameObject g_ob:mGameObjectsArray)
        	g_ob.draw();
        initLvlNumber();
        // Shown one-based, e.g. index 0 shows "Lvl: 1".
        mLvlNumber.setText("Lvl: "+String.valueOf(mNumber+1));
        stateProcess();
	}
	
	/**
	 * Base method to check if stage is finished
	 */
	private void stateProcess()
    {
    	//init targets
    	for(TargetGameObject target:mTargetsList)
    		target.setHit(false);
    	
    	//init laser lines
    	for(LaserLine laserLine:mLaserLinesArray)
    	{
    		// Hits are cleared above before paths are rebuilt, so the check below sees only this
    		// pass.
    		laserLine.pathReset();
    		laserLine.buildPath();
    	}

    	//check targets
    	boolean finish=true;
    	// finish stays true only while every target is hit; an empty target list counts as
    	// finished.
    	for(TargetGameObject gObject:mTargetsList)
    	{
    		if(finish==true)finish=gObject.getHit();
    	}

    	// The flag is fixed when the dialog is built; it is recomputed after initNext, onPause or
    	// onStop drop the dialog.
    	boolean nextStageExist=true;
    	// No next stage after the last one of the list; mNumber is its zero-based index.
    	if(mNumber==mStageAttrsList.size()-1)
    		nextStageExist=false;
		//init EndStage dialog
    	if(mEndStageDialog==null)
    		mEndStageDialog=new EndStageDialog(this,nextStageExist);
		
		Log.i("Finish",String.valueOf(finish));
		//case when it's time to finish a stage
    	if(finish && !mEndStageDialog.isShowing())
    	{
    		// The isShowing check keeps later passes from saving and showing again while the
    		// dialog is open.
    		replaceStageAttrs(mNumber);
    		saveAttrsList(this.mType);
    		mFinishTime=System.currentTimeMillis();
    		// Elapsed milliseconds since initTimer.
    		mEndStageDialog.setTime((mFinishTime-mStartTime));
        	mEndStageDialog.show();
    	}
    	mLaserView.invalidate();
    }
	
	private void saveAttrsList(int type)
	{
		if(type==StageSelector.TYPE_BASIC)
			mStageXML.saveInFile(mStageAttrsList, StageXML.BASE_LIST_PATH);
		if(type==StageSelector.TYPE_EXTENDED)
			mStageXML.saveInFile(mStageAttrsList, StageXML.EXTENDED_LIST_PATH);
	}
	
	private void replaceStageAttrs(int position)
	{
		// The current stage gets status 2; the next two get 1 only if still 0. If position+1 is
		// past the end, the exception also skips position+2.
		replaceWith(position, 2);
		try
		{
			if(mStageAttrsList.get(position+1).getStatus()==0)
				replaceWith(position+1, 1);
			if(mStageAttrsList.get(position+2).getStatus()==0)
				replaceWith(position+2, 1);
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
	}
	
	private void replaceWith(int position,int status)
	{
		// Positions past the end are ignored; the entry is replaced with a new StageAttrs, not
		// modified.
		if(mStageAttrsList.size()>position)
		{
			StageAttrs baseStageAttrs=mStageAttrsList.get(position);
    		StageAttrs newStageAttrs=new StageAttrs(baseStageAttrs.getNumber(), status,baseStageAttrs.getResId());
    		mStageAttrsList.set(position, newStageAttrs);
		}
	}
	
	/**
	 * Init rotate buttons
	 */
	private void initButtons()
	{
		mRightButton=(ImageButton) findViewById(R.id.RightButton);
		mRightButton.setOnClickListener(this);
		mLeftButton=(ImageButton) findViewById(R.id.LeftButton);
		mLeftButton.setOnClickListener(this);

		if(mControll.mControlMode==Controll.ControllMode.standart)
			initStandartControll();
    	else
    		initButtonsControll();
	}

	/**
	 * Handle all the rotates on the screen
	 * @param v		View that was clicked
	 */
	@Override
	public void onClick(View v)
	{
		// Class checks are exact, so subclasses of these objects do not match.
		switch(mControll.mControlMode)
    	{
    	case standart:
    		// In standard mode an arrow picks the direction and disables itself, so only the other
    		// arrow stays enabled.
    		if(v==mRightButton)
    		{
    			mControll.mRotateDirection=Controll.RotateDirections.right;
    			v.setEnabled(false);
    			mLeftButton.setEnabled(true);
    			if(mSoundSettings.isSoundEnable())
    				mSoundManager.playSound(Sounds.BUTTON_CLICK_SOUND, mSoundSettings.getSoundVolume());   			
    		}
    		if(v==mLeftButton)
    		{
    			mControll.mRotateDirection=Controll.RotateDirections.left;
    			v.setEnabled(false);
    			mRightButton.setEnabled(true);
    			if(mSoundSettings.isSoundEnable())
    				mSoundManager.playSound(Sounds.BUTTON_CLICK_SOUND, mSoundSettings.getSoundVolume());
    		}
    		// Tapping an object rotates it in the chosen direction.
    		if(v.getClass()==DualerGameObject.class)
    		{
    			rotateGameObject((GameObject) v);
    			if(mSoundSettings.isSoundEnable())
    				mSoundManager.playSound(Sounds.MIRROR_CLICK_SOUND, mSoundSettings.getSoundVolume());
    		}
    		if(v.getClass()==LaserGameObject.class)
    		{
    			rotateGameObject((GameObject) v);
    			if(mSoundSettings.isSoundEnable())
    				mSoundManager.playSound(Sounds.LASER_CLICK_SOUND, mSoundSettings.getSoundVolume());
    		}
    		if(v.getClass()==MirrorGameObject.class)
    		{
    			rotateGameObject((GameObject) v);
    			if(mSoundSettings.isSoundEnable())
    				mSoundManager.playSound(Sounds.MIRROR_CLICK_SOUND, mSoundSettings.getSoundVolume());
    		}
    		break;
    	case buttons:
    		// In buttons mode a tap only focuses an object; the arrows rotate the focused one.
    		if(v.getClass()==LaserGameObject.class || v.getClass()==MirrorGameObject.class || v.getClass()==DualerGameObject.class)
    		{
    			setFocus((GameObject) v);
    			getLaserView().mMarkerPosition=((GameObject) v).getPosition();
    		}
    		// Sound plays for any click once an object has focus, including the tap that sets it.
    		if(mFocusObject!=null)
    		{
    			if(v==mRightButton)
    				mFocusObject.rotateRight();
    			if(v==mLeftButton)
    				mFocusObject.rotateLeft();
				if(mFocusObject.getClass()==DualerGameObject.class || mFocusObject.getClass()==MirrorGameObject.class)
				{
					if(mSoundSettings.isSoundEnable())
						mSoundManager.playSound(Sounds.MIRROR_CLICK_SOUND, mSoundSettings.getSoundVolume());
				}
				if(mFocusObject.getClass()==LaserGameObject.class)
				{
					if(mSoundSettings.isSoundEnable())
						mSoundManager.playSound(Sounds.LASER_CLICK_SOUND, mSoundSettings.getSoundVolume());
				}
    		}
    		break;
    	}
		sendMessage();		//call inner handler,to process the current state
	}
	
	/**
	 * Init Menu Options:Standart and Button Controll options
	 */
	@Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
    	super.onCreateOptionsMenu(menu);
    	menu.add(1, STANDART_CONTROLS_MENU_ID, 0, R.string.standart);
    	menu.add(1, BUTTONS_CONTROLS_MENU_ID, 0, R.string.buttons);
    	
        menu.findItem(STANDART_CONTROLS_MENU_ID).setIcon(R.drawable.control_hand);
        menu.findItem(BUTTONS_CONTROLS_MENU_ID).setIcon(R.drawable.control_button);
        return true;
    }
	
	/**
	 * Method to handle chosen option menu
	 */
	@Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
    	switch (item.getItemId())
    	{
    	case STANDART_CONTROLS_MENU_ID:
    		initStandartControll();
    		break;
    	case BUTTONS_CONTROLS_MENU_ID:
    		initButtonsControll();
    		break;
    	}
    	// Saved after every menu choice, even if the mode did not change.
    	mControll.saveConfig();
    	setIndicator();
    	return true;
    }

	private void initStandartControll()
	{
		mControll.mControlMode=Controll.ControllMode.standart;
		// The button for the current direction is disabled, matching what onClick does.
		boolean isLeft=mControll.mRotateDirection==Controll.RotateDirections.left;
		mLeftButton.setEnabled(!isLeft);
		mRightButton.setEnabled(isLeft);
	}
	
	private void initButtonsControll()
	{
		mControll.mControlMode=Controll.ControllMode.buttons;
		mLeftButton.setEnabled(true);
		mRightButton.setEnabled(true);
	}
	
	public Controll.ControllMode getControlMode(){ return mControll.mControlMode; }
	public AbsoluteLayout getAbsoluteLayout(){ return mALayout; }
	public LaserView getLaserView(){ return mLaserView; }
	public void setFocus(GameObject gObject){ mFocusObject=gObject; }
	
	public Controll.RotateDirections getRotateDirection(){ return mControll.mRotateDirection; }
	
	private void initIndicators()
	{
		mControllIndicator=(ImageView) findViewById(R.id.ControllIndicator);
		initLvlNumber();
	}

	private void initLvlNumber()
	{
		mLvlNumber=(TextView) findViewById(R.id.StageNum);
	}
	
	private void setIndicator()
	{
		if(mControll.mControlMode==Controll.ControllMode.buttons)
    		mControllIndicator.setImageResource(R.drawable.control_button);
    	if(mControll.mControlMode==Controll.ControllMode.standart)
    		mControllIndicator.setImageResource(R.drawable.control_hand);
	}
	
	/**
	 * Init ScreenOrientation and other graphical UI appwindow stuff
	 */
	private void initAppWindow()
	{
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// Must come before any setContentView, which layoutInit calls later.
		getWindow().requestFeature(Window.FEATURE_NO_TITLE);
	}
	
	/**
	 * Rotate Game-Object in the chosen direction
	 * @param gObject		GameObject that need to be rotated
	 */
	private void rotateGameObject(GameObject gObject)
	{
		setFocus(gObject);
		//standart style of rotation.(without animation)
    	if(getRotateDirection()==Controll.RotateDirections.left)
    		gObject.rotateLeft();
    	else
    		gObject.rotateRight();
    	getLaserView().mMarkerPosition=gObject.getPosition();
	}

	/**
	 * Init all of the sounds
	 */
	private void initSound()
	{
		mSoundManager=new SoundManager();
		mSoundManager.initSounds(this);
		// These are the three sounds onClick plays.
		mSoundManager.addSound(Sounds.LASER_CLICK_SOUND, R.raw.laser);
		mSoundManager.addSound(Sounds.MIRROR_CLICK_SOUND, R.raw.mirror);
		mSoundManager.addSound(Sounds.BUTTON_CLICK_SOUND, R.raw.button);
		
		mSoundSettings=new SoundSettings();
	}
	
	private void initPowerManagement()
	{
		mPowerManager=(PowerManager) this.getSystemService(Context.POWER_SERVICE);
        // Keeps the screen on while the stage is shown; released in onPause and taken again in
        // onResume.
        mWakeLock=mPowerManager.newWakeLock(PowerManager.FULL_WAKE_LOCK, "My Lock");
        mWakeLock.acquire();
	}

	@Override
	protected void onPause()
	{
		// The dialog is dropped so the next stateProcess builds a new one.
		if(mEndStageDialog!=null)
		{
			mEndStageDialog.dismiss();
			mEndStageDialog=null;
		}
		if(mWakeLock!=null && mWakeLock.isHeld())
			mWakeLock.release();
		super.onPause();
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		if(mWakeLock!=null && !mWakeLock.isHeld())
			mWakeLock.acquire();
	}
	
	@Override
	protected void onStop()
	{
		if(mEndStageDialog!=null)
		{
			mEndStageDialog.dismiss();
			mEndStageDialog=null;
		}
		super.onStop();
	}
	
	public void sendMessage()
	{
		Message msg=new Message();
		msg.what=STATE_PROCESS;
		stateProcessHandler.sendMessage(msg);
	}

	public void addLaserLine(LaserLine line) 
	{
		mLaserLinesArray.add(line);
	}
}
