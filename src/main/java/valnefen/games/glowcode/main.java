/*
 * Runs a single-screen Android puzzle on the B4A runtime: a 6x6 grid of bulbs surrounds a 5x5 grid
 * of number labels, and the player lights bulbs until each label's four corner bulbs hold exactly
 * its number of lit ones. The lifecycle methods create one process-wide BA, wait for the first
 * layout pass, then raise "globals", "activity_create" and "activity_resume", which processBA
 * dispatches to the matching underscore methods. Game state lives in static fields shared across
 * activity instances (bulb states, hint flag, solve counter), while views hang off mostCurrent, so
 * _globals must allocate the wrappers before _buildlayout initializes them. Menu, bulb and key
 * events come back through processBA and switch between the board, game and tutorial panels.
 */
package valnefen.games.glowcode;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.admobwrapper.AdViewWrapper;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import sollavik.b4a.iwrapper.ISollavik;

public class main extends Activity implements B4AActivity{
	/**
	 * Last instance created or resumed and not yet paused; onPause clears it, and every static
	 * handler below reaches its views through it.
	 */
	public static main mostCurrent;
	/**
	 * Set once WaitForLayout has seen a nonzero width; onCreate resets it so each new instance
	 * waits for its own layout.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of this process; onCreate builds processBA only while
	 * it holds, and activity_create receives it as its first-time flag.
	 */
	static boolean isFirst = true;
    /**
     * Guards initializeProcessGlobals so process-level state such as _solvecount is reset once per
     * process and survives activity recreation.
     */
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide event dispatcher built on the first onCreate and reused by later instances.
	 */
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	private static final boolean fullScreen = false;
	private static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing; the next instance's onCreate
     * finishes it, and onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        if (isFirst) {
			
			// Built only on first creation; loadHtSubs registers this class's methods so events
			// can be raised by name.
			processBA = new BA(this.getApplicationContext(), null, null, "valnefen.games.glowcode", "valnefen.games.glowcode.main");
			processBA.loadHtSubs(this.getClass());
	        BALayout.setDeviceScale(this.getApplicationContext().getResources().getDisplayMetrics().density);
            
        }
        else if (previousOne != null) {
			// An instance recorded by onPause that is still alive gets finished, so only one
			// instance of this screen stays open.
			Activity p = previousOne.get();
			if (p != null && p != this) {
                Common.Log("Killing previous instance (main).");
				p.finish();
			}
		}
		// Android requires requestFeature before setContentView, so the title is removed ahead of
		// installing the layout.
		getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		mostCurrent = this;
        // Clears the shared activity BA until afterFirstLayout sets a new one, so nothing raised
        // in between targets the old instance's views.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
        setContentView(layout);
        afterFirstLayout = false;
        // The layout size is unknown until the first layout pass, so WaitForLayout polls every 5
        // ms instead of reading it now.
        WaitForLayout wl = new WaitForLayout();
	    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls mostCurrent's root layout until it has a width, then pins its layout params and runs
	 * afterFirstLayout; the afterFirstLayout flag stops a second run if a stale post fires.
	 */
	private static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
            
			// A zero width means no layout pass has happened yet, so it reposts itself 5 ms later.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Copies the measured pixel size into the layout params so the root keeps this size
			// from now on.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
    /**
     * Builds the activity BA over the laid-out root, then raises events in a fixed order: globals
     * first so _globals allocates the view wrappers and arrays, then activity_create so
     * _buildlayout can initialize and place them, then activity_resume.
     */
    private void afterFirstLayout() {
		activityBA = new BA(this, layout, processBA, "valnefen.games.glowcode", "valnefen.games.glowcode.main");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Restarts view id numbering for this instance's views.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // Process globals run once per process; instance globals run on every creation.
        initializeProcessGlobals();		
        initializeGlobals();
        
        Common.Log("** Activity (main) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared after the first create so later instances receive false.
		isFirst = false;
		// If another instance's onCreate ran during activity_create, mostCurrent changed and the
		// resume belongs to that instance instead.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        Common.Log("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu exists only from Honeycomb, so it is called by reflection,
        // prompting onCreateOptionsMenu to run again with items added during activity_create.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
    }
    /**
     * Collects items registered during activity_create; onCreateOptionsMenu turns them into real
     * menu entries.
     */
    @Override
    public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        // With no registered items, returning false keeps the options menu from showing.
        if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            // setShowAsAction also needs Honeycomb and is reached by reflection; only items with
            // addToBar go to the action bar, and only when room allows.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
				try {
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lowercased with the BA culture, so a click raises "<name>_click"
			// in lowercase.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}
    public static Class<?> getObject() {
		return main.class;
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Whether activity_keypress exists is looked up once per instance and cached.
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			Boolean res = (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// A null or true result consumes the key; false lets Back finish the activity and
			// passes other keys on. For Back on the main menu, _activity_keypress returns false
			// after Yes and after Rate it!, so both end in finish().
			if (res == null || res)
				return true;
			else if (keyCode == KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * Lazily filled caches of whether the key handlers exist; null means not checked yet.
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res = (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			// A null or true result consumes the key release; otherwise default handling runs.
			if (res == null || res)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
		// Stores the new intent so getIntent returns it; no event is raised.
		this.setIntent(intent);
	}
    @Override 
	public void onPause() {
		super.onPause();
        // A pause before afterFirstLayout has run has no wrapper to report through, so it returns
        // early.
        if (_activity == null)
            return;
        Msgbox.dismiss(true);
        Common.Log("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        // UserClosed is isFinishing, telling activity_pause whether the instance is going away for
        // good.
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // Nulling mostCurrent makes isAnyActivityVisible false and makes any pending ResumeMessage
        // drop out.
        mostCurrent = null;
        // Only an instance that stays alive is remembered, so the next onCreate can finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        
	}
	@Override
	public void onDestroy() {
        super.onDestroy();
		// Clears the record of a paused instance on any destroy.
		previousOne = null;
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this; 
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// Resume is posted rather than raised here so it runs after the platform's onResume
        	// returns; ResumeMessage re-checks mostCurrent first.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
	}
    /**
     * Raises activity_resume only if the instance it was created for is still mostCurrent; a pause
     * before it runs nulls mostCurrent and cancels it.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            Common.Log("** Activity (main) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode, 
	      android.content.Intent data) {
		// Results from activities started here are handed to processBA for dispatch.
		processBA.onActivityResult(requestCode, resultCode, data);
	}
	/**
	 * Raises "globals", which reaches _globals and resets per-instance state and view wrappers.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
	/**
	 * Raises "<eventName>_click" with the item title as sender; returning true marks the click
	 * handled.
	 */
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEvent(item.getTitle(), eventName + "_click");
			return true;
		}
	}

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Runs after _globals: builds all panels and grids, loads the number bitmaps through the image
 * cache, then puts the board panel in front as the start screen.
 */
public static String _activity_create(boolean _firsttime) throws Exception{
_buildlayout();
mostCurrent._imagecache._loadnumberbitmaps(mostCurrent.activityBA);
mostCurrent._boardpanel.BringToFront();
// the free version shows a banner and interstitial ads
if (_isfullversion==main.mostCurrent.__c.False) { 
mostCurrent._adview.LoadAd();
// "SollavikI" is the prefix of the events the Sollavik wrapper raises.
mostCurrent._sollavik.Initialize(mostCurrent.activityBA,"SollavikI");
mostCurrent._sollavik.setListener();
// Brought in front of the board panel so the banner stays visible.
mostCurrent._adview.BringToFront();
 };
return "";
}
/**
 * Handles Back only; other keys return false, which onKeyDown passes to the platform. During a
 * game Back asks about returning to the menu and always consumes the key; on the menu it asks
 * about exiting.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
int _response = 0;
anywheresoftware.b4a.objects.IntentWrapper _rateintent = null;
if (_keycode==main.mostCurrent.__c.KeyCodes.KEYCODE_BACK) { 
// In a game both answers keep the activity; Yes only swaps the panels back to the board.
if (_gamerunning) { 
_response = 0;
_response = main.mostCurrent.__c.Msgbox2("Return to Menu?","","Yes","","No",(android.graphics.Bitmap)(main.mostCurrent.__c.Null),mostCurrent.activityBA);
if (_response==main.mostCurrent.__c.DialogResponse.POSITIVE) { 
_gamerunning = main.mostCurrent.__c.False;
mostCurrent._gamepanel.SendToBack();
mostCurrent._boardpanel.BringToFront();
mostCurrent._adview.BringToFront();
if (true) return main.mostCurrent.__c.True;
 };
return main.mostCurrent.__c.True;
 }else {
_response = 0;
_response = main.mostCurrent.__c.Msgbox2("Exit Game?","","Yes","Rate it!","No",(android.graphics.Bitmap)(main.mostCurrent.__c.Null),mostCurrent.activityBA);
if (_response==main.mostCurrent.__c.DialogResponse.POSITIVE) { 
// Falls through to return false, so onKeyDown also calls finish() for this Back.
mostCurrent._activity.Finish();
 }else if(_response==main.mostCurrent.__c.DialogResponse.NEUTRAL) { 
// Rate it! opens the store page of the edition in use; the method then returns false, so the
// activity finishes as well.
_rateintent = new anywheresoftware.b4a.objects.IntentWrapper();
_rateintent.Initialize(_rateintent.ACTION_VIEW,(_isfullversion==main.mostCurrent.__c.True ? "market://details?id=example.games.glowcodefull" : "market://details?id=example.games.glowcode"));
main.mostCurrent.__c.StartActivity(mostCurrent.activityBA,(Object)(_rateintent.getObject()));
 }else {
// No consumes Back and keeps the game open.
return main.mostCurrent.__c.True;
 };
 };
 };
return false;
}
/**
 * Empty handlers; the lifecycle methods raise these events, but nothing is saved or restored here.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
public anywheresoftware.b4a.admobwrapper.AdViewWrapper _adview = null;
/**
 * No-op target for the "DontClick" event prefix given to the panels, header, tutorial text and
 * labels.
 */
public static String  _dontclick_touch(int _action,float _x,float _y) throws Exception{
return "";
}
public sollavik.b4a.iwrapper.ISollavik _sollavik = null;
public anywheresoftware.b4a.objects.PanelWrapper _boardpanel = null;
public anywheresoftware.b4a.objects.PanelWrapper _gamepanel = null;
public anywheresoftware.b4a.objects.PanelWrapper _tutorialpanel = null;
/**
 * One label per 5x5 cell; each tag holds the target count set by _newgame.
 */
public anywheresoftware.b4a.objects.LabelWrapper[] _countlabels = null;
/**
 * Bulbs indexed x + y*6 over a 6x6 grid; each tag holds that index.
 */
public anywheresoftware.b4a.objects.ImageViewWrapper[] _bulbviews = null;
/**
 * Random solution from _newgame; used only to compute label targets, never to check a win.
 */
public static boolean[] _solutionstates = null;
/**
 * Current lit state of each bulb, indexed like _bulbviews.
 */
public static boolean[] _bulbon = null;
/**
 * When true, labels change image to show whether their count matches.
 */
public static boolean _hintsenabled = false;
/**
 * Number of labels whose lit-corner count equals their target, recomputed in full on each bulb
 * click; 25 means solved.
 */
public static int _matchedcount = 0;
/**
 * True while the game panel is in use; decides what Back does.
 */
public static boolean _gamerunning = false;
public imagecache _imagecache = null;
/**
 * Process-wide count of solves since the last Sollavik display ad; _globals does not reset it.
 */
public static int _solvecount = 0;
/**
 * Set false by _globals on every creation, which selects the ad branch.
 */
public static boolean _isfullversion = false;
/**
 * Runs the process-global initializers of this class and imagecache on the first call only,
 * rethrowing checked exceptions unchecked.
 */
public static void initializeProcessGlobals() {
    if (!processGlobalsRun) {
        processGlobalsRun = true;
        try {
            main._process_globals();
            imagecache._process_globals();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
public static String _process_globals() throws Exception{
_solvecount = 0;
return "";
}

/**
 * True whenever mostCurrent is set, which onCreate and onResume do and onPause undoes.
 */
public static boolean isAnyActivityVisible() {
    boolean vis = false;
vis = vis | (main.mostCurrent != null);
return vis;}
/**
 * Resets per-instance state on every activity creation and allocates empty wrappers that
 * _buildlayout later initializes.
 */
public static String _globals() throws Exception{
_isfullversion = main.mostCurrent.__c.False;
if (_isfullversion==main.mostCurrent.__c.False) { 
mostCurrent._adview = new AdViewWrapper();
// The banner added next is 320x50 dip, centered and flush with the bottom: at 720 px width and
// density 2, left = 360 - 320 = 40 px and top = screen height - 100 px.
mostCurrent._adview.Initialize(mostCurrent.activityBA,"Ad","YOUR_ADMOB_PUBLISHER_ID");
// banner centered at the bottom of the screen
mostCurrent._activity.AddView((android.view.View)(mostCurrent._adview.getObject()),(int) (main.mostCurrent.__c.PerXToCurrent((float) (100),mostCurrent.activityBA)/(double)2-main.mostCurrent.__c.DipToCurrent((int) (320))/(double)2),(int) (main.mostCurrent.__c.PerYToCurrent((float) (100),mostCurrent.activityBA)-main.mostCurrent.__c.DipToCurrent((int) (50))),main.mostCurrent.__c.DipToCurrent((int) (320)),main.mostCurrent.__c.DipToCurrent((int) (50)));
mostCurrent._sollavik = new ISollavik();
 };
mostCurrent._boardpanel = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._gamepanel = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._tutorialpanel = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._countlabels = new anywheresoftware.b4a.objects.LabelWrapper[(int) (5*5+1)];
{
int d0 = mostCurrent._countlabels.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._countlabels[i0] = new anywheresoftware.b4a.objects.LabelWrapper();
}
}
;
mostCurrent._bulbviews = new anywheresoftware.b4a.objects.ImageViewWrapper[(int) (6*6)];
{
int d0 = mostCurrent._bulbviews.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._bulbviews[i0] = new anywheresoftware.b4a.objects.ImageViewWrapper();
}
}
;
_solutionstates = new boolean[(int) (6*6)];
_bulbon = new boolean[(int) (6*6)];
_hintsenabled = false;
_matchedcount = 0;
_gamerunning = false;
return "";
}
/**
 * Creates three full-screen panels on the activity: the board panel as start menu, the game panel
 * hidden until _newgame, and the tutorial panel hidden until HowTo. Menu images share the
 * "MenuButton" prefix and are told apart by tag in _menubutton_click.
 */
public static String  _buildlayout() throws Exception{
anywheresoftware.b4a.objects.ImageViewWrapper _header = null;
anywheresoftware.b4a.objects.ImageViewWrapper _button_newgame = null;
anywheresoftware.b4a.objects.ImageViewWrapper _button_moregames = null;
anywheresoftware.b4a.objects.ImageViewWrapper _button_valnefen = null;
anywheresoftware.b4a.objects.ImageViewWrapper _button_facebook = null;
anywheresoftware.b4a.objects.ImageViewWrapper _button_howto = null;
anywheresoftware.b4a.objects.ImageViewWrapper _gamebutton_valnefen = null;
anywheresoftware.b4a.objects.ImageViewWrapper _tutorialimage = null;
anywheresoftware.b4a.objects.LabelWrapper _tutorialtext = null;
int _cellsize = 0;
int _nr = 0;
int _i = 0;
int _x = 0;
int _y = 0;
int _bulboffset = 0;
int _bulbsize = 0;
anywheresoftware.b4a.objects.ButtonWrapper _button_restart = null;
mostCurrent._boardpanel.Initialize(mostCurrent.activityBA,"DontClick");
mostCurrent._boardpanel.SetBackgroundImage((android.graphics.Bitmap)(main.mostCurrent.__c.LoadBitmap(main.mostCurrent.__c.File.getDirAssets(),"background.png").getObject()));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._boardpanel.getObject()),(int) (0),(int) (0),main.mostCurrent.__c.PerXToCurrent((float) (100),mostCurrent.activityBA),main.mostCurrent.__c.PerYToCurrent((float) (100),mostCurrent.activityBA));
_header = new anywheresoftware.b4a.objects.ImageViewWrapper();
_header.Initialize(mostCurrent.activityBA,"DontClick");
_header.setGravity(main.mostCurrent.__c.Gravity.FILL);
_header.setBitmap((android.graphics.Bitmap)(main.mostCurrent.__c.LoadBitmap(main.mostCurrent.__c.File.getDirAssets(),"header.png").getObject()));
_button_newgame = new anywheresoftware.b4a.objects.ImageViewWrapper();
_button_newgame.Initialize(mostCurrent.activityBA,"MenuButton");
_button_newgame.setTag((Object)("NewGame"));
_button_newgame.setGravity(main.mostCurrent.__c.Gravity.FILL);
_button_newgame.setBitmap((android.graphics.Bitmap)(main.mostCurrent.__c.LoadBitmap(main.mostCurrent.__c.File.getDirAssets(),"newgame.png").getObject()));
_button_moregames = new anywheresoftware.b4a.objects.ImageViewWrapper();
_button_moregames.Initialize(mostCurrent.activityBA,"MenuButton");
_button_moregames.setTag((Object)("MoreGames"));
_button_moregames.setGravity(main.mostCurrent.__c.Gravity.FILL);
_button_moregames.setBitmap((android.graphics.Bitmap)(main.mostCurrent.__c.LoadBitmap(main.mostCurrent.__c.File.getDirAssets(),"moregames.png").getObject()));
_button_valnefen = new anywheresoftware.b4a.objects.ImageViewWrapper();
_button_valnefen.Initialize(mostCurrent.activityBA,"MenuButton");
_button_valnefen.setTag((Object)("ValneFen"));
_button_valnefen.setGravity(main.mostCurrent.__c.Gravity.FILL);
_button_valnefen.setBitmap((android.graphics.Bitmap)(main.mostCurrent.__c.LoadBitmap(main.mostCurrent.__c.File.getDirAssets(),"valnefen.png").getObject()));
_button_facebook = new anywheresoftware.b4a.objects.ImageViewWrapper();
_button_facebook.Initialize(mostCurrent.activityBA,"MenuButton");
_button_facebook.setTag((Object)("Facebook"));
_button_facebook.setGravity(main.mostCurrent.__c.Gravity.FILL);
_button_facebook.setBitmap((android.graphics.Bitmap)(main.mostCurrent.__c.LoadBitmap(main.mostCurrent.__c.File.getDirAssets(),"facebook.png").getObject()));
_button_howto = new anywheresoftware.b4a.objects.ImageViewWrapper();
_button_howto.Initialize(mostCurrent.activityBA,"MenuButton");
_button_howto.setTag((Object)("HowTo"));
_button_howto.setGravity(main.mostCurrent.__c.Gravity.FILL);
_button_howto.setBitmap((android.graphics.Bitmap)(main.mostCurrent.__c.LoadBitmap(main.mostCurrent.__c.File.getDirAssets(),"howto.png").getObject()));
// Header height follows the width: 720 px wide gives 720 * 0.5208 = 374 px.
mostCurrent._boardpanel.AddView((android.view.View)(_header.getObject()),(int) (0),(int) (0),main.mostCurrent.__c.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (main.mostCurrent.__c.PerXToCurrent((float) (100),mostCurrent.activityBA)*0.5208));
// New Game is 60 dip high and 246 dip wide (60 x 4.1), centered at half width with its top at 35%
// of the height.
mostCurrent._boardpanel.AddView((android.view.View)(_button_newgame.getObject()),(int) (main.mostCurrent.__c.PerXToCurrent((float) (50),mostCurrent.activityBA)-main.mostCurrent.__c.DipToCurrent((int) (60))*4.1/(double)2),(int) (main.mostCurrent.__c.PerYToCurrent((float) (35),mostCurrent.activityBA)),(int) (main.mostCurrent.__c.DipToCurrent((int) (60))*4.1),main.mostCurrent.__c.DipToCurrent((int) (60)));
// More Games reuses New Game's position and size, read back after AddView, and sits directly below
// it.
mostCurrent._boardpanel.AddView((android.view.View)(_button_moregames.getObject()),_button_newgame.getLeft(),(int) (_button_newgame.getTop()+_button_newgame.getHeight()),_button_newgame.getWidth(),_button_newgame.getHeight());
// Bottom-left button: its top is 120 dip above the bottom edge (60 own height, 10 gap, 50 banner),
// so it clears the banner.
mostCurrent._boardpanel.AddView((android.view.View)(_button_valnefen.getObject()),(int) (main.mostCurrent.__c.DipToCurrent((int) (10))),(int) (main.mostCurrent.__c.PerYToCurrent((float) (100),mostCurrent.activityBA)-main.mostCurrent.__c.DipToCurrent((int) (60))-main.mostCurrent.__c.DipToCurrent((int) (10))-main.mostCurrent.__c.DipToCurrent((int) (50))),main.mostCurrent.__c.DipToCurrent((int) (120)),main.mostCurrent.__c.DipToCurrent((int) (60)));
// 50 dip square 10 dip in from the right edge, its top 110 dip above the bottom so it clears the
// 50 dip banner.
mostCurrent._boardpanel.AddView((android.view.View)(_button_facebook.getObject()),(int) (main.mostCurrent.__c.PerXToCurrent((float) (100),mostCurrent.activityBA)-main.mostCurrent.__c.DipToCurrent((int) (10))-main.mostCurrent.__c.DipToCurrent((int) (50))),(int) (main.mostCurrent.__c.PerYToCurrent((float) (100),mostCurrent.activityBA)-main.mostCurrent.__c.DipToCurrent((int) (50))-main.mostCurrent.__c.DipToCurrent((int) (10))-main.mostCurrent.__c.DipToCurrent((int) (50))),main.mostCurrent.__c.DipToCurrent((int) (50)),main.mostCurrent.__c.DipToCurrent((int) (50)));
// HowTo is stacked above it with a 10 dip gap.
mostCurrent._boardpanel.AddView((android.view.View)(_button_howto.getObject()),_button_facebook.getLeft(),(int) (_button_facebook.getTop()-_button_facebook.getHeight()-main.mostCurrent.__c.DipToCurrent((int) (10))),_button_facebook.getWidth(),_button_facebook.getHeight());
mostCurrent._gamepanel.Initialize(mostCurrent.activityBA,"DontClick");
mostCurrent._gamepanel.SetBackgroundImage((android.graphics.Bitmap)(main.mostCurrent.__c.LoadBitmap(main.mostCurrent.__c.File.getDirAssets(),"background.png").getObject()));
mostCurrent._gamepanel.setVisible(main.mostCurrent.__c.False);
mostCurrent._activity.AddView((android.view.View)(mostCurrent._gamepanel.getObject()),(int) (0),(int) (0),main.mostCurrent.__c.PerXToCurrent((float) (100),mostCurrent.activityBA),main.mostCurrent.__c.PerYToCurrent((float) (100),mostCurrent.activityBA));
_gamebutton_valnefen = new anywheresoftware.b4a.objects.ImageViewWrapper();
_gamebutton_valnefen.Initialize(mostCurrent.activityBA,"MenuButton");
_gamebutton_valnefen.setTag((Object)("ValneFen"));
_gamebutton_valnefen.setGravity(main.mostCurrent.__c.Gravity.FILL);
_gamebutton_valnefen.setBitmap((android.graphics.Bitmap)(main.mostCurrent.__c.LoadBitmap(main.mostCurrent.__c.File.getDirAssets(),"valnefen.png").getObject()));
mostCurrent._gamepanel.AddView((android.view.View)(_gamebutton_valnefen.getObject()),(int) (main.mostCurrent.__c.DipToCurrent((int) (10))),(int) (main.mostCurrent.__c.PerYToCurrent((float) (100),mostCurrent.activityBA)-main.mostCurrent.__c.DipToCurrent((int) (60))-main.mostCurrent.__c.DipToCurrent((int) (10))-main.mostCurrent.__c.DipToCurrent((int) (50))),main.mostCurrent.__c.DipToCurrent((int) (120)),main.mostCurrent.__c.DipToCurrent((int) (60)));
// The tutorial panel uses the "MenuButton" prefix with tag Tutorial, so a tap anywhere on it
// closes it.
mostCurrent._tutorialpanel.Initialize(mostCurrent.activityBA,"MenuButton");
mostCurrent._tutorialpanel.setTag((Object)("Tutorial"));
mostCurrent._tutorialpanel.SetBackgroundImage((android.graphics.Bitmap)(main.mostCurrent.__c.LoadBitmap(main.mostCurrent.__c.File.getDirAssets(),"background.png").getObject()));
mostCurrent._tutorialpanel.setVisible(main.mostCurrent.__c.False);
mostCurrent._activity.AddView((android.view.View)(mostCurrent._tutorialpanel.getObject()),(int) (0),(int) (0),main.mostCurrent.__c.PerXToCurrent((float) (100),mostCurrent.activityBA),main.mostCurrent.__c.PerYToCurrent((float) (100),mostCurrent.activityBA));
_tutorialimage = new anywheresoftware.b4a.objects.ImageViewWrapper();
_tutorialimage.Initialize(mostCurrent.activityBA,"Dontclick");
_tutorialimage.setBitmap((android.graphics.Bitmap)(main.mostCurrent.__c.LoadBitmap(main.mostCurrent.__c.File.getDirAssets(),"tut.png").getObject()));
_tutorialimage.setGravity(main.mostCurrent.__c.Gravity.FILL);
// The image is a square as wide as the screen; the text below reads its height to sit 25 dip under
// it.
mostCurrent._tutorialpanel.AddView((android.view.View)(_tutorialimage.getObject()),(int) (0),(int) (0),main.mostCurrent.__c.PerXToCurrent((float) (100),mostCurrent.activityBA),main.mostCurrent.__c.PerXToCurrent((float) (100),mostCurrent.activityBA));
_tutorialtext = new anywheresoftware.b4a.objects.LabelWrapper();
_tutorialtext.Initialize(mostCurrent.activityBA,"DontClick");
_tutorialtext.setTextColor(main.mostCurrent.__c.Colors.White);
_tutorialtext.setTypeface(main.mostCurrent.__c.Typeface.DEFAULT_BOLD);
// Chr(10) inserts the line breaks.
_tutorialtext.setText("Your task:"+BA.ObjectToString(main.mostCurrent.__c.Chr((int) (10)))+"Switch the right lights around the yellow stones on/off. The number on the stones shows you, how much of their lights have to switched on."+BA.ObjectToString(main.mostCurrent.__c.Chr((int) (10)))+BA.ObjectToString(main.mostCurrent.__c.Chr((int) (10)))+"Have fun!");
_tutorialtext.setGravity(main.mostCurrent.__c.Gravity.CENTER_HORIZONTAL);
mostCurrent._tutorialpanel.AddView((android.view.View)(_tutorialtext.getObject()),(int) (main.mostCurrent.__c.PerXToCurrent((float) (50),mostCurrent.activityBA)-main.mostCurrent.__c.DipToCurrent((int) (150))),(int) (_tutorialimage.getHeight()+main.mostCurrent.__c.DipToCurrent((int) (25))),main.mostCurrent.__c.DipToCurrent((int) (300)),main.mostCurrent.__c.DipToCurrent((int) (300)));
{
final int step53 = 1;
// Only the 25 labels used in the grid are initialized here.
final int limit53 = (int) (5*5-1);
_i = (int) (0) ;
for (;_i <= limit53 ;_i = _i + step53 ) {
mostCurrent._countlabels[_i].Initialize(mostCurrent.activityBA,"CountNumbers");
mostCurrent._countlabels[_i].setColor(main.mostCurrent.__c.Colors.LightGray);
mostCurrent._countlabels[_i].setTextColor(main.mostCurrent.__c.Colors.Black);
mostCurrent._countlabels[_i].setGravity(main.mostCurrent.__c.Gravity.CENTER);
 }
};
_nr = 0;
_cellsize = 0;
_nr = (int) (0);
// Cell size is 90% of width divided by 6: 720 px wide gives 648 / 6 = 108 px.
_cellsize = (int) (main.mostCurrent.__c.PerXToCurrent((float) (90),mostCurrent.activityBA)/(double)6);
// 5x5 grid of count labels, centered horizontally
{
final int step60 = 1;
final int limit60 = (int) (5-1);
_y = (int) (0) ;
for (;_y <= limit60 ;_y = _y + step60 ) {
{
final int step61 = 1;
final int limit61 = (int) (5-1);
_x = (int) (0) ;
for (;_x <= limit61 ;_x = _x + step61 ) {
// Left = half width - 2 gaps - 2.5 cells + x * (cell + gap), gap 10 dip. At 720 px, density 1,
// cell 108: x=0 gives 360-20-216-54 = 70 and x=4 ends at 70 + 4*118 + 108 = 650, centering the
// grid on 360. Rows start 50 dip down with the same pitch.
mostCurrent._gamepanel.AddView((android.view.View)(mostCurrent._countlabels[_nr].getObject()),(int) (main.mostCurrent.__c.PerXToCurrent((float) (50),mostCurrent.activityBA)-main.mostCurrent.__c.DipToCurrent((int) (10))*2-_cellsize*2-_cellsize/(double)2+_x*_cellsize+main.mostCurrent.__c.DipToCurrent((int) (10))*_x),(int) (main.mostCurrent.__c.DipToCurrent((int) (50))+_y*_cellsize+main.mostCurrent.__c.DipToCurrent((int) (10))*_y),_cellsize,_cellsize);
_nr = (int) (_nr+1);
 }
};
 }
};
{
final int step73 = 1;
final int limit73 = (int) (6*6-1);
_i = (int) (0) ;
for (;_i <= limit73 ;_i = _i + step73 ) {
mostCurrent._bulbviews[_i].Initialize(mostCurrent.activityBA,"LightBulb");
mostCurrent._bulbviews[_i].setBitmap((android.graphics.Bitmap)(main.mostCurrent.__c.LoadBitmap(main.mostCurrent.__c.File.getDirAssets(),"bulboff.png").getObject()));
mostCurrent._bulbviews[_i].setGravity(main.mostCurrent.__c.Gravity.FILL);
// The tag holds the index so _lightbulb_click can find this bulb's state.
mostCurrent._bulbviews[_i].setTag((Object)(_i));
 }
};
_nr = (int) (0);
_bulbsize = main.mostCurrent.__c.DipToCurrent((int) (40));
// A 40 dip bulb starts 25 dip before each grid line, so it overlaps the corner shared by
// neighbouring labels.
_bulboffset = (int) (_bulbsize-main.mostCurrent.__c.DipToCurrent((int) (15)));
// 6x6 grid of bulbs placed on the corners of the count label cells
{
final int step80 = 1;
final int limit80 = (int) (6-1);
_y = (int) (0) ;
for (;_y <= limit80 ;_y = _y + step80 ) {
{
final int step81 = 1;
final int limit81 = (int) (6-1);
_x = (int) (0) ;
for (;_x <= limit81 ;_x = _x + step81 ) {
// Pitch matches the labels: bulb x sits at label 0's left edge minus the offset plus x*(cell + 10
// dip), and bulb rows follow the label rows the same way.
mostCurrent._gamepanel.AddView((android.view.View)(mostCurrent._bulbviews[_nr].getObject()),(int) (mostCurrent._countlabels[(int) (0)].getLeft()-_bulboffset+_x*_cellsize+main.mostCurrent.__c.DipToCurrent((int) (10))*_x),(int) (main.mostCurrent.__c.DipToCurrent((int) (50))+_y*_cellsize+main.mostCurrent.__c.DipToCurrent((int) (10))*_y-_bulboffset),_bulbsize,_bulbsize);
_nr = (int) (_nr+1);
 }
};
 }
};
_button_restart = new anywheresoftware.b4a.objects.ButtonWrapper();
_button_restart.Initialize(mostCurrent.activityBA,"MenuButton");
_button_restart.setTag((Object)("Restart"));
_button_restart.SetBackgroundImage((android.graphics.Bitmap)(main.mostCurrent.__c.LoadBitmap(main.mostCurrent.__c.File.getDirAssets(),"restart.png").getObject()));
// 150x50 dip at the right edge, its top 110 dip above the bottom, above the banner area.
mostCurrent._gamepanel.AddView((android.view.View)(_button_restart.getObject()),(int) (main.mostCurrent.__c.PerXToCurrent((float) (100),mostCurrent.activityBA)-main.mostCurrent.__c.DipToCurrent((int) (150))),(int) (main.mostCurrent.__c.PerYToCurrent((float) (100),mostCurrent.activityBA)-main.mostCurrent.__c.DipToCurrent((int) (50))-main.mostCurrent.__c.DipToCurrent((int) (50))-main.mostCurrent.__c.DipToCurrent((int) (10))),main.mostCurrent.__c.DipToCurrent((int) (150)),main.mostCurrent.__c.DipToCurrent((int) (50)));
return "";
}
/**
 * Toggles the tapped bulb, then recounts every label against its target; the board counts as
 * solved when all 25 match, whatever bulb pattern achieves it.
 */
public static String  _lightbulb_click() throws Exception{
anywheresoftware.b4a.objects.ImageViewWrapper _bulb = null;
int _y = 0;
int _x = 0;
int _nr = 0;
int _count = 0;
_bulb = new anywheresoftware.b4a.objects.ImageViewWrapper();
_bulb.setObject((android.widget.ImageView)(main.mostCurrent.__c.Sender(mostCurrent.activityBA)));
// toggle the clicked bulb
if (_bulbon[(int)(BA.ObjectToNumber(_bulb.getTag()))]==main.mostCurrent.__c.True) { 
_bulbon[(int)(BA.ObjectToNumber(_bulb.getTag()))] = main.mostCurrent.__c.False;
_bulb.setBitmap((android.graphics.Bitmap)(main.mostCurrent.__c.LoadBitmap(main.mostCurrent.__c.File.getDirAssets(),"bulboff.png").getObject()));
 }else {
_bulbon[(int)(BA.ObjectToNumber(_bulb.getTag()))] = main.mostCurrent.__c.True;
_bulb.setBitmap((android.graphics.Bitmap)(main.mostCurrent.__c.LoadBitmap(main.mostCurrent.__c.File.getDirAssets(),"bulbon.png").getObject()));
 };
_y = 0;
_x = 0;
_nr = 0;
// starts at the number of labels and drops once for each label whose count does not match
_matchedcount = (int) (5*5);
_nr = (int) (0);
{
final int step15 = 1;
final int limit15 = (int) (4);
_y = (int) (0) ;
for (;_y <= limit15 ;_y = _y + step15 ) {
{
final int step16 = 1;
final int limit16 = (int) (4);
_x = (int) (0) ;
for (;_x <= limit16 ;_x = _x + step16 ) {
// count the lit bulbs on the four corners of this label
_count = (int) (0);
// Label (x, y) uses bulbs x+6y, x+1+6y, x+6(y+1) and x+1+6(y+1); label (2, 1) uses bulbs 8, 9, 14
// and 15.
if (_bulbon[(int)(_x+_y*6)]) { 
_count = (int) (_count+1);};
if (_bulbon[(int)(_x+1+_y*6)]) { 
_count = (int) (_count+1);};
if (_bulbon[(int)(_x+(_y+1)*6)]) { 
_count = (int) (_count+1);};
if (_bulbon[(int)(_x+1+(_y+1)*6)]) { 
_count = (int) (_count+1);};
// The tag holds the target set by _newgame.
if (_count==(double)(BA.ObjectToNumber(mostCurrent._countlabels[_nr].getTag()))) { 
if (_hintsenabled) { 
// Image index target + 5 marks a matched label; index target alone marks an unmatched one.
mostCurrent._countlabels[_nr].SetBackgroundImage((android.graphics.Bitmap)(mostCurrent._imagecache._numberbitmaps[(int) (BA.ObjectToNumber(mostCurrent._countlabels[_nr].getTag())+5)].getObject()));
 };
 }else {
if (_hintsenabled) { 
mostCurrent._countlabels[_nr].SetBackgroundImage((android.graphics.Bitmap)(mostCurrent._imagecache._numberbitmaps[(int)(BA.ObjectToNumber(mostCurrent._countlabels[_nr].getTag()))].getObject()));
 };
_matchedcount = (int) (_matchedcount-1);
 };
_nr = (int) (_nr+1);
 }
};
 }
};
// every label matches: puzzle solved
if (_matchedcount==25) { 
// Each solve increments the counter; on the third it requests a Sollavik display ad and restarts
// at 0.
_solvecount = (int) (_solvecount+1);
if (_solvecount==3) { 
mostCurrent._sollavik.loadSollavikAds("YOUR_SOLLAVIK_SECTION_ID",ISollavik.ADS_DISPLAY);
_solvecount = (int) (0);
 };
// After the message, control returns to the board panel, and a new game is needed to play on.
main.mostCurrent.__c.Msgbox("Puzzle solved!","Congratulations",mostCurrent.activityBA);
_gamerunning = main.mostCurrent.__c.False;
mostCurrent._gamepanel.SendToBack();
mostCurrent._boardpanel.BringToFront();
mostCurrent._adview.BringToFront();
 };
return "";
}
/**
 * Routes every "MenuButton" tap by the sender's tag; switchObjectToInt gives the tag's position in
 * the list, so NewGame is case 0 and HowTo case 6.
 */
public static String  _menubutton_click() throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _sender = null;
anywheresoftware.b4a.objects.IntentWrapper _moregamesintent = null;
anywheresoftware.b4a.objects.IntentWrapper _facebookintent = null;
anywheresoftware.b4a.objects.IntentWrapper _valnefenintent = null;
int _i = 0;
_sender = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_sender.setObject((android.view.View)(main.mostCurrent.__c.Sender(mostCurrent.activityBA)));
switch (BA.switchObjectToInt(_sender.getTag(),(Object)("NewGame"),(Object)("MoreGames"),(Object)("Facebook"),(Object)("ValneFen"),(Object)("Restart"),(Object)("Tutorial"),(Object)("HowTo"))) {
case 0: {
_newgame();
 break; }
case 1: {
_moregamesintent = new anywheresoftware.b4a.objects.IntentWrapper();
_moregamesintent.Initialize(_moregamesintent.ACTION_VIEW,"market://search?q=ExampleSoft");
main.mostCurrent.__c.StartActivity(mostCurrent.activityBA,(Object)(_moregamesintent.getObject()));
 break; }
case 2: {
_facebookintent = new anywheresoftware.b4a.objects.IntentWrapper();
_facebookintent.Initialize(_facebookintent.ACTION_VIEW,"http://www.facebook.com/pages/ExampleSoft/1000000000000");
main.mostCurrent.__c.StartActivity(mostCurrent.activityBA,(Object)(_facebookintent.getObject()));
 break; }
case 3: {
_valnefenintent = new anywheresoftware.b4a.objects.IntentWrapper();
_valnefenintent.Initialize(_valnefenintent.ACTION_VIEW,"http://www.examplesoft.example");
main.mostCurrent.__c.StartActivity(mostCurrent.activityBA,(Object)(_valnefenintent.getObject()));
 break; }
case 4: {
// switch all bulbs off
{
// Restart keeps the label targets from _newgame; only bulbs and hint images are reset.
final int step37 = 1;
final int limit37 = (int) (6*6-1);
_i = (int) (0) ;
for (;_i <= limit37 ;_i = _i + step37 ) {
_bulbon[_i] = main.mostCurrent.__c.False;
mostCurrent._bulbviews[_i].setBitmap((android.graphics.Bitmap)(main.mostCurrent.__c.LoadBitmap(main.mostCurrent.__c.File.getDirAssets(),"bulboff.png").getObject()));
 }
};
if (_hintsenabled) { 
{
final int step43 = 1;
final int limit43 = (int) (5*5-1);
_i = (int) (0) ;
for (;_i <= limit43 ;_i = _i + step43 ) {
// With hints on, each label returns to its unmatched image first.
mostCurrent._countlabels[_i].SetBackgroundImage((android.graphics.Bitmap)(mostCurrent._imagecache._numberbitmaps[(int) (BA.ObjectToNumber(mostCurrent._countlabels[_i].getTag()))].getObject()));
// a label needing no lit bulb is already satisfied
if (mostCurrent._countlabels[_i].getTag().equals((Object)(0))) { 
mostCurrent._countlabels[_i].SetBackgroundImage((android.graphics.Bitmap)(mostCurrent._imagecache._numberbitmaps[(int) (BA.ObjectToNumber(mostCurrent._countlabels[_i].getTag())+5)].getObject()));
 };
 }
};
 };
 break; }
case 5: {
// Tapping the tutorial panel hides it.
mostCurrent._tutorialpanel.setVisible(main.mostCurrent.__c.False);
 break; }
case 6: {
mostCurrent._tutorialpanel.setVisible(main.mostCurrent.__c.True);
// Shown above whichever panel is current, with the banner kept on top.
mostCurrent._tutorialpanel.BringToFront();
mostCurrent._adview.BringToFront();
 break; }
}
;
return "";
}
/**
 * Asks whether hints are wanted, shows the game panel, draws a random solution, derives each
 * label's target from it and clears all bulbs; the solution itself is not used again.
 */
public static String  _newgame() throws Exception{
int _hintresponse = 0;
int _nr = 0;
int _sum = 0;
int _y = 0;
int _x = 0;
int _i = 0;
_hintresponse = 0;
_hintresponse = main.mostCurrent.__c.Msgbox2("Do you need optical hints?","New Game","Yes","","No",(android.graphics.Bitmap)(main.mostCurrent.__c.Null),mostCurrent.activityBA);
// Any answer but Yes, including dismissing the dialog, turns hints off.
if (_hintresponse==main.mostCurrent.__c.DialogResponse.POSITIVE) { 
_hintsenabled = main.mostCurrent.__c.True;
 }else {
_hintsenabled = main.mostCurrent.__c.False;
 };
_gamerunning = main.mostCurrent.__c.True;
mostCurrent._gamepanel.BringToFront();
mostCurrent._gamepanel.setVisible(main.mostCurrent.__c.True);
mostCurrent._adview.BringToFront();
// pick a random solution
{
final int step19 = 1;
final int limit19 = (int) (6*6-1);
_i = (int) (0) ;
for (;_i <= limit19 ;_i = _i + step19 ) {
// Rnd(0, 2) yields 0 or 1, so each bulb joins the solution with about even chance.
if (main.mostCurrent.__c.Rnd((int) (0),(int) (2))==1) { 
_solutionstates[_i] = main.mostCurrent.__c.True;
 }else {
_solutionstates[_i] = main.mostCurrent.__c.False;
 };
 }
};
_nr = (int) (0);
_sum = 0;
// each label gets the number of lit solution bulbs on its four corners
{
final int step28 = 1;
final int limit28 = (int) (4);
_y = (int) (0) ;
for (;_y <= limit28 ;_y = _y + step28 ) {
{
final int step29 = 1;
final int limit29 = (int) (4);
_x = (int) (0) ;
for (;_x <= limit29 ;_x = _x + step29 ) {
// Example: a solution with only bulbs 0 and 7 lit gives label (0, 0) a target of 2 and labels (1,
// 0), (0, 1) and (1, 1) a target of 1 each.
_sum = (int) (0);
if (_solutionstates[(int)((_x+_y*6))]) { 
_sum = (int) (_sum+1);};
if (_solutionstates[(int)((_x+1+_y*6))]) { 
_sum = (int) (_sum+1);};
if (_solutionstates[(int)((_x+(_y+1)*6))]) { 
_sum = (int) (_sum+1);};
if (_solutionstates[(int)((_x+1+(_y+1)*6))]) { 
_sum = (int) (_sum+1);};
// A target of 0 is already met with all bulbs off, so with hints on it starts with its matched
// image.
if ((_sum==0) && _hintsenabled) { 
mostCurrent._countlabels[_nr].SetBackgroundImage((android.graphics.Bitmap)(mostCurrent._imagecache._numberbitmaps[_sum+5].getObject()));
 }else {
mostCurrent._countlabels[_nr].SetBackgroundImage((android.graphics.Bitmap)(mostCurrent._imagecache._numberbitmaps[_sum].getObject()));
 };
// The tag is the target that _lightbulb_click and Restart compare against.
mostCurrent._countlabels[_nr].setTag((Object)(_sum));
_nr = (int) (_nr+1);
 }
};
 }
};
// switch all bulbs off
{
final int step48 = 1;
final int limit48 = (int) (6*6-1);
_i = (int) (0) ;
for (;_i <= limit48 ;_i = _i + step48 ) {
// Clearing bulbs after placing the labels means each new game starts all-off, as the zero-target
// hint images assume.
_bulbon[_i] = main.mostCurrent.__c.False;
mostCurrent._bulbviews[_i].setBitmap((android.graphics.Bitmap)(main.mostCurrent.__c.LoadBitmap(main.mostCurrent.__c.File.getDirAssets(),"bulboff.png").getObject()));
 }
};
return "";
}
}
