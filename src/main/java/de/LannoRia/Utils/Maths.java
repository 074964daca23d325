/*
 * Static helpers for number formatting, positive-number checks, splitting milliseconds into time
 * units, random ranges and abbreviating coin amounts; shortMoney formats its counts through
 * asString.
 */
package de.LannoRia.Utils;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.Random;

public class Maths {
	
	public static Random rand = new Random();

	public static String asString(long l) {
		DecimalFormat formatter = new DecimalFormat("#,###");
		// The grouping separator comes from the default locale; with '.' grouping, 1234567 becomes
		// "1.234.567" and then "1'234'567".
		return formatter.format(l).replace(".", "'");
	}
	
	public static String asString(double l) {
		DecimalFormat formatter = new DecimalFormat("#,###");
		// The pattern has no fraction digits, so the double is rounded to a whole number before
		// grouping.
		return formatter.format(l).replace(".", "'");
	}
	
	public static String String(String dd) {
		DecimalFormat formatter = new DecimalFormat("#,###");
		// new BigDecimal throws NumberFormatException for non-numeric input; both separators are
		// replaced, so output is the same in either locale.
		return formatter.format(new BigDecimal(dd)).replace(",", "'").replace(".", "'");
	}
	

	public static boolean isInt(String s) {
		try {
			Integer.parseInt(s);
		} catch (NumberFormatException nfe) {
			return false;
		}
		// Only values of at least 1 pass, so "0" and "-3" return false, as does anything outside
		// int range.
		if (Integer.parseInt(s) >= 1) {
			return true;
		}
		return false;
	}

	public static String getTime(long millis) {
	    long seconds = 0;
	    long minutes = 0;
	    long hours = 0;
	    long days = 0;
	    long weeks = 0;
	    // Sub-second remainder is dropped; 90061000 ms gives 0 weeks, 1 day, 1 hour, 1 minute, 1
	    // second.
	    while (millis >= 1000) {
	        millis -= 1000;
	        seconds++;
	    }
	    while (seconds >= 60) {
	        seconds -= 60;
	        minutes++;
	    }
	    while (minutes >= 60) {
	        minutes -= 60;
	        hours++;
	    }
	    while (hours >= 24) {
	        hours -= 24;
	        days++;
	    }
	    while (days >= 7) {
	        days -= 7;
	        weeks++;
	    }
	    return "§f" + weeks + " §fWoche§8(§fn§8)§f" + days + " §fTag§8(§fn§8)§f " + hours + " §fStunde§8(§fn§8)§f "
	            + minutes + " §fMinute§8(§fn§8)§f " + seconds + " §fSekunde§8(§fn§8)";
	}
	
	public static boolean isLong(String s) {
		try {
			Long.parseLong(s);
		} catch (NumberFormatException nfe) {
			return false;
		}
		if (Long.parseLong(s) >= 1) {
			return true;
		}
		return false;
	}
	
	public static int randInt(int min, int max) {

	    // Both bounds are inclusive: randInt(3, 5) yields 3, 4 or 5; max below min makes the bound
	    // non-positive and nextInt throws.
	    return rand.nextInt((max - min) + 1) + min;
	}
	
	public static boolean isBetween(int a, int b, int c) {
		// Both bounds are exclusive, so isBetween(1, 5, 5) is false.
		if(c > a && c < b) {
			return true;
		} else {
			return false;
		}
	}
	
	public static int getPercent(int howMuch, int anzahl) {
		// Returns howMuch percent of anzahl, truncated: getPercent(15, 7) is 105 / 100 = 1.05,
		// giving 1.
		return (int) (anzahl * howMuch / 100.0f);
	}
	
	public static String shortMoney(Long coins) {
		int trio = 0;
		int brd = 0;
		int b = 0;
		int mrd = 0;
		int m = 0;
		int k=0;
		// Only the largest non-zero unit is reported and the rest is dropped: 2500000 gives m = 2
		// and "2 MIO".
		while(coins >= 1000000000000000000L) {
			coins = coins-1000000000000000000L;
			trio++;
		}
		while(coins >= 1000000000000000L) {
			coins = coins-1000000000000000L;
			brd++;
		}
		while(coins >= 1000000000000L) {
			coins = coins-1000000000000L;
			b++;
		}
		while(coins >= 1000000000L) {
			coins = coins-1000000000L;
			mrd++;
		}
		while(coins >= 1000000L) {
			coins = coins-1000000L;
			m++;
		}
		while(coins >= 1000) {
			coins = coins-1000;
			k++;
		}
		if(trio > 0) {
			return asString(trio) + " TRIO";
		}else if(brd > 0) {
			return asString(brd) + " BRD";
		}else if(b > 0) {
			return asString(b) + " BIO";
		}else if(mrd > 0) {
			return asString(mrd) + " MRD";
		}else if(m > 0) {
			return asString(m) + " MIO";
		}else if(k > 0) {
			return asString(k) + " K";
		}else if(coins <= 0) {
			return "0";
		}else if(coins > 0 && coins < 1000) {
			return asString(coins.longValue());
		}else
			return "§cFehler";
	}
	
}
