/*
 * Shows a menu screen of eight labeled tiles and sends each tap to a wallpaper chooser, settings
 * screen, share sheet, email, web page or ad wall. On creation it sets up the MobileCore SDK and
 * requests an interstitial, builds the Bun helper once per instance and requests its ads. The
 * inner adapter and the click listener both read the shared data array and branch on the same
 * label strings, so the tile text, icon and action stay tied to one entry. Back presses go through
 * Bun first.
 */
package com.dalnotor.wintercitylivewallpaper;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.hipgc.mnwoo108783.AdListener;
import com.hipgc.mnwoo108783.Bun;
import com.ironsource.mobilcore.MobileCore;

public class Grid_activity extends Activity 
{
	GridView gv;
	/**
	 * Array order sets tile order. Both getView and onItemClick compare against these exact
	 * strings, so renaming an entry without changing both branches leaves a tile with no icon and
	 * no action.
	 */
	String[] data = new String[]
	{"SET WALLPAPER","SETTINGS","SHARE ME","CONTACT","TWITTER","FACEBOOK","WEBSITE","MORE APPS"};

	@Override
	public void onCreate(Bundle savedInstanceState) 
	{			
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.grid_activity);	
		
		// Runs before showInterstitial so the SDK is initialized when the interstitial is
		// requested.
		MobileCore.init(this, "MOBILECORE_DEV_HASH", MobileCore.LOG_TYPE.DEBUG, MobileCore.AD_UNITS.INTERSTITIAL);
		MobileCore.showInterstitial(Grid_activity.this, null);
		
		// The field starts null for each new activity instance, so a recreated activity builds a
		// fresh Bun. callSmartWallAd below runs on every onCreate either way.
		if(bun == null)
        {
        	bun = new Bun(this, null, true);
        	bun.call360Ad(this, 0, false, null);
        }
        
        bun.callSmartWallAd();
		
		gv=(GridView)findViewById(R.id.gridView1);
		// Each tile maps to a grid position, and the adapter reports data.length tiles, so
		// positions 0 to 7 index data directly.
		gv.setAdapter(new Custom_view(Grid_activity.this));
		
		gv.setOnItemClickListener(new AdapterView.OnItemClickListener() 
		{
			private int position;
			
			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position, long id) 
			{
				
				// The position from the grid indexes data directly because the adapter count
				// equals the array length.
				if(data[position].equals("SET WALLPAPER"))
				{
					Intent intent = new Intent();
					// Opens the system live wallpaper picker. The toast is shown after the picker
					// starts to tell the user which entry to choose.
					intent.setAction(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
					startActivity(intent);
					
				Toast toast = Toast.makeText(getBaseContext(), "Choose 'Christmas Town Live Wallpaper' from the list to start the Live Wallpaper.", Toast.LENGTH_LONG);
        			
			
				toast.show();	
					
				}
				else if(data[position].equals("SETTINGS"))
				{				
					Intent i = new Intent(getBaseContext(),WinterCitySettings.class);
					startActivity(i);
				}
				else if(data[position].equals("SHARE ME"))
				{
					//Opening Sharing Panel
				        Intent intent = new Intent(Intent.ACTION_SEND);
				        intent.setType("text/plain");
				        intent.putExtra(Intent.EXTRA_TEXT, "http://www.examplestudio.example/free-paid-winter-city-live-wallpaper-for-android.html");
				        intent.putExtra(Intent.EXTRA_SUBJECT, "Check out this cool app!");
				      	      
				    	startActivity(Intent.createChooser(intent, "Share"));
				
				}
				else if(data[position].equals("CONTACT"))
				{
					
					// Address, subject and body come from string resources. EXTRA_EMAIL takes a
					// String array, even for one address. The intent starts directly, with no
					// chooser, unlike the share action.
					Intent emailIntent = new Intent(Intent.ACTION_SEND);
					String aEmailList[] = { getResources().getString(R.string.email_address) }; 
					emailIntent.putExtra(Intent.EXTRA_EMAIL, aEmailList); 
					emailIntent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.email_subject));
					emailIntent.setType("text/plain");
					emailIntent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.email_message));  

					startActivity(emailIntent);
				}
				else if(data[position].equals("TWITTER"))
				{
					Intent i = new Intent(Intent.ACTION_VIEW);
					i.setData(Uri.parse("http://www.twitter.com/examplestudio"));
					startActivity(i);
				}
				else if(data[position].equals("FACEBOOK"))
				{
					Intent i = new Intent(Intent.ACTION_VIEW);
					i.setData(Uri.parse("http://www.facebook.com/examplestudio"));
					startActivity(i);
				}
				else if(data[position].equals("WEBSITE"))
				{
					Intent i = new Intent(Intent.ACTION_VIEW);
					i.setData(Uri.parse("http://www.examplestudio.example/"));
					startActivity(i);
				}
				
				else if(data[position].equals("MORE APPS"))
				{
					Intent intent = new Intent(Intent.ACTION_VIEW);
					intent.setData(Uri.parse("https://offers.appnext.com/appwall/online/AW2/index.html?android_id=APPNEXT_PLACEMENT_ID&cnt=5&postback_parameter=&wall_title=Recommended%20Apps"));
					startActivity(intent);
				}
			}
		});
		
	}
	@Override 
	protected void onDestroy() 
	{ 
	super.onDestroy(); 
	}
	private Bun bun;
	@Override
    public void onBackPressed() 
    {
        try
        {
        	// finish() runs only when showCachedAd throws, for example if bun were still null.
        	// When the call returns normally, this back press does not close the activity.
        	bun.showCachedAd(this, AdListener.AdType.smartwall);
        }
        catch(Exception ex)
        {
            finish();
        }
    }
	
	/**
	 * Only getCount and getView drive the grid. getItem and getItemId return fixed placeholders
	 * because items are looked up by position in data.
	 */
	public class Custom_view extends BaseAdapter
	{
		Context ctx;
		
		Custom_view(Context ctx)
		{
			this.ctx=ctx;
		}
		public int[] mThumbIds;
		
		
		@Override
		public int getCount() 
		{
			
			return data.length;
			
		}

		@Override
		public Object getItem(int position) 
		{
			return null;
		}

		@Override
		public long getItemId(int position) 
		{
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) 
		{
			View myview=convertView;
			
			// A recycled view may still show another tile, so the text and icon below are always
			// set again; inflation happens only when the grid has no view to reuse.
			if(convertView==null)
			{
				LayoutInflater layout = getLayoutInflater();
				myview =layout.inflate(R.layout.grid_item, null);
			}

            ImageView iv = (ImageView) myview.findViewById(R.id.imageView1);
            TextView  tv = (TextView)  myview.findViewById(R.id.textView1);
			
			// Every branch sets the same label text and differs only in the icon. A label with no
			// branch would leave a recycled view showing its previous contents.
			if(data[position].equals("SET WALLPAPER"))
			{
				tv.setText(data[position]);
				iv.setImageResource(R.drawable.gallery);
			}
			else if(data[position].equals("SETTINGS"))
			{
				tv.setText(data[position]);
				iv.setImageResource(R.drawable.settings);
			}
			else if(data[position].equals("SHARE ME"))
			{
				tv.setText(data[position]);
				iv.setImageResource(R.drawable.share);
			}
			else if(data[position].equals("CONTACT"))
			{
				tv.setText(data[position]);
				iv.setImageResource(R.drawable.contact);
			}
			else if(data[position].equals("TWITTER"))
			{
				tv.setText(data[position]);
				iv.setImageResource(R.drawable.twitter);
			}
			else if(data[position].equals("FACEBOOK"))
			{
				tv.setText(data[position]);
				iv.setImageResource(R.drawable.facebook);
			}
			else if(data[position].equals("WEBSITE"))
			{
				tv.setText(data[position]);
				iv.setImageResource(R.drawable.website);
			}
			else if(data[position].equals("MORE APPS"))
			{
				tv.setText(data[position]);
				iv.setImageResource(R.drawable.playstore);
			}
			
		return myview;
	}
}}
