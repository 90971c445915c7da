/*
 * Ships a prebuilt SQLite file from the app's assets and keeps a copy in the app's databases
 * directory. Constructing the helper runs a check: if the file exists but the version saved in
 * default shared preferences is lower than DATABASE_VERSION, the file is deleted. A missing file
 * is then copied in from assets, and the new version is saved after the copy. openDataBase gives a
 * read-write handle on that file, and close releases it together with any handle the base helper
 * holds.
 */
package com.adapter;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;
import android.preference.PreferenceManager;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class DataBaseHelper extends SQLiteOpenHelper {

	private static String DB_NAME = "vasthu.sqlite";
	private static String DB_PATH = "";
	/**
	 * Raising this makes every install with a lower stored version drop its file and copy the
	 * asset again; for example, a stored 5 against this value of 6 means delete and recopy.
	 */
	private static final int DATABASE_VERSION = 6;

	private SQLiteDatabase mDataBase;
	private final Context mContext;

	private static final String SP_KEY_DB_VER = "db_ver";

	public DataBaseHelper(Context context) {
		super(context, DB_NAME, null, DATABASE_VERSION);
		if(Build.VERSION.SDK_INT >= 4.2){
			DB_PATH = context.getApplicationInfo().dataDir + "/databases/";
		}
		else {
			DB_PATH = "/data/data/" + context.getPackageName() + "/databases/";
		}
		this.mContext = context;
		initialize();
	}

	/**
	 * When no version has been stored, the default 1 is used, so an existing file without a saved
	 * version is also replaced.
	 */
	private void initialize() {

		//delete old database if app has updated
		if (checkDataBase()) {
			int dbVersion = PreferenceManager.getDefaultSharedPreferences(mContext)
						    .getInt(SP_KEY_DB_VER, 1);
			
		    if (DATABASE_VERSION > dbVersion) {
		        File f = new File(DB_PATH + DB_NAME);
		        if (!f.delete())
		            Log.w("ContentValues", "Unable to update database");
		    }
		}
       
		// copy the bundled database if it is missing
		if (!checkDataBase()) {
			createDataBase();
		}
	}

	public void createDataBase() {
		if (!checkDataBase()) {
			// Opening and closing through the base helper makes it create the databases directory
			// and a file there, which the copy then overwrites.
			this.getReadableDatabase();
			this.close();
			try {
				copyDataBase();
			} catch (Exception e) {
				throw new Error("Error copying database");
			}
		}
	}

	private boolean checkDataBase() {
		File dbFile = new File(DB_PATH + DB_NAME);
		return dbFile.exists();
	}

	private void copyDataBase() throws IOException {

		InputStream mInput = null;
		OutputStream mOutput = null;
		try {
			mInput = mContext.getAssets().open(DB_NAME);
			Log.i("DB", "InputStream created");
			String outFileName = DB_PATH + DB_NAME;
			Log.i("DB", "outfilename : " + outFileName);
			mOutput = new FileOutputStream(outFileName);
			byte[] mBuffer = new byte[1024];
			int mLength;
			int i = 0;
			Log.i("DB", "Transfer Start");
			while ((mLength = mInput.read(mBuffer)) > 0) {
				Log.i("DB", "Transfer Read : " + mLength);
				mOutput.write(mBuffer, 0, mLength);
				Log.i("DB", "Transfer Progress : " + i);
				i++;
			}
			mOutput.flush();
			mOutput.close();
			mInput.close();
		} catch (IOException e) {
			Log.e("DB", "Error : " + e.getMessage());
			e.printStackTrace();
			throw e;
		} finally {
			// Closes the streams on the error path too; closing them again after a copy is harmless.
			if (mOutput != null)
				mOutput.close();
			if (mInput != null)
				mInput.close();
		}
		
	    // The version is recorded only after a whole copy; a failed copy has thrown before this, so
	    // the next start's version check replaces the partial file.
	    PreferenceManager.getDefaultSharedPreferences(mContext).edit()
					    .putInt(SP_KEY_DB_VER, DATABASE_VERSION).commit();
	} 

	public boolean openDataBase() throws SQLException {
		String mPath = DB_PATH + DB_NAME;
		mDataBase = SQLiteDatabase.openDatabase(mPath, null, SQLiteDatabase.OPEN_READWRITE);
		return mDataBase != null;
	} 

	/**
	 * Closes the handle from openDataBase as well as the one the base helper opened.
	 */
	@Override
	public synchronized void close() {
		if (mDataBase != null)
			mDataBase.close();
		super.close();
	}

	@Override
	public void onCreate(SQLiteDatabase db) {

	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}
}
