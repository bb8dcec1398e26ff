/*
 * Unit conversion and number-formatting helpers for the calculator screens, plus a shared cycle
 * time value and a link opener. Each converter treats a blank string as empty input, returning 0
 * in the float variants and "" in the string variants. Any other text is parsed with
 * Float.valueOf, so non-numeric text throws NumberFormatException. The string variants round with
 * Round and format with Locale.US so the decimal point is always '.'. They then pass the text
 * through CropZeros to drop trailing zeros.
 */
package com.syrezo.coromant;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.util.Locale;

public class Utils 
{

	/**
	 * The float variants return the raw conversion with no rounding. Example: 50 becomes 1.9685.
	 */
	public static float getInchValueD(String s)
	{
		float ret=0;
		if(s.trim().equalsIgnoreCase(""))
		{
			ret=0;
		}
		else
		{
		float millimeters=Float.valueOf(s);
		float inches=(float) (millimeters/25.4);
		ret=inches;
		}
		return ret;
	}
	
	public static float getMMetricValueD(String s)
	{
		float ret=0;
		if(s.trim().equalsIgnoreCase(""))
		{
			ret=0;
		}
		else
		{
			float inches=Float.valueOf(s);
			float millimeters=(float) (inches*25.4);
			ret=millimeters;
		}
		return ret;
	}

	
	public static float getMetrValueFromFutD(String s)
	{
		float ret=0;
		if(s.trim().equalsIgnoreCase(""))
		{
			ret=0;
		}
		else
		{
			float futs=Float.valueOf(s);
			// 3.28083 feet per metre, so feet per minute divided by it gives metres per minute.
			float meters=(float) (futs/3.28083);
			ret=meters;
		}
		return ret;
	}
	
	public static float getFutFromMetrD(String s)
	{
		float ret=0;
		if(s.trim().equalsIgnoreCase(""))
		{
			ret=0;
		}
		else
		{
			float meters=Float.valueOf(s);
			float futs=(float) (meters*3.28083);
			ret=futs;
		}
		return ret;
	}
	
	/**
	 * Rounds to three decimals, then trims through CropZeros. Example: 50 gives "1.969".
	 */
	public static String getInchValue(String s)
	{
		String ret;
		if(s.trim().equalsIgnoreCase(""))
		{
			ret="";
		}
		else
		{
			float millimeters=Float.valueOf(s);
			float inches=(float) (millimeters/25.4);
			// Locale.US keeps '.' as the separator so that CropZeros can parse the text back with
			// Double.valueOf.
			ret=Utils.CropZeros(String.format(Locale.US, "%.4f", Utils.Round(inches, 3)));
		}
		return ret;
	}
	
	public static String getMMetricValue(String s)
	{
		String ret;
		if(s.trim().equalsIgnoreCase(""))
		{
			ret="";
		}
		else
		{
			float inches=Float.valueOf(s);
			float millimeters=(float) (inches*25.4);
			// Millimetres keep two places: 50 mm through getInchValue gives 1.969 in, and 1.969 ×
			// 25.4 = 50.0126 comes back as "50.01".
			ret=Utils.CropZeros((String.format(Locale.US, "%.4f",Utils.Round(millimeters, 2))));
		}
		return ret;
	}
	
	
	
	
	public static String getMetrValueFromFut(String s)
	{
		String ret;
		if(s.trim().equalsIgnoreCase(""))
		{
			ret="";
		}
		else
		{
			float futs=Float.valueOf(s);
			float meters=(float) (futs/3.28083);
			// Rounded to whole metres: 656 / 3.28083 ≈ 199.95 gives "200".
			ret=Utils.CropZeros((String.format(Locale.US, "%.4f",Utils.Round(meters, 0))));
		}
		return ret;
	}
	
	public static String getFutFromMetr(String s)
	{
		String ret;
		if(s.trim().equalsIgnoreCase(""))
		{
			ret="";
		}
		else
		{
			float meters=Float.valueOf(s);
			float futs=(float) (meters*3.28083);
			ret=Utils.CropZeros(String.format(Locale.US, "%.4f",Utils.Round(futs, 0)));
		}
		return ret;
	}
	
	public static double Round(double Rval, int Rpl)
	{
		// negative precision is treated as zero decimal places
		if (Rpl < 0)
			Rpl = 0;
		// p is 10 to the power of Rpl, so Round(2.4567, 2) is round(245.67) / 100 = 2.46;
		// Math.round sends halves upward.
		long p = 1;
		while (Rpl > 0)
		{
			Rpl--;
			p *= 10;
		}
		return (double)Math.round(Rval * p)/p;
	}
	
	public static String CropZeros(String a)
	{
		double d=Double.valueOf(a);
		int m=1000;
		// Rounds again to three places. String.valueOf leaves a decimal part such as "200.0", so
		// trailing zeros are stripped and then a bare dot, giving "200", while "1.969" is
		// unchanged.
		String s=String.valueOf(Math.round(d*m)/(double)m);
		while(s.charAt(s.length()-1)=='0' && s.length()>0)
			s=s.substring(0,s.length()-1);
		if(s.charAt(s.length()-1)=='.' && s.length()>0)
			s=s.substring(0,s.length()-1);
		return s;
	}
	
	/**
	 * Process-wide value that Turning.makeCalc sets to the unrounded cycle time; it stays 0 until
	 * a calculation runs.
	 */
	private static double cycleTimeGlobal=0;

	public static void setCycleTimeGlobal(double cycleTimeGlobal) {
		Utils.cycleTimeGlobal = cycleTimeGlobal;
	}

	public static double getCycleGlobal() {
		return cycleTimeGlobal;
	}
	
	public static void openAppURL(Activity currentActivity)
	{
		// ACTION_VIEW hands the address to whatever app handles web links.
		Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.toolmaker.example"));
	    currentActivity.startActivity(myIntent);
	}
	
}
