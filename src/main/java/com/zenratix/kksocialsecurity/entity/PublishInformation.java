/*
 * Carries one published post, with its text, contact, place, coordinates and images, as mutable
 * fields with a getter and setter each and no logic between them. Several pairs of fields look
 * alike but are stored separately, so each caller has to set whichever one its readers use.
 */
package com.zenratix.kksocialsecurity.entity;

import java.io.Serializable;

/**
 * Serializable with no declared serialVersionUID, so the runtime derives one from the fields and
 * any field change alters it.
 */
public class PublishInformation implements Serializable {
	private String bak_01;
	/**
	 * publishName and publish_name are two independent fields, and setting one leaves the other
	 * untouched.
	 */
	private String publishName;
	private int id;
	/**
	 * is_delete is a plain int that defaults to 0 when never set, and this class gives no meaning
	 * to its values.
	 */
	private int is_delete;
	/**
	 * Both coordinates are primitive doubles, so a post with no location reads 0.0 rather than
	 * null.
	 */
	private double location_x;
	private double location_y;
	private String publish_address;
	private String publish_catalogName;
	private String publish_city;
	private String publish_content;
	private String publish_country;
	private String publish_name;
	private String publish_parentName;
	private String publish_province;
	private String publish_telphone;
	private int user_id;
	/**
	 * publish_image holds one string and publish_images holds an array, and neither is ever filled
	 * from the other.
	 */
	private String publish_image;
	private String timeString;
	private String[] publish_images;
	
	
	/**
	 * Returns the stored array itself rather than a copy, so changing its elements alters this
	 * object. The setter likewise keeps the caller's array as given.
	 */
	public String[] getPublish_images() {
		return publish_images;
	}
	public void setPublish_images(String[] publish_images) {
		this.publish_images = publish_images;
	}
	public String getTimeString() {
		return timeString;
	}
	public void setTimeString(String timeString) {
		this.timeString = timeString;
	}
	public String getBak_01() {
		return bak_01;
	}
	public void setBak_01(String bak_01) {
		this.bak_01 = bak_01;
	}
	public String getPublishName() {
		return publishName;
	}
	public void setPublishName(String publishName) {
		this.publishName = publishName;
	}
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public int getIs_delete() {
		return is_delete;
	}
	public void setIs_delete(int is_delete) {
		this.is_delete = is_delete;
	}
	public double getLocation_x() {
		return location_x;
	}
	public void setLocation_x(double location_x) {
		this.location_x = location_x;
	}
	public double getLocation_y() {
		return location_y;
	}
	public void setLocation_y(double location_y) {
		this.location_y = location_y;
	}
	public String getPublish_address() {
		return publish_address;
	}
	public void setPublish_address(String publish_address) {
		this.publish_address = publish_address;
	}
	public String getPublish_catalogName() {
		return publish_catalogName;
	}
	public void setPublish_catalogName(String publish_catalogName) {
		this.publish_catalogName = publish_catalogName;
	}
	public String getPublish_city() {
		return publish_city;
	}
	public void setPublish_city(String publish_city) {
		this.publish_city = publish_city;
	}
	public String getPublish_content() {
		return publish_content;
	}
	public void setPublish_content(String publish_content) {
		this.publish_content = publish_content;
	}
	public String getPublish_country() {
		return publish_country;
	}
	public void setPublish_country(String publish_country) {
		this.publish_country = publish_country;
	}
	public String getPublish_name() {
		return publish_name;
	}
	public void setPublish_name(String publish_name) {
		this.publish_name = publish_name;
	}
	public String getPublish_parentName() {
		return publish_parentName;
	}
	public void setPublish_parentName(String publish_parentName) {
		this.publish_parentName = publish_parentName;
	}
	public String getPublish_province() {
		return publish_province;
	}
	public void setPublish_province(String publish_province) {
		this.publish_province = publish_province;
	}
	public String getPublish_telphone() {
		return publish_telphone;
	}
	public void setPublish_telphone(String publish_telphone) {
		this.publish_telphone = publish_telphone;
	}
	public int getUser_id() {
		return user_id;
	}
	public void setUser_id(int user_id) {
		this.user_id = user_id;
	}

	public String getPublish_image() {
		return publish_image;
	}
	public void setPublish_image(String publish_image) {
		this.publish_image = publish_image;
	}
	
	
	
	
	
	
	
	
}
