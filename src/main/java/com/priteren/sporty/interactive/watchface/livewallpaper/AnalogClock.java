/*
 * Draws a round watch face on a Canvas: a disc with a seconds ring, marker art, digital time and
 * date, battery, RAM and storage percentages, weather and, in one mode, step, distance and calorie
 * figures. The constructor's init opens the settings files, builds paints and decodes source
 * bitmaps. config then sets centre, diameter and time and re-reads settings; when the diameter
 * differs from sizeScaled it also rescales markers, samples the battery and recolours paints.
 * onDraw waits until config has set paint, then runs drawBg, drawWatchface, drawWeather and
 * finally Calendar_data, whose weekday, month and distance strings the next frame's drawWatchface
 * shows.
 */
package com.priteren.sporty.interactive.watchface.livewallpaper;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.BatteryManager;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextPaint;
import android.util.Log;
import android.view.View;

import com.priteren.sporty.interactive.watchface.R;

import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A custom View with no child layout; everything is painted in onDraw from fields that init and
 * config fill, so whatever those fields hold when a frame starts decides what it shows.
 */
public class AnalogClock extends View {
	/**
	 * Centre of the face in canvas pixels, set by config; every drawing offset below is a fraction
	 * of radius measured from this point.
	 */
	private float x, y;
	private Paint scaledmFilterPaint, scaledmFilterPaint2;
	Paint outerDiscPaint, secondsRingPaint, innerDiscPaint, name, mPaintDigital_time_Hour, mPaintDigital_time_Min,
			mPaintDigital_time_Min1, mPaintDigital_time_AM_PM, mPaintDigital_time_AM_PM1, mPaint_date1,
			mPaint_date, mPaint_complication_bg, ColorFilterRGB, mPaintWeather_Temp, mPaintWeather_Max_Low_temp,
			mPaintBatteryText, ColorFilterRGB1, mPaintPedometer_Steps,
			mPaint_Distance_text;
	/**
	 * digiclockswitcher picks the digital time format: 1 draws used12hours with an AM/PM marker, 0
	 * draws used24hours1, and any other value draws no time at all.
	 */
	int t24hours, weekday, month, t12hours, dates, Battery_progress, minutes, digiclockswitcher = 1;
	/**
	 * usedweekday and usedmonth keep their "DD" and "MM" placeholders until Calendar_data first
	 * runs, which happens only after the first frame's drawWatchface has already drawn them.
	 */
	String am = "Am", used24hours, used24hours1, used12hours, usedweekday = "DD", useddate = "", usedmonth = "MM",
			usedminutes;
	float hourAngle, minuteAngle, Weather_Temp_X_offset, Weather_Temp_Y_offset, seconds, Digital_time_Hours_X_offset,
			Digital_time_Hours_Y_offset;

	Bitmap  Sat, Sund, Mon, Tue, Wed, Thu, Fri;
	/**
	 * Two-decimal format for the mile distance, so 3.106855 is shown as "3.11".
	 */
	private final DecimalFormat df = new DecimalFormat("0.00");
	Bitmap Marker, Marker_square, Marker_free, Marker_square_free, Marker_squareShadow, Marker_squareShadow_free,
			Progress100, Progress90, Progress80, Progress70, Progress60, Progress50, Progress40, Progress30,
			Progress20, Progress10;
	Bitmap MarkerShadow, MarkerShadow_free, Scaled_marker, Scaled_marker_square, Scaled_marker_free,
			Scaled_marker_square_free, Scaled_progress, Scaled_Phone_icon, Scaled_Ram_icon, Scaled_Storage_icon;
	Bitmap Scaled_marker_squareShadow, Scaled_marker_squareShadow_free, Scaled_markerShadow, Scaled_markerShadow_free, Phone_icon, Ram_icon, Storage_icon;
	Bitmap Bg_wall, Bg_wall_square, Scaled_Bg_wall, Scaled_Bg_wall_square;
	// Weather Icons
	Bitmap sun, partly_cloudy, cloudy, cloudy_night, broken_cloud, thunderstorm, showers, snow, night, wind,
			sunrise_icon, sunset_icon;
	Bitmap Scaled_sun, Scaled_partly_cloudy, Scaled_cloudy, Scaled_cloudy_night, Scaled_broken_cloud,
			Scaled_thunderstorm, Scaled_showers, Scaled_snow, Scaled_night, Scaled_wind, Scaled_sunrise_icon,
			Scaled_sunset_icon;
	/**
	 * Holds the Date passed to config; drawBg reads its seconds for the ring, while the text uses
	 * mCalendar, which is reset to the system clock on every frame.
	 */
	private final Calendar cal;
	int Background_setting_switcher = 0;
	ColorFilter colorfilter_rgb, colorfilter_rgb1;
	int leadingzero;
	/**
	 * Red, Green and blue colour the inner disc; Red1, Green1 and blue1 colour text, icons and,
	 * for some Touchbackgroundswitcher values, the seconds ring.
	 */
	int Red, Green, blue, Colors, Red1, Green1, blue1, Colors1, Touchbackgroundswitcher, paidwatchfaceswitcher;
	int Clockhandswitcher = 0;
	String Name = "MARINE DIGITAL";
	public static final String MyPREFERENCESName = "Name";
	public static final String MyPREFERENCES = "mypref";
	public static final String WeatherPREFERENCES = "weather";
	public static final String ColorMyPREFERENCES = "color";
	SharedPreferences Color_preferences, sharedpreferencesName;
	SharedPreferences preferences, weathersharedpreferences;
	int celsiusswitcher = 0;

	/**
	 * Display settings loaded from preferences; in the drawing code, Show_seconds_hand picks
	 * between a moving and a full seconds ring and Clock_Shadow picks which marker bitmap is
	 * drawn.
	 */
	int Minimal_clock = 1, Middle_lines = 0, Widget_shape = 0, Transparent_widget_bg = 1, Show_seconds_hand = 0,
			Clock_Shadow = 0;

	/**
	 * onDraw treats a non-null paint as the sign that config has run.
	 */
	private Paint paint;
	/**
	 * Half the diameter passed to config, computed in integer pixels, so an odd diameter such as
	 * 401 gives 200.
	 */
	private int radius;

	/**
	 * Diameter that the scaled bitmaps were made for; a positive diameter never equals -1, so the
	 * first config call always enters the scaling block.
	 */
	private int sizeScaled = -1;

	Calendar mCalendar;

	private boolean displayHandSec;

	private int[] colors;

	Bitmap Steps_icon, Distance_icon, Calorie_icon;
	Bitmap Scaled_Steps_icon, Scaled_Distance_icon, Scaled_Calorie_icon, Scaled_Steps_small_icon;
	Bitmap Steps_icon_small;
	String Steps_Goal, Distance_Goal, Calorie_Goal;
	/**
	 * Pedometer figures read as strings from the "steps" preferences; Fit_Distance is the
	 * displayed form that Calendar_data derives from Phone_Fit_Distance.
	 */
	private int mStepsTotal = 0;
	private String Fit_Distance = "";
	private String Phone_Fit_Distance = "", Phone_Fit_Calories = "";
	/**
	 * 0 shows the stored distance with a KM suffix, 1 converts it to miles before showing it.
	 */
	int distanceswitcher = 0;
	double valusefordistance = 0.762;
	String distanceunit = " m", miles = "0", miles2 = "0";
	int milesforif, calories = 0;
	private BatteryManager mBatteryManager;
	int Top_Complication, Bottom_Complication, Left_Complication, Right_Complication;
	Bitmap Scaled_Fri, Scaled_Sat, Scaled_Sund, Scaled_Mon, Scaled_Tue, Scaled_Wed, Scaled_Thu;

	private BroadcastReceiver receiver;
	
	/**
	 * These weather strings are static, so every instance shares them; config loads them from the
	 * weather preferences and drawWeather may rewrite Temp3 with a leading zero.
	 */
	static String LowTemp3="0",MaxTemp3="0",SunSet="?",SunRise="?",fMaxTemp3="0",fLowTemp3="0",fTemp3="0",Temp3="0",Text3="0";
	/**
	 * Battery percentage as text, written by config and parsed by drawWatchface; the "00" default
	 * parses to 0, which selects the lowest progress image.
	 */
	public static String mSmartPhoneLevel = "00";
	
	/**
	 * cal is created before init runs; init reads preferences, assets and resources through
	 * getContext, so the context must be usable at construction.
	 */
	public AnalogClock(Context context) {
		super(context);
		cal = Calendar.getInstance();
		init();
	}

	/**
	 * Must be called before the view can draw: until it sets paint, onDraw draws nothing, and the
	 * scaled marker bitmaps that drawBg needs are made here. r is the face diameter, x and y its
	 * centre; colors and displayHandSec are kept in fields.
	 */
	public void config(float x, float y, int r, Date date, Paint paint, int[] colors, boolean displayHandSec) {

		this.x = x;
		this.y = y;
		this.paint = paint;
		this.colors = colors;
		this.displayHandSec = displayHandSec;

		// cal, not the system clock, drives the seconds ring in drawBg, so the date the caller
		// passes sets that sweep.
		cal.setTime(date);
		this.radius = (r / 2);
		
		// Settings are read again on every call, so values saved to the preference files take
		// effect on the next config without recreating the view.
		Red = Color_preferences.getInt("RED", 38);
		Green = Color_preferences.getInt("GREEN", 40);
		blue = Color_preferences.getInt("BLUE", 52);
		Colors = Color_preferences.getInt("colr", -16553);

		Red1 = Color_preferences.getInt("RED1", 227);
		Green1 = Color_preferences.getInt("GREEN1", 215);
		blue1 = Color_preferences.getInt("BLUE1", 104);
		Colors1 = Color_preferences.getInt("colr1", -16579837);

		Touchbackgroundswitcher = Color_preferences.getInt("Touchbackgroundswitcher", 1);
		paidwatchfaceswitcher = preferences.getInt("paidwatchfaceswitch", 1);
		Name = preferences.getString("Name", "MARINE DIGITAL");
		Clock_Shadow= preferences.getInt("clockshadowsettings", 0);
		 Top_Complication = preferences.getInt("Top_Complication_Setting_Switcher", 1);
		 Bottom_Complication = preferences.getInt("Bottom_Complication_Setting_Switcher", 3);
		Background_setting_switcher = preferences.getInt("Background_setting_switcher", 1);
		Clockhandswitcher = preferences.getInt("clockhandswitchersetting", 0);

		Temp3 = weathersharedpreferences.getString("Temp2", "00");
		fTemp3 = weathersharedpreferences.getString("fTemp2", "00");
		MaxTemp3 = weathersharedpreferences.getString("MaxTemp2", "00");
		fMaxTemp3 = weathersharedpreferences.getString("fMaxTemp2", "00");
		LowTemp3 = weathersharedpreferences.getString("LowTemp2", "00");
		fLowTemp3 = weathersharedpreferences.getString("fLowTemp2", "00");
		SunSet = weathersharedpreferences.getString("SunSet2", "6.38 pm");
		SunRise = weathersharedpreferences.getString("SunRise2", "5.28 am");

		celsiusswitcher = preferences.getInt("temp", 0);

		digiclockswitcher=preferences.getInt("digitalclockltp",1);
		leadingzero = preferences.getInt("leadingzerosettings", 0);
		 Minimal_clock= preferences.getInt("Minimal_Watch_face_Switcher", 1);
		 Middle_lines= preferences.getInt("hideglowlinessettings", 0);
		 Widget_shape= preferences.getInt("Widgetshapesettingswitcher", 0);
		 Transparent_widget_bg= preferences.getInt("transparentbgsettings", 1);
		 Show_seconds_hand= preferences.getInt("showsecondhandsettings", 0);

		 Steps_Goal= preferences.getString("Steps_Goal","10000");
		 Distance_Goal= preferences.getString("Distance_Goal", "10");
		 Calorie_Goal= preferences.getString("Calorie_Goal", "2000");


		// fit_steps must hold an integer string, since Integer.parseInt throws on anything else;
		// the "00" default gives 0.
		SharedPreferences pedometer_Preferences = getContext().getSharedPreferences("steps", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pedometer_Preferences.edit();

		mStepsTotal = Integer.parseInt(pedometer_Preferences.getString("fit_steps","00"));


		Phone_Fit_Distance= pedometer_Preferences.getString("fit_distance","00");
		Phone_Fit_Calories= pedometer_Preferences.getString("fit_calories","00");
		editor.apply();

		distanceswitcher = preferences.getInt("Fit_distance_Setting_Switcher", 0);



		// Entered when r differs from sizeScaled. Besides rescaling images, it holds the battery
		// sampling and the paint recolouring, so those happen only on calls that enter this block.
		if (r != sizeScaled) {

			// Marker spans the full diameter and is drawn from the face's top-left corner; the
			// shadow version is 2.66 × radius square, 532 pixels for radius 200, and is drawn
			// centred on (x, y).
			Scaled_marker = Bitmap.createScaledBitmap(Marker, r, r, true);
			Scaled_markerShadow = Bitmap.createScaledBitmap(MarkerShadow, (int) (2.66 * radius),
					(int) (2.66 * radius), true);

			// Each progress image is replaced by its scaled copy, 0.435 × radius square, which is
			// 87 pixels for radius 200; a later entry into this block scales the stored copy
			// rather than the decoded resource.
			Progress10 = Bitmap.createScaledBitmap(Progress10, (int) (0.435 * radius), (int) (0.435 * radius),
					true);
			Progress20 = Bitmap.createScaledBitmap(Progress20, (int) (0.435 * radius), (int) (0.435 * radius), true);
			Progress30 = Bitmap.createScaledBitmap(Progress30, (int) (0.435 * radius), (int) (0.435 * radius), true);
			Progress40 = Bitmap.createScaledBitmap(Progress40, (int) (0.435 * radius), (int) (0.435 * radius), true);
			Progress50 = Bitmap.createScaledBitmap(Progress50, (int) (0.435 * radius), (int) (0.435 * radius), true);
			Progress60 = Bitmap.createScaledBitmap(Progress60, (int) (0.435 * radius), (int) (0.435 * radius), true);
			Progress70 = Bitmap.createScaledBitmap(Progress70, (int) (0.435 * radius), (int) (0.435 * radius), true);
			Progress80 = Bitmap.createScaledBitmap(Progress80, (int) (0.435 * radius), (int) (0.435 * radius), true);
			Progress90 = Bitmap.createScaledBitmap(Progress90, (int) (0.435 * radius), (int) (0.435 * radius), true);
			Progress100 = Bitmap.createScaledBitmap(Progress100, (int) (0.435 * radius), (int) (0.435 * radius), true);

			JSONObject batteryData = new JSONObject();

			try {

				IntentFilter ifilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
				// Registering a null receiver for the sticky battery broadcast returns the latest
				// battery Intent without subscribing to later updates.
				Intent batteryStatus = getContext().registerReceiver(null, ifilter);
				int level = batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
				float scale = batteryStatus.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
				// scale is a float, so the division is not truncated: level 37 of scale 100 gives 37.
				// The "00" pattern pads 5 to "05".
				batteryData.put("capacity", (int) (level * 100 / scale));
				mSmartPhoneLevel = new DecimalFormat("00").format((level / scale) * 100);

			} catch (JSONException e) {
				Log.e(ContentValues.TAG, e.getStackTrace().toString());
			}

			// The accent colour goes to every text paint; mPaintDigital_time_Min1 keeps alpha 20,
			// so it stays faint.
			mPaint_date.setARGB(255, Red1, Green1, blue1);
			mPaint_date1.setARGB(255, Red1, Green1, blue1);
			mPaint_complication_bg.setARGB(255, Red1, Green1, blue1);
			mPaintDigital_time_AM_PM.setARGB(255, Red1, Green1, blue1);
			mPaintDigital_time_Min.setARGB(255, Red1, Green1, blue1);
			mPaintDigital_time_Min1.setARGB(20, Red1, Green1, blue1);
			mPaintWeather_Temp.setARGB(255, Red1, Green1, blue1);
			mPaintWeather_Max_Low_temp.setARGB(255, Red1, Green1, blue1);
			mPaintBatteryText.setARGB(255, Red1, Green1, blue1);
			mPaintPedometer_Steps.setARGB(255, Red1, Green1, blue1);
			mPaint_Distance_text.setARGB(255, Red1, Green1, blue1);
			// SRC_ATOP paints the accent colour over every visible pixel of a bitmap while keeping
			// that pixel's alpha, so white icons come out in the accent colour.
			colorfilter_rgb1 = new PorterDuffColorFilter(Color.rgb(Red1, Green1, blue1), PorterDuff.Mode.SRC_ATOP);
			ColorFilterRGB1 = new Paint();
			ColorFilterRGB1.setFilterBitmap(true);
			ColorFilterRGB1.setColorFilter(colorfilter_rgb1);


			// MULTIPLY with black of alpha 30 turns each bitmap pixel black at about 12% (30/255)
			// of its own alpha, a faint dark copy; drawing it 0.01 radius down and right of the
			// tinted copy gives the icons their shadow.
			colorfilter_rgb = new PorterDuffColorFilter(Color.argb(30, 0,0,0), PorterDuff.Mode.MULTIPLY);
			ColorFilterRGB = new Paint();
			ColorFilterRGB.setFilterBitmap(true);
			ColorFilterRGB.setColorFilter(colorfilter_rgb);

			// Touchbackgroundswitcher values 1, 3, 5, 6, 8, 9 and 12 colour the seconds ring with
			// the accent; any other value uses the inner disc colour.
			innerDiscPaint.setARGB(255, Red, Green, blue);
			if (Touchbackgroundswitcher == 3 || Touchbackgroundswitcher == 5 || Touchbackgroundswitcher == 6|| Touchbackgroundswitcher == 8 || Touchbackgroundswitcher == 9 || Touchbackgroundswitcher == 12 || Touchbackgroundswitcher == 1) {
				secondsRingPaint.setARGB(255, Red1, Green1, blue1);
			} else {
				secondsRingPaint.setARGB(255, Red, Green, blue);
			}
		}

	}

	@Override
	protected void onDraw(Canvas canvas) {
		// paint is null until config runs, so a view drawn before configuration stays blank
		// instead of reaching bitmaps that have not been scaled yet.
		super.onDraw(canvas);
		if (paint != null) {

			drawBg(canvas);
			drawWatchface(canvas);
		drawWeather(canvas);
		// Calendar_data runs after the drawing, so its weekday, month and distance strings reach
		// the screen on the following frame; the first frame shows the DD and MM placeholders.
		Calendar_data();

		}
	}

	/**
	 * Builds everything that does not depend on size: preference handles, text paints with their
	 * typefaces and shadows, and the decoded source bitmaps. It also loads settings and colours
	 * once, so the paints already carry the stored accent colour before the first config.
	 */
	public void init() {
		mCalendar = Calendar.getInstance();
		mCalendar.setTimeInMillis(System.currentTimeMillis());
		mBatteryManager = (BatteryManager) getContext().getSystemService(Context.BATTERY_SERVICE);
		// Four preference files are opened: colours, general settings, weather and name; the
		// pedometer file is opened separately each time it is read.
		Color_preferences = getContext().getSharedPreferences(ColorMyPREFERENCES, Context.MODE_PRIVATE);
		preferences = getContext().getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
		weathersharedpreferences = getContext().getSharedPreferences(WeatherPREFERENCES, Context.MODE_PRIVATE);
		sharedpreferencesName = getContext().getSharedPreferences(MyPREFERENCESName, Context.MODE_PRIVATE);

		scaledmFilterPaint = new Paint();
		scaledmFilterPaint.setFilterBitmap(true);
		scaledmFilterPaint2 = new Paint();
		scaledmFilterPaint2.setFilterBitmap(true);
		// scaledmFilterPaint2 adds a black glow of radius 3.5 around whatever it draws;
		// scaledmFilterPaint only smooths scaled bitmaps.
		scaledmFilterPaint2.setShadowLayer(3.5f, 0.0f, 0.0f, Color.BLACK);

		// Text paints start near-white and are recoloured to the accent further down; text sizes
		// are set at draw time from radius.
		mPaint_date = new TextPaint();
		mPaint_date.setARGB(255, 250, 250, 250);
		mPaint_date.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "freedesign.ttf"));
		mPaint_date.setShadowLayer(6.5f, 4.0f, 4.0f, Color.argb(40, 0, 0, 0));
		mPaint_date.setTextAlign(Paint.Align.CENTER);
		mPaint_date.setAntiAlias(true);

		mPaint_date1 = new TextPaint();
		mPaint_date1.setARGB(255, 250, 250, 250);
		mPaint_date1.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "freedesign.ttf"));
		mPaint_date1.setShadowLayer(5.5f, 4.0f, 4.0f, Color.argb(43, 0, 0, 0));
		mPaint_date1.setTextAlign(Paint.Align.CENTER);
		mPaint_date1.setAntiAlias(true);

		mPaintWeather_Temp = new TextPaint();
		mPaintWeather_Temp.setARGB(250, 250, 250, 250);
		mPaintWeather_Temp.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "freedesign.ttf"));
		mPaintWeather_Temp.setShadowLayer(6.5f, 4.0f, 4.0f, Color.argb(40, 0, 0, 0));
		mPaintWeather_Temp.setTextAlign(Paint.Align.RIGHT);
		mPaintWeather_Temp.setAntiAlias(true);

		// No typeface is set on this paint, so the degree sign it draws uses the default font.
		mPaintWeather_Max_Low_temp = new TextPaint();
		mPaintWeather_Max_Low_temp.setARGB(250, 250, 250, 250);
		mPaintWeather_Max_Low_temp.setShadowLayer(5.5f, 3.0f, 3.0f, Color.argb(120, 0, 0, 0));
		mPaintWeather_Max_Low_temp.setTextAlign(Paint.Align.CENTER);
		mPaintWeather_Max_Low_temp.setAntiAlias(true);

		mPaintBatteryText = new TextPaint();
		mPaintBatteryText.setARGB(250, 250, 250, 250);
		mPaintBatteryText.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "freedesign.ttf"));
		mPaintBatteryText.setTextAlign(Paint.Align.CENTER);
		mPaintBatteryText.setShadowLayer(5.5f, 3.0f, 3.0f, Color.argb(40, 0, 0, 0));
		mPaintBatteryText.setAntiAlias(true);

		mPaintDigital_time_Hour = new TextPaint();
		mPaintDigital_time_Hour.setARGB(250, 250, 250, 250);
		mPaintDigital_time_Hour.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "octinStencil.ttf"));
		mPaintDigital_time_Hour.setTextAlign(Paint.Align.CENTER);
		mPaintDigital_time_Hour.setAntiAlias(true);

		mPaintDigital_time_Min = new TextPaint();
		mPaintDigital_time_Min.setARGB(250, 250, 250, 250);
		mPaintDigital_time_Min.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "freedesign.ttf"));
		mPaintDigital_time_Min.setShadowLayer(9.5f, 5.0f, 5.0f, Color.argb(100, 0, 0, 0));
		mPaintDigital_time_Min.setTextAlign(Paint.Align.CENTER);
		mPaintDigital_time_Min.setAntiAlias(true);

		mPaintDigital_time_Min1 = new TextPaint();
		mPaintDigital_time_Min1.setARGB(250, 250, 250, 250);
		mPaintDigital_time_Min1.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "auto_digital.ttf"));
		mPaintDigital_time_Min1.setTextAlign(Paint.Align.CENTER);
		mPaintDigital_time_Min1.setAntiAlias(true);

		mPaintDigital_time_AM_PM = new TextPaint();
		mPaintDigital_time_AM_PM.setARGB(250, 250, 250, 250);
		mPaintDigital_time_AM_PM.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "freedesign.ttf"));
		mPaintDigital_time_AM_PM.setTextAlign(Paint.Align.CENTER);
		mPaintDigital_time_AM_PM.setShadowLayer(4.5f, 3.0f, 2.0f, Color.argb(40, 0, 0, 0));
		mPaintDigital_time_AM_PM.setAntiAlias(true);

		mPaintDigital_time_AM_PM1 = new TextPaint();
		mPaintDigital_time_AM_PM1.setARGB(250, 250, 250, 250);

		mPaintDigital_time_AM_PM1.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "freedesign.ttf"));
		mPaintDigital_time_AM_PM1.setTextAlign(Paint.Align.CENTER);
		mPaintDigital_time_AM_PM1.setAntiAlias(true);
		mPaintPedometer_Steps = new TextPaint();
		mPaintPedometer_Steps.setARGB(250, 250, 250, 250);
		mPaintPedometer_Steps.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "freedesign.ttf"));
		mPaintPedometer_Steps.setShadowLayer(5.5f, 3.0f, 3.0f, Color.argb(40, 0, 0, 0));
		mPaintPedometer_Steps.setTextAlign(Paint.Align.CENTER);
		mPaintPedometer_Steps.setAntiAlias(true);
		mPaint_Distance_text = new TextPaint();
		mPaint_Distance_text.setARGB(250, 250, 250, 250);
		mPaint_Distance_text.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "freedesign.ttf"));
		mPaint_Distance_text.setShadowLayer(4.5f, 3.0f, 2.0f, Color.argb(40, 0, 0, 0));
		mPaint_Distance_text.setTextAlign(Paint.Align.LEFT);
		mPaint_Distance_text.setAntiAlias(true);

		mPaint_complication_bg = new Paint();
		mPaint_complication_bg.setStrokeWidth(40);
		mPaint_complication_bg.setAntiAlias(true);

		name = new TextPaint();
		name.setARGB(200, 255, 255, 80);
		name.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "euro.ttf"));
		name.setTextSize(29);
		name.setFakeBoldText(true);
		name.setTextAlign(Paint.Align.CENTER);

		// Same settings config reads, loaded here so the paint colours below can use them before
		// config is first called.
		Red = Color_preferences.getInt("RED", 38);
		Green = Color_preferences.getInt("GREEN", 40);
		blue = Color_preferences.getInt("BLUE", 52);
		Colors = Color_preferences.getInt("colr", -16553);

		Red1 = Color_preferences.getInt("RED1", 227);
		Green1 = Color_preferences.getInt("GREEN1", 215);
		blue1 = Color_preferences.getInt("BLUE1", 104);
		Colors1 = Color_preferences.getInt("colr1", -16579837);

		Touchbackgroundswitcher = Color_preferences.getInt("Touchbackgroundswitcher", 1);
		paidwatchfaceswitcher = preferences.getInt("paidwatchfaceswitch", 1);
		Name = preferences.getString("Name", "MARINE DIGITAL");
		Clock_Shadow= preferences.getInt("clockshadowsettings", 0);
		 Top_Complication = preferences.getInt("Top_Complication_Setting_Switcher", 1);
		 Bottom_Complication = preferences.getInt("Bottom_Complication_Setting_Switcher", 1);
		Background_setting_switcher = preferences.getInt("Background_setting_switcher", 1);
		Clockhandswitcher = preferences.getInt("clockhandswitchersetting", 0);

		Temp3 = weathersharedpreferences.getString("Temp2", "00");
		fTemp3 = weathersharedpreferences.getString("fTemp2", "00");
		MaxTemp3 = weathersharedpreferences.getString("MaxTemp2", "00");
		fMaxTemp3 = weathersharedpreferences.getString("fMaxTemp2", "00");
		LowTemp3 = weathersharedpreferences.getString("LowTemp2", "00");
		fLowTemp3 = weathersharedpreferences.getString("fLowTemp2", "00");
		SunSet = weathersharedpreferences.getString("SunSet2", "6.38 pm");
		SunRise = weathersharedpreferences.getString("SunRise2", "5.28 am");

		celsiusswitcher = preferences.getInt("temp", 0);

		digiclockswitcher=preferences.getInt("digitalclockltp",1);
		leadingzero = preferences.getInt("leadingzerosettings", 0);
		Minimal_clock= preferences.getInt("Minimal_Watch_face_Switcher", 1);
		Middle_lines= preferences.getInt("hideglowlinessettings", 0);
		Widget_shape= preferences.getInt("Widgetshapesettingswitcher", 0);
		Transparent_widget_bg= preferences.getInt("transparentbgsettings", 1);
		Show_seconds_hand= preferences.getInt("showsecondhandsettings", 0);

		Steps_Goal= preferences.getString("Steps_Goal","10000");
		Distance_Goal= preferences.getString("Distance_Goal", "10");
		Calorie_Goal= preferences.getString("Calorie_Goal", "2000");


		SharedPreferences pedometer_Preferences = getContext().getSharedPreferences("steps", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pedometer_Preferences.edit();

		mStepsTotal = Integer.parseInt(pedometer_Preferences.getString("fit_steps","00"));


		 Phone_Fit_Distance= pedometer_Preferences.getString("fit_distance","00");
		 Phone_Fit_Calories= pedometer_Preferences.getString("fit_calories","00");
		editor.apply();

		distanceswitcher = preferences.getInt("Fit_distance_Setting_Switcher", 0);



		mPaint_date.setARGB(255, Red1, Green1, blue1);
		mPaint_date1.setARGB(255, Red1, Green1, blue1);
		mPaint_complication_bg.setARGB(255, Red1, Green1, blue1);
		mPaintDigital_time_AM_PM.setARGB(255, Red1, Green1, blue1);
		mPaintDigital_time_Min.setARGB(255, Red1, Green1, blue1);
		mPaintDigital_time_Min1.setARGB(20, Red1, Green1, blue1);
		mPaintWeather_Temp.setARGB(255, Red1, Green1, blue1);
		mPaintWeather_Max_Low_temp.setARGB(255, Red1, Green1, blue1);
		mPaintBatteryText.setARGB(255, Red1, Green1, blue1);
		mPaintPedometer_Steps.setARGB(255, Red1, Green1, blue1);
		mPaint_Distance_text.setARGB(255, Red1, Green1, blue1);
		colorfilter_rgb1 = new PorterDuffColorFilter(Color.rgb(Red1, Green1, blue1), PorterDuff.Mode.SRC_ATOP);
		ColorFilterRGB1 = new Paint();
		ColorFilterRGB1.setFilterBitmap(true);
		ColorFilterRGB1.setColorFilter(colorfilter_rgb1);


		colorfilter_rgb = new PorterDuffColorFilter(Color.argb(30, 0,0,0), PorterDuff.Mode.MULTIPLY);
		ColorFilterRGB = new Paint();
		ColorFilterRGB.setFilterBitmap(true);
		ColorFilterRGB.setColorFilter(colorfilter_rgb);


		// Outer disc of the face, in a fixed dark grey. secondsRingPaint and innerDiscPaint get
		// their colours in config.
		outerDiscPaint = new Paint();
		outerDiscPaint.setStrokeWidth(40);
		outerDiscPaint.setAntiAlias(true);
		outerDiscPaint.setARGB(255, 38, 38, 38);

		secondsRingPaint = new Paint();
		secondsRingPaint.setStrokeWidth(40);
		secondsRingPaint.setAntiAlias(true);

		innerDiscPaint = new Paint();
		innerDiscPaint.setStrokeWidth(40);
		innerDiscPaint.setAntiAlias(true);
		// Marker images
		Marker = ((BitmapDrawable) getResources().getDrawable(R.drawable.round_marker, null)).getBitmap();
		// Each getDrawable(id, null) loads without a theme and is cast, so every one of these
		// resources must decode to a BitmapDrawable or a ClassCastException follows.
		MarkerShadow = ((BitmapDrawable) getResources().getDrawable(R.drawable.round_marker_shadow, null)).getBitmap();
		Progress10 = ((BitmapDrawable) getResources().getDrawable(R.drawable.progres10, null)).getBitmap();
		Progress20 = ((BitmapDrawable) getResources().getDrawable(R.drawable.progres20, null)).getBitmap();
		Progress30 = ((BitmapDrawable) getResources().getDrawable(R.drawable.progres30, null)).getBitmap();
		Progress40 = ((BitmapDrawable) getResources().getDrawable(R.drawable.progres40, null)).getBitmap();
		Progress50 = ((BitmapDrawable) getResources().getDrawable(R.drawable.progres50, null)).getBitmap();
		Progress60 = ((BitmapDrawable) getResources().getDrawable(R.drawable.progres60, null)).getBitmap();
		Progress70 = ((BitmapDrawable) getResources().getDrawable(R.drawable.progres70, null)).getBitmap();
		Progress80 = ((BitmapDrawable) getResources().getDrawable(R.drawable.progres80, null)).getBitmap();
		Progress90 = ((BitmapDrawable) getResources().getDrawable(R.drawable.progres90, null)).getBitmap();
		Progress100 = ((BitmapDrawable) getResources().getDrawable(R.drawable.progres100, null)).getBitmap();

		// Weather Images

		sun = ((BitmapDrawable) getResources().getDrawable(R.drawable.sun, null)).getBitmap();
		partly_cloudy = ((BitmapDrawable) getResources().getDrawable(R.drawable.partlycloud, null)).getBitmap();
		cloudy = ((BitmapDrawable) getResources().getDrawable(R.drawable.cloud, null)).getBitmap();
		cloudy_night = ((BitmapDrawable) getResources().getDrawable(R.drawable.cloud_night, null)).getBitmap();
		broken_cloud = ((BitmapDrawable) getResources().getDrawable(R.drawable.broken_cloud, null)).getBitmap();
		thunderstorm = ((BitmapDrawable) getResources().getDrawable(R.drawable.thunderstorm, null)).getBitmap();
		showers = ((BitmapDrawable) getResources().getDrawable(R.drawable.showrs, null)).getBitmap();
		snow = ((BitmapDrawable) getResources().getDrawable(R.drawable.snow, null)).getBitmap();
		night = ((BitmapDrawable) getResources().getDrawable(R.drawable.night, null)).getBitmap();
		wind = ((BitmapDrawable) getResources().getDrawable(R.drawable.wind, null)).getBitmap();
		sunrise_icon = ((BitmapDrawable) getResources().getDrawable(R.drawable.sunrise_big, null)).getBitmap();
		sunset_icon = ((BitmapDrawable) getResources().getDrawable(R.drawable.sunset_big, null)).getBitmap();


		Phone_icon = ((BitmapDrawable) getResources().getDrawable(R.drawable.smartphone_white, null)).getBitmap();
		Ram_icon = ((BitmapDrawable) getResources().getDrawable(R.drawable.ram_icon, null)).getBitmap();
		Steps_icon = ((BitmapDrawable) getResources().getDrawable(R.drawable.run_icon, null)).getBitmap();
		Steps_icon_small = ((BitmapDrawable) getResources().getDrawable(R.drawable.steps, null)).getBitmap();
		Distance_icon = ((BitmapDrawable) getResources().getDrawable(R.drawable.distance_icon, null)).getBitmap();
		Calorie_icon = ((BitmapDrawable) getResources().getDrawable(R.drawable.calorie_icon, null)).getBitmap();
		Storage_icon = ((BitmapDrawable) getResources().getDrawable(R.drawable.storage_icon, null)).getBitmap();

	}

	
	/**
	 * Builds the face back to front: an outer disc, the seconds ring, an inner disc that hides the
	 * ring's middle, then marker art. Every arc shares the centre and passes useCenter true, so
	 * each one is a filled wedge.
	 */
	private void drawBg(Canvas canvas) {


			RectF rectF = new RectF();
			float r1 = radius * 0.97f;
			rectF.set(x - r1, y - r1, x + r1, y + r1);
			// Android measures arc angles clockwise from 3 o'clock, so 270 is 12 o'clock; a 360
			// sweep fills the whole disc.
			canvas.drawArc(rectF, 270, 360, true, outerDiscPaint);

			RectF rectF1 = new RectF();
			float r2 = radius * 0.97f;
			rectF1.set(x - r2, y - r2, x + r2, y + r2);
			// A fixed 6° wedge at 12 o'clock, so the start of the ring is marked even at 0
			// seconds.
			canvas.drawArc(rectF1, 270, 6, true, secondsRingPaint);
			RectF rectF2 = new RectF();
			float r3 = radius * 0.97f;
			rectF2.set(x - r3, y - r3, x + r3, y + r3);
			// The live wedge starts where the fixed one ends; at 15 seconds it sweeps 15/60 × 360
			// = 90°, from 276° to 366°. A nonzero Show_seconds_hand fills the whole ring instead.
			if (Show_seconds_hand == 0) {
				canvas.drawArc(rectF2, 276, (float) cal.get(Calendar.SECOND) / 60 * 360, true, secondsRingPaint);
			}else {
				canvas.drawArc(rectF2, 276, 360, true, secondsRingPaint);
			}
			RectF rectF3 = new RectF();
			// The inner disc at 0.9 radius covers all the wedges except an outer band 0.07 radius
			// wide, 14 pixels for radius 200, so the wedges read as a ring.
			float r6 = radius *0.9f;
			rectF3.set(x - r6, y - r6, x + r6, y + r6);
				canvas.drawArc(rectF3, 270, 360, true, innerDiscPaint);

		// Clock_Shadow 0 draws the 2.66 × radius shadow image centred; any other value draws the
		// full-diameter marker from the face's top-left corner.
		if (Clock_Shadow == 0) {
			canvas.drawBitmap(Scaled_markerShadow,x - Scaled_markerShadow.getWidth() / 2.0f,
					y - Scaled_markerShadow.getHeight() / 2.0f, scaledmFilterPaint);

		} else {

			canvas.drawBitmap(Scaled_marker, x - radius, y - radius, scaledmFilterPaint);
			
		}
			
		}

	/**
	 * Computes hand angles and date strings from the current system time. minuteAngle is 6° per
	 * minute, and hourAngle is 30° per hour plus 0.5° per minute, so 3:30 gives 105°.
	 */
	private void Calendar_data() {
		// A fresh Calendar set to the current system time on every call.
		mCalendar = Calendar.getInstance();
		mCalendar.setTimeInMillis(System.currentTimeMillis());
		// seconds carries the millisecond fraction here, 12.5 for 12 s 500 ms, while drawWatchface
		// stores whole seconds.
		seconds = mCalendar.get(Calendar.SECOND) + (float) mCalendar.get(Calendar.MILLISECOND) / 1000;
		minuteAngle = 6 * (float) mCalendar.get(Calendar.MINUTE);
		hourAngle = (float) mCalendar.get(Calendar.MINUTE) / 2
				+ 30 * (float) mCalendar.get(Calendar.HOUR);
		month = mCalendar.get(Calendar.MONTH);
		dates = mCalendar.get(Calendar.DATE);
		// DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, which the chain below maps to
		// three-letter names.
		weekday = mCalendar.get(Calendar.DAY_OF_WEEK);

		t24hours = mCalendar.get(Calendar.HOUR_OF_DAY);

		used24hours = "" + t24hours;
		used24hours1 = "" + t24hours;

		t12hours = mCalendar.get(Calendar.HOUR);
		used12hours = "" + t12hours;
		am = "Am";
		minutes = mCalendar.get(Calendar.MINUTE);

		usedminutes = "" + minutes;

		// MONTH is zero-based, 0 for January through 11 for December.
		if (month == 0) {
			usedmonth = "JAN";
		} else if (month == 1) {
			usedmonth = "FEB";
		} else if (month == 2) {
			usedmonth = "MAR";
		} else if (month == 3) {
			usedmonth = "APR";
		} else if (month == 4) {
			usedmonth = "MAY";
		} else if (month == 5) {
			usedmonth = "JUN";
		} else if (month == 6) {
			usedmonth = "JUL";
		} else if (month == 7) {
			usedmonth = "AUG";
		} else if (month == 8) {
			usedmonth = "SEP";
		} else if (month == 9) {
			usedmonth = "OCT";
		} else if (month == 10) {
			usedmonth = "NOV";
		} else if (month == 11) {
			usedmonth = "DEC";
		}

		if (weekday == 2) {
			usedweekday = "MON";
		} else if (weekday == 3) {
			usedweekday = "TUE";
		} else if (weekday == 4) {
			usedweekday = "WED";
		} else if (weekday == 5) {
			usedweekday = "THU";
		} else if (weekday == 6) {
			usedweekday = "FRI";
		} else if (weekday == 7) {
			usedweekday = "SAT";
		} else if (weekday == 1) {
			usedweekday = "SUN";
		}

		// The day of the month is always two digits, so 5 becomes "05".
		if (dates < 10) {
			useddate = "0" + dates;
		} else {
			useddate = "" + dates;
		}


		// leadingzero 0 pads hours to two digits; minutes are padded in both branches. HOUR runs 0
		// to 11, so 0 is shown as 12: at 00:07 used12hours ends as "12" and used24hours as "12",
		// while used24hours1 keeps "00".
		if (leadingzero==0){

			if (t12hours < 10) {
				used12hours = "0" + t12hours;
			}

			if (minutes < 10) {
				usedminutes = "0" + minutes;
			}

			if (t24hours < 10) {
				used24hours = "0" + t24hours;
				used24hours1 = "0" + t24hours;

			}

			if (minutes < 10) {
				usedminutes = "0" + minutes;
			}

			if (t12hours == 0) {
				used12hours = "12";
			}

			if (t12hours == 0) {
				used24hours = "12";
			}


	}else {


			// Unpadded form: at 9:05 used12hours is "9" and usedminutes "05".
			if (t12hours < 10) {
				used12hours = "" + t12hours;
			}

			if (minutes < 10) {
				usedminutes = "0" + minutes;
			}

			if (t24hours < 10) {
				used24hours = "" + t24hours;
				used24hours1 = "" + t24hours;

			}

			if (minutes < 10) {
				usedminutes = "0" + minutes;
			}

			if (t12hours == 0) {
				used12hours = "12";
			}

			if (t12hours == 0) {
				used24hours = "12";
			}


	}
		// Any parse failure is swallowed, so in mile mode Fit_Distance keeps its last value, ""
		// until a conversion succeeds; the KM path copies the stored string unchanged.
		try {
			if (distanceswitcher == 0) {
				Fit_Distance = Phone_Fit_Distance;
				distanceunit = " KM";
			} else if (distanceswitcher == 1) {
				distanceunit = " Mi";
				double distance = Double.parseDouble(Phone_Fit_Distance);
				double milesPerKm = 0.621371;
				distance = distance * milesPerKm;
				Fit_Distance = df.format(distance);


			}
		} catch (Exception e) {

		}
	}

		/**
		 * Draws digital time, date, seconds, RAM, storage or AM/PM, battery and, when
		 * paidwatchfaceswitcher is 2, steps, distance and calories. It rebuilds the time strings
		 * from the system clock itself, but the weekday, month and distance text come from the
		 * last Calendar_data run.
		 */
		private void drawWatchface(Canvas canvas) {
			
		mCalendar = Calendar.getInstance();
		mCalendar.setTimeInMillis(System.currentTimeMillis());
		// Whole seconds only, used for the seconds text below.
		seconds = mCalendar.get(Calendar.SECOND);
		
		minuteAngle = 6 * (float) mCalendar.get(Calendar.MINUTE);
		hourAngle = (float) mCalendar.get(Calendar.MINUTE) / 2
				+ 30 * (float) mCalendar.get(Calendar.HOUR);
		month = mCalendar.get(Calendar.MONTH);
		dates = mCalendar.get(Calendar.DATE);
		weekday = mCalendar.get(Calendar.DAY_OF_WEEK);

		t24hours = mCalendar.get(Calendar.HOUR_OF_DAY);

		used24hours = "" + t24hours;
		used24hours1 = "" + t24hours;

		t12hours = mCalendar.get(Calendar.HOUR);
		used12hours = "" + t12hours;
		am = "Am";
		minutes = mCalendar.get(Calendar.MINUTE);

		usedminutes = "" + minutes;

		if (dates < 10) {
			useddate = "0" + dates;
		} else {
			useddate = "" + dates;
		}


			// 12-hour clock with AM/PM marker
			if (digiclockswitcher==1) {

				// Both midnight and noon give HOUR 0, which is shown as 12.
				if (t12hours == 0) {
					used24hours = "12";
				}
				if (t24hours == 0) {
					used24hours = "12";
				}
				// HOUR_OF_DAY 12 to 23 is PM and 0 to 11 is AM. am gets these values and is drawn
				// only in 12-hour mode.
				if (t24hours >= 12) {
					am = "PM";
				} else {
					am = "AM";
				}

				if (t24hours == 24) {
				am = "AM";
				}
				if (t12hours == 0) {
					used12hours = "12";
				}



			}


			// Same padding rules as in Calendar_data, applied to the strings just built for this
			// frame.
			if (leadingzero==0){

			if (t12hours < 10) {
				used12hours = "0" + t12hours;
			}

			if (minutes < 10) {
				usedminutes = "0" + minutes;
			}

			if (t24hours < 10) {
				used24hours = "0" + t24hours;
				used24hours1 = "0" + t24hours;


			}

			if (minutes < 10) {
				usedminutes = "0" + minutes;
			}

			if (t12hours == 0) {
				used12hours = "12";
			}

			if (t12hours == 0) {
				used24hours = "12";
			}}else{




				if (t12hours < 10) {
					used12hours = "" + t12hours;
				}

				if (minutes < 10) {
					usedminutes = "0" + minutes;
				}

				if (t24hours < 10) {
					used24hours = "" + t24hours;
					used24hours1 = "" + t24hours;

				}

				if (minutes < 10) {
					usedminutes = "0" + minutes;
				}

				if (t12hours == 0) {
					used12hours = "12";
				}

				if (t12hours == 0) {
					used24hours = "12";
				}


			}

		

			
		// The seconds text is always two digits, so 7 becomes "07".
		String second = "" + (int) seconds;
		if (seconds < 10) {
			second = "0" + (int) seconds;
		}


			// paidwatchfaceswitcher 2 puts the whole date on one line right of and below centre,
			// e.g. "MON, JAN 05". Other values stack the weekday and month-date above centre and
			// add a large seconds figure to their left.
			if (paidwatchfaceswitcher==2){
				mPaint_date.setTextSize((float) (radius * 0.13));

				// The same text is drawn three times at one spot; each pass composites over the
				// last, so translucent shadow and edge pixels build up and the text looks heavier.
				canvas.drawText(usedweekday + ", " + usedmonth + " " + useddate, (float) (x + radius * .325), (float) (y + radius * .225), mPaint_date);


				canvas.drawText(usedweekday + ", " + usedmonth + " " + useddate, (float) (x + radius * .325), (float) (y + radius * .225), mPaint_date);

				canvas.drawText(usedweekday + ", " + usedmonth + " " + useddate, (float) (x + radius * .325), (float) (y + radius * .225), mPaint_date);


		}else{
				mPaint_date.setTextSize((float) (radius * 0.13));
				mPaint_date1.setTextSize((float) (radius * 0.24));
			canvas.drawText(usedweekday, (float) (x + radius * .23), (float) (y - radius * .620), mPaint_date);

			canvas.drawText(usedweekday, (float) (x + radius * .23), (float) (y - radius * .620), mPaint_date);

			canvas.drawText(usedweekday, (float) (x + radius * .23), (float) (y - radius * .620), mPaint_date);


			canvas.drawText(usedmonth + " " + useddate, (float) (x + radius * .295), (float) (y- radius * .440), mPaint_date);

			canvas.drawText(usedmonth + " " + useddate, (float) (x + radius * .295), (float) (y - radius * .440), mPaint_date);

			canvas.drawText(usedmonth + " " + useddate, (float) (x + radius * .295), (float) (y - radius * .440), mPaint_date);


				//second in 1
				canvas.drawText(second, (float) (x - radius * .310), (float) (y - radius * .490), mPaint_date1);

				canvas.drawText(second, (float) (x - radius * .310), (float) (y - radius * .490), mPaint_date1);

				canvas.drawText(second, (float) (x - radius * .310), (float) (y - radius * .490), mPaint_date1);

		}

			// Time text is 0.37 × radius, which is 74 pixels for radius 200.
			mPaintDigital_time_Min.setTextSize((float) (radius * .37));
			mPaintDigital_time_Min1.setTextSize((float) (radius * .37));

			mPaintDigital_time_AM_PM.setTextSize((float) (radius * .115));


		SharedPreferences preferences = getContext().getSharedPreferences("livewallpaper", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();

		Integer.parseInt(preferences.getString("showsecondhand","0"));
		editor.apply();

			// RAM % Circle
			Scaled_Ram_icon = Bitmap.createScaledBitmap(Ram_icon, (int) (float) (0.15 * radius), (int) (float) (0.15 * radius), true);
			// Icons here are rescaled from the decoded originals on every frame, so they follow
			// the current radius; 0.15 × radius is 30 pixels for radius 200.
			ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
			ActivityManager activityManager = (ActivityManager) getContext()
					.getSystemService(Context.ACTIVITY_SERVICE);
			activityManager.getMemoryInfo(mi);
			String RAM_Percentage_clock_string;
			// Used share of RAM: with 1 GB of 4 GB available, 100 − 25 = 75, shown as "75%". The
			// "##" pattern has no decimals and rounds half to even, so 62.5 gives "62".
			RAM_Percentage_clock_string = new DecimalFormat("##").format(100
					- ((double) mi.availMem / (double) mi.totalMem) * 100);
			canvas.drawBitmap(Scaled_Ram_icon, (float) (x + radius * .035), (float) (y + radius * .415),
					ColorFilterRGB);

			canvas.drawBitmap(Scaled_Ram_icon, (float) (x + radius * .025), (float) (y + radius * .405),
					ColorFilterRGB1);

			canvas.drawText(RAM_Percentage_clock_string + "%", (float) (x + radius * .125),
					(float) (y + radius * .675), mPaintDigital_time_AM_PM);

			canvas.drawText(RAM_Percentage_clock_string + "%", (float) (x + radius * .125),
					(float) (y + radius * .675), mPaintDigital_time_AM_PM);

			canvas.drawText(RAM_Percentage_clock_string + "%", (float) (x + radius * .125),
					(float) (y + radius * .675), mPaintDigital_time_AM_PM);

			// INTERNAL MEMORY % Circle
			long freeSize = -1L;
			// Both sizes stay -1 if StatFs throws; the ratio is then 1 and the figure shows "0".
			long totalSize = -1L;
			try {
				StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
				stat.restat(Environment.getDataDirectory().getPath());
				// Available blocks times block size gives the free bytes; the long cast makes the
				// multiplication happen in long, so large volumes cannot overflow int.
				freeSize = (long) stat.getAvailableBlocks() * stat.getBlockSize();
				totalSize = stat.getTotalBytes();

			} catch (Exception e) {
				e.printStackTrace();
			}
			String INTERNAL_MEMORY_Percentage_clock_string = new DecimalFormat("##")
					.format(100 - ((double) freeSize / (double) totalSize) * 100);

			Scaled_Storage_icon = Bitmap.createScaledBitmap(Storage_icon, (int) (float) (0.19 * radius),
					(int) (float) (0.19 * radius), true);

			// The slot right of centre shows storage when paidwatchfaceswitcher is 2, otherwise
			// the AM/PM marker in 12-hour mode; in 24-hour mode outside paid mode it stays empty.
			if (paidwatchfaceswitcher==2){
				canvas.drawBitmap(Scaled_Storage_icon, (float) (x + radius * .31), (float) (y + radius * .39),
						ColorFilterRGB);

				canvas.drawBitmap(Scaled_Storage_icon, (float) (x + radius * .300), (float) (y + radius * .380),
						ColorFilterRGB1);

				canvas.drawText(INTERNAL_MEMORY_Percentage_clock_string + "%", (float) (x + radius * .420),
						(float) (y + radius * .675), mPaintDigital_time_AM_PM);

				canvas.drawText(INTERNAL_MEMORY_Percentage_clock_string + "%", (float) (x + radius * .420),
						(float) (y + radius * .675), mPaintDigital_time_AM_PM);

				canvas.drawText(INTERNAL_MEMORY_Percentage_clock_string + "%", (float) (x + radius * .420),
						(float) (y + radius * .675), mPaintDigital_time_AM_PM);

			}else if (digiclockswitcher==1){

				mPaintDigital_time_AM_PM.setTextSize((float) (radius * .135));

				canvas.drawText(am, (float) (x + radius * .42), (float) (y + radius * .550), mPaintDigital_time_AM_PM);

				canvas.drawText(am, (float) (x + radius * .42), (float) (y + radius * .550), mPaintDigital_time_AM_PM);

				canvas.drawText(am, (float) (x + radius * .42), (float) (y + radius * .550), mPaintDigital_time_AM_PM);
			}

			// Digital_time Hours
			if (paidwatchfaceswitcher==2){
				// The digital time sits 0.04 radius below centre in paid mode and 0.13 radius
				// below it otherwise.
				Digital_time_Hours_X_offset = (float) (x + radius * .330);
				Digital_time_Hours_Y_offset = (float) (y + radius * .040);

			}else{
				Digital_time_Hours_X_offset = (float) (x + radius * .340);
				Digital_time_Hours_Y_offset = (float) (y + radius * .130);

			}

			// digiclockswitcher 1 shows the 12-hour form, e.g. "09:05" with padding on; 0 shows
			// used24hours1, e.g. "21:05".
			if (digiclockswitcher==1) {
				canvas.drawText(used12hours + ":" + usedminutes, Digital_time_Hours_X_offset,
						Digital_time_Hours_Y_offset, mPaintDigital_time_Min);
			} else if (digiclockswitcher==0){
				canvas.drawText(used24hours1 + ":" + usedminutes, Digital_time_Hours_X_offset,
						Digital_time_Hours_Y_offset, mPaintDigital_time_Min);
			}

		mPaintBatteryText.setTextSize((float) (radius * .13));

		Scaled_Phone_icon = Bitmap.createScaledBitmap(Phone_icon, (int) (float) (0.16 * radius), (int) (float) (0.16 * radius),
				true);

		// mSmartPhoneLevel must be a plain integer string; it comes from config's "00" formatting
		// or from its "00" default.
		Battery_progress = Integer.parseInt(mSmartPhoneLevel);
			// Picks the image for the next 10% step up: 37 selects Progress40 and 10 selects
			// Progress10. A value above 100 matches no branch and Scaled_progress keeps its
			// previous bitmap.
			if (Battery_progress <= 10) {
				Scaled_progress = Progress10;

			} else if (Battery_progress <= 20) {
				Scaled_progress = Progress20;

			} else if (Battery_progress <= 30) {
				Scaled_progress = Progress30;

			} else if (Battery_progress <= 40) {
				Scaled_progress = Progress40;

			} else if (Battery_progress <= 50) {
				Scaled_progress = Progress50;

			} else if (Battery_progress <= 60) {
				Scaled_progress = Progress60;

			} else if (Battery_progress <= 70) {
				Scaled_progress = Progress70;

			} else if (Battery_progress <= 80) {
				Scaled_progress = Progress80;

			} else if (Battery_progress <= 90) {
				Scaled_progress = Progress90;

			} else if (Battery_progress <= 100) {
				Scaled_progress = Progress100;
			}

		// The progress image is drawn twice at the same spot through the accent filter, with no
		// offset shadow pass.
		canvas.drawBitmap(Scaled_progress, (float) (x - radius * .54), (float) (y + radius * .352),
				ColorFilterRGB1);

		canvas.drawBitmap(Scaled_progress, (float) (x - radius * .54), (float) (y + radius * .352),
				ColorFilterRGB1);


		canvas.drawBitmap(Scaled_Phone_icon, (float) (x - radius * .380), (float) (y + radius * .460),
				ColorFilterRGB);


		canvas.drawBitmap(Scaled_Phone_icon, (float) (x - radius * .390), (float) (y + radius * .450),
				ColorFilterRGB1);


			canvas.drawText(mSmartPhoneLevel + "%", (float) (x - radius * 0.300), (float) (y + radius * .730),
					mPaintBatteryText);


			canvas.drawText(mSmartPhoneLevel + "%", (float) (x - radius * 0.300), (float) (y + radius * .730),
					mPaintBatteryText);


			canvas.drawText(mSmartPhoneLevel + "%", (float) (x - radius * 0.300), (float) (y + radius * .730),
					mPaintBatteryText);
			// PaintPedometer

			 if (paidwatchfaceswitcher == 2) {
				// Steps icon
				Scaled_Steps_icon = Bitmap.createScaledBitmap(Steps_icon, (int) (float) (0.16 * radius), (int) (float) (0.16 * radius),
						true);


			// Steps, distance and calories appear only when paidwatchfaceswitcher is 2, in the
			// upper half; each icon gets a darkened copy and an accent copy offset 0.01 radius up
			// and left.
			canvas.drawBitmap(Scaled_Steps_icon, (float) (x - radius * .390), (float) (y - radius * 0.745),
					ColorFilterRGB);

			canvas.drawBitmap(Scaled_Steps_icon, (float) (x - radius * .400), (float) (y - radius * 0.755),
					ColorFilterRGB1);

			mPaintPedometer_Steps.setTextSize((float) (radius * .125));

			// Steps are shown as the parsed integer, so a stored "00" prints "0".
			canvas.drawText(mStepsTotal + "", (float) (x - radius * 0.315), (float) (y - radius * 0.460),
					mPaintPedometer_Steps);

			canvas.drawText(mStepsTotal + "", (float) (x - radius * 0.315), (float) (y - radius * 0.460),
					mPaintPedometer_Steps);

			canvas.drawText(mStepsTotal + "", (float) (x - radius * 0.315), (float) (y - radius * 0.460),
					mPaintPedometer_Steps);

			// distance
			Scaled_Distance_icon = Bitmap.createScaledBitmap(Distance_icon, (int) (float) (0.18 * radius),
					(int) (float) (0.18 * radius), true);

			canvas.drawBitmap(Scaled_Distance_icon, x, (float) (y - radius * 0.547), ColorFilterRGB);

			canvas.drawBitmap(Scaled_Distance_icon, (float) (x - radius * .010), (float) (y - radius * 0.557),
					ColorFilterRGB1);

			mPaint_Distance_text.setTextSize((float) (radius * .110));

			// Fit_Distance and distanceunit come from the previous Calendar_data run; before the
			// first one the field defaults apply, an empty distance and " m".
			canvas.drawText(Fit_Distance + distanceunit, (float) (x + radius * 0.210), (float) (y - radius * 0.450),
					mPaint_Distance_text);


			canvas.drawText(Fit_Distance + distanceunit, (float) (x + radius * 0.210), (float) (y - radius * 0.450),
					mPaint_Distance_text);


			canvas.drawText(Fit_Distance + distanceunit, (float) (x + radius * 0.210), (float) (y - radius * 0.450),
					mPaint_Distance_text);
			// calorie

			Scaled_Calorie_icon = Bitmap.createScaledBitmap(Calorie_icon, (int) (float) (0.16 * radius),
					(int) (float) (0.16 * radius), true);

			canvas.drawBitmap(Scaled_Calorie_icon, (float) (x + radius * .010), (float) (y - radius * 0.760),
					ColorFilterRGB);

			canvas.drawBitmap(Scaled_Calorie_icon, x, (float) (y - radius * 0.770), ColorFilterRGB1);

			// Calories are shown exactly as stored, with no unit.
			canvas.drawText(Phone_Fit_Calories + "", (float) (x + radius * 0.180), (float) (y - radius * 0.650),
					mPaint_Distance_text);

			canvas.drawText(Phone_Fit_Calories + "", (float) (x + radius * 0.180), (float) (y - radius * 0.650),
					mPaint_Distance_text);

			canvas.drawText(Phone_Fit_Calories + "", (float) (x + radius * 0.180), (float) (y - radius * 0.650),
					mPaint_Distance_text);
		}


	}

	/**
	 * Draws a weather icon chosen by the stored icon code, then the temperature in the chosen
	 * unit. The icon code is read from preferences on every call, while Temp3 and fTemp3 hold what
	 * the last config loaded.
	 */
	private void drawWeather(Canvas canvas) {

		// weather icons
		Scaled_sun = Bitmap.createScaledBitmap(sun, (int) (0.25f * radius), (int) (0.25f * radius), true);
		// Each weather icon is rescaled on every call to 0.25 × radius square, 50 pixels for
		// radius 200, though at most one of them is drawn.
		Scaled_thunderstorm = Bitmap.createScaledBitmap(thunderstorm, (int) (0.25f * radius), (int) (0.25f * radius),
				true);
		Scaled_cloudy = Bitmap.createScaledBitmap(cloudy, (int) (0.25f * radius), (int) (0.25f * radius), true);
		Scaled_partly_cloudy = Bitmap.createScaledBitmap(partly_cloudy, (int) (0.25f * radius), (int) (0.25f * radius),
				true);
		Scaled_cloudy_night = Bitmap.createScaledBitmap(cloudy_night, (int) (0.25f * radius), (int) (0.25f * radius),
				true);
		Scaled_broken_cloud = Bitmap.createScaledBitmap(broken_cloud, (int) (0.25f * radius), (int) (0.25f * radius),
				true);
		Scaled_wind = Bitmap.createScaledBitmap(wind, (int) (0.25f * radius), (int) (0.25f * radius), true);
		Scaled_showers = Bitmap.createScaledBitmap(showers, (int) (0.25f * radius), (int) (0.25f * radius), true);
		Scaled_snow = Bitmap.createScaledBitmap(snow, (int) (0.25f * radius), (int) (0.25f * radius), true);
		Scaled_night = Bitmap.createScaledBitmap(night, (int) (0.25f * radius), (int) (0.25f * radius), true);

		// The default "32" falls in the first group below and draws the sun icon.
		Text3 = weathersharedpreferences.getString("mainIcon", "32");

		// Normal icon, skipped while no temperature is known
		if (!Temp3.equals("00") && !Temp3.equals("290")) {
			// Codes are compared as exact strings, both plain numbers and letter-suffixed forms; a
			// code that is in no group draws no icon.
			if (Text3.equals("32") || Text3.equals("34") || Text3.equals("36") || Text3.equals("01d")) {

				canvas.drawBitmap(Scaled_sun, (float) (x - radius * .685), (float) (y - radius * 0.225),
						ColorFilterRGB);

				canvas.drawBitmap(Scaled_sun, (float) (x - radius * .695), (float) (y - radius * 0.235),
						ColorFilterRGB1);

			} else if (Text3.equals("19") || Text3.equals("20") || Text3.equals("21") || Text3.equals("22")
					|| Text3.equals("23") || Text3.equals("24") || Text3.equals("50d")
					|| Text3.equals("50n")) {


				canvas.drawBitmap(Scaled_wind, (float) (x - radius * .685), (float) (y - radius * 0.225),
						ColorFilterRGB);

				canvas.drawBitmap(Scaled_wind, (float) (x - radius * .695), (float) (y - radius * 0.235),
						ColorFilterRGB1);

			} else if (Text3.equals("11") || Text3.equals("12") || Text3.equals("17") || Text3.equals("18")
					|| Text3.equals("35") || Text3.equals("40") || Text3.equals("09d") || Text3.equals("09n")
					|| Text3.equals("10d") || Text3.equals("10n")) {


				canvas.drawBitmap(Scaled_showers, (float) (x - radius * .685), (float) (y - radius * 0.225),
						ColorFilterRGB);

				canvas.drawBitmap(Scaled_showers, (float) (x - radius * .695), (float) (y - radius * 0.235),
						ColorFilterRGB1);

			} else if (Text3.equals("5") || Text3.equals("6") || Text3.equals("7") || Text3.equals("8")
					|| Text3.equals("9") || Text3.equals("10") || Text3.equals("13") || Text3.equals("14")
					|| Text3.equals("15") || Text3.equals("16") || Text3.equals("41") || Text3.equals("42")
					|| Text3.equals("43") || Text3.equals("46") || Text3.equals("13d") || Text3.equals("13n")) {


				canvas.drawBitmap(Scaled_snow, (float) (x - radius * .685), (float) (y - radius * 0.225),
						ColorFilterRGB);

				canvas.drawBitmap(Scaled_snow, (float) (x - radius * .695), (float) (y - radius * 0.235),
						ColorFilterRGB1);

			} else if (Text3.equals("0") || Text3.equals("1") || Text3.equals("2") || Text3.equals("3")
					|| Text3.equals("4") || Text3.equals("37") || Text3.equals("38") || Text3.equals("39")
					|| Text3.equals("45") || Text3.equals("47") || Text3.equals("11d") || Text3.equals("11n")) {


				canvas.drawBitmap(Scaled_thunderstorm, (float) (x - radius * .685), (float) (y - radius * 0.225),
						ColorFilterRGB);

				canvas.drawBitmap(Scaled_thunderstorm, (float) (x - radius * .695), (float) (y - radius * 0.235),
						ColorFilterRGB1);

			} else if (Text3.equals("25") || Text3.equals("26") || Text3.equals("27") || Text3.equals("28")
					|| Text3.equals("03d") || Text3.equals("03n")) {


				canvas.drawBitmap(Scaled_cloudy, (float) (x - radius * .685), (float) (y - radius * 0.225),
						ColorFilterRGB);

				canvas.drawBitmap(Scaled_cloudy, (float) (x - radius * .695), (float) (y - radius * 0.235),
						ColorFilterRGB1);

			} else if (Text3.equals("30") || Text3.equals("44") || Text3.equals("02d")) {


				canvas.drawBitmap(Scaled_partly_cloudy, (float) (x - radius * .685), (float) (y - radius * 0.225),
						ColorFilterRGB);

				canvas.drawBitmap(Scaled_partly_cloudy, (float) (x - radius * .695), (float) (y - radius * 0.235),
						ColorFilterRGB1);

			} else if (Text3.equals("29") || Text3.equals("02n")) {


				canvas.drawBitmap(Scaled_cloudy_night, (float) (x - radius * .685), (float) (y - radius * 0.225),
						ColorFilterRGB);

				canvas.drawBitmap(Scaled_cloudy_night, (float) (x - radius * .695), (float) (y - radius * 0.235),
						ColorFilterRGB1);

			} else if (Text3.equals("31") || Text3.equals("33") || Text3.equals("01n")) {


				canvas.drawBitmap(Scaled_night, (float) (x - radius * .685), (float) (y - radius * 0.225),
						ColorFilterRGB);

				canvas.drawBitmap(Scaled_night, (float) (x - radius * .695), (float) (y - radius * 0.235),
						ColorFilterRGB1);

			} else if (Text3.equals("04d") || Text3.equals("04n")) {


				canvas.drawBitmap(Scaled_broken_cloud, (float) (x - radius * .685), (float) (y - radius * 0.225),
						ColorFilterRGB);

				canvas.drawBitmap(Scaled_broken_cloud, (float) (x - radius * .695), (float) (y - radius * 0.235),
						ColorFilterRGB1);

			}
			

		}

		// The temperature paint is right-aligned, so the number's right edge sits 0.355 radius
		// left of centre.
		Weather_Temp_X_offset = (float) (x - radius * .355);
		Weather_Temp_Y_offset = (float) (y + radius * .155);
		mPaintWeather_Temp.setTextSize((float) (radius * .18));

		// Single-digit positives gain a leading zero, so 7 becomes "07"; 0, negatives, longer
		// values and non-numbers pass unchanged. Temp3 itself is overwritten, so the padded form
		// stays until config reloads it.
		try {
			int Tempinteger = Integer.parseInt(Temp3);

			if(Tempinteger < 10 && Tempinteger > 0){
				Temp3="0"+(Tempinteger);
			}
		} catch (Exception e) {

		}
		// The same two values that suppress the icon draw a larger "--" instead of a reading.
		if (Temp3.equals("00") || Temp3.equals("290")) {
			mPaintWeather_Temp.setTextSize((float) (radius * 0.350));

			canvas.drawText("--", (float) (x - radius * .405), (float) (y + radius * .150),
					mPaintWeather_Temp);

		} else {
			// celsiusswitcher 0 shows Temp3 with C, 1 shows fTemp3 with F; fTemp3 gets no padding,
			// and other values draw no number, though the degree sign is still drawn.
			if (celsiusswitcher==0) {

				canvas.drawText(Temp3 + " C", Weather_Temp_X_offset, Weather_Temp_Y_offset,
						mPaintWeather_Temp);


				canvas.drawText(Temp3 + " C", Weather_Temp_X_offset, Weather_Temp_Y_offset,
						mPaintWeather_Temp);


				canvas.drawText(Temp3 + " C", Weather_Temp_X_offset, Weather_Temp_Y_offset,
						mPaintWeather_Temp);


			}else if (celsiusswitcher==1){

				canvas.drawText(fTemp3 + " F", Weather_Temp_X_offset, Weather_Temp_Y_offset,
						mPaintWeather_Temp);


				canvas.drawText(fTemp3 + " F", Weather_Temp_X_offset, Weather_Temp_Y_offset,
						mPaintWeather_Temp);


				canvas.drawText(fTemp3 + " F", Weather_Temp_X_offset, Weather_Temp_Y_offset,
						mPaintWeather_Temp);


			}
			mPaintWeather_Max_Low_temp.setTextSize((float) (radius * .230));

	
			// The degree sign uses the default-typeface paint at a fixed spot, whatever the unit
			// or the width of the number.
			canvas.drawText("°", (float) (x - radius * .493), (float) (y + radius * .155),
					mPaintWeather_Max_Low_temp);

		

		}
		

		

	}

}
