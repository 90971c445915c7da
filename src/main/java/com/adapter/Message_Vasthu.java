/*
 * Parcelable holder for one vasthu_days row: the serial number, both dates, month, day, nakshatra
 * and grihapravesh, named like MessagesAdapter's column constants. It lets a row travel through a
 * Parcel, and all values are Strings.
 */
package com.adapter;

import android.os.Parcel;
import android.os.Parcelable;

public class Message_Vasthu implements Parcelable{

	private String tamil_date;
	private String month;
	private String english_date;
	private String day;
	private String grihapravesh;
	private String nakshatra;
	private String sno;
	
public String getTamil_date() {
		return tamil_date;
	}
	public void setTamil_date(String tamil_date) {
		this.tamil_date = tamil_date;
	}
	public String getMonth() {
		return month;
	}
	public void setMonth(String month) {
		this.month = month;
	}
	public String getEnglish_date() {
		return english_date;
	}
	public void setEnglish_date(String english_date) {
		this.english_date = english_date;
	}
	public String getDay() {
		return day;
	}
	public void setDay(String day) {
		this.day = day;
	}
	public String getGrihapravesh() {
		return grihapravesh;
	}
	public void setGrihapravesh(String grihapravesh) {
		this.grihapravesh = grihapravesh;
	}
	public String getNakshatra() {
		return nakshatra;
	}
	public void setNakshatra(String nakshatra) {
		this.nakshatra = nakshatra;
	}
	public String getSno() {
		return sno;
	}
	public void setSno(String sno) {
		this.sno = sno;
	}

	@Override
	public int describeContents() {
		return 0;
	}
	
	/**
	 * Writes sno first and then the rest in a fixed order; the Parcel constructor reads the same
	 * order, so a field added or moved must change both together or values shift into the wrong
	 * fields.
	 */
	@Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(sno);
        dest.writeString(tamil_date);
        dest.writeString(month);
        dest.writeString(english_date);
        dest.writeString(day);
        dest.writeString(grihapravesh);
        dest.writeString(nakshatra);
    }
	/**
	 * Empty instance for filling through the setters; all fields start as null, which writeString
	 * and readString carry through.
	 */
	public Message_Vasthu(){

    }

    public Message_Vasthu(Parcel parcel){

    	sno= parcel.readString();
    	tamil_date= parcel.readString();
    	month= parcel.readString();
    	english_date= parcel.readString();
    	day= parcel.readString();
    	grihapravesh= parcel.readString();
    	nakshatra= parcel.readString();
    }
	/**
	 * Required public static field through which Android rebuilds instances and arrays from a
	 * Parcel.
	 */
	public static final Parcelable.Creator<Message_Vasthu> CREATOR = new Parcelable.Creator<Message_Vasthu>() {

        @Override
        public Message_Vasthu createFromParcel(Parcel parcel) {

            return new Message_Vasthu(parcel);
        }

        @Override
        public Message_Vasthu[] newArray(int size) {

            return new Message_Vasthu[size];
        }

    };
	

	
	
}
