/*
 * Serializable bean that holds one row's text values as plain String fields, with a getter and
 * setter for each. Groups of fields share names with the column constants in MessagesAdapter
 * (question and answer, place and the palan and img fields, room and vettu_img, the steps). Others
 * match the temple and district columns used in its Image and Murukan queries. Nothing is
 * validated or derived: every getter returns exactly what its setter last stored, and null before
 * that.
 */
package com.adapter;

import java.io.Serializable;

public class Message implements Serializable{
	
	/**
	 * Named after the adi, question and answer column constants in MessagesAdapter.
	 */
	private String adi;
	private String question;
	private String answer;
	
	/**
	 * Same names as MessagesAdapter's place, manai_palan, item, vasthu and rasi column constants,
	 * each holding only the string set on it.
	 */
	private String place;
	private String manai_palan;
	private String item;
	private String item_img;
	private String vasthu_img;
	private String vasthu_palan;
	private String rasi_vathu_img;
	private String rasi_palan;
	private String rasi;
	private String rasi_img;
	/**
	 * Match the room, room_img, explain and vettu_img constants; MessagesAdapter.getCategories
	 * groups the Vettu table by the room column.
	 */
	private String vettu_img;
	private String explain;
	private String room;
	private String room_img;
	/**
	 * The column constants for these steps are spelled step5 to step10 without an underscore, so a
	 * column read must use the constant's value, not this field name.
	 */
	private String step_5;
	private String step_6;
	private String step_7;
	private String step_8;
	
	private String step_9;
	
	private String step_10;
	/**
	 * sno is also the column getContent sorts the vasthu_days rows by.
	 */
	private String sno;

	private String step_2;
	private String step_3;
	private String step_4;
	private String step_1;

	
	/**
	 * id matches the id column constant.
	 */
	private String id;
	
	/**
	 * temple_name and district_name are the columns MessagesAdapter filters and groups the Image
	 * and Murukan tables by.
	 */
	private String temple_name;
	private String temple_image;
	private String district_name;
	private String district_image;
	
	private String thala_virutcham;
	private String thala_sirapu;
	private String temple_history;
	private String opening_time;
	private String valipadu;
	
	private String festival;
	private String address;
	private String benefit_1;


	/**
	 * Accessors store and return references as given, with no copying, trimming or null check, so
	 * an empty string and null stay distinct.
	 */
	public String getAdi() {
		return adi;
	}

	public void setAdi(String adi) {
		this.adi = adi;
	}

	public String getQuestion() {
		return question;
	}

	public void setQuestion(String question) {
		this.question = question;
	}

	public String getAnswer() {
		return answer;
	}

	public void setAnswer(String answer) {
		this.answer = answer;
	}

	public String getPlace() {
		return place;
	}

	public void setPlace(String place) {
		this.place = place;
	}

	public String getManai_palan() {
		return manai_palan;
	}

	public void setManai_palan(String manai_palan) {
		this.manai_palan = manai_palan;
	}

	public String getItem() {
		return item;
	}

	public void setItem(String item) {
		this.item = item;
	}

	public String getItem_img() {
		return item_img;
	}

	public void setItem_img(String item_img) {
		this.item_img = item_img;
	}

	public String getVasthu_img() {
		return vasthu_img;
	}

	public void setVasthu_img(String vasthu_img) {
		this.vasthu_img = vasthu_img;
	}

	public String getVasthu_palan() {
		return vasthu_palan;
	}

	public void setVasthu_palan(String vasthu_palan) {
		this.vasthu_palan = vasthu_palan;
	}

	public String getRasi_vathu_img() {
		return rasi_vathu_img;
	}

	public void setRasi_vathu_img(String rasi_vathu_img) {
		this.rasi_vathu_img = rasi_vathu_img;
	}

	public String getRasi_palan() {
		return rasi_palan;
	}

	public void setRasi_palan(String rasi_palan) {
		this.rasi_palan = rasi_palan;
	}

	public String getRasi() {
		return rasi;
	}

	public void setRasi(String rasi) {
		this.rasi = rasi;
	}

	public String getRasi_img() {
		return rasi_img;
	}

	public void setRasi_img(String rasi_img) {
		this.rasi_img = rasi_img;
	}

	public String getVettu_img() {
		return vettu_img;
	}

	public void setVettu_img(String vettu_img) {
		this.vettu_img = vettu_img;
	}

	public String getExplain() {
		return explain;
	}

	public void setExplain(String explain) {
		this.explain = explain;
	}

	public String getRoom() {
		return room;
	}

	public void setRoom(String room) {
		this.room = room;
	}

	public String getRoom_img() {
		return room_img;
	}

	public void setRoom_img(String room_img) {
		this.room_img = room_img;
	}

	public String getStep_5() {
		return step_5;
	}

	public void setStep_5(String step_5) {
		this.step_5 = step_5;
	}

	public String getStep_6() {
		return step_6;
	}

	public void setStep_6(String step_6) {
		this.step_6 = step_6;
	}

	public String getStep_7() {
		return step_7;
	}

	public void setStep_7(String step_7) {
		this.step_7 = step_7;
	}

	public String getStep_8() {
		return step_8;
	}

	public void setStep_8(String step_8) {
		this.step_8 = step_8;
	}

	public String getStep_9() {
		return step_9;
	}

	public void setStep_9(String step_9) {
		this.step_9 = step_9;
	}

	public String getStep_10() {
		return step_10;
	}

	public void setStep_10(String step_10) {
		this.step_10 = step_10;
	}

	public String getSno() {
		return sno;
	}

	public void setSno(String sno) {
		this.sno = sno;
	}

	public String getStep_2() {
		return step_2;
	}

	public void setStep_2(String step_2) {
		this.step_2 = step_2;
	}

	public String getStep_3() {
		return step_3;
	}

	public void setStep_3(String step_3) {
		this.step_3 = step_3;
	}

	public String getStep_4() {
		return step_4;
	}

	public void setStep_4(String step_4) {
		this.step_4 = step_4;
	}

	/**
	 * step_1 comes last among the step fields and accessors; code that fills the steps must set
	 * each one, since nothing here iterates over them.
	 */
	public String getStep_1() {
		return step_1;
	}

	public void setStep_1(String step_1) {
		this.step_1 = step_1;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	/**
	 * Names stored here can be passed back into getImgbyimg or getContentType, which match them by
	 * equality against temple_name and district_name.
	 */
	public String getTemple_name() {
		return temple_name;
	}

	public void setTemple_name(String temple_name) {
		this.temple_name = temple_name;
	}

	public String getTemple_image() {
		return temple_image;
	}

	public void setTemple_image(String temple_image) {
		this.temple_image = temple_image;
	}

	public String getDistrict_name() {
		return district_name;
	}

	public void setDistrict_name(String district_name) {
		this.district_name = district_name;
	}

	public String getDistrict_image() {
		return district_image;
	}

	public void setDistrict_image(String district_image) {
		this.district_image = district_image;
	}

	public String getThala_virutcham() {
		return thala_virutcham;
	}

	public void setThala_virutcham(String thala_virutcham) {
		this.thala_virutcham = thala_virutcham;
	}

	public String getThala_sirapu() {
		return thala_sirapu;
	}

	public void setThala_sirapu(String thala_sirapu) {
		this.thala_sirapu = thala_sirapu;
	}

	public String getTemple_history() {
		return temple_history;
	}

	public void setTemple_history(String temple_history) {
		this.temple_history = temple_history;
	}

	public String getOpening_time() {
		return opening_time;
	}

	public void setOpening_time(String opening_time) {
		this.opening_time = opening_time;
	}

	public String getValipadu() {
		return valipadu;
	}

	public void setValipadu(String valipadu) {
		this.valipadu = valipadu;
	}

	public String getFestival() {
		return festival;
	}

	public void setFestival(String festival) {
		this.festival = festival;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	/**
	 * benefit_1 has no column constant in MessagesAdapter; like the others, it is filled only
	 * through its setter.
	 */
	public String getBenefit_1() {
		return benefit_1;
	}

	public void setBenefit_1(String benefit_1) {
		this.benefit_1 = benefit_1;
	}

	

}
