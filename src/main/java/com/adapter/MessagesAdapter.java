/*
 * Reads the bundled database for the app's screens. The constructor builds a DataBaseHelper, which
 * already copies or replaces the file; createDatabase repeats that check. open must run next,
 * since it is the only place the query handle is set and every query method dereferences it. Each
 * query method runs one fixed SELECT and returns the live Cursor, which the caller must close, and
 * close releases the helper's handles.
 */
package com.adapter;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;
import android.util.Log;

public class MessagesAdapter {

	private SQLiteDatabase sqLiteDatabase;
	private DataBaseHelper mDbHelper;
	private Context context;

	/**
	 * Column names as stored in the database; the step constants' values have no underscore.
	 */
	public static final String id = "id";
	public static final String question = "question";
	public static final String answer = "answer";
	public static final String adi = "adi";

	public static final String sno = "sno";
	public static final String tamil_date = "tamil_date";
	public static final String english_date = "english_date";
	public static final String month = "month";
	public static final String day = "day";
	public static final String nakshatra = "nakshatra";
	public static final String grihapravesh = "grihapravesh";

	public static final String step_1 = "step1";
	public static final String step_2 = "step2";
	public static final String step_3 = "step3";
	public static final String step_4 = "step4";
	public static final String step_5 = "step5";
	public static final String step_6 = "step6";
	public static final String step_7 = "step7";
	public static final String step_8 = "step8";
	public static final String step_9 = "step9";
	public static final String step_10 = "step10";
	
	public static final String place = "place";
	public static final String manai_palan = "manai_palan";
	public static final String item = "item";
	public static final String item_img = "item_img";
	public static final String vasthu_palan = "vasthu_palan";
	public static final String vasthu_img = "vasthu_img";
	public static final String rasi_palan = "rasi_palan";
	public static final String rasi_vathu_img = "rasi_vathu_img";
	public static final String rasi = "rasi";
	public static final String rasi_img = "rasi_img";
	
	public static final String room = "room";
	public static final String room_img = "room_img";
	public static final String explain = "explain";
	public static final String vettu_img = "vettu_img";
	
	/**
	 * Creating the helper copies the asset database in if it is missing or outdated.
	 */
	public MessagesAdapter(Context context) {
		this.context = context;
		mDbHelper = new DataBaseHelper(context);

	}

	// returns null below API 19
	public Cursor getContent(String param) {
		Cursor cursor = null;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			String strSQL = "select * from vasthu_days WHERE month = ?"
					+ " ORDER BY " + sno + " ASC";
			// The month value is bound as an argument rather than concatenated, so any text is
			// matched literally.
			cursor = sqLiteDatabase.rawQuery(strSQL,new String[]{param});
		}
		return cursor;
	}
	
	/**
	 * Any failure from the helper is logged and turned into an Error rather than an SQLException.
	 */
	public MessagesAdapter createDatabase() throws SQLException {
		try {
			mDbHelper.createDataBase();
		} catch (Exception mIOException) {
			Log.e("Error :", mIOException.toString() + "  UnableToCreateDatabase");
			throw new Error("UnableToCreateDatabase");
		}
		return this;
	}

	/**
	 * Opens the file read-write once through openDataBase, which throws SQLException if it cannot
	 * be opened. It then closes it and keeps a handle from the helper's getReadableDatabase for
	 * all queries.
	 */
	public MessagesAdapter open() throws SQLException {
		try {
			mDbHelper.openDataBase();
			mDbHelper.close();
			sqLiteDatabase = mDbHelper.getReadableDatabase();
		} catch (SQLException mSQLException) {
			Log.e("Error :", "open >>" + mSQLException.toString());
			throw mSQLException;
		}
		return this;
	}

	public void close() {
		mDbHelper.close();
	}
	
	public Cursor getContent1 () 
	{
		String strSQL = "select * from intro";
		Cursor cursor = sqLiteDatabase.rawQuery(strSQL, null);
		return cursor;
	}
	
	public Cursor getContent2 () 
	{
		String strSQL = "select * from Vasthupalan";
		Cursor cursor = sqLiteDatabase.rawQuery(strSQL, null);
		return cursor;
	}
	
	public Cursor getContent4 () 
	{
		String strSQL = "select * from Manai";
		Cursor cursor = sqLiteDatabase.rawQuery(strSQL, null);
		return cursor;
	}
	public Cursor getContent5 () 
	{
		String strSQL = "select * from vasthu_kuripukal";
		Cursor cursor = sqLiteDatabase.rawQuery(strSQL, null);
		return cursor;
	}
	
	public Cursor getContent3 (String param) 
	{
		String strSQL = "select * from rasiplan";
		Cursor cursor = sqLiteDatabase.rawQuery(strSQL,null);
		return cursor;
	}
	
	
	public Cursor getQA () 
	{
		String strSQL = "select * from vasthu_qustion";
		Cursor cursor = sqLiteDatabase.rawQuery(strSQL, null);
		return cursor;
	}
	
	public Cursor getNillaAlavu () 
	{
		String strSQL = "select * from nilla_alavu";
		Cursor cursor = sqLiteDatabase.rawQuery(strSQL, null);
		return cursor;
	}
	
	
	/**
	 * GROUP BY room yields one row per distinct room; SQLite fills the other columns from one row
	 * of each group.
	 */
	public Cursor getCategories()
	{
		String strSQL = "select * from "+" Vettu GROUP BY room";
		Cursor cursor = sqLiteDatabase.rawQuery(strSQL, null);
		return cursor;
	}
		
	/**
	 * One row per temple name, for listing; getImgbyimg then returns every Image row for a chosen
	 * name.
	 */
	public Cursor getImageCat() 
	{
		String strSQL = "select * from "+"Image GROUP BY temple_name";
		Cursor cursor = sqLiteDatabase.rawQuery(strSQL, null);
		return cursor;
	}
	
	public Cursor getImgbyimg(String param) 
	{
		String strSQL = "select * from"+" Image WHERE temple_name = ?";
		Cursor cursor = sqLiteDatabase.rawQuery(strSQL,new String[]{param});
		return cursor;
	}
	
	/**
	 * Returns every Murukan row whose district_name equals the given text exactly.
	 */
	public Cursor getContentType(String param) 
	{
		String strSQL = "select * from Murukan WHERE district_name = ?";
		Cursor cursor = sqLiteDatabase.rawQuery(strSQL,new String[]{param});
		return cursor;
	}

	public class SQLiteHelper extends SQLiteOpenHelper {

		public SQLiteHelper(Context context, String name, SQLiteDatabase.CursorFactory factory,
				int version) {
			super(context, name, factory, version);
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			db.execSQL("PRAGMA foreign_keys=ON;");
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

		}
	}

}
