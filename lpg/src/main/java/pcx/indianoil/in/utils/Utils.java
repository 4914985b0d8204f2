/*
 * Static helpers shared across the app's screens. Most methods read one key from the 'Login'
 * SharedPreferences file and pass strings through checkIfNull, so a missing value comes back as ''
 * rather than null. The two clear methods are the only ones here that change that file. Other
 * groups keep the latest request and URL for several screens in static fields, turn bitmaps and
 * picked files into Base64, format months, dates and numbers, check user input, and encrypt or
 * decrypt with AES/CBC using the secretKey field. The remaining methods return fixed XML and
 * logout texts.
 */
package pcx.indianoil.in.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Base64;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.spec.AlgorithmParameterSpec;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

import pcx.indianoil.in.R;

/**
 * Every member is static. The request and URL fields further down live in memory only, are shared
 * by every caller in the process and are lost when the process ends.
 */
public class Utils {

	/**
	 * Casting Bitmap to string
	 */
	public static String BitMapToString(Bitmap bitmap) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		// Quality 20 of 100 keeps the text short at the cost of detail, and JPEG drops
		// transparency. Base64.DEFAULT breaks lines every 76 characters, so the receiver must
		// accept wrapped Base64.
		bitmap.compress(Bitmap.CompressFormat.JPEG, 20, baos);
		byte[] b = baos.toByteArray();
		return Base64.encodeToString(b, Base64.DEFAULT);
	}

	/**
	 * Casting String to Bitmap
	 */
	public static Bitmap StringToBitMap(String encodedString) {
		try {
			// Input that is not Base64 throws IllegalArgumentException, which is caught below and
			// gives null. Valid Base64 that is not an image makes decodeByteArray return null
			// instead.
			byte[] encodeByte = Base64.decode(encodedString, Base64.DEFAULT);
			return BitmapFactory.decodeByteArray(encodeByte, 0, encodeByte.length);
		} catch (Exception e) {
			e.getMessage();
			return null;
		}
	}

	/**
	 * Re-encode the bitmap as a JPEG at 50% quality
	 */
	public static Bitmap compressBitmapImage(Bitmap bitmap) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		// Encoding at quality 50 and decoding again gives a new bitmap of the same size with JPEG
		// artefacts; the bitmap passed in is left as it was.
		bitmap.compress(Bitmap.CompressFormat.JPEG, 50, baos);
		byte[] b = baos.toByteArray();
		return BitmapFactory.decodeByteArray(b, 0, b.length);
	}

	/**
	 * The result is a red '*' followed by the text in the blackTransparent40 colour, so 'Name'
	 * becomes '*Name'.
	 */
	public static SpannableStringBuilder appendAsteriskAtTheBeginning(Context context, String text) {
		SpannableStringBuilder builder = new SpannableStringBuilder();

		SpannableString redSpannable = new SpannableString("*");
		redSpannable.setSpan(new ForegroundColorSpan(Color.RED), 0, redSpannable.length(), 0);
		builder.append(redSpannable);

		SpannableString blueSpannable = new SpannableString(text);
		blueSpannable.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.blackTransparent40)), 0, blueSpannable.length(), 0);
		builder.append(blueSpannable);
		return builder;
	}

	/**
	 * This differs from the method above only in the asterisk, which is black and followed by a
	 * space, and in the text colour textSecondary: 'Name' becomes '* Name'.
	 */
	public static SpannableStringBuilder appendBlackAsteriskAtTheBeginning(Context context, String text) {
		SpannableStringBuilder builder = new SpannableStringBuilder();

		SpannableString redSpannable = new SpannableString("* ");
		redSpannable.setSpan(new ForegroundColorSpan(Color.BLACK), 0, redSpannable.length(), 0);
		builder.append(redSpannable);

		SpannableString blueSpannable = new SpannableString(text);
		blueSpannable.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.textSecondary)), 0, blueSpannable.length(), 0);
		builder.append(blueSpannable);
		return builder;
	}

	public static boolean checkFileSize(Context mContext, long fileSizeinByte) {
		// Whole kilobytes, rounded down: 600000 bytes gives 585. The int cast is exact only for
		// sizes below 2^31 KB.
		int file_size = (int) (fileSizeinByte / 1024);
		String res = file_size + "";
		// Anything under 1024 bytes counts as 0 KB and is rejected with a toast.
		if (file_size == 0) {
			Toast.makeText(mContext, "File size cannot be 0 KB", Toast.LENGTH_SHORT).show();
			return false;
		}
		else if (file_size < 512) {
			// The limit is strictly below 512 KB, which means under 524288 bytes: 524287 bytes
			// passes and 524288 does not.
			return true;
		}
		else {
			AlertDialog.Builder b = new AlertDialog.Builder(mContext);
			b.setTitle("Alert");
			// Sizes from 512 to 1023 KB are reported in KB and larger ones in whole MB, so 2000000
			// bytes (1953 KB) reads as 1 MB.
			if (file_size < 1024) {
				b.setMessage("Max Allowed size is 512 KB while Uploading document size is " + file_size + " KB");
			}
			else {
				b.setMessage("Max Allowed size is 512 KB while Uploading document size is " + file_size / 1024 + " MB");
			}
			// The OK button has no action of its own; pressing it only closes the dialog.
			b.setPositiveButton("OK", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
				}
			});
			AlertDialog alert = b.create();
			// show() does not wait, so the method returns false while the dialog is still open.
			// mContext has to be an activity for the dialog to attach to a window.
			alert.show();
		}
		return false;
	}

	/**
	 * Check if string is null and set empty string
	 */
	public static String checkIfNull(String param) {
		// TextUtils.isEmpty treats null and '' alike, so both come back as ''. Whitespace such as
		// ' ' is returned unchanged.
		return (TextUtils.isEmpty(param)) ? "" : param;
	}

	/**
	 * delete shared preferences
	 */
	public static void clearSSFSharedPreference(Context context , boolean isPartnerLogout) {
		SharedPreferences mSharedPref = context.getSharedPreferences("Login", Context.MODE_PRIVATE);
		if (!isPartnerLogout) {
			// When the user is not remembered, the whole file is wiped. When remembered, only the
			// five count keys are removed, and every login key, IS_REMEMBERED included, stays.
			if (!mSharedPref.getBoolean("IS_REMEMBERED", false)) {
				mSharedPref.edit().clear().apply();
			}
			else {
				SharedPreferences.Editor mEditor = mSharedPref.edit();

				mEditor.remove("credit");
				mEditor.remove("cash");
				mEditor.remove("newOrder");
				mEditor.remove("countPending");
				mEditor.remove("countCompleted");

				// apply updates the in-memory values at once and writes them to disk in the
				// background.
				mEditor.apply();
			}
		}
		else {
			// A partner logout wipes the file whatever IS_REMEMBERED says.
			mSharedPref.edit().clear().apply();
		}
	}


	/**
	 * delete shared preferences
	 */
	public static void clearSharedPreference(Context context, boolean isPartnerLogout) {
		SharedPreferences mSharedPref = context.getSharedPreferences("Login", Context.MODE_PRIVATE);

		if (!isPartnerLogout) {
			// A missing IS_REMEMBERED reads as false, so a file without that key is wiped
			// completely.
			if (!mSharedPref.getBoolean("IS_REMEMBERED", false)) {
				mSharedPref.edit().clear().apply();
			}
			else {
				// The remembered branch removes only the session, selection and count keys listed
				// here. Keys that are not listed, IS_REMEMBERED among them, keep their values.
				SharedPreferences.Editor mEditor = mSharedPref.edit();

				mEditor.remove("LoginUserName");
				mEditor.remove("LoginUserPartnerCode");
				mEditor.remove("LoginUserRole");
				mEditor.remove("LoginUserUri");
				mEditor.remove("LoginExpiresIn");
				mEditor.remove("LoginLastTime");
				mEditor.remove("LoginUserDeviceId");
				mEditor.remove("LoginUserUcmid");
				mEditor.remove("DistributorLob");
				mEditor.remove("AccountUCMId");
				mEditor.remove("DistributorContactUCMId");
				mEditor.remove("DistributorContactId");
				mEditor.remove("partner_uid");

				mEditor.remove("isUCMIDSelected");
				mEditor.remove("selectedCompanyName");
				mEditor.remove("selectedSiteName");
				mEditor.remove("selectedRelationName");
				mEditor.remove("credit");
				mEditor.remove("cash");
				mEditor.remove("newOrder");
				mEditor.remove("countPending");
				mEditor.remove("countCompleted");

				mEditor.remove("IsIBRelationdetailSelected");

				mEditor.remove("SelectedShipTo");
				mEditor.remove("SelectedSoldTo");
				mEditor.remove("SelectedPayerCode");
				mEditor.remove("BillToPartyCode");
				mEditor.remove("LOB");
				mEditor.remove("RelationshipUCMId");
				mEditor.remove("RelationshipType");
				mEditor.remove("AccountType");
				// A single apply covers all the removals: readers in this process no longer see
				// any of these keys once apply returns, while the disk write finishes later.
				mEditor.apply();
			}
		}
		else {
			// This is the same full wipe as the partner case of clearSSFSharedPreference.
			mSharedPref.edit().clear().apply();
		}
	}
	/**
	 * Hook for logging http request/response; currently does nothing
	 */
	public static void logNetworkCall(String url, String requestType, String request, Context mContext, boolean isLoginApi, String mLoginOrPartnerType, String partnerCode) {
	}


	/**
	 * Get connected connectedPaymentDeviceType device
	 */
	public static String getConnectedPaymentDevice(Context context) {
		// Reads key 'PaymentDeviceType' and gives '' when nothing is stored.
		return checkIfNull(context.getSharedPreferences("Login", Context.MODE_PRIVATE).getString("PaymentDeviceType", null));

	}
	/**
	 * Reads the whole content picked in data and returns it as wrapped Base64.DEFAULT text, or ''
	 * when reading fails. Only IOException is caught, so an Intent without a URI throws
	 * NullPointerException from requireNonNull to the caller.
	 */
	public static String convertFileToByteArray(Intent data, ContentResolver contentResolver) {
		InputStream iStream = null;
		byte[] inputData = null;
		String encodedString = "";
		try {
			Uri uri = data.getData();
			Objects.requireNonNull(uri);
			iStream = contentResolver.openInputStream(uri);
			ByteArrayOutputStream byteBuffer = new ByteArrayOutputStream();
			// The 11 KB buffer only sets the chunk size. The loop appends chunks until read
			// returns -1, so a file of any size ends up whole in memory.
			int bufferSize = 11 * 1024;
			byte[] buffer = new byte[bufferSize];
			int len = 0;
			while ((len = iStream.read(buffer)) != -1) {
				byteBuffer.write(buffer, 0, len);
			}
			inputData = byteBuffer.toByteArray();

		}
		catch (IOException e) {
			e.printStackTrace();
		}
		finally {
			// Closing in finally also runs after a failed read, and a failure to close is only
			// printed.
			if (iStream != null) {
				try {
					iStream.close();
				}
				catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		// inputData stays null only when an IOException stopped the read, and then '' is returned
		// instead of partial data.
		if (inputData == null) {
			return encodedString;
		}
		else {
			encodedString = Base64.encodeToString(inputData, Base64.DEFAULT);
		}
		return encodedString;
	}

	/**
	 * Read a file from the assets folder as a UTF-8 string
	 */
	public static String getAssetJsonData(String fileName, Context context) {
		try {
			InputStream is = context.getAssets().open(fileName);
			// The buffer is sized from available() and filled by a single read, so the result is
			// complete only when that one read returns the full asset.
			byte[] buffer = new byte[is.available()];
			is.read(buffer);
			is.close();
			return new String(buffer, "UTF-8");
		}
		catch (IOException e) {
			e.printStackTrace();
			// A missing asset throws FileNotFoundException, which is an IOException, so the method
			// returns null rather than ''.
			return null;
		}
	}

	/**
	 * Returns the current time in milliseconds as a string; the parameters are unused
	 */
	public static String randomString(int length, String prefix) {
		long timeInMIlli = System.currentTimeMillis();

		// Two calls within the same millisecond return the same text.
		return  String.valueOf(timeInMIlli);
	}

	/**
	 * get unic tracking id
	 */
	public static String getTrackingID(Context context) {
		Date dNow = Calendar.getInstance().getTime();
		// Locale.US keeps the month in English letters, as in 'Mar', whatever the device language.
		SimpleDateFormat ft = new SimpleDateFormat("dd-MMM-yyyy_HH:mm:ss", Locale.US);
		// Five parts are joined by '@': the user id, the device id, the simple class name of
		// context, the time as dd-MMM-yyyy_HH:mm:ss, and the fixed '3.9'. Unset ids stay empty and
		// produce '@@' between their neighbours. An application context gives the application
		// class name instead of a screen name.
		return getUser(context) + "@" + getDeviceId(context) + "@" + context.getClass().getSimpleName() + "@" + ft.format(dNow) + "@3.9";
	}

	/**
	 * @return tracking id given by server in response header during login
	 */
	public static String getTrackingIdServerDate(Context context) {
		// Reads key 'TrackingId' from the Login file and gives '' until a value is stored.
		return checkIfNull(context.getSharedPreferences("Login", Context.MODE_PRIVATE).getString("TrackingId", null));
	}

	/**
	 * get device id into
	 */
	public static String getDeviceId(Context context) {
		// getTrackingID reads this value; a remembered logout removes it together with the other
		// session keys.
		return checkIfNull(context.getSharedPreferences("Login", Context.MODE_PRIVATE).getString("LoginUserDeviceId", null));
	}

	/**
	 * get Login USer UCM ID
	 */
	public static String getUserUcmId(Context context) {
		// Reads key 'LoginUserUcmid', which a remembered logout also removes.
		return checkIfNull(context.getSharedPreferences("Login", Context.MODE_PRIVATE).getString("LoginUserUcmid", null));
	}

	/**
	 * Error code from a JSON response, "-1" when absent or unparsable
	 */
	public static String getErrorCode(String response) {
		String errorCode = "-1";
		try {
			JSONObject jsonObject = new JSONObject(response);
			// has avoids a JSONException for a missing key, and getString turns numbers into text:
			// {"ErrorCode":5} gives "5", while {} gives "-1".
			if (jsonObject.has("ErrorCode")) {
				errorCode = jsonObject.getString("ErrorCode");
			}
		}
		catch (JSONException e) {
		}
		// Text that is not a JSON object also ends here with '-1', because the parse error is
		// swallowed.
		return errorCode;
	}

	/**
	 * Error message from a JSON response, or the response itself when absent or unparsable
	 */
	public static String getErrorMessage(String response) {
		try {
			JSONObject jsonObject = new JSONObject(response);
			// {"ErrorMessage":"Bad input"} gives 'Bad input'; {"ErrorCode":"1"}, which has no
			// message, gives the whole JSON text back.
			return jsonObject.has("ErrorMessage") ? jsonObject.getString("ErrorMessage") : response;
		}
		catch (JSONException e) {
			e.printStackTrace();
			// A body that is not JSON, such as an HTML error page, is returned exactly as it came.
			return response;
		}
	}

	public static String getFullMonthByNumber(String monthNumber) {

		// Only exact two-digit strings match: '1' or ' 01' give '__'. A null month throws
		// NullPointerException, as any switch on a null String does.
		switch (monthNumber) {
			case "01":
				return "JANUARY";
			case "02":
				return "FEBRUARY";
			case "03":
				return "MARCH";
			case "04":
				return "APRIL";
			case "05":
				return "MAY";
			case "06":
				return "JUNE";
			case "07":
				return "JULY";
			case "08":
				return "AUGUST";
			case "09":
				return "SEPTEMBER";
			case "10":
				return "OCTOBER";
			case "11":
				return "NOVEMBER";
			case "12":
				return "DECEMBER";
			default:
				return "__";
		}
	}
	public static String getMothByNumber(String monthNumber) {

		// Gives three-letter upper-case forms, so '05' gives 'MAY', the same as the full name.
		// Unknown input gives '__'.
		switch (monthNumber) {
			case "01":
				return "JAN";
			case "02":
				return "FEB";
			case "03":
				return "MAR";
			case "04":
				return "APR";
			case "05":
				return "MAY";
			case "06":
				return "JUN";
			case "07":
				return "JUL";
			case "08":
				return "AUG";
			case "09":
				return "SEP";
			case "10":
				return "OCT";
			case "11":
				return "NOV";
			case "12":
				return "DEC";
			default:
				return "__";
		}
	}

	public static String getFullMonthByNumberWithoutAllCaps(String monthNumber) {

		// Gives title-case full names with the same mapping, so '12' gives 'December'.
		switch (monthNumber) {
			case "01":
				return "January";
			case "02":
				return "February";
			case "03":
				return "March";
			case "04":
				return "April";
			case "05":
				return "May";
			case "06":
				return "June";
			case "07":
				return "July";
			case "08":
				return "August";
			case "09":
				return "September";
			case "10":
				return "October";
			case "11":
				return "November";
			case "12":
				return "December";
			default:
				return "__";
		}
	}

	public static boolean isRegex(String str) {
		// A single character class made of the listed punctuation, a backslash and a trailing
		// hyphen; it contains no letter, digit or space.
		Pattern ptrn = Pattern.compile("[$&+,:;=\\\\?@#|/'<>.^*()%!-]");
		Matcher match = ptrn.matcher(str);
		// find looks for one such character anywhere: 'ab-c' and 'x@y' give true, while 'abc 123'
		// and '' give false.
		boolean isSpecial = match.find();
		return isSpecial;
	}

	/**
	 * Reads key 'DistributorLob'; getIBLOB reads a different key, 'LOB'.
	 */
	public static String getLob(Context context) {
		return checkIfNull(context.getSharedPreferences("Login", Context.MODE_PRIVATE).getString("DistributorLob", null));
	}

	/**
	 * get Account UCM ID
	 */
	public static String getAccountUCMId(Context context) {
		// Reads key 'AccountUCMId', which a remembered logout removes.
		return checkIfNull(context.getSharedPreferences("Login", Context.MODE_PRIVATE).getString("AccountUCMId", null));
	}

	/**
	 * get Contact UCM ID
	 */
	public static String getContactUCMId(Context context) {
		// Reads key 'DistributorContactUCMId', which a remembered logout removes.
		return checkIfNull(context.getSharedPreferences("Login", Context.MODE_PRIVATE).getString("DistributorContactUCMId", null));
	}

	/**
	 * get UID
	 */
	public static String getUId(Context context) {
		// Reads key 'partner_uid', which a remembered logout removes.
		return checkIfNull(context.getSharedPreferences("Login", Context.MODE_PRIVATE).getString("partner_uid", null));
	}

	/**
	 * get Distributor Contact ID
	 */
	public static String getContactId(Context context) {
		// Reads key 'DistributorContactId', which a remembered logout removes.
		return checkIfNull(context.getSharedPreferences("Login", Context.MODE_PRIVATE).getString("DistributorContactId", null));
	}

	/**
	 * get Customer Attendant ID
	 */
	public static String getCAId(Context context) {
		// Reads key 'customerAttendantID'. It is not in the remembered-logout list, so only a full
		// wipe removes it.
		return checkIfNull(context.getSharedPreferences("Login", Context.MODE_PRIVATE).getString("customerAttendantID", null));
	}

	/**
	 * Parse a "MM/dd/yyyy" date, null when the input is null
	 */
	public static Date stringToDate(String date) {
		if (date == null) {
			return null;
		}
		// With a ParsePosition, parse returns null on failure instead of throwing. The format uses
		// the device locale and is lenient, so a month of 13 rolls into the next year, and any
		// text after the date is ignored.
		ParsePosition pos = new ParsePosition(0);
		return new SimpleDateFormat("MM/dd/yyyy").parse(date, pos);
	}

	/**
	 * Parse a "MM/dd/yyyy HH:mm:ss" timestamp into milliseconds,
	 * falling back to the current time when empty or unparsable
	 */
	public static long stringToDateConverter(String requestTime) {
		long mMilliseconds;
		// Locale.ENGLISH keeps parsing the same whatever the device language; the time is read in
		// the device's time zone.
		SimpleDateFormat formatter = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss", Locale.ENGLISH);

		try {
			// An empty or null time counts as now.
			if (!TextUtils.isEmpty(requestTime)) {
				Date date = formatter.parse(requestTime);
				mMilliseconds = date.getTime();
			}
			else {
				mMilliseconds = System.currentTimeMillis();
			}
		}
		catch (ParseException e) {
			e.printStackTrace();
			// A time that does not parse also becomes now, so the caller cannot tell it apart from
			// a real current time.
			mMilliseconds = System.currentTimeMillis();
		}
		return mMilliseconds;
	}

	/**
	 * got CA Relation UCM ID For Loyalty
	 */
	public static String getCARelationUCMIDLoyalty(Context context) {
		// The key contains spaces, 'CA RelationUCMID Loyalty', and has to match the writer's key
		// character for character.
		return checkIfNull(context.getSharedPreferences("Login", Context.MODE_PRIVATE).getString("CA RelationUCMID Loyalty", null));
	}

	/**
	 * got CA Contact UCM ID
	 */
	public static String getCAContactUCMID(Context context) {
		// Reads key 'CA ContactUCMID', spaces included.
		return checkIfNull(context.getSharedPreferences("Login", Context.MODE_PRIVATE).getString("CA ContactUCMID", null));
	}

	/**
	 * got CA Relation UCM ID
	 */
	public static String getCARelationUCMID(Context context) {
		// Reads key 'CA RelationUCMID', which is distinct from the Loyalty key above.
		return checkIfNull(context.getSharedPreferences("Login", Context.MODE_PRIVATE).getString("CA RelationUCMID", null));
	}

	/**
	 * get CA Name
	 */
	public static String getCustomerName(Context context) {
		// Reads key 'CA Name' and gives '' when it is unset.
		return checkIfNull(context.getSharedPreferences("Login", Context.MODE_PRIVATE).getString("CA Name", null));
	}

	/**
	 * get Employee Type in doing login
	 */
	public static String getIBEmployeeType(Context context) {
		// Reads key 'employeeType'. It is not in the remembered-logout list.
		return checkIfNull(context.getSharedPreferences("Login", Context.MODE_PRIVATE).getString("employeeType", null));
	}

	/***
	 * prefix the Aadhaar number with a mask
	 */
	public static String displayAdharNumber(String aadharNumber) {
		// null and '' both give '', so no mask is shown without a number.
		if (aadharNumber == null || aadharNumber.isEmpty()) {
			return "";
		}
		// Eight asterisks are added in front and nothing is cut, so the caller has to pass only
		// the digits to show: '1234' gives '********1234'.
		return "********" + aadharNumber;
	}

	public static void setEzetapInstallStatus(Context context, boolean status) {
		// The flag lives in its own preferences file, so neither clear method touches it.
		SharedPreferences.Editor editor = context.getSharedPreferences("Ezetap", Context.MODE_PRIVATE).edit();
		editor.putBoolean("EzetapInstalled", status);
		// commit writes to disk before returning, unlike the apply used elsewhere here; its
		// success flag is not read.
		editor.commit();
	}

	public static boolean getEzetapInstallStatus(Context context) {
		// Gives false until the setter above has stored a value.
		return context.getSharedPreferences("Ezetap", Context.MODE_PRIVATE).getBoolean("EzetapInstalled", false);
	}

	/**
	 * get Ezetap Key
	 */
	public static String getEzetapKey(Context context) {
		// The key's spelling differs from the method name and has to match the writer's spelling
		// exactly.
		return checkIfNull(context.getSharedPreferences("Login", Context.MODE_PRIVATE).getString("EztapKey", null));
	}

	/**
	 * get LOB
	 */
	public static String getIBLOB(Context context) {
		// Reads key 'LOB', the same key getLubesLOB reads; a remembered logout removes it.
		return checkIfNull(context.getSharedPreferences("Login", Context.MODE_PRIVATE).getString("LOB", null));
	}

	public static String getLOBNameFromLOB(String lob) {
		// equalsIgnoreCase makes 'retail' give 'Retail' and '112' gives 'LPG'. An unknown code
		// such as '999' comes back unchanged, and a null lob throws NullPointerException.
		if (lob.equalsIgnoreCase("103")) {
			return "Dealer";
		}
		else if (lob.equalsIgnoreCase("101")) {
			return "Distributor";
		}
		else if (lob.equalsIgnoreCase("112")) {
			return "LPG";
		}
		else if (lob.equalsIgnoreCase("113")) {
			return "Loyalty";
		}
		else if (lob.equalsIgnoreCase("116")) {
			return "Loyalty Partner";
		}
		else if (lob.equalsIgnoreCase("Retail")) {
			return "Retail";
		}
		else
			return lob;
	}

	/**
	 * get last login time Date.getTime() long value
	 */
	public static long getLastLoginTime(Context context) {
		// Gives 0 when unset. Like every getLong here, it throws ClassCastException if the key was
		// stored with another type.
		return context.getSharedPreferences("Login", Context.MODE_PRIVATE).getLong("LoginLastTime", 0);
	}

	/**
	 * get dealer home sync time
	 */
	public static long getDealerHomeLastTime(Context context) {
		// Reads key 'DealerHomeLastTime', 0 when unset. Neither remembered-logout list removes it.
		return context.getSharedPreferences("Login", Context.MODE_PRIVATE).getLong("DealerHomeLastTime", 0);
	}

	public static long getShowroomHomeLastTime(Context context) {
		// Reads key 'ShowroomHomeLastTime', 0 when unset.
		return context.getSharedPreferences("Login", Context.MODE_PRIVATE).getLong("ShowroomHomeLastTime", 0);
	}

	/**
	 * get Login user name
	 */
	public static String getUserName(Context context) {
		// Reads key 'LoginUserName', which the delivery home screen shows as its header.
		return checkIfNull(context.getSharedPreferences("Login", Context.MODE_PRIVATE).getString("LoginUserName", null));
	}

	/**
	 * get Login token
	 */
	public static String getLoginToken(Context context) {
		// Reads key 'LoginToken'. It is not in the remembered-logout list.
		return checkIfNull(context.getSharedPreferences("Login", Context.MODE_PRIVATE).getString("LoginToken", null));
	}

	/**
	 * get Login user Role
	 */
	public static String getUserRole(Context context) {
		// Reads key 'LoginUserRole', which a remembered logout removes.
		return checkIfNull(context.getSharedPreferences("Login", Context.MODE_PRIVATE).getString("LoginUserRole", null));
	}

	/**
	 * get Login user Partner Code
	 */
	public static String getUserPartnerCode(Context context) {
		// Reads key 'LoginUserPartnerCode', which a remembered logout removes.
		return checkIfNull(context.getSharedPreferences("Login", Context.MODE_PRIVATE).getString("LoginUserPartnerCode", null));
	}

	/***
	 * get Login user id
	 */
	public static String getUser(Context context) {
		// Reads key 'LoginUserId', the first part of getTrackingID. It is not in the
		// remembered-logout list.
		return checkIfNull(context.getSharedPreferences("Login", Context.MODE_PRIVATE).getString("LoginUserId", null));
	}

	/**
	 * get Login user email
	 */
	public static String getUserEmail(Context context) {
		// Reads key 'email', which is separate from the mobile keys below.
		return checkIfNull(context.getSharedPreferences("Login", Context.MODE_PRIVATE).getString("email", null));
	}

	/**
	 * get Login user mobile number
	 */
	public static String getUserMobile(Context context) {
		// Reads key 'mobile'. getUserMobileNumber reads another key, 'MobileNumber', so the two
		// values can differ.
		return checkIfNull(context.getSharedPreferences("Login", Context.MODE_PRIVATE).getString("mobile", null));
	}

	public static String getUserMobileNumber(Context context) {
		return checkIfNull(context.getSharedPreferences("Login", Context.MODE_PRIVATE).getString("MobileNumber", null));
	}

	/**
	 * get Login response expires in
	 */
	public static long getLoginExpiresIn(Context mContext) {
		// Reads key 'LoginExpiresIn' as a long and gives 0 when it is unset.
		return mContext.getSharedPreferences("Login", Context.MODE_PRIVATE).getLong("LoginExpiresIn", 0);
	}

	/**
	 * get partner backlog value
	 */
	public static Double getPartnerBacklog(Context context) {
		// The value is stored as text in the 'Partner' file and parsed here: '12.5' gives 12.5,
		// missing or '' gives 0.0, and 'abc' throws NumberFormatException.
		String backLog = context.getSharedPreferences("Partner", Context.MODE_PRIVATE).getString("PartnerBacklog", null);
		return TextUtils.isEmpty(backLog) ? 0.0 : Double.parseDouble(backLog);
	}

	/**
	 * get partner backlog threshold
	 */
	public static Double getPartnerBacklogThreshHold(Context context) {
		String threshhold = context.getSharedPreferences("Partner", Context.MODE_PRIVATE).getString("PartnerBacklogThreshold", null);
		// Parses key 'PartnerBacklogThreshold' the same way as getPartnerBacklog.
		return TextUtils.isEmpty(threshhold) ? 0.0 : Double.parseDouble(threshhold);
	}

	/**
	 * get shared preference for distributor / dealer counts
	 */
	public static int getCreditCount(Context context) {
		// The count getters read int keys that both clear methods remove in every branch, so each
		// count falls back to 0 after any logout.
		return context.getSharedPreferences("Login", Context.MODE_PRIVATE).getInt("credit", 0);
	}

	public static int getCashCount(Context context) {
		return context.getSharedPreferences("Login", Context.MODE_PRIVATE).getInt("cash", 0);
	}

	public static int getPendingCount(Context context) {
		return context.getSharedPreferences("Login", Context.MODE_PRIVATE).getInt("countPending", 0);
	}

	public static int getCompletedCount(Context context) {
		return context.getSharedPreferences("Login", Context.MODE_PRIVATE).getInt("countCompleted", 0);
	}

	public static String getGatewaySource(Context context) {
		// Reads key 'GatewaySource'. It is not in the remembered-logout list.
		return checkIfNull(context.getSharedPreferences("Login", Context.MODE_PRIVATE).getString("GatewaySource", null));
	}

	public static String getIBSelectedRelationshipUCMId(Context context) {
		// Reads key 'RelationshipUCMId', which a remembered logout removes.
		return checkIfNull(context.getSharedPreferences("Login", Context.MODE_PRIVATE).getString("RelationshipUCMId", null));
	}

	public static String getIBSelectedRelationshipType(Context context) {
		// Reads key 'RelationshipType', the same key getLubesRelationShipType reads.
		return checkIfNull(context.getSharedPreferences("Login", Context.MODE_PRIVATE).getString("RelationshipType", null));
	}

	public static String getIBSelectedRelationshipState(Context context) {
		// Reads key 'State'. It is not in the remembered-logout list.
		return checkIfNull(context.getSharedPreferences("Login", Context.MODE_PRIVATE).getString("State", null));
	}

	public static String getIBSelectedRelationshipAccountType(Context context) {
		// Reads key 'AccountType', which a remembered logout removes.
		return checkIfNull(context.getSharedPreferences("Login", Context.MODE_PRIVATE).getString("AccountType", null));
	}

	public static String getEquipmentUrl() {
		// Gives the URL last passed to setGetEquipmentRequest, or null before any call.
		return mGetEquipmentUrl;
	}

	/***
	 * @return get distributor home screen request URL
	 */
	public static String getDistributorHomeUrl() {
		// Stays null until setDistributorHomeRequest runs.
		return mDistributorHomeUrl;
	}

	/**
	 * set distributor home screen Request Url
	 */
	public static void setDistributorHomeRequest(JSONObject request, String URL) {
		// Request and URL are replaced together, so the two getters return the pair from the
		// latest call.
		mDistributorHomeRequest = request;
		mDistributorHomeUrl = URL;
	}

	/**
	 * get distributor home screen request Object
	 */
	public static JSONObject getDistributorHomeRequest() {
		// The stored JSONObject itself is returned, so a change made by one caller shows for every
		// later caller.
		return mDistributorHomeRequest;
	}

	/**
	 * set create order distributor url and request
	 */
	public static void setCreateOrderDistributorRequest(JSONObject request, String URL) {
		// Replaces the distributor order pair in the same way as the home request setter.
		mCreateOrderDistributorRequest = request;
		mCreateOrderDistributorUrl = URL;
	}

	/**
	 * get create order for distributor request object
	 */
	public static JSONObject getCreateOrderDistributorRequest() {
		return mCreateOrderDistributorRequest;
	}

	/**
	 * get create order for distributor url
	 */
	public static String getCreateOrderDistributorUrl() {
		// Stays null until setCreateOrderDistributorRequest runs.
		return mCreateOrderDistributorUrl;
	}

	/**
	 * set create order delivery boy request object
	 */
	public static void setCreateOrderDeliveryBoyRequest(JSONObject request, String URL) {
		// The delivery-boy order pair is kept apart from the distributor pair above.
		mCreateOrderDeliveryBoyRequest = request;
		mCreateOrderDeliveryBoyUrl = URL;
	}

	/**
	 * get create order delivery boy request object
	 */
	public static JSONObject getCreateOrderDeliveryBoyRequest() {
		return mCreateOrderDeliveryBoyRequest;
	}

	/**
	 * get create delivery boy url
	 */
	public static String getCreateOrderDeliveryBoyUrl() {
		// Stays null until setCreateOrderDeliveryBoyRequest runs.
		return mCreateOrderDeliveryBoyUrl;
	}

	/**
	 * Each request field below pairs with a URL field set in the same setter, and all of them
	 * start as null.
	 */
	private static JSONObject mDistributorHomeRequest;

	/**
	 * create order request and url
	 */
	private static JSONObject mCreateOrderDistributorRequest;

	private static String mCreateOrderDistributorUrl;

	private static JSONObject mCreateOrderDeliveryBoyRequest;

	private static String mCreateOrderDeliveryBoyUrl;

	//Distributor home screen URL
	private static String mDistributorHomeUrl;

	private static String mGetEquipmentUrl;

	private static JSONObject mGetEquipmentRequest;

	public static JSONObject getGetEquipmentRequest() {
		return mGetEquipmentRequest;
	}

	/**
	 * The equipment pair is replaced together, like the other request setters.
	 */
	public static void setGetEquipmentRequest(JSONObject request, String url) {
		mGetEquipmentRequest = request;
		mGetEquipmentUrl = url;
	}

	public static String getSelectedRelationShipName(Context context) {
		// Reads key 'selectedRelationName', which a remembered logout removes.
		return checkIfNull(context.getSharedPreferences("Login", Context.MODE_PRIVATE).getString("selectedRelationName", null));
	}

	public static String getSelectedCompanyName(Context context) {
		// Reads key 'selectedCompanyName', which a remembered logout removes.
		return checkIfNull(context.getSharedPreferences("Login", Context.MODE_PRIVATE).getString("selectedCompanyName", null));
	}

	public static String getSelectedSiteName(Context context) {
		// Reads key 'selectedSiteName', which a remembered logout removes.
		return checkIfNull(context.getSharedPreferences("Login", Context.MODE_PRIVATE).getString("selectedSiteName", null));
	}

	public static String getVoucherCode(Context context) {
		// Reads key 'voucherCode'. It is not in the remembered-logout list.
		return checkIfNull(context.getSharedPreferences("Login", Context.MODE_PRIVATE).getString("voucherCode", null));
	}

	public static String getVoucherAmount(Context context) {
		return checkIfNull(context.getSharedPreferences("Login", Context.MODE_PRIVATE).getString("voucherAmount", null));

	}

	public static String getScannedVehicleNumber(Context context) {
		// Reads key 'VehicleNo' and gives '' when no vehicle is stored.
		return checkIfNull(context.getSharedPreferences("Login", Context.MODE_PRIVATE).getString("VehicleNo", null));

	}

	public static boolean isAccountHierarchySelected(Context context) {
		// Reads key 'isUCMIDSelected', false when unset; a remembered logout removes it.
		return context.getSharedPreferences("Login", Context.MODE_PRIVATE).getBoolean("isUCMIDSelected", false);
	}

	public static boolean isRetailRelationShip(Context context) {
		// Reads key 'isRetail', false when unset.
		return context.getSharedPreferences("Login", Context.MODE_PRIVATE).getBoolean("isRetail", false);
	}

	public static boolean isRetailLoyaltyShip(Context context) {
		return context.getSharedPreferences("Login", Context.MODE_PRIVATE).getBoolean("isLoyalty", false);
	}

	public static String getUserAppKey(Context context) {
		// Reads key 'mposappkey' and gives '' when it is unset.
		return checkIfNull(context.getSharedPreferences("Login", Context.MODE_PRIVATE).getString("mposappkey", null));

	}

	public static int getNewOrderCount(Context context) {
		// Reads key 'newOrder', 0 when unset; both clear methods remove it.
		return context.getSharedPreferences("Login", Context.MODE_PRIVATE).getInt("newOrder", 0);
	}

	/**
	 * get Mosambee key
	 */
	public static String getMosambeeKey(Context context) {
		return checkIfNull(context.getSharedPreferences("Login", Context.MODE_PRIVATE).getString("MosambeeKey", null));
	}

	public static String getPadBalanceSheetUrl() {
		return mPadBalanceSheetUrl;
	}

	/**
	 * Holds the pad balance sheet URL; only setPadBalanceSheetRequest sets it.
	 */
	private static String mPadBalanceSheetUrl;

	/**
	 * set Pad balance sheet request object
	 */
	public static void setPadBalanceSheetRequest(JSONObject request, String url) {
		// The pad balance sheet pair is replaced together.
		mPadBalanceSheetRequest = request;
		mPadBalanceSheetUrl = url;
	}

	/**
	 * get PAD Balance sheet request object
	 */
	public static JSONObject getPadBalanceSheetRequest() {
		return mPadBalanceSheetRequest;
	}

	/**
	 * Holds the task confirmation URL that getTaskConfirmationUrl returns.
	 */
	private static String mApiUrl;
	private static JSONObject mSupplyLocationRequest;
	private static String mSupplyLocationUrlUrl;
	private static JSONObject mServiceLogRequest;
	private static String mServiceLogUrl;
	private static JSONObject mTaskListRequest;
	private static String mTaskListUrl;
	private static JSONObject mTaskConfirmationRequest;
	private static JSONObject mPadBalanceSheetRequest;

	/**
	 * Set supply location API request object
	 */
	public static void setSupplyLocationRequest(JSONObject request, String url) {
		// The URL goes into mSupplyLocationUrlUrl, the field getSupplyLocationUrl reads.
		mSupplyLocationRequest = request;
		mSupplyLocationUrlUrl = url;
	}

	/**
	 * Get supply Location API request object
	 */
	public static JSONObject getSupplyLocationRequest() {
		return mSupplyLocationRequest;
	}

	/**
	 * get supply location API Url
	 */
	public static String getSupplyLocationUrl() {
		return mSupplyLocationUrlUrl;
	}

	/**
	 * set service log API request
	 */
	public static void setServiceLogRequest(JSONObject request, String url) {
		// The service log pair is replaced together; both fields are null before the first call.
		mServiceLogRequest = request;
		mServiceLogUrl = url;
	}

	/**
	 * get service log API request
	 */
	public static JSONObject getServiceLogRequest() {
		return mServiceLogRequest;
	}

	/**
	 * get service log API url
	 */
	public static String getServiceLogUrl() {
		return mServiceLogUrl;
	}

	/**
	 * get Task list API request object
	 */
	public static JSONObject getTaskListRequest() {
		return mTaskListRequest;
	}

	/**
	 * set task list api request
	 */
	public static void setTaskListRequest(JSONObject request, String url) {
		// The task list pair is replaced together; both fields are null before the first call.
		mTaskListRequest = request;
		mTaskListUrl = url;
	}

	/**
	 * get Task list API URL
	 */
	public static String getTaskListUrl() {
		return mTaskListUrl;
	}

	/**
	 * get task confirmation API request object
	 */
	public static JSONObject getTaskConfirmationRequest() {
		return mTaskConfirmationRequest;
	}

	/**
	 * get task confirmation API URl
	 */
	public static String getTaskConfirmationUrl() {
		// Returns mApiUrl, the URL stored by setTaskConfirmationRequest.
		return mApiUrl;
	}

	/**
	 * set request object for task confirmation API
	 */
	public static void setTaskConfirmationRequest(JSONObject request, String url) {
		// The URL goes into mApiUrl, so getTaskConfirmationUrl is the only getter for it.
		mTaskConfirmationRequest = request;
		mApiUrl = url;
	}

	public static boolean validateMobileNumber(String mobileNumber) {
		// Only the length is checked: any ten characters pass, such as '98765abcde', while null,
		// '' and nine or eleven characters fail.
		return !TextUtils.isEmpty(mobileNumber) && mobileNumber.length() == 10;
	}

	public static boolean validatePassword(String mPassword) {

		// All six checks must hold. The length is 8 to 40. The first character is a letter or
		// digit and there are at least three letters or digits. The first character is a letter
		// and there are at least two letters. There is at least one upper-case letter, lower-case
		// letter, digit and one of !@#$%^&*()_+, with no other characters. No character appears
		// three times in a row. 'Abc@1234' passes, 'aaa@Bc12' fails on 'aaa', and '1Abc@xyz' fails
		// because it starts with a digit. A null password throws NullPointerException.
		return mPassword.length() >= 8
			   && mPassword.length() <= 40
			   && mPassword.matches("^([a-zA-Z0-9].*?){3}$")
			   && mPassword.matches("^([a-zA-Z].*?){2}$")
			   && mPassword.matches("^(?=.*?[A-Z])(?=.*?[a-z])(?=.*?[0-9])(?=.*[!@#$%^&*()_+])[a-zA-Z0-9!@#$%^&*()_+]{8,40}$")
			   && mPassword.matches("^(?!.*(.)\\1{2}).*$");
	}

	/**
	 * Quantity multiplied by 1000, empty when no value is given
	 */
	public static String quantityInLitters(String quantity) {
		if (quantity != null && !quantity.isEmpty()) {
			// '2.5' gives '2500.0' and '3' gives '3000.0'; text that is not a number throws
			// NumberFormatException.
			return Double.toString(Double.parseDouble(quantity) * 1000.0);
		}
		// null and '' give '' rather than '0.0'.
		return "";
	}

	/**
	 * Encryption and Decryption
	 */

	private static String secretKey = "YOUR_SECRET_KEY";

	public static String decryptNew(String plainText) throws UnsupportedEncodingException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
		// The key is the SHA-256 hash of secretKey's UTF-8 bytes, which is always 32 bytes, so
		// AES-256 is used whatever the length of the key text.
		MessageDigest digest = MessageDigest.getInstance("SHA-256");
		digest.update(secretKey.getBytes("UTF-8"));
		byte[] keyBytes = new byte[32];
		System.arraycopy(digest.digest(), 0, keyBytes, 0, keyBytes.length);
		SecretKeySpec keySpec = new SecretKeySpec(keyBytes, "AES");
		Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING");
		// The fixed IV from getIV has to be the one the text was encrypted with.
		cipher.init(Cipher.DECRYPT_MODE, keySpec, getIV());

		// The argument is Base64.DEFAULT cipher text. Checked exceptions, such as
		// BadPaddingException for a wrong key, reach the caller.
		byte[] results = cipher.doFinal(Base64.decode(plainText, Base64.DEFAULT));

		return new String(results, "UTF-8");
	}

	/**
	 * Takes hex cipher text and returns null on any failure; the decrypted bytes become text in
	 * the platform charset.
	 */
	public static String decrypt3(String encryptedMessage) {
		try {

			// hexStringToByteArray turns these 32 hex digits into the 16 bytes CBC needs. encrypt
			// uses the same digits and the same hex key, so decrypt3 reverses encrypt once
			// encrypt's Base64 output is turned into hex.
			String ivHex = "30303031303230333034303530363037"; // 16 bytes IV

			IvParameterSpec ivSpec = new IvParameterSpec(hexStringToByteArray(ivHex));
			// The key is hex-decoded, so secretKey must hold 32, 48 or 64 hex digits to give a 16,
			// 24 or 32 byte AES key. Other lengths fail, and the method then returns null.
			SecretKeySpec secretKeySpec = new SecretKeySpec(hexStringToByteArray(secretKey), "AES");

			Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING");
			cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, ivSpec);

			byte[] encryptedBytes = hexStringToByteArray(encryptedMessage);
			byte[] decryptedBytes = cipher.doFinal(encryptedBytes);

			return new String(decryptedBytes);
		}
		catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	/**
	 * Encrypts the platform-charset bytes of message and returns Base64 without line breaks. It
	 * returns null on any failure, a null message included.
	 */
	public static String encrypt(String message) {
		try {
			String ivHex = "30303031303230333034303530363037"; // 16 bytes IV
			IvParameterSpec ivSpec = new IvParameterSpec(hexStringToByteArray(ivHex));
			SecretKeySpec secretKeySpec = new SecretKeySpec(hexStringToByteArray(secretKey), "AES");

			Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING");
			cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, ivSpec);

			byte[] encryptedBytes = cipher.doFinal(message.getBytes());
			return Base64.encodeToString(encryptedBytes, Base64.NO_WRAP);
		}
		catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Two hex digits make one byte, high digit first, in either case: '1F' gives 31 and '0aff'
	 * gives {10, -1}. An odd length throws StringIndexOutOfBoundsException at the last pair.
	 */
	public static byte[] hexStringToByteArray(String s) {
		int len = s.length();
		byte[] data = new byte[len / 2];
		for (int i = 0; i < len; i += 2) {
			// Character.digit gives -1 for a character that is not hex, and that -1 is added into
			// the byte without any error.
			data[i / 2] = (byte) ((Character.digit(s.charAt(i), 16) << 4)
								  + Character.digit(s.charAt(i + 1), 16));
		}
		return data;
	}

	/**
	 * Expects Base64 without line breaks, hex-decodes the key and takes the IV from getIV. Any
	 * failure is logged and gives null.
	 */
	public static String decrypt(String encryptedString) {
		try {
			SecretKeySpec secKey = new SecretKeySpec(hexStringToByteArray(secretKey), "AES");

			Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING");
			cipher.init(Cipher.DECRYPT_MODE, secKey, getIV());
			byte[] enString = Base64.decode(encryptedString, Base64.NO_WRAP);
			return new String(cipher.doFinal(enString));
		}
		catch (Exception e) {
			LogUtils.d("Error while decrypting: ", e.toString());
		}
		return null;
	}

	/**
	 * The decoded data carries its own IV: of 48 bytes, bytes 0 to 15 are the IV and 16 to 47 the
	 * cipher text. Fewer than 16 bytes make copyOfRange throw, which ends in null.
	 */
	public static String decrypt2(String encryptedMessageBase64) {
		try {
			byte[] data = Base64.decode(encryptedMessageBase64, Base64.NO_WRAP);

			byte[] iv = Arrays.copyOfRange(data, 0, 16); // IV is the first 16 bytes
			byte[] encryptedData = Arrays.copyOfRange(data, 16, data.length);

			Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
			// The key is secretKey's raw UTF-8 bytes, so that text must be exactly 16, 24 or 32
			// bytes long.
			SecretKeySpec secretKeySpec = new SecretKeySpec(secretKey.getBytes("utf-8"), "AES");
			IvParameterSpec ivParameterSpec = new IvParameterSpec(iv);

			cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, ivParameterSpec);
			byte[] decryptedData = cipher.doFinal(encryptedData);

			return new String(decryptedData, "utf-8");
		}
		catch (Exception e) {
			LogUtils.d("Error while decrypting: ", e.toString());
		}
		return null;
	}

	public static String decryptMsg(String messageToEnc)
			throws UnsupportedEncodingException,
			InvalidAlgorithmParameterException, InvalidKeyException,
			NoSuchAlgorithmException, BadPaddingException,
			IllegalBlockSizeException, NoSuchPaddingException {
		// Uses the same raw UTF-8 key as decrypt2 but the fixed IV from getIV, expects Base64
		// without line breaks, and throws failures to the caller instead of returning null.
		final Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
		SecretKeySpec key =
				new SecretKeySpec((secretKey).getBytes("utf-8"), "AES");
		cipher.init(Cipher.DECRYPT_MODE, key, getIV());
		byte[] decodedMessage =
				Base64.decode(messageToEnc, Base64.NO_WRAP);
		final String decryptedString =
				new String(cipher.doFinal(decodedMessage), "UTF-8");
		return decryptedString;
	}

	public static AlgorithmParameterSpec getIV() {
		// A new IvParameterSpec is made on each call. AES/CBC needs 16 bytes, so this text must
		// stay 16 single-byte characters long.
		String ivString = "0001020304050607";
		byte[] iv = ivString.getBytes();
		return new IvParameterSpec(iv);
	}

	/**
	 * Short form of a number with a k/m/b/t suffix
	 */
	public static String formatValue(double value) {
		DecimalFormat decimalFormat = new DecimalFormat();
		String suffix = " kmbt";
		String formattedNumber = "";

		// This is the number of digits before the point, minus one: 12345 gives 4 and so index 1,
		// the 'k' suffix. For 0 the log is negative infinity and for negative values it is NaN;
		// both end at index 0.
		int size = (int) StrictMath.log10(value);
		// The suffix text has five characters, so the method serves values below 10^15; index 5
		// and above would throw StringIndexOutOfBoundsException at charAt.
		int index = Math.max(size / 3, 0);
		decimalFormat.applyPattern("#,###.#");
		// 12345 becomes 12.345 and is formatted as '12.3' plus 'k'; 1234567 becomes '1.2m'; 500
		// becomes '500 ' with the space suffix.
		formattedNumber = decimalFormat.format((value / Math.pow(10, index * 3))) + suffix.charAt(index);
		if (formattedNumber.length() > 4) {
			// Strings longer than four characters lose their decimal part: '12.3k' becomes '12k',
			// while '1.2m' is four characters long and stays.
			formattedNumber = formattedNumber.replaceAll("\\.[0-9]+", "");
		}
		return (formattedNumber);
	}

	/**
	 * Puts the label first and a red '*' after it, so 'Name' becomes 'Name*' with the span on
	 * index 4 to 5.
	 */
	public static SpannableStringBuilder updateLabelAsMandatory(String label) {

		String assetLabel = label;
		int start;
		int end;
		SpannableStringBuilder textBuilder = new SpannableStringBuilder();
		textBuilder.append(assetLabel);

		start = textBuilder.length();
		assetLabel = "*";
		textBuilder.append(assetLabel);
		end = textBuilder.length();
		// EXCLUSIVE_EXCLUSIVE stops text appended later from turning red.
		textBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#FF0000")), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		return textBuilder;
	}

	/**
	 * The payer code pair is replaced together, like the other request setters.
	 */
	public static void setGetPayerCodeRequest(JSONObject request, String url) {
		mGetPayerCodeRequest = request;
		mGetPayerCodeUrl = url;
	}

	public static JSONObject getPayerCodeRequest() {
		return mGetPayerCodeRequest;
	}

	public static String getPayerCodeUrl() {
		return mGetPayerCodeUrl;
	}

	private static JSONObject mGetPayerCodeRequest;
	private static String mGetPayerCodeUrl;

	public static String getSelectedShipTo(Context context) {

		// Reads key 'SelectedShipTo', which a remembered logout removes.
		return checkIfNull(context.getSharedPreferences("Login", Context.MODE_PRIVATE).getString("SelectedShipTo", null));
	}

	public static String getSelectedSoldTo(Context context) {

		// Reads key 'SelectedSoldTo', which a remembered logout removes.
		return checkIfNull(context.getSharedPreferences("Login", Context.MODE_PRIVATE).getString("SelectedSoldTo", null));
	}

	public static String getSelectedPayerCode(Context context) {

		// Reads key 'SelectedPayerCode', which a remembered logout removes.
		return checkIfNull(context.getSharedPreferences("Login", Context.MODE_PRIVATE).getString("SelectedPayerCode", null));
	}

	public static String getSelectedBillToPartyCode(Context context) {

		// Reads key 'BillToPartyCode', which a remembered logout removes.
		return checkIfNull(context.getSharedPreferences("Login", Context.MODE_PRIVATE).getString("BillToPartyCode", null));
	}

	public static String getLubesLOB(Context context) {

		// Reads the same key 'LOB' as getIBLOB, so both always return the same value.
		return checkIfNull(context.getSharedPreferences("Login", Context.MODE_PRIVATE).getString("LOB", null));

	}

	public static String getLubesDivision(Context context) {

		// Reads key 'division'. It is not in the remembered-logout list.
		return checkIfNull(context.getSharedPreferences("Login", Context.MODE_PRIVATE).getString("division", null));

	}

	public static String getLubesDistributionChannel(Context context) {

		// Reads key 'distribution_channel'. It is not in the remembered-logout list.
		return checkIfNull(context.getSharedPreferences("Login", Context.MODE_PRIVATE).getString("distribution_channel", null));

	}

	public static String getLubesRelationShipType(Context context) {

		// Reads the same key 'RelationshipType' as getIBSelectedRelationshipType.
		return checkIfNull(context.getSharedPreferences("Login", Context.MODE_PRIVATE).getString("RelationshipType", null));

	}

	public static String getLubesRelType(Context context) {

		// Reads key 'LubesRelType' and gives '' when it is unset.
		return checkIfNull(context.getSharedPreferences("Login", Context.MODE_PRIVATE).getString("LubesRelType", null));

	}

	public static String getEkycUCMId(Context context) {
		// Reads key 'EKYCUCMID'. It is not in the remembered-logout list.
		return checkIfNull(context.getSharedPreferences("Login", Context.MODE_PRIVATE).getString("EKYCUCMID", null));
	}

	public static String getIrisResponseXml() {

		// The text is built only from literals, so every call returns equal content. Where the
		// Java text writes a doubled backslash before n, the string holds a backslash followed by
		// n, not a line break.
		String mPidXmlString = "  <PidData>\\n\n" +
							   "        <Data type=\"X\">\n" +
							   "            MjAyMC0xMC0yNlQxOTowNjozOOc8wImhrN+GAnClpW+A455TPl11yb1f89wMSsk8HYm\\/6POJPatF\\nMdD9w8CQzlRNWg+LrpNMIAWjV+wncOJECLbwG1DQqmYAmf4sOFEDzH5x709yvKBkB08o772rUD0X\\nSp\\/QsWwllL29FSgYH6Hzj3eGgguMv32hgEb71U0VcQK+qLpC416Tcytqhf5fkVEquIAucG2QfZ68\\n5tvEEPkaN7FHZ1HTINurNJmVifJN1wUGTm2vl2htCWr3gMZDNI3izjA7gn6xRbmFKs7tr\\/4dE0bY\\n+RA2SQu1y2s5roMCU27DCW9vajeggEwBE\\/t69f8oNVBF0aPUw\\/PZkV4NpLiKs7BqQNmqD69DkGPz\\nIuGfIzJzum5uGvEdJPA8gBw+PqGJvlrKqAV2rChiAbZR1IjVFXUwgnHYMmWyQOrJX62RK2OvvKtU\\ndVv8DD\\/fnCuxxdKWJ+6l9\\/LUUwpKWN79JFso72Tdcqhn571Ei7s0jZ85o+wYJPJv2o6zFMl2KGZD\\ne1U1J9Pmzl1y518DzQfyIPlLFRbIX60sEIUFqDQznwh5qa8xOKUA2DgfJK62imgltJUaBPZarv0z\\nKeA2uNILR1NX\\/9xHBlhPsYjwcDTkeACgNqrCa2\\/r7T9pHApruvVTaUVg0agreqVciw87R8ccQRK6\\nDP8dtlNBIj0HX3DRuNJKcfNh1WNLLlUiNQc17NpUokLW8onF5zm0Az5DvJzGiae9KzJWjWJGjE4t\\na7pHirqfWQb7xtcTCiN7pIQxLqfTaAnatmx3cbWk0aiQrMd4rppnqOdcnJJzLxwh57VRKNP3\\/4ck\\nbzBFZkHff6yly6bj3mVfkeiltYDJb5TCMHhx+8qwVwY8QoBaM50px9bOoSFYyXW4Tq+dcw5LNrfZ\\nFanMCZmhYlmWCE31aBeAToorlE0Ff2jmLNgYKG0J6YGYhZr33wPW6zrReXTHgQsnQZyzHjEoJMWA\\nivnHjIwrByW0P587epgCEVWSoQmH62NwFaoupMNMNgTuA\\/\\/YESgVHlS65ijaFWTD79k10usM0svm\\nQaANKYMtnNkeRpOUJ4aR0QyEUnWd6ZPjfV1IP3gk4bkYod7b3y+A1ZJ6viltM\\/i0cc+2W3vbzXOM\\nfpOiKD4\\/ZW\\/tLf\\/6iAUGVVhkGHjWdIGVRQ6fLEOa5cVUg5gDRpCYO1yVTtMUaTACjTuBMrbgPiYS\\nftIYtpBktZn+uARKG3+duPNruZwp\\/i2gpzhG5tlysy9LBHGgitjP2FkQJYJ43H8bfhA1cDN9uFvd\\n5vO6ewLmUnY0tiUhFXGkpt5mwViT48HZHXEfR9Hx5J4TaqaM3SQ0KO9eAeTln+n7pSHZKxXU2b6f\\nx7q8TN+xc\\/9Imwlt0YTNKqSOJllmWwRtK92GvIydsm5wsCpj29Ad6f+RfxwSdvQsw+0eb6847d9D\\nycazSW2yrO\\/gCeYzJO0KQp5cGfB\\/x9ewE4k5Oh8Ol+r4MTv1Tp6vpmNp\\/iUfH5qYfuO3owu\\/Q2QR\\nmFpTVlBR083WxBQNcUgrolUITryoeZ9xWrcNNgKlLBO1j0yu2PKeFsb8PjHOJF93qVKTcjPURm9U\\nxJax2vqsdjcqN\\/ntGwNaKO8wdiY8MJ1ttJ43oBvi6KdcjMNH8OF0XmH8bYi8fNCSVYWC\\/jH95f\\/v\\nuzTyabRCenQ\\/+N7flCZrfMdEjA2JL0wzcLx3Q2eL8q1fd2nCGSuNU1Ohj5tz19VAnQiQE0ZuF6oF\\nMOI8FSbjbMl\\/ora8gVduORufh5rw7Dvn75UMqORFkpAaLT9ZTVTUEEVwpcGeWJkc6N\\/4JuWatByQ\\nnlO7PA8EzffYMdJ\\/+keTNtTNjYGndEMHz2xmltTaVdKCpVeBKK3Hn0MMUx4EgLl3opoD98ULJI5Z\\nrJRgFpSCi4rRw\\/G5Ok3O3hskm0U6LtOCMeuuAX5wbwI3QwldkSljE9\\/zUQPYe2WCpZPqHiG\\/bHee\\nd5UkDveri3Q4DHtg0fD9WSukTNi5LpiWOaY7CPZQf6+llfrOCMuAMWiiUZ9p4wxkR2eiea3tjO4e\\nyeIRjeAT2VJ\\/5x7M\\/1pixvG6B2g4IG8nzmv7OqBDulu5ye6VeBur+Cz3T\\/If2861UUA7QWyflfJM\\nKLUkdJXSq0SqL5EjMCzZosXTcCeuwgYtsyAfMed1UGm3ZhkRMQcNzTjZGva1XF\\/YzGRCM\\/Iv36Er\\nf5PY8EczCTfZHscQsdZW6AGetIWM4zbVTOdJL3NsEy\\/qceEL4ttWl1mcnCxP0Jbky7XDB+w15drA\\n2RXC0CqYU+w38vQAECt5sv50beTy7a8oMJxIAgfFIlT3K0RCqZus34fKB4G4YND5Dv9Y5URFMFDZ\\nnLBdETjXu4bePz5\\/zjqwIQANu1sVUtT34EyA\\/Cr8pDFNTbuhziqAVCW8WnkjSLfNeHTxiRCDpDo6\\nrvRBReXWjhw9O6o4fRnFgFzD3aDs3z1U2dDxmp4z74Pk89RVIQD\\/dQnt9X9e7D6DuAwtWHyUSkSS\\nX+GxhwVVx1kkvR2EbVimox0MhG740HqIG\\/XTupVil9YuRXV6WZJxxEQ9GrcL2w5th2Q9d8XZ1wD7\\nP++HGin\\/Zndn+5IFVOvVxUlBU8iJIy4+fG7r\\/irMTmfAwZ0qPLbTZY5UZpGRA0HgW6PXoIGMZVjC\\nB3uyF5vOt0ORQoMSf4BoaK5qfKyiiI0729MKmdpsuXvhljDnNejS+KC7AuNF4bRg0w9v6lNCfkqk\\niUo8CYYkjnxEl4RWhmuXyF9jVdCJ3P4EnglX+dOKE0r\\/GIBn2add0pO7MicjEqzepwOGoRph2sPZ\\n5UMcWxypTd5kmD2ee6ljwIz8hPugHcYabJVAKtMLyLSu455mssV0uydK22qHNeRk1m\\/9dhdYRjMG\\nXdUPvXjOFFTLonuSuKiPb0ygJKcdH4gKQz7TS1WCEnvDClqKEQanGfjbwRaIT8WLmyjl7bv8fQsz\\na9c5aKNmSEwCWkBsrYyeAu8rcNcguwBxm9eY9B0g5953kmXlFVUwct9XtgTFVIoJcSJN7kkIDSOw\\n1EXyDVwxG6EupXwLaNEg2k8TdJvTQ9Xv\\/35RWlMv+zR66lwz9gqWfPKsU4Ae9jMZN+YdLs9VzoAV\\nuYRjblSzOW+G35OBHH6It5xDranliRW+5VV2LkLI9AfiY982VzfbUPWXGMgvHAFZWkzY0E3uZJwz\\nrK\\/jicju2vezK+9Qcl8wcWg5iqrmKOFO8Jx78+rUAqaX0cLq3Xp7PuahHENcfSKVfg3Mlz5YkTv3\\nPk8dnvFHNeOUNDNF\\/XeSWn9Xw64lq\\/+g2G9mqiwQGytQtp9Kd3Qz\\/rH6sP2j\\/R2JG4qqr5WwZJDV\\nqgMfq3fyYjkpxDYuNTERiGIoy2bUGlK\\/wduxut\\/7jSPG3cwy5Z4TeSqlwxZxwFSj4egXx7BybFm6\\nv3JveubzGXMgxwBuRysUJinmT6G8zr8Wg\\/qmLnuC0Xs8NhpmKzthO9g67B4pkz\\/kg\\/lC8C0t1WMh\\nROWGbJIikZmj7FNCl\\/pyJYc5v3zQUm94gfcNxGzWEGfIYqM1goyVI7wrZ0P511qMzg32vmJCpLsq\\nyX4O5pimgj1SuclMeFO8B9vE\\/VcJKd9PFEC6uezclESORQgk3QhrKQRYjtnFC7wT0Tw9mooKq5g1\\nt+GYDLbf3f\\/eBZ85qKq1mCHLuasIIRLWqYeowUJQQVVUzI3PJnlpyASX6rmIAiIFXYcwB6+vWWs2\\nnnZGP4a2Q5f0\\/qCcjLHA6WAWlaPQfzHqS4xf2FunhwcqzJIp1Z21lp7tOcfTozpzV9LO2eEUon1E\\nM+UKTzY\\/AzonAn2loOPfsT8hS5l\\/I0GKitcdroX5EYldEacraE8t3gM+FPy94BzDpctOhjLwjp4j\\n8JHKyEXmheqnPn47aRPQ2CSqiHUX6atWKqIVd+tHej3Csn354CQFwpdzN0cA3+J\\/nwEmExABzG4z\\nz2RxefBFuDFpi1xu\\/PY8MtMwIszrh4vJrsiAuOTGI8a4ziFLtpY\\/k3rq9qqerOv4kG1I6QdPaa4T\\nMFpb7XDYqxEPjBaV3HiGqN2IDIJK1k2IFbBBG6mGwhLXKiZNWqj57qxVbXBPvZfWYifLvyaxdYCf\\nVxxUsW62zZVK5UuF1nxf43JhLg+RB5L4i72nE4x19JoSpMMxTo9kD6g\\/5efJZxcgs0dxjswKnNiw\\nNXBdUUgkl\\/GbD5HAej2bqoOpU+\\/nUB96JF3Vdhf8eP5YzzGsT8fcCmTW6OYHGPlwiX38+Pn9bW\\/j\\n\\/0nLQacOBt1jZ9aaM09uCu0CVvHNa7lQ0\\/e0AYwwqnwn6pmgLUVOI0c0d9cs9oHcolGcXsWBNueW\\nCFEocEzcOAfEtdDjfo1FDk+c0U\\/E7y8\\/EqZ5Rt\\/GrrAFdP1NCZ6QENLh2+uP3Ss4i1NKHP6nHH63\\nCDsIrKNgzG1nl0FwP\\/egk24F3XgKs5f+M0nBLF0RTOwKI3FFmCm\\/4ujv\\/x7AsW0HughOsXHsR5EX\\nx0+P3CwAwZMWgzzyzXdun\\/C2KS7WES0LLo4rvfgN7B20sj\\/ufrjgdwOZgZJ4vUCvh3Vo+5Op4ZG0\\nWVHgyhSsJOhHz1J7iA9szmOeliixo1WNTZwG48TzbnQ3C97TLT2uik3YdrB+kCR9o6ZwWwG311zU\\nnORlA576i3iqGRB6mYsPt4Zc04FjVYMXwYQy0FwLfHPd9PuQfG5sWA7jFQL848V2Yl9jzOJzokG8\\nyl97RGRmyMaLdjHB6NDWM\\/m5VdHYIQtKZAaSt8DrG3Mtg3gp7M734KH3V+ve9Il47c+h\\/iI\\/s8gV\\nD3epenZmH6fq9edyoCEKE1unnjbW6\\/GYiXY\\/e+Su1lspXgQiCe6b9jD4Wq31oFkB6YjnF5oRXuAk\\nuzxY+N6lbZNQK+kq4I9256ciFMzYdwKRZpivN+y0j2hN6aUWICs5Qyk5oaa7ScydrUpXVqRuO0lH\\nm4t151WJiPSlvfSkLDsu5ir6JSrNQsOOidUEiuJB3DVU2jxQLIrJg7NihDh+J4P04IAlHjHcPuWl\\nEF86d1psYuEugGMfLWn0hIQVd+Bau+IDLtZ6P96zclQ1b22U56E0G861OnWQPbdiYGL5ljHa0IIm\\nCAPGPQ+qeBW0RmVTNsU0Nyj4Cu2xDp87m9A7U95rPjhjeYa5A1PoqhF7V7o5EOg2xrAoW0uFZIDh\\nttdlh6F9WJm8Ukxi\\/8S1WLbNiF5Ft9OIm3qBGqaapC4Gz5bbKyEnFTDyxNmqmsre6BcdayPsJL0Z\\n8Wv4v6vDbmycVpz8Z+jP4nLZ9vL+5sRCU8SfCO+bYZviYOJcmICvWl0OBHb9vkRVBrQxS95++Uem\\nSMg6Hjv8c2+cRshM+c6YCZ1xlJ+HGt3Vv8Xi+ZfkX5f0wMT+wYnsQYMU9h9G3cyu6ILc8PYHAZQH\\n\\/ZJ4UebRQZOT45n\\/vpzMcMDn5DAgypZhGw2n8y3TKayHYDTdkARX4rz8oPVY6JsKUeSQSXmU9QZX\\nM\\/ZY0EgIkceW2cgQ\\/\\/f+0meSN6fUux61E6nkUbNpkq+DFGC4n7fspzoybmNL69ndjTfWtjh0dcXX\\nztlX+rGKiZ8KVDMNFPhpTqKfAif5BnI2Dy1nQ6BdfBkL\\/uSc9vdalcsUUlyyFSYmEncfYt7I+Cgs\\n9QEh1qYMtWJkZKmQ44PyyoqIfIbrjkH4+vd1avRwSj4SySEtWRh7zQOb+vNVX6Gybdi5KUdnfTW8\\n7L2kx7DzGCzycm\\/pglRNZItNDbFqAy5D1m82EIy6kcGGuZ44vRdRqxbMUSPTdLZ7wKIStsoxRihx\\nmMsAeE3\\/95oBkOJkNVCe1OBTZ6XzuKmmF6LuUk+HVRVji5++Oh22ES+fzDUsglWGi2F4KUS9iVhA\\nf6JUCadvENcB8wNyIQ+GZVeWoV8FGwkJ+RYoi9spx6SHWU7SmgLf+9hufQRLfG3snZSfZToxxu1R\\nSEG\\/JA0sz0ICwFv2qTaxrvnQW3ZDB9j+C6FT8mJr5MFm7Ls9kZ7z2SRoE2npiJYZ2LN4kg7wXmFc\\nULVxv1bxhIv\\/HCh5yx+EtKqaQ2\\/U1tKYn4O6D\\/INEQN1FbW6Zg+OgOP2veeYLlVWn6gOzZfmNr84\\nRnwm3TKJi0AF3JHQj\\/7325AHFe\\/DLb\\/yLQlM85ocyH\\/0fzdHpJqRVZdmyBhaCrXTXKall7YAWeiE\\ns7F+5ymyCb3nhoEhPOspYYSacNuG7La85pZZPshzzXOaU0lkQN0wATBf9JjK7pHRKDg2HT1KIM8+\\nbXyhiArhJLpLLHAFC4UGE21EgDT2cyK3dIueFQ+gSBI8IH8AR+iMGU3hwtUFxdqzQY2M2pH4MeA8\\nZXh6zoGIBCXIea3QEJ2fomu3p5hJjfnZtNbe9nGsflp0X+UtJ7gdQrPaEiSWCz6ARU2HWbxA3xLG\\ndFyJrT6nVLBSgMCIVAcV0zS6hLciNpwUxOJF6BImas9cHRWFaDMupBZgYFgrgDPyn8tcuXAMQJOc\\nZaihtqfFjMf7PGbRI63lbAKowTOoNcPrLBZH7o27SevFC1feLNLjT7CvX9OnzWfevGlUE02FUm5P\\n4wiJ0NFxyAQjVoD5rEd6cLgOBJEqLctbDp7UNp\\/YrLem6gkEuZJt6ha0y2NFHFEp\\/NFCtYK230YL\\nHKcQEm8YtJ\\/xy7DARywvc4uiZdeCJo9gw2cP9MtqZmQAAQkdOoqU+C8NlLWtLr6oiNu9VgsAWsuK\\nOTNVqNFHdWY5WzrIRLGOhATel\\/EbGrcMXGpHab7m415QqkfSMGmDtSEWHpHPML3GJNq2vVexrrkY\\nN3TkP6G75Cyoul95XoDsAQbqzwASKbk1VpBh\\n\n" +
							   "        </Data>\\n<DeviceInfo dc=\"5418602e-14fb-42b3-9296-f1cbd04c551b\\\" dpId=\"MANTRA.MSIPL\"\n" +
							   "            mc=\"MIIEGjCCAwKgAwIBAgIGAXVkMvlJMA0GCSqGSIb3DQEBCwUAMIHqMSowKAYDVQQDEyFEUyBNYW50cmEgU29mdGVjaCBJbmRpYSBQdnQgTHRkIDcxQzBBBgNVBDMTOkIgMjAzIFNoYXBhdGggSGV4YSBvcHBvc2l0ZSBHdWphcmF0IEhpZ2ggQ291cnQgUyBHIEhpZ2h3YXkxEjAQBgNVBAkTCUFobWVkYWJhZDEQMA4GA1UECBMHR3VqYXJhdDEdMBsGA1UECxMUVGVjaG5pY2FsIERlcGFydG1lbnQxJTAjBgNVBAoTHE1hbnRyYSBTb2Z0ZWNoIEluZGlhIFB2dCBMdGQxCzAJBgNVBAYTAklOMB4XDTIwMTAyNjA5MjIyMloXDTIwMTEyNTA5MTczOVowgbAxJDAiBgkqhkiG9w0BCQEWFXN1cHBvcnRAbWFudHJhdGVjLmNvbTELMAkGA1UEBhMCSU4xEDAOBgNVBAgTB0dVSkFSQVQxEjAQBgNVBAcTCUFITUVEQUJBRDEOMAwGA1UEChMFTVNJUEwxHjAcBgNVBAsTFUJpb21ldHJpYyBNYW51ZmFjdHVyZTElMCMGA1UEAxMcTWFudHJhIFNvZnRlY2ggSW5kaWEgUHZ0IEx0ZDCCASIwDQYJKoZIhvcNAQEBBQADggEPADCCAQoCggEBAOHrHMJ+Yj7nIKK70dL2Kf3O7T+xHNLqZKL64dbKInukIPyx5HR5GoygeUL9SY0Vf5+fXx60huKfUhscGiI2mXt7DjzegaB6wNHTXMNti8XXMmvfKLGnntHZuXFWmuNYAn2qLxypW9eVDOgdqYuhBTCPuQ9TmE4UwqcwuNP7GTSOGvz1QrB2GWtl+PxfeugOX5rWYIRgt9RDHRl6t4aDeHoauofMaZJN7Gkw3KDBBIiLRQFAvP72jEjLldE5mxzSc12uIxmbr3CwzqRjtpeYcfSYIwWxQA5prmy5qAkwcfo26mUE5YO82it44qTggH9p5QzsULmxNXDJl92iLhNCi48CAwEAATANBgkqhkiG9w0BAQsFAAOCAQEAuS9JW3gtHaqaGXQwtHMMFMXoo0J2tVk7TmqCcOotwSom\\/2oQiW8nigSujQU1VH6oSneg1mNQ+w\\/\\/PJ9bpq3MDVmwXXiLYNXszIuwBCXYpE6o6K+rF2FnF8UMv6LcP4hOjpXLRbZk3rdtxhWBVmwrI2QnZTR2XMFahMJQ7q\\/tiGFe4IfU585ddLTEjwP8HddeaGnjJi4KOlQTtrvxX999gv+fxcCB2x+1WhHROX5KvW0EfkxtbMhYj0EMed4g8ZjI8mF\\/tGPYY4W9pgrr9h0+wbL3d+xbPrWzCrgd1o4zJ2633OsZoPWEuXU+QvQw1YBJvcNtrlvMqsSIOUplcsfJWA==\\\"\n" +
							   "            mi=\"MIS100V2\" rdsId=\"MANTRA.AND.002\" rdsVer=\"1.0.1\">\\n\n" +
							   "            <additional_info>\\n<Param name=\"srno\" value=\"3218722\" />\\n<Param name=\"sysid\"\n" +
							   "                value=\"865800022365388\" />\\n<Param name=\"ts\" value=\"2020-10-26T19:06:45+05:30\\\" />\\n</additional_info>\\n</DeviceInfo>\\n\n" +
							   "        <Hmac>+matWvq9IcNk2qBRxs9n+nwvHE6Q46M00xGPBQwyqrLOnRTLSJbxnfxwknawdlvg\\n</Hmac>\\n<Resp\n" +
							   "            errCode=\"0\" errInfo=\"Capture Success\" fCount=\"0\" fType=\"0\" iCount=\"1\"\n" +
							   "            iType=\"0\" nmPoints=\"0\" pCount=\"0\" pType=\"0\" qScore=\"65\"/>\\n<Skey ci=\n" +
							   "            \"20221021\">fBvSVLzjkLCCnBFC17x25FA\\/Nex\\/Tvn39XStVe3uQEd94bt0Q2GfA700o2ZcPajyFv+\\/PeP0awPV\\nSg\\/ZwSpwLSVH\\/fj2rhYHBqTckp2AxZiqxekdjoDkUyvVsEyydvNv5AHVe45v4Qctax24yipm\\/Ktt\\nOoA6lXSAa8wul6kIVW+j3IZbFXauQElmJ9aI4ctPYKC6ZLoJswM8Ki352hhgY\\/ZkL2b8vNZUFPZw\\nZ\\/wtvW+1nveMcHz7pQp5xiIQnxeHr2vATWwNw8+XuPwHZeK5+KSZFH4K2B2dl+MjNPdcOabEyrwV\\n3d+gUlPiJ0y7YMbdeMYgGNaVvbANpY\\/OuqCDBg==\\n\n" +
							   "        </Skey>\\n</PidData>";
		return mPidXmlString;
	}

	public static String getPiDOptionsIris() {
		// A fixed options text that starts with a space; nothing is read from settings or
		// arguments.
		return " <PidOptions ver=\"1.8.3\"><Opts iCount=\"1\" iType=\"0\" format=\"0\" pidVer=\"2.0\" timeout=\"10000\" posh=\"UNKNOWN\"/></PidOptions>";

	}

	public static String getxml() {
		// Another fixed sample built from literals, starting with an XML declaration; no part of
		// it comes from the device or the arguments.
		return "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?>\n" +
			   "<PidData><Resp errCode=\"0\" errInfo=\"\" fCount=\"1\" fType=\"0\" nmPoints=\"28\" qScore=\"2\"/>\n" +
			   "    <Data type=\n" +
			   "    \"X\">MjAyMC0xMC0yNlQxNTowMzowMn+s1a4zgOvWWrkqiWI2o6kil6dLpXQm1pio3zTza0yTltT6bkp6Z8mXcfuOMGlkDRCBUWJyQv\\/XPTSyNhAg9Z8QQXLq1JoPw4Vds+LtBVhRr4tdsAy5z75RDGgJxzt8+g6fhzypMppBzJGb0ROWpfAyYSghJN5dpAOV5uUFVejdVqZm+PG\\/KhsMK+nodF+lRwLBNBAuvAN49+0KHy7xGeF9nb8PMBw8Nosg+cyGZ5THF+8CAKKPaV8Guq\\/0LPNVNyBIyKyCrV2cQR+O5ydwl+yIOzRUaLaBmvabHKtPabLlZ6Flq\\/7xYstspoV+185ydoYBV40pWxo58oYzlUuRU4E8EkRtnvyVxwxMzC9YMQqzrhwTA4mSl4YY0\\/GVnYrLE\\/lwiFWTFSlcxjx0MjJCbGLttbdBzgXRR1flGHhc3f6MnYLZAPvpWyXrycFNcZYkKr02e4flXZae9Ylvgl7ffblOMLutPz1NGtys1QEB4hLpAyUQADVMPI2alJYptuwCTAaJ1ORtpcij6FIKzlaoWipMuPk8Pj3cxpJPQWhU2NGm9NIKaYll3Bixs8qceCWi58tgRSrXwSvv9PTlX0ibhzvWu2JcA0PtXntf79RIJ9YTKpzJ6lZEvZF3DXLYxpUQ9Bt\\/zvCe5x0TZt57zXOSZtbrpy77R6YUniAZVPS9Nyy3vz69HS+sSu7Yyr6ty5XNtskl7Wyt\\/W2LoRrd4PirG7mqpZPjDxMvYhmbetzCoez9IdsRT2ga2xg+dss9YOYnQaca9o+hXy66gyjI5qJT8q0jtSDndeghoK9sJjnsbJ2ye9aoAN2TCmqmp1eh+iOB\\/MdiXMAChVbDKE6H4N0jDgOB4t7HsfjuTgui2Bw7V18Ivaiwy36WWPjA8RL319HKKwCqAAJMu01C\\/YtHYJJ+KSy26LAWhANn\\/F73RyrahCiesMlQp\\/YCrgUBJhOyfz\\/M2E6kJtfm9RZVPC5d157eQ4UNi5MeP944urrAo8tYbO9mr+pkGywf4nKhgk3TBXYl65wYPNrcY2MGNiLw27BVGkXd1I4\\/B7BZpPheZkyAQW\\/Ln\\/xbQ89MlI\\/eKrd2KaEvfej92Jz+\\/spcl3Tp8cW2HhAjiyDdgdOAM1c08Gi9vSEe67lbprKQzFICSjA9+JDaSTc1yMazuWCQE\\/IMWb69rfDBIreX2fe3EFWVSZYp+Ac9yYw\\/LomsGeS6VCfLVQ==\n" +
			   "    </Data><Skey ci=\n" +
			   "    \"20221021\\\">k3c5YWNCwdaV+e8BFAghHmoyEKvBR7+Qgdo8v5slj4typsjpHMnG50ci6UiqL6scH2DQ5mVGUSduOZEA0S8bMXQ\\/hCyIq32cSmhsmnePFQT6EAn93rYMTyn4A4jiigr2H1e\\/wfNI+lF5l\\/Bu3mjceS6nj5Mm0L21ULW9kLm0Da4Rh5jJKVQ0bOmEpAhb1ByHSMXZGwsp2vk0+k5pWNydrKBZqvPtYzoSzEUksSUnRo2itKaZnE\\/\\/2TJxs14pE8ttbi7fB1zUkCa8n3\\/p9vdtwzHjyWMcWzn1qvSXIWD67UXYvM+ZkB\\/GrjlQtn422V6N2jFDohWIlUnLsEmTxuza3A==\n" +
			   "    </Skey>\n" +
			   "    <Hmac>aA4k1ncMiYy6fMLfYXrnfvFVFtM39tihHrcNyPRYjA4+Dk2dAdYaNxAaGXT0j\\/zO</Hmac>\n" +
			   "    <DeviceInfo dpId=\n" +
			   "        \"STARTEK.ACPL\\\" rdsId=\"ACPL.AND.001\\\" rdsVer=\"2.0.3\\\"\n" +
			   "        dc=\"60d2b1df-3c3f-43c9-b7cd-c38c8c121020\\\" mi=\"FM220U\\\"\n" +
			   "        mc=\"MIIDZjCCAk6gAwIBAgIFAAJ9t0swDQYJKoZIhvcNAQELBQAwWjEWMBQGA1UEAxMNQmlqYXkgQSBTaW5oYTEQMA4GA1UECBMHR3VqYXJhdDEhMB8GA1UEChMYQWNjZXNzIENvbXB1dGVjaCBQdnQgTHRkMQswCQYDVQQGEwJJTjAeFw0yMDEwMTUwNTM5MDVaFw0yMDExMTQwNTM5MDVaMFExCzAJBgNVBAYTAklOMRAwDgYDVQQIDAdHdWphcmF0MQ0wCwYDVQQKDARVU0VSMQ0wCwYDVQQLDARVU0VSMRIwEAYDVQQDDAlQUk9EX1VTRVIwggEiMA0GCSqGSIb3DQEBAQUAA4IBDwAwggEKAoIBAQCcYJRsEV2o6iOdin1OFq3A5Fp96BePiXcFkGFZXXEZtW6ST3HWn4kAez0BYhTeEuBGM3NPE8Y2e5idQ7ZrIX9XYALsOhv2\\/amXF61MPJ+nQcRMu\\/7bXfHCqbDKn8VA0D7V00DR8Zbs6\\/5Y+dqqulx3heIK6IKhc+tddDdtOrmpEVw3vw74vQZSnZB2ZCQ4PKBASOdvuzsOjm+DRMquHr1IXgt5PE0NxY90qIcJIPHJFvzGlGkMsoKfil34fTJ67e9BjzrOaSzra13jZE4xATVXBbfDJ7uUCQTxqUa8eS3bNPuZdX2n8lUX1bsrjchPAh4ueh9tSU38+TfFg7mZDODzAgMBAAGjPDA6MAwGA1UdEwQFMAMBAf8wCwYDVR0PBAQDAgGGMB0GA1UdDgQWBBThfjnUG6+B0cB9gl6bocAIQEZq8DANBgkqhkiG9w0BAQsFAAOCAQEAWeUgpUZRbVlAZVPH0AQcAALkpZY\\/QK\\/I0iL8wa7TT+NQa2R3cetrmF6P4T7N9X26H7DNkhucX6JZlVQmKM8NuOE1wEc9w15ku1pcyKXYfJM0XiHbLDhlSTJfFl7pVKnNNcmdn7b2+IBo3zErvb6yMs9zbW5dIxNu\\/igrszqFTQRoPOGCOEXUaSSEKUS6t7CxkEM6DUze8+mSrbrtLFe9BJl0SRMwSb+fM5xBpuO7luMYRIU\\/vxSby8Igh+7n5ugwcsZz8S7ubZeTazRytQOLAfDufvwFGYSqCjlGGlV6G0EsrTskUjCA5UuxKP\\/1Rjrf9O3YDnjw2G6ngvRSDqzhtQ==\\\">\n" +
			   "\n" +
			   "        <additional_info><Param name=\"srno\\\" value=\"B47A86964\\\"/><Param name=\"DeviceType\"\n" +
			   "            value=\"Open\\\"/><Param name=\"sysid\\\" value=\"b8987ef96094864d73595457940a88d4\\\"/>\n" +
			   "            <Param name=\"ts\\\" value=\"2020-10-26T15:03:02+5:30\\\"/></additional_info>\n" +
			   "    </DeviceInfo>\n" +
			   "    </PidData>";
	}

	/**
	 * action for the logout API request
	 */
	public static String getLogoutAction() {
		return "delete";
	}

	public static String getLogoutGrantType() {
		// A fixed grant type text returned as it is, so any change here changes every request that
		// uses it.
		return "oracle-idm:/oauth/grant-type/resource-access-token/jwt";
	}

}
