/*
 * Lets the user pick a past date and open a dated screen for it, and also hosts the app's
 * navigation drawer, options menu and a banner ad. On creation it shows yesterday as the default
 * date. The change button opens a date dialog whose onDateChanged keeps the picker between the end
 * of 2019 and yesterday. The dialog's set listener writes the chosen date back into the same text
 * view. The second button reads that text and hands it to SplashActivityDate, and drawer rows and
 * menu items start other activities or external views, each with the same slide animation.
 */
package com.Raldaro.gkgyanHindi;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.legacy.app.ActionBarDrawerToggle;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.Calendar;

public class Datepicker extends AppCompatActivity implements AdapterView.OnItemClickListener {

	/**
	 * mday, mmonth and myear hold the last chosen date with a 1-based month and start at
	 * 2019-12-31; maxday, maxmonth and maxyear hold yesterday with Calendar's 0-based month, and
	 * the dialog's clamping code reads both sets.
	 */
	private int mday, mmonth, myear, maxyear,maxmonth,maxday;
	/**
	 * Labels for the drawer rows; onItemClick dispatches on row position, so the order of this
	 * resource array must match the branches there.
	 */
	private String[] planets;
	/**
	 * Key passed to showDialog and matched in onCreateDialog; with managed dialogs the activity
	 * builds the dialog for this id once and reshows that same instance on later calls.
	 */
	static final int DATE_DIALOG_ID = 999;
	private TextView tvDisplayDate;
	private Button btnChangeDate;

	private ListView listView;
	private DrawerLayout drawerLayout;
	private ActionBarDrawerToggle drawerListener;



	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.datepicker2);





		drawerLayout = findViewById(R.id.drawer_layout);


		// Both drawer callbacks are empty overrides, so the toggle keeps only its default
		// behaviour.
		drawerListener = new ActionBarDrawerToggle(this,drawerLayout,R.drawable.ic_drawer,R.string.drawer_open,R.string.drawer_close){

			public void onDrawerClosed(View drawerview){
			}
			public void onDrawerOpened(View drawerView){
			}

		};
		drawerLayout.setDrawerListener(drawerListener);

		getSupportActionBar().setDisplayShowTitleEnabled(false);


		getSupportActionBar().setHomeButtonEnabled(false);
		getSupportActionBar().setDisplayHomeAsUpEnabled(false);


		listView = findViewById(R.id.drawerlist);
		planets = getResources().getStringArray(R.array.planets);


		listView.setAdapter(new ArrayAdapter<String>(this,
				android.R.layout.simple_list_item_1, planets));

		listView.setOnItemClickListener(this);

		// Order matters: setCurrentDateOnView assigns tvDisplayDate and the max fields, which the
		// dialog and button2's handler read later.
		setCurrentDateOnView();
		addListenerOnButton();


		final Button button2 = findViewById(R.id.Button2);
		button2.setOnClickListener(new Button.OnClickListener() {




			@Override
			public void onClick(View arg0) {

				// Whatever the text view shows is sent: yesterday by default, or the last date set
				// in the dialog, always in zero-padded year-month-day form.
				String date = tvDisplayDate.getText().toString();
				final Intent mainIntent = new Intent(Datepicker.this,
						SplashActivityDate.class);
				// Forwards the "name" extra this activity was started with; drawer rows 4 and 5
				// set it when they relaunch this screen.
				mainIntent.putExtra("name", getIntent().getStringExtra("name"));
				mainIntent.putExtra("position", 0);
				// The date travels as the only element of the "country" array, next to position 0.
				mainIntent.putExtra("country", new String[] { date });
				Datepicker.this.startActivity(mainIntent);

				overridePendingTransition(R.anim.slide_in, R.anim.slide_out);

			}

		});


		// Loads a banner into the layout's adView with a default request.
		AdView adView = this.findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);

	}


	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		// Aligns the toggle's indicator with the drawer's state once the activity's saved state
		// has been restored.
		drawerListener.syncState();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Forwarded so the toggle can refresh its indicator after a configuration change.
		drawerListener.onConfigurationChanged(newConfig);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater newmenu = getMenuInflater();


		// Items from this menu are handled in onOptionsItemSelected.
		newmenu.inflate(R.menu.main2, menu);

		return super.onCreateOptionsMenu(menu);
	}

	// display yesterday's date, the latest selectable one
	public void setCurrentDateOnView() {

		// Must run before any click handler uses tvDisplayDate, since it is first assigned here.
		tvDisplayDate = findViewById(R.id.tvDate);
		final Calendar c = Calendar.getInstance();
		// Stepping back one day lets Calendar roll the month and year over, so on the first day of
		// a month the maximum becomes the last day of the month before.
		c.add(Calendar.DATE, -1);

		maxyear = c.get(Calendar.YEAR);
		maxmonth = c.get(Calendar.MONTH);
		maxday = c.get(Calendar.DAY_OF_MONTH);

		// Lower bound and initial chosen date, with mmonth 1-based (12 is December); onDateChanged
		// subtracts 1 from mmonth before giving it to the picker.
		myear = 2019;
		mmonth = 12;
		mday = 31;


		// set the date into textview
		String monthText = ""+ (maxmonth+1);
		String dayText = ""+ (maxday);
		// Pads to two digits: Calendar month index 2 becomes "03" after adding 1, and day 5
		// becomes "05".
		if(maxmonth+1<10)
		{
			monthText = "0"+monthText;
		}
		if(maxday<10)
		{
			dayText = "0"+dayText;
		}



		tvDisplayDate.setText(new StringBuilder()
				// Month is 0 based, just add 1
				.append(maxyear).append("-").append(monthText).append("-")
				.append(dayText));

	}

	public void addListenerOnButton() {

		btnChangeDate = findViewById(R.id.btnChangeDate);

		btnChangeDate.setOnClickListener(new View.OnClickListener() {



			@Override
			public void onClick(View v) {

				// Only the first call reaches onCreateDialog; later calls reshow the same dialog
				// rather than rebuilding it from the max fields.
				showDialog(DATE_DIALOG_ID);

			}

		});

	}

	@Override
	protected Dialog onCreateDialog(int id) {
		// Only DATE_DIALOG_ID builds a dialog; any other id falls through to the null return.
		switch (id) {
			case DATE_DIALOG_ID:
				// date picker starts at the latest selectable date and is kept inside the allowed range
				return new DatePickerDialog(this, datePickerListener, maxyear,
						maxmonth, maxday) {
					// Runs on every change in the picker. Each updateDate below changes the date
					// and fires this callback again with the new values, so the clamps repeat
					// until the date lies inside the range.
					public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
						// The checks run in order, and a later updateDate overrides an earlier
						// one. The lower checks pull a year below 2019 back to 2019 with the
						// current mmonth (1-based) and mday values, and any day of 2019 before
						// December 31 (month 11 in the picker's 0-based form) up to that day.
						if(year<2019)
						{
							view.updateDate(2019, mmonth-1, mday);
						}
						if(monthOfYear<11&&year==2019)
						{
							view.updateDate(2019, 11, mday);
						}
						if(dayOfMonth<31&&year==2019&&monthOfYear==11)
						{
							view.updateDate(2019, 11, 31);
						}
						// Upper bound: the max fields already use the picker's 0-based month, so
						// no adjustment is needed. Any year, month or day past yesterday jumps
						// straight to yesterday; for example, if yesterday is month index 2, day
						// 4, then choosing day 10 of that month resets the day to 4.
						if(year>maxyear)
						{
							view.updateDate(maxyear,maxmonth,maxday);
						}
						if(monthOfYear>maxmonth&&year==maxyear)
						{

							view.updateDate(maxyear,maxmonth,maxday);
						}
						if(dayOfMonth>maxday&&year==maxyear&&monthOfYear==maxmonth)
						{

							view.updateDate(maxyear,maxmonth,maxday);
						}
					}
				};
		}
		return null;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The toggle gets the first chance at each item; anything it does not consume falls to the
		// switch below.
		if(drawerListener.onOptionsItemSelected(item)){
			return true;

		}
		switch (item.getItemId()) {
			case R.id.action_home:
				final Intent homeIntent = new Intent(Datepicker.this,
						MainActivity.class);

				Datepicker.this.startActivity(homeIntent);

				overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
				return true;

			case R.id.action_share:


				Intent intent = new Intent();
				intent.setAction(Intent.ACTION_SEND);
				// Sent to any app that handles ACTION_SEND with text/plain.
				intent.putExtra(Intent.EXTRA_TEXT, "Improve your Gk and Current Affairs Knowledge download the Latest app! Gk Gyan And Current Affairs here http://play.google.com/store/apps/details?id=com.Raldaro.gkgyanHindi");
				intent.setType("text/plain");
				startActivity(intent);

				overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
				return true;
			case R.id.action_rate:
				// Opens the store listing with whatever app handles ACTION_VIEW for that URL.
				Intent goToMarket = new Intent(Intent.ACTION_VIEW).setData(Uri
						.parse("http://play.google.com/store/apps/details?id=com.Raldaro.gkgyanHindi"));
				startActivity(goToMarket);

				overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
				return true;
			case R.id.action_maila:
				final Intent mailIntent = new Intent(Intent.ACTION_SEND);
				// The message/rfc822 type limits the chooser to apps that handle email messages.
				mailIntent.setType("message/rfc822");
				mailIntent.putExtra(Intent.EXTRA_EMAIL,
						new String[] { "support@quizapp.example" });
				mailIntent.putExtra(Intent.EXTRA_SUBJECT, "subject of email");
				mailIntent.putExtra(Intent.EXTRA_TEXT, "body of email");
				// The try catches the case where no app matches, showing a centred toast instead
				// of letting the exception escape.
				try {
					startActivity(Intent.createChooser(mailIntent, "Send mail..."));
				} catch (ActivityNotFoundException ex) {
					Toast toast = Toast.makeText(Datepicker.this,
							"There are no email clients installed.",
							Toast.LENGTH_SHORT);
					toast.setGravity(Gravity.CENTER, 0, 0);
					toast.show();
				}

				// The transition runs whether or not the chooser was shown.
				overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
				return true;
			default:
				return super.onOptionsItemSelected(item);
		}
	}

	/**
	 * As a field initialiser it exists before onCreate, so onCreateDialog can pass it to the
	 * dialog. It stores the pick with the month converted to 1-based and redraws the text in the
	 * same zero-padded format that setCurrentDateOnView uses.
	 */
	private DatePickerDialog.OnDateSetListener datePickerListener = new DatePickerDialog.OnDateSetListener() {

		// called when a date is set in the dialog
		public void onDateSet(DatePicker view, int selectedYear,
							  int selectedMonth, int selectedDay) {
			myear = selectedYear;
			// Adding 1 gives the 1-based month that onDateChanged turns back with mmonth-1.
			mmonth = selectedMonth+1;
			mday = selectedDay;

			String monthText = ""+ mmonth;
			String dayText = ""+ mday;
			if(mmonth<10)
			{
				monthText = "0"+monthText;
			}
			if(mday<10)
			{
				dayText = "0"+dayText;
			}

			// set selected date into textview
			tvDisplayDate.setText(new StringBuilder().append(myear).append("-")
					.append(monthText).append("-").append(dayText));


		}
	};

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Each branch starts its target and applies the slide animation, then closes the drawer
		// and finishes this activity only when the drawer was open; with the drawer closed this
		// screen stays on the back stack.
		if (position == 0) {


			final Intent i = new Intent(this, CategoryListActivity.class);

			i.putExtra("name", "gkgyanhindi");
			this.startActivity(i);


			overridePendingTransition(R.anim.slide_in, R.anim.slide_out);

			if (drawerLayout.isDrawerOpen(Gravity.LEFT)) {
				drawerLayout.closeDrawer(Gravity.LEFT);

				this.finish();
			}
		}else if(position==1){

			final Intent i = new Intent(this, StateListActivity.class);

			i.putExtra("name", "gkgyanhindi");
			this.startActivity(i);


			overridePendingTransition(R.anim.slide_in, R.anim.slide_out);

			if (drawerLayout.isDrawerOpen(Gravity.LEFT)) {
				drawerLayout.closeDrawer(Gravity.LEFT);

				this.finish();
			}
		} else if (position == 2) {


			final Intent i = new Intent(this, CategoryListActivity.class);

			i.putExtra("name", "currentaffairsgyanhindi");
			this.startActivity(i);


			overridePendingTransition(R.anim.slide_in, R.anim.slide_out);

			if (drawerLayout.isDrawerOpen(Gravity.LEFT)) {
				drawerLayout.closeDrawer(Gravity.LEFT);

				this.finish();
			}
		} else if (position == 3) {


			final Intent i = new Intent(this, StateListActivity.class);

			i.putExtra("name", "currentaffairsgyanhindi");
			this.startActivity(i);


			overridePendingTransition(R.anim.slide_in, R.anim.slide_out);

			if (drawerLayout.isDrawerOpen(Gravity.LEFT)) {
				drawerLayout.closeDrawer(Gravity.LEFT);

				this.finish();
			}
		} else if (position == 4) {


			// Rows 4 and 5 relaunch this same activity with different "name" values, which button2
			// later forwards to SplashActivityDate.
			final Intent i = new Intent(Datepicker.this, Datepicker.class);

			i.putExtra("name", "81382566415969730");
			Datepicker.this.startActivity(i);


			overridePendingTransition(R.anim.slide_in, R.anim.slide_out);

			if (drawerLayout.isDrawerOpen(Gravity.LEFT)) {
				drawerLayout.closeDrawer(Gravity.LEFT);

				this.finish();

			}
		} else if (position == 5) {

			final Intent i = new Intent(Datepicker.this, Datepicker.class);

			i.putExtra("name", "3916394326746100094");
			Datepicker.this.startActivity(i);


			overridePendingTransition(R.anim.slide_in, R.anim.slide_out);

			if (drawerLayout.isDrawerOpen(Gravity.LEFT)) {
				drawerLayout.closeDrawer(Gravity.LEFT);

				this.finish();

			}
		} else if (position == 6) {

			final Intent i = new Intent(Datepicker.this, ExamListActivity.class);

			i.putExtra("name", "gkgyanhindi");
			Datepicker.this.startActivity(i);


			overridePendingTransition(R.anim.slide_in, R.anim.slide_out);

			if (drawerLayout.isDrawerOpen(Gravity.LEFT)) {
				drawerLayout.closeDrawer(Gravity.LEFT);

				this.finish();

			}
		} else if (position == 7) {


			final Intent i = new Intent(Datepicker.this, ExamListActivity.class);

			i.putExtra("name", "currentaffairsgyanhindi");
			Datepicker.this.startActivity(i);


			overridePendingTransition(R.anim.slide_in, R.anim.slide_out);

			if (drawerLayout.isDrawerOpen(Gravity.LEFT)) {
				drawerLayout.closeDrawer(Gravity.LEFT);

				this.finish();

			}
		} else if(position == 8){
			final Intent newTop = new Intent(this, dbMainactivty.class);
			startActivity(newTop);

			overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
			if (drawerLayout.isDrawerOpen(Gravity.LEFT)) {
				drawerLayout.closeDrawer(Gravity.LEFT);

				this.finish();

			}
		} else if (position == 9) {

			// Rows 9 and 10 start SplashActivity with a fixed label in the "country" array in
			// place of a date.
			Intent i = new Intent(this, SplashActivity.class);
			i.putExtra("name", "gkgyanhindi");
			i.putExtra("position", 0);
			i.putExtra("country", new String[] { "Quiz" });
			startActivity(i);
			overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
			if (drawerLayout.isDrawerOpen(Gravity.LEFT)) {
				drawerLayout.closeDrawer(Gravity.LEFT);

				this.finish();

			}
		} else if(position == 10){
			Intent i = new Intent(this,SplashActivity.class);
			i.putExtra("name", "gkgyanhindi");
			i.putExtra("position", 0);
			i.putExtra("country", new String[] { "ExamDate" });
			startActivity(i);
			overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
			if (drawerLayout.isDrawerOpen(Gravity.LEFT)) {
				drawerLayout.closeDrawer(Gravity.LEFT);

				this.finish();

			}
		}
		else if(position ==11){
			// Opens a store search page through any app that handles ACTION_VIEW.
			startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/search?q=pub:ExampleStudio")));
			overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
			if (drawerLayout.isDrawerOpen(Gravity.LEFT)) {
				drawerLayout.closeDrawer(Gravity.LEFT);

				this.finish();

			}
		}else if(position == 12){
			Intent goToMarket = new Intent(Intent.ACTION_VIEW).setData(Uri
					.parse("http://play.google.com/store/apps/details?id=com.Raldaro.gkgyanHindi"));
			startActivity(goToMarket);
			overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
			if (drawerLayout.isDrawerOpen(Gravity.LEFT)) {
				drawerLayout.closeDrawer(Gravity.LEFT);

				this.finish();

			}

		}else if(position == 13){
			Intent goToMarket = new Intent(Intent.ACTION_VIEW).setData(Uri
					.parse("http://play.google.com/store/apps/details?id=com.Raldaro.gkgyan"));
			startActivity(goToMarket);
			overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
			if (drawerLayout.isDrawerOpen(Gravity.LEFT)) {
				drawerLayout.closeDrawer(Gravity.LEFT);

				this.finish();

			}
		}
	}

	@Override
	public void onBackPressed() {




		// Back closes an open drawer first and leaves the activity only when the drawer is already
		// closed.
		if (drawerLayout.isDrawerOpen(Gravity.LEFT)) {
			drawerLayout.closeDrawer(Gravity.LEFT);
		} else {
			super.onBackPressed();
		}



	}

	/**
	 * These lifecycle overrides only call the superclass and add no behaviour of their own.
	 */
	@Override
	protected void onStart() {

		super.onStart();


	}

	@Override
	protected void onStop() {

		super.onStop();

	}

	@Override
	protected void onResume() {

		super.onResume();
	}

}
