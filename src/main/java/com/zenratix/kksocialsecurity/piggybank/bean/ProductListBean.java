/*
 * Bank product list response whose field names match upper-case JSON keys. Serializable, so one
 * item can travel as the "bean" intent extra.
 */
package com.zenratix.kksocialsecurity.piggybank.bean;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class ProductListBean implements Serializable {
	private String RETCODE;
	private String RETMSG;
	/**
	 * This is the product rows that ProductsAdpter displays, one row per entry.
	 */
	private List<SUBPACKSBean> SUBPACKS;

	@Data
	public static class SUBPACKSBean implements Serializable {
		private String RET_PRD_CODE; //产品代码
		private String PRD_NAME; //产品名称
		private String STERM; //存期(月)
		private String INTRATE; //年利率
		private String MINAMT; //起存金额
		private String PRSTATUS; //1、2: 已售罄
	}
}
