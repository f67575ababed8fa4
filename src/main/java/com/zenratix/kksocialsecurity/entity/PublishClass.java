/*
 * Holds one category record as plain mutable fields with one getter and setter each. Nothing is
 * validated or derived, so a value reads back exactly as the last setter stored it.
 */
package com.zenratix.kksocialsecurity.entity;

import java.io.Serializable;

/**
 * Implements Serializable without declaring serialVersionUID, so the runtime computes one from the
 * class shape and adding or renaming a field changes it.
 */
public class PublishClass implements Serializable {
	private String categoryname;
	private String createTime;
	private String ico_image;
	private String bak_01;
	private int id;
	private int parentid;
	

	public String getCategoryname() {
		return categoryname;
	}
	public void setCategoryname(String categoryname) {
		this.categoryname = categoryname;
	}
	
	public String getCreateTime() {
		return createTime;
	}
	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}
	public String getIco_image() {
		return ico_image;
	}
	public void setIco_image(String ico_image) {
		this.ico_image = ico_image;
	}
	public String getBak_01() {
		return bak_01;
	}
	public void setBak_01(String bak_01) {
		this.bak_01 = bak_01;
	}
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public int getParentid() {
		return parentid;
	}
	public void setParentid(int parentid) {
		this.parentid = parentid;
	}
	
	

}
